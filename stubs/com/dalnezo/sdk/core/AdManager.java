// Stand-in for the ad SDK's AdManager: there is no ad network here. Each call logs one line under
// the tag AdManager; a show answers its listener as the ad and its player would. Fill is on until
// a test turns it off.
package com.dalnezo.sdk.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;

import com.dalnezo.sdk.ad.listener.BannerListener;
import com.dalnezo.sdk.ad.listener.FullScreenVideoListener;
import com.dalnezo.sdk.ad.listener.InterstitialListener;
import com.dalnezo.sdk.ad.listener.NativeBannerListener;
import com.dalnezo.sdk.ad.listener.NativeInterstitialListener;
import com.dalnezo.sdk.ad.listener.RewardVideoListener;

public class AdManager {

    private static final String TAG = "AdManager";
    private static final String NO_FILL = "no fill";

    private static boolean fill = true;
    private static Context context;
    private static NativeBannerListener nativeBannerListener;
    private static NativeInterstitialListener nativeInterstitialListener;
    /** The default banner on screen, or null. */
    private static BannerListener shownBanner;
    private static boolean nativeBannerShown;

    /** Called only by a test: false makes the network answer every load and show with no fill. */
    public static void setFill(boolean hasFill) {
        fill = hasFill;
    }

    /** Called only by a test: the player taps the close button of the banner on screen. */
    public static void playerClosesBanner() {
        log("playerClosesBanner");
        if (shownBanner != null) {
            BannerListener listener = shownBanner;
            shownBanner = null;
            listener.onAdClose();
        } else if (nativeBannerShown) {
            nativeBannerShown = false;
            nativeBannerListener.onAdClose();
        }
    }

    private static void log(String call) {
        Log.i(TAG, fill ? call : call + ": " + NO_FILL);
    }

    public static void init(Application application, SdkConfig config, SdkCallback callback) {
        log("init application " + config.appId);
        context = application.getApplicationContext();
    }

    public static void init(Activity activity, AdParam param, AdInitListener listener) {
        if (TextUtils.isEmpty(param.appId) || TextUtils.isEmpty(param.appKey)) {
            Log.i(TAG, "init failed");
            listener.onFailed(1, "app id or app key missing");
        } else {
            Log.i(TAG, "init success");
            listener.onSuccess();
        }
    }

    public static void onActivityCreate(Activity activity) { log("onActivityCreate"); }

    public static void onActivityPause(Activity activity) { log("onActivityPause"); }

    public static void onActivityResume(Activity activity) { log("onActivityResume"); }

    public static void onActivityDestroy(Activity activity) { log("onActivityDestroy"); }

    public static void loadBanner(Activity activity) { log("loadBanner"); }

    public static void loadInterstitial(Activity activity) { log("loadInterstitial"); }

    public static void loadFullScreenVideo(Activity activity) { log("loadFullScreenVideo"); }

    public static void loadRewardVideo(Activity activity) { log("loadRewardVideo"); }

    public static void loadNativeBanner(Activity activity, NativeBannerListener listener) {
        log("loadNativeBanner");
        nativeBannerListener = listener;
        if (fill) listener.onAdLoaded(); else listener.onAdFailed(3, NO_FILL);
    }

    public static void loadNativeInterstitial(Activity activity, NativeInterstitialListener listener) {
        log("loadNativeInterstitial");
        nativeInterstitialListener = listener;
        if (fill) listener.onAdLoaded(); else listener.onAdFailed(3, NO_FILL);
    }

    public static void showBanner(Activity activity, BannerListener listener) {
        log("showBanner");
        if (!fill) {
            listener.onAdShowFailed(NO_FILL);
            return;
        }
        shownBanner = listener;
        listener.onAdShow();
    }

    public static void closeBanner(Activity activity) {
        log("closeBanner");
        shownBanner = null;
    }

    public static void showNativeBanner(Activity activity) {
        log("showNativeBanner");
        if (nativeBannerListener == null) return;
        if (!fill) {
            nativeBannerListener.onAdFailed(3, NO_FILL);
            return;
        }
        nativeBannerShown = true;
        nativeBannerListener.onAdShow();
    }

    public static void closeNativeBanner(Activity activity) {
        log("closeNativeBanner");
        nativeBannerShown = false;
    }

    public static void showInterstitial(Activity activity, InterstitialListener listener) {
        log("showInterstitial");
        if (!fill) {
            listener.onAdShowFailed(NO_FILL);
            return;
        }
        listener.onAdShow();
        listener.onAdClose();
    }

    public static void showNativeInterstitial(Activity activity) {
        log("showNativeInterstitial");
        NativeInterstitialListener listener = nativeInterstitialListener;
        if (listener == null) return;
        if (!fill) {
            listener.onAdFailed(3, NO_FILL);
            return;
        }
        listener.onAdShow();
        listener.onAdClose();
    }

    public static void showFullScreenVideo(Activity activity, FullScreenVideoListener listener) {
        log("showFullScreenVideo");
        if (!fill) {
            listener.onAdFailed(NO_FILL);
            return;
        }
        listener.onAdShow();
        listener.onVideoComplete();
        listener.onAdClose();
    }

    public static void showRewardVideo(Activity activity, RewardVideoListener listener) {
        log("showRewardVideo");
        if (!fill) {
            listener.onAdFailed(NO_FILL);
            return;
        }
        listener.onAdShow();
        listener.onVideoComplete();
        listener.onRewardVerify();
        listener.onAdClose();
    }

    public static void vibrate(int milliseconds) {
        log("vibrate " + milliseconds);
        ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(milliseconds);
    }

    public static void exitGame(Activity activity) {
        log("exitGame");
        activity.finish();
    }
}
