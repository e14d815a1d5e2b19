// Stand-in for Huawei's ads SDK (an ad service, not rebuilt): see StandInAds.
package com.huawei.hms.ads.nativead;

import android.content.Context;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.StandInAds;

public class NativeAdLoader {
    private final String adId;
    private NativeAd.NativeAdLoadedListener loadedListener;
    private AdListener adListener;

    private NativeAdLoader(String adId) {
        this.adId = adId;
    }

    /** Each call loads a new ad for the slot. */
    public void loadAd(AdParam adParam) {
        String[] creative = StandInAds.load(adId, adListener::onAdFailed);
        if (creative != null) loadedListener.onNativeAdLoaded(new NativeAd(creative, adListener));
    }

    public static class Builder {
        private final NativeAdLoader loader;

        public Builder(Context context, String adId) {
            loader = new NativeAdLoader(adId);
        }

        /**
         * This stub ignores the options, whereas the SDK's builder applies them to the request.
         */
        public Builder setNativeAdOptions(NativeAdConfiguration configuration) {
            return this;
        }

        public Builder setNativeAdLoadedListener(NativeAd.NativeAdLoadedListener listener) {
            loader.loadedListener = listener;
            return this;
        }

        public Builder setAdListener(AdListener listener) {
            loader.adListener = listener;
            return this;
        }

        public NativeAdLoader build() {
            return loader;
        }
    }
}
