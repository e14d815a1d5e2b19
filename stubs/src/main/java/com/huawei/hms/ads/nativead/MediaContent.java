// Stand-in for Huawei's ads SDK (an ad service, not rebuilt): see StandInAds.
package com.huawei.hms.ads.nativead;

/** The media of a native ad; the stand-in's has no picture or video. */
public class MediaContent {}
