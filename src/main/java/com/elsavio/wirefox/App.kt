/*
 * Sets up process-wide services on top of StrongSwanApplication when the application starts.
 * onCreate sets PrefUtil's reward key, creates the ad and activity managers, configures crash
 * handling, starts Koin with the repository and view-model modules, then initializes mobile ads.
 * activityManager sits in the companion so code without an App reference can reach it, but it can
 * only be used once onCreate has run.
 */
package com.elsavio.wirefox

import cat.ereza.customactivityoncrash.config.CaocConfig
import com.google.android.gms.ads.MobileAds
import com.google.firebase.analytics.FirebaseAnalytics
import com.elsavio.wirefox.ads.AdOpenManager
import com.elsavio.wirefox.koin.repositoryModule
import com.elsavio.wirefox.koin.viewModelModule
import com.elsavio.wirefox.util.ActivityManager
import com.elsavio.wirefox.util.PrefUtil
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.GlobalContext
import org.strongswan.android.logic.StrongSwanApplication
import java.text.SimpleDateFormat
import java.util.Calendar

class App : StrongSwanApplication() {
    companion object{
        lateinit var activityManager:ActivityManager
    }
    lateinit var firebaseAnalytics: FirebaseAnalytics
    lateinit var adOpenManager: AdOpenManager
    override fun onCreate() {
        super.onCreate()
        // The key embeds the day and month, for example "05:03_vid_wtched_new" on 5 March, so each
        // calendar day gets a different key, while the same date in another year repeats it.
        PrefUtil.rewardVideoWatched = SimpleDateFormat("dd:MM").format(Calendar.getInstance().time)+"_vid_wtched_new"
        adOpenManager = AdOpenManager(this)
        activityManager = ActivityManager(this)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // Crash screen setup: silent while in the background, error details shown, no restart
        // button, activities tracked, with a 2000 ms minimum between crashes.
        CaocConfig.Builder.create()
            .backgroundMode(CaocConfig.BACKGROUND_MODE_SILENT)
            .enabled(true)
            .showErrorDetails(true)
            .showRestartButton(false)
            .logErrorOnRestart(false)
            .trackActivities(true)
            .minTimeBetweenCrashesMs(2000)
            .apply()

        // Koin has to be running before any injected repository or view model is requested, and
        // androidContext registers this App as its Context.
        GlobalContext.startKoin {
            androidLogger()
            androidContext(this@App)
            modules(repositoryModule, viewModelModule)
        }

        // The completion callback is empty, so the initialization status is not checked.
        MobileAds.initialize(this) {

        }

    }
}
