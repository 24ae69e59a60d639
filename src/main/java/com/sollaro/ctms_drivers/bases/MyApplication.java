/*
 * Keeps a static reference to the running Application and opens one greenDAO session on
 * ctms_drivers.db at process start; other code reaches the database through
 * getInstances().getDaoSession().
 */
package com.sollaro.ctms_drivers.bases;

import android.app.Application;
import android.content.Context;

import com.sollaro.ctms_drivers.dao.DaoMaster;
import com.sollaro.ctms_drivers.dao.DaoSession;

public class MyApplication extends Application {
    private static MyApplication mInstance;
    private DaoSession mDaoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        // Both static getters return null until this line has run in onCreate.
        mInstance = this;
        // greenDAO's DevOpenHelper drops and recreates the tables when the schema version goes up.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "ctms_drivers.db");
        // getWritableDb opens the file, creating it if needed, on the main thread during startup.
        mDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static Context getContext() {
        return mInstance;
    }

    public static MyApplication getInstances() {
        return mInstance;
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }
}
