/*
 * Binds the log_list_item layout, whose root is itself a TextView, so rootView and logLine refer
 * to the same view and bind needs no id lookup.
 */
package com.elsavio.wirefox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elsavio.wirefox.R;

public final class LogListItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView logLine;

  private LogListItemBinding(@NonNull TextView rootView, @NonNull TextView logLine) {
    this.rootView = rootView;
    this.logLine = logLine;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LogListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.log_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogListItemBinding bind(@NonNull View rootView) {
    // Explicit null check because no lookup follows, and casting null would otherwise let a null
    // root through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root cast doubles as the logLine field; any root that is not a TextView throws
    // ClassCastException here.
    TextView logLine = (TextView) rootView;

    return new LogListItemBinding((TextView) rootView, logLine);
  }
}
