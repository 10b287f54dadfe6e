/*
 * Binds the remediation instruction layout: a LinearLayout root with a title, a description, a
 * list header and a FrameLayout list container. inflate hands the new root to bind. bind looks up
 * the four children by id and throws a NullPointerException on the first one missing, naming its
 * resource.
 */
package com.elsavio.wirefox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsavio.wirefox.R;

public final class RemediationInstructionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  /**
   * The container is only exposed as found under id list_container; nothing in this class adds
   * views to it.
   */
  @NonNull
  public final FrameLayout listContainer;

  @NonNull
  public final TextView listHeader;

  @NonNull
  public final TextView title;

  private RemediationInstructionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description, @NonNull FrameLayout listContainer,
      @NonNull TextView listHeader, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.listContainer = listContainer;
    this.listHeader = listHeader;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemediationInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemediationInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the new LinearLayout rather than the parent; attaching
    // afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.remediation_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemediationInstructionBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one aborts binding.
    int id;
    missingId: {
      // description is checked first, so its id is the one named when several children are absent.
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.list_container;
      FrameLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.list_header;
      TextView listHeader = ViewBindings.findChildViewById(rootView, id);
      if (listHeader == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the root is not a LinearLayout.
      return new RemediationInstructionBinding((LinearLayout) rootView, description, listContainer,
          listHeader, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
