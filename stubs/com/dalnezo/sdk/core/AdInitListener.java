// Stand-in for the ad SDK's init listener.
package com.dalnezo.sdk.core;

public interface AdInitListener {

    void onSuccess();

    void onFailed(int errCode, String errMessage);
}
