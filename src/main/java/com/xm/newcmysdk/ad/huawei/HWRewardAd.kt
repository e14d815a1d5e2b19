/*
 * Runs a rewarded video ad in which loading and playing are one step. init only builds the
 * RewardAd. showAd starts the load, and a successful load reports ready and plays the ad at once.
 * The play callbacks go to AdLifecycle, and isComplete carries whether a reward was granted from
 * onRewarded to the close callback.
 */
package com.xm.newcmysdk.ad.huawei

import android.app.Activity

import com.huawei.hms.ads.AdParam
import com.huawei.hms.ads.reward.Reward
import com.huawei.hms.ads.reward.RewardAd
import com.huawei.hms.ads.reward.RewardAdLoadListener
import com.huawei.hms.ads.reward.RewardAdStatusListener
import com.xm.cmycontrol.adsource.AdLifecycle
import com.xm.cmycontrol.adsource.IRewardVideoAd
import com.ym.sdk.utils.LogUtil

class HWRewardAd : IRewardVideoAd {
    private var posId: String = ""
    private var rewardAd: RewardAd? = null
    private lateinit var mActivity: Activity
    private var adLifecycle: AdLifecycle? = null
    /**
     * Set by onRewarded and read by onRewardAdClosed. It is reset to false after a rewarded close,
     * so the next play starts unrewarded.
     */
    private var isComplete = false

    private val listener: RewardAdLoadListener = object : RewardAdLoadListener() {
        override fun onRewardedLoaded() {
            adLifecycle?.onAdReady(this@HWRewardAd)
            LogUtil.d(TAG, "call show reward, id: $posId")
            // Playback starts straight after a load, because showAd is the only call that loads.
            rewardAdShow()
        }


        override fun onRewardAdFailedToLoad(errorCode: Int) {
            LogUtil.d(TAG, "onRewardAdFailedToLoad: $errorCode")
            // The numeric code is reported as a string together with the message looked up for it.
            val msg = ErrorCode.getInstance().getErrorText(errorCode)
            adLifecycle?.onAdFailed(this@HWRewardAd, errorCode.toString(), msg)
        }
    }

    override fun getPosId(): String = posId

    override fun init(activity: Activity, adLifecycle: AdLifecycle, posId: String) {
        LogUtil.d(TAG, "call init reward, id: $posId")
        this.posId = posId
        this.adLifecycle = adLifecycle
        mActivity = activity
        // Built here and rebuilt in showAd only if it is still null.
        this.rewardAd = RewardAd(activity, posId)

    }

    override fun showAd() {
        LogUtil.d(TAG, "call load reward, id: $posId")
        if (rewardAd == null) {
            rewardAd = RewardAd(mActivity, posId)
        }
        // A new AdParam is built for every load, and the same load listener is passed each time.
        rewardAd!!.loadAd(AdParam.Builder().build(), listener)
    }

    override fun loadAd() {

    }

    override fun getADSourceName(): String {
        return AD_SOURCE_NAME
    }

    private fun rewardAdShow() {
        rewardAd!!.apply {
            // If the ad is not loaded, nothing is shown and no lifecycle callback fires.
            if (isLoaded) {
                show(mActivity, object : RewardAdStatusListener() {
                    override fun onRewardAdOpened() {
                        LogUtil.d(TAG, "onRewardAdOpened")
                        adLifecycle?.onAdShow(this@HWRewardAd)
                    }

                    override fun onRewardAdFailedToShow(errorCode: Int) {
                        LogUtil.d(TAG, "onRewardAdFailedToShow")
                        adLifecycle?.rewardFailed(this@HWRewardAd)
                    }

                    override fun onRewardAdClosed() {
                        // For example, a close with no reward reports rewardFailed and then
                        // onAdClose. A close after onRewarded reports only onAdClose and clears
                        // the flag.
                        if (!isComplete) {
                            adLifecycle?.rewardFailed(this@HWRewardAd)
                            LogUtil.d(TAG, "激励广告中途关闭")
                        } else {
                            isComplete = false
                            LogUtil.d(TAG, "激励广告关闭")
                        }
                        adLifecycle?.onAdClose(this@HWRewardAd)
                    }

                    override fun onRewarded(reward: Reward) {
                        isComplete = true
                        LogUtil.d(TAG, "reward onAdReward")
                        adLifecycle?.getReward(this@HWRewardAd)
                    }

                })
            }
        }
    }
}
