// Stand-in for com.google.android.gms.ads.interstitial.InterstitialAd (Google Mobile Ads SDK): not
// served by any registry at a version with this API. load() answers on the main looper with an ad,
// or with "no fill" when StubAdControl.interstitialNoFill is set; show() posts showed, impression
// and dismissed.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.StubAdControl;
import com.google.android.gms.ads.StubFullScreenAd;

public final class InterstitialAd extends StubFullScreenAd {
  private InterstitialAd(String adUnitId) {
    super(adUnitId);
  }

  public static void load(Context context, String adUnitId, AdRequest request,
      InterstitialAdLoadCallback callback) {
    StubAdControl.answerLoad(StubAdControl.interstitialNoFill, callback::onAdFailedToLoad,
        () -> callback.onAdLoaded(new InterstitialAd(adUnitId)));
  }

  public void show(Activity activity) {
    present(activity, () -> StubAdControl.interstitialShown++, null);
  }
}
