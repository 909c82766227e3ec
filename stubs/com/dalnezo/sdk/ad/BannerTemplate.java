// Stand-in for the ad SDK's BannerTemplate: the modes that AdConfig's values 1, 2, 3 stand for.
package com.dalnezo.sdk.ad;

public enum BannerTemplate {
    NATIVE_TEMPLATE, TEMPLATE_NATIVE, ROUND_ROBIN;

    public int getValue() {
        return ordinal() + 1;
    }
}
