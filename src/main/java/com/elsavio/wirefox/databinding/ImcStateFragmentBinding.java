/*
 * Binds the imc_state_fragment layout, a LinearLayout root, to typed references for the action and
 * imc_state text views and the imc_state_button container. inflate always funnels its inflated
 * root into bind. bind resolves the three children in declared order and throws at the first one
 * missing, so a constructed instance never has a null field.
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

public final class ImcStateFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView action;

  @NonNull
  public final TextView imcState;

  @NonNull
  public final LinearLayout imcStateButton;

  private ImcStateFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView action,
                                  @NonNull TextView imcState, @NonNull LinearLayout imcStateButton) {
    this.rootView = rootView;
    this.action = action;
    this.imcState = imcState;
    this.imcStateButton = imcStateButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImcStateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout params from, and the
    // root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImcStateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.imc_state_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImcStateFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.action;
      TextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.imc_state;
      TextView imcState = ViewBindings.findChildViewById(rootView, id);
      if (imcState == null) {
        break missingId;
      }

      id = R.id.imc_state_button;
      LinearLayout imcStateButton = ViewBindings.findChildViewById(rootView, id);
      if (imcStateButton == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a view that is not a
      // LinearLayout.
      return new ImcStateFragmentBinding((LinearLayout) rootView, action, imcState, imcStateButton);
    }
    // getResourceName turns the failed id into its full resource name for the message; an id
    // unknown to the resources would make it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
