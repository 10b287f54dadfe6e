/*
 * Gives typed access to the views of the profile import screen, whose root is a ScrollView. Both
 * inflate overloads build the view tree and pass its root to bind, and callers holding an existing
 * root can call bind directly. bind looks up sixteen child views by id, in a fixed order. It
 * returns an instance holding all of them, or throws as soon as one is absent. Two of the
 * children, the remote certificate and the user certificate selection entries, are kept as
 * TwoLineButtonBinding objects rather than as raw views, so their inner views are reached through
 * those nested bindings.
 */
package com.elsavio.wirefox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.elsavio.wirefox.R;

import org.strongswan.android.ui.widget.TextInputLayoutHelper;

public final class ProfileImportViewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout basicDataGroup;

  @NonNull
  public final TextView existsWarning;

  @NonNull
  public final TextView gateway;

  @NonNull
  public final Button importUserCertificate;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputLayoutHelper passwordWrap;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  /**
   * This is a nested binding built by TwoLineButtonBinding.bind over the view with id
   * remote_certificate, not that view itself; selectUserCertificate is built the same way.
   */
  @NonNull
  public final TwoLineButtonBinding remoteCertificate;

  @NonNull
  public final LinearLayout remoteCertificateGroup;

  @NonNull
  public final TwoLineButtonBinding selectUserCertificate;

  @NonNull
  public final LinearLayout userCertificateGroup;

  @NonNull
  public final TextInputEditText username;

  @NonNull
  public final LinearLayout usernamePasswordGroup;

  @NonNull
  public final TextInputLayoutHelper usernameWrap;

  @NonNull
  public final TextView vpnType;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument is non-null and of the field's type.
   */
  private ProfileImportViewBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout basicDataGroup, @NonNull TextView existsWarning,
      @NonNull TextView gateway, @NonNull Button importUserCertificate, @NonNull TextView name,
      @NonNull TextInputEditText password, @NonNull TextInputLayoutHelper passwordWrap,
      @NonNull ContentLoadingProgressBar progressBar,
      @NonNull TwoLineButtonBinding remoteCertificate,
      @NonNull LinearLayout remoteCertificateGroup,
      @NonNull TwoLineButtonBinding selectUserCertificate,
      @NonNull LinearLayout userCertificateGroup, @NonNull TextInputEditText username,
      @NonNull LinearLayout usernamePasswordGroup, @NonNull TextInputLayoutHelper usernameWrap,
      @NonNull TextView vpnType) {
    this.rootView = rootView;
    this.basicDataGroup = basicDataGroup;
    this.existsWarning = existsWarning;
    this.gateway = gateway;
    this.importUserCertificate = importUserCertificate;
    this.name = name;
    this.password = password;
    this.passwordWrap = passwordWrap;
    this.progressBar = progressBar;
    this.remoteCertificate = remoteCertificate;
    this.remoteCertificateGroup = remoteCertificateGroup;
    this.selectUserCertificate = selectUserCertificate;
    this.userCertificateGroup = userCertificateGroup;
    this.username = username;
    this.usernamePasswordGroup = usernamePasswordGroup;
    this.usernameWrap = usernameWrap;
    this.vpnType = vpnType;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and no attach, so the root gets no
   * layout params from a container.
   */
  @NonNull
  public static ProfileImportViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileImportViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true. The parent only supplies layout params here,
    // and the manual addView below attaches the root. This keeps the new root, rather than the
    // parent that LayoutInflater returns after attaching, as the value that reaches bind.
    View root = inflater.inflate(R.layout.profile_import_view, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup result is assigned to a variable of the field's type. A view with the right id but
   * a different class therefore fails with a ClassCastException, not through the missing-id path.
   */
  @NonNull
  public static ProfileImportViewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one aborts binding.
    int id;
    // id is declared outside the labeled block so that after any break it still holds the id whose
    // lookup failed. The label and the String declared after the block may share a name because
    // Java keeps labels in their own namespace.
    missingId: {
      id = R.id.basic_data_group;
      LinearLayout basicDataGroup = ViewBindings.findChildViewById(rootView, id);
      if (basicDataGroup == null) {
        break missingId;
      }

      id = R.id.exists_warning;
      TextView existsWarning = ViewBindings.findChildViewById(rootView, id);
      if (existsWarning == null) {
        break missingId;
      }

      id = R.id.gateway;
      TextView gateway = ViewBindings.findChildViewById(rootView, id);
      if (gateway == null) {
        break missingId;
      }

      id = R.id.import_user_certificate;
      Button importUserCertificate = ViewBindings.findChildViewById(rootView, id);
      if (importUserCertificate == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_wrap;
      TextInputLayoutHelper passwordWrap = ViewBindings.findChildViewById(rootView, id);
      if (passwordWrap == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.remote_certificate;
      View remoteCertificate = ViewBindings.findChildViewById(rootView, id);
      if (remoteCertificate == null) {
        break missingId;
      }
      // The view is wrapped right after its null check; anything thrown inside
      // TwoLineButtonBinding.bind propagates from here rather than as a missing-id error.
      TwoLineButtonBinding binding_remoteCertificate = TwoLineButtonBinding.bind(remoteCertificate);

      id = R.id.remote_certificate_group;
      LinearLayout remoteCertificateGroup = ViewBindings.findChildViewById(rootView, id);
      if (remoteCertificateGroup == null) {
        break missingId;
      }

      id = R.id.select_user_certificate;
      View selectUserCertificate = ViewBindings.findChildViewById(rootView, id);
      if (selectUserCertificate == null) {
        break missingId;
      }
      TwoLineButtonBinding binding_selectUserCertificate = TwoLineButtonBinding.bind(selectUserCertificate);

      id = R.id.user_certificate_group;
      LinearLayout userCertificateGroup = ViewBindings.findChildViewById(rootView, id);
      if (userCertificateGroup == null) {
        break missingId;
      }

      id = R.id.username;
      TextInputEditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.username_password_group;
      LinearLayout usernamePasswordGroup = ViewBindings.findChildViewById(rootView, id);
      if (usernamePasswordGroup == null) {
        break missingId;
      }

      id = R.id.username_wrap;
      TextInputLayoutHelper usernameWrap = ViewBindings.findChildViewById(rootView, id);
      if (usernameWrap == null) {
        break missingId;
      }

      id = R.id.vpn_type;
      TextView vpnType = ViewBindings.findChildViewById(rootView, id);
      if (vpnType == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The ScrollView cast runs last, so a root
      // of the wrong type is reported only after every child was found.
      return new ProfileImportViewBinding((ScrollView) rootView, basicDataGroup, existsWarning,
          gateway, importUserCertificate, name, password, passwordWrap, progressBar,
          binding_remoteCertificate, remoteCertificateGroup, binding_selectUserCertificate,
          userCertificateGroup, username, usernamePasswordGroup, usernameWrap, vpnType);
    }
    // Reached only through a break. The numeric id becomes its full resource name, such as
    // "com.elsavio.wirefox:id/gateway", which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception names only the first missing id in lookup order. If basic_data_group and
    // vpn_type were both absent, the message names basic_data_group.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
