package com.sollaro.ctms_drivers;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sollaro.ctms_drivers.bases.BaseModelImpl;
import com.sollaro.ctms_drivers.common.UrlContent;
import com.sollaro.ctms_drivers.tools.Md5Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import stubserver.PlatformServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Jobs run through the app's own screens against the stand-in platform server. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
    private static final List<ActivityController<?>> started = new ArrayList<>();
    private static long phones = System.currentTimeMillis() % 100000000L;

    @Before
    public void startServer() {
        PlatformServer.start();
        UrlContent.USER_CODE = "";
        UrlContent.ACCOUNT_SID = "";
    }

    /** Screens end with the test, as with the app's process, once the answers on their way reached them. */
    @After
    public void destroyScreens() throws Exception {
        java.lang.reflect.Field client = BaseModelImpl.class.getDeclaredField("CLIENT");
        client.setAccessible(true);
        final Dispatcher requests = ((OkHttpClient) client.get(null)).dispatcher();
        await(() -> requests.runningCallsCount() == 0);
        shadowOf(getMainLooper()).idle();
        for (int i = started.size() - 1; i >= 0; i--) {
            started.get(i).pause().stop().destroy();
        }
        started.clear();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // what this test's screens opened and it did not follow stays with it
        }
    }

    /** Starts a screen with the given intent (null: as no opener would). */
    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** The fragment of the given class that a started screen (the latest first) shows, in its tabs or theirs, once it is added. */
    protected static <T extends Fragment> T fragment(Class<T> type) throws Exception {
        final List<T> found = new ArrayList<>();
        await(() -> {
            for (int i = started.size() - 1; i >= 0 && found.isEmpty(); i--) {
                if (started.get(i).get() instanceof FragmentActivity) {
                    find(((FragmentActivity) started.get(i).get()).getSupportFragmentManager(), type, found);
                }
            }
            return !found.isEmpty();
        });
        return found.get(0);
    }

    private static <T extends Fragment> void find(FragmentManager manager, Class<T> type, List<T> found) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                found.add(type.cast(f));
            } else if (f.isAdded()) {
                find(f.getChildFragmentManager(), type, found);
            }
        }
    }

    /** A new driver's phone number. */
    protected static String newPhone() {
        return String.format("139%08d", ++phones % 100000000L);
    }

    /** Lets the main looper run until the condition holds (answers arrive from the server on other threads). */
    protected static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(10);
        }
    }

    protected static void awaitToast(final String text) throws Exception {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static <T extends Activity> T click(T activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /** A private field of a screen, for state the screen shows nowhere (e.g. the SMS session a reset screen keeps). */
    protected static Object field(Object target, String name) throws Exception {
        java.lang.reflect.Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }

    /** An app installed on the phone (e.g. a map app a screen hands navigation to). */
    protected static void installed(String packageName) {
        PackageInfo app = new PackageInfo();
        app.packageName = packageName;
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
    }

    /** The screen the given one opened, started with the intent it put (system screens such as a picker passed over). */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent;
        do {
            intent = shadowOf(from).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        assertNotNull("no screen opened", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return start(expected, intent);
    }

    /** A driver registered on the platform (through the server's own register call), password sent as the app sends it. */
    protected static String registeredDriver(String password) throws Exception {
        String phone = newPhone();
        post("sms/verifyCodeSend", "from", "register", "phone", phone);
        String code = PlatformServer.smsCode("register", phone);
        String pwd = Md5Utils.getBase64(password);
        post("user/register", "phone", phone, "newPwd", pwd, "confirmPwd", pwd, "verifyCode", code, "driverType", "0",
                "branchCode", PlatformServer.BRANCH);
        return phone;
    }

    /** The order as the server holds it (GetOrderMessageBean.ObjBean's fields). */
    @SuppressWarnings("unchecked")
    protected static Map<String, Object> held(String code) throws Exception {
        Map<String, Object> answer = new Gson().fromJson(post("order/getOrderMessage", "code", code), Map.class);
        return (Map<String, Object>) ((Map<String, Object>) answer.get("resp")).get("obj");
    }

    /** An order's stops, as the server holds them. */
    @SuppressWarnings("unchecked")
    protected static List<Map<String, Object>> stops(Map<String, Object> order) {
        return (List<Map<String, Object>>) order.get("detailList");
    }

    protected static String post(String endpoint, String... params) throws Exception {
        return postAs(null, endpoint, params);
    }

    /** A POST to the server as the given driver (null: logged out), identity in the accountSid header as BaseModelImpl sends it. */
    protected static String postAs(String driver, String endpoint, String... params) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < params.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(PlatformServer.start() + "/api/v1/" + endpoint).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.setRequestProperty("accountSid", driver == null ? "" : Md5Utils.getBase64(driver));
        c.getOutputStream().write(form.toString().getBytes("UTF-8"));
        InputStream in = c.getInputStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int b; (b = in.read()) != -1; ) {
            out.write(b);
        }
        return out.toString("UTF-8");
    }
}
