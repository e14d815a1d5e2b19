// Stand-in for Huawei's ads SDK (an ad service, not rebuilt): see StandInAds.
package com.huawei.hms.ads;

import android.content.Context;

public final class HwAds {
    private HwAds() {}

    /** Until this is called, every load fails with AdParam.ErrorCode.INNER. */
    public static void init(Context context) {
        StandInAds.initialised = true;
    }
}
