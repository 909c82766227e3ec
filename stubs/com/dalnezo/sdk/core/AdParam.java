// Stand-in for the ad SDK's ad parameters.
package com.dalnezo.sdk.core;

import java.util.List;

public class AdParam {

    int orientation;
    int gravity;
    int offset;
    int splashWidth;
    int leftMargin;
    String appId;
    String appKey;
    String splashPosId;
    String nativePosId;
    List<String> nativeBannerPosIds;
    List<String> nativeInterstitialPosIds;

    public static class AdParamBuilder {

        private final AdParam param = new AdParam();

        public AdParamBuilder setOrientation(int orientation) { param.orientation = orientation; return this; }

        public AdParamBuilder setGravity(int gravity) { param.gravity = gravity; return this; }

        public AdParamBuilder setOffset(int offset) { param.offset = offset; return this; }

        public AdParamBuilder setSplashWidth(int splashWidth) { param.splashWidth = splashWidth; return this; }

        public AdParamBuilder setLeftMargin(int leftMargin) { param.leftMargin = leftMargin; return this; }

        public AdParamBuilder setAppId(String appId) { param.appId = appId; return this; }

        public AdParamBuilder setAppKey(String appKey) { param.appKey = appKey; return this; }

        public AdParamBuilder setSplashPosId(String splashPosId) { param.splashPosId = splashPosId; return this; }

        public AdParamBuilder setNativePosId(String nativePosId) { param.nativePosId = nativePosId; return this; }

        public AdParamBuilder setNativeBannerPosIds(List<String> ids) { param.nativeBannerPosIds = ids; return this; }

        public AdParamBuilder setNativeInterstitialPosIds(List<String> ids) { param.nativeInterstitialPosIds = ids; return this; }

        public AdParam build() { return param; }
    }
}
