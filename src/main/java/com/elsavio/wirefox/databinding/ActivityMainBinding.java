package com.elsavio.wirefox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsavio.wirefox.R;

// Derived from `R.layout.activity_main`.
@SuppressWarnings("unchecked")
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayoutCompat adContainer;

  @NonNull
  public final CoordinatorLayout bg;

  @NonNull
  public final NewBottombarBinding bottomSheet;

  @NonNull
  public final TextView connectedServer;

  @NonNull
  public final TextView connectionStatus;

  @NonNull
  public final ConnectSwitchBinding switchLayout;

  @NonNull
  public final TextView tagLineConnect;

  @NonNull
  public final TopBarBinding topBar;

  private ActivityMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayoutCompat adContainer, @NonNull CoordinatorLayout bg,
      @NonNull NewBottombarBinding bottomSheet, @NonNull TextView connectedServer,
      @NonNull TextView connectionStatus, @NonNull ConnectSwitchBinding switchLayout,
      @NonNull TextView tagLineConnect, @NonNull TopBarBinding topBar) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.bg = bg;
    this.bottomSheet = bottomSheet;
    this.connectedServer = connectedServer;
    this.connectionStatus = connectionStatus;
    this.switchLayout = switchLayout;
    this.tagLineConnect = tagLineConnect;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.adContainer;
      LinearLayoutCompat adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // bg is the root itself, so bg and getRoot() are the same CoordinatorLayout.
      CoordinatorLayout bg = (CoordinatorLayout) rootView;

      id = R.id.bottomSheet;
      View bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }
      // Included new_bottombar: its root (the sheet) carries this include's id.
      NewBottombarBinding binding_bottomSheet = NewBottombarBinding.bind(bottomSheet);

      id = R.id.connectedServer;
      TextView connectedServer = ViewBindings.findChildViewById(rootView, id);
      if (connectedServer == null) {
        break missingId;
      }

      id = R.id.connectionStatus;
      TextView connectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (connectionStatus == null) {
        break missingId;
      }

      id = R.id.switchLayout;
      View switchLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchLayout == null) {
        break missingId;
      }
      ConnectSwitchBinding binding_switchLayout = ConnectSwitchBinding.bind(switchLayout);

      id = R.id.tagLineConnect;
      TextView tagLineConnect = ViewBindings.findChildViewById(rootView, id);
      if (tagLineConnect == null) {
        break missingId;
      }

      id = R.id.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      TopBarBinding binding_topBar = TopBarBinding.bind(topBar);

      return new ActivityMainBinding((CoordinatorLayout) rootView, adContainer, bg,
          binding_bottomSheet, connectedServer, connectionStatus, binding_switchLayout,
          tagLineConnect, binding_topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
