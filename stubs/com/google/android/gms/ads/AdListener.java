// Stand-in for the Google Mobile Ads SDK, which Maven Central doesn't serve: an interstitial's
// listener.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
