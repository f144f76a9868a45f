package com.google.android.gms.ads.reward;

/**
 * Stand-in for the Google Mobile Ads SDK's reward: what a watched video grants.
 */
public interface RewardItem {
    String getType();

    int getAmount();
}
