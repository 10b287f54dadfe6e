// Stand-in for com.google.android.gms.ads.rewarded.RewardedAdLoadCallback (Google Mobile Ads SDK):
// not served by any registry at a version with this API. LazyRewardAd overrides both methods.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

public abstract class RewardedAdLoadCallback {
  public RewardedAdLoadCallback() {}

  public void onAdLoaded(RewardedAd ad) {}

  public void onAdFailedToLoad(LoadAdError error) {}
}
