// Stand-in for the ad SDK's AdStatus: it starts locked; only a test unlocks it.
package com.dalnezo.sdk.ad;

public class AdStatus {

    private static final AdStatus instance = new AdStatus();

    private boolean unlocked;

    public static AdStatus getInstance() { return instance; }

    public boolean isUnlocked() { return unlocked; }

    public void setUnlocked(boolean unlocked) { this.unlocked = unlocked; }
}
