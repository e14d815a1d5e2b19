/*
 * Large native ad variant that uses layout_native_large and tags itself NATIVE_AD_LARGE before
 * BaseNative builds its loader.
 */
package com.xm.newcmysdk.ad.huawei

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.huawei.hms.ads.nativead.NativeView
import com.xm.cmycontrol.adsource.AdLifecycle
import com.xm.huaweiad.R
import com.ym.sdk.utils.LogUtil

class HWNativeAdLarge : BaseNative() {

    private var posId = ""
    private lateinit var mActivity: Activity

    override fun getPosId(): String {
        return posId
    }

    override fun getADSourceName(): String {
        return AD_SOURCE_NAME
    }

    override fun init(activity: Activity, adLifecycle: AdLifecycle, posId: String) {
        LogUtil.d(TAG, "nativeL call init nativeL, id: $posId")
        this.posId = posId
        this.mActivity = activity
        // Set before initAd so it is in place for any later load; initNativeAdView has no branch
        // for this type, so the click area is left as laid out.
        adType = NATIVE_AD_LARGE
        initAd(activity, adLifecycle, posId)
    }

    override fun loadAd() {}

    /**
     * Inflating once and reusing the view keeps repeated calls from creating new NativeViews; only
     * the container can change between calls.
     */
    override fun showAd(adContainer: ViewGroup) {
        LogUtil.d(TAG, "nativeL showAd")
        this.adContainer = adContainer
        if (nativeView == null) {
            nativeView = LayoutInflater.from(mActivity).inflate(R.layout.layout_native_large, adContainer, false) as NativeView
        }
        showNativeAd()
    }

}
