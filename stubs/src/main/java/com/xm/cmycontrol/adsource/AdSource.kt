// Stand-in for the host SDK that loads this plug-in (no registry serves it): the ad-source
// interfaces, with the members that the plug-in's ad classes override.
package com.xm.cmycontrol.adsource

import android.app.Activity
import android.view.ViewGroup

/** What the host asks of every ad of a source. */
interface IAd {
    fun getPosId(): String
    fun getADSourceName(): String
    fun init(activity: Activity, adLifecycle: AdLifecycle, posId: String)
    fun loadAd()
}

interface IBannerAd : IAd {
    fun showAd(adContainer: ViewGroup)
}

interface INativeAd : IAd {
    fun showAd(adContainer: ViewGroup)
}

interface IFullScreenVideoAd : IAd {
    fun showAd()
}

interface IRewardVideoAd : IAd {
    fun showAd()
}

interface ISplashAd : IAd {
    fun showAd(activity: Activity, adContainer: ViewGroup)
}

/** How an ad reports back to the host. */
interface AdLifecycle {
    fun onAdReady(ad: IAd)
    fun onAdFailed(ad: IAd, code: String, message: String)
    fun onAdShow(ad: IAd)
    fun onAdClick(ad: IAd)
    fun onAdClose(ad: IAd)
    fun getReward(ad: IAd)
    fun rewardFailed(ad: IAd)
}
