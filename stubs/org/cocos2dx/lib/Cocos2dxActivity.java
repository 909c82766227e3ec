// Stand-in for the Cocos2d-x engine's activity: there is no engine or GL thread here.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {

    /** No GL thread here: the runnable runs on the UI thread. */
    public void runOnGLThread(Runnable runnable) {
        // Cocos2d-x queues it on the GL view instead.
        runOnUiThread(runnable);
    }
}
