/*
 * Binds the frag_serverlist layout, a SwipeRefreshLayout holding an empty_view container and the
 * serverRecycler list, to typed fields. The inflate overloads inflate the layout and hand the root
 * to bind. bind finds the two children by id, stopping at the first one absent, and otherwise
 * builds the holder.
 */
package com.elsavio.wirefox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsavio.wirefox.R;

public final class FragServerlistBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayoutCompat emptyView;

  @NonNull
  public final RecyclerView serverRecycler;

  /**
   * Same object as rootView: bind takes it from the root by a cast, not by an id lookup.
   */
  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  private FragServerlistBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayoutCompat emptyView, @NonNull RecyclerView serverRecycler,
      @NonNull SwipeRefreshLayout swiperefresh) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.serverRecycler = serverRecycler;
    this.swiperefresh = swiperefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragServerlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragServerlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent non-null the inflater still reads layout params from it, but the view is added
    // to parent only through the branch below.
    View root = inflater.inflate(R.layout.frag_serverlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragServerlistBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.empty_view;
      LinearLayoutCompat emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.serverRecycler;
      RecyclerView serverRecycler = ViewBindings.findChildViewById(rootView, id);
      if (serverRecycler == null) {
        break missingId;
      }

      // No findChildViewById here; casting the root is enough because the refresh layout is the
      // root itself, and the cast throws ClassCastException for any other root type.
      SwipeRefreshLayout swiperefresh = (SwipeRefreshLayout) rootView;

      return new FragServerlistBinding((SwipeRefreshLayout) rootView, emptyView, serverRecycler,
          swiperefresh);
    }
    // id is R.id.empty_view or R.id.serverRecycler here, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
