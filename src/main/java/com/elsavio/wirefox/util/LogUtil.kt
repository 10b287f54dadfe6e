/*
 * Writes each message to the debug log under one fixed tag.
 */
package com.elsavio.wirefox.util

import android.util.Log

object LogUtil {
    fun log(value: String) {
        Log.d("Jonas", value)
    }
}
