// Stand-in for the ad SDK's InterstitialTemplate: the modes that AdConfig's values 1, 2, 3 stand for.
package com.dalnezo.sdk.ad;

public enum InterstitialTemplate {
    NATIVE_TEMPLATE, TEMPLATE_NATIVE, ROUND_ROBIN;

    public int getValue() {
        return ordinal() + 1;
    }
}
