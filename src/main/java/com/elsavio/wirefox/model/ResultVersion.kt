/*
 * Version check reply; isNewVersion holds only when newVersion exceeds 8, so 9 counts but 8 does
 * not.
 */
package com.elsavio.wirefox.model

data class ResultVersion(val code: Int, val newVersion: Int, val force: Boolean, val msg: String) {
    fun isSuccessful(): Boolean {
        return code == 1
    }

    fun isNewVersion(): Boolean {
        return newVersion > 8
    }

}
