/*
 * Adapts an HMS InterstitialAd to IFullScreenVideoAd by loading on showAd and showing as soon as
 * the load completes. init must run first so that the ad object exists and mActivity is set for
 * the later show call. Loading, opening, clicking, closing and failure are each forwarded to the
 * AdLifecycle.
 */
package com.xm.newcmysdk.ad.huawei

import android.app.Activity
import com.huawei.hms.ads.AdListener
import com.huawei.hms.ads.AdParam
import com.huawei.hms.ads.InterstitialAd
import com.xm.cmycontrol.adsource.AdLifecycle
import com.xm.cmycontrol.adsource.IFullScreenVideoAd
import com.ym.sdk.utils.LogUtil

class HWInterstitialAD : AdListener(), IFullScreenVideoAd {
    private var posId = ""
    private lateinit var mActivity: Activity
    private var interstitialAd: InterstitialAd? = null
    private var adLifecycle: AdLifecycle? = null

    override fun getPosId(): String {
        return posId
    }

    override fun getADSourceName(): String {
        return AD_SOURCE_NAME
    }

    override fun init(activity: Activity, adLifecycle: AdLifecycle, posId: String) {
        LogUtil.d(TAG, "call init fullVideo, id: $posId")
        this.posId = posId
        this.adLifecycle = adLifecycle
        this.mActivity = activity
        initAdConfig(activity)
    }

    private fun initAdConfig(activity: Activity) {
        interstitialAd = InterstitialAd(activity).apply {
            adId = posId
            adListener = this@HWInterstitialAD
        }
    }

    /**
     * Empty because showAd both requests the ad and, through onAdLoaded, displays it.
     */
    override fun loadAd() {}

    override fun showAd() {
        LogUtil.d(TAG, "call load fullVideo, id: $posId")
        interstitialAd?.loadAd(AdParam.Builder().build())
    }

    override fun onAdClosed() {
        adLifecycle?.onAdClose(this)
    }

    override fun onAdClicked() {
        adLifecycle?.onAdClick(this)
    }

    override fun onAdFailed(errorCode: Int) {
        val errorText = ErrorCode.getInstance().getErrorText(errorCode)
        LogUtil.e(TAG, "插屏广告加载失败,错误码: $errorCode 原因: $errorText")
        adLifecycle?.onAdFailed(this, "$errorCode", errorText)
    }

    /**
     * Reports ready first, then shows the ad only if the SDK marks it loaded; otherwise it reports
     * a failure whose code is the string "null".
     */
    override fun onAdLoaded() {
        adLifecycle?.onAdReady(this)
        if (interstitialAd?.isLoaded == true) {
            //调用show方法展示广告
            interstitialAd!!.show(mActivity)
        } else {
            adLifecycle?.onAdFailed(this, "null", "Ad did not load")
        }
    }

    /**
     * Opening, not loading, counts as the ad being shown.
     */
    override fun onAdOpened() {
        LogUtil.e(TAG, "onAdOpened")
        adLifecycle?.onAdShow(this)
    }
}
