package com.elsavio.wirefox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.elsavio.wirefox.R;

// Derived from `R.layout.splittunnel_option_dialog`.
@SuppressWarnings("unchecked")
public final class SplittunnelOptionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton cancel;

  /**
   * Both options sit in one RadioGroup, so checking one unchecks the other.
   */
  @NonNull
  public final RadioButton excludeApps;

  @NonNull
  public final RadioButton includeApps;

  private SplittunnelOptionDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton cancel, @NonNull RadioButton excludeApps,
      @NonNull RadioButton includeApps) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.excludeApps = excludeApps;
    this.includeApps = includeApps;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SplittunnelOptionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplittunnelOptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.splittunnel_option_dialog, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplittunnelOptionDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.excludeApps;
      RadioButton excludeApps = ViewBindings.findChildViewById(rootView, id);
      if (excludeApps == null) {
        break missingId;
      }

      id = R.id.includeApps;
      RadioButton includeApps = ViewBindings.findChildViewById(rootView, id);
      if (includeApps == null) {
        break missingId;
      }

      return new SplittunnelOptionDialogBinding((LinearLayoutCompat) rootView, cancel,
          excludeApps, includeApps);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
