/*
 * Binds the profile list fragment layout: a FrameLayout root holding a ListView and a TextView,
 * each looked up by id. Both inflate overloads hand the new root to bind. bind returns an instance
 * only when both children exist, and otherwise throws a NullPointerException naming the missing
 * id.
 */
package com.elsavio.wirefox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsavio.wirefox.R;

public final class ProfileListFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView profileList;

  /**
   * bind requires this TextView (id profile_list_empty) alongside the list, so a layout lacking it
   * cannot be bound at all.
   */
  @NonNull
  public final TextView profileListEmpty;

  private ProfileListFragmentBinding(@NonNull FrameLayout rootView, @NonNull ListView profileList,
      @NonNull TextView profileListEmpty) {
    this.rootView = rootView;
    this.profileList = profileList;
    this.profileListEmpty = profileListEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attachToParent is true, so bind receives the new FrameLayout;
    // the following addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.profile_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileListFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one aborts binding.
    int id;
    missingId: {
      id = R.id.profile_list;
      ListView profileList = ViewBindings.findChildViewById(rootView, id);
      if (profileList == null) {
        break missingId;
      }

      id = R.id.profile_list_empty;
      TextView profileListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (profileListEmpty == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if bind is given the root of a layout whose top
      // view is not a FrameLayout.
      return new ProfileListFragmentBinding((FrameLayout) rootView, profileList, profileListEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
