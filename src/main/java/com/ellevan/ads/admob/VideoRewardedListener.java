package com.ellevan.ads.admob;

/**
 * onFinished reports the load outcome or the close; onRewarded, a no-op by default, gets the
 * reward.
 */
public abstract class VideoRewardedListener {
    public void onRewarded(String type, int amount){

    }
    public abstract void onFinished(boolean isSuccess);
}
