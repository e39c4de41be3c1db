// Stand-in for the Pangle ad SDK's entry point: the ad service is not part of this project.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {

    /**
     * init keeps neither argument, so the config's values go nowhere, and getAdManager hands out a
     * new manager on every call.
     */
    public static void init(Context context, TTAdConfig config) {
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
