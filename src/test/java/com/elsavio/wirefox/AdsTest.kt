/*
 * Robolectric tests of the ad flow around MainActivity's connect switch. They cover the watch-ad
 * dialog that gates connecting for free users, the interstitial fallback, the offline retry path,
 * premium users seeing no ads, and the native banner and app-open ad. Each test opens MainActivity
 * through openMain and drives the main looper with settle and settleUntil. It then checks the
 * counters on StubAdControl and the per-slot reward flags in PrefUtil. Process-wide state in
 * LazyRewardAd and AdsManager is reset before each test, and the shared login user is cleared
 * after it.
 */
package com.elsavio.wirefox

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.LinearLayoutCompat
import com.elsavio.wirefox.ads.AdsManager
import com.elsavio.wirefox.ads.LazyRewardAd
import com.elsavio.wirefox.loginRepo.LoginRepository
import com.elsavio.wirefox.model.ResultLogin
import com.elsavio.wirefox.repo.WFVpnManager
import com.elsavio.wirefox.util.PrefUtil
import com.google.android.gms.ads.StubAdControl
import com.google.android.gms.ads.nativead.NativeAdView
import com.kyleduo.switchbutton.SwitchButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import org.strongswan.android.logic.VpnStateService

class AdsTest : AppTest() {
    @Before
    fun freshAds() {
        // The exact counts asserted below, such as rewardedShown and loadCount, rely on this
        // running before every test.
        StubAdControl.reset()
        // LazyRewardAd and AdsManager live for the whole process: each test starts as a new process would.
        LazyRewardAd.adShownRecently = false
        LazyRewardAd.isAdNotAvilable = false // also stops a retry timer left by an earlier test
        LazyRewardAd.isDialogShowning = false
        LazyRewardAd.rewardedAd = null
        LazyRewardAd.interstitialAd = null
        AdsManager.isBannerLoaded = false
    }

    @After
    fun freeUserAgain() {
        // LazyRewardAd keeps the LoginRepository of the first Koin of this JVM.
        LazyRewardAd.loginRepository.user.value = null
    }

    private fun openMain(beforeStart: () -> Unit = {}): ActivityController<MainActivity> {
        // Bound before create, so the service is ready when MainActivity binds it.
        bindStateService()
        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        // Runs after create and before start: the window in which tests change prefs, the login
        // user or the ads config before the screen first shows.
        beforeStart()
        return controller.start().postCreate(null).resume().visible()
    }

    /** Loads the ads config as the splash screen does, without moving the clock (MainActivity's 3 s wait). */
    private fun loadAdsConfig() {
        // Both callbacks are empty; only resultAds being filled is waited for.
        AdsManager.getConfigFromServer({}, {})
        val deadline = System.currentTimeMillis() + 15_000
        // Polls real time, not looper time, because the response arrives in real time. Idling the
        // main looper lets it be delivered, and the 15 s deadline ends the loop if it never comes.
        while (AdsManager.resultAds == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }


    /** The watch-ad dialogs (show_ad_dialog) on screen. */
    private fun adDialogs() = ShadowDialog.getShownDialogs().filter { it.isShowing && it.findViewById<View>(R.id.watchAd) != null }

    /**
     * single() fails the test if no watch-ad dialog, or more than one, is showing.
     */
    private fun adDialog(): Dialog = adDialogs().single()

    private fun Dialog.click(id: Int) = findViewById<View>(id).performClick()

    /**
     * Each daily slot has its own preference key: the key name followed by the slot index.
     */
    private fun slotWatched(slot: Int) = PrefUtil.getBool(PrefUtil.rewardVideoWatched + slot)

    private fun MainActivity.switch() = findViewById<SwitchButton>(R.id.connectBtn)

    @Test
    fun freeUserWatchesRewardedAdForEachDailySlotBeforeConnecting() {
        AdsManager.resultAds = null // not loaded yet: the dialog fetches it first
        val main = openMain().get()
        settle(3100) // shown 3 s after opening
        settleUntil { adDialogs().isNotEmpty() }
        // Two daily slots, which the rest of this test walks through as slot 0 and then slot 1.
        assertEquals(2, AdsManager.resultAds!!.dailyAds)
        // Cancelling closes the dialog without watching, so the switch below still meets the gate.
        adDialog().click(R.id.cancel)
        settle(200)
        assertTrue(adDialogs().isEmpty())

        main.switch().performClick()
        settle(500)
        assertFalse(main.switch().isChecked) // the dialog instead of connecting
        adDialog().click(R.id.watchAd)
        settle()
        assertEquals(1, StubAdControl.rewardedShown)
        assertEquals(1, StubAdControl.rewardsGranted)
        // One watched ad marks only slot 0; slot 1 stays due.
        assertTrue(slotWatched(0))
        assertFalse(slotWatched(1))
        assertTrue(adDialogs().isEmpty())

        // Connected, as the VPN library reports it; after a restart slot 1 is due, yet switching off disconnects.
        GlobalContext.get().get<WFVpnManager>().setVpnstate(VpnStateService.State.CONNECTED)
        LazyRewardAd.adShownRecently = false // kept in memory only: as after a restart
        main.switch().performClick()
        settle(500)
        assertTrue(adDialogs().isEmpty())
        assertEquals("Disconnected", main.findViewById<TextView>(R.id.connectionStatus).text.toString())

        // Switching on now meets slot 1, because adShownRecently was cleared, so the dialog
        // returns.
        main.switch().performClick()
        settle(500)
        assertFalse(main.switch().isChecked)
        adDialog().click(R.id.watchAd)
        settle()
        assertTrue(slotWatched(1))
        assertTrue(adDialogs().isEmpty())
    }

    @Test
    fun earlyCloseFailsThenInterstitialStandsInForMissingRewardedAd() {
        // The config is loaded before start, so the dialog opens without fetching it.
        openMain { loadAdsConfig() }
        settleUntil { adDialogs().isNotEmpty() }
        // The rewarded ad is shown but closed before its reward, so the slot must stay unwatched
        // and a failure dialog must appear.
        StubAdControl.rewardedClosedEarly = true
        adDialog().click(R.id.watchAd)
        settle()
        assertEquals(1, StubAdControl.rewardedShown)
        val failed = ShadowDialog.getLatestDialog()
        assertEquals("Ad watch Failed", failed.findViewById<TextView>(R.id.title).text.toString())
        failed.click(R.id.postiveBtn) // Retry
        settle(200)
        assertFalse(slotWatched(0))

        // With no rewarded fill, the interstitial is shown in its place and still marks slot 0.
        StubAdControl.rewardedNoFill = true
        adDialog().click(R.id.watchAd)
        settle()
        assertEquals(1, StubAdControl.interstitialShown)
        assertTrue(slotWatched(0))
        assertTrue(adDialogs().isEmpty())

        // Closed early through showAdWithResult: no reward, and its progress dialog goes too.
        StubAdControl.rewardedNoFill = false
        LazyRewardAd.showAdWithResult { fail("rewarded for an ad closed early") }
        settle()
        // rewardedClosedEarly was never reset, so this ad also closes early. The count is 2: the
        // first attempt plus this one, and the no-fill attempt adds none.
        assertEquals(2, StubAdControl.rewardedShown)
        assertFalse(LazyRewardAd.progressDialog!!.isShowing)
    }

    @Test
    fun offlineAsksToRetryAndNoAdWhileOnlineGrantsRewardAndRetriesLater() {
        val main = openMain { loadAdsConfig() }.get()
        settleUntil { adDialogs().isNotEmpty() }
        // The shadow ConnectivityManager lets the test set what each network type reports.
        val cm = shadowOf(main.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        // Sets mobile and Wi-Fi to the same state, so while DISCONNECTED neither network is up.
        fun network(state: NetworkInfo.State) = listOf(ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI).forEach {
            cm.setNetworkInfo(it, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.valueOf(state.name), it, 0, true, state))
        }
        network(NetworkInfo.State.DISCONNECTED)
        StubAdControl.rewardedNoFill = true
        StubAdControl.interstitialNoFill = true
        val first = adDialog()
        first.click(R.id.watchAd)
        settle(500)
        // The no-internet prompt is an AlertDialog found by its message text, not a watch-ad
        // dialog.
        val noInternet = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
            .single { it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text?.toString() == "Please connect to internet" }
        assertEquals("Retry", noInternet.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())

        network(NetworkInfo.State.CONNECTED)
        cm.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null) // a Wi-Fi-only device
        // Ads come back once the interstitial has been asked for (both loads fail), before the retry timer's first look.
        val asked = StubAdControl.loadCount + 2
        val looper = Handler(Looper.getMainLooper())
        // Re-posts itself on each pass of the main looper until both load attempts are counted,
        // then restores fill. The retry therefore finds no ads, while the later timer does.
        fun adsBack() {
            if (StubAdControl.loadCount < asked) looper.post { adsBack() }
            else { StubAdControl.rewardedNoFill = false; StubAdControl.interstitialNoFill = false }
        }
        looper.post { adsBack() }
        noInternet.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settleUntil { ShadowToast.showedToast("Ad is available now") }
        // The earlier no-ads toast shows that the retry itself found nothing.
        assertTrue(ShadowToast.showedToast("Ads not available, watch later when available"))
        assertFalse(first.isShowing) // the reward granted anyway
        // The slot stays unmarked even though the dialog closed.
        assertFalse(slotWatched(0))

        settleUntil { adDialogs().isNotEmpty() } // shown again by the retry timer
        // A new dialog instance, not the first one shown again.
        assertNotSame(first, adDialog())
        adDialog().click(R.id.watchAd)
        settle()
        // The first rewarded ad shown in this test: every earlier attempt had no fill.
        assertEquals(1, StubAdControl.rewardedShown)
        assertTrue(slotWatched(0))
    }

    @Test
    fun premiumUserSeesNoAdAndConnects() {
        // Two fields lie one hour ahead of now, one in milliseconds and one in seconds.
        val premium = ResultLogin(1, "h.p.s", System.currentTimeMillis() + 3_600_000, "", System.currentTimeMillis() / 1000 + 3600, 0)
        val main = openMain {
            PrefUtil.loginToken = premium
            // Both repositories get the user, since LazyRewardAd may hold the repository of an
            // earlier Koin.
            listOf(GlobalContext.get().get<LoginRepository>(), LazyRewardAd.loginRepository).forEach { it.user.value = premium }
            loadAdsConfig()
        }.get()
        settle(3100)
        main.switch().performClick()
        // The status changes on the click itself, before any looper work.
        assertEquals("Authenticating", main.findViewById<TextView>(R.id.connectionStatus).text.toString())
        settle(500)
        assertTrue(adDialogs().isEmpty())
        assertEquals(0, StubAdControl.loadCount) // no app-open ad, banner or rewarded ad asked for
        assertEquals(0, main.findViewById<ViewGroup>(R.id.adContainer).childCount)
    }

    @Test
    fun bannerFillsMainScreenOnceAndAppOpenAdShowsOnReturnToForeground() {
        val controller = openMain { loadAdsConfig() }
        val main = controller.get()
        settle(500)
        // With the config loaded before start, the app-open ad shows once as the screen opens.
        assertEquals(1, StubAdControl.appOpenShown)
        // After the 3 s wait, the native banner has been built into adContainer.
        settle(3000)
        val container = main.findViewById<LinearLayoutCompat>(R.id.adContainer)
        assertTrue(container.getChildAt(0) is NativeAdView)
        assertEquals(1, StubAdControl.nativeShown)
        val loads = StubAdControl.loadCount
        LazyRewardAd.builNavtiveBanner(main, container)
        // Asking for the banner again with one already in the container must not trigger another
        // ad load.
        assertEquals(loads, StubAdControl.loadCount)

        // Stopping and starting the activity stands for leaving the app and coming back, which
        // must show a second app-open ad.
        controller.pause().stop()
        controller.start()
        settle(500)
        assertEquals(2, StubAdControl.appOpenShown)
    }
}
