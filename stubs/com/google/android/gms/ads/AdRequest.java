// Stand-in for com.google.android.gms.ads.AdRequest (Google Mobile Ads SDK): not served by any
// registry at a version with this API. The app only builds empty requests: AdRequest.Builder().build().
package com.google.android.gms.ads;

public final class AdRequest {
  private AdRequest() {}

  public static final class Builder {
    public Builder() {}

    public AdRequest build() {
      return new AdRequest();
    }
  }
}
