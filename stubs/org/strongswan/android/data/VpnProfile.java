// Stand-in for the strongSwan VPN library's VpnProfile (not served by any registry): a plain
// holder of one VPN profile's settings, as stored by VpnProfileDataSource. Numbers that may be
// unset are boxed (null = not set).
package org.strongswan.android.data;

import java.util.SortedSet;
import java.util.TreeSet;
import java.util.UUID;

public class VpnProfile {

    /** How the selected apps are applied to the tunnel. */
    public enum SelectedAppsHandling {
        /** all apps use the VPN, the selection is ignored */
        SELECTED_APPS_DISABLE(0),
        /** the selected apps bypass the VPN */
        SELECTED_APPS_EXCLUDE(1),
        /** only the selected apps use the VPN */
        SELECTED_APPS_ONLY(2);

        private final int value;

        SelectedAppsHandling(int value) {
            this.value = value;
        }

        /** The number stored for this mode. */
        public int getValue() {
            return value;
        }

        /** The mode stored as the given number; unknown numbers mean SELECTED_APPS_DISABLE. */
        public static SelectedAppsHandling fromValue(int value) {
            for (SelectedAppsHandling handling : values()) {
                if (handling.value == value) {
                    return handling;
                }
            }
            return SELECTED_APPS_DISABLE;
        }
    }

    /**
     * Holds only these settings and no row id, unlike strongSwan's profile, which also carries a
     * row id, certificate aliases, split-tunnelling flags and included or excluded subnets.
     */
    private UUID uuid;
    private String name;
    private String gateway;
    private Integer port;
    private VpnType vpnType;
    private String username;
    private String password;
    private String remoteId;
    private String localId;
    private String ikeProposal;
    private String espProposal;
    private String dnsServers;
    private Integer mtu;
    private Integer natKeepAlive;
    private Integer flags;
    private SortedSet<String> selectedApps = new TreeSet<>();
    private SelectedAppsHandling selectedAppsHandling = SelectedAppsHandling.SELECTED_APPS_DISABLE;

    public VpnProfile() {
    }

    public UUID getUUID() {
        return uuid;
    }

    public void setUUID(UUID uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGateway() {
        return gateway;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public Integer getPort() {
        return port;
    }

    public void setPort(Integer port) {
        this.port = port;
    }

    public VpnType getVpnType() {
        return vpnType;
    }

    public void setVpnType(VpnType vpnType) {
        this.vpnType = vpnType;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getRemoteId() {
        return remoteId;
    }

    public void setRemoteId(String remoteId) {
        this.remoteId = remoteId;
    }

    public String getLocalId() {
        return localId;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }

    public String getIkeProposal() {
        return ikeProposal;
    }

    public void setIkeProposal(String ikeProposal) {
        this.ikeProposal = ikeProposal;
    }

    public String getEspProposal() {
        return espProposal;
    }

    public void setEspProposal(String espProposal) {
        this.espProposal = espProposal;
    }

    /** DNS servers, space-separated. */
    public String getDnsServers() {
        return dnsServers;
    }

    public void setDnsServers(String dnsServers) {
        this.dnsServers = dnsServers;
    }

    public Integer getMtu() {
        return mtu;
    }

    public void setMtu(Integer mtu) {
        this.mtu = mtu;
    }

    public Integer getNatKeepAlive() {
        return natKeepAlive;
    }

    public void setNatKeepAlive(Integer natKeepAlive) {
        this.natKeepAlive = natKeepAlive;
    }

    public Integer getFlags() {
        return flags;
    }

    public void setFlags(Integer flags) {
        this.flags = flags;
    }

    /** A copy of the selected apps' package names (never null). */
    public SortedSet<String> getSelectedApps() {
        return new TreeSet<>(selectedApps);
    }

    /** Takes a copy of the given package names; null clears the selection. */
    public void setSelectedApps(SortedSet<String> selectedApps) {
        this.selectedApps = selectedApps == null ? new TreeSet<>() : new TreeSet<>(selectedApps);
    }

    public SelectedAppsHandling getSelectedAppsHandling() {
        return selectedAppsHandling;
    }

    /** null means SELECTED_APPS_DISABLE. */
    public void setSelectedAppsHandling(SelectedAppsHandling selectedAppsHandling) {
        this.selectedAppsHandling = selectedAppsHandling == null
                ? SelectedAppsHandling.SELECTED_APPS_DISABLE : selectedAppsHandling;
    }

    @Override
    public String toString() {
        return name;
    }
}
