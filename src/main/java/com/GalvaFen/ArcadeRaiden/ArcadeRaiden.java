/*
 * Connects the game's scene and dialog events to ad display. onCreate runs the base activity setup
 * first, then configures AdMob, prepares banner, interstitial and rewarded ads, and shows the
 * banner. gameEvent then hides or shows the banner, or offers an interstitial, as each named event
 * arrives.
 */
package com.GalvaFen.ArcadeRaiden;

import android.os.Bundle;

import com.ellevan.ads.admob.AdMobControl;

public class ArcadeRaiden extends ArcadeRaidenBase
{
    private boolean isShowAD = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run first: the SDK hooks and Cocos2d-x setup in the base onCreate happen before any
        // ad is configured, and the banner is placed into mFrameLayout, the Cocos2d-x layout.
        super.onCreate(savedInstanceState);

        AdMobControl.setDebug(false);
        AdMobControl.init(this,"YOUR_ADMOB_APP_ID");
        AdMobControl.initBanner(this,"YOUR_BANNER_AD_UNIT_ID", mFrameLayout);
        AdMobControl.initInterstitial(this,"YOUR_INTERSTITIAL_AD_UNIT_ID");
        AdMobControl.initVideoReward(this,"YOUR_REWARDED_AD_UNIT_ID");
        AdMobControl.showBanner();
        AdMobControl.registerListen();
    }

    @Override
    public void gameEvent(String eventName)
    {
        super.gameEvent(eventName);

        // Names are matched exactly. Unknown names and the cases with empty bodies do nothing. An
        // interstitial is requested when the select scene opens and when the boom, coin, guard,
        // life or pause dialog opens.
        switch (eventName){
            case "sceneLogo":

                break;
            case "sceneSelect":
                AdMobControl.autoShowInterstitial();
                break;
            case "sceneRole":

                break;
            case "sceneGameEnter":
                // The banner is hidden while a level is played and restored on exit, so these two
                // events need to arrive in pairs or the banner stays hidden.
                AdMobControl.hideBanner();
                break;
            case "sceneGameExit":
                AdMobControl.showBanner();
                break;
            case "sceneLevelUp":

                break;

            case "showDlgResult":

                break;
            case "closeDlgResult":

                break;

            case "showDlgBoom":
                AdMobControl.autoShowInterstitial();
                break;
            case "showDlgCoin":
                AdMobControl.autoShowInterstitial();
                break;
            case "showDlgGuard":
                AdMobControl.autoShowInterstitial();
                break;
            case "showDlgLife":
                AdMobControl.autoShowInterstitial();
                break;
            case "showDlgPause":
                AdMobControl.autoShowInterstitial();
                break;

            case "closeDlgBoom":

                break;
            case "closeDlgCoin":

                break;
            case "closeDlgGuard":

                break;
            case "closeDlgLife":

                break;
            case "closeDlgPause":

                break;

            case "showDlgSign":

                break;
            case "closeDlgSign":

                break;

            case "showDlgTop":

                break;
            case "closeDlgTop":

                break;
        }
    }
}
