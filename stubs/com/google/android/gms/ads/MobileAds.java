// Stand-in for com.google.android.gms.ads.MobileAds (Google Mobile Ads SDK): not served by any
// registry at a version with this API. Only initialize(Context, listener), which App calls.
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
  private static boolean initialized;

  private MobileAds() {}

  /** Marks the SDK ready and answers the listener on the main looper. */
  public static void initialize(Context context, OnInitializationCompleteListener listener) {
    // The context is ignored and no adapters are started; unlike the SDK, the listener always
    // hears a ready status one main-looper turn later.
    StubAdControl.post(() -> {
      initialized = true;
      if (listener != null) {
        listener.onInitializationComplete(new InitializationStatus(initialized));
      }
    });
  }
}
