// Stand-in for Huawei's ads SDK (an ad service, not rebuilt): see StandInAds.
package com.huawei.hms.ads;

/** The parameters of an ad request; the stand-in takes none. */
public class AdParam {
    public static class Builder {
        public AdParam build() {
            return new AdParam();
        }
    }

    /** Result codes of a load (those that the stand-in gives). */
    public static final class ErrorCode {
        public static final int INNER = 0;
        public static final int INVALID_REQUEST = 1;
        public static final int NO_AD = 3;
    }
}
