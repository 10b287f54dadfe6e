/*
 * Binds the activity_splash_screen layout, whose one required child is a ShapeableImageView logo
 * under a LinearLayoutCompat root. inflate builds the tree and hands it to bind, which either
 * returns a binding holding root and logo or throws a NullPointerException naming the logo id.
 */
package com.elsavio.wirefox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.elsavio.wirefox.R;

// Derived from `R.layout.activity_splash_screen`.
@SuppressWarnings("unchecked")
public final class ActivitySplashScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ShapeableImageView logo;

  private ActivitySplashScreenBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShapeableImageView logo) {
    this.rootView = rootView;
    this.logo = logo;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so this call returns it, not parent; with attachToParent
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.logo;
      ShapeableImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // With only one lookup, reaching here means the logo exists; the cast still requires a
      // LinearLayoutCompat root.
      return new ActivitySplashScreenBinding((LinearLayoutCompat) rootView, logo);
    }
    // Only reached after the logo lookup broke out, so id still holds the logo id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
