// Stand-in for the ad SDK's FullScreenVideoListener.
package com.dalnezo.sdk.ad.listener;

public interface FullScreenVideoListener {

    void onAdClick();

    void onAdShow();

    void onVideoError(String errorMsg);

    void onAdFailed(String errorMsg);

    void onSkippedVideo();

    void onAdClose();

    void onVideoComplete();
}
