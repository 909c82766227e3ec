// Stand-in for the ad SDK's settings.
package com.dalnezo;

public class SdkSettings {

    public enum Environment { PRODUCTION }
}
