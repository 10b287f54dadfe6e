// Stand-in for com.google.android.gms.ads.appopen.AppOpenAd (Google Mobile Ads SDK): not served by
// any registry at a version with this API. load() answers on the main looper with an ad, or with
// "no fill" when StubAdControl.appOpenNoFill is set; show() posts showed, impression and dismissed.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.StubAdControl;
import com.google.android.gms.ads.StubFullScreenAd;

public final class AppOpenAd extends StubFullScreenAd {
  private AppOpenAd(String adUnitId) {
    super(adUnitId);
  }

  public static void load(Context context, String adUnitId, AdRequest request,
      AppOpenAdLoadCallback callback) {
    // Context and request are ignored and any ad unit id loads, while the SDK sends them to its
    // servers to fetch an ad.
    StubAdControl.answerLoad(StubAdControl.appOpenNoFill, callback::onAdFailedToLoad,
        () -> callback.onAdLoaded(new AppOpenAd(adUnitId)));
  }

  public void show(Activity activity) {
    present(activity, () -> StubAdControl.appOpenShown++, null);
  }

  /** Answer of load(); AdOpenManager overrides both methods. */
  public abstract static class AppOpenAdLoadCallback {
    public AppOpenAdLoadCallback() {}

    public void onAdLoaded(AppOpenAd ad) {}

    public void onAdFailedToLoad(LoadAdError error) {}
  }
}
