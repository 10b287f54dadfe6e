/*
 * Shows the server list screen, where the user can go back or connect to the fastest server. On
 * create it inflates the view binding, asks the login repository to update with empty callbacks,
 * and loads servers in the background, showing any failure as a toast. The fastest-server button
 * picks the premium or regular server result by the user's premium status, saves the server chosen
 * by Util.getFastServer as current, and closes the screen. Google sign-in results that arrive in
 * onActivityResult are passed to the login repository.
 */
package com.elsavio.wirefox

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.Task
import com.elsavio.wirefox.ads.AdsManager
import com.elsavio.wirefox.databinding.ActivityServerListBinding
import com.elsavio.wirefox.dialogs.WireFoxDailog
import com.elsavio.wirefox.loginRepo.LoginRepository
import com.elsavio.wirefox.model.viewmodel.IKEV2VpnManagerModel
import com.elsavio.wirefox.repo.ServerRepository
import com.elsavio.wirefox.util.ActivityUtil
import com.elsavio.wirefox.util.LogUtil
import com.elsavio.wirefox.util.PrefUtil
import com.elsavio.wirefox.util.Util

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class ServerListActivity : AppCompatActivity() {
    val adsManager: AdsManager by inject()
    val loginRepository: LoginRepository by inject()
    val serverRepository: ServerRepository by inject()
    val vpnManager: IKEV2VpnManagerModel by inject()
    private lateinit var binding: ActivityServerListBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityServerListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        loginRepository.update({

        }, {

        })

        // GlobalScope is not tied to this activity's lifecycle, so the server load keeps running
        // after the screen closes.
        GlobalScope.launch(Dispatchers.IO) {
            serverRepository.loadServers({}, { Util.toast(it) })
        }

        binding.backBtn.setOnClickListener {
            ActivityUtil.finish(this)
        }
        binding.fastserver.setOnClickListener {
            if (loginRepository.isLoggedIn()) {
                // Premium users read premiumServerResult and others read serverResult. A null
                // result or a null country list makes the tap do nothing, while an empty list
                // shows a refresh hint.
                val serverResult = if (loginRepository.isPremium()) {
                    serverRepository.premiumServerResult
                } else {
                    serverRepository.serverResult
                }
                if (serverResult != null) {
                    val countries = serverResult.countries
                    if (countries != null) {
                        if (countries.isEmpty()) Util.toast("No servers found, please refresh") else {
                            // Set when the user cancels the progress dialog
                            var hasCanceled = false
                            val context = this@ServerListActivity
                            val progressDialog = WireFoxDailog(context).showProgressDialog(
                                "Fastest Server", "Connecting to fastest server", "Cancel"
                            ) { hasCanceled = true }

                            PrefUtil.setCurrentServer(Util.getFastServer(countries))
                            // The dialog is dismissed and the screen closed only if the cancel
                            // callback has not set hasCanceled.
                            if (!hasCanceled) {
                                progressDialog.dismiss()
                                ActivityUtil.finish(context)
                            }
                        }
                    }
                }
            } else {
                Util.toast("Please login to use this feature")
            }
        }
    }

    private fun handleSignInResult(task: Task<GoogleSignInAccount?>) {
        // On success the account from the task is stored as the login handle, and on failure only
        // the message is logged.
        task.addOnCompleteListener {
            if (it.isSuccessful) {
                LogUtil.log("Google Sign In Successful")
                val account = it.result
                loginRepository.setLoginHandle(account)
            }
        }.addOnFailureListener {
            LogUtil.log(it.message!!)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RC_SIGN_IN with RESULT_OK is handled, and every other result just goes to the
        // superclass.
        if (requestCode == LoginRepository.RC_SIGN_IN) {
            if (resultCode == RESULT_OK) {
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                handleSignInResult(task)
            }
        }
    }

    /**
     * Back is routed through ActivityUtil.finish, the same path as the on-screen back button.
     */
    override fun onBackPressed() {
        ActivityUtil.finish(this)
    }
}
