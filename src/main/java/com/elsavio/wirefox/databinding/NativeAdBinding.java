/*
 * Binds the native_ad layout, whose root is a NativeAdView from Google Mobile Ads, to typed
 * references for the ad_caption and ad_title text views, the ad_image view and the callToAction
 * button. Both inflate overloads lead to bind. bind resolves the four children in the order
 * caption, image, title, callToAction and builds the holder only when none is missing.
 */
package com.elsavio.wirefox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.elsavio.wirefox.R;

public final class NativeAdBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView adCaption;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final TextView adTitle;

  @NonNull
  public final MaterialButton callToAction;

  private NativeAdBinding(@NonNull NativeAdView rootView, @NonNull TextView adCaption,
                          @NonNull ImageView adImage, @NonNull TextView adTitle,
                          @NonNull MaterialButton callToAction) {
    this.rootView = rootView;
    this.adCaption = adCaption;
    this.adImage = adImage;
    this.adTitle = adTitle;
    this.callToAction = callToAction;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    // Returns the NativeAdView itself, typed as such, so callers get its methods without a cast.
    return rootView;
  }

  @NonNull
  public static NativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false: parent supplies only layout params, and adding is left to the branch
    // below, which throws NullPointerException if asked to attach to a null parent.
    View root = inflater.inflate(R.layout.native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.ad_caption;
      TextView adCaption = ViewBindings.findChildViewById(rootView, id);
      if (adCaption == null) {
        break missingId;
      }

      id = R.id.ad_image;
      ImageView adImage = ViewBindings.findChildViewById(rootView, id);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.ad_title;
      TextView adTitle = ViewBindings.findChildViewById(rootView, id);
      if (adTitle == null) {
        break missingId;
      }

      id = R.id.callToAction;
      MaterialButton callToAction = ViewBindings.findChildViewById(rootView, id);
      if (callToAction == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root cast throws ClassCastException
      // unless the root is a NativeAdView.
      return new NativeAdBinding((NativeAdView) rootView, adCaption, adImage, adTitle, callToAction);
    }
    // If ad_image alone is absent, ad_caption has been found and id is R.id.ad_image, so that
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
