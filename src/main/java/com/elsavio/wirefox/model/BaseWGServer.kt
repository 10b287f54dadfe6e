/*
 * Holds one country's display data, its server list and a callback for a found server.
 */
package com.elsavio.wirefox.model

data class BaseWGServer(
    var country: String,
    var emoji: String,
    var flagUrl: String,
    var serverList: List<StateServer>
) {
    interface ServerFinder {
        fun success(wgServer: VpnServer)
    }
}
