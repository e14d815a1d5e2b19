// Stand-in for the host SDK (no registry serves it): the hook through which it starts an ad source.
package com.xm.cmycontrol.connector

import android.content.Context

interface InitAD {
    fun init(context: Context)
}
