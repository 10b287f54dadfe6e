/*
 * Builds and shows custom dialogs from one inflated layout (title, content, two buttons and a
 * progress bar) in several forms: info-only, two buttons with one or two callbacks, a
 * single-button non-cancelable dialog, and a non-cancelable progress dialog. Each method creates a
 * fresh AlertDialog, stores it in the shared alertDialog field, makes the window background
 * transparent, wires button clicks to run the callback and dismiss, then calls show inside a try
 * block so a failed show does not propagate. Because every call overwrites the field, it refers
 * only to the most recently built dialog.
 */
package com.elsavio.wirefox.dialogs

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.appcompat.app.AlertDialog
import com.elsavio.wirefox.databinding.WirefoxdialogBinding
import com.elsavio.wirefox.util.LogUtil

class WireFoxDailog(val activity: Activity) {

  /**
   * Assigned at the start of every show method; reading it before any of them has run throws
   * UninitializedPropertyAccessException.
   */
  lateinit var alertDialog: AlertDialog

  fun showDialog(title: String, content: String): AlertDialog {
    alertDialog = AlertDialog.Builder(activity).create()
    val binding = WirefoxdialogBinding.inflate(activity.layoutInflater)
    alertDialog.setView(binding.root)

    alertDialog.window?.let {
      it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    binding.title.setText(title)

    binding.content.setText(content)

    // Leaves only the positive button, whose click just dismisses.
    binding.negativeBtn.visibility = GONE

    binding.postiveBtn.setOnClickListener { alertDialog.dismiss() }

    // A show failure (for example when the activity window is no longer valid) is logged, and the
    // unshown dialog is still returned.
    try {
      alertDialog.show()
    } catch (exception: Exception) {
      LogUtil.log("WireFoxDailog:" + exception.message)
    }

    return alertDialog
  }


  /**
   * Each button runs its callback first and dismisses afterwards.
   */
  fun showDialog(
    title: String,
    content: String,
    positiveBtn: String,
    negativeBtn: String,
    positiveListener: () -> Unit,
    negativeListener: () -> Unit
  ) {
    alertDialog = AlertDialog.Builder(activity).create()
    val binding = WirefoxdialogBinding.inflate(activity.layoutInflater)
    alertDialog.setView(binding.root)

    alertDialog.window?.let {
      it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    binding.title.setText(title)

    binding.content.setText(content)

    binding.postiveBtn.setText(positiveBtn)
    binding.negativeBtn.setText(negativeBtn)

    binding.postiveBtn.setOnClickListener {
      positiveListener()
      alertDialog.dismiss()
    }

    binding.negativeBtn.setOnClickListener {
      negativeListener()
      alertDialog.dismiss()
    }


    try {
      alertDialog.show()
    } catch (exception: Exception) {
    }
  }

  /**
   * Like the two-callback form, except that the negative button only dismisses and runs no
   * callback.
   */
  fun showDialog(
    title: String,
    content: String,
    positiveBtn: String,
    negativeBtn: String,
    positiveListener: () -> Unit
  ) {
    alertDialog = AlertDialog.Builder(activity).create()
    val binding = WirefoxdialogBinding.inflate(activity.layoutInflater)
    alertDialog.setView(binding.root)

    alertDialog.window?.let {
      it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    binding.title.setText(title)

    binding.content.setText(content)

    binding.postiveBtn.setText(positiveBtn)
    binding.negativeBtn.setText(negativeBtn)

    binding.postiveBtn.setOnClickListener {
      positiveListener()
      alertDialog.dismiss()
    }

    binding.negativeBtn.setOnClickListener {
      alertDialog.dismiss()
    }


    try {
      alertDialog.show()
    } catch (exception: Exception) {
    }
  }

  fun showDialog(title: String, content: String, positiveBtn: String, positiveListener: () -> Unit){
    alertDialog = AlertDialog.Builder(activity).create()
    val binding = WirefoxdialogBinding.inflate(activity.layoutInflater)
    alertDialog.setView(binding.root)

    alertDialog.window?.let {
      it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    binding.title.setText(title)

    binding.content.setText(content)

    binding.postiveBtn.setText(positiveBtn)
    binding.negativeBtn.visibility = GONE

    // Back press and outside touches cannot close it, so the visible positive button is the only
    // way out.
    alertDialog.setCancelable(false)

    binding.postiveBtn.setOnClickListener {
      positiveListener()
      alertDialog.dismiss()
    }

    binding.negativeBtn.setOnClickListener {
      alertDialog.dismiss()
    }


    try {
      alertDialog.show()
    } catch (exception: Exception) {
    }
  }

  /**
   * The dialog is returned so the caller can dismiss it when the work finishes.
   */
  fun showProgressDialog(title: String, content: String, negativeBtn: String, onCanceled: () -> Unit): AlertDialog {
    alertDialog = AlertDialog.Builder(activity).create()
    val binding = WirefoxdialogBinding.inflate(activity.layoutInflater)
    alertDialog.setView(binding.root)

    alertDialog.setCancelable(false)

    alertDialog.window?.let {
      it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    binding.title.setText(title)

    binding.content.setText(content)

    binding.postiveBtn.visibility = GONE
    binding.progressBar.visibility = VISIBLE
    binding.negativeBtn.setText(negativeBtn)

    binding.negativeBtn.setOnClickListener {
      // The dialog is dismissed before onCanceled runs.
      alertDialog.dismiss()
      onCanceled()
    }

    try {
      alertDialog.show()
    } catch (exception: Exception) {
    }

    return  alertDialog
  }
}
