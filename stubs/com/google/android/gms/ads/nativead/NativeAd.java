// Stand-in for com.google.android.gms.ads.nativead.NativeAd (Google Mobile Ads SDK): not served by
// any registry at a version with this API. The assets LazyRewardAd puts into its banner (headline,
// body, call to action, icon); AdLoader makes a placeholder one.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.StubAdControl;

public final class NativeAd {
  private final String headline;
  private final String body;
  private final String callToAction;
  private final Image icon;
  private final AdListener adListener;
  private boolean shown;

  /** adListener (may be null) hears onAdImpression when the ad is first put in a NativeAdView. */
  public NativeAd(String headline, String body, String callToAction, Image icon,
      AdListener adListener) {
    this.headline = headline;
    this.body = body;
    this.callToAction = callToAction;
    this.icon = icon;
    this.adListener = adListener;
  }

  public String getHeadline() {
    return headline;
  }

  public String getBody() {
    return body;
  }

  public String getCallToAction() {
    return callToAction;
  }

  public Image getIcon() {
    return icon;
  }

  /** Called by NativeAdView.setNativeAd: counts the ad as shown once and reports its impression. */
  void markShown() {
    if (shown) return;
    shown = true;
    StubAdControl.nativeShown++;
    if (adListener != null) StubAdControl.post(adListener::onAdImpression);
  }

  public static final class Image {
    private final Drawable drawable;

    public Image(Drawable drawable) {
      this.drawable = drawable;
    }

    public Drawable getDrawable() {
      return drawable;
    }
  }

  public interface OnNativeAdLoadedListener {
    void onNativeAdLoaded(NativeAd ad);
  }
}
