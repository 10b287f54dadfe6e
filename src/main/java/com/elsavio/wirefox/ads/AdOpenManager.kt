package com.elsavio.wirefox.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.elsavio.wirefox.App
import com.elsavio.wirefox.loginRepo.LoginRepository
import com.elsavio.wirefox.util.LogUtil
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Shows an app-open ad each time the app comes to the foreground, when the ads config asks for it
 * and the user is not premium.
 */
class AdOpenManager(app: App) : Application.ActivityLifecycleCallbacks, KoinComponent {
    private val APP_OPEN_ID = "YOUR_APP_OPEN_AD_UNIT_ID"
    val loginRepository: LoginRepository by inject()

    // Activities started and not yet stopped; 0 means the app is in the background
    private var startedActivities = 0

    init {
        app.registerActivityLifecycleCallbacks(this)
    }

    fun showAdIfAvailable(activity: Activity) {
        val config = AdsManager.resultAds ?: return
        if (!config.showAds || !config.showAppOpenAd || loginRepository.isPremium()) return
        AppOpenAd.load(activity, APP_OPEN_ID, AdRequest.Builder().build(), object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                ad.show(activity)
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                LogUtil.log(adError.toString())
            }
        })
    }

    override fun onActivityStarted(activity: Activity) {
        if (startedActivities++ == 0) showAdIfAvailable(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        startedActivities--
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
