/*
 * Keeps settings and session data in the default shared preferences, which are looked up again
 * through App's current activity on every call. The login result, billing token and chosen server
 * are stored as Gson JSON strings. The split-tunnel app list is one comma-terminated string:
 * addTunnelApp and removeTunnelApp edit it, and getSelectedApps turns it into a sorted set shaped
 * by the tunnel type. Writes use apply, so they are queued when a setter returns.
 */
package com.elsavio.wirefox.util

import android.content.SharedPreferences

import androidx.preference.PreferenceManager

import com.google.gson.Gson
import com.elsavio.wirefox.App
import com.elsavio.wirefox.model.BillingToken
import com.elsavio.wirefox.model.ResultLogin
import com.elsavio.wirefox.model.WFConnectModel

import java.util.Base64
import java.util.SortedSet

import org.json.JSONObject
import org.strongswan.android.data.VpnProfile

object PrefUtil {
    private val LOGIN_TOKEN = "login-data"
    val SELECTED_APPS = "APPS-LIST-TUNEL"
    private val USE_TUNNEL = "tunnel-POWER"
    private val TUNNEL_TYPE = "tunnel-type"
    private val CURRENT_SERVER = "SLECTED-CURRENT-SERVER"
    private val CURRENT_Base_SERVER = "SLECTED-base-CURRENT-SERVER"
    private val WIREFOX_BILLING_TOKEN = "P-TOKEN-WIREFOX"
    /**
     * Needs App.activityManager.activity to be set, because the preference methods below all reach
     * storage through here.
     */
    fun init(): SharedPreferences {
        return PreferenceManager.getDefaultSharedPreferences(
                App.activityManager.activity
            )
    }
    /**
     * Held only in memory, not in preferences, so it resets to "" when the process restarts.
     */
    var rewardVideoWatched = ""

    /**
     * A missing key reads as "", which Gson maps to null; unlike loginToken, parse errors are not
     * caught here.
     */
    public fun getPurchases(): BillingToken? {
        return Gson().fromJson(getString(WIREFOX_BILLING_TOKEN), BillingToken::class.java)
    }

    public fun setPurchases(value: String) {
        setString(WIREFOX_BILLING_TOKEN, value)
    }

    var loginToken: ResultLogin?
        get() {
            // A missing key yields "" and Gson returns null for it; malformed JSON is caught and
            // also gives null.
            val json = init().getString(LOGIN_TOKEN, "")
            return try {
                Gson().fromJson(json, ResultLogin::class.java)
            } catch (e: Exception) {
                null
            }
        }
        set(value) {
            val json = Gson().toJson(value)
            init().edit().putString(LOGIN_TOKEN, json).apply()
        }
    fun getUserId(): String {
        try {
            // Takes the second dot-separated segment of the session, e.g. "h.p.s" gives "p", decodes
            // it as base64url (as in a JWT) and reads its uid field; any failure, including no
            // login, returns "".
            val basic =
                Base64.getUrlDecoder().decode(loginToken?.session?.split(".")?.get(1) ?: "")
            return JSONObject(String(basic)).getString("uid")
        } catch (e: Exception) {
            return ""
        }
    }
    /**
     * Removes only the login data; the billing token, tunnel settings and server choice stay
     * stored.
     */
    fun logout() {
        init().edit().remove(LOGIN_TOKEN).apply()
    }
    public fun getString(key: String): String? {
        return init().getString(key, "")
    }
    public fun getBool(key: String): Boolean {
        return init().getBoolean(key, false)
    }
    public fun setString(key: String, value: String) {
        init().edit().putString(key, value).apply()
    }
    public fun setBool(key: String, value: Boolean) {
        init().edit().putBoolean(key, value).apply()
    }

    /**
     * Only "include" selects the listed-apps-only mode; "exclude", an unset value or any other
     * text gives exclude.
     */
    fun getTunnelType(): VpnProfile.SelectedAppsHandling {
        val type = getString(TUNNEL_TYPE)
        return when (type) {
            "include" -> VpnProfile.SelectedAppsHandling.SELECTED_APPS_ONLY
            "exclude" -> VpnProfile.SelectedAppsHandling.SELECTED_APPS_EXCLUDE
            else -> VpnProfile.SelectedAppsHandling.SELECTED_APPS_EXCLUDE
        }
    }
    fun setTunnelType(value: String) {
        setString(TUNNEL_TYPE, value)
    }

    fun setSelectedApps(apps: String) {
        setString(SELECTED_APPS, apps)
    }

    /**
     * Each entry carries a trailing comma, e.g. "" plus a gives "a,", then adding b gives "a,b,".
     */
    fun addTunnelApp(app: String) {
        setSelectedApps(getString(SELECTED_APPS) + app + ",")
    }

    fun removeTunnelApp(app: String) {
        // Drops every "app," substring from the stored text, e.g. removing b from "a,b," leaves
        // "a,".
        getString(SELECTED_APPS)?.replace("$app,", "")?.let { setSelectedApps(it) }
    }

    fun getSelectedApps(): SortedSet<String> {
        var stored = getString(SELECTED_APPS)
        if (stored.isNullOrEmpty()) stored = "com.test,wire.foloat"
        // The trailing comma leaves an empty last element, e.g. "a," splits into "a" and "".
        val apps = stored.split(",").toMutableList()
        if (getTunnelType() == VpnProfile.SelectedAppsHandling.SELECTED_APPS_EXCLUDE) {
            apps.add( "com.elsavio.wirefox")
        } else {
            apps.remove("com.elsavio.wirefox")
        }
        // toSortedSet orders and deduplicates the list, so an entry stored twice appears once.
        val result: SortedSet<String> = apps.toSortedSet()
        LogUtil.log(result.toString())
        return result
    }

    fun setCurrentServer(wfConnectModel: WFConnectModel) {
        setString(
            CURRENT_SERVER,
            Gson().toJson(
                wfConnectModel,
                WFConnectModel::class.java
            )
        )
    }

    fun getCurrentServer(): WFConnectModel {
        return try {
            Gson().fromJson(
                getString(CURRENT_SERVER),
                WFConnectModel::class.java
            )
        } catch (e: Exception) {
            // Placeholder with no VpnServer, returned when the stored JSON cannot be parsed.
            WFConnectModel("Select a Server", "", "Lets rock", "🚀", null)
        }
    }
}
