// Stand-in for com.google.android.gms.ads.rewarded.RewardedAd (Google Mobile Ads SDK): not served by
// any registry at a version with this API. load() answers on the main looper with an ad, or with
// "no fill" when StubAdControl.rewardedNoFill is set; show() posts showed, impression, the reward
// (skipped when StubAdControl.rewardedClosedEarly is set) and dismissed.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.StubAdControl;
import com.google.android.gms.ads.StubFullScreenAd;

public final class RewardedAd extends StubFullScreenAd {
  /**
   * Every ad grants the same fixed reward, type "Reward", amount 1, unlike the SDK, where the
   * reward comes from the ad unit's settings.
   */
  private final RewardItem rewardItem = new RewardItem("Reward", 1);

  private RewardedAd(String adUnitId) {
    super(adUnitId);
  }

  public static void load(Context context, String adUnitId, AdRequest request,
      RewardedAdLoadCallback callback) {
    StubAdControl.answerLoad(StubAdControl.rewardedNoFill, callback::onAdFailedToLoad,
        () -> callback.onAdLoaded(new RewardedAd(adUnitId)));
  }

  public RewardItem getRewardItem() {
    return rewardItem;
  }

  public void show(Activity activity, OnUserEarnedRewardListener listener) {
    boolean closedEarly = StubAdControl.rewardedClosedEarly;
    present(activity, () -> StubAdControl.rewardedShown++, closedEarly || listener == null ? null
        : () -> {
          StubAdControl.rewardsGranted++;
          listener.onUserEarnedReward(rewardItem);
        });
  }
}
