/*
 * Follows the splash screen's startup: an update check and an ads-config load against the test
 * API, then routing to the permissions screen or, when both permissions are held, to the main
 * screen. Faults are injected through TestApi.server. A newer version yields an Update dialog that
 * opens the store, and a failed call yields an Error dialog whose Retry repeats the work. route()
 * pumps the looper until either a screen starts or a dialog shows.
 */
package com.elsavio.wirefox

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.PowerManager
import android.widget.TextView
import com.elsavio.wirefox.ads.AdsManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowVpnService

class SplashScreenTest : AppTest() {
    private fun openSplash(): SplashScreen = Robolectric.buildActivity(SplashScreen::class.java).setup().get()

    /** Runs the main looper until the splash starts a screen or shows a dialog; returns the started intent. */
    private fun route(splash: SplashScreen): Intent? {
        // At most 30 rounds of settle(500), so a splash that does neither returns null instead of
        // hanging.
        repeat(30) {
            settle(500)
            // Returns from route on the first started intent.
            shadowOf(splash).nextStartedActivity?.let { return it }
            // A showing dialog ends the wait with null, which the update and error tests expect.
            if (ShadowDialog.getLatestDialog()?.isShowing == true) return null
        }
        return null
    }

    private fun Dialog.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Checks that the latest dialog is the error dialog with a Retry button, and returns it for
     * the click.
     */
    private fun assertRetryDialog(): Dialog = ShadowDialog.getLatestDialog().also {
        assertTrue(it.isShowing)
        assertEquals("Error", it.text(R.id.title))
        assertEquals("Retry", it.text(R.id.postiveBtn))
    }

    @Test
    fun startupChecksUpdateLoadsAdsConfigAndOpensPermissionsScreen() {
        val splash = openSplash()
        assertEquals(ProfileInstallActivity::class.java.name, route(splash)!!.component!!.className)
        assertTrue(splash.isFinishing)
        // The ads config from the test API sets 2 daily ads.
        assertEquals(2, AdsManager.resultAds!!.dailyAds)
    }

    @Test
    fun startupOpensMainScreenWhenVpnConsentAndBatteryExemptionAreGranted() {
        val app = RuntimeEnvironment.getApplication()
        // A null prepare result plus a battery exemption means both permissions are held, so the
        // permissions screen is skipped.
        ShadowVpnService.setPrepareResult(null)
        shadowOf(app.getSystemService(Context.POWER_SERVICE) as PowerManager)
            .setIgnoringBatteryOptimizations(app.packageName, true)
        val splash = openSplash()
        assertEquals(MainActivity::class.java.name, route(splash)!!.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun newerVersionShowsUpdateDialogWhoseButtonOpensTheStoreAndFinishes() {
        // Version 9 is above the app's code 8, so the update dialog shows. The finally block
        // restores 8 for the other tests.
        TestApi.server.setNewestVersion(9)
        try {
            val splash = openSplash()
            // The splash shows a dialog and starts no screen.
            assertNull(route(splash))
            val dialog = ShadowDialog.getLatestDialog()
            assertEquals("Update", dialog.text(R.id.title))
            dialog.findViewById<TextView>(R.id.postiveBtn).performClick()
            val store = shadowOf(splash).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, store.action)
            assertEquals("market://details?id=com.elsavio.wirefox", store.dataString)
            assertTrue(splash.isFinishing)
        } finally {
            TestApi.server.setNewestVersion(8)
        }
    }

    @Test
    fun updateCheckErrorShowsRetryWhichChecksAgain() {
        // Failing the update-check path makes the first call fail.
        TestApi.server.failPath("/app-api/update-check")
        val splash = openSplash()
        assertNull(route(splash))
        val dialog = assertRetryDialog()
        // Failures are cleared before Retry, so the second attempt succeeds and routing continues.
        TestApi.server.clearFailures()
        dialog.findViewById<TextView>(R.id.postiveBtn).performClick()
        assertEquals(ProfileInstallActivity::class.java.name, route(splash)!!.component!!.className)
    }

    @Test
    fun adsConfigErrorShowsRetryAndKeepsNoConfig() {
        // Cleared first, so any config seen after the failure would have to come from this run.
        AdsManager.resultAds = null
        TestApi.server.failPath("/app-api/ads-config")
        val splash = openSplash()
        assertNull(route(splash))
        val dialog = assertRetryDialog()
        // The failed load leaves no config behind.
        assertNull(AdsManager.resultAds)
        TestApi.server.clearFailures()
        dialog.findViewById<TextView>(R.id.postiveBtn).performClick()
        assertEquals(ProfileInstallActivity::class.java.name, route(splash)!!.component!!.className)
    }
}
