// Stand-in for com.google.android.gms.ads.rewarded.RewardItem (Google Mobile Ads SDK): not served by
// any registry at a version with this API. The reward a RewardedAd grants (type and amount).
package com.google.android.gms.ads.rewarded;

public final class RewardItem {
  private final String type;
  private final int amount;

  public RewardItem(String type, int amount) {
    this.type = type;
    this.amount = amount;
  }

  public String getType() {
    return type;
  }

  public int getAmount() {
    return amount;
  }
}
