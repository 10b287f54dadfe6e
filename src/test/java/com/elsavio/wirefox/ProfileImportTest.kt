/*
 * Checks LibreSwanParser and the certificate helpers of the API models. A JSON profile template is
 * parsed and every field compared. Variants built with the profile lambda cover EAP-only input,
 * DNS given as a list, rejected proposals, addresses and types, and out-of-range numbers. Each
 * store step is checked against the trusted-certificate store after its files directory has been
 * wiped. The CA certificate text is read once from the API data resource and reused either as PEM
 * or as bare base64 DER.
 */
package com.elsavio.wirefox

import com.elsavio.wirefox.model.CertificateModel
import com.elsavio.wirefox.model.ResultCert
import com.elsavio.wirefox.model.VpnServer
import com.elsavio.wirefox.model.viewmodel.LibreSwanParser
import org.json.JSONException
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.strongswan.android.data.VpnType
import org.strongswan.android.logic.TrustedCertificateManager
import java.io.File
import java.net.UnknownHostException
import java.security.cert.X509Certificate
import java.util.UUID

class ProfileImportTest : AppTest() {
    /** A real CA certificate (PEM) from the API replacement's data. */
    private val pem: String = JSONObject(javaClass.getResource("/vpnapi/api-data.json")!!.readText()).getString("caCert")
    /**
     * Removing the BEGIN/END lines and the newlines leaves the bare base64 DER body, the form the
     * profile's remote cert field takes.
     */
    private val base64Der = pem.replace(Regex("-----[A-Z ]+-----|\n"), "")

    /**
     * The change block edits a freshly built copy before parsing, so every call starts from the
     * same valid template.
     */
    private fun profile(change: JSONObject.() -> Unit = {}) = JSONObject(
        """{"uuid": "2f1e3c4d-5a6b-4c7d-8e9f-0a1b2c3d4e5f", "name": "Office", "type": "ikev2-cert-eap",
            "remote": {"addr": "vpn.example.org", "port": 4500, "id": "vpn.example.org", "cert": "$base64Der",
                "certreq": false, "revocation": {"ocsp": false, "strict": true}},
            "local": {"id": "alice@example.org", "eap_id": "alice", "p12": "cDEy", "rsa-pss": true},
            "ike-proposal": "aes256-sha256-modp2048", "esp-proposal": "aes256gcm16-ecp256",
            "dns-servers": "192.0.2.53   2001:db8::53 ", "mtu": 1400, "nat-keepalive": 45}""").apply(change)

    private fun storedCertificates(): Collection<X509Certificate> =
        TrustedCertificateManager.getInstance().reset().allCACertificates.values

    private fun clearStore() =
        File(RuntimeEnvironment.getApplication().filesDir, "certificates").deleteRecursively()

    @Test
    fun profileJsonIsParsedAndItsCertificateStored() {
        val parsed = LibreSwanParser.parseProfile(profile())
        assertEquals(UUID.fromString("2f1e3c4d-5a6b-4c7d-8e9f-0a1b2c3d4e5f"), parsed.uuid)
        assertEquals("Office", parsed.name)
        assertEquals(VpnType.IKEV2_CERT_EAP, parsed.vpnType)
        assertEquals("vpn.example.org", parsed.gateway)
        assertEquals(4500, parsed.port)
        assertEquals("vpn.example.org", parsed.remoteId)
        assertEquals("alice@example.org", parsed.localId)
        assertEquals("alice", parsed.username)
        assertEquals("aes256-sha256-modp2048", parsed.ikeProposal)
        assertEquals("aes256gcm16-ecp256", parsed.espProposal)
        // The run of spaces and the trailing space in the input collapse to single separators.
        assertEquals("192.0.2.53 2001:db8::53", parsed.dnsServers)
        assertEquals(1400, parsed.mtu)
        assertEquals(45, parsed.natKeepAlive)
        // The flag bits come from the parser. The EAP variant below differs only in having 0x20
        // where this one has 0x10.
        assertEquals(1 or 4 or 8 or 0x10, parsed.flags)
        assertArrayEquals("p12".toByteArray(), parsed.PKCS12)

        // the remote (CA) certificate is stored, not the client's PKCS12 container
        clearStore()
        LibreSwanParser.storeCert(parsed)
        // single() fails if more than one certificate landed in the store, so the client container
        // was not stored alongside it.
        assertEquals("CN=WireFox Test CA", storedCertificates().single().subjectX500Principal.name)

        // an EAP-only profile reads no client certificate; the DNS servers may come as a list
        val eap = LibreSwanParser.parseProfile(profile {
            put("type", "ikev2-eap"); put("dns-servers", org.json.JSONArray(listOf("192.0.2.1", "192.0.2.2")))
            put("ipv6-transport", true); getJSONObject("remote").remove("cert")
        })
        assertEquals("alice", eap.username)
        assertNull(eap.PKCS12)
        assertEquals("192.0.2.1 192.0.2.2", eap.dnsServers)
        assertEquals(1 or 4 or 8 or 0x20, eap.flags)
        // without a remote certificate there is nothing to store
        LibreSwanParser.storeCert(eap)
        // Still one: the certificate stored earlier remains and nothing is added.
        assertEquals(1, storedCertificates().size)
    }

    @Test
    fun badProfileInputIsRejected() {
        assertThrows(JSONException::class.java) {
            // Both malformed proposals make parseProfile throw JSONException instead of keeping
            // the text as given.
            LibreSwanParser.parseProfile(profile { put("ike-proposal", "aes256-sha256") })
        }
        assertThrows(JSONException::class.java) {
            LibreSwanParser.parseProfile(profile { put("esp-proposal", "aes256-nosuch") })
        }
        assertThrows(UnknownHostException::class.java) {
            // 300 is above 255, so this is no valid IPv4 address, and the parser lets
            // UnknownHostException through.
            LibreSwanParser.parseProfile(profile { put("dns-servers", "192.0.2.300") })
        }
        assertThrows(IllegalArgumentException::class.java) {
            // An unknown type throws IllegalArgumentException, while the bad numbers below give
            // null fields instead of errors.
            LibreSwanParser.parseProfile(profile { put("type", "l2tp") })
        }
        val outOfRange = LibreSwanParser.parseProfile(profile {
            // 65536 is one past the highest port, 65535. An MTU of 1279 and a keepalive of 121 are
            // refused, whereas 1400 and 45 were kept above.
            getJSONObject("remote").put("port", 65536); put("mtu", 1279); put("nat-keepalive", 121)
        })
        assertNull(outOfRange.port)
        assertNull(outOfRange.mtu)
        assertNull(outOfRange.natKeepAlive)
    }

    @Test
    fun serverAndCertificateAnswersParseAndStorePemCertificates() {
        // Each entry wraps a PEM string in one model and returns its parse result with its store
        // function, so one loop checks all three models the same way.
        val parsers = listOf<(String) -> Pair<X509Certificate?, (X509Certificate?) -> Boolean>>(
            { VpnServer("id", "New York", "United States", "US", "192.0.2.10", 500, false, 1, "ikev2-eap", "p", "u", it)
                .let { s -> s.parseCertificate() to s::storeCertificate } },
            { CertificateModel(1, it, "u", "p").let { c -> c.parseCertificate() to c::storeCertificate } },
            { ResultCert(1, "ok", it, "u", "p").let { c -> c.parseCertificate() to c::storeCertificate } }
        )
        for (parse in parsers) {
            clearStore()
            val (cert, store) = parse(pem)
            assertEquals("CN=WireFox Test CA", cert!!.subjectX500Principal.name)
            // Storing returns true for a certificate, and false for null two lines down.
            assertTrue(store(cert))
            assertEquals(listOf(cert), storedCertificates().toList())
            assertFalse(store(null))
            // A well-formed PEM wrapper around bytes that are not a certificate gives null, and so
            // does text that is not base64, with no exception in either case.
            assertNull(parse("-----BEGIN CERTIFICATE-----\nbm90IGEgY2VydGlmaWNhdGU=\n-----END CERTIFICATE-----").first)
            assertNull(parse("not base64 at all!").first)
        }
    }
}
