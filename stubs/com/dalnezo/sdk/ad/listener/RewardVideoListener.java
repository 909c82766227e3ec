// Stand-in for the ad SDK's RewardVideoListener.
package com.dalnezo.sdk.ad.listener;

public interface RewardVideoListener {

    void onSkippedVideo();

    void onVideoComplete();

    void onRewardVerify();

    void onAdShow();

    void onAdClick();

    void onAdClose();

    void onAdFailed(String errorMsg);
}
