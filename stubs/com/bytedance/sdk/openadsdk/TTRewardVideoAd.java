// Stand-in for the Pangle ad SDK's reward video. Showing it plays nothing; it reports onAdShow,
// then onAdClose, later on the main looper.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class TTRewardVideoAd {

    public interface RewardAdInteractionListener {
        void onAdShow();
        void onAdVideoBarClick();
        void onAdClose();
        void onVideoComplete();
        void onVideoError();
        void onRewardVerify(boolean verified, int amount, String name, int code, String message);
        void onSkippedVideo();
    }

    /**
     * Null until setRewardAdInteractionListener is called; showing uses whatever listener is set
     * when the posted task runs.
     */
    private RewardAdInteractionListener listener;

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * The activity and scene arguments are ignored, and each call posts again. Only onAdShow and
     * onAdClose are ever called, never onVideoComplete, onRewardVerify or onSkippedVideo, unlike
     * the SDK, which reports playback and reward through them. Both calls happen in one task, so
     * the close follows the show with no looper turn between them.
     */
    public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShow();
                listener.onAdClose();
            }
        });
    }
}
