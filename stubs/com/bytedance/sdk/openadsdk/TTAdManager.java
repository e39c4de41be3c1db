// Stand-in for the Pangle ad SDK's manager: the ad service is not part of this project, and no
// permission is asked for.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    public void requestPermissionIfNecessary(Context context) {
    }

    /**
     * The context is ignored, and each call gives a fresh loader of the stub kind, where the SDK
     * builds one tied to that context.
     */
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
