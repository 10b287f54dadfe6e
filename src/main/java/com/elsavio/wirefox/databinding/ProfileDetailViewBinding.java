/*
 * Holds typed references to the views of the profile detail layout, so callers can use plain
 * fields instead of repeated id lookups. Either inflate overload inflates
 * R.layout.profile_detail_view, may add it to a parent, and then calls bind. bind looks up each
 * required id under the root and wraps the four included button layouts in TwoLineButtonBinding.
 * It then passes everything to the private constructor. If an id is absent, bind stops at the
 * first one in its lookup order and throws a NullPointerException naming it, so a returned binding
 * always has every field set.
 */
package com.elsavio.wirefox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.MultiAutoCompleteTextView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.elsavio.wirefox.R;

import org.strongswan.android.ui.widget.TextInputLayoutHelper;

/**
 * Immutable holder: every field is final and assigned once in the constructor, and the only way to
 * get an instance is bind or one of the inflate overloads that call it.
 */
public final class ProfileDetailViewBinding implements ViewBinding {
  /**
   * Typed as ScrollView rather than View because bind casts the root to ScrollView, which lets
   * getRoot return the narrower type without a cast at the call site.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout advancedSettings;

  @NonNull
  public final TextView apps;

  @NonNull
  public final Spinner appsHandling;

  @NonNull
  public final CheckBox caAuto;

  @NonNull
  public final SwitchCompat certReq;

  @NonNull
  public final TextInputEditText dnsServers;

  /**
   * Each Wrap field is found by its own id, separately from the text field it sits beside, so the
   * layout must keep both ids; dropping only the wrapper id makes bind fail even though the inner
   * field is still present.
   */
  @NonNull
  public final TextInputLayoutHelper dnsServersWrap;

  @NonNull
  public final TextInputEditText espProposal;

  @NonNull
  public final TextInputLayoutHelper espProposalWrap;

  @NonNull
  public final TextInputEditText excludedSubnets;

  @NonNull
  public final TextInputLayoutHelper excludedSubnetsWrap;

  @NonNull
  public final TextInputEditText gateway;

  @NonNull
  public final TextInputLayoutHelper gatewayWrap;

  @NonNull
  public final TextInputEditText ikeProposal;

  @NonNull
  public final TextInputLayoutHelper ikeProposalWrap;

  @NonNull
  public final TextInputEditText includedSubnets;

  @NonNull
  public final TextInputLayoutHelper includedSubnetsWrap;

  @NonNull
  public final Button installUserCertificate;

  @NonNull
  public final SwitchCompat ipv6Transport;

  /**
   * localId, name and remoteId are MultiAutoCompleteTextView, unlike the other text fields, which
   * are TextInputEditText; changing one of these widgets in the layout means changing the type
   * here, in the constructor and in bind together.
   */
  @NonNull
  public final MultiAutoCompleteTextView localId;

  @NonNull
  public final TextInputLayoutHelper localIdWrap;

  @NonNull
  public final TextInputEditText mtu;

  @NonNull
  public final TextInputLayoutHelper mtuWrap;

  @NonNull
  public final MultiAutoCompleteTextView name;

  @NonNull
  public final TextInputLayoutHelper nameWrap;

  @NonNull
  public final TextInputEditText natKeepalive;

  @NonNull
  public final TextInputLayoutHelper natKeepaliveWrap;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputLayoutHelper passwordWrap;

  @NonNull
  public final TextInputEditText port;

  @NonNull
  public final TextInputLayoutHelper portWrap;

  @NonNull
  public final TextView profileId;

  @NonNull
  public final TextView profileIdLabel;

  @NonNull
  public final TextView proposalIntro;

  @NonNull
  public final MultiAutoCompleteTextView remoteId;

  @NonNull
  public final TextInputLayoutHelper remoteIdWrap;

  @NonNull
  public final SwitchCompat rsaPss;

  /**
   * A nested binding, not a View: its own fields reach the children of the view found under
   * select_applications. The same holds for selectCertificate, selectUserCertificate and
   * tncNotice.
   */
  @NonNull
  public final TwoLineButtonBinding selectApplications;

  @NonNull
  public final TwoLineButtonBinding selectCertificate;

  @NonNull
  public final TwoLineButtonBinding selectUserCertificate;

  @NonNull
  public final CheckBox showAdvanced;

  @NonNull
  public final CheckBox splitTunnelingV4;

  @NonNull
  public final CheckBox splitTunnelingV6;

  @NonNull
  public final SwitchCompat strictRevocation;

  @NonNull
  public final TwoLineButtonBinding tncNotice;

  @NonNull
  public final SwitchCompat useCrl;

  @NonNull
  public final SwitchCompat useOcsp;

  @NonNull
  public final LinearLayout userCertificateGroup;

  @NonNull
  public final TextInputEditText username;

  @NonNull
  public final LinearLayout usernamePasswordGroup;

  @NonNull
  public final TextInputLayoutHelper usernameWrap;

  @NonNull
  public final Spinner vpnType;

  /**
   * Private so that bind is the only caller, and bind calls it only after every lookup has
   * returned non-null. Arguments are positional and many share a type, for example the
   * TextInputEditText and TextInputLayoutHelper pairs, so swapping two of them in the call would
   * still compile but would wire fields to the wrong views.
   */
  private ProfileDetailViewBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout advancedSettings, @NonNull TextView apps,
      @NonNull Spinner appsHandling, @NonNull CheckBox caAuto, @NonNull SwitchCompat certReq,
      @NonNull TextInputEditText dnsServers, @NonNull TextInputLayoutHelper dnsServersWrap,
      @NonNull TextInputEditText espProposal, @NonNull TextInputLayoutHelper espProposalWrap,
      @NonNull TextInputEditText excludedSubnets,
      @NonNull TextInputLayoutHelper excludedSubnetsWrap, @NonNull TextInputEditText gateway,
      @NonNull TextInputLayoutHelper gatewayWrap, @NonNull TextInputEditText ikeProposal,
      @NonNull TextInputLayoutHelper ikeProposalWrap, @NonNull TextInputEditText includedSubnets,
      @NonNull TextInputLayoutHelper includedSubnetsWrap, @NonNull Button installUserCertificate,
      @NonNull SwitchCompat ipv6Transport, @NonNull MultiAutoCompleteTextView localId,
      @NonNull TextInputLayoutHelper localIdWrap, @NonNull TextInputEditText mtu,
      @NonNull TextInputLayoutHelper mtuWrap, @NonNull MultiAutoCompleteTextView name,
      @NonNull TextInputLayoutHelper nameWrap, @NonNull TextInputEditText natKeepalive,
      @NonNull TextInputLayoutHelper natKeepaliveWrap, @NonNull TextInputEditText password,
      @NonNull TextInputLayoutHelper passwordWrap, @NonNull TextInputEditText port,
      @NonNull TextInputLayoutHelper portWrap, @NonNull TextView profileId,
      @NonNull TextView profileIdLabel, @NonNull TextView proposalIntro,
      @NonNull MultiAutoCompleteTextView remoteId, @NonNull TextInputLayoutHelper remoteIdWrap,
      @NonNull SwitchCompat rsaPss, @NonNull TwoLineButtonBinding selectApplications,
      @NonNull TwoLineButtonBinding selectCertificate,
      @NonNull TwoLineButtonBinding selectUserCertificate, @NonNull CheckBox showAdvanced,
      @NonNull CheckBox splitTunnelingV4, @NonNull CheckBox splitTunnelingV6,
      @NonNull SwitchCompat strictRevocation, @NonNull TwoLineButtonBinding tncNotice,
      @NonNull SwitchCompat useCrl, @NonNull SwitchCompat useOcsp,
      @NonNull LinearLayout userCertificateGroup, @NonNull TextInputEditText username,
      @NonNull LinearLayout usernamePasswordGroup, @NonNull TextInputLayoutHelper usernameWrap,
      @NonNull Spinner vpnType) {
    // Plain reference copies with no checks; the non-null guarantee comes entirely from the early
    // exits in bind.
    this.rootView = rootView;
    this.advancedSettings = advancedSettings;
    this.apps = apps;
    this.appsHandling = appsHandling;
    this.caAuto = caAuto;
    this.certReq = certReq;
    this.dnsServers = dnsServers;
    this.dnsServersWrap = dnsServersWrap;
    this.espProposal = espProposal;
    this.espProposalWrap = espProposalWrap;
    this.excludedSubnets = excludedSubnets;
    this.excludedSubnetsWrap = excludedSubnetsWrap;
    this.gateway = gateway;
    this.gatewayWrap = gatewayWrap;
    this.ikeProposal = ikeProposal;
    this.ikeProposalWrap = ikeProposalWrap;
    this.includedSubnets = includedSubnets;
    this.includedSubnetsWrap = includedSubnetsWrap;
    this.installUserCertificate = installUserCertificate;
    this.ipv6Transport = ipv6Transport;
    this.localId = localId;
    this.localIdWrap = localIdWrap;
    this.mtu = mtu;
    this.mtuWrap = mtuWrap;
    this.name = name;
    this.nameWrap = nameWrap;
    this.natKeepalive = natKeepalive;
    this.natKeepaliveWrap = natKeepaliveWrap;
    this.password = password;
    this.passwordWrap = passwordWrap;
    this.port = port;
    this.portWrap = portWrap;
    this.profileId = profileId;
    this.profileIdLabel = profileIdLabel;
    this.proposalIntro = proposalIntro;
    this.remoteId = remoteId;
    this.remoteIdWrap = remoteIdWrap;
    this.rsaPss = rsaPss;
    this.selectApplications = selectApplications;
    this.selectCertificate = selectCertificate;
    this.selectUserCertificate = selectUserCertificate;
    this.showAdvanced = showAdvanced;
    this.splitTunnelingV4 = splitTunnelingV4;
    this.splitTunnelingV6 = splitTunnelingV6;
    this.strictRevocation = strictRevocation;
    this.tncNotice = tncNotice;
    this.useCrl = useCrl;
    this.useOcsp = useOcsp;
    this.userCertificateGroup = userCertificateGroup;
    this.username = username;
    this.usernamePasswordGroup = usernamePasswordGroup;
    this.usernameWrap = usernameWrap;
    this.vpnType = vpnType;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot from View to ScrollView. It returns the same
   * root that was passed to bind, which is the view callers attach or set as content.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no ViewGroup to build layout params from, so the
    // layout_ attributes on the XML root are not applied to the returned ScrollView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the inflated root rather than the
    // parent, while a non-null parent still supplies layout params. A true attachToParent needs a
    // non-null parent, because parent.addView is called directly.
    View root = inflater.inflate(R.layout.profile_detail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the inflated root, not the parent, so the lookups stay within this layout even when it
    // has just been added to a larger hierarchy.
    return bind(root);
  }

  @NonNull
  public static ProfileDetailViewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after it can still read the last id tried
    // when a break skips the return.
    int id;
    // Every break leaves this block and falls through to the throw below; only a run in which all
    // lookups succeed reaches the return inside it.
    missingId: {
      id = R.id.advanced_settings;
      // findChildViewById returns a generic type that is checked only by the cast the compiler
      // inserts when the result is assigned. A view whose id matches but whose class is not
      // LinearLayout therefore fails here with ClassCastException, not with the missing-view
      // NullPointerException.
      LinearLayout advancedSettings = ViewBindings.findChildViewById(rootView, id);
      if (advancedSettings == null) {
        break missingId;
      }

      id = R.id.apps;
      TextView apps = ViewBindings.findChildViewById(rootView, id);
      if (apps == null) {
        break missingId;
      }

      id = R.id.apps_handling;
      Spinner appsHandling = ViewBindings.findChildViewById(rootView, id);
      if (appsHandling == null) {
        break missingId;
      }

      id = R.id.ca_auto;
      CheckBox caAuto = ViewBindings.findChildViewById(rootView, id);
      if (caAuto == null) {
        break missingId;
      }

      id = R.id.cert_req;
      SwitchCompat certReq = ViewBindings.findChildViewById(rootView, id);
      if (certReq == null) {
        break missingId;
      }

      id = R.id.dns_servers;
      TextInputEditText dnsServers = ViewBindings.findChildViewById(rootView, id);
      if (dnsServers == null) {
        break missingId;
      }

      // Looked up from the root like the inner dns_servers field, not as a child of it, so the two
      // lookups are independent of how the layout nests them.
      id = R.id.dns_servers_wrap;
      TextInputLayoutHelper dnsServersWrap = ViewBindings.findChildViewById(rootView, id);
      if (dnsServersWrap == null) {
        break missingId;
      }

      id = R.id.esp_proposal;
      TextInputEditText espProposal = ViewBindings.findChildViewById(rootView, id);
      if (espProposal == null) {
        break missingId;
      }

      id = R.id.esp_proposal_wrap;
      TextInputLayoutHelper espProposalWrap = ViewBindings.findChildViewById(rootView, id);
      if (espProposalWrap == null) {
        break missingId;
      }

      id = R.id.excluded_subnets;
      TextInputEditText excludedSubnets = ViewBindings.findChildViewById(rootView, id);
      if (excludedSubnets == null) {
        break missingId;
      }

      id = R.id.excluded_subnets_wrap;
      TextInputLayoutHelper excludedSubnetsWrap = ViewBindings.findChildViewById(rootView, id);
      if (excludedSubnetsWrap == null) {
        break missingId;
      }

      id = R.id.gateway;
      TextInputEditText gateway = ViewBindings.findChildViewById(rootView, id);
      if (gateway == null) {
        break missingId;
      }

      id = R.id.gateway_wrap;
      TextInputLayoutHelper gatewayWrap = ViewBindings.findChildViewById(rootView, id);
      if (gatewayWrap == null) {
        break missingId;
      }

      id = R.id.ike_proposal;
      TextInputEditText ikeProposal = ViewBindings.findChildViewById(rootView, id);
      if (ikeProposal == null) {
        break missingId;
      }

      id = R.id.ike_proposal_wrap;
      TextInputLayoutHelper ikeProposalWrap = ViewBindings.findChildViewById(rootView, id);
      if (ikeProposalWrap == null) {
        break missingId;
      }

      id = R.id.included_subnets;
      TextInputEditText includedSubnets = ViewBindings.findChildViewById(rootView, id);
      if (includedSubnets == null) {
        break missingId;
      }

      id = R.id.included_subnets_wrap;
      TextInputLayoutHelper includedSubnetsWrap = ViewBindings.findChildViewById(rootView, id);
      if (includedSubnetsWrap == null) {
        break missingId;
      }

      // Typed as Button, so a layout that swaps this for another widget that is not a Button
      // subclass fails at this assignment.
      id = R.id.install_user_certificate;
      Button installUserCertificate = ViewBindings.findChildViewById(rootView, id);
      if (installUserCertificate == null) {
        break missingId;
      }

      id = R.id.ipv6_transport;
      SwitchCompat ipv6Transport = ViewBindings.findChildViewById(rootView, id);
      if (ipv6Transport == null) {
        break missingId;
      }

      id = R.id.local_id;
      MultiAutoCompleteTextView localId = ViewBindings.findChildViewById(rootView, id);
      if (localId == null) {
        break missingId;
      }

      id = R.id.local_id_wrap;
      TextInputLayoutHelper localIdWrap = ViewBindings.findChildViewById(rootView, id);
      if (localIdWrap == null) {
        break missingId;
      }

      id = R.id.mtu;
      TextInputEditText mtu = ViewBindings.findChildViewById(rootView, id);
      if (mtu == null) {
        break missingId;
      }

      id = R.id.mtu_wrap;
      TextInputLayoutHelper mtuWrap = ViewBindings.findChildViewById(rootView, id);
      if (mtuWrap == null) {
        break missingId;
      }

      id = R.id.name;
      MultiAutoCompleteTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_wrap;
      TextInputLayoutHelper nameWrap = ViewBindings.findChildViewById(rootView, id);
      if (nameWrap == null) {
        break missingId;
      }

      id = R.id.nat_keepalive;
      TextInputEditText natKeepalive = ViewBindings.findChildViewById(rootView, id);
      if (natKeepalive == null) {
        break missingId;
      }

      id = R.id.nat_keepalive_wrap;
      TextInputLayoutHelper natKeepaliveWrap = ViewBindings.findChildViewById(rootView, id);
      if (natKeepaliveWrap == null) {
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

      id = R.id.port;
      TextInputEditText port = ViewBindings.findChildViewById(rootView, id);
      if (port == null) {
        break missingId;
      }

      id = R.id.port_wrap;
      TextInputLayoutHelper portWrap = ViewBindings.findChildViewById(rootView, id);
      if (portWrap == null) {
        break missingId;
      }

      // profileId and profileIdLabel are both required, so a layout variant that omits the label
      // would make bind fail even if the id text view is present.
      id = R.id.profile_id;
      TextView profileId = ViewBindings.findChildViewById(rootView, id);
      if (profileId == null) {
        break missingId;
      }

      id = R.id.profile_id_label;
      TextView profileIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (profileIdLabel == null) {
        break missingId;
      }

      id = R.id.proposal_intro;
      TextView proposalIntro = ViewBindings.findChildViewById(rootView, id);
      if (proposalIntro == null) {
        break missingId;
      }

      id = R.id.remote_id;
      MultiAutoCompleteTextView remoteId = ViewBindings.findChildViewById(rootView, id);
      if (remoteId == null) {
        break missingId;
      }

      id = R.id.remote_id_wrap;
      TextInputLayoutHelper remoteIdWrap = ViewBindings.findChildViewById(rootView, id);
      if (remoteIdWrap == null) {
        break missingId;
      }

      id = R.id.rsa_pss;
      SwitchCompat rsaPss = ViewBindings.findChildViewById(rootView, id);
      if (rsaPss == null) {
        break missingId;
      }

      id = R.id.select_applications;
      // Kept as a plain View because it is the root of an included layout; the typed access comes
      // from wrapping it in TwoLineButtonBinding on the next step.
      View selectApplications = ViewBindings.findChildViewById(rootView, id);
      if (selectApplications == null) {
        break missingId;
      }
      // The nested bind runs its lookups against selectApplications, not against rootView, so the
      // included layout's own child ids are resolved inside that subtree.
      TwoLineButtonBinding binding_selectApplications = TwoLineButtonBinding.bind(selectApplications);

      id = R.id.select_certificate;
      View selectCertificate = ViewBindings.findChildViewById(rootView, id);
      if (selectCertificate == null) {
        break missingId;
      }
      // Same pattern as selectApplications: a null here exits through missingId before the nested
      // bind is ever called.
      TwoLineButtonBinding binding_selectCertificate = TwoLineButtonBinding.bind(selectCertificate);

      id = R.id.select_user_certificate;
      View selectUserCertificate = ViewBindings.findChildViewById(rootView, id);
      if (selectUserCertificate == null) {
        break missingId;
      }
      // Each included layout gets its own TwoLineButtonBinding instance, even though all four
      // share that binding class.
      TwoLineButtonBinding binding_selectUserCertificate = TwoLineButtonBinding.bind(selectUserCertificate);

      id = R.id.show_advanced;
      CheckBox showAdvanced = ViewBindings.findChildViewById(rootView, id);
      if (showAdvanced == null) {
        break missingId;
      }

      // The v4 and v6 checkboxes are looked up separately, and either one missing is reported
      // under its own id.
      id = R.id.split_tunneling_v4;
      CheckBox splitTunnelingV4 = ViewBindings.findChildViewById(rootView, id);
      if (splitTunnelingV4 == null) {
        break missingId;
      }

      id = R.id.split_tunneling_v6;
      CheckBox splitTunnelingV6 = ViewBindings.findChildViewById(rootView, id);
      if (splitTunnelingV6 == null) {
        break missingId;
      }

      id = R.id.strict_revocation;
      SwitchCompat strictRevocation = ViewBindings.findChildViewById(rootView, id);
      if (strictRevocation == null) {
        break missingId;
      }

      id = R.id.tnc_notice;
      View tncNotice = ViewBindings.findChildViewById(rootView, id);
      if (tncNotice == null) {
        break missingId;
      }
      // The last nested binding; like the other three, it is built only after its root view lookup
      // has succeeded.
      TwoLineButtonBinding binding_tncNotice = TwoLineButtonBinding.bind(tncNotice);

      id = R.id.use_crl;
      SwitchCompat useCrl = ViewBindings.findChildViewById(rootView, id);
      if (useCrl == null) {
        break missingId;
      }

      id = R.id.use_ocsp;
      SwitchCompat useOcsp = ViewBindings.findChildViewById(rootView, id);
      if (useOcsp == null) {
        break missingId;
      }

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

      // Lookups run in alphabetical order of id name, and the first failure wins. For example, if
      // both gateway and mtu were missing, the loop would break at gateway and the message would
      // name only that id.
      id = R.id.vpn_type;
      Spinner vpnType = ViewBindings.findChildViewById(rootView, id);
      if (vpnType == null) {
        break missingId;
      }

      // The ScrollView cast comes after all lookups, so a root of the wrong type that also lacks a
      // child reports the missing id first. A root of the wrong type with every child present
      // fails here with ClassCastException.
      return new ProfileDetailViewBinding((ScrollView) rootView, advancedSettings, apps, appsHandling,
          caAuto, certReq, dnsServers, dnsServersWrap, espProposal, espProposalWrap,
          excludedSubnets, excludedSubnetsWrap, gateway, gatewayWrap, ikeProposal, ikeProposalWrap,
          includedSubnets, includedSubnetsWrap, installUserCertificate, ipv6Transport, localId,
          localIdWrap, mtu, mtuWrap, name, nameWrap, natKeepalive, natKeepaliveWrap, password,
          passwordWrap, port, portWrap, profileId, profileIdLabel, proposalIntro, remoteId,
          remoteIdWrap, rsaPss, binding_selectApplications, binding_selectCertificate,
          binding_selectUserCertificate, showAdvanced, splitTunnelingV4, splitTunnelingV6,
          strictRevocation, binding_tncNotice, useCrl, useOcsp, userCertificateGroup, username,
          usernamePasswordGroup, usernameWrap, vpnType);
    }
    // Reached only through a break, when id holds the first missing view in lookup order.
    // getResourceName gives the full "package:type/entry" form, for example
    // "com.elsavio.wirefox:id/gateway". It throws Resources.NotFoundException if the id is not
    // in the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract on bind and both inflate
    // overloads, so callers never need a null check on the binding or its fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
