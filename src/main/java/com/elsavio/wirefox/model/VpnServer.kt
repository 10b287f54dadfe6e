/*
 * Holds one VPN server's connection details and turns its PEM-style CA text into an X509
 * certificate for the strongSwan local certificate store. parseCertificate strips the PEM markers
 * and newlines, Base64-decodes the rest and builds the certificate. storeCertificate saves a
 * certificate there and resets TrustedCertificateManager. Both methods catch every exception, log
 * it, and report failure as null or false, so the output of parseCertificate can be passed
 * straight to storeCertificate.
 */
package com.elsavio.wirefox.model

import com.elsavio.wirefox.util.LogUtil
import java.io.ByteArrayInputStream
import java.security.KeyStore
import java.security.cert.X509Certificate
import org.strongswan.android.logic.TrustedCertificateManager

data class VpnServer(
                var _id: String,
                var state: String,
                var country: String,
                var countryCode: String,
                var ipAddress: String,

                var port: Int,

                var isPremium: Boolean,

                var t_con: Int,

                var vpntype: String,

                var p_nsm: String,

                var u_nsm: String,
                var caFile: String
) {

        fun parseCertificate(): X509Certificate? {
                try {
                        // Keeps only the Base64 body, so caFile is expected to hold a single
                        // certificate.
                        val cleancertString = caFile.replace(
                                "-----BEGIN CERTIFICATE-----",
                                ""
                        ).replace(
                                "-----END CERTIFICATE-----",
                                ""
                        ).replace(
                                "\n",
                                ""
                        )
                        val encodeCert = android.util.Base64.decode(cleancertString, android.util.Base64.DEFAULT)
                        val inputStream = ByteArrayInputStream(encodeCert)
                        val cf = java.security.cert.CertificateFactory.getInstance("X.509")
                        return cf.generateCertificate(
                                inputStream
                        ) as X509Certificate
                } catch (e: Exception) {
                        e.printStackTrace()
                        LogUtil.log(e.toString())
                }
                // Reached only after an exception was caught and logged.
                return null
        }

        fun storeCertificate(cert: X509Certificate?): Boolean {
                try {
                        val store = KeyStore.getInstance("LocalCertificateStore")
                        // A KeyStore must be loaded before entries are set, otherwise
                        // setCertificateEntry throws.
                        store.load(null, null)
                        store.setCertificateEntry(null, cert)
                        TrustedCertificateManager.getInstance().reset()
                        return true
                } catch (e: Exception) {
                        e.printStackTrace()
                        LogUtil.log(e.toString())
                }
                return false
        }
}
