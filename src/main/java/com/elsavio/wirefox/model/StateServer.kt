package com.elsavio.wirefox.model

data class StateServer(
    var stateName: String,
    var servers: List<VpnServer>
) {
    /**
     * Returns the server with the smallest t_con. The strict comparison keeps the first of equal
     * values, so 5, 3, 3 picks the second server. An empty list throws on servers[0].
     */
    fun getFastServer(): VpnServer {
        var server: VpnServer = servers[0]
        for (e in servers) {
            if (e.t_con < server.t_con) {
                server = e
            }
        }
        return server
    }
}
