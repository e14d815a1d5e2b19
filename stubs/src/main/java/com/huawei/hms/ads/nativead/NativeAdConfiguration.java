// Stand-in for Huawei's ads SDK (an ad service, not rebuilt): see StandInAds.
package com.huawei.hms.ads.nativead;

/** The options of a native request; they change nothing in the stand-in. */
public class NativeAdConfiguration {
    public static class Builder {
        public Builder setRequestCustomDislikeThisAd(boolean request) {
            return this;
        }

        public Builder setChoicesPosition(int position) {
            return this;
        }

        public NativeAdConfiguration build() {
            return new NativeAdConfiguration();
        }
    }
}
