// Stand-in for Huawei's ads SDK (an ad service, not rebuilt): see StandInAds.
package com.huawei.hms.ads.reward;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.StandInAds;

/**
 * Shows its creative over the activity as a dialog, and rewards once it has been shown for
 * StandInAds.showMillis; a dismiss before then closes without reward.
 */
public class RewardAd {
    private final String adId;
    private String[] creative;

    public RewardAd(Context context, String adId) {
        this.adId = adId;
    }

    public void loadAd(AdParam adParam, RewardAdLoadListener listener) {
        creative = StandInAds.load(adId, listener::onRewardAdFailedToLoad);
        if (creative != null) listener.onRewardedLoaded();
    }

    public boolean isLoaded() {
        return creative != null;
    }

    public void show(Activity activity, RewardAdStatusListener listener) {
        if (creative == null || activity.isFinishing()) {
            listener.onRewardAdFailedToShow(AdParam.ErrorCode.INNER);
            return;
        }
        String title = creative[0];
        creative = null;
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable reward = () -> listener.onRewarded(new Reward());
        StandInAds.showDialog(activity, title, null, () -> {
            handler.removeCallbacks(reward);
            listener.onRewardAdClosed();
        });
        listener.onRewardAdOpened();
        handler.postDelayed(reward, StandInAds.showMillis);
    }
}
