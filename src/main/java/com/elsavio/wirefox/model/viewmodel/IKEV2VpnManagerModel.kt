/*
 * Starts and stops an IKEv2 EAP VPN through the strongSwan Android client. newConnect asks
 * ServerRepository for a fast server on a background coroutine, then on the main thread it sets
 * server, stores the server's certificate and calls setServerinfo. setServerinfo saves a
 * VpnProfile keyed by the server id and launches VpnProfileControlActivity to start that profile.
 * disconnect sends a DISCONNECT intent carrying the same id. setServerinfo reads server.value, so
 * newConnect must set it first.
 */
package com.elsavio.wirefox.model.viewmodel

import android.content.Context
import android.content.Intent

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.elsavio.wirefox.App
import com.elsavio.wirefox.dialogs.WireFoxDailog
import com.elsavio.wirefox.loginRepo.LoginRepository
import com.elsavio.wirefox.model.VpnServer
import com.elsavio.wirefox.repo.ServerRepository
import com.elsavio.wirefox.repo.WFVpnManager
import com.elsavio.wirefox.util.LogUtil
import com.elsavio.wirefox.util.PrefUtil

import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.strongswan.android.data.VpnProfile
import org.strongswan.android.data.VpnProfileDataSource
import org.strongswan.android.data.VpnType
import org.strongswan.android.logic.VpnStateService
import org.strongswan.android.ui.VpnProfileControlActivity

class IKEV2VpnManagerModel(var context: Context) : ViewModel(), KoinComponent {
    val wfVpnManager: WFVpnManager by inject()
    val loginRepository: LoginRepository by inject()
    var server = MutableLiveData<VpnServer>()
    var vpnProfileDataSource: VpnProfileDataSource = VpnProfileDataSource(context)
    /**
     * Holds the profile last loaded or created by setServerinfo and keeps it between calls.
     */
    var profile: VpnProfile? = null


    fun newConnect() {
        // Returns early when already connected, so a repeated call neither changes the state nor
        // starts a new lookup.
        if (wfVpnManager.state == VpnStateService.State.CONNECTED) {
            return
        }
        // The state stays AUTH while the lookup runs, and the failure callback sets it back to
        // DISABLED.
        wfVpnManager.setVpnstate(VpnStateService.State.AUTH)
        GlobalScope.launch {
            ServerRepository.getFastServer({
                // Switches to Dispatchers.Main because LiveData.value may only be set on the main
                // thread.
                GlobalScope.launch(Dispatchers.Main) {
                    server.value = it
                    // UUID.fromString throws unless _id is in UUID form, and the same id later
                    // names the strongSwan profile.
                    val uuid = UUID.fromString(server.value?._id)
                    val certificate = it.parseCertificate()
                    it.storeCertificate(certificate)
                    setServerinfo(uuid, it)
                }
            }, {
                // Sets the state back to DISABLED and shows the error value in a dialog.
                GlobalScope.launch(Dispatchers.Main) {
                    wfVpnManager.setVpnstate(VpnStateService.State.DISABLED)
                    WireFoxDailog(App.activityManager.activity as AppCompatActivity).showDialog(
                        "Failed to connect", "Something went wrong. Please check your internet connection and again later.\n" + "Error:${it}"
                    )
                }
            })
        }
    }

    private fun setServerinfo(uid: UUID, vpnServer: VpnServer) {
        // true when a stored profile exists and has to be updated instead of inserted
        var isUpdate = true
        // The data source stays open until the insert or update below has finished.
        vpnProfileDataSource.open()
        try {
            // An exception here is ignored, and profile then keeps whatever value it already had.
            profile = vpnProfileDataSource.getVpnProfile(uid)
        } catch (e: Exception) {

        }
        if (profile == null) {
            isUpdate = false
            profile = LibreSwanParser.ParsedVpnProfile()
        }
        profile?.apply {
            setUUID(uid)
            // Gateway and name come from server.value, while the credentials come from vpnServer.
            // Both are the same object when newConnect makes the call.
            gateway = server.value?.ipAddress
            vpnType = VpnType.IKEV2_EAP
            username = vpnServer.u_nsm
            password = vpnServer.p_nsm
            name = "${server.value?.country}, ${server.value?.state}"
        }



        // Split-tunnel preferences are read again on every connect, so a change takes effect at
        // the next connect.
        var selectedAppsHandling = PrefUtil.getTunnelType()
        val selectedApps = PrefUtil.getSelectedApps()
            LogUtil.log(selectedApps.toString())

            profile?.setSelectedApps(selectedApps)
            profile?.setSelectedAppsHandling(selectedAppsHandling)
            // The first connect to a server inserts a profile, and later connects update it.
            if (isUpdate) {
                vpnProfileDataSource.updateVpnProfile(profile)
            } else {
                vpnProfileDataSource.insertProfile(profile)
            }
            vpnProfileDataSource.close()
            // With no current activity, the profile is saved but never started.
            App.activityManager.activity?.let {
                val intent = Intent(it, VpnProfileControlActivity::class.java)
                intent.action = "org.strongswan.android.action.START_PROFILE"
                intent.putExtra("org.strongswan.android.VPN_PROFILE_ID", uid.toString())
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                it.startActivity(intent)

            }

    }

    fun disconnect() {
        wfVpnManager.setVpnstate(VpnStateService.State.DISABLED)
        val intent = Intent(context, VpnProfileControlActivity::class.java)
        intent.action = "org.strongswan.android.action.DISCONNECT"
        // If server.value is null, the profile id extra is null.
        intent.putExtra("org.strongswan.android.VPN_PROFILE_ID", server.value?._id)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        App.activityManager.activity.startActivity(intent)


    }


}
