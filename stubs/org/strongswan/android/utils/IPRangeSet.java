// Stand-in for the strongSwan VPN library's IPRangeSet (not served by any registry): a set of
// IPv4/IPv6 ranges parsed from space-separated subnets ("10.0.0.0/8"), single addresses and
// ranges ("10.1.0.1-10.1.0.9"). Overlapping or adjacent ranges are merged; toString() gives the
// normalized form (CIDR where a range is exactly one subnet, else "from-to").
package org.strongswan.android.utils;

import java.math.BigInteger;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The library's IPRangeSet is also Iterable over its ranges and can add or remove ranges and sets
 * and list them as subnets; this one can only parse a string and print the merged result.
 */
public class IPRangeSet {
    /** One range of addresses of one family (4 or 16 bytes), bounds included. */
    private static final class Range {
        final int bytes;
        final BigInteger from;
        final BigInteger to;

        Range(int bytes, BigInteger from, BigInteger to) {
            this.bytes = bytes;
            this.from = from;
            this.to = to;
        }
    }

    private final List<Range> ranges;

    private IPRangeSet(List<Range> ranges) {
        this.ranges = ranges;
    }

    /** Parses space-separated subnets, addresses and ranges; null if any of them is invalid. */
    public static IPRangeSet fromString(String ranges) {
        if (ranges == null) {
            return null;
        }
        List<Range> parsed = new ArrayList<>();
        for (String token : ranges.trim().split("\\s+")) {
            if (token.isEmpty()) {
                continue;
            }
            Range range = parse(token);
            if (range == null) {
                return null;
            }
            parsed.add(range);
        }
        return new IPRangeSet(merge(parsed));
    }

    private static Range parse(String token) {
        try {
            int dash = token.indexOf('-');
            if (dash >= 0) {
                InetAddress from = Utils.parseInetAddress(token.substring(0, dash));
                InetAddress to = Utils.parseInetAddress(token.substring(dash + 1));
                BigInteger a = new BigInteger(1, from.getAddress());
                BigInteger b = new BigInteger(1, to.getAddress());
                if (from.getAddress().length != to.getAddress().length || a.compareTo(b) > 0) {
                    return null;
                }
                return new Range(from.getAddress().length, a, b);
            }
            int slash = token.indexOf('/');
            InetAddress addr = Utils.parseInetAddress(slash >= 0 ? token.substring(0, slash) : token);
            int bytes = addr.getAddress().length;
            int prefix = bytes * 8;
            if (slash >= 0) {
                String bits = token.substring(slash + 1);
                if (bits.isEmpty() || bits.length() > 3 || !Utils.allOf(bits, "0123456789")) {
                    return null;
                }
                prefix = Integer.parseInt(bits);
                if (prefix > bytes * 8) {
                    return null;
                }
            }
            BigInteger hostMask = BigInteger.ONE.shiftLeft(bytes * 8 - prefix)
                    .subtract(BigInteger.ONE);
            BigInteger base = new BigInteger(1, addr.getAddress()).andNot(hostMask);
            return new Range(bytes, base, base.or(hostMask));
        } catch (UnknownHostException e) {
            return null;
        }
    }

    private static List<Range> merge(List<Range> input) {
        Collections.sort(input, new Comparator<Range>() {
            @Override
            public int compare(Range a, Range b) {
                return a.bytes != b.bytes ? a.bytes - b.bytes : a.from.compareTo(b.from);
            }
        });
        List<Range> merged = new ArrayList<>();
        for (Range range : input) {
            Range last = merged.isEmpty() ? null : merged.get(merged.size() - 1);
            if (last != null && last.bytes == range.bytes
                    && range.from.compareTo(last.to.add(BigInteger.ONE)) <= 0) {
                merged.set(merged.size() - 1,
                        new Range(last.bytes, last.from, last.to.max(range.to)));
            } else {
                merged.add(range);
            }
        }
        return merged;
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder();
        for (Range range : ranges) {
            if (out.length() > 0) {
                out.append(' ');
            }
            BigInteger size = range.to.subtract(range.from).add(BigInteger.ONE);
            int hostBits = size.bitLength() - 1;
            boolean subnet = size.bitCount() == 1 && range.from.mod(size).signum() == 0;
            out.append(format(range.bytes, range.from));
            if (subnet) {
                out.append('/').append(range.bytes * 8 - hostBits);
            } else {
                out.append('-').append(format(range.bytes, range.to));
            }
        }
        return out.toString();
    }

    private static String format(int bytes, BigInteger value) {
        byte[] raw = value.toByteArray();
        byte[] addr = new byte[bytes];
        int copy = Math.min(raw.length, bytes);
        System.arraycopy(raw, raw.length - copy, addr, bytes - copy, copy);
        if (bytes == 4) {
            return (addr[0] & 0xff) + "." + (addr[1] & 0xff) + "." + (addr[2] & 0xff) + "."
                    + (addr[3] & 0xff);
        }
        int[] groups = new int[8];
        for (int i = 0; i < 8; i++) {
            groups[i] = ((addr[2 * i] & 0xff) << 8) | (addr[2 * i + 1] & 0xff);
        }
        // the longest run of at least two zero groups becomes "::"
        int bestStart = -1, bestLen = 1;
        for (int i = 0; i < 8; ) {
            int j = i;
            while (j < 8 && groups[j] == 0) {
                j++;
            }
            if (j - i > bestLen) {
                bestStart = i;
                bestLen = j - i;
            }
            i = j == i ? i + 1 : j;
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            if (i == bestStart) {
                out.append("::");
                i += bestLen - 1;
                continue;
            }
            if (out.length() > 0 && out.charAt(out.length() - 1) != ':') {
                out.append(':');
            }
            out.append(Integer.toHexString(groups[i]));
        }
        return out.toString();
    }
}
