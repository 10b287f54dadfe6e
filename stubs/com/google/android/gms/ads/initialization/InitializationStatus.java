// Stand-in for com.google.android.gms.ads.initialization.InitializationStatus (Google Mobile Ads
// SDK): not served by any registry at a version with this API. Carries whether the SDK is ready.
package com.google.android.gms.ads.initialization;

/**
 * Carries only a ready flag, unlike the SDK, whose status maps each mediation adapter to its own
 * state.
 */
public final class InitializationStatus {
  private final boolean ready;

  public InitializationStatus(boolean ready) {
    this.ready = ready;
  }

  public boolean isReady() {
    return ready;
  }

  @Override
  public String toString() {
    return "InitializationStatus{ready=" + ready + "}";
  }
}
