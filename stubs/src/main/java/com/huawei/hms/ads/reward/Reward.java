// Stand-in for Huawei's ads SDK (an ad service, not rebuilt): see StandInAds.
package com.huawei.hms.ads.reward;

/** What a reward video grants once watched to its end. */
public class Reward {}
