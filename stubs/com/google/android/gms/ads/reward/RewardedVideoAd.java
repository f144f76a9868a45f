package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.AdAnswers;
import com.google.android.gms.ads.AdRequest;

/**
 * Stand-in for the Google Mobile Ads SDK's rewarded video. No video is fetched or played: a load
 * answers later with onRewardedVideoAdLoaded, or with onRewardedVideoAdFailedToLoad when the ad
 * unit id is empty; a show of a loaded video answers later with opened, started, onRewarded and
 * closed. The reward is the one set for every ad unit here.
 */
public class RewardedVideoAd {
    private static final String REWARD_TYPE = "coins";
    private static final int REWARD_AMOUNT = 10;

    private final AdAnswers answers = new AdAnswers();
    private RewardedVideoAdListener listener;
    private boolean loaded = false;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(final String adUnitId, AdRequest request) {
        answers.post(new Runnable() {
            @Override
            public void run() {
                loaded = !adUnitId.isEmpty();
                if (loaded) {
                    listener.onRewardedVideoAdLoaded();
                } else {
                    listener.onRewardedVideoAdFailedToLoad(AdAnswers.ERROR_CODE_INVALID_REQUEST);
                }
            }
        });
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        answers.post(new Runnable() {
            @Override
            public void run() {
                listener.onRewardedVideoAdOpened();
                listener.onRewardedVideoStarted();
                listener.onRewarded(new RewardItem() {
                    @Override
                    public String getType() {
                        return REWARD_TYPE;
                    }

                    @Override
                    public int getAmount() {
                        return REWARD_AMOUNT;
                    }
                });
                listener.onRewardedVideoAdClosed();
            }
        });
    }

    public void pause(Context context) {
        answers.pause();
    }

    public void resume(Context context) {
        answers.resume();
    }

    public void destroy(Context context) {
        answers.destroy();
    }
}
