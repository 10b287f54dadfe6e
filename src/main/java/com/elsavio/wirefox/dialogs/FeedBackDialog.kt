/*
 * Lets the user pick an issue type and describe it, then on submit builds a plain-text report with
 * device and app details. The report goes to an email app through a chooser, and the dialog
 * closes. A passing check is required before anything is sent.
 */
package com.elsavio.wirefox.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.fragment.app.DialogFragment
import com.elsavio.wirefox.databinding.FeedbackDailogBinding

class FeedBackDialog : DialogFragment() {
    /**
     * Inflated on first access in onCreateDialog and reused afterwards.
     */
    val binding: FeedbackDailogBinding by lazy {
        FeedbackDailogBinding.inflate(layoutInflater)
    }
    /**
     * Spinner entries; the chosen string is copied verbatim into the report's Issue line.
     */
    val issueType = arrayOf(
        "Vpn not Connecting", "Can't access internet", "Suggestion", "Other"
    )

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder: AlertDialog.Builder = AlertDialog.Builder(activity)
        builder.setView(binding.root)
        binding.typeIssue.adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            issueType
        )
        binding.submit.setOnClickListener {
            if (check()) {
                // Device and app details, joined with " \n " so each value sits on its own line of
                // the body.
                val appinfo: String =
                    "Device: ${Build.MODEL}" + " \n " + "OS: ${Build.VERSION.RELEASE}" + " \n " + "API: ${Build.VERSION.SDK_INT}" + " \n " + "App Version: ${
                        requireContext().packageManager.getPackageInfo(
                            requireContext().packageName,
                            0
                        ).versionName
                    }" + " \n " + "App Code: ${
                        requireContext().packageManager.getPackageInfo(
                            requireContext().packageName,
                            0
                        ).versionCode
                    }"
                val about =
                    "Issue: " + binding.typeIssue.selectedItem + "\n" + appinfo + "\n" + "Description: " + binding.description.text
                // Subject and body are URI-encoded so spaces, newlines and ampersands in the
                // description cannot break the mailto query.
                val emailData =
                    "mailto:support@mail.example?subject=" + Uri.encode("Proxymail Support") + "&body=" + Uri.encode(
                        about
                    ) + " "
                val emailIntent =
                    Intent(Intent.ACTION_SENDTO, Uri.parse(emailData))
                // ACTION_SENDTO with a mailto URI targets email apps; the chooser lets the user
                // pick one.
                activity?.startActivity(Intent.createChooser(emailIntent, "Send Email"))
                dismiss()
            }

        }


        return builder.create().apply {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * Fails on an empty description or one under 20 characters and shows the matching error on the
     * field; for example, 12 characters fails the second test.
     */
    fun check(): Boolean {
        if (binding.description.text.isEmpty()) {
            binding.description.error = "Please enter description"
            return false
        }
        if (binding.description.text.length < 20) {
            binding.description.error = "Explain your issue in detail"
            return false
        }
        return true
    }

}
