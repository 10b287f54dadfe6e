/*
 * Opens and closes activities with paired transitions: a started screen slides up over a still
 * one, and a finished screen slides down.
 */
package com.elsavio.wirefox.util

import android.app.Activity
import android.content.Intent

import com.elsavio.wirefox.R

object ActivityUtil {
    fun start(context: Activity, classs: Class<*>) {
        context.startActivity(Intent(context, classs))
        context.overridePendingTransition(R.anim.slide_up, R.anim.no_animation)
    }
    fun finish(context:Activity) {
        context.finish()
        context.overridePendingTransition(R.anim.no_animation, R.anim.slide_bottom);
    }
}
