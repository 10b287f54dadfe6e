package com.elsavio.wirefox.ads

import android.os.Handler
import android.os.Looper
import com.elsavio.wirefox.model.ResultAds
import com.elsavio.wirefox.repo.ServerRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Holds the ads config of the app's API for the whole process. Only a successful config is kept.
 */
object AdsManager {
    var resultAds: ResultAds? = null
    var isBannerLoaded = false

    /**
     * Both callbacks run on the main thread; a config whose code is not 1 counts as a failure.
     */
    fun getConfigFromServer(onSuccess: () -> Unit, onFailed: (String) -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            ServerRepository.getAdsConfig({
                Handler(Looper.getMainLooper()).post {
                    if (it != null && it.isSuccess()) {
                        resultAds = it
                        onSuccess()
                    } else {
                        onFailed(it?.msg ?: "No ads config")
                    }
                }
            }, {
                Handler(Looper.getMainLooper()).post { onFailed(it) }
            })
        }
    }
}
