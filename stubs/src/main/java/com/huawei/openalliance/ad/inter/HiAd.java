// Stand-in for Huawei's ads SDK (an ad service, not rebuilt): see StandInAds.
package com.huawei.openalliance.ad.inter;

import android.content.Context;
import com.huawei.hms.ads.StandInAds;

public final class HiAd {
    private static final HiAd INSTANCE = new HiAd();

    private HiAd() {}

    public static HiAd getInstance(Context context) {
        return INSTANCE;
    }

    public void enableUserInfo(boolean enable) {
        StandInAds.userInfoEnabled = enable;
    }

    public void initLog(boolean enable, int level) {
        StandInAds.logEnabled = enable;
    }
}
