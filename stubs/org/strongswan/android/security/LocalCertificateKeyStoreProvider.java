// Stand-in for the strongSwan VPN library's LocalCertificateKeyStoreProvider (not served by any
// registry): the security provider behind KeyStore.getInstance("LocalCertificateStore").
package org.strongswan.android.security;

import java.security.Provider;

public class LocalCertificateKeyStoreProvider extends Provider {
    private static final long serialVersionUID = 1L;
    public static final String NAME = "LocalCertificateKeyStoreProvider";
    public static final String KEYSTORE_TYPE = "LocalCertificateStore";

    @SuppressWarnings("deprecation")
    public LocalCertificateKeyStoreProvider() {
        super(NAME, 1.0, "Key store of CA certificates stored by the app");
        put("KeyStore." + KEYSTORE_TYPE, LocalCertificateKeyStoreSpi.class.getName());
    }
}
