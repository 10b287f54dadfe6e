/*
 * Holds typed references to the views of the feedback_dailog layout: a CardView root with a
 * description text field, a submit button and a typeIssue spinner. Both inflate overloads end in
 * bind, which can also take a view inflated elsewhere. bind looks up the three children in a fixed
 * order and builds the holder only when all are found, so no public field is ever null.
 */
package com.elsavio.wirefox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.cred.synth.views.SynthButton;

import com.elsavio.wirefox.R;

public final class FeedbackDailogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final EditText description;

  @NonNull
  public final SynthButton submit;

  @NonNull
  public final Spinner typeIssue;

  private FeedbackDailogBinding(@NonNull CardView rootView, @NonNull EditText description,
                                @NonNull SynthButton submit, @NonNull Spinner typeIssue) {
    this.rootView = rootView;
    this.description = description;
    this.submit = submit;
    this.typeIssue = typeIssue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackDailogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackDailogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater only borrows parent for layout params;
    // attaching, when asked, happens by hand below.
    View root = inflater.inflate(R.layout.feedback_dailog, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackDailogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.description;
      EditText description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.submit;
      SynthButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.typeIssue;
      Spinner typeIssue = ViewBindings.findChildViewById(rootView, id);
      if (typeIssue == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast throws ClassCastException if the
      // root given to bind is not a CardView.
      return new FeedbackDailogBinding((CardView) rootView, description, submit, typeIssue);
    }
    // Reached only through a break, with id naming the first lookup that failed: if description is
    // found but submit is not, id is R.id.submit and typeIssue is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
