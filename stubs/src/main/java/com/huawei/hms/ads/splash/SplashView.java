// Stand-in for Huawei's ads SDK (an ad service, not rebuilt): see StandInAds.
package com.huawei.hms.ads.splash;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.StandInAds;

/**
 * Shows its slogan, then its creative's title once loaded. Attached to a window it reports that it
 * showed, and dismisses itself after StandInAds.showMillis; a click on it is reported.
 */
public class SplashView extends FrameLayout {
    public static class SplashAdLoadListener {
        public void onAdFailedToLoad(int errorCode) {}

        public void onAdDismissed() {}

        public void onAdLoaded() {}
    }

    private SplashAdDisplayListener displayListener;
    private SplashAdLoadListener loadListener;
    private boolean loaded;

    public SplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (loaded) displayListener.onAdClick();
        });
    }

    public void setSloganResId(int resId) {
        setBackgroundResource(resId);
    }

    /** The stand-in plays no sound. */
    public void setAudioFocusType(int type) {}

    /** The logo stays where the app's layout puts it. */
    public void setLogo(View logo) {}

    public void setAdDisplayListener(SplashAdDisplayListener listener) {
        displayListener = listener;
    }

    public void load(String adId, int orientation, AdParam adParam, SplashAdLoadListener listener) {
        loadListener = listener;
        String[] creative = StandInAds.load(adId, listener::onAdFailedToLoad);
        loaded = creative != null;
        if (!loaded) return;
        removeAllViews();
        addView(StandInAds.text(getContext(), creative[0]));
        listener.onAdLoaded();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!loaded) return;
        displayListener.onAdShowed();
        postDelayed(loadListener::onAdDismissed, StandInAds.showMillis);
    }
}
