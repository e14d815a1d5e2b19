/*
 * Plain native ad that inflates layout_native once and leaves loading and binding to BaseNative;
 * adType is never set, so no click area is applied.
 */
package com.xm.newcmysdk.ad.huawei

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.huawei.hms.ads.nativead.NativeView
import com.xm.cmycontrol.adsource.AdLifecycle
import com.xm.huaweiad.R
import com.ym.sdk.utils.LogUtil

class HWNativeAd : BaseNative() {

    private var posId = ""
    private lateinit var mActivity: Activity

    override fun getPosId(): String {
        return posId
    }

    override fun getADSourceName(): String {
        return AD_SOURCE_NAME
    }

    override fun init(activity: Activity, adLifecycle: AdLifecycle, posId: String) {
        LogUtil.d(TAG, "native call init native, id: $posId")
        this.posId = posId
        this.mActivity = activity
        initAd(activity, adLifecycle, posId)
    }

    override fun loadAd() {}

    /**
     * The container is updated on every call, but the NativeView is inflated only once and reused,
     * so each load rebinds the same view.
     */
    override fun showAd(adContainer: ViewGroup) {
        this.adContainer = adContainer
        if (nativeView == null) {
            nativeView = LayoutInflater.from(mActivity).inflate(R.layout.layout_native, adContainer, false) as NativeView
        }
        showNativeAd()
    }

}
