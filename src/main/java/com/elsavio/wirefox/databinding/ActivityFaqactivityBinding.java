package com.elsavio.wirefox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.elsavio.wirefox.R;

// Derived from `R.layout.activity_faqactivity`.
@SuppressWarnings("unchecked")
public final class ActivityFaqactivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton backBtn;

  @NonNull
  public final ProgressBar faqProgressbar;

  @NonNull
  public final WebView faqWebview;

  private ActivityFaqactivityBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton backBtn, @NonNull ProgressBar faqProgressbar,
      @NonNull WebView faqWebview) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.faqProgressbar = faqProgressbar;
    this.faqWebview = faqWebview;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaqactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaqactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_faqactivity, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaqactivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.backBtn;
      MaterialButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.faqProgressbar;
      ProgressBar faqProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (faqProgressbar == null) {
        break missingId;
      }

      id = R.id.faqWebview;
      WebView faqWebview = ViewBindings.findChildViewById(rootView, id);
      if (faqWebview == null) {
        break missingId;
      }

      return new ActivityFaqactivityBinding((LinearLayoutCompat) rootView, backBtn,
          faqProgressbar, faqWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
