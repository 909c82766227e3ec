/*
 * Installs multidex support before startup, keeps the Application object as a static singleton,
 * and initializes the ad SDK once in onCreate with a production configuration, passing itself as
 * the SDK callback.
 */
package com.dalnezo.start;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.dalnezo.SdkSettings;
import com.dalnezo.sdk.core.AdManager;
import com.dalnezo.sdk.core.SdkCallback;
import com.dalnezo.sdk.core.SdkConfig;

public class DalneZoApplication extends Application implements SdkCallback{

    private static final String TAG = "DalneZoApplication";

    private static DalneZoApplication instance;

    public static boolean isInitialized = false;

    /**
     * Returns null until onCreate has assigned the instance.
     */
    public static DalneZoApplication getInstance() { return instance; }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run in attachBaseContext, before classes from secondary dex files are loaded.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before SDK initialization, so getInstance is non-null during and after it.
        instance = this;


        AdManager.init(this, new SdkConfig.Builder()
                        .setChannel(0)
                        .setRequestPermissions(false)
                        .setReleaseMode(true)
                        .setAppId("YOUR_APP_ID")
                        .setAppKey("YOUR_APP_KEY")
                        .setEnvironment(SdkSettings.Environment.PRODUCTION)

                        .build()

                , this);

    }


    @Override
    public void onTerminate() {
        // Android invokes onTerminate only in emulated processes, so cleanup must not depend on
        // it.
        super.onTerminate();
    }


}
