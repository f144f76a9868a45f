/*
 * Wraps the AdMob SDK in static methods for a bottom banner, an interstitial and a rewarded video,
 * all held in static fields that every call shares. Callers call init once, then initBanner,
 * initInterstitial or initVideoReward, before that ad's load or show methods. Each load or show
 * returns false when its ad was never set up, and the listener overloads also report failure. The
 * rewarded video keeps two flags so only one load is in flight and a loaded video is not requested
 * again until shown. registerListen sends the host activity's pause, resume and destroy to the
 * matching methods here.
 */
package com.ellevan.ads.admob;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.ellevan.sdk.SDKControl;
import com.ellevan.sdk.iPlugin;

/**
 *
 * AdMobControl
 * AdMob控制类
 *
 */
public class AdMobControl {
	/**
	 * Serves as the marker that init has already run.
	 */
	private static Handler mHandler = null;

	private static AdView adView;
	private static InterstitialAd mInterstitialAd;
	/**
	 * Gets the load outcome; set only after loadVideoReward(l) has sent a request.
	 */
	private static VideoRewardedListener videoLoadingListener;
	/**
	 * Gets reward and close events; set only after showVideoReward(l) has started showing.
	 */
	private static VideoRewardedListener videoRewardedListener;
	private static RewardedVideoAd mRewardedVideoAd;

	/**
	 * Taken only in loadVideoReward, around the check and set of mIsRewardedVideoLoading.
	 */
	private static final Object mLock = new Object();

	private static boolean debug = false;
	/**
	 * True from a sent video request until the SDK reports loaded or failed.
	 */
	private static boolean mIsRewardedVideoLoading = false;
	/**
	 * True means no unshown video is held, so the first loadVideoReward may request one.
	 */
	private static boolean mIsRewardedVideoShowed = true;

	/**
	 * Set by the current banner view's first successful load and cleared when initBanner makes a
	 * new view. After that, showBanner only toggles visibility and does not reload.
	 */
	private static boolean mIsBannerLoaded = false;
	/** Set by hideBanner and cleared by showBanner, so a load that answers while hidden stays hidden. */
	private static boolean mIsBannerHidden = false;

	/**
	 * Ad unit id sent with every rewarded video request; stays empty until initVideoReward.
	 */
	private static String sVideoUid = "";

	private static void log(String log) {
		Log.i("AdMobControl", log);
	}

	/**
	 * 设置是否使用测试广告id
	 *
	 * @param debug
	 */
	public static void setDebug(boolean debug) {
		AdMobControl.debug = debug;
	}

	/**
	 * 初始化
	 *
	 * @param act
	 * @param appUid 广告id
	 */
	public static void init(Activity act, String appUid) {
		// Only the first call initialises MobileAds, and later app ids are ignored. setDebug must
		// come before this call for the debug app id to apply.
		if (mHandler == null) {
			mHandler = new Handler();

			MobileAds.initialize(act, debug ? debugAppUid :appUid);
		}
	}
	/**
	 * These ids replace the caller's ids whenever debug is true at the time the matching init
	 * method runs.
	 */
	private static String debugAppUid = "ca-app-pub-3940256099942544~3347511713";
	private static String debugBannerUid = "ca-app-pub-3940256099942544/6300978111";
	private static String debugInterstitialUid = "ca-app-pub-3940256099942544/1033173712";
	private static String debugVideoRewardUid = "ca-app-pub-3940256099942544/5224354917";

	/**
	 * 初始化横屏广告
	 *
	 * 由 initBanner(Activity, String, RelativeLayout) 调用
	 *
	 * @param act
	 * @param uid
	 */
	private static void initBanner(Activity act, String uid) {
		// Replaces any earlier banner in adView. No request is made here; the first showBanner
		// makes it.
		adView = new AdView(act);
		mIsBannerLoaded = false;
		adView.setAdUnitId(debug ? debugBannerUid :uid);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
			}

			@Override
			public void onAdFailedToLoad(int code) {
				log("横屏广告加载失败：" + code);
			}

			@Override
			public void onAdLeftApplication() {
			}

			@Override
			public void onAdOpened() {
			}

			@Override
			public void onAdLoaded() {
				mIsBannerLoaded = true;
				// Each successful load makes the banner visible, unless hideBanner was called
				// after the latest showBanner.
				if (!mIsBannerHidden) {
					adView.setVisibility(View.VISIBLE);
				}
			}
		});
	}

	/**
	 * 初始化横屏广告
	 * 此方法可以将banner贴在FrameLayout上
	 *
	 * @param act
	 * @param uid
	 */
	public static void initBanner(Activity act, String uid, FrameLayout fl) {
		// The full-size RelativeLayout lets the bottom-alignment rule work inside a FrameLayout.
		RelativeLayout rl = new RelativeLayout(act);
		FrameLayout.LayoutParams relativeParam = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT);
		initBanner(act, uid, rl);
		fl.addView(rl, relativeParam);
	}

	/**
	 * 初始化横屏广告
	 * 此方法可以将banner贴在RelativeLayout上
	 *
	 * @param act
	 * @param uid
	 */
	public static void initBanner(Activity act, String uid, RelativeLayout rl) {
		initBanner(act, uid);
		RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The banner is full width, its own height, and pinned to the bottom of rl.
		// setBannerPosition later edits these params' margins.
		adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		rl.addView(adView, adParams);
	}

	/**
	 * 初始化插屏广告
	 *
	 * @param act
	 * @param uid
	 */
	public static void initInterstitial(Activity act, String uid) {
		// Only creates the ad and sets its unit id. The listener is attached by
		// loadInterstitial(AdsListener) or showInterstitial(AdsListener), and each call replaces
		// the previous listener.
		mInterstitialAd = new InterstitialAd(act);
		mInterstitialAd.setAdUnitId(debug ? debugInterstitialUid: uid);
	}

	/**
	 * 初始化视频广告
	 *
	 * @param act
	 * @param uid
	 */
	public static void initVideoReward(Activity act, String uid){
		mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(act);
		mRewardedVideoAd.setRewardedVideoAdListener(rewardedVideoAdListener);
		sVideoUid = debug ? debugVideoRewardUid : uid;
	}

	/**
	 * 隐藏横幅广告
	 *
	 */
	public static void hideBanner() {
		// Does nothing before initBanner or after onDestroy.
		if (adView != null) {
			mIsBannerHidden = true;
			adView.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * 显示横幅广告
	 *
	 */
	public static void showBanner() {
		if (adView != null) {
			mIsBannerHidden = false;
			// Until a load succeeds, each showBanner sends a new request; onAdLoaded then makes
			// the banner visible unless it was hidden again.
			if(mIsBannerLoaded) {
				adView.setVisibility(View.VISIBLE);
			} else {
				adView.loadAd(new AdRequest.Builder().build());
			}
		}
	}

	/**
	 * 设置横幅广告位置
	 *
	 * @param x 左边距
	 * @param y 下边距
	 */
	public static void setBannerPosition(int x, int y) {
		if (adView != null) {
			// The cast holds because initBanner added the view with RelativeLayout params. Only
			// the left and bottom margins change, so setBannerPosition(10, 50) moves the banner 10
			// px right and 50 px up from the bottom-left corner.
			ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) adView.getLayoutParams();
			margin.setMargins(x, margin.topMargin, margin.rightMargin, y);
			adView.setLayoutParams(margin);
		}
	}

	/**
	 * 自动加载与显示 插屏
	 * <p/>
	 * 加载广告后显示
	 *
	 */
	public static void autoShowInterstitial() {
		autoShowInterstitial(new AdsAutoListener() {
			@Override
			public void ShowFinished(boolean success) {
			}
		});
	}

	/**
	 * 自动加载与显示 插屏
	 * <p/>
	 * 添加显示结果回调（无论成功与否）
	 *
	 * @param l
	 */
	public static void autoShowInterstitial(final AdsAutoListener l) {
		// A finished load shows the ad at once. A failed show or load reports false, and closing
		// the ad reports true.
		boolean loadSucc = AdMobControl.loadInterstitial(new AdsListener() {
			@Override
			public void onAdLoaded() {
				if (!AdMobControl.showInterstitial()) {
					l.ShowFinished(false);
				}
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				l.ShowFinished(false);
			}

			@Override
			public void onAdClosed() {
				l.ShowFinished(true);
			}
		});
		// No interstitial, or a load already running, reports false at once.
		if (!loadSucc) {
			l.ShowFinished(false);
		}
	}

	/**
	 * 加载插屏广告
	 *
	 * @param l
	 * @return
	 */
	public static boolean loadInterstitial(AdsListener l) {
		if (mInterstitialAd == null) {
			return false;
		}

		// Set before loading, so the same listener also gets the later open and close events.
		mInterstitialAd.setAdListener(l);

		return loadInterstitial();
	}

	/**
	 * 加载插屏广告，需要先通过loadInterstitial(AdsListener)设置监听，此方法不建议直接调用
	 *
	 * @return
	 */
	public static boolean loadInterstitial() {
		if (mInterstitialAd == null) {
			return false;
		}

		// A running load is not restarted. True means a request was sent, not that an ad arrived.
		if (!mInterstitialAd.isLoading()) {
			AdRequest adRequest = new AdRequest.Builder().build();
			mInterstitialAd.loadAd(adRequest);
			return true;
		}

		return false;
	}

	/**
	 * 显示插屏广告
	 *
	 * @param l
	 * @return
	 */
	public static boolean showInterstitial(AdsListener l) {
		if (mInterstitialAd == null) {
			return false;
		}
		mInterstitialAd.setAdListener(l);
		return showInterstitial();
	}

	/**
	 * 显示插屏广告
	 * 需要在附加插屏监听器时设置监听器
	 *
	 * @return
	 */
	public static boolean showInterstitial() {
		if (mInterstitialAd == null) {
			return false;
		}

		// An unloaded interstitial returns false and starts no load.
		if (mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
			return true;
		}
		return false;
	}

	/**
	 * Attached in initVideoReward. Its flag updates complete the cycle that loadVideoReward and
	 * showVideoReward begin.
	 */
	private static RewardedVideoAdListener rewardedVideoAdListener = new RewardedVideoAdListener() {
		@Override
		public void onRewardedVideoAdLoaded() {
			// The video is held and unshown, so further loads are refused until showVideoReward
			// runs.
			mIsRewardedVideoLoading = false;
			mIsRewardedVideoShowed = false;
			if (videoLoadingListener!=null)
				videoLoadingListener.onFinished(true);

			log("video loaded success");
		}

		@Override
		public void onRewardedVideoAdOpened() {
			log("video open");
		}

		@Override
		public void onRewardedVideoStarted() {
			log("video start");
		}

		@Override
		public void onRewardedVideoAdClosed() {
			// Closing reports true whether or not onRewarded fired; the reward itself comes
			// through onRewarded.
			if (videoRewardedListener!=null)
				videoRewardedListener.onFinished(true);
		}

		@Override
		public void onRewarded(RewardItem rewardItem) {
			if (videoRewardedListener!=null) {
				videoRewardedListener.onRewarded(rewardItem.getType(), rewardItem.getAmount());
			}
		}

		@Override
		public void onRewardedVideoAdLeftApplication() {
			log("video Ad Left Application");
		}

		@Override
		public void onRewardedVideoAdFailedToLoad(int errorCode) {
			// Resetting both flags lets the next loadVideoReward retry.
			mIsRewardedVideoLoading = false;
			mIsRewardedVideoShowed = true;

			log("视频广告加载失败："+errorCode);
			if (videoLoadingListener!=null)
				videoLoadingListener.onFinished(false);
		}
	};

	/**
	 * 加载视频广告
	 *
	 * @param l
	 * @return
	 */
	public static boolean loadVideoReward(VideoRewardedListener l) {
		// On failure the listener hears false right away, and the earlier videoLoadingListener
		// stays set.
		if (mRewardedVideoAd == null || !loadVideoReward()) {
			l.onFinished(false);
			return false;
		}
		videoLoadingListener = l;
		return true;
	}

	/**
	 * 加载视频广告
	 *
	 * @return
	 */
	public static boolean loadVideoReward() {
		if (mRewardedVideoAd == null) {
			log("video not init");
			return false;
		}

		// Example: with Showed true and Loading false, a request is sent and Loading becomes true.
		// A second call logs "video is loading". After onRewardedVideoAdLoaded, calls log "already
		// loaded" until a show.
		if (mIsRewardedVideoShowed) {
			synchronized (mLock) {
				if (!mIsRewardedVideoLoading) {
					mIsRewardedVideoLoading = true;
					AdRequest adRequest = new AdRequest.Builder().build();
					mRewardedVideoAd.loadAd(sVideoUid, adRequest);

					log("load video");
					return true;
				} else {
					log("video is loading");
				}
			}
		} else {
			log("video is already loaded");
		}

		return false;
	}

	/**
	 * 显示视频广告
	 *
	 * @param l
	 * @return
	 */
	public static boolean showVideoReward(VideoRewardedListener l) {
		if (mRewardedVideoAd == null || !showVideoReward()) {
			l.onFinished(false);
			return false;
		}
		videoRewardedListener = l;
		return true;
	}

	/**
	 * 显示视频广告
	 *
	 * @return
	 */
	public static boolean showVideoReward() {
		if (mRewardedVideoAd == null) {
			log("video not init");
			return false;
		}

		// Refuses while a request is pending and the SDK has nothing ready yet.
		if (mIsRewardedVideoLoading && !mRewardedVideoAd.isLoaded()) {
			log("video is loading");
			return false;
		}

		if (mRewardedVideoAd.isLoaded()) {
			mRewardedVideoAd.show();
			// These flags let the next loadVideoReward request a new video.
			mIsRewardedVideoShowed = true;
			mIsRewardedVideoLoading = false;
			log("show video");
			return true;
		} else {
			log("video not loaded");
		}
		return false;
	}

	/**
	 * Pauses only the banner and the video; the interstitial gets no lifecycle call here.
	 */
	public static void onPause(Activity act) {
		if (adView != null) {
			adView.pause();
		}
		if (mRewardedVideoAd != null)
			mRewardedVideoAd.pause(act);
	}

	public static void onResume(Activity act) {
		if (adView != null) {
			adView.resume();
		}
		if (mRewardedVideoAd != null)
			mRewardedVideoAd.resume(act);
	}

	public static void onDestroy(Activity act) {
		// show, hide and position do nothing until the next initBanner, which also clears
		// mIsBannerLoaded.
		if (adView != null) {
			adView.destroy();
			adView = null;
		}

		// The video is dropped and must be set up again with initVideoReward, after which the next
		// load may ask again even if a dropped video was never shown. The interstitial is left as it is.
		if (mRewardedVideoAd != null){
			mRewardedVideoAd.destroy(act);
			mRewardedVideoAd = null;
			mIsRewardedVideoLoading = false;
			mIsRewardedVideoShowed = true;
		}
	}

	public static void registerListen(){
		// Each handler is registered with eBefore as its order type and forwards the activity to
		// the method above.
		SDKControl.getInstance().addActOnPause(iPlugin.FuncSuperType.eBefore, new SDKControl.ActivityCommandListen() {
			@Override
			public void onActivity(Activity activity) {
				onPause(activity);
			}
		});
		SDKControl.getInstance().addActOnResume(iPlugin.FuncSuperType.eBefore, new SDKControl.ActivityCommandListen() {
			@Override
			public void onActivity(Activity activity) {
				onResume(activity);
			}
		});
		SDKControl.getInstance().addActOnDestroy(iPlugin.FuncSuperType.eBefore, new SDKControl.ActivityCommandListen() {
			@Override
			public void onActivity(Activity activity) {
				onDestroy(activity);
			}
		});
	}
}
