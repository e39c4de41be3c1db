/*
 * Robolectric tests that build a real AppActivity and drive Tool's static methods. They read what
 * would reach the game's scripts from the log lines the bridge stub writes for each evaluated
 * script. The ad stubs post their callbacks to the main looper, so each test idles that looper at
 * the points where those callbacks should have arrived.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToolTest {

    private AppActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Runs whatever creation posted to the main looper, so every test starts with those
        // callbacks already delivered.
        ShadowLooper.idleMainLooper();
    }

    private List<ShadowLog.LogItem> scripts() {
        return ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG);
    }

    /** Reads the last window.callback argument back as the game's scripts would. */
    private JSONObject lastMessage() throws Exception {
        // Unwraps one call: after the check, the 16 characters of window.callback( and the closing
        // ); are cut off. The rest, a quoted JSON string, is parsed as the only array element and
        // then as an object, so window.callback("{\"a\":1}"); yields {"a":1}.
        String script = scripts().get(scripts().size() - 1).msg;
        assertTrue(script, script.startsWith("window.callback(") && script.endsWith(");"));
        return new JSONObject(new JSONArray("[" + script.substring(16, script.length() - 2) + "]").getString(0));
    }

    @Test
    public void startShowsSplashOverGame() {
        assertSame(activity, AppActivity.instance);
        assertEquals(View.VISIBLE, AppActivity.sSplashBgImageView.getVisibility());
        assertNotNull(AppActivity.sSplashBgImageView.getDrawable());
        assertNotNull(AppActivity.sSplashBgImageView.getParent());
    }

    @Test
    public void hideSplashHidesIt() {
        Tool.hideSplash();
        assertEquals(View.GONE, AppActivity.sSplashBgImageView.getVisibility());
    }

    @Test
    public void copyFileCopiesEveryByteAndSurvivesMissingSource() throws Exception {
        File source = File.createTempFile("source", null);
        byte[] bytes = new byte[3000];
        new java.util.Random(1).nextBytes(bytes);
        Files.write(source.toPath(), bytes);
        Tool.copyFile(source.getPath(), source + ".copy");
        assertArrayEquals(bytes, Files.readAllBytes(new File(source + ".copy").toPath()));

        // A missing source must neither throw nor leave a destination file behind.
        Tool.copyFile(source + ".missing", source + ".none");
        assertFalse(new File(source + ".none").exists());
    }

    @Test
    public void rewardVideoShowsPreloadedAdOnceAndReportsClose() throws Exception {
        // The first call uses the ad loaded during start-up and shows the prompt toast. The second
        // finds none and shows the loading toast. No script has run yet, because the stub posts
        // its show and close callbacks instead of calling them.
        Tool.playRewardVideo();
        assertEquals("如果可能的话，请点击一下", ShadowToast.getTextOfLatestToast());
        Tool.playRewardVideo();
        assertEquals("广告加载中...", ShadowToast.getTextOfLatestToast());
        assertTrue(scripts().isEmpty());

        // Draining the looper delivers onAdShow and onAdClose, and the close reaches the scripts
        // as an empty object. By the next call another ad is ready.
        ShadowLooper.idleMainLooper();
        assertEquals(0, lastMessage().length());
        Tool.playRewardVideo();
        assertEquals("如果可能的话，请点击一下", ShadowToast.getTextOfLatestToast());

        ShadowLooper.idleMainLooper();
        // Two calls from a thread other than the main one, as the GL thread would make them; the
        // looper is idled before the toast is checked.
        Thread gl = new Thread(() -> { Tool.playRewardVideo(); Tool.playRewardVideo(); });
        gl.start();
        gl.join();
        ShadowLooper.idleMainLooper();
        assertEquals("广告加载中...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void openFileHandsPickedPathToScripts() throws Exception {
        Tool.openFile();
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, started.intent.getAction());
        assertTrue(started.intent.hasCategory(Intent.CATEGORY_OPENABLE));
        assertEquals(Tool.requestCodeReadFileCode, started.requestCode);

        // A cancelled pick arrives with null data and must send nothing. A picked content URI
        // sends only its path part, space included.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        assertTrue(scripts().isEmpty());
        Intent picked = new Intent().setData(Uri.parse("content://docs/document/a 1.png"));
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, picked);
        assertEquals("/document/a 1.png", lastMessage().getString("path"));
    }

    @Test
    public void messageToJsQuotesValues() throws Exception {
        Tool.messageToJs(Collections.singletonMap("text", "say \"hi\""));
        assertEquals("say \"hi\"", lastMessage().getString("text"));
    }
}
