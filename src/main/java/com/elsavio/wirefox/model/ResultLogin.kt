/*
 * Login reply holding a session, its expiry and a subscription expiry, each checked against the
 * current clock.
 */
package com.elsavio.wirefox.model

import com.elsavio.wirefox.util.LogUtil

class ResultLogin(
    val code: Int,
    val session: String,
    val exp: Long,
    var msg: String,
    var subExpiry: Long,
    var rewardAmount: Int
) {
    fun success(): Boolean = code == 1
    fun isExpired(): Boolean = exp < System.currentTimeMillis()
    fun isSubExpired(): Boolean {
        LogUtil.log("time: "+ System.currentTimeMillis() / 1000 + " subExpiry: " + subExpiry)
        // Unlike exp, which is compared in milliseconds, subExpiry is compared in seconds:
        // subExpiry 100 counts as expired once the clock passes 101000 ms.
        return subExpiry < System.currentTimeMillis() / 1000
    }

    override fun toString(): String {
        return "ResultLogin(code=$code, session='$session', exp=$exp, msg='$msg', subExpiry=$subExpiry, vipPass=$rewardAmount)"
    }
}
