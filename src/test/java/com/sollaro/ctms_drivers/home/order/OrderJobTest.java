package com.sollaro.ctms_drivers.home.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sollaro.ctms_drivers.JobTest;
import com.sollaro.ctms_drivers.R;
import com.sollaro.ctms_drivers.common.UrlContent;
import com.sollaro.ctms_drivers.home.MainActivity;
import com.sollaro.ctms_drivers.home.SplashActivity;
import com.sollaro.ctms_drivers.tools.Md5Utils;
import com.sollaro.ctms_drivers.tools.SPUtils;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.PlatformServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Orders the server holds for a logged-in, certified driver, and the Orders tab they are opened from. */
public abstract class OrderJobTest extends JobTest {

    /** The driver type MainActivity read stays with the app's statics: back to the app's initial value for the next test. */
    @After
    public void forgetDriverType() {
        // Static state outlives a test, and ordersTab() waits for this value to become non-empty
        // again.
        UrlContent.DRIVER_TYPE = "";
    }

    /** A registered driver, certified (auth_status 3) and logged in the way the app leaves it; returns the driver's code. */
    protected static String loggedIn(String name) throws Exception {
        // registeredDriver returns the phone; the driver's code comes from the platform.
        return loggedIn(name, PlatformServer.driverCode(registeredDriver("secret1")));
    }

    /** Logs in the given registered driver (see above). */
    protected static String loggedIn(String name, String code) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Stored in SPUtils as a login leaves it, and in UrlContent below, the same pair
        // AccountJobsTest.logIn checks.
        SPUtils.put(app, "user_code", code);
        SPUtils.put(app, "account_sid", Md5Utils.getBase64(code));
        UrlContent.USER_CODE = code;
        UrlContent.ACCOUNT_SID = Md5Utils.getBase64(code);
        // Gives the driver a name and a branch on the platform.
        postAs(code, "uc/driver/myVehicle/update", "name", name, "branchCode", PlatformServer.BRANCH);
        return code;
    }

    /** An order published by the shipper and grabbed by the driver: transportType "0" 包车 / "1" 零担. */
    protected static String grabbed(String driver, String transportType, String payType, String... to) throws Exception {
        // The freight is always "300" and the pickup always 上海仓库; each value in `to` is one stop.
        String code = PlatformServer.publishOrder(transportType, payType, "300", "上海仓库", to);
        String answer = postAs(driver, "order/receive", "code", code);
        // The server's answer is the failure message, so a refused grab shows why.
        assertEquals(answer, true, answer.contains("SUCCESS"));
        return code;
    }

    /** MainActivity, opened by SplashActivity as at the app's start, with its Orders tab (rb_2) open once it has read the driver's info. */
    protected static MainActivity ordersTab() throws Exception {
        // Cleared first, so the wait below can only end on MainActivity's own read, not on an
        // earlier test's value.
        UrlContent.DRIVER_TYPE = "";
        final SplashActivity splash = start(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        // SplashActivity starts MainActivity only after a while, so it is awaited.
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        MainActivity main = next(splash, MainActivity.class);
        await(() -> !UrlContent.DRIVER_TYPE.isEmpty());
        return click(main, R.id.rb_2);
    }

    /** The list of a shown fragment (by id), once it has at least the given rows. */
    protected static RecyclerView list(View root, int id, int rows) throws Exception {
        final RecyclerView list = root.findViewById(id);
        // Counts the adapter's items, which includes rows not laid out yet.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= rows);
        return list;
    }

    protected static RecyclerView list(Fragment page, int rows) throws Exception {
        // A fragment has no view until its tab has been shown.
        await(() -> page.getView() != null);
        return list(page.getView(), R.id.recycler_view, rows);
    }

    /** The row at the position, laid out as the screen shows it. */
    protected static View row(RecyclerView list, int position) {
        // Lays the list out 1080 wide and 20000 tall, exactly, so every row a test reaches is laid
        // out. Laying out down to the last row also binds it, which is what makes the paged lists
        // load the next page.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        // findViewByPosition returns null for a position that is not laid out.
        return list.getLayoutManager().findViewByPosition(position);
    }

    protected static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    protected static boolean shown(View row, int id) {
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }

    protected static void tap(View row, int id) {
        row.findViewById(id).performClick();
        // Runs what the click posted on the main looper before the test reads the screen.
        shadowOf(getMainLooper()).idle();
    }

    /** Answers the latest confirm dialog with its positive button. */
    protected static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** The system picker, opened by the screen, answers with a small picture file. */
    protected static void pickPicture(Activity screen) throws Exception {
        Intent request = shadowOf(screen).getNextStartedActivity();
        // A temp file in the default temp directory, not the screen's cache.
        File file = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Only a few bytes, not a whole image.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        }
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        shadowOf(getMainLooper()).idle();
    }

    /** The screen has finished: its result goes back to the one that opened it for a result. */
    protected static void returned(Activity opener, Activity screen) throws Exception {
        // The screen finishes only after its server call, so the finish is awaited before the
        // result is handed over.
        await(screen::isFinishing);
        shadowOf(opener).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        shadowOf(getMainLooper()).idle();
    }
}
