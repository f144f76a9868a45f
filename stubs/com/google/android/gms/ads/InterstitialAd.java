package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the Google Mobile Ads SDK's interstitial. No ad is fetched or drawn: a load
 * answers later with onAdLoaded, or with onAdFailedToLoad when the ad unit id is empty, and a
 * show of a loaded ad answers later with onAdOpened and then onAdClosed.
 */
public class InterstitialAd {
    private final AdAnswers answers = new AdAnswers();
    private AdListener adListener = new AdListener() {
    };
    private String adUnitId = "";
    private boolean loading = false;
    private boolean loaded = false;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(AdRequest request) {
        loading = true;
        answers.post(new Runnable() {
            @Override
            public void run() {
                loading = false;
                loaded = !adUnitId.isEmpty();
                if (loaded) {
                    adListener.onAdLoaded();
                } else {
                    adListener.onAdFailedToLoad(AdAnswers.ERROR_CODE_INVALID_REQUEST);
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
                adListener.onAdOpened();
                adListener.onAdClosed();
            }
        });
    }
}
