/*
 * Binds the activity_split_tunneling layout to seven required children: a RecyclerView, three
 * ImageViews, a ProgressBar, an EditText and a FrameLayout. Both inflate overloads funnel into
 * bind. bind searches for each child by id under the root in a fixed order and builds the binding
 * only when none is null. The first missing child stops the search, and its resource name goes
 * into the thrown NullPointerException. The instance keeps nothing but these final references and
 * the root.
 */
package com.elsavio.wirefox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsavio.wirefox.R;

// Derived from `R.layout.activity_split_tunneling`.
@SuppressWarnings("unchecked")
public final class ActivitySplitTunnelingBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the passed view to LinearLayoutCompat to fill it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView appRecycler;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView options;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final EditText queryBox;

  @NonNull
  public final ImageView search;

  @NonNull
  public final FrameLayout searchView;

  /**
   * Private constructor: callers must go through bind, so all eight arguments arrive already
   * checked for null.
   */
  private ActivitySplitTunnelingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView appRecycler, @NonNull ImageView backBtn, @NonNull ImageView options,
      @NonNull ProgressBar progress, @NonNull EditText queryBox, @NonNull ImageView search,
      @NonNull FrameLayout searchView) {
    this.rootView = rootView;
    this.appRecycler = appRecycler;
    this.backBtn = backBtn;
    this.options = options;
    this.progress = progress;
    this.queryBox = queryBox;
    this.search = search;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplitTunnelingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplitTunnelingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, is returned and passed to bind;
    // parent still supplies layout params, and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_split_tunneling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplitTunnelingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.appRecycler;
      // Each lookup overwrites id first, so after a break it names exactly the view that was
      // missing.
      RecyclerView appRecycler = ViewBindings.findChildViewById(rootView, id);
      if (appRecycler == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.options;
      ImageView options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.queryBox;
      EditText queryBox = ViewBindings.findChildViewById(rootView, id);
      if (queryBox == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchView;
      FrameLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // Three arguments are ImageViews, so their order must match the constructor's backBtn,
      // options, search order or the fields would silently swap.
      return new ActivitySplitTunnelingBinding((LinearLayoutCompat) rootView, appRecycler, backBtn,
              options, progress, queryBox, search, searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
