// Stand-in for the ad SDK's AdConfig: the strategy that the ad server would send. With no server
// every value starts at 0 / false; only a test sets one.
package com.dalnezo.sdk.ad;

public class AdConfig {

    private static final AdConfig instance = new AdConfig();

    private int pageMode, quitAdSwitch, quitAdType, fullScreenAdSwitch, fullScreenFrequency, insertStrategy;
    private int interstitialInterval, interstitialMode, bannerMode, bannerInterval, freeInterstitialInterval;
    private boolean restricted;

    public static AdConfig getInstance() { return instance; }

    public int getPageMode() { return pageMode; }
    public void setPageMode(int pageMode) { this.pageMode = pageMode; }

    public int getQuitAdSwitch() { return quitAdSwitch; }
    public void setQuitAdSwitch(int quitAdSwitch) { this.quitAdSwitch = quitAdSwitch; }

    public int getQuitAdType() { return quitAdType; }
    public void setQuitAdType(int quitAdType) { this.quitAdType = quitAdType; }

    public int getFullScreenAdSwitch() { return fullScreenAdSwitch; }
    public void setFullScreenAdSwitch(int fullScreenAdSwitch) { this.fullScreenAdSwitch = fullScreenAdSwitch; }

    public int getFullScreenFrequency() { return fullScreenFrequency; }
    public void setFullScreenFrequency(int fullScreenFrequency) { this.fullScreenFrequency = fullScreenFrequency; }

    public int getInsertStrategy() { return insertStrategy; }
    public void setInsertStrategy(int insertStrategy) { this.insertStrategy = insertStrategy; }

    public boolean isRestricted() { return restricted; }
    public void setRestricted(boolean restricted) { this.restricted = restricted; }

    public int getInterstitialInterval() { return interstitialInterval; }
    public void setInterstitialInterval(int interstitialInterval) { this.interstitialInterval = interstitialInterval; }

    public int getInterstitialMode() { return interstitialMode; }
    public void setInterstitialMode(int interstitialMode) { this.interstitialMode = interstitialMode; }

    public int getBannerMode() { return bannerMode; }
    public void setBannerMode(int bannerMode) { this.bannerMode = bannerMode; }

    public int getBannerInterval() { return bannerInterval; }
    public void setBannerInterval(int bannerInterval) { this.bannerInterval = bannerInterval; }

    public int getFreeInterstitialInterval() { return freeInterstitialInterval; }
    public void setFreeInterstitialInterval(int freeInterstitialInterval) { this.freeInterstitialInterval = freeInterstitialInterval; }
}
