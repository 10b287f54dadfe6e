/*
 * Wraps a server reply whose msg holds a PEM certificate. parseCertificate turns that text into an
 * X509Certificate, and storeCertificate installs it in the strongSwan local certificate store.
 * Call parseCertificate first and pass its result on. Both methods catch every exception, print
 * and log it, and return null or false instead of throwing.
 */
package com.elsavio.wirefox.model

import android.util.Base64
import com.elsavio.wirefox.util.LogUtil
import org.strongswan.android.logic.TrustedCertificateManager
import java.io.ByteArrayInputStream
import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

data class CertificateModel(
    var code: Int,
    var msg: String,
    var u_nsm:String,
    var p_nsm:String,
) {

    fun parseCertificate(): X509Certificate? {
        try {
            // Strip the PEM armour and line breaks before decoding the Base64 body
            val certificate  = Base64.decode(msg
                .replace("-----BEGIN CERTIFICATE-----", "")
                .replace("-----END CERTIFICATE-----", "")
                .replace("\n", "")
                , Base64.DEFAULT)
            // A bad Base64 body or an unparseable certificate ends in the catch, so the method
            // returns null.
            val certificateFactory = CertificateFactory.getInstance("X.509")
            val inputStream = ByteArrayInputStream(certificate)
            return certificateFactory.generateCertificate(inputStream) as X509Certificate
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtil.log(e.toString())
        }
        return null
    }



    fun storeCertificate(cert: X509Certificate?): Boolean {
        try {
            val keyStore: KeyStore = KeyStore.getInstance("LocalCertificateStore")
            keyStore.load(null, null)
            keyStore.setCertificateEntry(null, cert)
            // Resets the manager after storing, so it drops its cached certificate list and picks
            // up the new entry.
            TrustedCertificateManager.getInstance().reset()
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtil.log(e.toString())
        }
        return false
    }

}
