// Stand-in for the Cocos2d-x engine's activity: the engine and its GL renderer are not part of this
// project, so a task for the GL thread runs at once on the calling thread.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {

    /**
     * The task runs synchronously on whatever thread calls this, often the main thread, whereas
     * the engine queues it to run later on its GL thread.
     */
    public void runOnGLThread(Runnable runnable) {
        runnable.run();
    }
}
