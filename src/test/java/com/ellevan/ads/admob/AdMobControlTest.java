/*
 * Robolectric tests of the ad control's interstitial, rewarded video and banner, run on the
 * launched game with the helpers of ArcadeRaidenTest. Every ad answer is posted to the main
 * looper, so each result is read after an idle. An empty ad unit id makes a load answer with
 * failure, and the tests use that to reach the failure paths.
 */
package com.ellevan.ads.admob;

import static com.GalvaFen.ArcadeRaiden.ArcadeRaidenTest.bannerOf;
import static com.GalvaFen.ArcadeRaiden.ArcadeRaidenTest.idle;
import static com.GalvaFen.ArcadeRaiden.ArcadeRaidenTest.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.GalvaFen.ArcadeRaiden.ArcadeRaiden;
import com.GalvaFen.ArcadeRaiden.ArcadeRaidenTest.Answers;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdMobControlTest {
    private static final String INTERSTITIAL_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";

    /**
     * Collects the ShowFinished answers of one autoShowInterstitial call in a fresh list, so a
     * test can tell whether and when that call answered.
     */
    private static List<Boolean> autoShow() {
        final List<Boolean> results = new ArrayList<>();
        AdMobControl.autoShowInterstitial(new AdsAutoListener() {
            @Override
            public void ShowFinished(boolean success) {
                results.add(success);
            }
        });
        return results;
    }

    @Test
    public void autoShowInterstitialReportsWhetherTheAdWasShownAndClosed() throws Exception {
        ArcadeRaiden activity = launch().get();
        List<Boolean> shown = autoShow();
        idle();
        assertEquals(Arrays.asList(true), shown);

        // The second call comes while the first call's load is still running. It answers false at
        // once and replaces the listener, so the first call never answers.
        List<Boolean> first = autoShow();
        List<Boolean> second = autoShow();
        assertEquals("a call while a load runs", Arrays.asList(false), second);
        idle();
        assertEquals("only the latest listener is kept", new ArrayList<Boolean>(), first);

        // With an empty unit id the load answers onAdFailedToLoad, and that reaches the listener
        // as false.
        AdMobControl.initInterstitial(activity, "");
        List<Boolean> failed = autoShow();
        idle();
        assertEquals(Arrays.asList(false), failed);

        // With the interstitial field cleared, the call answers false synchronously, before any
        // idle.
        ReflectionHelpers.setStaticField(AdMobControl.class, "mInterstitialAd", null);
        assertEquals("no interstitial set up", Arrays.asList(false), autoShow());

        AdMobControl.initInterstitial(activity, INTERSTITIAL_ID);
        // The load is accepted, but InterstitialAd.show acts only after the posted load answer
        // sets loaded. showInterstitial is therefore false before the idle and true after it.
        assertTrue(AdMobControl.loadInterstitial(new AdsListener()));
        assertFalse("nothing to show before the load answers", AdMobControl.showInterstitial());
        idle();
        assertTrue(AdMobControl.showInterstitial());
        idle();
    }

    /**
     * A loaded video refuses another load at once and answers that listener "false". A show
     * returns true, but its answers come only after the idle: the reward "coins 10", then "true".
     */
    @Test
    public void videoRewardLoadsOnceThenShowsAndRewards() throws Exception {
        launch();
        Answers load = new Answers();
        assertTrue(AdMobControl.loadVideoReward(load));
        idle();
        assertEquals(Arrays.asList("true"), load.got);

        Answers again = new Answers();
        assertFalse("a loaded video is not loaded again", AdMobControl.loadVideoReward(again));
        assertEquals(Arrays.asList("false"), again.got);

        Answers show = new Answers();
        assertTrue(AdMobControl.showVideoReward(show));
        assertEquals("answers come after show returns", new ArrayList<String>(), show.got);
        idle();
        assertEquals(Arrays.asList("coins 10", "true"), show.got);
    }

    /**
     * A show before any load answers "false" synchronously. A failed load leaves loaded false, so
     * the next load is still accepted and fails in the same way.
     */
    @Test
    public void videoRewardRefusesAShowBeforeLoadAndRetriesAfterAFailedLoad() throws Exception {
        ArcadeRaiden activity = launch().get();
        Answers early = new Answers();
        assertFalse(AdMobControl.showVideoReward(early));
        assertEquals(Arrays.asList("false"), early.got);

        AdMobControl.initVideoReward(activity, "");
        Answers failed = new Answers();
        assertTrue(AdMobControl.loadVideoReward(failed));
        idle();
        assertEquals(Arrays.asList("false"), failed.got);
        Answers retry = new Answers();
        assertTrue("a failed load lets the next one ask", AdMobControl.loadVideoReward(retry));
        idle();
        assertEquals(Arrays.asList("false"), retry.got);
    }

    /**
     * After the banner's first load at launch, hide and show change its visibility at once without
     * a new load. setBannerPosition(12, 34) sets the left margin to 12 and the bottom margin to
     * 34.
     */
    @Test
    public void bannerTogglesAfterItsFirstLoadAndTakesItsMargins() throws Exception {
        AdView banner = bannerOf(launch().get());
        AdMobControl.hideBanner();
        assertEquals(View.INVISIBLE, banner.getVisibility());
        AdMobControl.showBanner();
        assertEquals("no reload, visible at once", View.VISIBLE, banner.getVisibility());

        AdMobControl.setBannerPosition(12, 34);
        ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) banner.getLayoutParams();
        assertEquals(12, margins.leftMargin);
        assertEquals(34, margins.bottomMargin);
    }
}
