/*
 * Signature reply where useSig flags whether sig applies, and code 1 means success.
 */
package com.elsavio.wirefox.model

data class ResultSig(
    val code: Int,
    val useSig: Boolean,
    val sig: String
) {
    // 辅助方法：检查请求是否成功
    fun isSuccessful(): Boolean {
        return code == 1
    }
}
