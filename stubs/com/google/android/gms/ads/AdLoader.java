// Stand-in for com.google.android.gms.ads.AdLoader (Google Mobile Ads SDK): not served by any
// registry at a version with this API. Loads one native ad: answers on the main looper with a
// placeholder NativeAd ("Test ad"), or with "no fill" when StubAdControl.nativeNoFill is set.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public final class AdLoader {
  private final String adUnitId;
  private final NativeAd.OnNativeAdLoadedListener nativeListener;
  private final AdListener adListener;

  private AdLoader(Builder builder) {
    this.adUnitId = builder.adUnitId;
    this.nativeListener = builder.nativeListener;
    this.adListener = builder.adListener;
  }

  /**
   * The AdRequest is ignored and nothing is fetched, unlike the SDK's loadAd.
   */
  public void loadAd(AdRequest request) {
    StubAdControl.answerLoad(StubAdControl.nativeNoFill, error -> {
      if (adListener != null) adListener.onAdFailedToLoad(error);
    }, () -> {
      NativeAd ad = new NativeAd("Test ad", "Placeholder native ad for " + adUnitId, "Open",
          new NativeAd.Image(new ColorDrawable(0xFF3F51B5)), adListener);
      if (nativeListener != null) nativeListener.onNativeAdLoaded(ad);
      if (adListener != null) adListener.onAdLoaded();
    });
  }

  public static final class Builder {
    private final String adUnitId;
    private NativeAd.OnNativeAdLoadedListener nativeListener;
    private AdListener adListener;

    /**
     * The context is neither checked nor kept, while the SDK's builder rejects null and uses it.
     */
    public Builder(Context context, String adUnitId) {
      this.adUnitId = adUnitId;
    }

    public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
      this.nativeListener = listener;
      return this;
    }

    public Builder withAdListener(AdListener listener) {
      this.adListener = listener;
      return this;
    }

    /** Accepted and not kept: this stand-in draws no AdChoices overlay to place. */
    public Builder withNativeAdOptions(NativeAdOptions options) {
      return this;
    }

    public AdLoader build() {
      return new AdLoader(this);
    }
  }
}
