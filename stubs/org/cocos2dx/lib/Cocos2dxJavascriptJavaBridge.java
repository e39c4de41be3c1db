// Stand-in for the Cocos2d-x engine's Java-to-JavaScript bridge: with no script engine here, it logs
// each script it is given, so a run shows what the game's scripts would receive.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    public static final String TAG = "Cocos2dxJavascriptJavaBridge";

    /**
     * Nothing is run, so no result or script error ever comes back, and any thread may call this;
     * the engine instead evaluates the string in its JavaScript context.
     */
    public static void evalString(String value) {
        Log.i(TAG, value);
    }
}
