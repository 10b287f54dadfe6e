/*
 * Keeps the Google sign-in account and the backend login result in two LiveData holders and keeps
 * them in step. Construction builds a Google client, then posts the last signed-in account and the
 * saved login from PrefUtil to the main thread. A new sign-in goes through setLoginHandle, which
 * stores the account and calls backendVerify. An expired backend login is renewed by refreshToken,
 * which signs in silently and then calls backendVerify again.
 */
package com.elsavio.wirefox.loginRepo

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.elsavio.wirefox.App
import com.elsavio.wirefox.R
import com.elsavio.wirefox.dialogs.WireFoxDailog
import com.elsavio.wirefox.model.ResultLogin
import com.elsavio.wirefox.repo.ServerRepository
import com.elsavio.wirefox.util.PrefUtil
import com.elsavio.wirefox.util.Util
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import org.koin.core.component.KoinComponent

class LoginRepository : KoinComponent {

    private lateinit var mGoogleSignInClient: GoogleSignInClient

    val _loginHandle = MutableLiveData<GoogleSignInAccount>()

    val user = MutableLiveData<ResultLogin>()
    /**
     * Returns false when no login is held; otherwise it returns the opposite of isSubExpired.
     */
    fun isPremium(): Boolean {
        val user = user.value
        return user?.isSubExpired()?.not() ?: false
    }

    init {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(
                App.activityManager.activity.resources.getString(R.string.client_id)
            )
            .requestEmail()
            .requestProfile()
            .build()
        mGoogleSignInClient = GoogleSignIn.getClient(App.activityManager.activity, gso)

        val account = GoogleSignIn.getLastSignedInAccount(App.activityManager.activity)
        // LiveData's setValue must run on the main thread, so both values are set inside this
        // posted runnable. Until it runs, isLoggedIn returns false.
        Handler(Looper.getMainLooper()).post {
            _loginHandle.value = account
            user.value = PrefUtil.loginToken
        }
    }
    /**
     * onSuccess runs at once when not logged in or when the held login is still valid. Only an
     * expired login goes through refreshToken.
     */
    fun update(onSuccess: () -> Unit, onFailed:(String) -> Unit) {
        if (!isLoggedIn()) {
            onSuccess()
            return
        }
        user.value?.let {
            if (it.isExpired()) {
                refreshToken(onSuccess, onFailed)
                return
            }
            onSuccess()
        }
    }

    /**
     * An expired session is still returned. The refresh started here is asynchronous with empty
     * callbacks, so the caller gets the old value and the new login reaches user later. With no
     * login, the result is the literal text "null".
     */
    val token: String get() {
        // is token expired then refresh it
        user.value?.let {
            if (it.isExpired()) {
                refreshToken({}, {})
            }
            return it.session
        }
        return "null"
    }

    fun refreshToken(onRefreshed: () -> Unit, onFailed: (String) -> Unit) {
        if (!isLoggedIn()) {
            onRefreshed()
            return
        }
        mGoogleSignInClient.silentSignIn()
            .addOnCompleteListener {
                if (it.isSuccessful) {
                    val account = it.result
                    account?.let {
                        _loginHandle.value = account
                        backendVerify(onRefreshed, onFailed)
                    }

                } else {
                    // A failed silent sign-in counts as an ended session: the user is logged out
                    // and onRefreshed, not onFailed, is called.
                    val e: ApiException = it.exception as ApiException
                    Util.toast("Session expired, please login again: ${e.statusCode}")
                    logout()
                    onRefreshed()
                }
            }
    }

    /**
     * Runs on the main dispatcher so the LiveData writes in collect happen on the main thread. A
     * flow error goes to onFailed. So does a response that is not successful, or one that arrives
     * after _loginHandle was cleared. If no account is held, neither callback runs.
     */
    fun backendVerify(onSuccess: () -> Unit, onFailed:(String) -> Unit) {
        GlobalScope.launch(Dispatchers.Main) {
            _loginHandle.value?.let {
                ServerRepository
                    .login(it)
                    .catch { onFailed(it.message ?: it.toString()) }
                    .collect { login ->
                        if (login.success() && _loginHandle.value != null) {
                            PrefUtil.loginToken = login
                            user.value = login
                            onSuccess()
                        } else {
                            onFailed(login.msg)
                        }
                    }
            }
        }
    }

    fun setLoginHandle(account: GoogleSignInAccount?) {
        // Set by the dialog's cancel button. The backend request keeps running, but a success
        // after cancelling is undone by logout.
        var cancelLogin = false
        val dialog = WireFoxDailog(App.activityManager.activity as AppCompatActivity)
            .showProgressDialog(
                "Logging in...", "Please wait...", "Cancel"
            ) {
                cancelLogin = true
            }
        _loginHandle.value = account
        backendVerify(onSuccess = {
            if (cancelLogin) {
                logout()
                return@backendVerify
            }
            dialog.dismiss()
        }, onFailed = {
            dialog.dismiss()
            Util.toast(it)
        })
    }

    fun isLoggedIn() = (user.value != null) && (_loginHandle.value != null)

    /**
     * Does nothing when already logged in. Otherwise the result comes back to the activity's
     * onActivityResult under RC_SIGN_IN.
     */
    fun signIn(activity: Activity) {
        if (isLoggedIn()) {
            return
        }
        val signInIntent = mGoogleSignInClient.signInIntent
        activity.startActivityForResult(signInIntent, RC_SIGN_IN)
    }

    /**
     * Clearing both holders makes isLoggedIn false.
     */
    fun logout() {
        mGoogleSignInClient.signOut()
        _loginHandle.value = null
        user.value = null
        PrefUtil.logout()
    }

    companion object {
        val RC_SIGN_IN = 10099
    }
}
