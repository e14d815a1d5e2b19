/*
 * Checks each ad class of the plug-in under Robolectric at xhdpi, with StandInAds providing the
 * SDK's side. Every test records the lifecycle callbacks as strings in calls and compares the
 * whole list in order. setUp clears the static state of StandInAds, CMYSDK and LogUtil, inits the
 * SDK through HuaweiInit and serves one creative for slot s1. show does what the host does, init
 * then the fitting showAd; idle advances the main looper's clock so that delayed rewards, clicks
 * and splash timers run.
 */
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
    /**
     * Callbacks in arrival order; a failure keeps its code and message, so a no-ad load reads
     * "failed 3 No ad".
     */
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
        // StandInAds and CMYSDK.clickValue are static, so without this reset one test's creatives
        // and click setting would carry into the next.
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
        // Reset again so the three flags are false and only this init can set them; with debug on,
        // init must also turn on SDK logging.
        StandInAds.reset()
        LogUtil.isDebug = true
        (HuaweiInit() as InitAD).init(activity)
        assertTrue(StandInAds.initialised)
        assertTrue(StandInAds.userInfoEnabled)
        assertTrue(StandInAds.logEnabled)
    }

    @Test
    fun bannerShowsInContainerAndReplacesOnReload() {
        val ad = HWBannerAd()
        show(ad)
        // A second showAd on the same container still leaves one child, so a reload replaces the
        // banner rather than stacking it, while calls shows two ready and show pairs.
        ad.showAd(container)
        assertEquals(1, container.childCount)
        // The banner sits inside the ad_frame view, not directly in the container.
        val banner = container.findViewById<ViewGroup>(R.id.ad_frame).getChildAt(0) as BannerView
        banner.performClick()
        // The close is driven straight through the banner's listener and must reach the host as
        // onAdClose.
        banner.adListener.onAdClosed()
        assertEquals(listOf("ready", "show", "ready", "show", "click", "close"), calls)
        val other = FrameLayout(activity)
        // Showing in another container takes the ad out of the first one.
        ad.showAd(other)
        assertEquals(0, container.childCount)
        assertEquals(1, other.childCount)
    }

    @Test
    fun interstitialShowsDialogOverActivity() {
        show(HWInterstitialAD())
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The dialog's content is the title TextView, and its click listener reports onAdClicked.
        dialog.findViewById<ViewGroup>(android.R.id.content).getChildAt(0).performClick()
        dialog.dismiss()
        // Dialog delivers its dismiss listener through a posted message, so idle(0) is needed
        // before onAdClosed shows in calls.
        idle(0)
        assertEquals(listOf("ready", "show", "click", "close"), calls)
    }

    @Test
    fun interstitialLoadedButNotReadyFails() {
        val ad = HWInterstitialAD()
        ad.init(activity, lifecycle, "s1")
        // onAdLoaded is called without a load, so nothing is loaded; the host gets ready and then
        // a failure whose code prints as null.
        ad.onAdLoaded()
        assertEquals(listOf("ready", "failed null Ad did not load"), calls)
    }

    /** Shows the native ad twice and returns the one view that the container holds. */
    private fun showNative(ad: INativeAd, slot: String = "s1"): NativeView {
        show(ad, slot)
        ad.showAd(container)
        // One child after two showings means the second replaced the first.
        assertEquals(1, container.childCount)
        return container.getChildAt(0) as NativeView
    }

    @Test
    fun nativeFillsLayoutFromAd() {
        val ad = HWNativeAd()
        val view = showNative(ad)
        assertEquals("Title", view.findViewById<TextView>(R.id.ad_title).text)
        assertEquals("Source", view.findViewById<TextView>(R.id.ad_source).text)
        assertEquals("Go", view.findViewById<TextView>(R.id.ad_call_to_action).text)
        // The media view holds the content as its tag, so assertSame proves that the ad's own
        // media content was set on it.
        assertSame(view.nativeAd.mediaContent, view.findViewById<View>(R.id.ad_media).tag)
        view.findViewById<View>(R.id.ad_call_to_action).performClick()
        assertEquals(listOf("ready", "show", "ready", "show", "click"), calls)
        val other = FrameLayout(activity)
        ad.showAd(other)
        assertEquals(0, container.childCount)
        // The same NativeView instance moves to the other container.
        assertSame(view, other.getChildAt(0))
    }

    @Test
    fun nativeHidesMissingSourceAndCallToAction() {
        // s2 has no source or call to action; those views become INVISIBLE, which keeps their
        // space in the layout.
        StandInAds.serve("s2", "Title", null, null)
        val view = showNative(HWNativeAd(), "s2")
        assertEquals(View.INVISIBLE, view.findViewById<View>(R.id.ad_source).visibility)
        assertEquals(View.INVISIBLE, view.findViewById<View>(R.id.ad_call_to_action).visibility)
    }

    private fun clickAreaOf(ad: INativeAd): View = showNative(ad).findViewById(R.id.click_area)

    /** With both types configured, the ad's own type sets its click area's height. */
    private fun assertClickAreaSized(ad: INativeAd, heightPx: Int) {
        // xhdpi scales by 2, so the small ad's 40 becomes 80 px and the middle ad's 20 becomes 40
        // px; having both keys set proves that each ad reads only its own key.
        CMYSDK.clickValue = mutableMapOf(NATIVE_AD_SMALL to listOf("40", "true"), NATIVE_AD_MIDDLE to listOf("20", "true"))
        val area = clickAreaOf(ad)
        assertEquals(View.VISIBLE, area.visibility)
        assertEquals(heightPx, area.layoutParams.height)
        // Sizing the click area adds no callback of its own.
        assertEquals(listOf("ready", "show", "ready", "show"), calls)
    }

    @Test
    fun nativeSmallSizesItsClickArea() = assertClickAreaSized(HWNativeAdSmall(), 80)

    @Test
    fun nativeMiddleSizesItsClickArea() = assertClickAreaSized(HWNativeAdMiddle(), 40)

    @Test
    fun clickAreaShowsOnlyForTrueAndNonZeroHeight() {
        // Only the small ad's own key counts (a middle entry leaves it GONE), the flag matches
        // true ignoring case, and false or a height of 0 hides the area.
        val cases = listOf(
            NATIVE_AD_MIDDLE to listOf("40", "true") to View.GONE,
            NATIVE_AD_SMALL to listOf("40", "TRUE") to View.VISIBLE,
            NATIVE_AD_SMALL to listOf("40", "false") to View.GONE,
            NATIVE_AD_SMALL to listOf("0", "true") to View.GONE
        )
        for ((entry, visibility) in cases) {
            // Each case replaces the whole map, so no entry carries over; setUp does not run
            // between cases.
            CMYSDK.clickValue = mutableMapOf(entry)
            assertEquals(visibility, clickAreaOf(HWNativeAdSmall()).visibility)
        }
    }

    @Test
    fun nativeLargeFillsItsLayoutWithoutClickArea() {
        // Even with a large entry set, the large layout has no click_area, so findViewById gives
        // null.
        CMYSDK.clickValue = mutableMapOf(NATIVE_AD_LARGE to listOf("40", "true"))
        val view = showNative(HWNativeAdLarge())
        assertEquals("Title", view.findViewById<TextView>(R.id.ad_title).text)
        assertNull(view.findViewById(R.id.click_area))
        assertEquals(listOf("ready", "show", "ready", "show"), calls)
    }

    private fun dismissDialog() {
        ShadowDialog.getLatestDialog().dismiss()
        idle(0)
    }

    @Test
    fun rewardWatchedToEndRewardsAndNextShowingStartsWithout() {
        val ad = HWRewardAd()
        show(ad)
        // Waiting showMillis lets the delayed reward fire before the dismissal. The second showing
        // is dismissed at once, so it gets rewardFailed, before close, instead of reward.
        idle(StandInAds.showMillis)
        dismissDialog()
        ad.showAd()
        dismissDialog()
        assertEquals(listOf("ready", "show", "reward", "close", "ready", "show", "rewardFailed", "close"), calls)
    }

    @Test
    fun rewardOverFinishingActivityFailsToShow() {
        // A finishing activity makes the show fail, which the host hears as rewardFailed after
        // ready, with no onAdFailed and no close.
        activity.finish()
        show(HWRewardAd())
        assertEquals(listOf("ready", "rewardFailed"), calls)
    }

    @Test
    fun splashShowsSloganAndLogoAndReportsLater() {
        // Landscape must pick the landscape slogan, and the app icon is expected as the logo; both
        // are checked through the resource ids the drawables were made from.
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        activity.applicationInfo.icon = R.drawable.default_portrait
        val ad = SplashAd()
        show(ad)
        val splash = container.findViewById<SplashView>(R.id.splash_ad_view)
        assertEquals(R.drawable.default_landscape, shadowOf(splash.background).createdFromResId)
        val logo = container.findViewById<ImageView>(R.id.ad_logo).drawable
        assertEquals(R.drawable.default_portrait, shadowOf(logo).createdFromResId)
        splash.performClick()
        // The click reaches the host 500 ms after it happens: nothing at 499 ms, the click at 500.
        idle(499)
        assertEquals(listOf("ready", "show"), calls)
        idle(1)
        assertEquals(listOf("ready", "show", "click"), calls)
        // This brings the clock to showMillis + 49 (5049 ms by default); the close comes 1 ms
        // later, 50 ms after the SplashView dismisses itself at showMillis.
        idle(StandInAds.showMillis - 500 + 49)
        assertFalse("close" in calls)
        idle(1)
        assertEquals(listOf("ready", "show", "click", "close"), calls)
        val other = FrameLayout(activity)
        // A new showAd takes the splash out of the first container and into the other.
        ad.showAd(activity, other)
        assertEquals(0, container.childCount)
        assertEquals(1, other.childCount)
    }

    @Test
    fun splashSloganFollowsOrientation() {
        // Portrait gives the portrait slogan; an unspecified orientation sets none, so the
        // background is null.
        val cases = listOf(
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT to R.drawable.default_portrait,
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED to null
        )
        for ((orientation, slogan) in cases) {
            activity.requestedOrientation = orientation
            show(SplashAd())
            val background = container.findViewById<SplashView>(R.id.splash_ad_view).background
            assertEquals(slogan, background?.let { shadowOf(it).createdFromResId })
        }
    }

    @Test
    fun failuresReportCodeAndText() {
        // An empty slot gives INVALID_REQUEST (1), and the unserved slot none gives NO_AD (3) for
        // reward, splash and interstitial. After the reset the SDK counts as uninitialised, so the
        // banner gets INNER (0), and no failed ad leaves a view behind.
        show(HWNativeAd(), "")
        show(HWRewardAd(), "none")
        show(SplashAd(), "none")
        show(HWInterstitialAD(), "none")
        StandInAds.reset()
        show(HWBannerAd())
        val text = ErrorCode.getInstance()::getErrorText
        assertEquals(listOf(1, 3, 3, 3, 0).map { "failed $it ${text(it)}" }, calls)
        assertEquals(0, container.childCount)
    }

    @Test
    fun errorTextsForEveryCode() {
        val texts = listOf(
            "Internal error", "Invalid request", "Network error", "No ad", "Ad is still loading",
            "API version not supported", "Banner ad expired", "Banner ad task removed",
            "HMS Core version does not support setting AppInfo", "Unknown error: 9"
        )
        // Codes 0 to 8 have their own texts, and 9 falls back to "Unknown error: 9".
        assertEquals(texts, (0..9).map(ErrorCode.getInstance()::getErrorText))
    }
}
