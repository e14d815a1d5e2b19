// Stand-in for Huawei's ads SDK (an ad service, not rebuilt): see StandInAds.
package com.huawei.hms.ads.banner;

import android.content.Context;
import android.widget.FrameLayout;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;
import com.huawei.hms.ads.StandInAds;

/** Shows its creative's title; reports an impression when attached to a window, and clicks. */
public class BannerView extends FrameLayout {
    private String adId;
    private BannerAdSize bannerAdSize;
    private AdListener adListener;
    private String[] creative;

    public BannerView(Context context) {
        super(context);
        setOnClickListener(v -> {
            if (creative != null) adListener.onAdClicked();
        });
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public BannerAdSize getBannerAdSize() {
        return bannerAdSize;
    }

    public void setBannerAdSize(BannerAdSize bannerAdSize) {
        this.bannerAdSize = bannerAdSize;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * In this stub the listener is called before loadAd returns; the Huawei SDK loads over the
     * network and calls it later.
     */
    public void loadAd(AdParam adParam) {
        creative = StandInAds.load(adId, adListener::onAdFailed);
        if (creative == null) return;
        removeAllViews();
        addView(StandInAds.text(getContext(), creative[0]));
        adListener.onAdLoaded();
    }

    /** The stand-in has no refresh timer. */
    public void setBannerRefresh(long seconds) {}

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (creative != null) adListener.onAdImpression();
    }
}
