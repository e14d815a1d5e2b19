// Stand-in for Huawei's ads SDK (an ad service, not rebuilt): see StandInAds.
package com.huawei.hms.ads;

/** Hears what happens to an ad; each call does nothing unless overridden. */
public class AdListener {
    public void onAdLoaded() {}

    public void onAdFailed(int errorCode) {}

    public void onAdOpened() {}

    public void onAdClicked() {}

    public void onAdClosed() {}

    public void onAdImpression() {}
}
