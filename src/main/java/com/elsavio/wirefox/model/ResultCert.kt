/*
 * Holds a server reply carrying PEM certificate text and turns it into an X509Certificate that can
 * be added to the "LocalCertificateStore" key store. parseCertificate removes the PEM markers and
 * newlines, Base64-decodes what is left and builds the certificate. storeCertificate takes that
 * result, so parsing has to happen first. Both methods catch any exception, log it and return null
 * or false instead of throwing.
 */
package com.elsavio.wirefox.model

import android.util.Base64
import com.elsavio.wirefox.util.LogUtil
import org.strongswan.android.logic.TrustedCertificateManager
import java.io.ByteArrayInputStream
import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

data class ResultCert(
    var code: Int,
    var msg: String,
    var cert: String,
    var u_nsm: String,
    var p_nsm: String
) {
    fun ok(): Boolean {
        return code == 1
    }

    fun parseCertificate(): X509Certificate? {
        return try {
            // 移除证书头尾的标记
            val certContent = cert
                .replace("-----BEGIN CERTIFICATE-----", "")
                .replace("-----END CERTIFICATE-----", "")
                .replace("\n", "")

            // 解码 Base64
            val decodedBytes = Base64.decode(certContent, Base64.DEFAULT)

            // 创建 CertificateFactory
            val cf = CertificateFactory.getInstance("X.509")

            // 生成证书
            val inputStream = ByteArrayInputStream(decodedBytes)
            // A Base64 or certificate-format error, or a failed cast, drops into the catch below
            // and yields null.
            cf.generateCertificate(inputStream) as X509Certificate
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtil.log(e.toString())
            null
        }
    }

    fun storeCertificate(cert: X509Certificate?): Boolean {
        return try {

            val store = KeyStore.getInstance("LocalCertificateStore")

            // 加载(KeyStore必须先加载才能使用)
            store.load(null, null)
            store.setCertificateEntry(null, cert)
            // The strongSwan trusted certificate manager is reset only after the new entry is
            // written.
            TrustedCertificateManager.getInstance().reset()
            true

        } catch (e: Exception) {
            e.printStackTrace()
            LogUtil.log(e.toString())
            false
        }
    }

}
