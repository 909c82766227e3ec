/*
 * Connects a Cocos2d-x game's JavaScript layer to an ad SDK through static methods that the script
 * side calls by name. The script side uses them to read feature flags and to ask for banners,
 * interstitials, full-screen videos and reward videos. onCreate stores the running activity in a
 * static field, builds the SDK parameters, initializes the SDK and starts two Handler loops that
 * show banners and native interstitials on a timer. Static counters pick between ad kinds across
 * calls. Timestamps saved through SpUtil block repeat shows for a time, and results go back to
 * JavaScript through evalString on the GL thread. Every static entry point uses mActivity, so
 * onCreate must run before any of them is called.
 */
package com.dalnezo.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.Toast;

import com.dalnezo.common.utils.CommonUtil;
import com.dalnezo.common.utils.LogUtil;
import com.dalnezo.common.utils.ScreenUtil;
import com.dalnezo.common.utils.SpUtil;
import com.dalnezo.common.utils.protocol.PrivacyPolicyActivity;
import com.dalnezo.sdk.ad.AdConfig;
import com.dalnezo.sdk.ad.AdStatus;
import com.dalnezo.sdk.ad.BannerTemplate;
import com.dalnezo.sdk.ad.InterstitialTemplate;
import com.dalnezo.sdk.ad.listener.BannerListener;
import com.dalnezo.sdk.ad.listener.FullScreenVideoListener;
import com.dalnezo.sdk.ad.listener.InterstitialListener;
import com.dalnezo.sdk.ad.listener.NativeBannerListener;
import com.dalnezo.sdk.ad.listener.NativeInterstitialListener;
import com.dalnezo.sdk.ad.listener.RewardVideoListener;
import com.dalnezo.sdk.core.AdInitListener;
import com.dalnezo.sdk.core.AdManager;
import com.dalnezo.sdk.core.AdParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Its state is entirely static, so the flags, counters and timestamps are shared by every call
 * that comes in from JavaScript, whichever thread it arrives on.
 */
public class GameAdActivity extends Cocos2dxActivity{

    private static final String TAG = "GameAdActivity";

    /**
     * Assigned in onCreate and never cleared. Every static method dereferences it, so a call made
     * before onCreate would throw a NullPointerException.
     */
    private static GameAdActivity mActivity;

    /**
     * Cleared at the start of showRewardVideoAd and set only in onRewardVerify. onSendReward reads
     * it when the video closes or fails, so a reward is reported only if verification came before
     * that callback.
     */
    private static boolean isSendRewarded = false; // 是否获得奖励

    /**
     * Reset to 0 on each showInterstitialAd(int) call. While it stays below 3, a failed default
     * interstitial in TEMPLATE_NATIVE mode falls back to a native one.
     */
    private static int interstitialErrorRetryCount = 0;

    /**
     * Same role for banners. It is reset in showBannerAd(String), but only after the restricted
     * check has passed.
     */
    private static int bannerErrorRetryCount = 0;

    /**
     * Written only by isShowPage and read by showInterstitialAd(String) to decide whether that
     * call goes on.
     */
    private static String pageId;


    /**
     * 全屏视频/插屏交替使用计数器
     */
    private static int fullScreenDivideCount = 1;

    /**
     * 默认-横幅/原生横幅交替使用计数器
     */
    private static int nativeBannerDivideCount = 1;

    /**
     * 保底默认插屏展示计数器，每4次展示一次
     */
    private static int interstitialDivideCount = 0;
    /**
     * 默认-插屏/原生插屏交替使用计数器
     */
    private static int nativeInterstitialDivideCount = 1;

    /**
     * Filled once in initAds before the builder reads them, and handed to AdParam as the native
     * banner and native interstitial position lists.
     */
    private static List<String> nativeBannerAdPosIds;
    private static List<String> nativeInterstitialAdPosIds;

    private static AdParam adParam;

    /**
     * Both are created with the no-argument constructor, so they post to the looper of the thread
     * that initializes this class. onDestroy and cancelFreeAndReopenFreeBanner clear their queues
     * to stop the loops.
     */
    private static Handler freeInterstitialHandler = new Handler();
    private static Handler freeBannerAdHandler = new Handler();

    /**
     * 是否开启广告勾选
     */
    public static boolean isOpenAdCheckbox() {
        return true;
    }

    /**
     * evalString runs on the GL thread, hence runOnGLThread. %b turns the flag into a JS literal,
     * for example "ymsdk.onVideoComplete(true);". Any exception from the bridge is swallowed, so
     * JavaScript then gets no callback.
     */
    protected static void onSendReward(){
        //调用JS层 onVideoComplete 方法，向前端返回奖励
        mActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Cocos2dxJavascriptJavaBridge.evalString(String.format("ymsdk.onVideoComplete(%b);", isSendRewarded));
                }catch (Exception e){

                }
            }
        });
    }

    /**
     * 判斷广告按钮是否显示
     * @return true 显示广告按钮
     */
    public static boolean isShowAdButton(){
        return true;
    }

    public static int getLogoIndex(){
        return 0;
    }

    public static String isChangeSplashTexture(){
        return "default";
    }

    public static String isChangeSplashLogo(){
        return "default";
    }

    /**
     * Gives "2" when the page mode is exactly 1 and "0" for every other mode.
     */
    public static String getExt(){
        if( AdConfig.getInstance().getPageMode() == 1 ) return "2";
        return "0";
    }

    /**
     * 返回SDK场景配置JSON
     * @return
     */
    public static String getSDKConf(){
        // Every value is fixed. If a put throws, the error is logged and the object is still
        // returned with whatever keys were added before it.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("scene_interstitial_show", false);
            jsonObject.put("scene_interstitial_stay_time", 180);
            jsonObject.put("scene_interstitial_task_show_time", 30);
            jsonObject.put("scene_interstitial_delay_show_time", 500);
            jsonObject.put("scene_banner_refresh_interval_time", 0);
            jsonObject.put("scene_float_icon_delay_show_time", 0);
            jsonObject.put("scene_float_icon_refresh_interval_time", 0);

        } catch (JSONException e) {
            LogUtil.error(TAG,e.getMessage());
        }
        return jsonObject.toString();
    }

    /**
     * 是否展示隐私政策
     * @return
     */
    public static boolean isShowPrivacyPolicy(){
        return false;
    }
    /**
     * As a side effect it stores msg as the current pageId, which later gates
     * showInterstitialAd(String). The return value depends only on the page mode.
     */
    public static String isShowPage(String msg){
        LogUtil.info(TAG, "isShowPage:" + msg);
        pageId = msg;
        if(AdConfig.getInstance().getPageMode()==1) return "2";
        return "0";
    }

    public static boolean isShowTrailing() {
        return false;
    }

    /**
     * 是否展示登录
     * @return
     */
    public static boolean isShowLogin(){
        return false;
    }

    /**
     * 是否展示商店入口
     * @return
     */
    public static boolean isShowShopButton() {
        return false;
    }

    /**
     * Both this and isShowMode are true only for page mode 1.
     */
    public static boolean isShowGather() {
        if(AdConfig.getInstance().getPageMode()==1) return true;
        return false;
    }
    public static boolean isShowMode() {
        if(AdConfig.getInstance().getPageMode()==1) return true;
        return false;
    }
    public static boolean isShowFeedback() {
        return false;
    }

    public static String getVersionName() {
        return "";
    }

    public static boolean isShowDeathFx(){
        return true;
    }


    public static boolean isShowMoreGame(){
        return false;
    }

    public static boolean isShowISBN(){
        return false;
    }

    public static boolean isOpenShare() {
        return false;
    }

    public static boolean isOpenHero(){
        return false;
    }

    public static boolean isOpenGameBox(){
        // Unlike isShowGather, this is false only for mode 0, so any other mode value, negative
        // ones included, gives true.
        if(AdConfig.getInstance().getPageMode()==0) return false;
        return true;
    }

    public static boolean buydnuGlobalData(){
        return false;
    }

    public static boolean isOpenGiftCode(){
        return false;
    }

    public static void initCollection(int prod_id){}

    public static boolean isOpenCollection() {
        return false;
    }

    public static boolean isEasyMode(){
        return false;
    }

    //补单记录

    public static void payOrderAttachStart(){
        LogUtil.info(TAG,"开始补单");
    }


    public static void pay(int virtual_coin) {
        // Forwards with an empty product description.
        pay(virtual_coin, "");
    }

    public static void pay(int virtual_coin, String productDesc) {

    }

    public static void quit() {
        //展示插屏广告
        SpUtil.getInstance().putLong("splash_close_time_millis",System.currentTimeMillis());
        if( AdConfig.getInstance().getQuitAdSwitch() > 0 ){
            // Type 1 shows a native interstitial, 2 a default one without the guarantee cooldown,
            // and 3 a full-screen video. Any other type shows nothing before exit.
            switch (AdConfig.getInstance().getQuitAdType()){
                case 1:
                    showNativeInterstitialAd();
                    break;
                case 2:
                    showDefaultInterstitialAd(false);
                    break;
                case 3:
                    showFullScreenInterstitialAd();
                    break;
                default:break;
            }
        }

        AdManager.exitGame(mActivity);
    }


    private static void onRefreshBanner(){
        // Each call makes a new Timer. The task runs showBannerAd once, 35000 ms later, on the
        // timer's own thread, and then cancels only itself.
        Timer t = new Timer();
        t.schedule(new TimerTask() {
            @Override
            public void run() {
                showBannerAd();
                cancel();
            }
        },35000);

    }


    /**
     * Resets the interstitial retry budget first, then either shows a full-screen video or hands
     * off to the insert strategy.
     */
    public static void showInterstitialAd(int type) {

        interstitialErrorRetryCount = 0;

        // A frequency of 0 or below falls back to 4.
        int maxPlayIndex = ( AdConfig.getInstance().getFullScreenFrequency() > 0 ) ? AdConfig.getInstance().getFullScreenFrequency() : 4;

        if( AdConfig.getInstance().getFullScreenAdSwitch() > 0 ){
            // The counter starts at 1. With frequency 3, calls 1 and 2 go to the insert strategy,
            // call 3 shows a full-screen video, and call 6 does so again. The counter only
            // advances while the full-screen switch is on.
            if( fullScreenDivideCount % maxPlayIndex == 0 ){
                showFullScreenInterstitialAd();
            }else{
                showInterstitialByInsertStrategy();
            }
            fullScreenDivideCount++;
        }else{
            showInterstitialByInsertStrategy();
        }
    }

    /**
     * pageId is only set in isShowPage. A "1" proceeds only with insert strategy 1 or 2, a "2" only
     * with strategy 2, and any other value, or none yet, always proceeds.
     */
    public static void showInterstitialAd(String msg) {
        LogUtil.info(TAG, "pageId:" + pageId + "--" + AdConfig.getInstance().getInsertStrategy());
        if("1".equals(pageId)){
            LogUtil.info(TAG, "兜底11:");
            if (AdConfig.getInstance().getInsertStrategy() == 1 || AdConfig.getInstance().getInsertStrategy() == 2){
            }else{
                return;
            }
            LogUtil.info(TAG, "兜底1:");
        }else if("2".equals(pageId)){
            LogUtil.info(TAG, "兜底22:");
            if (AdConfig.getInstance().getInsertStrategy() == 2){
            }else{
                return;
            }
            LogUtil.info(TAG, "兜底2:");
        }else{
            LogUtil.info(TAG, "兜底:");
        }
        // Every call that passes the page gate ends here, so it also resets the retry budget and
        // counts toward the full-screen rotation.
        showInterstitialAd(1);
    }

    /**
     * A negative strategy shows a default interstitial at once, skipping the restricted, interval
     * and mode checks. Strategy 0 shows nothing. Only positive strategies reach the checks below.
     */
    private static void showInterstitialByInsertStrategy(){
        if( AdConfig.getInstance().getInsertStrategy() < 0 ){
            showDefaultInterstitialAd(false);
            return;
        }else if( AdConfig.getInstance().getInsertStrategy() == 0 ){
            return;
        }

        // When restricted and still locked, only every fourth call gets a guarantee show. The
        // counter starts at 0, so calls 0, 4, 8 and so on show, and the rest are skipped.
        if( AdConfig.getInstance().isRestricted() && !AdStatus.getInstance().isUnlocked() ){
            if( interstitialDivideCount % 4 == 0 ){
                showDefaultInterstitialAd(true);
            }
            interstitialDivideCount++;
            return;
        }

        // 判断是否在屏蔽范围内
        long interstitialShowTime = SpUtil.getInstance().getLong("interstitial_show_time_millis");
        // Elapsed seconds come from integer division, so 59.9 s counts as 59. With an interval of
        // 60 and the last show 45 s ago, 45 < 60 and nothing shows. Full-screen and native shows
        // write the same key, so they also start this wait.
        if( AdConfig.getInstance().getInterstitialInterval() > 0 && ( System.currentTimeMillis() - interstitialShowTime ) / 1000L < AdConfig.getInstance().getInterstitialInterval() ){
            return;
        }

        if( AdConfig.getInstance().getInterstitialMode() > 0 ){

            // NATIVE_TEMPLATE goes native and TEMPLATE_NATIVE goes default. ROUND_ROBIN starts
            // native because its counter starts at 1, which is odd. Any other positive mode shows
            // nothing.
            if( AdConfig.getInstance().getInterstitialMode() == InterstitialTemplate.NATIVE_TEMPLATE.getValue() ){
                showNativeInterstitialAd();
            }else if( AdConfig.getInstance().getInterstitialMode() == InterstitialTemplate.TEMPLATE_NATIVE.getValue() ){
                showDefaultInterstitialAd(false);
            }else if( AdConfig.getInstance().getInterstitialMode() == InterstitialTemplate.ROUND_ROBIN.getValue() ){
                if( nativeInterstitialDivideCount % 2 == 0 ){
                    showDefaultInterstitialAd(false);
                }else{
                    showNativeInterstitialAd();
                }
                nativeInterstitialDivideCount++;
            }
        }else{
            // Shares interstitialDivideCount with the restricted branch above, so calls from both
            // paths advance the same every-fourth cycle.
            if( interstitialDivideCount % 4 == 0 ){
                showDefaultInterstitialAd(true);
            }
            interstitialDivideCount++;
        }
    }

    /**
     * Enforces a fixed 30-second wait after the last interstitial close, then asks the SDK to show
     * one.
     */
    private static void showDefaultInterstitialAd(final boolean isGuaranteeShow){
        LogUtil.info(TAG,"展示默认插屏");
        long interstitialCloseTime = SpUtil.getInstance().getLong("interstitial_close_time_millis");

        if( AdConfig.getInstance().isRestricted() ){
            // In a restricted config the wait applies to guarantee shows and to any show while
            // locked. Otherwise it applies only to guarantee shows. For example, a guarantee show
            // 20 s after a close is skipped.
            if( ( isGuaranteeShow || !AdStatus.getInstance().isUnlocked() ) && (System.currentTimeMillis() - interstitialCloseTime)/ 1000L < 30 ){
                return;
            }
        }else{
            if( isGuaranteeShow ){
                if((System.currentTimeMillis() - interstitialCloseTime)/ 1000L < 30 ){
                    return;
                }
            }
        }

        AdManager.showInterstitial(mActivity, new InterstitialListener() {
            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdShow() {
                // This time feeds the interval check in showInterstitialByInsertStrategy.
                SpUtil.getInstance().putLong("interstitial_show_time_millis",System.currentTimeMillis());
            }

            @Override
            public void onAdClose() {
                // Recording the close time starts the 30-second wait, and the reload prepares the
                // next ad.
                SpUtil.getInstance().putLong("interstitial_close_time_millis",System.currentTimeMillis());
                AdManager.loadInterstitial(mActivity);
            }

            @Override
            public void onAdShowFailed(String errorMsg) {
                // Only TEMPLATE_NATIVE mode falls back to native, and only within 3 failures after
                // the last reset. The counter rises and a reload is requested on every failure,
                // whatever the mode.
                if( interstitialErrorRetryCount < 3 ){
                    if( AdConfig.getInstance().getInterstitialMode() == InterstitialTemplate.TEMPLATE_NATIVE.getValue() ){
                        showNativeInterstitialAd();
                    }
                }
                interstitialErrorRetryCount++;
                AdManager.loadInterstitial(mActivity);
            }

            @Override
            public void onAdFailed(String errorMsg) {

            }
        });
    }

    private static void showFullScreenInterstitialAd(){
        LogUtil.info(TAG,"展示插屏视频");
        // A show is stored under the interstitial show key, so a full-screen video also delays the
        // next interstitial. The next video is preloaded after a close or a playback error.
        AdManager.showFullScreenVideo(mActivity, new FullScreenVideoListener() {
            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdShow() {
                SpUtil.getInstance().putLong("interstitial_show_time_millis",System.currentTimeMillis());
            }

            @Override
            public void onVideoError(String errorMsg) {
                AdManager.loadFullScreenVideo(mActivity);
            }

            @Override
            public void onAdFailed(String errorMsg) {
                LogUtil.error(TAG,"激励视频，errorMsg"+errorMsg);
            }

            @Override
            public void onSkippedVideo() {

            }

            @Override
            public void onAdClose() {
                AdManager.loadFullScreenVideo(mActivity);
            }

            @Override
            public void onVideoComplete() {

            }
        });
    }

    private static void showNativeInterstitialAd(){

        // No cooldown is checked here. The native show time is recorded by the listener set in
        // initNativeInterstitialAd.
        AdManager.showNativeInterstitial(mActivity);
    }

    public static void showRewardVideoAd(final String s) {
        // Cleared so that a reward from an earlier video does not carry over into this one.
        isSendRewarded = false;
        AdManager.showRewardVideo(mActivity, new RewardVideoListener() {
            @Override
            public void onSkippedVideo() {

            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onRewardVerify() {
                isSendRewarded = true;
            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdClick() {

            }


            @Override
            public void onAdClose() {
                // JavaScript gets the result on close, then the next video is preloaded.
                onSendReward();
                AdManager.loadRewardVideo(mActivity);
            }

            @Override
            public void onAdFailed(String errorMsg) {
                // Reports the flag, which stays false unless onRewardVerify came first, so the
                // game is never left waiting. Then it shows a toast and reloads.
                onSendReward();
                CommonUtil.showToast(mActivity, "视频获取失败，请稍后重试");
                AdManager.loadRewardVideo(mActivity);
            }
        });
    }

    public static void vibrateShort(){
        AdManager.vibrate(200);
    }

    public static void closeBannerAd() {
        LogUtil.info(TAG,"关闭Banner");
        // Both kinds are closed because either one may be the banner that is showing.
        AdManager.closeNativeBanner(mActivity);
        AdManager.closeBanner(mActivity);
    }

    public static void closeFloatIconAd() {

    }

    public static void showBannerAd() {
        showBannerAd("BOTTOM");
    }

    public static void showBannerAd(String msg) {
        LogUtil.info(TAG,"按广告策略展示Banner广告");
        // When restricted and locked, a default banner is used whatever the banner mode, and the
        // retry budget is not reset.
        if( AdConfig.getInstance().isRestricted() && !AdStatus.getInstance().isUnlocked() ){
            // 展示默认横幅广告
            showDefaultBannerAd();
            return;
        }
        bannerErrorRetryCount = 0; // 每次重置错误请求次数

        if( AdConfig.getInstance().getBannerMode() > 0 ){

            // The mode mapping matches the interstitial one. ROUND_ROBIN starts native since
            // nativeBannerDivideCount starts at 1, and unknown positive modes show nothing.
            if( AdConfig.getInstance().getBannerMode() == BannerTemplate.NATIVE_TEMPLATE.getValue() ){
                showNativeBannerAd();
            }else if( AdConfig.getInstance().getBannerMode() == BannerTemplate.TEMPLATE_NATIVE.getValue() ){
                showDefaultBannerAd();
            }else if( AdConfig.getInstance().getBannerMode() == BannerTemplate.ROUND_ROBIN.getValue() ){
                if( nativeBannerDivideCount % 2 == 0 ){
                    showDefaultBannerAd();
                }else{
                    showNativeBannerAd();
                }
                nativeBannerDivideCount++;
            }
        }else{
            showDefaultBannerAd();
        }
    }

    private static void showDefaultBannerAd(){
        // A stored close time starts a wait of the configured banner interval in seconds, or 30
        // when that is 0 or less. With interval 0 and a close 12 s ago, 12 < 30, so it returns.
        long bannerCloseTime = SpUtil.getInstance().getLong("banner_close_time_millis");
        // 判断是否点击了关闭按钮
        if( bannerCloseTime > 0 ){
            int showIntervalTime = AdConfig.getInstance().getBannerInterval();
            if( showIntervalTime <= 0 ){
                showIntervalTime = 30;
            }
            if( ( System.currentTimeMillis() - bannerCloseTime ) / 1000L < showIntervalTime ){
                return;
            }
        }

        // Any current banner is closed before the new one is requested.
        AdManager.closeBanner(mActivity);
        AdManager.showBanner(mActivity, new BannerListener() {
            @Override
            public void onAdShowFailed(String errorMsg) {
                // Both failure callbacks use the same rule: fall back to native only in
                // TEMPLATE_NATIVE mode with fewer than 3 failures, count the failure, and reload.
                if( bannerErrorRetryCount < 3 ){
                    if( AdConfig.getInstance().getBannerMode() == BannerTemplate.TEMPLATE_NATIVE.getValue() ){
                        showNativeBannerAd();
                    }
                }
                bannerErrorRetryCount++;
                AdManager.loadBanner(mActivity);
            }

            @Override
            public void onAdFailed(String errorMsg) {
                if( bannerErrorRetryCount < 3 ){
                    if( AdConfig.getInstance().getBannerMode() == BannerTemplate.TEMPLATE_NATIVE.getValue() ){
                        showNativeBannerAd();
                    }
                }
                bannerErrorRetryCount++;
                AdManager.loadBanner(mActivity);
            }

            @Override
            public void onAdShow() {
                SpUtil.getInstance().putLong("splash_close_time_millis",System.currentTimeMillis());
            }

            @Override
            public void onAdReady() {

            }

            @Override
            public void onAdClose() {
                // The close time feeds the wait above. The free loop is then restarted so the next
                // timed show follows this close.
                SpUtil.getInstance().putLong("banner_close_time_millis",System.currentTimeMillis());
                AdManager.loadBanner(mActivity);

                cancelFreeAndReopenFreeBanner();
            }
        });
    }

    /**
     * Removes every pending callback on the banner handler, the running loop included. After 30 s
     * it starts a new loop whose first show comes 1 s later, about 31 s after the close.
     */
    private static void cancelFreeAndReopenFreeBanner() {
        if( freeBannerAdHandler != null ) {
            // 清空handler队列，并取消轮询
            freeBannerAdHandler.removeCallbacksAndMessages(null);
            //尝试重置轮询时间
            freeBannerAdHandler.postDelayed(new Runnable() {
                public void run() {
                    freeShowBannerAd(30000);
                }
            }, 30000);
        }
    }

    private static void showNativeBannerAd(){
        // Uses the same close-time wait as showDefaultBannerAd. Native banner closes write that
        // key too, in initNativeBannerAd.
        long bannerCloseTime = SpUtil.getInstance().getLong("banner_close_time_millis");
        // 判断是否点击了关闭按钮
        if( bannerCloseTime > 0 ){
            int showIntervalTime = AdConfig.getInstance().getBannerInterval();
            if( showIntervalTime <= 0 ){
                showIntervalTime = 30;
            }
            if( ( System.currentTimeMillis() - bannerCloseTime ) / 1000L < showIntervalTime ){
                return;
            }
        }

        AdManager.closeNativeBanner(mActivity);
        AdManager.showNativeBanner(mActivity);
    }

    public static void showPrivacyPolicy(){
        // An explicit Intent aimed at PrivacyPolicyActivity, started from the stored activity.
        Intent intent = new Intent();
        intent.setClass(mActivity, PrivacyPolicyActivity.class);
        mActivity.startActivity(intent);
    }

    public static void showFloatIconAd() {

    }

    public static int getRewardType() {

        return 0;
    }

    public static void showFeedback() {

    }

    public static void showToast(final String msg) {
        // Null or empty messages are dropped. The toast is posted to the UI thread because calls
        // can arrive from the GL thread.
        if(!TextUtils.isEmpty(msg)){
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mActivity,msg,Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public static void showMoreGame(){
        //用户自己扩展
    }

    /**
     * 通过java调用js方法，返回兑换码验证成功
     */
    protected static void onCheckGiftCodeSuccess(){
        // A toast first, then the result is passed to JavaScript on the GL thread. Bridge
        // exceptions are swallowed.
        showToast("兑换成功");
        mActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                try{
                    Cocos2dxJavascriptJavaBridge.evalString("ymsdk._onCheckGiftCode(true);");
                }catch (Exception e){

                }
            }
        });

    }

    /**
     * 通过java调用js方法，返回兑换码验证失败
     */
    protected static void onCheckGiftCodeFailed(){
        showToast("兑换码无效");
        mActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                try{
                    Cocos2dxJavascriptJavaBridge.evalString("ymsdk._onCheckGiftCode(false);");
                }catch (Exception e){

                }
            }
        });
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only logs the request code after the superclass handles the result.
        LogUtil.info(TAG,"onActivityResult onActivityResult=" + requestCode);


    }


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // On Android P and later, content is allowed into short-edge display cutouts.
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ){
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
        // Set before the SDK hook and initAds because both, and every callback they register, use
        // mActivity.
        mActivity = this;
        AdManager.onActivityCreate(this);

        initAds();

    }

    private void initAds() {
        // leftMargin is one eighth of the screen width. A 1080-pixel-wide screen gives 135.
        int splashWidth = -1;
        int leftMargin = ScreenUtil.getScreenWidth(mActivity) / 8;

        nativeBannerAdPosIds = new ArrayList<>();
        nativeInterstitialAdPosIds = new ArrayList<>();
        // 横幅
        nativeBannerAdPosIds.add("YOUR_NATIVE_BANNER_POS_ID");
        // 插屏
        nativeInterstitialAdPosIds.add("YOUR_NATIVE_INTERSTITIAL_POS_ID_1");
        nativeInterstitialAdPosIds.add("YOUR_NATIVE_INTERSTITIAL_POS_ID_2");

        // 组装AdParam参数
        adParam = new AdParam.AdParamBuilder()
                .setOrientation( 0 )
                .setGravity( Gravity.BOTTOM )
                .setOffset( 30 )
                .setSplashWidth( splashWidth )
                .setLeftMargin( leftMargin )
                .setAppId("YOUR_APP_ID")
                .setAppKey("YOUR_APP_KEY")
                .setSplashPosId("YOUR_SPLASH_POS_ID")
                .setNativePosId("YOUR_NATIVE_POS_ID")
                .setNativeBannerPosIds( nativeBannerAdPosIds )
                .setNativeInterstitialPosIds( nativeInterstitialAdPosIds )
                .build();

        // 初始化
        AdManager.init(this, adParam, new AdInitListener() {
            @Override
            public void onSuccess() {
                initNativeBannerAd();
                initNativeInterstitialAd();
                AdManager.loadBanner(mActivity);
                AdManager.loadInterstitial(mActivity);
                AdManager.loadFullScreenVideo(mActivity);
                AdManager.loadRewardVideo(mActivity);
            }

            @Override
            public void onFailed(int errCode, String errMessage) {
                LogUtil.error(TAG,"code=" + errCode + ", message=" + errMessage);
            }
        });


        // Both free loops start right away, without waiting for init to succeed. Any show that
        // fires before the SDK is ready goes through the same paths as other calls.
        freeShowInterstitialAd();
        freeShowBannerAd(30000);
    }

    /**
     * 免费轮询展示横幅广告，bannerTime 单位为毫秒
     */
    private static void freeShowBannerAd(int bannerTime) {
        // Periods under 10000 ms start no loop. The first show comes after 1000 ms.
        if (bannerTime>=10000) {
            freeBannerAdHandler.postDelayed(new Runnable() {
                public void run() {
                    try {
                        showBannerAd();
                        // The period is read again on each run. A banner interval of 15 gives
                        // 15000 ms, and an interval under 10, such as 5, falls back to bannerTime.
                        // An exception stops the loop, because the repost comes after showBannerAd
                        // inside the try.
                        if (AdConfig.getInstance().getBannerInterval() >= 10) {
                            freeBannerAdHandler.postDelayed(this, AdConfig.getInstance().getBannerInterval() * 1000);
                        } else {
                            freeBannerAdHandler.postDelayed(this, bannerTime);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 1000);
        }
    }

    /**
     * 免费展示原生插屏、插屏广告
     */
    private static void freeShowInterstitialAd() {

        // 免费展示原生插屏 设置轮询时间
        final int interstitialTime = AdConfig.getInstance().getFreeInterstitialInterval() * 1000;
        // The mode and the period are read once, when this runs. The loop exists only if the mode
        // is NATIVE_TEMPLATE and the period is at least 10 s; a value of 20 gives a show every
        // 20000 ms after a 1 s start.
        if( AdConfig.getInstance().getInterstitialMode() == InterstitialTemplate.NATIVE_TEMPLATE.getValue() ){
            if( interstitialTime >= 10000 ){
                freeInterstitialHandler.postDelayed(new Runnable(){
                    public void run() {
                        try{
                            // Going through showInterstitialAd("1") keeps the page id and insert
                            // strategy checks in force. If it throws, the loop stops.
                            showInterstitialAd("1");
                            freeInterstitialHandler.postDelayed(this, interstitialTime);
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                    }
                }, 1000);
            }
        }
    }

    private void initNativeInterstitialAd(){
        // Loads a native interstitial and, on close, calls itself to load the next. In
        // NATIVE_TEMPLATE mode a load failure falls back to a default interstitial without the
        // guarantee wait.
        AdManager.loadNativeInterstitial(mActivity, new NativeInterstitialListener() {
            @Override
            public void onAdLoaded() {
                SpUtil.getInstance().putLong("splash_close_time_millis",System.currentTimeMillis());
            }

            @Override
            public void onAdShow() {
                // Shares the interstitial show key, so native shows also count toward the interval
                // check.
                SpUtil.getInstance().putLong("interstitial_show_time_millis",System.currentTimeMillis());
            }

            @Override
            public void onAdClose() {
                initNativeInterstitialAd();
            }

            @Override
            public void onAdFailed(int code, String message) {
                if( AdConfig.getInstance().getInterstitialMode() == InterstitialTemplate.NATIVE_TEMPLATE.getValue() ){
                    showDefaultInterstitialAd(false);
                }
            }
        });
    }

    private void initNativeBannerAd(){
        // Loads a native banner and reloads it after each close. In NATIVE_TEMPLATE mode a load
        // failure falls back to a default banner.
        AdManager.loadNativeBanner(mActivity, new NativeBannerListener() {
            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdLoaded() {
                SpUtil.getInstance().putLong("splash_close_time_millis",System.currentTimeMillis());
            }

            @Override
            public void onAdClose() {
                // Saving the close time applies the same banner wait to both the default and the
                // native banner paths.
                SpUtil.getInstance().putLong("banner_close_time_millis",System.currentTimeMillis());
                initNativeBannerAd();
            }

            @Override
            public void onAdFailed(int code, String message) {
                if( AdConfig.getInstance().getBannerMode() == BannerTemplate.NATIVE_TEMPLATE.getValue() ){
                    showDefaultBannerAd();
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both handlers are static and outlive the activity, so their queues are cleared here to
        // stop the free loops.
        AdManager.onActivityDestroy(mActivity);

        try {
            if( freeInterstitialHandler != null ) {
                // 清空handler队列，并取消轮询
                freeInterstitialHandler.removeCallbacksAndMessages(null);
            }
            if( freeBannerAdHandler != null ) {
                // 清空handler队列，并取消轮询
                freeBannerAdHandler.removeCallbacksAndMessages(null);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }


    @Override
    protected void onPause()
    {
        super.onPause();
        // Pause and resume are forwarded to the SDK so it can follow the activity lifecycle.
        AdManager.onActivityPause(this);
    }


    @Override
    protected void onRestart()
    {
        super.onRestart();
    }


    @Override
    protected void onResume()
    {
        super.onResume();
        AdManager.onActivityResume(this);
    }





}
