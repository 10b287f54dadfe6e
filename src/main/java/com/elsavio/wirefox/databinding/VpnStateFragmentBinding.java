/*
 * Wraps the VPN state screen, a LinearLayout holding a state label, a profile label and name, a
 * progress bar, an action button, and an error panel with its message, retry and show-log buttons.
 * inflate builds the tree and passes its root to bind. bind resolves all nine children by ID in a
 * fixed order and throws if any is missing, so every public field is non-null once construction
 * succeeds.
 */
package com.elsavio.wirefox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsavio.wirefox.R;

public final class VpnStateFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button action;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Button retry;

  @NonNull
  public final Button showLog;

  @NonNull
  public final LinearLayout vpnError;

  @NonNull
  public final TextView vpnErrorText;

  @NonNull
  public final TextView vpnProfileLabel;

  @NonNull
  public final TextView vpnProfileName;

  @NonNull
  public final TextView vpnState;

  /**
   * Reached only from bind after all nine lookups found a view; it stores the references without
   * further checks.
   */
  private VpnStateFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button action,
      @NonNull ProgressBar progress, @NonNull Button retry, @NonNull Button showLog,
      @NonNull LinearLayout vpnError, @NonNull TextView vpnErrorText,
      @NonNull TextView vpnProfileLabel, @NonNull TextView vpnProfileName,
      @NonNull TextView vpnState) {
    this.rootView = rootView;
    this.action = action;
    this.progress = progress;
    this.retry = retry;
    this.showLog = showLog;
    this.vpnError = vpnError;
    this.vpnErrorText = vpnErrorText;
    this.vpnProfileLabel = vpnProfileLabel;
    this.vpnProfileName = vpnProfileName;
    this.vpnState = vpnState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VpnStateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VpnStateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching applies the parent's layout parameters yet returns the
    // inflated root, which bind expects. When attachToParent is true, parent must not be null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.vpn_state_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VpnStateFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Because id is overwritten just before each lookup, a break leaves it holding the first
    // missing ID in lookup order; for example, if show_log is absent, action, progress and retry
    // have passed and the message names show_log.
    missingId: {
      id = R.id.action;
      Button action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.retry;
      Button retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.show_log;
      Button showLog = ViewBindings.findChildViewById(rootView, id);
      if (showLog == null) {
        break missingId;
      }

      id = R.id.vpn_error;
      LinearLayout vpnError = ViewBindings.findChildViewById(rootView, id);
      if (vpnError == null) {
        break missingId;
      }

      id = R.id.vpn_error_text;
      TextView vpnErrorText = ViewBindings.findChildViewById(rootView, id);
      if (vpnErrorText == null) {
        break missingId;
      }

      id = R.id.vpn_profile_label;
      TextView vpnProfileLabel = ViewBindings.findChildViewById(rootView, id);
      if (vpnProfileLabel == null) {
        break missingId;
      }

      id = R.id.vpn_profile_name;
      TextView vpnProfileName = ViewBindings.findChildViewById(rootView, id);
      if (vpnProfileName == null) {
        break missingId;
      }

      id = R.id.vpn_state;
      TextView vpnState = ViewBindings.findChildViewById(rootView, id);
      if (vpnState == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new VpnStateFragmentBinding((LinearLayout) rootView, action, progress, retry, showLog,
          vpnError, vpnErrorText, vpnProfileLabel, vpnProfileName, vpnState);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the exception
    // message identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
