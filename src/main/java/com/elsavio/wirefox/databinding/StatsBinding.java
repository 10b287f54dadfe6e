package com.elsavio.wirefox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.elsavio.wirefox.R;

/**
 * Binds R.layout.stats (included by vpn_botttom_sheet), which exposes no child views. Only the
 * root is kept.
 */
public final class StatsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private StatsBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static StatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatsBinding bind(@NonNull View rootView) {
    // No child lookup runs here, so this check is what rejects a null view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new StatsBinding((LinearLayoutCompat) rootView);
  }
}
