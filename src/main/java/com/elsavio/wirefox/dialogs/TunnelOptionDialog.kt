/*
 * Lets the user choose whether the tunnel includes or excludes selected apps. The dialog
 * pre-checks one option from the stored tunnel type. Whenever an option becomes checked, it writes
 * "include" or "exclude" back through PrefUtil. Cancel only dismisses the dialog.
 */
package com.elsavio.wirefox.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.elsavio.wirefox.databinding.SplittunnelOptionDialogBinding
import com.elsavio.wirefox.util.PrefUtil
import org.strongswan.android.data.VpnProfile

class TunnelOptionDialog : DialogFragment() {

    private lateinit var binding: SplittunnelOptionDialogBinding

    fun show(activity: AppCompatActivity) {
        val dialogFragment = TunnelOptionDialog()
        dialogFragment.show(activity.supportFragmentManager, "hey")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AlertDialog.Builder(activity).create()
        binding = SplittunnelOptionDialogBinding.inflate(layoutInflater)
        dialog.setView(binding.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.cancel.setOnClickListener {
            dismiss()
        }

        // Any stored type other than SELECTED_APPS_ONLY checks the exclude option.
        if (PrefUtil.getTunnelType() == VpnProfile.SelectedAppsHandling.SELECTED_APPS_ONLY){
            binding.includeApps.isChecked = true
        }else{
            binding.excludeApps.isChecked = true
        }

        // Listeners are attached after the pre-check, so setting the initial state does not write
        // the preference again.
        binding.includeApps.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked){
                PrefUtil.setTunnelType("include")
            }
        }

        binding.excludeApps.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked){
                PrefUtil.setTunnelType("exclude")
            }
        }
        return dialog
    }
}
