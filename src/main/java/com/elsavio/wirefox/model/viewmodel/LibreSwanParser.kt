/*
 * Turns a JSON VPN profile description into a ParsedVpnProfile and can add that profile's server
 * certificate to the local certificate store. parseProfile reads required fields with getString,
 * so a missing uuid, name, type, remote or addr aborts with JSONException. Optional fields fall
 * back to null through the private helpers getInteger, decodeBase64, getProposal and
 * getAddressList. Option booleans are folded into one flag integer, which is set on the profile
 * last. storeCert takes the parsed result afterwards, decodes its certificate bytes as X.509 and
 * hands them to add, which writes the store and resets the TrustedCertificateManager singleton.
 */
package com.elsavio.wirefox.model.viewmodel

import android.text.TextUtils
import android.util.Base64
import com.elsavio.wirefox.util.LogUtil
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.ArrayList
import java.util.UUID
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.strongswan.android.data.VpnProfile
import org.strongswan.android.data.VpnType
import org.strongswan.android.logic.TrustedCertificateManager
import org.strongswan.android.security.TrustedCertificateEntry
import org.strongswan.android.utils.IPRangeSet
import org.strongswan.android.utils.Utils

/**
 *
 * Parser for VPN profiles given as JSON, with helpers to store their certificates
 */
object LibreSwanParser {
    /**
     * Parse the given profile json object
     *
     * @param obj the JSON object with the profile information
     * @return the parsed profile
     */
    fun parseProfile(obj: JSONObject): ParsedVpnProfile {
        val uuid = obj.getString("uuid")
        val result: ParsedVpnProfile = ParsedVpnProfile()
        // UUID.fromString throws IllegalArgumentException for malformed text, which is not a
        // JSONException.
        result.uuid = UUID.fromString(uuid)
        result.name = obj.getString("name")

        val vpnType = VpnType.fromIdentifier(obj.getString("type"))
        result.vpnType = vpnType

        val remote: JSONObject = obj.getJSONObject("remote")
        result.gateway = remote.getString("addr")
        // A port that is absent or outside 1 to 65535 becomes null; see getInteger.
        result.port = getInteger(remote, "port", 1, 65535)
        // optString with a null fallback yields null when the key is absent, rather than an empty
        // string.
        result.remoteId = remote.optString("id", null)
        result.certificate = decodeBase64(remote.optString("cert", null))

        // flag bits of the profile: 1 no cert requests, 2 no CRL, 4 no OCSP, 8 strict revocation,
        // 0x10 RSA-PSS, 0x20 IPv6 transport
        var flags: Int = 0
        // Only explicit false values set bits here, since certreq, crl and ocsp default to true;
        // for example, certreq false plus strict true gives 1 or 8 = 9.
        if (!remote.optBoolean("certreq", true)) {
            flags = flags or 1
        }
        val revocation: JSONObject? = remote.optJSONObject("revocation")
        if (revocation != null) {
            if (!revocation.optBoolean("crl", true)) {
                flags = flags or 2
            }
            if (!revocation.optBoolean("ocsp", true)) {
                flags = flags or 4
            }
            if (revocation.optBoolean("strict", false)) {
                flags = flags or 8
            }
        }

        val local: JSONObject? = obj.optJSONObject("local")
        if (local != null) {
            result.localId = local.optString("id", null)
            // The username and the PKCS#12 bundle are read only when the VPN type supports the
            // matching feature, so the same JSON fields are ignored for other types.
            if (vpnType.has(VpnType.VpnTypeFeature.USER_PASS)) {
                result.username = local.optString("eap_id", null)
            }
            if (vpnType.has(VpnType.VpnTypeFeature.CERTIFICATE)) {
                result.PKCS12 = decodeBase64(local.optString("p12", null))
                if (local.optBoolean("rsa-pss", false)) {
                    flags = flags or 0x10
                }
            }
        }

        result.ikeProposal = getProposal(obj, "ike-proposal", true)
        result.espProposal = getProposal(obj, "esp-proposal", false)
        result.dnsServers = getAddressList(obj, "dns-servers")
        // An MTU outside 1280 to 1500 or a keepalive outside 10 to 120 becomes null instead of
        // being clamped.
        result.mtu = getInteger(obj, "mtu", 1280, 1500)
        result.natKeepAlive = getInteger(obj, "nat-keepalive", 10, 120)
        if (obj.optBoolean("ipv6-transport", false)) {
            flags = flags or 0x20
        }

        LogUtil.log("certificate: "+result.certificate);
        // Flags are set once at the end, after every bit has been accumulated.
        result.setFlags(flags);
        return result;
    }
    /**
     * Store Cert
     * Reads the profile's remote X.509 certificate and adds it to the local certificate store; a
     * profile without one stores nothing
     * @param parsedVpnProfile
     */
    @Throws(IOException::class, KeyStoreException::class, NoSuchAlgorithmException::class, CertificateException::class)
    fun storeCert(parsedVpnProfile: ParsedVpnProfile?){
        LogUtil.log("ipaddr: "+parsedVpnProfile?.gateway.toString());
        val cf: CertificateFactory = CertificateFactory.getInstance("X.509");
        // The elvis return ends the method silently when the profile or its certificate is null;
        // malformed bytes instead make generateCertificate throw CertificateException.
        val certIn: InputStream = ByteArrayInputStream(parsedVpnProfile?.certificate ?: return);
        val certificate: X509Certificate = cf.generateCertificate(certIn) as X509Certificate;
        val certstore: KeyStore = KeyStore.getInstance("LocalCertificateStore");
        // Loading with a null stream and a null password prepares the store for use without
        // reading a file.
        certstore.load(null, null);
        val alias = certstore.getCertificateAlias(certificate);
        // The Boolean from add is not checked, so a failed write shows up only in the log.
        add(TrustedCertificateEntry(alias, certificate));
    }

    /**
     * Writes the entry's certificate into a freshly loaded LocalCertificateStore and then resets
     * the TrustedCertificateManager singleton; any exception is logged and turned into false,
     * otherwise the result is true.
     */
    private fun add(entry: TrustedCertificateEntry): Boolean {
        try {
            val keyStore = KeyStore.getInstance("LocalCertificateStore")
            keyStore.load(null, null)
            keyStore.setCertificateEntry(null, entry.certificate)
            TrustedCertificateManager.getInstance().reset()
        } catch (e: Exception) {
            e.printStackTrace();
            LogUtil.log(e.toString());
            return false;
        }
        return true
    }


    /**
     * optInt returns 0 for a missing or non-numeric key, so with a min of at least 1 an absent
     * value also yields null; for example, port 70000 gives null and mtu 1400 gives 1400.
     */
    private fun getInteger(json: JSONObject, key: String, min: Int, max: Int): Int? {
        val i: Int = json.optInt(key)
        if (i < min || i > max) {
            return null
        }
        return i;
    }

    /**
     * Null or empty input gives null without decoding; text that Base64 rejects is logged and also
     * gives null, so callers cannot tell absent data from bad data.
     */
    private fun decodeBase64(string: String?): ByteArray? {
        if (string == null || string.length == 0) {
            return null
        }
        try {
            return Base64.decode(string, Base64.DEFAULT)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace();
            LogUtil.log(e.toString());
        }
        return null;
    }

    /**
     * Parses the proposal from the given JSON object. If it's set it is validated.
     *
     * @param json JSON object to parse from
     * @param key key of the value to return
     * @param ike true for IKE proposal, false for ESP
     * @return string containing the proposal
     */
    @Throws(JSONException::class)
    private fun getProposal(json: JSONObject, key: String, ike: Boolean): String? {
        // An absent key gives null and an empty string passes through unchecked; only non-empty
        // text is validated, and a rejected proposal throws JSONException naming it.
        val proposal: String? = json.optString(key, null)
        if (!TextUtils.isEmpty(proposal) &&
            !Utils.isProposalValid(ike, proposal!!)
        ) {
            throw JSONException("Invalid proposal: $proposal")
        }
        return proposal
    }

    /**
     * Parses the subnets from the given JSON object. They are validated and reformatted to only
     * contain the subnets separated by spaces.
     *
     * @param json JSON object to parse from
     * @param key key of the value to return
     * @return string containing the subnets
     */
    @Throws(JSONException::class)
    private fun getSubnets(json: JSONObject, key: String): String? {
        val subnets = ArrayList<String>()
        val array: JSONArray? = json.optJSONArray(key)
        if (array != null) {
            val count: Int = array.length()
            // Array entries have their spaces removed, while a single string value is passed on
            // unchanged for IPRangeSet to parse.
            for (i in 0 until count) {
                val subnet: String = array.getString(i)
                subnets.add(subnet.replace(" ", ""))
            }
        } else {
            val value = json.optString(key, null)
            if (!TextUtils.isEmpty(value)) {
                subnets.add(value)
            }
        }
        if (subnets.size > 0) {
            val input: String = TextUtils.join(" ", subnets)
            // All entries are joined with spaces and parsed as one set, so a null result rejects
            // the whole input.
            val set: IPRangeSet? = IPRangeSet.fromString(input)
            if (set == null) {
                throw JSONException("Invalid subnets: $input")
            }
            return set.toString()
        }
        return null
    }

    /**
     * Parse space-separated IP addresses from the given JSON object. Ensures they are valid IP
     * addresses and returns a string containing all addresses separated by a single space.
     *
     * @param json JSON object to parse from
     * @param key key of the value to return
     * @return string containing the IP addresses
     */
    @Throws(JSONException::class)
    private fun getAddressList(json: JSONObject, key: String): String? {
        val addrs = ArrayList<String>()
        val array: JSONArray? = json.optJSONArray(key)
        if (array != null) {
            val count: Int = array.length()
            for (i in 0 until count) {
                // The array form strips spaces inside each entry.
                val addr: String = array.getString(i)
                addrs.add(addr.replace(" ", ""))
            }
        } else {
            val value = json.optString(key, null)
            if (!TextUtils.isEmpty(value)) {
                val split = value.split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                addrs.addAll(split)
            }
        }
        if (addrs.size > 0) {
            for (addr: String in addrs) {
                Utils.parseInetAddress(addr)
            }
            return TextUtils.join(" ", addrs)
        }
        return null
    }

    /**
     * Adds the raw remote certificate and PKCS#12 bytes to VpnProfile; both stay null when the
     * JSON omits them or they fail to decode.
     */
    class ParsedVpnProfile : VpnProfile() {
        var certificate: ByteArray? = null
        var PKCS12: ByteArray? = null
    }
}
