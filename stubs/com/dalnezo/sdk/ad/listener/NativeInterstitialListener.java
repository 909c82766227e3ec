// Stand-in for the ad SDK's NativeInterstitialListener.
package com.dalnezo.sdk.ad.listener;

public interface NativeInterstitialListener {

    void onAdLoaded();

    void onAdShow();

    void onAdClose();

    void onAdFailed(int code, String message);
}
