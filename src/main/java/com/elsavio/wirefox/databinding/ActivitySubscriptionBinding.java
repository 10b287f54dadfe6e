/*
 * Binds the activity_subscription layout to eleven required children: four LinearLayoutCompat
 * rows, three MaterialButtons, three TextViews and a back ImageView. The inflate overloads build
 * the tree and call bind, which looks up every child by id under the root, one after another. It
 * returns a binding only when all eleven exist. If one is missing, bind stops there and throws a
 * NullPointerException naming that id. The resulting instance holds only final view references and
 * its root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.elsavio.wirefox.R;

// Derived from `R.layout.activity_subscription`.
@SuppressWarnings("unchecked")
public final class ActivitySubscriptionBinding implements ViewBinding {
  /**
   * Top-level LinearLayoutCompat of the layout, exposed via getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LinearLayoutCompat bgBenifits;

  @NonNull
  public final MaterialButton earnTokens;

  @NonNull
  public final MaterialButton mangSubBtn;

  @NonNull
  public final TextView passCoins;

  @NonNull
  public final LinearLayoutCompat policy;

  @NonNull
  public final MaterialButton purchaseBtn;

  @NonNull
  public final LinearLayoutCompat restoreSub;

  @NonNull
  public final LinearLayoutCompat splitTunneling;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView6;

  /**
   * Private; the only caller is bind, after every one of the eleven lookups succeeded.
   */
  private ActivitySubscriptionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView backBtn, @NonNull LinearLayoutCompat bgBenifits,
      @NonNull MaterialButton earnTokens, @NonNull MaterialButton mangSubBtn,
      @NonNull TextView passCoins, @NonNull LinearLayoutCompat policy,
      @NonNull MaterialButton purchaseBtn, @NonNull LinearLayoutCompat restoreSub,
      @NonNull LinearLayoutCompat splitTunneling, @NonNull TextView textView,
      @NonNull TextView textView6) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bgBenifits = bgBenifits;
    this.earnTokens = earnTokens;
    this.mangSubBtn = mangSubBtn;
    this.passCoins = passCoins;
    this.policy = policy;
    this.purchaseBtn = purchaseBtn;
    this.restoreSub = restoreSub;
    this.splitTunneling = splitTunneling;
    this.textView = textView;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, then binds.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the new root even when parent is
    // given; the manual addView that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      // The id entry is bg_benifits while the field is bgBenifits; only the id takes part in the
      // lookup.
      id = R.id.bg_benifits;
      LinearLayoutCompat bgBenifits = ViewBindings.findChildViewById(rootView, id);
      if (bgBenifits == null) {
        break missingId;
      }

      id = R.id.earnTokens;
      MaterialButton earnTokens = ViewBindings.findChildViewById(rootView, id);
      if (earnTokens == null) {
        break missingId;
      }

      id = R.id.mangSubBtn;
      MaterialButton mangSubBtn = ViewBindings.findChildViewById(rootView, id);
      if (mangSubBtn == null) {
        break missingId;
      }

      id = R.id.passCoins;
      TextView passCoins = ViewBindings.findChildViewById(rootView, id);
      if (passCoins == null) {
        break missingId;
      }

      id = R.id.policy;
      LinearLayoutCompat policy = ViewBindings.findChildViewById(rootView, id);
      if (policy == null) {
        break missingId;
      }

      id = R.id.purchaseBtn;
      MaterialButton purchaseBtn = ViewBindings.findChildViewById(rootView, id);
      if (purchaseBtn == null) {
        break missingId;
      }

      id = R.id.restoreSub;
      LinearLayoutCompat restoreSub = ViewBindings.findChildViewById(rootView, id);
      if (restoreSub == null) {
        break missingId;
      }

      id = R.id.splitTunneling;
      LinearLayoutCompat splitTunneling = ViewBindings.findChildViewById(rootView, id);
      if (splitTunneling == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Checked last, so a missing textView6 is reported only if the ten views before it were all
      // found.
      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // Several arguments share a type (three MaterialButtons, three TextViews, four
      // LinearLayoutCompat rows), so swapping two would compile but bind the wrong views; the
      // order must follow the constructor.
      return new ActivitySubscriptionBinding((LinearLayoutCompat) rootView, backBtn, bgBenifits,
          earnTokens, mangSubBtn, passCoins, policy, purchaseBtn, restoreSub, splitTunneling,
          textView, textView6);
    }
    // For example, if policy is missing, id holds that id here and the message ends in
    // ':id/policy'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
