/*
 * Runs one ad of the plug-in by hand under Robolectric and prints each lifecycle callback and the
 * view tree that results. System properties choose the ad type, the slot, logging, the click-area
 * setting and the creative that is served. run inits HuaweiInit before any ad and serves a
 * creative through StandInAds when title, source or cta is set. It then builds the ad, calls init
 * and the showAd that fits the ad's interface. Last, it advances the main looper past
 * StandInAds.showMillis so that delayed rewards and splash dismissals fire before anything is
 * printed.
 */
package com.xm.newcmysdk

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.huawei.hms.ads.StandInAds
import com.xm.cmycontrol.CMYSDK
import com.xm.cmycontrol.adsource.AdLifecycle
import com.xm.cmycontrol.adsource.IAd
import com.xm.cmycontrol.adsource.IBannerAd
import com.xm.cmycontrol.adsource.IFullScreenVideoAd
import com.xm.cmycontrol.adsource.INativeAd
import com.xm.cmycontrol.adsource.IRewardVideoAd
import com.xm.cmycontrol.adsource.ISplashAd
import com.xm.cmycontrol.connector.InitAD
import com.xm.newcmysdk.ad.huawei.*
import com.xm.newcmysdk.init.HuaweiInit
import com.ym.sdk.utils.LogUtil
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/** The host's activity: its content is one container for the ad. */
class ExampleActivity : Activity() {
    lateinit var container: FrameLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        container = FrameLayout(this)
        setContentView(container)
    }
}

/**
 * The start: does the host's part for one ad under Robolectric and prints what happens. It asserts
 * nothing and is not part of the test run; the README gives its command and properties.
 */
@RunWith(RobolectricTestRunner::class)
class Example {
    /**
     * An empty property counts as unset, so -Dslot= gives null just as leaving it out does.
     */
    private fun arg(name: String): String? = System.getProperty(name)?.takeIf { it.isNotEmpty() }

    /**
     * Each callback prints one line: the method name, the ad's source name and slot, and for
     * onAdFailed also the code and message after a space.
     */
    private val lifecycle = object : AdLifecycle {
        fun print(method: String, ad: IAd, detail: String = "") =
            println("$method ${ad.getADSourceName()} ${ad.getPosId()}$detail")

        override fun onAdReady(ad: IAd) = print("onAdReady", ad)
        override fun onAdFailed(ad: IAd, code: String, message: String) = print("onAdFailed", ad, " $code $message")
        override fun onAdShow(ad: IAd) = print("onAdShow", ad)
        override fun onAdClick(ad: IAd) = print("onAdClick", ad)
        override fun onAdClose(ad: IAd) = print("onAdClose", ad)
        override fun getReward(ad: IAd) = print("getReward", ad)
        override fun rewardFailed(ad: IAd) = print("rewardFailed", ad)
    }

    private fun printView(view: View, indent: String) {
        // A view without an id prints no name, because getResourceEntryName throws for NO_ID.
        val id = if (view.id == View.NO_ID) "" else " " + view.resources.getResourceEntryName(view.id)
        val text = (view as? TextView)?.let { " \"${it.text}\"" } ?: ""
        val visibility = mapOf(View.VISIBLE to "VISIBLE", View.INVISIBLE to "INVISIBLE", View.GONE to "GONE")
        // Only a positive fixed height is printed; MATCH_PARENT (-1) and WRAP_CONTENT (-2) are
        // skipped, so only a click area sized to 80 px shows height=80px.
        val height = view.layoutParams?.height?.takeIf { it > 0 }?.let { " height=${it}px" } ?: ""
        println("$indent${view.javaClass.simpleName}$id$text ${visibility[view.visibility]}$height")
        // Children are printed depth first, two more spaces of indent per level.
        if (view is ViewGroup) for (i in 0 until view.childCount) printView(view.getChildAt(i), "$indent  ")
    }

    @Test
    fun run() {
        if (arg("log") != null) {
            LogUtil.isDebug = true
            ShadowLog.stream = System.out
        }
        // The value is split on colons: the first part becomes the only key of CMYSDK.clickValue
        // and the rest its list, so "k:40:true" gives {k=[40, true]}.
        arg("clickValue")?.split(":")?.let { CMYSDK.clickValue = mutableMapOf(it[0] to it.drop(1)) }
        val activity = Robolectric.buildActivity(ExampleActivity::class.java).setup().get()
        (HuaweiInit() as InitAD).init(activity)
        // A missing slot becomes the empty string, which StandInAds.load rejects as
        // INVALID_REQUEST (1) once the SDK is initialised.
        val slot = arg("slot") ?: ""
        // A creative is served only when at least one part is given; parts that are not given stay
        // null.
        if (listOf("title", "source", "cta").any { arg(it) != null }) {
            StandInAds.serve(slot, arg("title"), arg("source"), arg("cta"))
        }
        // Any other or missing value of ad picks HWNativeAd.
        val ad: IAd = when (arg("ad")) {
            "banner" -> HWBannerAd()
            "interstitial" -> HWInterstitialAD()
            "native_s" -> HWNativeAdSmall()
            "native_m" -> HWNativeAdMiddle()
            "native_l" -> HWNativeAdLarge()
            "reward" -> HWRewardAd()
            "splash" -> SplashAd()
            else -> HWNativeAd()
        }
        ad.init(activity, lifecycle, slot)
        // when takes the first branch whose type matches, so an ad that implements several of
        // these interfaces is shown by the first one listed.
        when (ad) {
            is IBannerAd -> ad.showAd(activity.container)
            is INativeAd -> ad.showAd(activity.container)
            is ISplashAd -> ad.showAd(activity, activity.container)
            is IFullScreenVideoAd -> ad.showAd()
            is IRewardVideoAd -> ad.showAd()
        }
        // With the default showMillis of 5000 this advances 6000 ms of looper time, enough for the
        // reward and the splash dismissal that StandInAds.showMillis delays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(StandInAds.showMillis + 1000))
        println("container:")
        printView(activity.container, "  ")
        // Only the interstitial and reward ads show a dialog; for the other ads there is no latest
        // dialog and nothing is printed.
        ShadowDialog.getLatestDialog()?.let { println("dialog showing: ${it.isShowing}") }
    }
}
