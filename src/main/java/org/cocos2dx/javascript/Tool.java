/*
 * Connects the Cocos2d-x game's JavaScript side to Android services: a reward-video ad SDK, the
 * system file picker, file copying and hiding the splash image. All state is static and read
 * through AppActivity.instance, so init must run once that activity exists and before
 * playRewardVideo. init sets up the SDK and starts the first ad load. Each loaded ad waits in one
 * field until playRewardVideo takes it, and showing it starts the next load. Results reach
 * JavaScript through messageToJs: closing an ad sends an empty object, and picking a file sends
 * one holding a path.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;

import youyu.game.mgrj.R;

public class Tool {

    /**
     * Holds the one loaded ad. It is null until a load succeeds and is cleared as a show starts, so each
     * ad is shown at most once.
     */
    private static TTRewardVideoAd mttRewardVideoAd;
    /**
     * Request code that openFile passes to startActivityForResult, so the picker's result can be
     * told apart from other activity results.
     */
    public static final int requestCodeReadFileCode = 1;
    /**
     * Set only in init; loadRewardVideo dereferences it, so loading before init throws a
     * NullPointerException.
     */
    private static TTAdNative mTTAdNative;
    /**
     * Copies the file byte for byte in 1 KB chunks and overwrites newPath if it exists. Every
     * failure, including a missing source, is printed and swallowed, so callers get no signal of
     * success.
     */
    public static void copyFile(String oldPath, String newPath) {
        try {
            int byteread = 0; // 读取的字节数
            InputStream in = null;
            OutputStream out = null;

            try {
                in = new FileInputStream(oldPath);
                out = new FileOutputStream(newPath);
                byte[] buffer = new byte[1024];
                // read returns -1 at end of file, and only byteread bytes are written because the
                // last chunk may be partial: a 2500-byte file is written as 1024, 1024 and 452.
                while ((byteread = in.read(buffer)) != -1) {
                    out.write(buffer, 0, byteread);
                }
                out.flush();
            } catch (FileNotFoundException fnfe1) {
                fnfe1.printStackTrace();
            } finally {
                // Each stream is null if its open failed, hence the checks before closing.
                if (in != null) in.close();
                if (out != null) out.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * View changes must happen on the UI thread, and the null check covers a splash image that was
     * never created.
     */
    public static void hideSplash() {
        AppActivity.instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (AppActivity.sSplashBgImageView != null) {
                    AppActivity.sSplashBgImageView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * asyncInit lets the SDK finish starting in the background, and the ad loader is built on the
     * application context so it does not hold the activity.
     */
    public static void init() {
        TTAdSdk.init(AppActivity.instance, new TTAdConfig.Builder()
                .appId(AppActivity.instance.getString(R.string.tt_id))
                .appName(AppActivity.instance.getString(R.string.app_name))
                .allowShowNotify(true)
                .asyncInit(true)
                .build());

        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        ttAdManager.requestPermissionIfNecessary(AppActivity.instance);
        mTTAdNative = ttAdManager.createAdNative(AppActivity.instance.getApplicationContext());
        loadRewardVideo();

    }

    /**
     * Requests one vertical reward ad for the video_id slot. The result arrives later through the
     * listener, which stores the ad or retries.
     */
    private static void loadRewardVideo() {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AppActivity.instance.getString(R.string.video_id))
                .setUserID("uid")
                .setOrientation(TTAdConstant.VERTICAL)
                .build();
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Toast.makeText(AppActivity.instance, message, Toast.LENGTH_LONG).show();
                // only these error codes trigger a new load attempt
                switch (code) {
                    case -11:
                    case -10:
                    case -7:
                    case -6:
                    case -4:
                    case -3:
                    case 102:
                    case 103:
                        // Retries at once, with no delay and no limit, so an error that keeps
                        // returning one of these codes keeps reloading.
                        loadRewardVideo();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                // Replaces any ad still held, so at most one loaded ad is kept.
                mttRewardVideoAd = ttRewardVideoAd;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        // Loading the next ad as soon as one shows usually leaves an ad ready for
                        // the next playRewardVideo call.
                        loadRewardVideo();
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                        // Sent on every close, whatever the reward outcome. The JSON text is {},
                        // so the call becomes window.callback("{}") and JavaScript receives a
                        // string, not an object.
                        messageToJs(new HashMap());
                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onVideoError() {
                    }

                    @Override
                    public void onRewardVerify(boolean b, int i, String s, int i1, String s1) {

                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });
            }

            @Override
            public void onRewardVideoCached() {
            }
        });
    }

    /**
     * Runs on the GL thread, where the JavaScript engine runs, and passes the map's JSON text to
     * window.callback.
     */
    public static void messageToJs(final Map data) {
        AppActivity.instance.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                String funcName = "window.callback";
                JSONObject json = new JSONObject(data);
                // pass the JSON text as a properly escaped JS string literal
                Cocos2dxJavascriptJavaBridge.evalString(funcName + "(" + JSONObject.quote(json.toString()) + ");");
            }
        });
    }


    /**
     * Opens a picker for openable content. The chosen item comes back to the activity's result
     * handler under requestCodeReadFileCode.
     */
    public static void openFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        AppActivity.instance.startActivityForResult(intent, Tool.requestCodeReadFileCode);
    }

    /**
     * A null intent, as on cancel, sends nothing, so JavaScript gets no callback then. The value
     * sent is the returned Uri's path, which for content URIs is not a file system path.
     */
    public static void openFileEnd(Intent data){
        if (data != null) {
            Map map = new HashMap();
            map.put("path", data.getData().getPath());
            Tool.messageToJs(map);
        }
    }

    public static void playRewardVideo() {
        if (mttRewardVideoAd != null) {
            final TTRewardVideoAd ad = mttRewardVideoAd;
            // The field is cleared before the show is posted, so a second call made before the ad
            // appears gets the loading toast instead of the same ad.
            mttRewardVideoAd = null;
            AppActivity.instance.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ad.showRewardVideoAd(AppActivity.instance, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "advideo");
                    Toast.makeText(AppActivity.instance, "如果可能的话，请点击一下", Toast.LENGTH_LONG).show();
                }
            });
        }else{
            // No load is started here; the next ad comes only from the load chain in
            // loadRewardVideo.
            AppActivity.instance.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(AppActivity.instance, "广告加载中...", Toast.LENGTH_LONG).show();
                }
            });
        }
    }
}
