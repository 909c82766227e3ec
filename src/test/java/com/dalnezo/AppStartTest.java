/*
 * Checks, from the captured log, that a launch the way the system does it initialises the ad SDK
 * and shows a banner within 65 s of simulated time.
 */
package com.dalnezo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.dalnezo.start.DalneZoApplication;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The app's start, as Android does it: the manifest's application, then the activity that the
 * launcher intent resolves to; the game runs 65 s on Robolectric's clock and the log is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartsInitsAdsAndPollsBanner() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric builds the application class the manifest names, so this fails if the
        // manifest points at another class.
        assertTrue(app instanceof DalneZoApplication);

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Takes the first activity that answers the launcher intent, so the test follows whichever
        // activity the manifest marks as launcher; if none does, get(0) throws.
        ResolveInfo info = app.getPackageManager().queryIntentActivities(launcher, 0).get(0);
        // setup() runs create, start, post-create, resume and visible, as a real launch would.
        Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), launcher).setup();
        // Delayed main-thread tasks, such as banner polling, run only as this clock advances.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65));

        StringBuilder log = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            log.append(item.tag).append(": ").append(item.msg).append('\n');
        }
        // Printed so the whole log can be read when one of the assertions below fails.
        System.out.print(log);
        // Tag, message and trailing newline must all match, so only a whole log line counts.
        assertTrue(log.toString().contains("AdManager: init success\n"));
        assertTrue(log.toString().contains("AdManager: showBanner\n"));
    }
}
