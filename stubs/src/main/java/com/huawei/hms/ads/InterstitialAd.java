// Stand-in for Huawei's ads SDK (an ad service, not rebuilt): see StandInAds.
package com.huawei.hms.ads;

import android.app.Activity;
import android.content.Context;

/** Shows its creative over the activity as a dialog. */
public class InterstitialAd {
    private String adId;
    private AdListener adListener;
    private String[] creative;

    public InterstitialAd(Context context) {}

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdParam adParam) {
        creative = StandInAds.load(adId, adListener::onAdFailed);
        if (creative != null) adListener.onAdLoaded();
    }

    public boolean isLoaded() {
        return creative != null;
    }

    /** Shows the loaded creative once. */
    public void show(Activity activity) {
        if (creative == null) return;
        String title = creative[0];
        creative = null;
        StandInAds.showDialog(activity, title, adListener::onAdClicked, adListener::onAdClosed);
        adListener.onAdOpened();
    }
}
