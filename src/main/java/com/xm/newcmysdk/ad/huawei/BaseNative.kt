/*
 * Wraps the HMS native ad loader so that subclasses only supply a container and an inflated
 * NativeView. initAd must run first; it builds the loader with this object as both the load
 * listener and the event listener. showNativeAd then sends the request. onNativeAdLoaded keeps the
 * newest NativeAd, reports it ready, binds its title, media, source and call-to-action into
 * nativeView, and places that view in adContainer. Failures, clicks and impressions go to the
 * AdLifecycle passed to initAd, while closing is only logged.
 */
package com.xm.newcmysdk.ad.huawei

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.huawei.hms.ads.AdListener
import com.huawei.hms.ads.AdParam
import com.huawei.hms.ads.nativead.NativeAd
import com.huawei.hms.ads.nativead.NativeAdConfiguration
import com.huawei.hms.ads.nativead.NativeAdLoader
import com.huawei.hms.ads.nativead.NativeView
import com.xm.cmycontrol.adsource.AdLifecycle
import com.xm.cmycontrol.adsource.INativeAd
import com.xm.cmycontrol.utils.getPx
import com.xm.huaweiad.R
import com.ym.sdk.utils.LogUtil

/**
 * Subclasses set adContainer and nativeView before calling showNativeAd, and may set adType to
 * choose a click-area rule; a null adType means no click area is applied.
 */
abstract class BaseNative : AdListener(), NativeAd.NativeAdLoadedListener, INativeAd {
    private var nativeAdLoader: NativeAdLoader? = null
    private var builder: NativeAdLoader.Builder? = null
    private var nativeAd: NativeAd? = null
    protected var adContainer: ViewGroup? = null
    protected var nativeView: NativeView? = null
    protected var adType: String? = null
    private var adLifecycle: AdLifecycle? = null

    /**
     * Only prepares the loader, and no request is made until showNativeAd; calling this again
     * replaces both the builder and the loader.
     */
    fun initAd(activity: Activity, adImpl: AdLifecycle, posId: String) {
        adLifecycle = adImpl
        builder = NativeAdLoader.Builder(activity, posId)
        val configuration = NativeAdConfiguration.Builder()
            .setRequestCustomDislikeThisAd(true)//开发者申请该字段并配置为true时，用户可以选择不喜欢广告的原因。
            .setChoicesPosition(4)
            .build()
        builder?.apply {
            setNativeAdOptions(configuration)
            //加载原生广告时回调
            setNativeAdLoadedListener(this@BaseNative)
                //广告监听器
                .setAdListener(this@BaseNative)
        }
        nativeAdLoader = builder?.build()
    }

    /**
     * Does nothing if initAd has not run, because nativeAdLoader is still null; the result arrives
     * through onNativeAdLoaded or onAdFailed.
     */
    fun showNativeAd() {
        //发起原生广告请求
        nativeAdLoader?.apply {
            loadAd(AdParam.Builder().build())
        }
    }

    //处理不同的原生广告样式，显示原生广告。
    private fun initNativeAdView(nativeAd: NativeAd?, nativeView: NativeView) {
        if (nativeAd == null) return

        //初始化广告主要内容的视图。
        nativeView.titleView = nativeView.findViewById(R.id.ad_title)
        (nativeView.titleView as TextView).text = nativeAd.title

        //显示媒体内容。
        nativeView.mediaView = nativeView.findViewById(R.id.ad_media)
        nativeView.mediaView.setMediaContent(nativeAd.mediaContent)

        nativeView.adSourceView = nativeView.findViewById(R.id.ad_source)
        nativeView.callToActionView = nativeView.findViewById(R.id.ad_call_to_action)

        //初始化广告渠道商视图
        if (nativeAd.adSource != null) {
            (nativeView.adSourceView as TextView).text = nativeAd.adSource
        }
        // INVISIBLE rather than GONE keeps the space of a missing source in the layout, so the
        // other views do not shift.
        nativeView.adSourceView.visibility =
            if (nativeAd.adSource != null) View.VISIBLE else View.INVISIBLE

        //初始化行为号召视图
        if (nativeAd.callToAction != null) {
            (nativeView.callToActionView as Button).text = nativeAd.callToAction
        }
        nativeView.callToActionView.visibility =
            if (nativeAd.callToAction != null) View.VISIBLE else View.INVISIBLE

        val clickArea = nativeView.findViewById<ViewGroup>(R.id.click_area)
        // Only the small and middle types get a click area; NATIVE_AD_LARGE and a null adType
        // match no branch, so clickArea keeps its layout state.
        when (adType) {
            NATIVE_AD_SMALL -> {
                showClickArea(clickArea, NATIVE_AD_SMALL)
            }
            NATIVE_AD_MIDDLE -> {
                showClickArea(clickArea, NATIVE_AD_MIDDLE)
            }
        }

        // 注册原生广告对象
        nativeView.nativeAd = nativeAd

        //添加原生广告。
        adContainer?.run {
            // Takes the reused view out of any earlier container and clears this one first, so that
            // repeated loads replace the view instead of stacking it.
            (nativeView.parent as? ViewGroup)?.removeView(nativeView)
            removeAllViews()
            addView(nativeView)
        }
    }

    /**
     * Resizes and shows clickArea only when the config's last entry reads true and its first entry
     * is not "0". For example, ["40","true"] sets the height to getPx(40), while the default
     * ["0","false"] leaves the view untouched.
     */
    private fun showClickArea(clickArea: ViewGroup, adType: String) {
        if (ClickAreaManager.isShowClickArea(adType)) {
            val clickValue = ClickAreaManager.getNativeClickValue(adType)
            LogUtil.d(TAG, "点击区域值配置:$clickValue")
            if (clickValue != null && clickValue.firstOrNull() != null
                && clickValue.first() != "0" ) {
                //避免defaultState也可能是 gone 的情况
                val layoutParams = clickArea.layoutParams
                val py = getPx(clickValue.first().toInt())
                layoutParams?.height = py.toInt()
                clickArea.layoutParams = layoutParams
                if (LogUtil.isDebug) {
                    clickArea.setBackgroundColor(Color.parseColor("#4DFFF3B6"))//半透黄色，测试使用
                }
                clickArea.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Requires showAd to have set nativeView first, because it is dereferenced with !!; onAdReady
     * is reported before the view is bound.
     */
    override fun onNativeAdLoaded(nativeAd: NativeAd?) {
        LogUtil.d(TAG, "native onNativeAdLoaded")
        // Call this method when a native ad is loaded. The ad it replaces is destroyed.
        this.nativeAd?.destroy()
        this.nativeAd = nativeAd
        adLifecycle?.onAdReady(this)
        initNativeAdView(nativeAd, nativeView!!)
    }

    /**
     * The numeric code is passed on as a string, together with the text looked up from ErrorCode.
     */
    override fun onAdFailed(errorCode: Int) {
        val errorText = ErrorCode.getInstance().getErrorText(errorCode)
        LogUtil.e(TAG, "广告加载失败,错误码: $errorCode 原因: $errorText")
        adLifecycle?.onAdFailed(this, "$errorCode", errorText)
    }

    override fun onAdClicked() {
        LogUtil.d(TAG, "native onAdClicked")
        adLifecycle?.onAdClick(this)
    }

    /**
     * Unlike the banner and interstitial wrappers, closing is not forwarded to adLifecycle.
     */
    override fun onAdClosed() {
        LogUtil.d(TAG, "native onAdClosed")
    }

    override fun onAdImpression() {
        LogUtil.d(TAG, "native onAdImpression")
        adLifecycle?.onAdShow(this)
    }
}
