package com.elsavio.wirefox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsavio.wirefox.R;

// Derived from `R.layout.state_server_item`.
@SuppressWarnings("unchecked")
public final class StateServerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The clickable row of the state.
   */
  @NonNull
  public final LinearLayoutCompat stateBG;

  @NonNull
  public final TextView stateName;

  private StateServerItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat stateBG, @NonNull TextView stateName) {
    this.rootView = rootView;
    this.stateBG = stateBG;
    this.stateName = stateName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static StateServerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StateServerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent (a RecyclerView for the adapter) only supplies layout params here.
    View root = inflater.inflate(R.layout.state_server_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StateServerItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.stateBG;
      LinearLayoutCompat stateBG = ViewBindings.findChildViewById(rootView, id);
      if (stateBG == null) {
        break missingId;
      }

      id = R.id.state_name;
      TextView stateName = ViewBindings.findChildViewById(rootView, id);
      if (stateName == null) {
        break missingId;
      }

      return new StateServerItemBinding((LinearLayoutCompat) rootView, stateBG, stateName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
