// Stand-in for the strongSwan VPN library's TrustedCertificateEntry (not served by any registry):
// a CA certificate together with its key store alias.
package org.strongswan.android.security;

import java.security.cert.X509Certificate;

/**
 * The library's entry also implements Comparable and gives subject strings for display; this one
 * only holds the alias and the certificate.
 */
public class TrustedCertificateEntry {
    private final String alias;
    private final X509Certificate certificate;

    public TrustedCertificateEntry(String alias, X509Certificate certificate) {
        this.alias = alias;
        this.certificate = certificate;
    }

    public String getAlias() {
        return alias;
    }

    public X509Certificate getCertificate() {
        return certificate;
    }
}
