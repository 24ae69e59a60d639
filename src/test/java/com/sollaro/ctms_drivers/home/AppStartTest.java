/*
 * Launches the app as the launcher does, follows the first screen to MainActivity, then clicks
 * each of the three tabs and waits for its fragment to be visible. The visible texts of every
 * screen reached are printed along the way. The two cases differ only in the login state stored
 * before launch. With no stored login, the my-page must show the login text; with a saved user
 * code and accountSid, it must show the driver's phone.
 */
package com.sollaro.ctms_drivers.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sollaro.ctms_drivers.JobTest;
import com.sollaro.ctms_drivers.R;
import com.sollaro.ctms_drivers.home.get_order.GetOrderFragment;
import com.sollaro.ctms_drivers.home.my.MyFragment;
import com.sollaro.ctms_drivers.home.order.OrderFragment;
import com.sollaro.ctms_drivers.tools.Md5Utils;
import com.sollaro.ctms_drivers.tools.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubserver.PlatformServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: SplashActivity launched as the launcher launches it leads to MainActivity and its three tabs.
 * Also the README's start command (mvn test -Dtest=AppStartTest): it prints each screen it reaches.
 */
public class AppStartTest extends JobTest {

    private static MainActivity launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest's launcher entry, so the test follows
        // whichever activity class the manifest names.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        final Activity splash = start(Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher);
        print(splash);
        // The first screen may open the next one only after further looper work, so this waits
        // until an intent is queued. next then asserts that the queued intent targets
        // MainActivity.
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        MainActivity main = next(splash, MainActivity.class);
        print(main);
        return main;
    }

    /** Opens each tab in turn and waits until its page shows the given text. */
    private static void openTabs(final MainActivity main, String myPageText) throws Exception {
        int[] tabs = {R.id.rb_0, R.id.rb_2, R.id.rb_3};
        Class<?>[] pages = {GetOrderFragment.class, OrderFragment.class, MyFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            click(main, tabs[i]);
            final Class<?> page = pages[i];
            await(() -> shown(main, page) != null);
            // Only the my-page is checked for content, because its text depends on the login state
            // each test sets up.
            if (page == MyFragment.class) {
                await(() -> texts(shown(main, page).getView(), new StringBuilder()).toString().contains(myPageText));
            }
            System.out.println("  tab " + page.getSimpleName() + ": " + texts(shown(main, page).getView(), new StringBuilder()));
        }
    }

    private static Fragment shown(MainActivity main, Class<?> page) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // isVisible skips fragments that are added but hidden, so the fragment of the tab just
            // clicked is the one found.
            if (page.isInstance(f) && f.isVisible()) {
                return f;
            }
        }
        return null;
    }

    private static void print(Activity activity) {
        System.out.println(activity.getClass().getSimpleName() + ": " + texts(activity.getWindow().getDecorView(), new StringBuilder()));
    }

    private static StringBuilder texts(View view, StringBuilder out) {
        // Invisible or gone views are skipped together with all their children, so the printout
        // holds only what is on screen.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append('[').append(((TextView) view).getText()).append("] ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    @Test
    public void startsLoggedOut() throws Exception {
        openTabs(launch(), "登录");
    }

    @Test
    public void startsLoggedIn() throws Exception {
        String phone = registeredDriver("secret1");
        String code = PlatformServer.driverCode(phone);
        Context app = RuntimeEnvironment.getApplication();
        // Both values are written before launch so the app starts already logged in. The
        // accountSid is the Base64 of the driver code, the same way postAs builds its header.
        SPUtils.put(app, "user_code", code);
        SPUtils.put(app, "account_sid", Md5Utils.getBase64(code));
        MainActivity main = launch();
        openTabs(main, phone);
    }
}
