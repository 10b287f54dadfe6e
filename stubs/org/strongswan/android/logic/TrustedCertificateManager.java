// Stand-in for the strongSwan VPN library's TrustedCertificateManager (not served by any
// registry): the process-wide list of trusted CA certificates, loaded from the
// "LocalCertificateStore" key store (the certificates the app stored itself).
package org.strongswan.android.logic;

import android.util.Log;

import org.strongswan.android.security.LocalCertificateKeyStoreProvider;

import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Map;
import java.util.TreeMap;

/**
 * Only the app's own local store is read here, unlike the library's manager, which also loads the
 * system and user CA certificates from Android's AndroidCAStore.
 */
public class TrustedCertificateManager {
    private static final String TAG = "TrustedCertificateManager";
    private static final TrustedCertificateManager INSTANCE = new TrustedCertificateManager();

    private Map<String, X509Certificate> certificates = Collections.emptyMap();

    private TrustedCertificateManager() {
    }

    public static TrustedCertificateManager getInstance() {
        return INSTANCE;
    }

    /**
     * Reloads the CA certificates from the local certificate store. If the store can't be read
     * the list is left empty (and the reason logged).
     *
     * @return this manager
     */
    public synchronized TrustedCertificateManager reset() {
        Map<String, X509Certificate> loaded = new TreeMap<>();
        try {
            KeyStore store = KeyStore.getInstance(LocalCertificateKeyStoreProvider.KEYSTORE_TYPE);
            store.load(null, null);
            Enumeration<String> aliases = store.aliases();
            while (aliases.hasMoreElements()) {
                String alias = aliases.nextElement();
                Certificate cert = store.getCertificate(alias);
                if (cert instanceof X509Certificate) {
                    loaded.put(alias, (X509Certificate) cert);
                }
            }
        } catch (Exception e) {
            Log.w(TAG, "cannot load the local certificates: " + e);
        }
        certificates = Collections.unmodifiableMap(loaded);
        return this;
    }

    /** The CA certificates loaded by the last reset(), by alias (empty before the first). */
    public synchronized Map<String, X509Certificate> getAllCACertificates() {
        return certificates;
    }
}
