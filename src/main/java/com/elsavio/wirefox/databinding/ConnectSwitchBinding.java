/*
 * Binds the connect_switch layout: a FrameLayout root holding a SwitchButton and a PitView from
 * the imported libraries. bind looks up both by id under the root and returns a binding only when
 * both exist. Otherwise it throws a NullPointerException naming the missing one; the inflate
 * methods just build the tree and call bind.
 */
package com.elsavio.wirefox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.cred.synth.views.PitView;

import com.kyleduo.switchbutton.SwitchButton;
import com.elsavio.wirefox.R;

// Derived from `R.layout.connect_switch`.
@SuppressWarnings("unchecked")
public final class ConnectSwitchBinding implements ViewBinding {
  /**
   * Root of the layout, typed FrameLayout by the cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwitchButton connectBtn;

  @NonNull
  public final PitView pitView;

  private ConnectSwitchBinding(@NonNull FrameLayout rootView, @NonNull SwitchButton connectBtn,
      @NonNull PitView pitView) {
    this.rootView = rootView;
    this.connectBtn = connectBtn;
    this.pitView = pitView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the unattached root keeps bind working on the inflated view; parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.connect_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectSwitchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.connectBtn;
      SwitchButton connectBtn = ViewBindings.findChildViewById(rootView, id);
      if (connectBtn == null) {
        break missingId;
      }

      // Reached only once connectBtn was found, so a missing pitView is the one reported.
      id = R.id.pitView;
      PitView pitView = ViewBindings.findChildViewById(rootView, id);
      if (pitView == null) {
        break missingId;
      }

      // A root of any type other than FrameLayout fails this cast.
      return new ConnectSwitchBinding((FrameLayout) rootView, connectBtn, pitView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
