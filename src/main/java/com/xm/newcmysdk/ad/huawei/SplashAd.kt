/*
 * Shows a splash ad in a caller-supplied container. This class is also the ad's display listener.
 * init stores the id and lifecycle. showAd inflates the splash layout once, then sets its icon,
 * slogan, audio focus, logo and listeners, and starts the load. A successful load moves the layout
 * into the container. The close callback is delayed by 50 ms and the click callback by 500 ms.
 */
package com.xm.newcmysdk.ad.huawei

import android.app.Activity
import android.content.pm.ActivityInfo
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.huawei.hms.ads.AdParam
import com.huawei.hms.ads.splash.SplashAdDisplayListener
import com.huawei.hms.ads.splash.SplashView
import com.xm.cmycontrol.adsource.AdLifecycle
import com.xm.cmycontrol.adsource.ISplashAd
import com.xm.cmycontrol.utils.UIHandler
import com.xm.huaweiad.R
import com.ym.sdk.utils.LogUtil

class SplashAd : SplashAdDisplayListener(), ISplashAd {
    private var adContainer: ViewGroup? = null
    private var posId: String = ""
    private var adLifecycle: AdLifecycle? = null
    private var splashViewLayout: View? = null
    override fun getPosId(): String = posId

    override fun init(activity: Activity, adLifecycle: AdLifecycle, posId: String) {
        LogUtil.d(TAG, "call init splash, id: $posId")
        this.posId = posId
        this.adLifecycle = adLifecycle
    }


    override fun showAd(activity: Activity, adContainer: ViewGroup) {
        LogUtil.d(TAG, "showAd $posId")
        this.adContainer = adContainer
        initAdConfig(activity, adContainer)
    }

    private fun initAdConfig(activity: Activity, adContainer: ViewGroup) {
        if (splashViewLayout == null) {
            // Inflated once without attaching it, so the same view can move between containers on
            // later showAd calls.
            splashViewLayout = LayoutInflater.from(activity).inflate(R.layout.splash_view, adContainer, false)
        }
        // The activity's requested orientation is passed to the load and also picks the slogan.
        val orientation: Int = activity.requestedOrientation
        val adParam = AdParam.Builder().build()
        val splashView = splashViewLayout?.findViewById<SplashView>(R.id.splash_ad_view)
        // 配置应用logo和开屏展示的广告横竖屏属性<可选>。


        val iconView: ImageView? = splashViewLayout?.findViewById(R.id.ad_logo)
        // The icon view shows the application's own launcher icon.
        iconView?.setImageResource(activity.applicationInfo.icon)

        // 配置开屏自定义Slogan广告<可选>。

        when (orientation) {
            // Only landscape and portrait set a slogan. Any other requested orientation leaves it
            // unset, since this when has no else branch.
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE -> {
                // 设置横屏物料广告
                splashView?.setSloganResId(R.drawable.default_landscape)
            }

            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT -> {
                // 设置竖屏物料广告
                splashView?.setSloganResId(R.drawable.default_portrait)
            }

        }
        // 配置广告的Audio Focus Type属性<可选>。
        splashView?.setAudioFocusType(1)
        // The logo view from the same inflated layout is handed to the SplashView.
        splashView?.setLogo(splashViewLayout?.findViewById(R.id.logo))
        splashView?.setAdDisplayListener(this)
        // splashAdLoadListener is a property initialised when the object is constructed, so it
        // already exists when this runs even though it is declared below.
        splashView?.load(posId, orientation, adParam, splashAdLoadListener)
        if (splashView != null) {
            LogUtil.d(TAG, "initAdConfig $splashViewLayout,$activity")
        }
    }

    /**
     * Load outcomes are sent to AdLifecycle. A failure passes the code as a string along with its
     * looked-up message.
     */
    private val splashAdLoadListener = object : SplashView.SplashAdLoadListener() {
        //开屏广告加载失败时的回调，详细错误请通过errorCode获取错误码，从而提取失败原因。
        override fun onAdFailedToLoad(errorCode: Int) {
            LogUtil.d(TAG, "onAdFailedToLoad $errorCode")
            val msg = ErrorCode.getInstance().getErrorText(errorCode)
            adLifecycle?.onAdFailed(this@SplashAd, errorCode.toString(), msg)
        }

        //当开屏自身消失时触发。
        override fun onAdDismissed() {
            LogUtil.d(TAG, "onAdDismissed $posId")
            // The close is reported 50 ms after the dismissal, not at once.
            UIHandler.postDelay({
                adLifecycle?.onAdClose(this@SplashAd)
            }, 50L)
        }

        //开屏广告加载成功的回调。
        override fun onAdLoaded() {
            LogUtil.d(TAG, "onAdLoaded")
            // Ready is reported before the layout is put into the container.
            adLifecycle?.onAdReady(this@SplashAd)
            // The reused layout leaves its earlier container, and existing children are cleared so
            // the container holds only the splash layout after a successful load.
            (splashViewLayout?.parent as? ViewGroup)?.removeView(splashViewLayout)
            adContainer?.removeAllViews()
            adContainer?.addView(splashViewLayout)
        }
    }

    override fun onAdClick() {
        // The click is reported to the lifecycle 500 ms after it happens.
        UIHandler.postDelay({
            adLifecycle?.onAdClick(this)
        }, 500L)
    }

    /**
     * Called through SplashAdDisplayListener, because this object was set as the display listener
     * in initAdConfig.
     */
    override fun onAdShowed() {
        LogUtil.d(TAG, "onAdShowed")
        adLifecycle?.onAdShow(this)
    }

    override fun loadAd() {

    }

    override fun getADSourceName(): String {
        return AD_SOURCE_NAME
    }
}
