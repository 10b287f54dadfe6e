/*
 * Ad settings reply saying which ad formats to show and a daily ad count; success requires code 1.
 */
package com.elsavio.wirefox.model

data class ResultAds(
    val code: Int,
    val showAds: Boolean,


    val showBanner: Boolean,
    val dailyAds : Int,

    val showFullscreen: Boolean,
    val showAppOpenAd: Boolean,
    val msg: String
) {
    fun isSuccess() = code == 1
}
