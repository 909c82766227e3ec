// Stand-in for the ad SDK's InterstitialListener.
package com.dalnezo.sdk.ad.listener;

public interface InterstitialListener {

    void onAdClick();

    void onAdShow();

    void onAdClose();

    void onAdShowFailed(String errorMsg);

    void onAdFailed(String errorMsg);
}
