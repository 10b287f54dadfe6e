/*
 * Supports the VPN flow with toasts, battery-optimization and VPN-permission checks and requests,
 * server selection and a network check. The two grant methods start system screens with request
 * codes from WFVpnManager, so their results come back to the calling activity's onActivityResult.
 * The matching is-methods report whether each grant is already in place. getFastServer flattens
 * every country's states into one server list, picks the server with the smallest t_con, and wraps
 * it with its country's emoji.
 */
package com.elsavio.wirefox.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.net.VpnService
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.elsavio.wirefox.App
import com.elsavio.wirefox.R
import com.elsavio.wirefox.dialogs.WireFoxDailog
import com.elsavio.wirefox.model.CountryModel
import com.elsavio.wirefox.model.VpnServer
import com.elsavio.wirefox.model.WFConnectModel
import com.elsavio.wirefox.repo.WFVpnManager

object Util {
    fun toast(v: String) {
        // Uses the activity held by App as context, so an activity must be set first.
        Toast.makeText(App.activityManager.activity, v, Toast.LENGTH_LONG).show()
    }

    fun isIgnoringBattery(activity: AppCompatActivity): Boolean {
        // Battery optimizations only exist from API 23, so older devices always report true.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val pm = activity.getSystemService(Context.POWER_SERVICE) as PowerManager
            if (activity.supportFragmentManager.isStateSaved) {
                /* Assume we are not ignoring battery optimizations. */
                return false
            }
            pm.isIgnoringBatteryOptimizations(activity.packageName)
        } else {
            true
        }
    }

    fun grantIgnoreBattery(activity: Activity) {
        activity.startActivityForResult(
            Intent(
                Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                Uri.parse("package:" + activity.packageName)
            ), WFVpnManager.ADD_TO_POWER_WHITELIST
        )
    }

    fun isVpnGranted(activity: Activity): Boolean {
        return try {
            // prepare returns null once the user has granted VPN consent, and otherwise an Intent
            // that asks for it.
            VpnService.prepare(activity) == null
        } catch (ex: Exception) {
            false
        }
    }

    fun grandVpnPermission(activity: Activity) {
        try {
            // The outcome is delivered to the activity under VPN_PERMISSION_CODE.
            activity.startActivityForResult(VpnService.prepare(activity), WFVpnManager.VPN_PERMISSION_CODE)
        } catch (ex: IllegalStateException) {
            /* this happens if "always-on" is enabled */
            WireFoxDailog(activity as AppCompatActivity).showDialog(
                "ERROR",
                activity.getString(R.string.vpn_not_supported_during_lockdown)
            )
        } catch (ex: NullPointerException) {
            /* this happens if VPN is not supported */
            WireFoxDailog(activity as AppCompatActivity).showDialog(
                "ERROR",
                activity.getString(R.string.vpn_not_supported)
            )

        }
    }

    /**
     * Needs at least one server across all states, since getFastStateServer reads vpnServers[0].
     */
    fun getFastServer(arrayList: List<CountryModel>): WFConnectModel {
        val allServers = mutableListOf<VpnServer>()
        arrayList.forEach {
            it.states.forEach {
                allServers.addAll(it.servers)
            }
        }
        var fastStateServer = getFastStateServer(allServers)
        // The emoji comes from the first country whose name equals the chosen server's country.
        val emojiMatchesList: List<CountryModel> = arrayList.filter {
            it.country == fastStateServer.country
        }
        val emoji=emojiMatchesList.first().emoji
        return WFConnectModel(
            country = fastStateServer.country,
            ipAddr = fastStateServer.ipAddress,
            state = fastStateServer.state,
            emoji = emoji,
            vpnServer = fastStateServer
        )
    }

    private fun getFastStateServer(vpnServers: List<VpnServer>): VpnServer {
        // Linear scan that keeps the earliest of equal minima, e.g. t_con values 40, 25, 25 pick
        // the second server.
        var fastest = vpnServers[0]
        for (server in vpnServers) {
            if (server.t_con < fastest.t_con) {
                fastest = server
            }
        }
        return fastest
    }

    fun networkConnected(): Boolean {
        // Throws a NullPointerException when App holds no activity.
        val cm =
            App.activityManager.activity!!
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Connected only if mobile or Wi-Fi reports CONNECTED; a type the device lacks counts as
        // not connected.
        return (cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)?.state == NetworkInfo.State.CONNECTED
                || cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI)?.state == NetworkInfo.State.CONNECTED)
    }
}
