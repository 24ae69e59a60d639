/*
 * Closes at once unless it was started with KEEP_ALIVE set to true; in that case it shrinks its
 * window to one pixel in the top-left corner and hands itself to ScreenManager.
 */
package com.sollaro.ctms_drivers.home;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.sollaro.ctms_drivers.service.ScreenManager;

/**
 * 空页面：把应用带到前台后立即关闭；锁屏时由 ScreenManager 以 1 像素窗口保活
 */
public class EmptyActivity extends Activity {

    public static final String KEEP_ALIVE = "keep_alive";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra counts as false, so a plain launch only brings the app's task forward
        // and finishes; the return skips window setup on an activity that is already finishing.
        if (!getIntent().getBooleanExtra(KEEP_ALIVE, false)) {
            finish();
            return;
        }
        Window window = getWindow();
        // START | TOP gravity with x and y at 0 pins the window to the top-left corner, so the 1
        // by 1 size leaves a single pixel there.
        window.setGravity(Gravity.START | Gravity.TOP);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = 0;
        params.width = 1;
        params.height = 1;
        window.setAttributes(params);
        // Registered only after the window has been sized, so ScreenManager receives the activity
        // in its one-pixel form.
        ScreenManager.getScreenManagerInstance(this).setSingleActivity(this);
    }
}
