/*
 * Wraps the inflated two_line_button layout for callers that need only its root. Both inflate
 * overloads end in bind, which checks the view and casts it to LinearLayout, and getRoot returns
 * that same view.
 */
package com.elsavio.wirefox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elsavio.wirefox.R;

/**
 * Binds R.layout.two_line_button (included by the profile views), which exposes no child views.
 * Only the LinearLayout root is kept.
 */
public final class TwoLineButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private TwoLineButtonBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoLineButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoLineButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added by hand afterwards. The parent still
    // supplies layout params when given, and bind receives the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.two_line_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoLineButtonBinding bind(@NonNull View rootView) {
    // No child lookup runs here, so this check is what rejects a null view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout fails here with ClassCastException.
    return new TwoLineButtonBinding((LinearLayout) rootView);
  }
}
