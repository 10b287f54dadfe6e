// Stand-in for com.google.android.gms.ads.AdListener (Google Mobile Ads SDK): not served by any
// registry at a version with this API. LazyRewardAd subclasses it for the native banner's loader.
package com.google.android.gms.ads;

/**
 * The SDK's AdListener also has onAdClicked, onAdOpened and onAdClosed, which this stub lacks.
 */
public abstract class AdListener {
  public AdListener() {}

  public void onAdLoaded() {}

  public void onAdFailedToLoad(LoadAdError error) {}

  public void onAdImpression() {}
}
