/*
 * Binds the controls layout, whose only required child is selectServer. bind finds that child as a
 * plain View and passes it to ServerViewItemBinding.bind, so the stored field is the resulting
 * binding rather than the view.
 */
package com.elsavio.wirefox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsavio.wirefox.R;

// Derived from `R.layout.controls`.
@SuppressWarnings("unchecked")
public final class ControlsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Holds the result of ServerViewItemBinding.bind for the selectServer view, not the view itself.
   */
  @NonNull
  public final ServerViewItemBinding selectServer;

  private ControlsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ServerViewItemBinding selectServer) {
    this.rootView = rootView;
    this.selectServer = selectServer;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root is returned for bind; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.selectServer;
      // Looked up as a plain View because it is then handed to ServerViewItemBinding.bind instead
      // of being stored directly.
      View selectServer = ViewBindings.findChildViewById(rootView, id);
      if (selectServer == null) {
        break missingId;
      }
      ServerViewItemBinding binding_selectServer = ServerViewItemBinding.bind(selectServer);

      return new ControlsBinding((LinearLayoutCompat) rootView, binding_selectServer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
