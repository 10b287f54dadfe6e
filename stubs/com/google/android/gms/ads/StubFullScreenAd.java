// Shared part of the Google Mobile Ads stand-in's full-screen ads (RewardedAd, InterstitialAd,
// AppOpenAd; the real SDK is not served by any registry at a version with this API): holds the ad
// unit and the FullScreenContentCallback, and "shows" the ad once by posting its events in order.
package com.google.android.gms.ads;

import android.app.Activity;

public abstract class StubFullScreenAd {
  public static final int ERROR_CODE_ALREADY_SHOWN = 1;
  public static final int ERROR_CODE_NO_ACTIVITY = 2;

  private final String adUnitId;
  private FullScreenContentCallback fullScreenContentCallback;
  private boolean shown;

  protected StubFullScreenAd(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public String getAdUnitId() {
    return adUnitId;
  }

  public FullScreenContentCallback getFullScreenContentCallback() {
    return fullScreenContentCallback;
  }

  public void setFullScreenContentCallback(FullScreenContentCallback callback) {
    this.fullScreenContentCallback = callback;
  }

  /**
   * Posts, in order: showed (after onShown), impression, rewardStep if any, dismissed. Each event
   * goes to the callback set at the time it is delivered, so a callback set right after show()
   * still hears it. An ad shows once; a second show, or none without an activity, fails to show.
   */
  protected final void present(Activity activity, Runnable onShown, Runnable rewardStep) {
    if (shown || activity == null) {
      AdError error = shown
          ? new AdError(ERROR_CODE_ALREADY_SHOWN, "The ad has already been shown", "com.google.android.gms.ads")
          : new AdError(ERROR_CODE_NO_ACTIVITY, "No activity to show the ad in", "com.google.android.gms.ads");
      StubAdControl.post(() -> {
        FullScreenContentCallback cb = fullScreenContentCallback;
        if (cb != null) cb.onAdFailedToShowFullScreenContent(error);
      });
      return;
    }
    shown = true;
    StubAdControl.post(() -> {
      onShown.run();
      FullScreenContentCallback cb = fullScreenContentCallback;
      if (cb != null) cb.onAdShowedFullScreenContent();
    });
    StubAdControl.post(() -> {
      FullScreenContentCallback cb = fullScreenContentCallback;
      if (cb != null) cb.onAdImpression();
    });
    if (rewardStep != null) StubAdControl.post(rewardStep);
    // Dismissal is posted right behind the other events, so the ad closes with no user action,
    // unlike the SDK, where it closes only when the user dismisses it.
    StubAdControl.post(() -> {
      FullScreenContentCallback cb = fullScreenContentCallback;
      if (cb != null) cb.onAdDismissedFullScreenContent();
    });
  }
}
