// Stand-in for the ad SDK's BannerListener.
package com.dalnezo.sdk.ad.listener;

public interface BannerListener {

    void onAdShowFailed(String errorMsg);

    void onAdFailed(String errorMsg);

    void onAdShow();

    void onAdReady();

    void onAdClose();
}
