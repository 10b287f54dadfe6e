/*
 * Wraps the dialog layout, a LinearLayoutCompat root holding a title, a content text, a progress
 * bar, a profile section and two SynthButton controls. bind resolves those six children by ID and
 * throws on the first one missing, so a binding that is built exposes only non-null views. inflate
 * creates the tree and routes it through bind.
 */
package com.elsavio.wirefox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.cred.synth.views.SynthButton;

import com.elsavio.wirefox.R;

public final class WirefoxdialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat ProfileView;

  @NonNull
  public final TextView content;

  @NonNull
  public final SynthButton negativeBtn;

  @NonNull
  public final SynthButton postiveBtn;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView title;

  /**
   * Called only from bind once every view has been found.
   */
  private WirefoxdialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat ProfileView, @NonNull TextView content,
      @NonNull SynthButton negativeBtn, @NonNull SynthButton postiveBtn,
      @NonNull ProgressBar progressBar, @NonNull TextView title) {
    this.rootView = rootView;
    this.ProfileView = ProfileView;
    this.content = content;
    this.negativeBtn = negativeBtn;
    this.postiveBtn = postiveBtn;
    this.progressBar = progressBar;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static WirefoxdialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WirefoxdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the root, not the parent, is returned to bind. With attachToParent
    // true the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.wirefoxdialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WirefoxdialogBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block with id still set to that view's ID, skipping the
    // remaining lookups.
    missingId: {
      id = R.id.ProfileView;
      LinearLayoutCompat ProfileView = ViewBindings.findChildViewById(rootView, id);
      if (ProfileView == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.negativeBtn;
      SynthButton negativeBtn = ViewBindings.findChildViewById(rootView, id);
      if (negativeBtn == null) {
        break missingId;
      }

      id = R.id.postiveBtn;
      SynthButton postiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (postiveBtn == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayoutCompat.
      return new WirefoxdialogBinding((LinearLayoutCompat) rootView, ProfileView, content,
          negativeBtn, postiveBtn, progressBar, title);
    }
    // Turns the numeric ID into its resource name so the exception names the missing view; for
    // example, if only title was not found, the message ends with the title entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
