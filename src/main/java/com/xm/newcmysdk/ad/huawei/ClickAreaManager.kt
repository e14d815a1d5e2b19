/*
 * Reads the click-area setting for a native ad type from CMYSDK.clickValue, a list whose first
 * item is a height and whose last item is a show flag.
 */
package com.xm.newcmysdk.ad.huawei

import com.xm.cmycontrol.CMYSDK
import com.ym.sdk.utils.LogUtil

object ClickAreaManager {

    fun getNativeClickValue(nativeType:String): List<String>? {
        //取对应的点击区域值
        val defaultValue = listOf("0","false")//默认高度0px，显示false
        return if (CMYSDK.clickValue != null //点击区域参数
            && CMYSDK.clickValue!!.containsKey(nativeType)){
            CMYSDK.clickValue!![nativeType]
        }else{
            defaultValue
        }
    }

    /**
     * A type missing from the config falls back to the default, so the flag is false.
     */
    fun isShowClickArea(nativeType: String):Boolean {
        val clickValue = getNativeClickValue(nativeType)
        val showIt = clickValue?.last()?.toBoolean() ?: false
        LogUtil.d(TAG,"isShowClickArea:$showIt")
        return showIt
    }
}
