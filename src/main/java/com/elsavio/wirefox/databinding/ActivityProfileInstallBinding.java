/*
 * Gives typed access to the five required child views of the activity_profile_install layout: two
 * SwitchMaterial toggles, the LinearLayoutCompat backgrounds around them and a continue button.
 * Both inflate methods end in bind. bind looks up each child under the given root and builds an
 * instance only once all five are found; otherwise it throws a NullPointerException naming the
 * first missing id. An instance holds nothing besides these final view references.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.elsavio.wirefox.R;

// Derived from `R.layout.activity_profile_install`.
@SuppressWarnings("unchecked")
public final class ActivityProfileInstallBinding implements ViewBinding {
  /**
   * Top-level view of the layout, reachable only through getRoot while the children are public
   * fields.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat batteryBg;

  @NonNull
  public final SwitchMaterial batterySwicth;

  @NonNull
  public final MaterialButton continueBtn;

  @NonNull
  public final LinearLayoutCompat vpnBg;

  @NonNull
  public final SwitchMaterial vpnSwicth;

  /**
   * Private, so every instance comes from bind after each view was checked for null.
   */
  private ActivityProfileInstallBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat batteryBg, @NonNull SwitchMaterial batterySwicth,
      @NonNull MaterialButton continueBtn, @NonNull LinearLayoutCompat vpnBg,
      @NonNull SwitchMaterial vpnSwicth) {
    this.rootView = rootView;
    this.batteryBg = batteryBg;
    this.batterySwicth = batterySwicth;
    this.continueBtn = continueBtn;
    this.vpnBg = vpnBg;
    this.vpnSwicth = vpnSwicth;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileInstallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params from parent
    // yet returns the root itself; addView then attaches it by hand, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_profile_install, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileInstallBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.battery_bg;
      // The lookups run in a fixed order, so if several views are missing only the first one here
      // is reported.
      LinearLayoutCompat batteryBg = ViewBindings.findChildViewById(rootView, id);
      if (batteryBg == null) {
        break missingId;
      }

      id = R.id.batterySwicth;
      SwitchMaterial batterySwicth = ViewBindings.findChildViewById(rootView, id);
      if (batterySwicth == null) {
        break missingId;
      }

      id = R.id.continueBtn;
      MaterialButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.vpn_bg;
      LinearLayoutCompat vpnBg = ViewBindings.findChildViewById(rootView, id);
      if (vpnBg == null) {
        break missingId;
      }

      id = R.id.vpnSwicth;
      SwitchMaterial vpnSwicth = ViewBindings.findChildViewById(rootView, id);
      if (vpnSwicth == null) {
        break missingId;
      }

      return new ActivityProfileInstallBinding((LinearLayoutCompat) rootView, batteryBg,
          batterySwicth, continueBtn, vpnBg, vpnSwicth);
    }
    // getResourceName gives the 'package:type/entry' form, so a missing batterySwicth yields a
    // message ending in ':id/batterySwicth'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
