/*
 * Binds the menu_dialog layout, a LinearLayoutCompat root, to thirteen typed child references:
 * eight LinearLayoutCompat containers (ProfileView, about, faq, feedback, joinTG, loginView,
 * rateus, splitTunneling), the SynthButton views login and logout, the CircleImageView
 * profileImage and the TextView fields loginEmail and typUser. inflate always passes its inflated
 * root to bind. bind looks each child up by id in the order its fields are declared and throws at
 * the first one absent, so an instance exists only when all thirteen are present.
 */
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

import club.cred.synth.views.SynthButton;

import com.elsavio.wirefox.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MenuDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Field and id keep the leading capital of R.id.ProfileView, unlike the other members.
   */
  @NonNull
  public final LinearLayoutCompat ProfileView;

  @NonNull
  public final LinearLayoutCompat about;

  @NonNull
  public final LinearLayoutCompat faq;

  @NonNull
  public final LinearLayoutCompat feedback;

  @NonNull
  public final LinearLayoutCompat joinTG;

  /**
   * login and logout are separate views, each with its own id and lookup; both must exist for bind
   * to succeed.
   */
  @NonNull
  public final SynthButton login;

  @NonNull
  public final TextView loginEmail;

  @NonNull
  public final LinearLayoutCompat loginView;

  @NonNull
  public final SynthButton logout;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final LinearLayoutCompat rateus;

  @NonNull
  public final LinearLayoutCompat splitTunneling;

  @NonNull
  public final TextView typUser;

  /**
   * Takes all thirteen children positionally; several share the LinearLayoutCompat type, so
   * swapping two arguments of that type would compile and bind the wrong views.
   */
  private MenuDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat ProfileView, @NonNull LinearLayoutCompat about,
      @NonNull LinearLayoutCompat faq, @NonNull LinearLayoutCompat feedback,
      @NonNull LinearLayoutCompat joinTG, @NonNull SynthButton login, @NonNull TextView loginEmail,
      @NonNull LinearLayoutCompat loginView, @NonNull SynthButton logout,
      @NonNull CircleImageView profileImage, @NonNull LinearLayoutCompat rateus,
      @NonNull LinearLayoutCompat splitTunneling, @NonNull TextView typUser) {
    this.rootView = rootView;
    this.ProfileView = ProfileView;
    this.about = about;
    this.faq = faq;
    this.feedback = feedback;
    this.joinTG = joinTG;
    this.login = login;
    this.loginEmail = loginEmail;
    this.loginView = loginView;
    this.logout = logout;
    this.profileImage = profileImage;
    this.rateus = rateus;
    this.splitTunneling = splitTunneling;
    this.typUser = typUser;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, lends layout params only; the view joins it only through addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.menu_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Lookups run in field order, so with only rateus absent, ten views are found first and the
      // block breaks with id set to R.id.rateus.
      id = R.id.ProfileView;
      LinearLayoutCompat ProfileView = ViewBindings.findChildViewById(rootView, id);
      if (ProfileView == null) {
        break missingId;
      }

      id = R.id.about;
      LinearLayoutCompat about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.faq;
      LinearLayoutCompat faq = ViewBindings.findChildViewById(rootView, id);
      if (faq == null) {
        break missingId;
      }

      id = R.id.feedback;
      LinearLayoutCompat feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.joinTG;
      LinearLayoutCompat joinTG = ViewBindings.findChildViewById(rootView, id);
      if (joinTG == null) {
        break missingId;
      }

      id = R.id.login;
      SynthButton login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.loginEmail;
      TextView loginEmail = ViewBindings.findChildViewById(rootView, id);
      if (loginEmail == null) {
        break missingId;
      }

      id = R.id.loginView;
      LinearLayoutCompat loginView = ViewBindings.findChildViewById(rootView, id);
      if (loginView == null) {
        break missingId;
      }

      id = R.id.logout;
      SynthButton logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      // The id is profile_image while the field is profileImage; the lookup uses the id spelling.
      id = R.id.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.rateus;
      LinearLayoutCompat rateus = ViewBindings.findChildViewById(rootView, id);
      if (rateus == null) {
        break missingId;
      }

      id = R.id.splitTunneling;
      LinearLayoutCompat splitTunneling = ViewBindings.findChildViewById(rootView, id);
      if (splitTunneling == null) {
        break missingId;
      }

      id = R.id.typUser;
      TextView typUser = ViewBindings.findChildViewById(rootView, id);
      if (typUser == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the root cast throws ClassCastException
      // if the root is not a LinearLayoutCompat.
      return new MenuDialogBinding((LinearLayoutCompat) rootView, ProfileView, about, faq, feedback,
          joinTG, login, loginEmail, loginView, logout, profileImage, rateus, splitTunneling,
          typUser);
    }
    // Only the first missing id is reported; views later in the order are never searched, so
    // several absent ones surface one per failed bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
