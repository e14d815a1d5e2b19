// Stand-in for Huawei's ads SDK (an ad service, not rebuilt): see StandInAds.
package com.huawei.hms.ads.nativead;

import com.huawei.hms.ads.AdListener;

public class NativeAd {
    public interface NativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    private final String[] creative;
    private final MediaContent mediaContent = new MediaContent();
    final AdListener adListener;

    NativeAd(String[] creative, AdListener adListener) {
        this.creative = creative;
        this.adListener = adListener;
    }

    public String getTitle() {
        return creative[0];
    }

    public String getAdSource() {
        return creative[1];
    }

    public String getCallToAction() {
        return creative[2];
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    /** The stand-in holds nothing to release. */
    public void destroy() {
    }
}
