// Stand-in for com.google.android.gms.ads.FullScreenContentCallback (Google Mobile Ads SDK): not
// served by any registry at a version with this API. Events of a shown rewarded, interstitial or
// app-open ad, delivered on the main looper.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
  public FullScreenContentCallback() {}

  public void onAdShowedFullScreenContent() {}

  public void onAdImpression() {}

  public void onAdDismissedFullScreenContent() {}

  public void onAdFailedToShowFullScreenContent(AdError error) {}
}
