// Test control of the Google Mobile Ads stand-in (com.google.android.gms.ads.*): the real SDK is not
// served by any registry at a version with this API, so this stand-in answers ad requests locally.
// A test sets the switches below to make loads answer "no fill" and reads the counters afterwards.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public final class StubAdControl {
  /** Loads of that kind answer onAdFailedToLoad(LoadAdError code 3, "No fill") when true. */
  public static boolean rewardedNoFill;
  public static boolean interstitialNoFill;
  public static boolean nativeNoFill;
  public static boolean appOpenNoFill;
  /** A shown rewarded ad is dismissed without granting its reward when true. */
  public static boolean rewardedClosedEarly;

  /** Load requests of any kind, counted when requested. */
  public static int loadCount;
  /** Ads shown (onAdShowedFullScreenContent delivered, or a native ad put in its view). */
  public static int rewardedShown;
  public static int interstitialShown;
  public static int appOpenShown;
  public static int nativeShown;
  /** Rewards delivered to OnUserEarnedRewardListener. */
  public static int rewardsGranted;

  public static final int ERROR_CODE_NO_FILL = 3;

  private StubAdControl() {}

  /** Back to the defaults: every load fills, rewards are granted, counters at zero. */
  public static void reset() {
    rewardedNoFill = false;
    interstitialNoFill = false;
    nativeNoFill = false;
    appOpenNoFill = false;
    rewardedClosedEarly = false;
    loadCount = 0;
    rewardedShown = 0;
    interstitialShown = 0;
    appOpenShown = 0;
    nativeShown = 0;
    rewardsGranted = 0;
  }

  /** Every answer of the stand-in arrives later on the main looper, as an SDK's would. */
  public static void post(Runnable step) {
    new Handler(Looper.getMainLooper()).post(step);
  }

  /**
   * Counts a load and answers it on the main looper: "no fill" when the switch was set at the call,
   * else the loaded ad.
   */
  public static void answerLoad(boolean noFill, Consumer<LoadAdError> onFailed, Runnable onLoaded) {
    loadCount++;
    post(() -> {
      if (noFill) {
        // Every failed load here is code 3, no fill, while the SDK can also fail a load with other
        // codes, such as an internal, invalid-request or network error.
        onFailed.accept(noFill());
      } else {
        onLoaded.run();
      }
    });
  }

  public static LoadAdError noFill() {
    return new LoadAdError(ERROR_CODE_NO_FILL, "No fill", "com.google.android.gms.ads");
  }
}
