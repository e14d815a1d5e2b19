// Stand-in for the host SDK's log helper (no registry serves it), over android.util.Log.
package com.ym.sdk.utils

import android.util.Log

object LogUtil {
    /** Debug lines are written only while this is set. */
    var isDebug = false

    fun d(tag: String, msg: String) {
        if (isDebug) Log.d(tag, msg)
    }

    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
