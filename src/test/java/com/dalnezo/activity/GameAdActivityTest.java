/*
 * Drives the static entry points of GameAdActivity that the game script calls, and checks which ad
 * each server strategy leads to. Each test sets fields on AdConfig and AdStatus, launches the
 * activity and moves the main-looper clock forward with idle(). The ads chosen are recovered from
 * the lines AdManager logs, which logged() reads and then clears. Answers sent to the game script
 * are read from the Cocos2dxJavascriptJavaBridge log tag, and toasts are read through ShadowToast.
 */
package com.dalnezo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.TextView;

import com.dalnezo.R;
import com.dalnezo.common.utils.protocol.PrivacyPolicyActivity;
import com.dalnezo.sdk.ad.AdConfig;
import com.dalnezo.sdk.ad.AdStatus;
import com.dalnezo.sdk.core.AdManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The game's calls into GameAdActivity, launched under Robolectric with the ad SDK and engine
 * stand-ins. The ad server's strategy is set through AdConfig / AdStatus; what the strategy chose
 * is read from the AdManager log.
 */
@RunWith(RobolectricTestRunner.class)
public class GameAdActivityTest {

    /**
     * The AdManager log names for a native interstitial, a default interstitial and a full-screen
     * video; a show with fill on logs exactly this name.
     */
    private static final String NATIVE = "showNativeInterstitial";
    private static final String DEFAULT = "showInterstitial";
    private static final String VIDEO = "showFullScreenVideo";

    /**
     * This is the singleton the activity reads, so a setter here changes the strategy immediately,
     * even in the middle of a test.
     */
    private final AdConfig config = AdConfig.getInstance();
    /**
     * Set by launch(), so a test can drive later lifecycle steps on the same activity.
     */
    private ActivityController<GameAdActivity> controller;

    /** The strategy starts as the app starts without a server, and is left so for other tests. */
    @Before
    @After
    public void resetStrategy() {
        // AdConfig, AdStatus and AdManager keep this state in static fields, so one test's values
        // would otherwise carry over into the next.
        config.setPageMode(0);
        config.setQuitAdSwitch(0);
        config.setQuitAdType(0);
        config.setFullScreenAdSwitch(0);
        config.setFullScreenFrequency(0);
        config.setInsertStrategy(0);
        config.setRestricted(false);
        config.setInterstitialInterval(0);
        config.setInterstitialMode(0);
        config.setBannerMode(0);
        config.setBannerInterval(0);
        config.setFreeInterstitialInterval(0);
        AdStatus.getInstance().setUnlocked(false);
        // With fill left off, every later show would fail and log with ": no fill" appended.
        AdManager.setFill(true);
    }

    /** Launches the game and lets it run 31 s, past the 30 s windows that start at the clock's zero. */
    private GameAdActivity launch() {
        controller = Robolectric.buildActivity(GameAdActivity.class).setup();
        idle(31);
        return controller.get();
    }

    /** Runs the clock forward; returns the ads shown meanwhile. */
    private static List<String> idle(int seconds) {
        // Delayed tasks that fall due within the span run here in time order, so a repeating timer
        // fires once for each period it covers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        return shows();
    }

    /** The messages logged under tag that start with prefix, since the last read. */
    private static List<String> logged(String tag, String prefix) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.startsWith(prefix)) messages.add(item.msg);
        }
        // Clears the logs of every tag, not only this one, so any later read sees only what was
        // logged after this call.
        ShadowLog.clear();
        return messages;
    }

    private static List<String> shows() {
        // The prefix "show" keeps showBanner, showNativeBanner, showInterstitial and the rest,
        // with ": no fill" appended when fill is off; load, close and lifecycle lines are dropped.
        return logged("AdManager", "show");
    }

    /** What each of n interstitial requests showed, "" for nothing. */
    private static List<String> interstitials(int n) {
        List<String> each = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            // The int argument selects the int overload; the String overload is covered by the
            // page-id test.
            GameAdActivity.showInterstitialAd(1);
            // The ad calls answer synchronously, so reading right after the request catches
            // everything it caused, and the clear keeps the next entry to its own request; a
            // failed show and its fallback join into one entry.
            each.add(String.join(", ", shows()));
        }
        return each;
    }

    @Test
    public void featureQueriesFollowPageMode() throws Exception {
        // No launch here: these queries are expected to answer from AdConfig alone. With pageMode
        // 0 the string queries give "0" and the boolean ones false.
        assertEquals("0", GameAdActivity.isShowPage("0"));
        assertEquals("0", GameAdActivity.getExt());
        assertFalse(GameAdActivity.isShowGather());
        assertFalse(GameAdActivity.isShowMode());
        assertFalse(GameAdActivity.isOpenGameBox());

        // pageMode 1 turns every query on, with "2" as the string answer.
        config.setPageMode(1);
        assertEquals("2", GameAdActivity.isShowPage("0"));
        assertEquals("2", GameAdActivity.getExt());
        assertTrue(GameAdActivity.isShowGather());
        assertTrue(GameAdActivity.isShowMode());
        assertTrue(GameAdActivity.isOpenGameBox());

        // With pageMode 2, getExt goes back to "0" while isOpenGameBox stays true.
        config.setPageMode(2);
        assertEquals("0", GameAdActivity.getExt());
        assertTrue(GameAdActivity.isOpenGameBox());

        // getSDKConf returns JSON text; only its key count and one stay time of 180 are pinned.
        JSONObject conf = new JSONObject(GameAdActivity.getSDKConf());
        assertEquals(7, conf.length());
        assertEquals(180, conf.getInt("scene_interstitial_stay_time"));
    }

    @Test
    public void fullScreenVideoPlaysEveryNthCallOthersGoThroughInsertStrategy() {
        launch();
        // With the switch on and frequency 3, every third request is expected to play a video. Of
        // 6 requests, 2 are videos and the other 4 fall through to insert strategy -1, which shows
        // the default.
        config.setFullScreenAdSwitch(1);
        config.setFullScreenFrequency(3);
        config.setInsertStrategy(-1);
        List<String> each = interstitials(6);
        assertEquals(2, Collections.frequency(each, VIDEO));
        assertEquals(4, Collections.frequency(each, DEFAULT));
        // Worked case: a first video at index 2 requires the next one at index 5.
        assertEquals(VIDEO, each.get(each.indexOf(VIDEO) + 3));
    }

    @Test
    public void insertStrategyZeroShowsNothingNegativeShowsDefault() {
        launch();
        // Strategy 0, the value with no server, shows nothing, which is recorded as ""; -1 shows
        // the default at once.
        assertEquals(List.of(""), interstitials(1));
        config.setInsertStrategy(-1);
        assertEquals(List.of(DEFAULT), interstitials(1));
    }

    @Test
    public void restrictedAndLockedTriesOnlyEveryFourthGuaranteedShow() {
        launch();
        // Strategy 1 in mode 2 (the default template), restricted and still locked.
        config.setInsertStrategy(1);
        config.setInterstitialMode(2);
        config.setRestricted(true);
        List<String> each = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            // Each request comes 31 s after the previous one, past the 30 s wait after a close, so
            // only the restriction can hold a show back.
            idle(31);
            each.addAll(interstitials(1));
        }
        // Of 8 spaced requests, 2 show and they are 4 apart, for example at indexes 3 and 7, which
        // is one try in four.
        assertEquals(2, Collections.frequency(each, DEFAULT));
        assertEquals(DEFAULT, each.get(each.indexOf(DEFAULT) + 4));
        AdStatus.getInstance().setUnlocked(true);
        // Once unlocked, all four requests with no clock advance between them show.
        assertEquals(4, Collections.frequency(interstitials(4), DEFAULT));
    }

    @Test
    public void guaranteedDefaultWaitsThirtySecondsAfterClose() {
        launch();
        config.setInsertStrategy(1);
        // Strategy 1 in mode 0: the interstitial closes as soon as it shows, and of four immediate
        // requests only the first shows.
        assertEquals(1, Collections.frequency(interstitials(4), DEFAULT));
        // At 29 s after the close all requests are still held; one more second, 30 s in all, lets
        // exactly one through, and that show starts the wait again.
        idle(29);
        assertEquals(0, Collections.frequency(interstitials(4), DEFAULT));
        idle(1);
        assertEquals(1, Collections.frequency(interstitials(4), DEFAULT));
    }

    @Test
    public void interstitialIntervalBlocksShowInsideIt() {
        launch();
        config.setInsertStrategy(1);
        config.setInterstitialMode(2);
        config.setInterstitialInterval(20);
        // Interval 20 in mode 2: after a show the next immediate request shows nothing, and after
        // 20 s one shows again.
        assertEquals(List.of(DEFAULT, ""), interstitials(2));
        idle(20);
        assertEquals(List.of(DEFAULT), interstitials(1));
    }

    @Test
    public void interstitialModesPickNativeDefaultOrRoundRobin() {
        launch();
        config.setInsertStrategy(1);
        config.setInterstitialMode(1);
        // Mode 1 gives native and mode 2 gives default; mode 3, after these calls, gives native
        // and then default.
        assertEquals(List.of(NATIVE), interstitials(1));
        config.setInterstitialMode(2);
        assertEquals(List.of(DEFAULT), interstitials(1));
        config.setInterstitialMode(3);
        assertEquals(List.of(NATIVE, DEFAULT), interstitials(2));
    }

    @Test
    public void failedDefaultInterstitialFallsBackToNativeInTemplateNativeMode() {
        launch();
        config.setInsertStrategy(1);
        config.setInterstitialMode(2);
        AdManager.setFill(false);
        // With fill off the default fails through onAdShowFailed, and mode 2 is expected to try
        // the native interstitial next; both lines carry ": no fill" and form one entry because
        // one request caused them.
        assertEquals(List.of(DEFAULT + ": no fill, " + NATIVE + ": no fill"), interstitials(1));
    }

    @Test
    public void interstitialByPageIdPassesOrStopsByInsertStrategy() {
        launch();
        config.setInterstitialMode(2);
        // isShowPage records the script's current page id, which the String overload then weighs
        // against the strategy: on page 1, strategy 3 blocks and 1 passes.
        GameAdActivity.isShowPage("1");
        config.setInsertStrategy(3);
        GameAdActivity.showInterstitialAd("");
        assertEquals(List.of(), shows());
        config.setInsertStrategy(1);
        GameAdActivity.showInterstitialAd("");
        assertEquals(List.of(DEFAULT), shows());

        // On page 2, strategy 1 blocks and 2 passes.
        GameAdActivity.isShowPage("2");
        GameAdActivity.showInterstitialAd("");
        assertEquals(List.of(), shows());
        config.setInsertStrategy(2);
        GameAdActivity.showInterstitialAd("");
        assertEquals(List.of(DEFAULT), shows());
    }

    @Test
    public void timedInterstitialFiresByFreeInterstitialInterval() {
        // Set before launch(), so these values are in place from the activity's start.
        config.setInterstitialMode(1);
        config.setInsertStrategy(1);
        config.setFreeInterstitialInterval(20);
        GameAdActivity.isShowPage("1");
        launch();
        // With an interval of 20, 40 s of clock gives two native shows.
        assertEquals(2, Collections.frequency(idle(40), NATIVE));
        GameAdActivity.isShowPage(null); // as before the script has named its page
        // With the page cleared, the next 40 s again give two shows.
        assertEquals(2, Collections.frequency(idle(40), NATIVE));
    }

    @Test
    public void rewardVideoTellsGameItsResult() {
        launch();
        // With fill on, the video completes and the reward is verified, and the game is expected
        // to get true.
        GameAdActivity.showRewardVideoAd("");
        assertEquals(List.of("ymsdk.onVideoComplete(true);"), logged("Cocos2dxJavascriptJavaBridge", ""));

        // With no fill, onAdFailed is expected to send false to the game and toast a retry
        // message.
        AdManager.setFill(false);
        GameAdActivity.showRewardVideoAd("");
        assertEquals(List.of("ymsdk.onVideoComplete(false);"), logged("Cocos2dxJavascriptJavaBridge", ""));
        assertEquals("视频获取失败，请稍后重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bannerModesPickNativeDefaultOrRoundRobinWithFallback() {
        launch();
        // Banner modes match the interstitial ones: 1 native, 2 default, 3 alternating.
        config.setBannerMode(1);
        GameAdActivity.showBannerAd();
        assertEquals(List.of("showNativeBanner"), shows());
        config.setBannerMode(2);
        GameAdActivity.showBannerAd();
        assertEquals(List.of("showBanner"), shows());
        config.setBannerMode(3);
        GameAdActivity.showBannerAd();
        GameAdActivity.showBannerAd();
        assertEquals(List.of("showNativeBanner", "showBanner"), shows());

        config.setBannerMode(1);
        // Being restricted overrides mode 1 and leads to the default banner.
        config.setRestricted(true);
        GameAdActivity.showBannerAd();
        assertEquals(List.of("showBanner"), shows());

        config.setRestricted(false);
        config.setBannerMode(2);
        // A default banner that fails with no fill is expected to fall back to the native banner
        // within the same call.
        AdManager.setFill(false);
        GameAdActivity.showBannerAd();
        assertEquals(List.of("showBanner: no fill", "showNativeBanner: no fill"), shows());
    }

    @Test
    public void bannerCloseCooldownFollowsBannerInterval() {
        launch();
        config.setBannerMode(1);
        config.setBannerInterval(15);
        // Launch's polling has already shown a banner, so this close reaches the activity's banner
        // listener through onAdClose.
        AdManager.playerClosesBanner();
        // Interval 15: a request at 14 s after the close shows nothing, and one at 15 s shows the
        // native banner.
        idle(14);
        GameAdActivity.showBannerAd();
        assertEquals(List.of(), shows());
        idle(1);
        GameAdActivity.showBannerAd();
        assertEquals(List.of("showNativeBanner"), shows());
    }

    @Test
    public void playerCloseRestartsBannerPollingAbout31sLater() {
        launch();
        // After the player closes the banner, a request right away shows nothing, polling stays
        // quiet for 30 s, resumes at 31 s and then shows once every 30 s.
        AdManager.playerClosesBanner();
        GameAdActivity.showBannerAd();
        assertEquals(List.of(), shows());
        assertEquals(List.of(), idle(30));
        assertEquals(List.of("showBanner"), idle(1));
        assertEquals(List.of("showBanner"), idle(30));
    }

    @Test
    public void bannerPollingTakesConfiguredIntervalOfTenSecondsOrMore() {
        config.setBannerInterval(12);
        launch();
        // Interval 12 is used as the polling period: 36 s gives three showBanner lines.
        assertEquals(3, Collections.frequency(idle(36), "showBanner"));
    }

    @Test
    public void closeBannerAdClosesBothKinds() {
        launch();
        GameAdActivity.closeBannerAd();
        // Expected order: native first, then default; each close is logged even when nothing is on
        // screen.
        assertEquals(List.of("closeNativeBanner", "closeBanner"), logged("AdManager", "close"));
    }

    @Test
    public void quitShowsAdByTypeAndLeavesGame() {
        GameAdActivity activity = launch();
        // Switch 1 with type 1, 2 or 3 picks native, default or full-screen video before leaving;
        // switch 0 leaves with no ad.
        config.setQuitAdSwitch(1);
        config.setQuitAdType(1);
        GameAdActivity.quit();
        assertEquals(List.of(NATIVE), shows());
        // After quit, the activity is expected to be finishing.
        assertTrue(activity.isFinishing());
        config.setQuitAdType(2);
        GameAdActivity.quit();
        assertEquals(List.of(DEFAULT), shows());
        config.setQuitAdType(3);
        GameAdActivity.quit();
        assertEquals(List.of(VIDEO), shows());
        config.setQuitAdSwitch(0);
        GameAdActivity.quit();
        assertEquals(List.of(), shows());
    }

    @Test
    public void privacyPolicyOpensAndShowsItsText() {
        GameAdActivity activity = launch();
        // The started intent is checked by class name and then used to build the policy screen,
        // whose text and title come from string resources.
        GameAdActivity.showPrivacyPolicy();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), started.getComponent().getClassName());

        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, started).setup().get();
        TextView text = policy.findViewById(R.id.privacy_policy_text);
        assertEquals(policy.getString(R.string.privacy_policy_text), text.getText().toString());
        assertEquals(policy.getString(R.string.privacy_policy_title), policy.getTitle());
    }

    @Test
    public void toastShowsMessageAndNothingWhenEmpty() {
        launch();
        GameAdActivity.showToast("继续游戏");
        assertEquals("继续游戏", ShadowToast.getTextOfLatestToast());
        GameAdActivity.showToast("");
        // An empty message shows no toast, so the count stays at the one shown before.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void vibrateShortVibrates200ms() {
        launch();
        GameAdActivity.vibrateShort();
        Vibrator vibrator = RuntimeEnvironment.getApplication().getSystemService(Vibrator.class);
        // vibrateShort is expected to reach the system vibrator with a duration of 200 ms.
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(200, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void giftCodeResultToastsAndTellsGame() {
        launch();
        // Each result toasts a message and sends true or false to the game. Both answers are read
        // together because nothing has cleared the log since launch's last idle.
        GameAdActivity.onCheckGiftCodeSuccess();
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        GameAdActivity.onCheckGiftCodeFailed();
        assertEquals("兑换码无效", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("ymsdk._onCheckGiftCode(true);", "ymsdk._onCheckGiftCode(false);"),
                logged("Cocos2dxJavascriptJavaBridge", ""));
    }

    @Test
    public void lifecycleReachesSdkAndDestroyStopsBothPollings() {
        // A timed interstitial every 10 s is set up so that the test can see destroy stop it.
        config.setInterstitialMode(1);
        config.setInsertStrategy(1);
        config.setFreeInterstitialInterval(10);
        GameAdActivity.isShowPage("1");
        launch();
        controller.pause().resume().pause().stop().destroy();
        // Each pause, resume and destroy is expected to be forwarded to AdManager; stop is not.
        assertEquals(List.of("onActivityPause", "onActivityResume", "onActivityPause", "onActivityDestroy"),
                logged("AdManager", "onActivity"));
        // For 60 s after destroy nothing shows, neither a polled banner nor a timed interstitial.
        assertEquals(List.of(), idle(60));
    }
}
