package com.xm.newcmysdk.ad.huawei

import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.huawei.hms.ads.StandInAds
import com.huawei.hms.ads.banner.BannerView
import com.huawei.hms.ads.nativead.NativeView
import com.huawei.hms.ads.splash.SplashView
import com.xm.cmycontrol.CMYSDK
import com.xm.cmycontrol.adsource.AdLifecycle
import com.xm.cmycontrol.adsource.IAd
import com.xm.cmycontrol.adsource.IBannerAd
import com.xm.cmycontrol.adsource.IFullScreenVideoAd
import com.xm.cmycontrol.adsource.INativeAd
import com.xm.cmycontrol.adsource.IRewardVideoAd
import com.xm.cmycontrol.adsource.ISplashAd
import com.xm.cmycontrol.connector.InitAD
import com.xm.huaweiad.R
import com.xm.newcmysdk.init.HuaweiInit
import com.ym.sdk.utils.LogUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The jobs of the plug-in as the host runs them: init, then showAd, heard through AdLifecycle. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "xhdpi")
class HuaweiAdTest {
    private val calls = mutableListOf<String>()
    private val lifecycle = object : AdLifecycle {
        override fun onAdReady(ad: IAd) { calls += "ready" }
        override fun onAdFailed(ad: IAd, code: String, message: String) { calls += "failed $code $message" }
        override fun onAdShow(ad: IAd) { calls += "show" }
        override fun onAdClick(ad: IAd) { calls += "click" }
        override fun onAdClose(ad: IAd) { calls += "close" }
        override fun getReward(ad: IAd) { calls += "reward" }
        override fun rewardFailed(ad: IAd) { calls += "rewardFailed" }
    }
    private lateinit var activity: Activity
    private lateinit var container: FrameLayout

    @Before
    fun setUp() {
        StandInAds.reset()
        CMYSDK.clickValue = null
        LogUtil.isDebug = false
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        container = FrameLayout(activity)
        activity.setContentView(container)
        (HuaweiInit() as InitAD).init(activity)
        StandInAds.serve("s1", "Title", "Source", "Go")
    }

    private fun show(ad: IAd, slot: String = "s1") {
        ad.init(activity, lifecycle, slot)
        when (ad) {
            is IBannerAd -> ad.showAd(container)
            is INativeAd -> ad.showAd(container)
            is ISplashAd -> ad.showAd(activity, container)
            is IFullScreenVideoAd -> ad.showAd()
            is IRewardVideoAd -> ad.showAd()
        }
    }

    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun initStartsSdkWithUserInfoAndLogFollowingDebug() {
        StandInAds.reset()
        LogUtil.isDebug = true
        (HuaweiInit() as InitAD).init(activity)
        assertTrue(StandInAds.initialised)
        assertTrue(StandInAds.userInfoEnabled)
        assertTrue(StandInAds.logEnabled)
    }
}
