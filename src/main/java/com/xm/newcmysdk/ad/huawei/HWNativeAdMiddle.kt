/*
 * Wraps a native ad in its mid-sized layout, passing most of the work to the BaseNative helpers.
 * init stores the position id and activity, sets the ad type and calls initAd. showAd records the
 * container, inflates the layout once and calls showNativeAd. init must run before showAd, because
 * the lateinit activity is read there.
 */
package com.xm.newcmysdk.ad.huawei

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import com.huawei.hms.ads.nativead.NativeView
import com.xm.cmycontrol.adsource.AdLifecycle
import com.xm.huaweiad.R
import com.ym.sdk.utils.LogUtil

class HWNativeAdMiddle : BaseNative() {
    private var posId: String = ""
    private lateinit var mActivity: Activity

    override fun getPosId(): String = posId

    override fun init(activity: Activity, adLifecycle: AdLifecycle, posId: String) {
        LogUtil.d(TAG, "nativeM call init nativeM, id: $posId")
        this.posId = posId
        mActivity = activity
        adType = NATIVE_AD_MIDDLE
        initAd(activity, adLifecycle, posId)
    }

    override fun showAd(adContainer: ViewGroup) {
        LogUtil.d(TAG, "nativeM showAd")
        this.adContainer = adContainer
        if (nativeView == null) {
            // The view is inflated without attaching it to the container and is reused on later
            // calls. The layout's root must be a NativeView, or the cast throws.
            this.nativeView = LayoutInflater.from(mActivity).inflate(R.layout.layout_native_middle, this.adContainer, false) as NativeView
        }
        showNativeAd()
    }

    override fun loadAd() {

    }

    override fun getADSourceName(): String {
        return AD_SOURCE_NAME
    }
}
