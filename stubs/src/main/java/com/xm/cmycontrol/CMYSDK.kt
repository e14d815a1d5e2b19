// Stand-in for the host SDK (no registry serves it): the settings that the plug-in reads.
package com.xm.cmycontrol

object CMYSDK {
    /** Click-area settings by native type: [height in dp, "true" to show]. */
    var clickValue: MutableMap<String, List<String>>? = null

    /** The host's app ids; this stand-in host is given none. */
    fun getAppIdParameter(): AppIdParameter? = null
}

class AppIdParameter(val huaweiAdParameter: String?)
