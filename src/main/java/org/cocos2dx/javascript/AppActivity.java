/*
 * Starts the game screen, publishes the activity through a static field and lays a full-screen
 * splash image over the game's view before start-up passes to Tool.init. File-picker results that
 * come back with Tool's request code go to Tool.openFileEnd.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.cocos2dx.lib.Cocos2dxActivity;

import youyu.game.mgrj.R;

public class AppActivity extends Cocos2dxActivity {

    public static AppActivity instance;
    /**
     * Covers the game's view until the scripts call Tool.hideSplash.
     */
    public static ImageView sSplashBgImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        sSplashBgImageView = new ImageView(this);
        sSplashBgImageView.setImageResource(R.drawable.splash);
        sSplashBgImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // addContentView adds the image after the game's own content, so at full width and height
        // it sits on top of everything until it is hidden.
        addContentView(sSplashBgImageView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Tool.init();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Tool.requestCodeReadFileCode) {
            Tool.openFileEnd(data);
        }
    }
}
