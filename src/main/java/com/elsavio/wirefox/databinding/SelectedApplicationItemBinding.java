/*
 * Binds one selectable application row, whose root is a CheckableLinearLayout from the strongSwan
 * widget package, holding an icon ImageView and a name TextView. inflate passes the new root to
 * bind. bind looks up both children by id and either returns an instance or throws a
 * NullPointerException naming the first one missing.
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

import com.elsavio.wirefox.R;

import org.strongswan.android.ui.widget.CheckableLinearLayout;

public final class SelectedApplicationItemBinding implements ViewBinding {
  /**
   * Typed as CheckableLinearLayout, so callers reach its own methods through getRoot() without
   * casting. bind's cast fails with a ClassCastException if the layout root is of another type.
   */
  @NonNull
  private final CheckableLinearLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appName;

  private SelectedApplicationItemBinding(@NonNull CheckableLinearLayout rootView,
      @NonNull ImageView appIcon, @NonNull TextView appName) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appName = appName;
  }

  @Override
  @NonNull
  public CheckableLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedApplicationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectedApplicationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the row root, not the parent; attaching by hand needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.selected_application_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedApplicationItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one aborts binding.
    int id;
    missingId: {
      id = R.id.app_icon;
      // app_icon is checked before app_name, so its id is the one named when both are absent.
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      return new SelectedApplicationItemBinding((CheckableLinearLayout) rootView, appIcon, appName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
