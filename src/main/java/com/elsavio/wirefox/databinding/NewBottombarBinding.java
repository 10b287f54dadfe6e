/*
 * Connects the views of the new_bottombar layout to typed fields so callers can reach them without
 * repeated lookups. The inflate overloads build the view tree from that layout, optionally add it
 * to a parent, and then pass it to bind. bind finds each required child by id and creates the
 * instance. The root must be a CardView, and it is held both as the root and as bg. When a
 * required child is missing, bind throws a NullPointerException that names the id.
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

import com.google.android.material.button.MaterialButton;
import com.elsavio.wirefox.R;

public final class NewBottombarBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView CountryName;

  @NonNull
  public final CardView bg;

  @NonNull
  public final LinearLayoutCompat bg2;

  @NonNull
  public final LinearLayoutCompat bgSelectServer;

  @NonNull
  public final ImageView expndBtn;

  @NonNull
  public final MaterialButton mangSubBtn;

  @NonNull
  public final LinearLayoutCompat policy;

  @NonNull
  public final MaterialButton purchaseBtn;

  @NonNull
  public final LinearLayoutCompat restoreSub;

  /**
   * Private, so bind is the only place that creates instances, and every field it receives has
   * already been found.
   */
  private NewBottombarBinding(@NonNull CardView rootView, @NonNull TextView CountryName,
      @NonNull CardView bg, @NonNull LinearLayoutCompat bg2,
      @NonNull LinearLayoutCompat bgSelectServer, @NonNull ImageView expndBtn,
      @NonNull MaterialButton mangSubBtn, @NonNull LinearLayoutCompat policy,
      @NonNull MaterialButton purchaseBtn, @NonNull LinearLayoutCompat restoreSub) {
    this.rootView = rootView;
    this.CountryName = CountryName;
    this.bg = bg;
    this.bg2 = bg2;
    this.bgSelectServer = bgSelectServer;
    this.expndBtn = expndBtn;
    this.mangSubBtn = mangSubBtn;
    this.policy = policy;
    this.purchaseBtn = purchaseBtn;
    this.restoreSub = restoreSub;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a parent and is not attached to
   * anything.
   */
  @NonNull
  public static NewBottombarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewBottombarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. Passing attachToParent through would hand the parent to bind in place of the
    // layout root.
    View root = inflater.inflate(R.layout.new_bottombar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewBottombarBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Any break jumps past the return to the exception code below, with id still holding the id
    // that failed.
    missingId: {
      id = R.id.CountryName;
      TextView CountryName = ViewBindings.findChildViewById(rootView, id);
      if (CountryName == null) {
        break missingId;
      }

      // No lookup is done for bg because it is the root itself. A root that is not a CardView
      // fails this cast with a ClassCastException, before any later child is checked.
      CardView bg = (CardView) rootView;

      id = R.id.bg2;
      LinearLayoutCompat bg2 = ViewBindings.findChildViewById(rootView, id);
      if (bg2 == null) {
        break missingId;
      }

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

      id = R.id.mangSubBtn;
      MaterialButton mangSubBtn = ViewBindings.findChildViewById(rootView, id);
      if (mangSubBtn == null) {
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

      return new NewBottombarBinding((CardView) rootView, CountryName, bg, bg2, bgSelectServer,
          expndBtn, mangSubBtn, policy, purchaseBtn, restoreSub);
    }
    // getResourceName returns the full name, such as com.elsavio.wirefox:id/policy, so the message
    // shows which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
