// Stand-in for the Google Mobile Ads SDK, which Maven Central doesn't serve. There is no ad
// server here: a load gives a video at once, and show() plays it through, rewarding the ad
// unit's fixed amount of REWARD_AMOUNT (5).
package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {

    public static final int REWARD_AMOUNT = 5;

    private RewardedVideoAdListener listener;
    private boolean loaded;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        loaded = true;
        listener.onRewardedVideoAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        listener.onRewardedVideoAdOpened();
        listener.onRewardedVideoStarted();
        listener.onRewarded(new RewardItem(REWARD_AMOUNT));
        listener.onRewardedVideoAdClosed();
    }

    public void destroy(Context context) {
        loaded = false;
        listener = null;
    }
}
