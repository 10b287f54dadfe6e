/*
 * Shows full-screen ads that grant a reward, and builds a native banner into a layout it is given.
 * showDialog and showAds are the usual entry points: each opens a progress dialog and tries
 * loadVideoAd, and if that fails it tries loadInterstitialAd, then shows whichever ad loaded and
 * passes the reward callback on. The singleton's fields tie the calls together: loaded ads stay
 * cached until shown, adShownRecently and isAdNotAvilable block further offers, and keywatched
 * carries the preference key chosen by isEligibleToShow into the show methods. When neither ad
 * loads while online, retryAdAndShowAd polls every ten seconds and reopens the offer dialog once
 * one loads.
 */
package com.elsavio.wirefox.ads

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.LinearLayoutCompat
import cn.pedant.SweetAlert.SweetAlertDialog
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.elsavio.wirefox.App
import com.elsavio.wirefox.R
import com.elsavio.wirefox.databinding.ShowAdDialogBinding
import com.elsavio.wirefox.dialogs.WireFoxDailog
import com.elsavio.wirefox.loginRepo.LoginRepository
import com.elsavio.wirefox.util.LogUtil
import com.elsavio.wirefox.util.PrefUtil
import com.elsavio.wirefox.util.Util
import java.util.Timer
import java.util.TimerTask
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object LazyRewardAd : KoinComponent{

    /**
     * Holds the latest dialog from showSweetProgress; each call replaces the reference, so
     * dismissSweetProgress only reaches the most recent one.
     */
    var progressDialog : SweetAlertDialog?=null
    /**
     * Set when both ad types failed while online; isEligibleToShow then returns false, and the
     * retry timer keeps polling until this is cleared.
     */
    internal var isAdNotAvilable=false
    /**
     * A non-null value is a loaded, unshown ad: loadVideoAd reuses it without a request, and it is
     * cleared once shown or dismissed.
     */
    internal var rewardedAd: RewardedAd?=null
    var interstitialAd: InterstitialAd? = null
    private val REWARDED_ID="YOUR_REWARDED_AD_UNIT_ID"
    private val INTERSTITIAL_ID="YOUR_INTERSTITIAL_AD_UNIT_ID"

    /**
     * Set after any show so isEligibleToShow refuses new offers; only the Retry button of the
     * incomplete-video dialog clears it again.
     */
    internal var adShownRecently=false


    val loginRepository: LoginRepository by inject()

    /**
     * Reports success at once when an ad is cached; otherwise requests one, and on failure onError
     * receives "Ad not available:" followed by the load error code.
     */
    internal fun loadVideoAd(onloadAd:()->Unit, onError:(error:String)->Unit){
        if(rewardedAd!=null) {
            onloadAd()
            return
        }

        val adRequest = AdRequest.Builder().build()
        RewardedAd.load(App.activityManager.activity, REWARDED_ID, adRequest, object : RewardedAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                onError("Ad not available:" + adError.code)
            }
            override fun onAdLoaded(ad: RewardedAd) {
                rewardedAd=ad
                onloadAd()

            }
        })

    }

    /**
     * Does nothing when no ad is cached; isRewarded is shared by both callbacks, so closing the ad
     * before earning the reward brings up the retry dialog and onReward never runs.
     */
    internal fun showVideoAd(onReward:()->Unit){
        var isRewarded=false
        rewardedAd?.fullScreenContentCallback=object :FullScreenContentCallback(){
            override fun onAdDismissedFullScreenContent() {
                // A shown ad can't be shown again, so it is dropped however it was closed.
                rewardedAd=null
                if(!isRewarded) {
                    // The Retry button only lifts the adShownRecently block; it does not load or
                    // show another ad itself.
                    WireFoxDailog(App.activityManager.activity).showDialog("Ad watch Failed","Please watch the whole ad to get the reward","Retry"){
                        adShownRecently=false
                    }

                }
            }

        }
        // The reward callback marks the keywatched slot as watched so isEligibleToShow moves on to
        // the next slot, and blocks new offers until a retry clears the flag.
        rewardedAd?.show(App.activityManager.activity) {
            rewardedAd=null
            Util.toast("Thanks for supporting us")
            PrefUtil.setBool(keywatched,true)
            isRewarded=true
            adShownRecently=true
            onReward()
        }
    }

    /**
     * Same cache-or-request pattern as loadVideoAd, using the interstitial unit.
     */
    internal fun loadInterstitialAd(onloadAd:()->Unit,onError:(String)->Unit){
        if(interstitialAd!=null) {
            onloadAd()
            return
        }
        val adRequest = AdRequest.Builder().build()

        InterstitialAd.load(App.activityManager.activity,INTERSTITIAL_ID, adRequest, object : InterstitialAdLoadCallback() {

            override fun onAdFailedToLoad(adError: LoadAdError) {
                onError("Ad not available:" + adError.code)
            }

            override fun onAdLoaded(ad: InterstitialAd) {
                interstitialAd=ad
                onloadAd()
            }
        })
    }

    /**
     * The reward is granted as soon as show is requested, without waiting for the ad to be seen,
     * and it is granted even when no interstitial is cached; the cache is cleared on impression.
     */
    internal fun showInterstitialAd(onReward:()->Unit){
        interstitialAd?.show(App.activityManager.activity)
        interstitialAd?.fullScreenContentCallback=object :FullScreenContentCallback(){
            override fun onAdImpression() {
                super.onAdImpression()
               interstitialAd=null
            }
        }

        adShownRecently=true
        PrefUtil.setBool(keywatched,true)
        onReward()
    }
   /**
    * Preference key of the daily slot to mark as watched; isEligibleToShow overwrites it with the
    * first unwatched key.
    */
   private var keywatched="0"

    /**
     * True only for non-premium users with no recent show and no outage, while a dailyAds slot is
     * unwatched. E.g. dailyAds = 3 with slots 0 and 1 watched: keys ending 0 and 1 read true, key
     * ending 2 reads false, so keywatched becomes that key and the result is true. A null config,
     * a null dailyAds or any exception gives false.
     */
    fun isEligibleToShow():Boolean{
        try {
            if(loginRepository.isPremium()) return false
            if(adShownRecently||isAdNotAvilable) return false
            AdsManager.resultAds?.dailyAds?.let {
                for(i in 0 until it){
                   keywatched = PrefUtil.rewardVideoWatched + i
                   if (!PrefUtil.getBool(keywatched)){
                       return true
                   }
                }

            }
        }catch (_: Exception){}
        return false
    }

    /**
     * Not cancelable, so the user cannot close it while an ad loads; the reference is kept for
     * dismissSweetProgress.
     */
    private fun showSweetProgress() {
        progressDialog = SweetAlertDialog(App.activityManager.activity,SweetAlertDialog.PROGRESS_TYPE)
        progressDialog?.progressHelper?.barColor= App.activityManager.activity.resources.getColor(R.color.colorPrimary)
        progressDialog?.titleText = "Loading"
        progressDialog?.contentText = "please wait.."
        progressDialog?.setCancelable(false)
        progressDialog?.show()
    }

    /**
     * Does nothing when no dialog was created or it is already closed.
     */
    internal fun dismissSweetProgress(){
        if(progressDialog?.isShowing == true)
            progressDialog?.dismiss()
    }


    //show Ad with onResult
    fun showAdWithResult(onReward: () -> Unit){
        // Unlike showAds, this has no offline check, no outage flag and no retry; if both ads fail
        // it only shows the error text as a toast.
        showSweetProgress()
        loadVideoAd( {
            showVideoAd {
                onReward()
            }
            // On the video path the progress closes right after show is requested, while onReward
            // waits for the earned reward.
            dismissSweetProgress()
        }) {
            loadInterstitialAd({
                showInterstitialAd {
                    onReward()
                    dismissSweetProgress()
                }
            }){
                dismissSweetProgress()
                Util.toast(it)
            }
        }
    }

    /**
     * Same video-then-interstitial chain as showAdWithResult, plus offline handling and a fallback
     * reward when no ad is available.
     */
    internal fun showAds(onReward:()->Unit){
        showSweetProgress()
        loadVideoAd( {
            showVideoAd(onReward)
            dismissSweetProgress()
        }) {

            if(Util.networkConnected().not()){
                // Retry restarts the whole flow, including the progress dialog and the video
                // attempt.
                AlertDialog.Builder(App.activityManager.activity).setTitle("No Internet").setMessage("Please connect to internet").setPositiveButton("Retry") { d, _ ->
                    d.dismiss()
                    showAds(onReward)

                }.show()

                dismissSweetProgress()
                // Leaves the failure callback so no interstitial is tried while offline.
                return@loadVideoAd
            }

            loadInterstitialAd({

                dismissSweetProgress()
                showInterstitialAd(onReward)
            }){
                dismissSweetProgress()
                if(Util.networkConnected().not()){


                    AlertDialog.Builder(App.activityManager.activity).setTitle("No Internet").setMessage("Please connect to internet").setPositiveButton("Retry") { d, _ ->
                        d.dismiss()
                        showAds(onReward)

                    }.show()
                    return@loadInterstitialAd
                }
                // The user is rewarded even though no ad was shown; the flag hides further offers
                // until the timer finds an ad.
                isAdNotAvilable=true
                onReward()
                Util.toast("Ads not available, watch later when available")
                retryAdAndShowAd()
            }

        }
    }
    /**
     * Each call starts its own Timer, which fires at once and then every 10000 ms. Video is tried
     * first, then interstitial; the first success cancels the timer, clears the flag and reopens
     * the offer dialog, and a tick that finds the flag already cleared just cancels.
     */
    fun retryAdAndShowAd(){
        val timer=Timer()
        timer.schedule(object :TimerTask(){
            override fun run() {
                val mainHandler = Handler(Looper.getMainLooper())
                // Ad loads and dialogs are run on the main thread rather than on the timer thread.
                mainHandler.post {
                    if(isAdNotAvilable){
                        loadVideoAd( {
                                Util.toast("Ad is available now")
                                timer.cancel()
                                isAdNotAvilable=false
                                showDialog()
                        }) {
                            loadInterstitialAd({
                                    Util.toast("Ad is available now")
                                    timer.cancel()
                                    isAdNotAvilable=false
                                    showDialog()
                                }) {
                            }
                        }
                    } else {
                        timer.cancel()
                    }
                }
            }

        },0,10000)
    }

    /**
     * Kept by the dialog's show and dismiss listeners so a second offer dialog is not stacked on
     * one already open.
     */
    var isDialogShowning=false
    fun showDialog(){
        // Without config, fetches it and calls itself again on success; if the fetch fails,
        // nothing is shown.
        if(AdsManager.resultAds==null) {
            AdsManager.getConfigFromServer({
                showDialog()
            }){

            }
            return
        }
        try {
            if(isDialogShowning) return

        // The dialog is built before the eligibility check and is shown only if isEligibleToShow
        // passes.
        val dialog=MaterialAlertDialogBuilder(App.activityManager.activity).create()
        val binding=  ShowAdDialogBinding.inflate(LayoutInflater.from(App.activityManager.activity))
        binding.cancel.setOnClickListener {
            if(dialog.isShowing)
                dialog.dismiss()
        }

        // The dialog closes when showAds calls back, which on the video path happens only after
        // the reward is earned.
        binding.watchAd.setOnClickListener {
            showAds{
                if(dialog.isShowing)
                    dialog.dismiss()
            }
        }
        dialog.setOnShowListener {
            isDialogShowning=true
        }
        dialog.setOnDismissListener {
            isDialogShowning=false
        }
        dialog.setView(binding.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        if(isEligibleToShow()) {
            dialog.show()
        }
        } catch (e: Exception) {
            // Any failure while building or showing the dialog is printed and recorded in
            // Crashlytics instead of being thrown.
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }


    }

    /**
     * Without config it only requests it and returns, so a later call is needed to get a banner.
     * Premium users, disabled showAds or showBanner flags, or an already loaded banner also stop
     * it.
     */
    fun builNavtiveBanner(context: Context, view: LinearLayoutCompat) {
        if(AdsManager.resultAds==null) {
            AdsManager.getConfigFromServer({

            }) {

            }
            return
        }
        if (loginRepository.isPremium())return
        if (AdsManager.resultAds!!.showAds&&AdsManager.resultAds!!.showBanner) {
            if(AdsManager.isBannerLoaded) return
            val adLoader = AdLoader.Builder(context, "YOUR_NATIVE_AD_UNIT_ID")
                .forNativeAd { ad ->

                    val adView = LayoutInflater.from(context).inflate(R.layout.native_ad, null) as NativeAdView

                    val title = adView.findViewById<TextView>(R.id.ad_title)
                    title.text = ad.headline
                    adView.headlineView = title

                    val caption = adView.findViewById<TextView>(R.id.ad_caption)
                    caption.text = ad.body
                    adView.bodyView = caption

                    val cta = adView.findViewById<TextView>(R.id.callToAction)
                    cta.text = ad.callToAction
                    adView.callToActionView = cta

                    val icon = adView.findViewById<ImageView>(R.id.ad_image)
                    icon.setImageDrawable(ad.icon?.drawable)
                    adView.iconView = icon

                    // Each asset view is registered on the NativeAdView before setNativeAd, so the
                    // SDK tracks those views for clicks and impressions.
                    adView.setNativeAd(ad)

                    // Replaces whatever the container held, and sets the shared flag so later
                    // calls skip loading.
                    view.removeAllViews()
                    view.addView(adView)
                    AdsManager.isBannerLoaded = true

                }
                .withAdListener(object : AdListener() {
                    // A failure is only logged; isBannerLoaded stays false, so a later call tries
                    // again.
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        // Log the failure
                        LogUtil.log(adError.toString())
                    }
                })

                .withNativeAdOptions(
                    NativeAdOptions.Builder() // Methods in the NativeAdOptions.Builder class can be
                        // used here to specify individual options settings.
                        .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                        .build()
                )
                .build()

            adLoader.loadAd(AdRequest.Builder().build())

        }
    }
}
