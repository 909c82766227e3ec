// Stand-in for the ad SDK's application config.
package com.dalnezo.sdk.core;

import com.dalnezo.SdkSettings;

public class SdkConfig {

    int channel;
    boolean requestPermissions;
    boolean releaseMode;
    String appId;
    String appKey;
    SdkSettings.Environment environment;

    public static class Builder {

        private final SdkConfig config = new SdkConfig();

        public Builder setChannel(int channel) { config.channel = channel; return this; }

        public Builder setRequestPermissions(boolean requestPermissions) { config.requestPermissions = requestPermissions; return this; }

        public Builder setReleaseMode(boolean releaseMode) { config.releaseMode = releaseMode; return this; }

        public Builder setAppId(String appId) { config.appId = appId; return this; }

        public Builder setAppKey(String appKey) { config.appKey = appKey; return this; }

        public Builder setEnvironment(SdkSettings.Environment environment) { config.environment = environment; return this; }

        public SdkConfig build() { return config; }
    }
}
