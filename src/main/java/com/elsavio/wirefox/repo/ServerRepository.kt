/*
 * Wraps calls on ApiManager.client in cold flows that are collected at once, turning each API
 * result into a success callback and each thrown error into a failure callback. getAdsConfig and
 * addSubscription first go through bylogin, which refreshes the login through the injected
 * LoginRepository and then runs the call in GlobalScope, or posts a retry dialog on failure.
 * getUpdateConf, loadServers and addSubscription post their callbacks to the main looper, while
 * the other methods call them on the collecting coroutine's thread. loadServers stores both server
 * lists in two public fields that callers read after onSuccess.
 */
package com.elsavio.wirefox.repo

import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.elsavio.wirefox.App
import com.elsavio.wirefox.dialogs.WireFoxDailog
import com.elsavio.wirefox.loginRepo.LoginRepository
import com.elsavio.wirefox.model.ResultAds
import com.elsavio.wirefox.model.ResultLogin
import com.elsavio.wirefox.model.ResultSig
import com.elsavio.wirefox.model.ResultVersion
import com.elsavio.wirefox.model.ServerResult
import com.elsavio.wirefox.model.VpnServer
import com.elsavio.wirefox.model.result.ResultCountries
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object ServerRepository : KoinComponent {
    private val loginRepository: LoginRepository by inject()

    /**
     * Sends the stored login token; when the client is null the emitted value is null, so neither
     * callback runs.
     */
    suspend fun getFastServer(onSuccess: (VpnServer) -> Unit, onFailed: (String) -> Unit) {
        flow {
            emit(ApiManager.client?.getFastServer(loginRepository.token))
        }.catch {
            onFailed(it.localizedMessage)
        }.collect {
            it?.let {
                if (it.ok()) {
                    onSuccess(it.server)
                } else {
                    onFailed(it.msg)
                }
            }
        }
    }


    // Refreshes the login first; on failure shows a retry dialog on the main thread.
    fun bylogin(function: suspend () -> Unit) {
        loginRepository.update({
            // bylogin returns right after starting the refresh; the call runs later in
            // GlobalScope, so suspending callers of getAdsConfig and addSubscription do not wait
            // for their result.
            GlobalScope.launch { function.invoke() }
        },{
            Handler(Looper.getMainLooper()).post {
                // Requires the tracked activity to be an AppCompatActivity, or the cast throws on
                // the main thread.
                val activity = App.activityManager.activity as AppCompatActivity
                WireFoxDailog(activity).showDialog("Error", "$it\nCheck your internet connection and try again later", "Retry"){
                    // Retry calls bylogin again with the same function, so each further failure
                    // shows another dialog.
                    bylogin( function )
                }
            }
        })
    }

    fun login(googleSignInAccount: GoogleSignInAccount): Flow<ResultLogin> = flow {
        // With no client the flow completes without emitting, so collectors receive nothing at
        // all.
        val client = ApiManager.client ?: return@flow
        // Throws NullPointerException inside the flow if the account carries no ID token.
        val signInToken: String = googleSignInAccount.idToken!!
        emit(client.login(signInToken))
    }.flowOn(Dispatchers.IO)

    suspend fun getAdsConfig(onSuccess: (ResultAds?) -> Unit, onFailed: (String) -> Unit) {
        bylogin {
            flow {
                // A null client emits null, which still reaches onSuccess.
                emit(ApiManager.client?.adConfig())
            }.catch { error->
                error.printStackTrace()
                onFailed(error.localizedMessage)
            }.collect{
                onSuccess( it )
            }
        }
    }


    suspend fun getUpdateConf(onSuccess: (ResultVersion?) -> Unit, onFailed: (String) -> Unit) {
        flow {
            emit(ApiManager.client?.updateCheck())
        }.catch {
            Handler(Looper.getMainLooper()).post { onFailed(it.localizedMessage) }
        }.collect {
            Handler(Looper.getMainLooper()).post { onSuccess(it) }
        }
    }


    suspend fun getSigConf(onSuccess: (ResultSig?) -> Unit, onFailed: (String) -> Unit) {
        flow {
            emit(ApiManager.client?.sigCheck())
        }.catch {
            it.printStackTrace()
            onFailed(it.localizedMessage)
        }.collect {
            onSuccess(it)
        }
    }

    var premiumServerResult: ResultCountries? = null
    var serverResult: ResultCountries? = null

    /**
     * Fills serverResult and premiumServerResult from the API; callbacks run on the main thread.
     */
    suspend fun loadServers(onSuccess: () -> Unit, onFailed: (String) -> Unit) {
        flow {
            // Both lists are requested one after the other inside one emit; an exception from
            // either goes to catch and leaves both fields unchanged.
            emit(Pair(ApiManager.client?.listServer(), ApiManager.client?.premiumServer()))
        }.catch {
            Handler(Looper.getMainLooper()).post { onFailed(it.localizedMessage) }
        }.collect {
            serverResult = it.first
            // Both fields are set before the post, so onSuccess sees the new values; a null client
            // sets both to null.
            premiumServerResult = it.second
            Handler(Looper.getMainLooper()).post { onSuccess() }
        }
    }


    suspend fun addSubscription(
        token: String,
        loginToken: String,
        onSuccess: (ServerResult?) -> Unit,
        onFailed: (String) -> Unit
    ) {
        bylogin {
            flow {
                emit(ApiManager.client?.addSubToAccount(token, loginToken))
            }.catch {
                Handler(Looper.getMainLooper()).post { onFailed(it.localizedMessage) }
            }.collect {
                Handler(Looper.getMainLooper()).post { onSuccess(it) }
            }
        }
    }


}
