package com.sollaro.ctms_drivers.home.my;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sollaro.ctms_drivers.JobTest;
import com.sollaro.ctms_drivers.R;
import com.sollaro.ctms_drivers.common.UrlContent;
import com.sollaro.ctms_drivers.home.MainActivity;
import com.sollaro.ctms_drivers.tools.Md5Utils;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.PlatformServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The "我的" tab of a logged-in driver and the rows it opens. */
public abstract class MyTabTest extends JobTest {
    protected String phone;
    protected String code;
    protected MainActivity main;

    /** A registered driver, logged in as the app leaves it, on the main screen's "我的" tab showing the driver. */
    protected void myTab() throws Exception {
        phone = registeredDriver("secret1");
        code = PlatformServer.driverCode(phone);
        UrlContent.USER_CODE = code;
        UrlContent.ACCOUNT_SID = Md5Utils.getBase64(code);
        main = start(MainActivity.class, null);
        click(main, R.id.rb_3);
        await(() -> my(R.id.tv_phone).getText().toString().equals(phone));
    }

    /** A view of the "我的" page. */
    protected static TextView my(int id) throws Exception {
        return (TextView) fragment(MyFragment.class).getView().findViewById(id);
    }

    /** Clicks a row of the "我的" page; the screen it opens. */
    protected <T extends Activity> T open(int row, Class<T> screen) throws Exception {
        fragment(MyFragment.class).getView().findViewById(row).performClick();
        return next(main, screen);
    }

    /** The list's rows once it shows at least n. */
    protected static RecyclerView rows(final Activity screen, final int n) throws Exception {
        final RecyclerView list = screen.findViewById(R.id.recycler_view);
        await(() -> list.getChildCount() >= n);
        return list;
    }

    /** A text of the list's row. */
    protected static String rowText(Activity screen, int position, int id) throws Exception {
        return ((TextView) rows(screen, position + 1).getChildAt(position).findViewById(id)).getText().toString();
    }

    /** Clicks the list's row (id 0) or a view in it. */
    protected static void clickRow(Activity screen, int position, int id) throws Exception {
        View row = rows(screen, position + 1).getChildAt(position);
        (id == 0 ? row : row.findViewById(id)).performClick();
    }

    /** The screen that finished hands its result to the one that opened it for a result. */
    protected static <T extends Activity> T returnTo(T opener, Activity done) {
        assertTrue(done.isFinishing());
        ShadowActivity result = shadowOf(done);
        shadowOf(opener).receiveResult(done.getIntent(), result.getResultCode(), result.getResultIntent());
        return opener;
    }

    /** Clicks a view that opens the picture picker, answers with a small picture and waits until the upload hides the hint. */
    protected static void pickPicture(final Activity screen, int id, final int hint) throws Exception {
        click(screen, id);
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        File file = File.createTempFile("pic", ".png", screen.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        await(() -> hint == 0 || screen.findViewById(hint).getVisibility() == View.GONE);
    }

    /** Picks the item with the given text in the picker dialog the click opens (once its list has come), and confirms. */
    protected static void pick(final Activity screen, final int id, final String item) throws Exception {
        final AlertDialog[] dialog = new AlertDialog[1];
        await(() -> {
            click(screen, id);
            dialog[0] = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            ListView items = dialog[0].getListView();
            for (int i = 0; i < items.getAdapter().getCount(); i++) {
                if (item.equals(String.valueOf(items.getAdapter().getItem(i)))) {
                    items.performItemClick(null, i, i);
                    return true;
                }
            }
            dialog[0].dismiss();
            return false;
        });
        dialog[0].getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Confirms the latest dialog (the app's own are the support library's). */
    protected static void confirm() {
        ((android.support.v7.app.AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** A call to the server as the logged-in driver (what the platform answers "me"). */
    protected static String asMe(String endpoint, String... params) throws Exception {
        return postAs(UrlContent.USER_CODE, endpoint, params);
    }
}
