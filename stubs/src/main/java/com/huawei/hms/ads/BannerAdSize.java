// Stand-in for Huawei's ads SDK (an ad service, not rebuilt): see StandInAds.
package com.huawei.hms.ads;

public final class BannerAdSize {
    /** 360 by 57 dp. */
    public static final BannerAdSize BANNER_SIZE_360_57 = new BannerAdSize();

    private BannerAdSize() {}
}
