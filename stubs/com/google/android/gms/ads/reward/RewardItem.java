// Stand-in for the Google Mobile Ads SDK, which Maven Central doesn't serve: what a watched
// rewarded video gives.
package com.google.android.gms.ads.reward;

public class RewardItem {

    private final int amount;

    public RewardItem(int amount) {
        this.amount = amount;
    }

    public int getAmount() {
        return amount;
    }
}
