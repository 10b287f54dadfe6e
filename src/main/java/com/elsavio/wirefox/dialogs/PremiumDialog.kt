/*
 * Shows the subscription layout in an AppCompat alert dialog with a transparent window background;
 * this class sets no listeners.
 */
package com.elsavio.wirefox.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.elsavio.wirefox.databinding.SubscriptionDialogBinding

class PremiumDialog : DialogFragment() {
    /**
     * Lazy, so inflation happens on first access in onCreateDialog, once layoutInflater is
     * available.
     */
    val binding by lazy {
        SubscriptionDialogBinding.inflate(layoutInflater)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val builder = AlertDialog.Builder(requireActivity())
        builder.setView(binding.root)

        val dialog = builder.create()
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return dialog
    }
}
