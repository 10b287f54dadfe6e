/*
 * Binds the connnect_button layout, a LinearLayoutCompat root with a FrameLayout connectFrame and
 * a CircleProgressView cpv. Both inflate forms end in bind, which requires both children and
 * throws a NullPointerException with the missing id's name if either is absent.
 */
package com.elsavio.wirefox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsavio.wirefox.R;
import com.elsavio.wirefox.views.CircleProgressView;

// Derived from `R.layout.connnect_button`.
@SuppressWarnings("unchecked")
public final class ConnnectButtonBinding implements ViewBinding {
  /**
   * Root view handed out by getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout connectFrame;

  @NonNull
  public final CircleProgressView cpv;

  private ConnnectButtonBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout connectFrame, @NonNull CircleProgressView cpv) {
    this.rootView = rootView;
    this.connectFrame = connectFrame;
    this.cpv = cpv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnnectButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root keeps no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnnectButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives the root itself; attaching is done afterwards and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.connnect_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnnectButtonBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // connectFrame is checked before cpv, so if both are missing the error names connectFrame.
      id = R.id.connectFrame;
      FrameLayout connectFrame = ViewBindings.findChildViewById(rootView, id);
      if (connectFrame == null) {
        break missingId;
      }

      id = R.id.cpv;
      CircleProgressView cpv = ViewBindings.findChildViewById(rootView, id);
      if (cpv == null) {
        break missingId;
      }

      // The cast requires the passed view to be the LinearLayoutCompat root of this layout.
      return new ConnnectButtonBinding((LinearLayoutCompat) rootView, connectFrame, cpv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
