/*
 * Robolectric tests that start the game the way the launcher does and then drive it through its
 * Java entry points. They check the banner, interstitial and video ads, the lifecycle listeners,
 * the pay and exit dialogs, the login-day count and the update download. Work posted to the main
 * looper, such as ad answers or dialogs, runs only when a test idles the looper, so each check of
 * a dialog, toast or ad answer follows an idle. The static helpers launch, idle, bannerOf and
 * Answers are shared with the ad tests in the SDK's package.
 */
package com.GalvaFen.ArcadeRaiden;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.ellevan.ads.admob.AdMobControl;
import com.ellevan.ads.admob.VideoRewardedListener;
import com.ellevan.sdk.SDKControl;
import com.ellevan.sdk.iPlugin;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import org.brironor.lib.CppInterface;
import org.brironor.lib.JavaInterface;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ArcadeRaidenTest {
    /** Launches the activity that the manifest names as launcher, as the system does. */
    public static ActivityController<ArcadeRaiden> launch() throws ClassNotFoundException {
        // getLaunchIntentForPackage gives null when the manifest names no launcher activity, and
        // that fails here with a NullPointerException.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        @SuppressWarnings("unchecked")
        Class<ArcadeRaiden> activityClass = (Class<ArcadeRaiden>) Class.forName(launcher.getComponent().getClassName());
        // setup runs create, start, postCreate, resume and visible. The idle after it lets work
        // posted during those steps run before the test looks.
        ActivityController<ArcadeRaiden> controller = Robolectric.buildActivity(activityClass, launcher).setup();
        idle();
        return controller;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Walks a fixed layout: the content view's first child is a FrameLayout, its first child is a
     * RelativeLayout, and that holds the AdView first. Any other arrangement throws a
     * ClassCastException.
     */
    public static AdView bannerOf(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        FrameLayout frame = (FrameLayout) content.getChildAt(0);
        return (AdView) ((RelativeLayout) frame.getChildAt(0)).getChildAt(0);
    }

    /** Records each answer of a video listener, in order. */
    public static class Answers extends VideoRewardedListener {
        public final List<String> got = new ArrayList<>();

        /**
         * Stores each answer as type and amount, e.g. "coins 10", and each finish as "true" or
         * "false". A whole sequence of answers can then be checked with one assertEquals.
         */
        @Override
        public void onRewarded(String type, int amount) {
            got.add(type + " " + amount);
        }

        @Override
        public void onFinished(boolean isSuccess) {
            got.add(String.valueOf(isSuccess));
        }
    }

    /**
     * Idles first because the dialogs are built in posted runnables. Without the idle, this would
     * return the previous dialog or null.
     */
    private static AlertDialog latestAlert() {
        idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Right after launch, the running Application must be StartApplication and the banner must be
     * bottom-aligned and visible.
     */
    @Test
    public void startShowsTheBannerAtTheBottom() throws Exception {
        AdView banner = bannerOf(launch().get());
        assertTrue(RuntimeEnvironment.getApplication() instanceof StartApplication);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(RelativeLayout.TRUE, params.getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    /**
     * Sends the event from another thread, then runs exactly one main looper task, the one the
     * event is expected to post. Ad answers queued behind that task wait for a later idle.
     */
    private static void gameEventFromGameThread(String name) throws InterruptedException {
        Thread game = new Thread(() -> CppInterface.gameEvent(name));
        game.start();
        game.join();
        shadowOf(Looper.getMainLooper()).runOneTask();
    }

    /**
     * Right after each of the first six events a load is already under way, so a second
     * loadInterstitial is refused. Once the looper idles, the event has shown what it loaded,
     * which leaves nothing for showInterstitial.
     */
    @Test
    public void gameEventsDriveTheAds() throws Exception {
        AdView banner = bannerOf(launch().get());
        for (String event : new String[]{"sceneSelect", "showDlgBoom", "showDlgCoin", "showDlgGuard", "showDlgLife", "showDlgPause"}) {
            gameEventFromGameThread(event);
            assertFalse(event + " loads an interstitial", AdMobControl.loadInterstitial());
            idle();
            assertFalse(event + " shows what it loaded", AdMobControl.showInterstitial());
        }
        // sceneGameEnter hides the banner and sceneGameExit shows it again. sceneLogo and
        // closeDlgResult leave it hidden and start no load, so a load asked for afterwards is
        // accepted; the idle at the end lets that load answer.
        gameEventFromGameThread("sceneGameEnter");
        assertEquals(View.INVISIBLE, banner.getVisibility());
        gameEventFromGameThread("sceneLogo");
        gameEventFromGameThread("closeDlgResult");
        assertEquals(View.INVISIBLE, banner.getVisibility());
        assertTrue("an empty case loads nothing", AdMobControl.loadInterstitial());
        idle();
        gameEventFromGameThread("sceneGameExit");
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void lifecycleRunsSdkListenersAndPausesResumesDestroysTheAds() throws Exception {
        ActivityController<ArcadeRaiden> controller = launch();
        ArcadeRaiden activity = controller.get();
        List<String> steps = new ArrayList<>();
        // mCalled is the Activity field that the framework resets before onPause and that
        // super.onPause sets. It reads false in the eBefore listener and true in the eAfter one,
        // which shows the side of the framework step each listener runs on.
        SDKControl.getInstance().addActOnPause(iPlugin.FuncSuperType.eBefore,
                a -> steps.add("before, framework done: " + ReflectionHelpers.getField(a, "mCalled")));
        SDKControl.getInstance().addActOnPause(iPlugin.FuncSuperType.eAfter,
                a -> steps.add("after, framework done: " + ReflectionHelpers.getField(a, "mCalled")));
        AdView banner = bannerOf(activity);
        Answers answers = new Answers();
        banner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                answers.got.add("banner loaded");
            }
        });

        // While paused, the answers to the banner load and the video load are held. Resume
        // releases both, so the banner's onAdLoaded and the video's successful finish arrive only
        // after it.
        controller.pause();
        assertEquals(Arrays.asList("before, framework done: false", "after, framework done: true"), steps);
        banner.loadAd(new AdRequest.Builder().build());
        AdMobControl.loadVideoReward(answers);
        idle();
        assertEquals("paused ads answer nothing", new ArrayList<String>(), answers.got);
        controller.resume();
        idle();
        assertEquals(Arrays.asList("banner loaded", "true"), answers.got);

        // The loaded video is not shown before the activity is destroyed.
        controller.pause().stop().destroy();
        // After destroy, hideBanner no longer reaches this banner, so it stays visible. The video
        // loaded before destroy can no longer be shown either.
        AdMobControl.hideBanner();
        assertEquals("the destroyed banner is dropped", View.VISIBLE, banner.getVisibility());
        assertFalse(AdMobControl.showVideoReward(new Answers()));
        // A fresh initVideoReward with a non-empty unit id sets up a video again. Its load answers
        // "true", then its show answers the reward "coins 10" and the finish "true".
        AdMobControl.initVideoReward(activity, "YOUR_REWARDED_AD_UNIT_ID");
        Answers reloaded = new Answers();
        assertTrue(AdMobControl.loadVideoReward(reloaded));
        idle();
        AdMobControl.showVideoReward(reloaded);
        idle();
        assertEquals(Arrays.asList("true", "coins 10", "true"), reloaded.got);
    }

    /**
     * Pay(0) shows entry 0 of both warning tables. Confirm asks billing, whose buy answers false,
     * so the toast carries the failure text of SpendControl.Pay. Cancel on item 3 asks nothing,
     * which the unchanged toast count shows.
     */
    @Test
    public void payShowsTheItemsReminderAndOnlyConfirmAsksTheStore() throws Exception {
        launch();
        CppInterface.Pay(0);
        AlertDialog reminder = latestAlert();
        assertEquals(DialogControl.warningTitle[0], shadowOf(reminder).getTitle().toString());
        assertEquals(DialogControl.warningText[0], shadowOf(reminder).getMessage().toString());
        reminder.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("购买失败", ShadowToast.getTextOfLatestToast());

        int toasts = ShadowToast.shownToastCount();
        CppInterface.Pay(3);
        reminder = latestAlert();
        assertTrue(shadowOf(reminder).getMessage().toString().contains("4万金币"));
        assertEquals(DialogControl.warningText[3], shadowOf(reminder).getMessage().toString());
        reminder.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    /**
     * Per this test, "A+x-y#B+z" gives item 1 the title "B" and the message "z" followed by a
     * newline. The "null" string and null leave those texts in place, and a segment without '+'
     * throws ArrayIndexOutOfBoundsException.
     */
    @Test
    public void warningTextReplacesTheReminderTexts() throws Exception {
        launch();
        DialogControl.InitWarnnigText("A+x-y#B+z");
        DialogControl.InitWarnnigText("null");
        DialogControl.InitWarnnigText(null);
        CppInterface.Pay(1);
        AlertDialog reminder = latestAlert();
        assertEquals("B", shadowOf(reminder).getTitle().toString());
        assertEquals("z\n", shadowOf(reminder).getMessage().toString());
        try {
            DialogControl.InitWarnnigText("no plus sign");
            throw new AssertionError("a segment without '+' must throw");
        } catch (ArrayIndexOutOfBoundsException expected) {
        }
    }

    /**
     * Shifts now by whole days of 86,400,000 ms and formats the result as yyyy-MM-dd in the
     * default time zone. The long literal keeps days times 86,400,000 from overflowing int, which
     * would happen beyond about 24 days.
     */
    private static String daysFromToday(int days) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + days * 86400000L));
    }

    /**
     * On a fresh store, the first call returns "1" and stores today with count 1, and a second
     * call on the same day returns "0". A stored yesterday with count 5 gives "6", a stored
     * tomorrow still counts on to "7", and a date two days back restarts at "1".
     */
    @Test
    public void systemDateCountsTheLoginStreak() throws Exception {
        launch();
        assertEquals("1", CppInterface.GetSystemDate());
        assertEquals("0", CppInterface.GetSystemDate());
        assertEquals(daysFromToday(0), JavaInterface.GetTimeFromXmlFile());
        assertEquals(1, JavaInterface.GetLogicFromFile());

        JavaInterface.SetTimeToXmlFile(daysFromToday(-1));
        JavaInterface.SetLogicToFile(5);
        assertEquals("6", CppInterface.GetSystemDate());
        JavaInterface.SetTimeToXmlFile(daysFromToday(1));
        assertEquals("7", CppInterface.GetSystemDate());
        assertEquals(7, JavaInterface.GetLogicFromFile());
        JavaInterface.SetTimeToXmlFile(daysFromToday(-2));
        assertEquals("1", CppInterface.GetSystemDate());
    }

    /**
     * No leaves the activity running; only Yes finishes it.
     */
    @Test
    public void exitDialogFinishesOnlyOnYes() throws Exception {
        ArcadeRaiden activity = launch().get();
        CppInterface.ExitAppDialog();
        AlertDialog quit = latestAlert();
        assertEquals("Quit?", shadowOf(quit).getMessage().toString());
        quit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(activity.isFinishing());
        CppInterface.ExitAppDialog();
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    /**
     * Each call is followed by an idle before its check. The same ProgressDialog object is then
     * checked to be hidden.
     */
    @Test
    public void messagesShowAToastAndTheProgressSpinner() throws Exception {
        launch();
        CppInterface.ShowMessageBox("hello");
        idle();
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        CppInterface.ShowProgressDialog();
        idle();
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertEquals("正在执行，请稍候...", shadowOf(progress).getMessage().toString());
        CppInterface.HideProgressDialog();
        idle();
        assertFalse(progress.isShowing());
    }

    /**
     * No starts nothing, so getNextStartedActivity is null. Yes starts the VIEW intent with the
     * URL that UpdateApk.DownLoadApk builds.
     */
    @Test
    public void updateDialogStartsTheDownloadOnlyOnYes() throws Exception {
        ArcadeRaiden activity = launch().get();
        DialogControl.ShowDialogForUpdateApk("https://example.com/game.apk");
        latestAlert().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        DialogControl.ShowDialogForUpdateApk("https://example.com/game.apk");
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent download = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("https://example.com/game.apk", download.getDataString());
    }
}
