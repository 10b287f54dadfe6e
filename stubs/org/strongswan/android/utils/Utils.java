// Stand-in for the strongSwan VPN library's Utils (not served by any registry): validation of IKE
// and ESP proposal strings and strict parsing of literal IP addresses (never a DNS lookup).
package org.strongswan.android.utils;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class Utils {
    /**
     * Only part of the algorithm keywords that strongSwan's own proposal parser knows is listed
     * here, so a proposal using others, such as truncated integrity algorithms like sha256_96 or
     * DH groups like modp2048s256, is refused by this stub while the library would accept it.
     */
    private static final Set<String> ENCRYPTION = set(
            "aes", "aes128", "aes192", "aes256", "aes128ctr", "aes192ctr", "aes256ctr",
            "camellia", "camellia128", "camellia192", "camellia256", "3des", "cast128",
            "blowfish", "blowfish128", "blowfish192", "blowfish256");
    private static final Set<String> AEAD = set(
            "aes128gcm8", "aes128gcm12", "aes128gcm16", "aes192gcm8", "aes192gcm12",
            "aes192gcm16", "aes256gcm8", "aes256gcm12", "aes256gcm16", "aes128ccm8",
            "aes128ccm12", "aes128ccm16", "aes192ccm8", "aes192ccm12", "aes192ccm16",
            "aes256ccm8", "aes256ccm12", "aes256ccm16", "chacha20poly1305");
    private static final Set<String> INTEGRITY = set(
            "md5", "sha1", "sha", "sha256", "sha384", "sha512", "sha2_256", "sha2_384",
            "sha2_512", "aesxcbc", "aescmac");
    private static final Set<String> PRF = set(
            "prfmd5", "prfsha1", "prfsha256", "prfsha384", "prfsha512", "prfaesxcbc",
            "prfaescmac");
    private static final Set<String> DH = set(
            "modp1024", "modp1536", "modp2048", "modp3072", "modp4096", "modp6144", "modp8192",
            "ecp192", "ecp224", "ecp256", "ecp384", "ecp521", "ecp224bp", "ecp256bp",
            "ecp384bp", "ecp512bp", "curve25519", "x25519", "curve448", "x448");
    /** extended sequence numbers, ESP only */
    private static final Set<String> ESN = set("esn", "noesn");

    private static Set<String> set(String... names) {
        return new HashSet<>(Arrays.asList(names));
    }

    /**
     * Checks a proposal such as "aes128-sha256-modp2048" or "aes256gcm16-prfsha384-ecp384"
     * (several may be given separated by commas). Every algorithm must be known, one encryption
     * algorithm is required and AEAD and classic ciphers don't mix. Classic ciphers need an
     * integrity algorithm. IKE proposals need a DH group, AEAD ones a PRF (or an integrity
     * algorithm to derive it from); ESP proposals take no PRF and may omit the DH group.
     */
    public static boolean isProposalValid(boolean ike, String proposal) {
        if (proposal == null || proposal.trim().isEmpty()) {
            return false;
        }
        for (String single : proposal.trim().toLowerCase(Locale.US).split(",", -1)) {
            if (!isSingleProposalValid(ike, single.trim())) {
                return false;
            }
        }
        return true;
    }

    private static boolean isSingleProposalValid(boolean ike, String proposal) {
        boolean encr = false, aead = false, integ = false, prf = false, dh = false;
        for (String token : proposal.split("-", -1)) {
            if (ENCRYPTION.contains(token)) {
                encr = true;
            } else if (AEAD.contains(token)) {
                aead = true;
            } else if (INTEGRITY.contains(token)) {
                integ = true;
            } else if (PRF.contains(token) && ike) {
                prf = true;
            } else if (DH.contains(token)) {
                dh = true;
            } else if (ESN.contains(token) && !ike) {
                continue;
            } else {
                return false; // unknown, empty or misplaced token
            }
        }
        if (encr == aead) {
            return false; // no cipher, or classic and AEAD mixed
        }
        if (encr && !integ) {
            return false;
        }
        if (ike) {
            return dh && (encr || prf || integ);
        }
        return true;
    }

    /**
     * Parses a literal IPv4 ("192.0.2.1") or IPv6 ("2001:db8::1", "::ffff:192.0.2.1") address.
     * Names, zone ids, brackets and anything else are rejected without a lookup.
     *
     * @throws UnknownHostException if the string is not such a literal
     */
    public static InetAddress parseInetAddress(String address) throws UnknownHostException {
        if (address == null || !(isIPv4(address) || isIPv6(address))) {
            throw new UnknownHostException("not an IP address: " + address);
        }
        return InetAddress.getByName(address);
    }

    static boolean isIPv4(String s) {
        String[] parts = s.split("\\.", -1);
        if (parts.length != 4) {
            return false;
        }
        for (String part : parts) {
            if (part.isEmpty() || part.length() > 3 || (part.length() > 1 && part.charAt(0) == '0')
                    || !allOf(part, "0123456789") || Integer.parseInt(part) > 255) {
                return false;
            }
        }
        return true;
    }

    static boolean isIPv6(String s) {
        int lastColon = s.lastIndexOf(':');
        if (lastColon < 0) {
            return false;
        }
        String end = s.substring(lastColon + 1);
        if (end.indexOf('.') >= 0) {
            // an embedded IPv4 address ends the address and takes two groups
            if (!isIPv4(end)) {
                return false;
            }
            s = s.substring(0, lastColon + 1) + "0:0";
        }
        int doubleColon = s.indexOf("::");
        if (doubleColon >= 0 && s.indexOf("::", doubleColon + 1) >= 0) {
            return false;
        }
        String head = doubleColon >= 0 ? s.substring(0, doubleColon) : s;
        String tail = doubleColon >= 0 ? s.substring(doubleColon + 2) : "";
        int groups = 0;
        for (String part : new String[]{head, tail}) {
            if (part.isEmpty()) {
                continue;
            }
            for (String group : part.split(":", -1)) {
                if (group.isEmpty() || group.length() > 4
                        || !allOf(group, "0123456789abcdefABCDEF")) {
                    return false;
                }
                groups++;
            }
        }
        return doubleColon >= 0 ? groups <= 7 : groups == 8;
    }

    /** Whether s consists of characters of the given set only. */
    static boolean allOf(String s, String chars) {
        for (int i = 0; i < s.length(); i++) {
            if (chars.indexOf(s.charAt(i)) < 0) {
                return false;
            }
        }
        return true;
    }
}
