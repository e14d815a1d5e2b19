// Stand-in for the host SDK (no registry serves it): the helpers that the plug-in calls.
package com.xm.cmycontrol.utils

import android.content.res.Resources
import android.os.Handler
import android.os.Looper

/** Pixels for [dp] density-independent pixels on this display. */
fun getPx(dp: Int): Float = dp * Resources.getSystem().displayMetrics.density

object UIHandler {
    /** Runs [runnable] on the main thread after [delayMillis]. */
    fun postDelay(runnable: Runnable, delayMillis: Long) {
        Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis)
    }
}
