/*
 * Billing status reply mapped by Gson from the JSON keys status, msg, expiryTime, autoRenewing and
 * token, and Serializable so it can be passed whole; toString prints every field for logging.
 */
package com.elsavio.wirefox.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class BillingToken : Serializable {
    @Expose
    @SerializedName("status")
    var status = 0

    @Expose
    @SerializedName("msg")
    var msg = ""

    @Expose
    @SerializedName("expiryTime")
    var expiryTime = 0

    @Expose
    @SerializedName("autoRenewing")
    var autoRenewing = false

    /**
     * Starts as the text "false" rather than an empty string when no value is set.
     */
    @Expose
    @SerializedName("token")
    var token = "false"

    override fun toString(): String {
        return "BillingToken(status=$status, msg='$msg', expiryTime=$expiryTime, autoRenewing=$autoRenewing, token='$token')"
    }

}
