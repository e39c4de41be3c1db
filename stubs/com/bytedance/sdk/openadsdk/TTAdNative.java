// Stand-in for the Pangle ad SDK's loader. Every load succeeds, and reaches the listener later on
// the main looper, never inside the call.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

public class TTAdNative {

    public interface RewardVideoAdListener {
        void onError(int code, String message);
        void onRewardVideoAdLoad(TTRewardVideoAd ad);
        void onRewardVideoCached();
    }

    /**
     * The slot is ignored, and neither onError nor onRewardVideoCached is ever called, whereas the
     * SDK reports failed loads and finished caching through them; code that waits for the cached
     * callback gets nothing here.
     */
    public void loadRewardVideoAd(AdSlot adSlot, final RewardVideoAdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onRewardVideoAdLoad(new TTRewardVideoAd());
            }
        });
    }
}
