// Stand-in for the Cocos2d-x engine's JavaScript bridge: there is no JavaScript engine here.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    /** Logs the script that the game would be given. */
    public static void evalString(String script) {
        // Cocos2d-x would evaluate it instead.
        Log.i("Cocos2dxJavascriptJavaBridge", script);
    }
}
