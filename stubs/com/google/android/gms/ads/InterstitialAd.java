// Stand-in for the Google Mobile Ads SDK, which Maven Central doesn't serve. There is no ad
// server here: a load gives an ad at once, and show() shows it and closes it at once.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        // An ad shows once; the close callback may load the next one.
        loaded = false;
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
