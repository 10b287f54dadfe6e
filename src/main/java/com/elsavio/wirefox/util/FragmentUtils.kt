/*
 * Keeps a single private fragment reference that starts as null.
 */
package com.elsavio.wirefox.util

import androidx.fragment.app.Fragment

object FragmentUtils {
    private var currentFrag: Fragment? = null

}
