// Stand-in for the ad SDK's application callback.
package com.dalnezo.sdk.core;

public interface SdkCallback {
}
