/*
 * Binds one server entry, a CardView holding a header and an expandable panel. bind finds seven
 * children by id: a LinearLayoutCompat under bg, an ExpansionLayout from the expansionpanel
 * library, an ImageView header indicator, three TextViews under icon, name and premium, and a
 * RecyclerView. It returns an instance only when all seven are present, and otherwise throws a
 * NullPointerException naming the first missing id. The binding keeps only final references into
 * the view tree and configures none of the views.
 */
package com.elsavio.wirefox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.florent37.expansionpanel.ExpansionLayout;
import com.elsavio.wirefox.R;

public final class ServerViewItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayoutCompat bg;

  @NonNull
  public final ExpansionLayout expansionLayout;

  @NonNull
  public final ImageView headerIndicator;

  /**
   * Despite its name, this view is a TextView, not an ImageView, so any content is set through the
   * TextView API.
   */
  @NonNull
  public final TextView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView premium;

  /**
   * Exposed exactly as found; this binding sets neither an adapter nor a layout manager on the
   * RecyclerView.
   */
  @NonNull
  public final RecyclerView recyclerViewState;

  private ServerViewItemBinding(@NonNull CardView rootView, @NonNull LinearLayoutCompat bg,
      @NonNull ExpansionLayout expansionLayout, @NonNull ImageView headerIndicator,
      @NonNull TextView icon, @NonNull TextView name, @NonNull TextView premium,
      @NonNull RecyclerView recyclerViewState) {
    this.rootView = rootView;
    this.bg = bg;
    this.expansionLayout = expansionLayout;
    this.headerIndicator = headerIndicator;
    this.icon = icon;
    this.name = name;
    this.premium = premium;
    this.recyclerViewState = recyclerViewState;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ServerViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServerViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attachToParent is true, so bind receives the CardView itself;
    // the manual addView then requires a non-null parent.
    View root = inflater.inflate(R.layout.server_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServerViewItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one aborts binding.
    int id;
    missingId: {
      // Lookups run in this fixed order, bg first and recyclerViewState last. When both bg and
      // premium are missing, only bg is named in the exception.
      id = R.id.bg;
      LinearLayoutCompat bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.expansionLayout;
      ExpansionLayout expansionLayout = ViewBindings.findChildViewById(rootView, id);
      if (expansionLayout == null) {
        break missingId;
      }

      id = R.id.headerIndicator;
      ImageView headerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (headerIndicator == null) {
        break missingId;
      }

      id = R.id.icon;
      TextView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.premium;
      TextView premium = ViewBindings.findChildViewById(rootView, id);
      if (premium == null) {
        break missingId;
      }

      id = R.id.recyclerViewState;
      RecyclerView recyclerViewState = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewState == null) {
        break missingId;
      }

      // The CardView cast runs only after all seven lookups succeed, and throws a
      // ClassCastException for a root of any other type.
      return new ServerViewItemBinding((CardView) rootView, bg, expansionLayout, headerIndicator,
          icon, name, premium, recyclerViewState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
