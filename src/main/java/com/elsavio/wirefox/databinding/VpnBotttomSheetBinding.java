/*
 * Wraps the bottom-sheet layout, whose root is a CardView, and holds direct references to its
 * country label, server selector, expand button, pager, tab strip and nested stats section. The
 * inflate overloads build the view tree and pass it to bind. bind looks each child up once by ID
 * and fails fast if any is absent, so callers can use the public fields without null checks.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.elsavio.wirefox.R;

public final class VpnBotttomSheetBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView CountryName;

  @NonNull
  public final CardView bg;

  @NonNull
  public final LinearLayoutCompat bgSelectServer;

  @NonNull
  public final ImageView expndBtn;

  @NonNull
  public final TextView fastserver;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final StatsBinding stats;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Only bind calls this, after every lookup has succeeded; bg and rootView refer to the same
   * CardView.
   */
  private VpnBotttomSheetBinding(@NonNull CardView rootView, @NonNull TextView CountryName,
      @NonNull CardView bg, @NonNull LinearLayoutCompat bgSelectServer, @NonNull ImageView expndBtn,
      @NonNull TextView fastserver, @NonNull ViewPager pager, @NonNull StatsBinding stats,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.CountryName = CountryName;
    this.bg = bg;
    this.bgSelectServer = bgSelectServer;
    this.expndBtn = expndBtn;
    this.fastserver = fastserver;
    this.pager = pager;
    this.stats = stats;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VpnBotttomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VpnBotttomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the parent supply layout parameters, yet returns the
    // inflated root itself rather than the parent, which bind needs; addView then attaches it.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.vpn_botttom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VpnBotttomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this labeled block
    // leaves id naming the first missing view, which is then turned into a resource name for the
    // exception.
    missingId: {
      id = R.id.CountryName;
      TextView CountryName = ViewBindings.findChildViewById(rootView, id);
      if (CountryName == null) {
        break missingId;
      }

      // bg is the root itself, not a child, so this cast throws ClassCastException if the layout
      // root is not a CardView.
      CardView bg = (CardView) rootView;

      id = R.id.bgSelectServer;
      LinearLayoutCompat bgSelectServer = ViewBindings.findChildViewById(rootView, id);
      if (bgSelectServer == null) {
        break missingId;
      }

      id = R.id.expndBtn;
      ImageView expndBtn = ViewBindings.findChildViewById(rootView, id);
      if (expndBtn == null) {
        break missingId;
      }

      id = R.id.fastserver;
      TextView fastserver = ViewBindings.findChildViewById(rootView, id);
      if (fastserver == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.stats;
      View stats = ViewBindings.findChildViewById(rootView, id);
      if (stats == null) {
        break missingId;
      }
      // The stats child is an included layout, so a binding of its own is built from that subtree
      // rather than storing it as a plain View.
      StatsBinding binding_stats = StatsBinding.bind(stats);

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new VpnBotttomSheetBinding((CardView) rootView, CountryName, bg, bgSelectServer,
          expndBtn, fastserver, pager, binding_stats, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
