// Stand-in for the strongSwan VPN library's VpnType (not served by any registry): the IKEv2
// profile types with their JSON identifiers and the features (certificate, user/password, BYOD)
// each type needs.
package org.strongswan.android.data;

import java.util.EnumSet;

public enum VpnType {
    IKEV2_EAP("ikev2-eap", VpnTypeFeature.USER_PASS),
    IKEV2_CERT("ikev2-cert", VpnTypeFeature.CERTIFICATE),
    IKEV2_CERT_EAP("ikev2-cert-eap", VpnTypeFeature.CERTIFICATE, VpnTypeFeature.USER_PASS),
    IKEV2_EAP_TLS("ikev2-eap-tls", VpnTypeFeature.CERTIFICATE),
    IKEV2_BYOD_EAP("ikev2-byod-eap", VpnTypeFeature.USER_PASS, VpnTypeFeature.BYOD);

    /** What a profile of a type needs from the user. */
    public enum VpnTypeFeature {
        /** a client certificate */
        CERTIFICATE,
        /** a user name and password */
        USER_PASS,
        /** device health checks (bring your own device) */
        BYOD
    }

    private final String identifier;
    private final EnumSet<VpnTypeFeature> features;

    VpnType(String identifier, VpnTypeFeature... features) {
        this.identifier = identifier;
        this.features = EnumSet.noneOf(VpnTypeFeature.class);
        for (VpnTypeFeature feature : features) {
            this.features.add(feature);
        }
    }

    /** The identifier used in profile files and in the profile store, e.g. "ikev2-eap". */
    public String getIdentifier() {
        return identifier;
    }

    public boolean has(VpnTypeFeature feature) {
        return features.contains(feature);
    }

    /**
     * The type with the given identifier.
     *
     * @throws IllegalArgumentException for an unknown or missing identifier, so a profile of an
     *         unsupported type is rejected instead of being imported as something else
     */
    public static VpnType fromIdentifier(String identifier) {
        for (VpnType type : values()) {
            if (type.identifier.equals(identifier)) {
                return type;
            }
        }
        // When no type matches, this stub throws, including for a null identifier, unlike the
        // strongSwan library's fromIdentifier, which falls back to IKEV2_EAP.
        throw new IllegalArgumentException("Unknown VPN type: " + identifier);
    }
}
