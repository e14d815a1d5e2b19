/*
 * Implements InitAD by starting the Huawei ads SDK, then enabling user info on the HiAd instance
 * and setting its logging from the app's debug flag.
 */
package com.xm.newcmysdk.init

import android.content.Context
import android.util.Log

import com.huawei.hms.ads.HwAds
import com.huawei.openalliance.ad.inter.HiAd
import com.xm.cmycontrol.CMYSDK
import com.xm.cmycontrol.connector.InitAD
import com.ym.sdk.utils.LogUtil

class HuaweiInit : InitAD {

    override fun init(context: Context) {
        val huaweiAdParameter = CMYSDK.getAppIdParameter()?.huaweiAdParameter
        HwAds.init(context)
        HiAd.getInstance(context).enableUserInfo(true)
        // LogUtil.isDebug decides whether logging is on, and Log.DEBUG is passed as the level.
        HiAd.getInstance(context).initLog(LogUtil.isDebug, Log.DEBUG)

    }
}
