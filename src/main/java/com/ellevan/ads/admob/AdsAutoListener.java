package com.ellevan.ads.admob;

/**
 * Gets the one result of autoShowInterstitial: true once the ad closes, false if it can't load or
 * show.
 */
public interface AdsAutoListener {
    public void ShowFinished(boolean success);
}
