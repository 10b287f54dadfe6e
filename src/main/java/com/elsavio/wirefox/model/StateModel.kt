/*
 * Groups a list of VPN servers under a single state name.
 */
package com.elsavio.wirefox.model

data class StateModel(var stateName: String, var servers: List<VpnServer>)
