/*
 * Generic server reply where only code 1 means success, with msg carried alongside.
 */
package com.elsavio.wirefox.model

data class ServerResult(var code: Int, var msg: String) {
    fun ok(): Boolean {
        return code == 1
    }
}
