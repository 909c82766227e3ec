// Stand-in for the ad SDK's NativeBannerListener.
package com.dalnezo.sdk.ad.listener;

public interface NativeBannerListener {

    void onAdShow();

    void onAdLoaded();

    void onAdClose();

    void onAdFailed(int code, String message);
}
