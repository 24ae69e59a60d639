package com.sollaro.ctms_drivers.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sollaro.ctms_drivers.home.EmptyActivity;

import java.lang.ref.WeakReference;

/**
 * 锁屏时开启 1 像素页面保活，亮屏时关闭
 */
public class ScreenManager {

    private static ScreenManager mScreenManager;
    private Context mContext;
    private WeakReference<Activity> mActivityRef;

    private ScreenManager(Context context) {
        mContext = context.getApplicationContext();
    }

    public static ScreenManager getScreenManagerInstance(Context context) {
        if (mScreenManager == null) {
            mScreenManager = new ScreenManager(context);
        }
        return mScreenManager;
    }

    public void setSingleActivity(Activity activity) {
        mActivityRef = new WeakReference<>(activity);
    }

    public void startActivity() {
        Intent intent = new Intent(mContext, EmptyActivity.class);
        intent.putExtra(EmptyActivity.KEEP_ALIVE, true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    public void finishActivity() {
        if (mActivityRef != null) {
            Activity activity = mActivityRef.get();
            if (activity != null) {
                activity.finish();
            }
            mActivityRef = null;
        }
    }
}
