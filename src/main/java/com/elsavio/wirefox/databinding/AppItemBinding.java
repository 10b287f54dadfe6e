/*
 * Binds the app_item layout, a CardView holding an app icon ImageView, a name TextView and a
 * Switch. The inflate overloads create the view and call bind. bind needs all three children under
 * the card and otherwise throws a NullPointerException with the missing id's name.
 */
package com.elsavio.wirefox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsavio.wirefox.R;

// Derived from `R.layout.app_item`.
@SuppressWarnings("unchecked")
public final class AppItemBinding implements ViewBinding {
  /**
   * Card root; unlike the activity bindings in this package its type is CardView, matching the
   * cast in bind.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView appIco;

  @NonNull
  public final TextView appName;

  @NonNull
  public final Switch selectz;

  private AppItemBinding(@NonNull CardView rootView, @NonNull ImageView appIco,
      @NonNull TextView appName, @NonNull Switch selectz) {
    this.rootView = rootView;
    this.appIco = appIco;
    this.appName = appName;
    this.selectz = selectz;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The card is inflated unattached so it is what bind receives; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.app_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.appIco;
      ImageView appIco = ViewBindings.findChildViewById(rootView, id);
      if (appIco == null) {
        break missingId;
      }

      id = R.id.appName;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.selectz;
      Switch selectz = ViewBindings.findChildViewById(rootView, id);
      if (selectz == null) {
        break missingId;
      }

      // Casting to CardView means bind only accepts the card root itself, not a child or wrapper
      // of it.
      return new AppItemBinding((CardView) rootView, appIco, appName, selectz);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
