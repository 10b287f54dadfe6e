/*
 * Holds the four TextViews of one profile list row, under a LinearLayout root. Both inflate
 * overloads route into bind. bind checks the certificate, gateway, name and username ids in that
 * order, and returns a binding only if all four are present. Calling bind again on the same row
 * view repeats every lookup and yields a new instance over the same views.
 */
package com.elsavio.wirefox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsavio.wirefox.R;

public final class ProfileListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView profileItemCertificate;

  @NonNull
  public final TextView profileItemGateway;

  @NonNull
  public final TextView profileItemName;

  @NonNull
  public final TextView profileItemUsername;

  private ProfileListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView profileItemCertificate, @NonNull TextView profileItemGateway,
      @NonNull TextView profileItemName, @NonNull TextView profileItemUsername) {
    this.rootView = rootView;
    this.profileItemCertificate = profileItemCertificate;
    this.profileItemGateway = profileItemGateway;
    this.profileItemName = profileItemName;
    this.profileItemUsername = profileItemUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attach, so no layout params come
   * from a container.
   */
  @NonNull
  public static ProfileListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here so that bind receives the row itself, not the parent. Attaching, when
    // asked for, happens by hand just below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.profile_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileListItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one aborts binding.
    int id;
    // Lookups run in the listed order. If both name and username were missing, the exception names
    // profile_item_name, the one checked first.
    missingId: {
      id = R.id.profile_item_certificate;
      TextView profileItemCertificate = ViewBindings.findChildViewById(rootView, id);
      if (profileItemCertificate == null) {
        break missingId;
      }

      id = R.id.profile_item_gateway;
      TextView profileItemGateway = ViewBindings.findChildViewById(rootView, id);
      if (profileItemGateway == null) {
        break missingId;
      }

      id = R.id.profile_item_name;
      TextView profileItemName = ViewBindings.findChildViewById(rootView, id);
      if (profileItemName == null) {
        break missingId;
      }

      id = R.id.profile_item_username;
      TextView profileItemUsername = ViewBindings.findChildViewById(rootView, id);
      if (profileItemUsername == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the root view is not a LinearLayout, but only
      // after all four lookups succeeded.
      return new ProfileListItemBinding((LinearLayout) rootView, profileItemCertificate,
          profileItemGateway, profileItemName, profileItemUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
