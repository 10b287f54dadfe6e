/*
 * Robolectric tests of MainActivity's connect switch against the VPN library's state service and
 * control activity. openMainScreen binds the service, opens the screen and marks both daily ad
 * slots watched, so no ad dialog interferes. connect and follow then walk each start or disconnect
 * request through VpnProfileControlActivity as the system would, returning the intent it received.
 * The tests check status texts, the switch, the stored VPN profile and the CA certificate. They
 * also cover an API failure, state changes made outside the screen, and a second connect.
 */
package com.elsavio.wirefox

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import com.kyleduo.switchbutton.SwitchButton
import com.elsavio.wirefox.ads.AdsManager
import com.elsavio.wirefox.util.PrefUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.strongswan.android.data.VpnProfile
import org.strongswan.android.data.VpnProfileDataSource
import org.strongswan.android.data.VpnType
import org.strongswan.android.logic.TrustedCertificateManager
import org.strongswan.android.logic.VpnStateService
import org.strongswan.android.ui.VpnProfileControlActivity
import java.util.UUID

/** Connect and disconnect from the main screen through the VPN library stand-in. */
class ConnectTest : AppTest() {
    /** The free tier's fastest server of the API replacement (nobody signed in). */
    private val freeServerId = "6c0664b9-d970-4547-9884-729079157dca"
    /**
     * Tests read its state and call connect or disconnect on it directly.
     */
    private lateinit var service: VpnStateService
    private lateinit var main: ActivityController<MainActivity>

    @Before
    fun openMainScreen() {
        service = bindStateService()
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Today's rewarded-ad slots watched, as the reward marks them: the switch is not gated and
        // the ad dialog due 3 s after opening (it loads the ads config first) stays away.
        for (slot in 0 until 2) PrefUtil.setBool(PrefUtil.rewardVideoWatched + slot, true)
        // The slots are marked before this wait, so the ad check due 3 s after opening finds both
        // watched. The config load then finishes before any test runs.
        settle(3000)
        settleUntil { AdsManager.resultAds != null }
    }


    private fun view(id: Int): TextView = main.get().findViewById(id)
    private val switch get() = main.get().findViewById<SwitchButton>(R.id.connectBtn)
    /**
     * Reads the title of the newest dialog, whether or not it is still showing.
     */
    private fun dialogTitle() = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.title).text.toString()

    /**
     * Follows the VPN library's control activity as the system would: it acts (frames keep coming,
     * a pending one holds back the main looper) and finishes, and the main screen resumes.
     */
    private fun follow(action: String): Intent {
        // Removes the intent from the queue, so a later call sees only later starts.
        val intent = shadowOf(main.get()).nextStartedActivity
        assertEquals(VpnProfileControlActivity::class.java.name, intent.component?.className)
        assertEquals(action, intent.action)
        // The control activity is built from the exact intent the main screen sent.
        val control = Robolectric.buildActivity(VpnProfileControlActivity::class.java, intent).setup()
        settle(500)
        // The control activity must have finished itself after acting.
        assertTrue(control.get().isFinishing)
        // Pausing and resuming stands for the main screen coming back to the front after the
        // control activity.
        main.pause().resume()
        control.pause().stop().destroy()
        return intent
    }

    private fun connect(): Intent {
        // The status reads Authenticating straight away. The start request comes only after the
        // server lookup, which is why the activity queue is polled next.
        switch.performClick()
        assertEquals("Authenticating", view(R.id.connectionStatus).text.toString())
        // peek leaves the intent queued for follow to consume.
        settleUntil { shadowOf(main.get()).peekNextStartedActivity() != null }
        return follow(VpnProfileControlActivity.START_PROFILE)
    }

    private fun storedProfiles(): List<VpnProfile> {
        // The source is opened for this one read and closed once the list has been taken.
        val source = VpnProfileDataSource(main.get()).open()
        return source.allVpnProfiles.also { source.close() }
    }

    @Test
    fun connectThenDisconnectFromTheMainScreen() {
        assertEquals("Disconnected", view(R.id.connectionStatus).text.toString())
        view(R.id.connectedServer).performClick()
        assertEquals("Unsecure", dialogTitle())

        val shown = mutableListOf<String>()
        // Records each status text as it changes; distinct then collapses repeats, so only the
        // order of states is compared.
        view(R.id.connectionStatus).doAfterTextChanged { shown += it.toString() }
        val start = connect()
        // The start request names the server's id as its profile id.
        assertEquals(freeServerId, start.getStringExtra(VpnProfileControlActivity.EXTRA_VPN_PROFILE_ID))
        assertEquals(VpnStateService.State.CONNECTED, service.state)
        assertEquals(listOf("Authenticating", "Connecting", "Connected"), shown.distinct())
        assertEquals("Securely connected to", view(R.id.tagLineConnect).text.toString())
        assertEquals("US.", view(R.id.connectedServer).text.toString())
        assertTrue(switch.isChecked)

        // single(): connecting stored exactly one profile.
        val profile = storedProfiles().single()
        assertEquals(UUID.fromString(freeServerId), profile.uuid)
        assertEquals("United States, California", profile.name)
        assertEquals("192.0.2.20", profile.gateway)
        assertEquals(VpnType.IKEV2_EAP, profile.vpnType)
        assertEquals("wf-ca-free", profile.username)
        assertEquals("42f4b22abb652085", profile.password)
        // The default tunnel mode excludes the selected apps, and the app's own package is among
        // them.
        assertEquals(VpnProfile.SelectedAppsHandling.SELECTED_APPS_EXCLUDE, profile.selectedAppsHandling)
        assertTrue(profile.selectedApps.contains("com.elsavio.wirefox"))
        val ca = TrustedCertificateManager.getInstance().allCACertificates.values.single()
        assertEquals("CN=WireFox Test CA", ca.subjectX500Principal.name)

        // Once connected, the same tap shows server info instead of the Unsecure warning.
        view(R.id.connectedServer).performClick()
        assertEquals("Server info", dialogTitle())
        assertTrue(ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.content).text.contains("United States"))

        switch.performClick()
        // The status changes on the click itself, before the control activity runs.
        assertEquals("Disconnected", view(R.id.connectionStatus).text.toString())
        assertEquals(freeServerId, follow(VpnProfileControlActivity.DISCONNECT)
            .getStringExtra(VpnProfileControlActivity.EXTRA_VPN_PROFILE_ID))
        assertEquals(VpnStateService.State.DISABLED, service.state)
        assertEquals("Your connection is not", view(R.id.tagLineConnect).text.toString())
    }

    @Test
    fun statesReportedByTheVpnLibraryMoveTheSwitchWithoutConnectingOrDisconnecting() {
        // A tunnel started outside this screen: CONNECTING, then CONNECTED, while the switch is off.
        service.connect(VpnProfile())
        settle()
        assertEquals("Connected", view(R.id.connectionStatus).text.toString())
        assertTrue(switch.isChecked)
        // Disconnecting outside the screen turns the switch off once the state comes back.
        service.disconnect()
        settle(500)
        assertFalse(switch.isChecked)
        assertNull(shadowOf(main.get()).nextStartedActivity)
    }

    @Test
    fun apiFailureResetsTheSwitchAndThePitCancelsWhileAuthenticating() {
        // Makes the fast-server request fail.
        TestApi.server.failPath("/user-api/fastserver")
        switch.performClick()
        settleUntil { ShadowDialog.getLatestDialog() != null }
        assertEquals("Failed to connect", dialogTitle())
        assertEquals("Disconnected", view(R.id.connectionStatus).text.toString())
        assertFalse(switch.isChecked)
        // The switch is re-enabled as well as unchecked, so the user can try again.
        assertTrue(switch.isEnabled)
        // A failed server lookup stores no profile.
        assertTrue(storedProfiles().isEmpty())

        // Drops intents left by the first attempt, so the DISCONNECT check below sees only this
        // one.
        shadowOf(main.get()).clearNextStartedActivities()
        switch.performClick()
        assertEquals("Authenticating", view(R.id.connectionStatus).text.toString())
        // Tapping pitView while authenticating asks to disconnect.
        main.get().findViewById<View>(R.id.pitView).performClick()
        assertEquals("Disconnect", dialogTitle())
        val ask = ShadowDialog.getLatestDialog()
        ask.findViewById<View>(R.id.postiveBtn).performClick()
        assertEquals("Disconnected", view(R.id.connectionStatus).text.toString())
        // A DISCONNECT request goes out even though no tunnel was started.
        assertEquals(VpnProfileControlActivity.DISCONNECT, shadowOf(main.get()).nextStartedActivity.action)
        // the request still runs and fails
        settleUntil { ShadowDialog.getLatestDialog() !== ask }
        assertEquals("Failed to connect", dialogTitle())
    }

    @Test
    fun secondConnectToTheSameServerUpdatesItsProfile() {
        connect()
        // The tunnel prefs below are changed while disconnected, and the next connect picks them
        // up.
        switch.performClick()
        follow(VpnProfileControlActivity.DISCONNECT)
        // Include mode with one app. The trailing comma's empty entry does not reach the profile,
        // which holds only org.example.mail.
        PrefUtil.setTunnelType("include")
        PrefUtil.setSelectedApps("org.example.mail,")

        // The same server id again, so the stored profile is updated rather than a second one
        // added, as single() below checks.
        assertEquals(freeServerId, connect().getStringExtra(VpnProfileControlActivity.EXTRA_VPN_PROFILE_ID))
        assertEquals("Connected", view(R.id.connectionStatus).text.toString())
        val profile = storedProfiles().single()
        assertEquals(VpnProfile.SelectedAppsHandling.SELECTED_APPS_ONLY, profile.selectedAppsHandling)
        assertEquals(sortedSetOf("org.example.mail"), profile.selectedApps)
    }
}
