/*
 * Adapts an HMS BannerView to IBannerAd. init builds the view with this object as its listener,
 * showAd records the container and starts loading with periodic refresh, and onAdLoaded moves the
 * banner into that container. The BannerView is wrapped once in an inflated banner layout and
 * reused across loads, and the SDK's failure, impression, close and click events are each passed
 * on to the AdLifecycle.
 */
package com.xm.newcmysdk.ad.huawei

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.huawei.hms.ads.AdListener
import com.huawei.hms.ads.AdParam
import com.huawei.hms.ads.BannerAdSize
import com.huawei.hms.ads.banner.BannerView
import com.xm.cmycontrol.adsource.AdLifecycle
import com.xm.cmycontrol.adsource.IBannerAd
import com.xm.huaweiad.R
import com.ym.sdk.utils.LogUtil

class HWBannerAd : AdListener(), IBannerAd {

    private var posId = ""
    private lateinit var mActivity: Activity
    private var adLifecycle: AdLifecycle? = null
    private var bannerAd: BannerView? = null
    private var bannerView: View? = null
    private var adContainer: ViewGroup? = null

    override fun getPosId(): String {
        return posId
    }

    override fun getADSourceName(): String {
        return AD_SOURCE_NAME
    }

    override fun init(activity: Activity, adLifecycle: AdLifecycle, posId: String) {
        LogUtil.d(TAG, "call init banner, id: $posId")
        this.posId = posId
        this.adLifecycle = adLifecycle
        this.mActivity = activity
        initAdConfig(activity)
    }

    /**
     * Empty because loading is started by showAd.
     */
    override fun loadAd() {}

    /**
     * The container must be stored before loadAd, since onAdLoaded reads it when the result
     * arrives.
     */
    override fun showAd(adContainer: ViewGroup) {
        LogUtil.d(TAG, "call show banner")
        this.adContainer = adContainer
        bannerAd?.loadAd(AdParam.Builder().build())
        //刷新间隔
        bannerAd?.setBannerRefresh(60L)
    }

    private fun initAdConfig(activity: Activity) {
        bannerAd = BannerView(activity).apply {
            adId = posId
            bannerAdSize = BannerAdSize.BANNER_SIZE_360_57
            adListener = this@HWBannerAd
        }
    }

    /**
     * Failure is reported with the code as a string and the text from ErrorCode.
     */
    override fun onAdFailed(errorCode: Int) {
        val errorText = ErrorCode.getInstance().getErrorText(errorCode)
        LogUtil.e(TAG, "banner广告加载失败,错误码: $errorCode 原因: $errorText")
        adLifecycle?.onAdFailed(this, "$errorCode", errorText)
    }

    override fun onAdLoaded() {
        // Ready is reported before the banner is placed in the container.
        adLifecycle?.onAdReady(this)
        //设置布局的父View。
        if (bannerView == null) {
            bannerView = LayoutInflater.from(mActivity)
                .inflate(R.layout.banner, adContainer, false)
            bannerView?.findViewById<ViewGroup>(R.id.ad_frame)?.addView(bannerAd)
        }
        // Detaches bannerView from its earlier parent, which may be another container, and clears
        // this one before re-adding it; otherwise addView would throw because the view has a parent.
        (bannerView?.parent as? ViewGroup)?.removeView(bannerView)
        adContainer?.removeAllViews()
        adContainer?.addView(bannerView)
    }

    override fun onAdImpression() {
        adLifecycle?.onAdShow(this)
    }

    override fun onAdClosed() {
        adLifecycle?.onAdClose(this)
    }

    override fun onAdClicked() {
        adLifecycle?.onAdClick(this)
    }

}
