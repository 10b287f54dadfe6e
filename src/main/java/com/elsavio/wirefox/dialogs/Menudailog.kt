/*
 * Builds a menu dialog with a transparent window from an inflated layout. Each row opens a screen,
 * an external link, a nested dialog, or a login or logout action. The injected login repository
 * decides whether the profile or the login section is visible. That is done once directly, then
 * again through an observer on the repository's user data, which also refreshes the subscription
 * label. binding is assigned only in onCreateDialog, so refreshSubscription and the observer must
 * not run before it.
 */
package com.elsavio.wirefox.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.elsavio.wirefox.AboutActivity
import com.elsavio.wirefox.FAQActivity
import com.elsavio.wirefox.SplitTunnelingActivity
import com.elsavio.wirefox.databinding.MenuDialogBinding
import com.elsavio.wirefox.loginRepo.LoginRepository
import com.elsavio.wirefox.util.ActivityUtil
import org.koin.android.ext.android.inject

class Menudailog : DialogFragment() {

    /**
     * Assigned in onCreateDialog; reading it earlier throws because it is lateinit.
     */
    private lateinit var binding: MenuDialogBinding
    val loginRepository: LoginRepository by inject()

    /**
     * Shows a new Menudailog instance through the activity's support fragment manager; the
     * receiver itself is not the one displayed.
     */
    fun show(activity: AppCompatActivity) {
        val dialogFragment = Menudailog()
        dialogFragment.show(activity.supportFragmentManager, "hey")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AlertDialog.Builder(activity).create()
        binding = MenuDialogBinding.inflate(layoutInflater)
        dialog.setView(binding.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.splitTunneling.setOnClickListener {
            activity?.let { activity ->
                ActivityUtil.start(activity, SplitTunnelingActivity::class.java)
            }

        }

        // Sets the visibility from the current state so the correct section shows before the
        // observer first fires.
        if (loginRepository.isLoggedIn()){
            binding.ProfileView.visibility = View.VISIBLE
            binding.loginView.visibility = View.GONE
        }else{
            binding.loginView.visibility = View.VISIBLE
            binding.ProfileView.visibility = View.GONE
        }

        binding.login.setOnClickListener {
            activity?.let {
                loginRepository.signIn(it)
            }
        }

        binding.joinTG.setOnClickListener {
            val intent =
                Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/example_channel"))
            startActivity(intent)
        }

        binding.logout.setOnClickListener {
            // logout is passed as the trailing callback of the confirmation dialog, so it is not
            // called directly on click.
            WireFoxDailog(requireActivity() as AppCompatActivity).showDialog(
                "Logout",
                "Are you sure you want to logout?",
                "Logout",
                "Cancel"
            ){
                loginRepository.logout()
            }
        }

        binding.feedback.setOnClickListener {
            // Using childFragmentManager attaches the feedback dialog to this fragment rather than
            // to the activity.
            FeedBackDialog().show(childFragmentManager,"hey")
        }

        binding.rateus.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("market://details?id=${activity?.packageName}")
            startActivity(intent)
        }

        binding.faq.setOnClickListener {
            ActivityUtil.start(requireActivity(),FAQActivity::class.java)
        }

        binding.about.setOnClickListener {
            ActivityUtil.start(requireActivity(),AboutActivity::class.java)
        }

        // Tied to this fragment's lifecycle. Each emission, including a null account, refreshes
        // the subscription label first.
        loginRepository.user.observe(this){account ->
            refreshSubscription()
            if (account != null){
                // Email and photo come from _loginHandle, not from the emitted account. If it is
                // null they are skipped, but the profile section is still shown.
                val acct = loginRepository._loginHandle.value
                if (acct!= null){
                    binding.loginEmail.setText(acct.email)
                    activity?.let { activity ->
                        Glide.with(activity)
                            .load(acct.photoUrl)
                            .into(binding.profileImage)
                    }
                }
                binding.ProfileView.visibility = View.VISIBLE
                binding.loginView.visibility = View.GONE
            }else{
                binding.loginView.visibility = View.VISIBLE
                binding.ProfileView.visibility = View.GONE
            }
        }

        // Both callbacks are empty, so the dialog reacts to this call only through the user
        // observer registered above.
        loginRepository.update({},{})
        return dialog
    }

    /**
     * Needs binding to be initialized, so it is safe only during or after onCreateDialog.
     */
    fun refreshSubscription(){
        if (loginRepository.isPremium()){
            binding.typUser.setText("Premium User")
        }else{
            binding.typUser.setText("Free User")
        }
    }
}
