/*
 * Display data for a connection; only ipAddr has no default, and vpnServer may be null.
 */
package com.elsavio.wirefox.model

data class WFConnectModel(
        var country: String = "",
        var ipAddr: String,
        var state: String = "",
        var emoji: String = "",
        var vpnServer: VpnServer? = null
)
