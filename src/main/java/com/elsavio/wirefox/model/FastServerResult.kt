/*
 * Reply carrying one suggested VpnServer; ok() is true only when code is 1.
 */
package com.elsavio.wirefox.model

data class FastServerResult(
    var code: Int,
    var msg: String,
    var server: VpnServer
) {
    fun ok() = code == 1
}
