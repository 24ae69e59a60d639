/*
 * Robolectric tests for taking work: the duty toggle, position reports, pushed order offers
 * (receive, inspect, grab, lose a grab, decline), system notices and the kick-out of a frozen
 * account. driver registers a driver on the stub platform server and stores its identity in
 * preferences the way the app does after login. launch resets the app's static state to imitate a
 * new process and goes through the splash screen, while restart reuses the live process. The tests
 * share a usual sequence: drain the pushes made at login with deliverPushes, publish an order,
 * deliver again, then assert on the popup, the local ReceiverDao table and the server.
 */
package com.sollaro.ctms_drivers.home.get_order;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sollaro.ctms_drivers.JobTest;
import com.sollaro.ctms_drivers.R;
import com.sollaro.ctms_drivers.bases.BasesFragment;
import com.sollaro.ctms_drivers.bases.MyApplication;
import com.sollaro.ctms_drivers.common.UrlContent;
import com.sollaro.ctms_drivers.dao.ReceiverDao;
import com.sollaro.ctms_drivers.dao.ReceiverDaoDao;
import com.sollaro.ctms_drivers.home.EmptyActivity;
import com.sollaro.ctms_drivers.home.MainActivity;
import com.sollaro.ctms_drivers.home.SplashActivity;
import com.sollaro.ctms_drivers.home.get_order.notification.NotificationMessageActivity;
import com.sollaro.ctms_drivers.home.get_order.order_get.GetOrderMessageActivity;
import com.sollaro.ctms_drivers.home.my.login_register.LoginActivity;
import com.sollaro.ctms_drivers.home.order.order_info.LessOrderInfoActivity;
import com.sollaro.ctms_drivers.tools.JsonUtils;
import com.sollaro.ctms_drivers.tools.Md5Utils;
import com.sollaro.ctms_drivers.tools.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import stubserver.PlatformServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** B. Taking work: duty, position, pushed offers (receive, inspect, grab, decline), notices; and the frozen-account kick-out. */
public class TakingWorkJobsTest extends JobTest {
    /**
     * The pickup address used for every published offer and compared on the offer, won-order and
     * stop screens.
     */
    private static final String FROM = "上海市浦东新区张江路100号";

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A registered driver (certified or not), logged in as the app leaves it; returns the driver's code. */
    private static String driver(boolean certified) throws Exception {
        // Registers a driver with the given password and turns the returned phone into the
        // driver's code. Only the certified path adds the vehicle name and branch, which the duty
        // tests then wait on as AUTH_STATUS 3.
        String code = PlatformServer.driverCode(registeredDriver("secret1"));
        if (certified) {
            as(code, "uc/driver/myVehicle/update", "name", "张师傅", "branchCode", PlatformServer.BRANCH);
        }
        // Writing user_code and account_sid here lets the next launch start as this driver without
        // passing through the login screen.
        SPUtils.put(app(), "user_code", code);
        SPUtils.put(app(), "account_sid", Md5Utils.getBase64(code));
        return code;
    }

    /** The app started as the launcher starts it (a new process: the certification state and shared dialogs not yet known). */
    private static MainActivity launch() throws Exception {
        // These statics live as long as the process, so they are cleared here; otherwise a
        // certification state or shared dialog from an earlier screen in the same test would carry
        // into this launch.
        UrlContent.AUTH_STATUS = 0;
        BasesFragment.mAlertDialog = null;
        BasesFragment.mLoginDialog = null;
        return fromLauncher();
    }

    /** The main screen ended by the system, then the app started again from the launcher while its process lives on. */
    private MainActivity restart() throws Exception {
        // Unlike launch, this leaves AUTH_STATUS and the shared BasesFragment dialogs as they are,
        // like a process that stayed alive.
        destroyScreens();
        return fromLauncher();
    }

    private static MainActivity fromLauncher() throws Exception {
        final SplashActivity splash = start(SplashActivity.class, null);
        // The splash hands off to MainActivity after a delay, so this waits for a started activity
        // before taking it.
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        final MainActivity main = next(splash, MainActivity.class);
        // Ready once the duty toggle has text, or once USER_CODE is empty when nobody is logged
        // in, so both logged-in and logged-out tests can use this.
        await(() -> text(main, R.id.tv_order_receiving).length() > 0 || UrlContent.USER_CODE.isEmpty());
        return main;
    }

    /** A certified driver's app, switched on duty through the toggle. */
    private static MainActivity onDuty(final String code) throws Exception {
        MainActivity main = launch();
        // Tapping before the certification check reaches 3 would bring up a prompt instead of
        // switching duty.
        await(() -> UrlContent.AUTH_STATUS == 3);
        click(main, R.id.tv_order_receiving);
        // Returns only after the server has stored work_status "1", so later published offers are
        // addressed to this driver.
        await(() -> "1".equals(info(code, "work_status")));
        return main;
    }

    /** The server's answer to a call made as the given driver (identity in the accountSid header, as the app sends it). */
    private static JsonObject as(String code, String endpoint, String... params) throws Exception {
        // Unwraps the "resp" object of the server's reply; callers then read obj or list from it.
        return new JsonParser().parse(postAs(code, endpoint, params)).getAsJsonObject().getAsJsonObject("resp");
    }

    private static String info(String code, String key) throws Exception {
        JsonObject obj = as(code, "uc/driverInfo").getAsJsonObject("obj");
        // A missing or JSON-null key yields null rather than throwing, so polling checks like
        // "1".equals(info(...)) can run before the value exists.
        return obj.has(key) && !obj.get(key).isJsonNull() ? obj.get(key).getAsString() : null;
    }

    private static String order(String code, String order, String key) throws Exception {
        // Unlike info, a missing key throws here, because get returns null before getAsString is
        // called.
        return as(code, "order/getOrderMessage", "code", order).getAsJsonObject("obj").get(key).getAsString();
    }

    /** The device's position, as the location service reports it. */
    private static void at(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // Sets the shadow location manager's last known GPS fix; whatever reads the location after
        // this, such as the next launch or the next timed report, sees it.
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /** Hands each waiting push to the device the way JPush does (only the app's own alias gets through). */
    private static void deliverPushes() {
        // Each push is an array whose first element is the alias it is addressed to and whose
        // second is the message; all elements are passed on unchanged.
        for (String[] push : PlatformServer.takePushes()) {
            JPushInterface.deliver(app(), push[0], push[1], push[2]);
        }
        // Runs the work that delivery posted to the main looper, so the list, badge, popup and
        // notifications are updated before the caller asserts.
        shadowOf(getMainLooper()).idle();
    }

    private static ReceiverDaoDao offers() {
        return MyApplication.getInstances().getDaoSession().getReceiverDaoDao();
    }

    /**
     * Counts locally stored offers with this order code; grabbing, losing a grab and declining all
     * bring it to 0.
     */
    private static long offers(String order) {
        return offers().queryBuilder().where(ReceiverDaoDao.Properties.Code.eq(order)).count();
    }

    /** The offer popup GetOrderFragment shows. */
    private static PopupWindow popup() throws Exception {
        // Read by reflection from the private mPopupWindowGetOrder field of the current
        // GetOrderFragment.
        return (PopupWindow) field(fragment(GetOrderFragment.class), "mPopupWindowGetOrder");
    }

    private static String popupText(int id) throws Exception {
        return ((TextView) popup().getContentView().findViewById(id)).getText().toString();
    }

    private static void clickPopup(int id) throws Exception {
        popup().getContentView().findViewById(id).performClick();
        // The click's handlers are posted to the main looper, so they are run before returning.
        shadowOf(getMainLooper()).idle();
    }

    private static View row(Activity screen, int list, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, which
        // makes this throw, so call it only once the list has rows.
        return ((RecyclerView) screen.findViewById(list)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static int rows(Activity screen, int list) {
        RecyclerView.Adapter adapter = ((RecyclerView) screen.findViewById(list)).getAdapter();
        // A list with no adapter yet counts as 0 rows, which lets await poll it before the data
        // arrives.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private static String rowText(Activity screen, int list, int position, int id) {
        return ((TextView) row(screen, list, position).findViewById(id)).getText().toString();
    }

    /** The screens opened since the last look (all of them, whatever opened them). */
    private static List<String> opened(Activity from) {
        List<String> screens = new ArrayList<>();
        // Drains every started intent, so a second call sees only intents started after the first.
        // Intents without a component, such as implicit ones, are recorded by their action.
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
            screens.add(i.getComponent() == null ? i.getAction() : i.getComponent().getClassName());
        }
        return screens;
    }

    /** The shown dialog's message; answers it with the given button (0: none). */
    private static String dialog(int button) {
        // Button is a DialogInterface constant such as BUTTON_POSITIVE, which is non-zero, so 0
        // safely means "read the message without answering".
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        if (button != 0) {
            dialog.getButton(button).performClick();
            shadowOf(getMainLooper()).idle();
        }
        return message;
    }

    private static boolean notified(String text) {
        for (Notification n : shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            // String.valueOf turns a notification with no text into "null", which never equals a
            // real message.
            if (text.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void goOnDutyAndRest() throws Exception {
        String code = driver(true);
        MainActivity main = launch();
        await(() -> UrlContent.AUTH_STATUS == 3);
        assertEquals("休息中", text(main, R.id.tv_order_receiving));
        click(main, R.id.tv_order_receiving);
        // The label switches at once on the tap, while the server's work_status is awaited
        // separately on the next line.
        assertEquals("接单中", text(main, R.id.tv_order_receiving));
        await(() -> "1".equals(info(code, "work_status")));
        click(main, R.id.tv_order_receiving);
        // Going to rest asks for confirmation first, and the positive button is what makes the
        // switch happen.
        assertEquals("切换到休息中，将无法收到订单推送消息", dialog(DialogInterface.BUTTON_POSITIVE));
        assertEquals("休息中", text(main, R.id.tv_order_receiving));
        await(() -> "0".equals(info(code, "work_status")));
        // Drops the pushes queued so far, so only the pushes for the order published next are
        // examined.
        PlatformServer.takePushes();
        PlatformServer.publishOrder("0", "0", "300", FROM, "上海市嘉定区曹安公路2000号");
        for (String[] push : PlatformServer.takePushes()) {
            // None of the new order's pushes may be addressed to the resting driver.
            assertFalse("no offers while resting", push[0].equals(code));
        }
    }

    @Test
    public void dutyNeedsLoginThenCertification() throws Exception {
        // The driver is registered but not written into preferences, so the app starts logged out.
        String phone = registeredDriver("secret1");
        MainActivity main = launch();
        click(main, R.id.tv_order_receiving);
        assertEquals("你还没有登录，前去登录", dialog(DialogInterface.BUTTON_POSITIVE));
        LoginActivity login = next(main, LoginActivity.class);
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, "secret1");
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        click(login, R.id.tv_login);
        await(login::isFinishing);
        click(main, R.id.tv_order_receiving);
        // After logging in, an uncertified driver gets the certification prompt; it is only read,
        // and the server must still have work_status "0".
        assertEquals("你还没有认证通过，前去认证", dialog(0));
        assertEquals("0", info(PlatformServer.driverCode(phone), "work_status"));
    }

    @Test
    public void loginPromptBelongsToTheRestartedScreen() throws Exception {
        click(launch(), R.id.tv_order_receiving);
        assertEquals("你还没有登录，前去登录", dialog(DialogInterface.BUTTON_POSITIVE));
        // The login dialog is static and restart does not clear it, so this checks which screen
        // owns the prompt shown after the restart.
        MainActivity main = click(restart(), R.id.tv_order_receiving);
        Context owner = ShadowDialog.getLatestDialog().getContext();
        // Walks the ContextWrapper chain down to the activity; the prompt must belong to the new
        // MainActivity, not the destroyed one.
        while (!(owner instanceof Activity)) {
            owner = ((ContextWrapper) owner).getBaseContext();
        }
        assertSame(main, owner);
    }

    @Test
    public void reportsPositionEveryFiftySeconds() throws Exception {
        final String code = driver(true);
        at(31.2304, 121.4737);
        MainActivity main = launch();
        await(() -> "31.2304".equals(info(code, "latitude")) && "121.4737".equals(info(code, "longitude")));
        // The address line prints the coordinates with six decimals, while the server stores them
        // as given.
        assertEquals("当前位置 : 31.230400,121.473700", text(main, R.id.tv_address));
        at(31.3001, 121.5002);
        // After 49 seconds the server still has the old latitude; one more second triggers the
        // next report, which gives a 50-second period.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(49));
        assertEquals("31.2304", info(code, "latitude"));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        await(() -> "31.3001".equals(info(code, "latitude")));
    }

    @Test
    public void receivesOfferByPush() throws Exception {
        String code = driver(true);
        MainActivity main = onDuty(code);
        deliverPushes();
        // Two destinations make one midway stop, which is why the row reads "1 个中途站".
        String order = PlatformServer.publishOrder("0", "0", "300", FROM, "上海市闵行区莘庄镇", "上海市嘉定区曹安公路2000号");
        deliverPushes();
        assertEquals(1, offers(order));
        // The badge shows the total of stored offers, not just this one.
        assertEquals(String.valueOf(offers().count()), main.tv_count.getText().toString());
        assertEquals(View.VISIBLE, main.tv_count.getVisibility());
        assertEquals("费用 :  ¥ 300", rowText(main, R.id.recycler_view, 0, R.id.tv_money));
        assertEquals("1 个中途站", rowText(main, R.id.recycler_view, 0, R.id.tv_midway));
        assertTrue(notified("司机师傅，附近有需要运输的货源，赶紧查看并接单吧"));
        assertTrue(popup().isShowing());
        assertEquals("本单总收入:¥ 300", popupText(R.id.tv_money));
        assertEquals("现付（发货时付款）", popupText(R.id.tv_pay_type));
        assertEquals("上海市嘉定区曹安公路2000号", popupText(R.id.tv_destination));
        // an offer while the app is in the background brings it to the front
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app().getPackageName(), 0, null);
        // A cached-importance process makes the app look like it is in the background, so the next
        // offer must start EmptyActivity and MainActivity to bring it forward.
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
        String later = PlatformServer.publishOrder("0", "4", "500", FROM, "上海市青浦区华志路1000号");
        deliverPushes();
        assertTrue(opened(main).containsAll(Arrays.asList(EmptyActivity.class.getName(), MainActivity.class.getName())));
        // The newest offer is the last row of the local table, and the popup now shows its payment
        // type.
        assertEquals(later, offers().loadAll().get((int) offers().count() - 1).getCode());
        assertEquals("发货方月结", popupText(R.id.tv_pay_type));
    }

    @Test
    public void inspectOffer() throws Exception {
        String code = driver(true);
        // Sets a fix near the pickup, so the popup can show a distance once it has been computed.
        at(31.20, 121.45);
        MainActivity main = onDuty(code);
        deliverPushes();
        String order = PlatformServer.publishOrder("1", "0", "120", FROM, "上海市闵行区莘庄镇", "上海市嘉定区曹安公路2000号");
        deliverPushes();
        // Closing the popup keeps the offer; tapping its row opens the popup again.
        clickPopup(R.id.ll_back);
        assertFalse(popup().isShowing());
        row(main, R.id.recycler_view, 0).performClick();
        assertTrue(popup().isShowing());
        assertEquals("本单总收入:¥ 120", popupText(R.id.tv_money));
        // With a first publish argument of "1", the offer shows the LCL mark and hides the time
        // row.
        assertEquals(View.VISIBLE, popup().getContentView().findViewById(R.id.iv_ld).getVisibility());
        assertEquals(View.GONE, popup().getContentView().findViewById(R.id.ll_time).getVisibility());
        await(() -> popupText(R.id.tv_distance).matches("距你[0-9.]+公里"));
        clickPopup(R.id.tv_text);
        final UnansweredOrderInfoActivity info = next(main, UnansweredOrderInfoActivity.class);
        // Three site rows: the pickup followed by the two destinations, so row 1 is the first
        // consignment, order + "-1".
        await(() -> rows(info, R.id.recycler_site) == 3);
        assertEquals("零担", text(info, R.id.tv_type));
        assertEquals("总价 : ¥120", text(info, R.id.tv_freight));
        row(info, R.id.recycler_site, 1).performClick();
        final LessOrderInfoActivity stop = next(info, LessOrderInfoActivity.class);
        await(() -> rows(stop, R.id.recycler_cargo) == 1 && text(stop, R.id.tv_trance).length() > 0);
        assertEquals("上海市闵行区莘庄镇", text(stop, R.id.tv_site2));
        assertEquals("订单编号：" + order + "-1", text(stop, R.id.tv_order_number));
        assertEquals("订单已创建", text(stop, R.id.tv_trance));
        assertEquals(FROM, text(stop, R.id.tv_site1));
    }

    @Test
    public void grabOrder() throws Exception {
        String code = driver(true);
        MainActivity main = onDuty(code);
        deliverPushes();
        String order = PlatformServer.publishOrder("0", "0", "300", FROM, "上海市闵行区莘庄镇", "上海市嘉定区曹安公路2000号");
        deliverPushes();
        clickPopup(R.id.tv_get_order);
        awaitToast("抢单成功");
        GetOrderMessageActivity won = next(main, GetOrderMessageActivity.class);
        // The percentage comes from the server's driverPercentage for this order, so the text is
        // checked against the stored value rather than a fixed number.
        assertEquals("您击败了" + order(code, order, "driverPercentage") + "%的司机", text(won, R.id.tv_text));
        assertEquals(FROM, ((TextView) field(won, "tv_commence_site")).getText().toString());
        assertEquals("上海市嘉定区曹安公路2000号", text(won, R.id.tv_destination));
        assertEquals(1, rows(won, R.id.recycler_view));
        assertTrue(notified("恭喜您抢单成功"));
        assertEquals(0, offers(order));
        // driverCode is sent as a quoted JSON string; the grabbed order must be first in the
        // driver's list.
        assertEquals(order, as(code, "order/orderList", "driverCode", "\"" + code + "\"", "page", "1")
                .getAsJsonArray("list").get(0).getAsJsonObject().get("code").getAsString());
    }

    @Test
    public void grabLostToAnotherDriver() throws Exception {
        // The second driver call overwrites the preferences, so the app runs as code while other
        // is used only on the server.
        String other = driver(true), code = driver(true);
        MainActivity main = onDuty(code);
        deliverPushes();
        String order = PlatformServer.publishOrder("0", "0", "300", FROM, "上海市嘉定区曹安公路2000号");
        deliverPushes();
        // The other driver grabs on the server first, so this driver's tap must fail and no
        // won-order screen may open.
        as(other, "order/receive", "code", order);
        clickPopup(R.id.tv_get_order);
        awaitToast("手慢了，订单已被抢");
        assertFalse(opened(main).contains(GetOrderMessageActivity.class.getName()));
        assertEquals(0, offers(order));
        assertEquals(other, order(code, order, "receiveDriverCode"));
    }

    @Test
    public void declineOffer() throws Exception {
        String code = driver(true);
        MainActivity main = onDuty(code);
        deliverPushes();
        String order = PlatformServer.publishOrder("0", "0", "300", FROM, "上海市嘉定区曹安公路2000号");
        deliverPushes();
        long before = offers().count();
        clickPopup(R.id.tv_order_lose);
        assertFalse(popup().isShowing());
        assertEquals(0, offers(order));
        // The list loses exactly one row, and isReceive on the server stays "0", so declining does
        // not grab.
        assertEquals(before - 1, rows(main, R.id.recycler_view));
        assertEquals("0", order(code, order, "isReceive"));
    }

    @Test
    public void readSystemNotifications() throws Exception {
        driver(false);
        launch();
        // An uncertified, logged-in driver restarted in the same process still receives notices.
        MainActivity main = restart();
        PlatformServer.broadcastNotice("平台通知", "春节期间平台照常接单");
        deliverPushes();
        TextView count = fragment(GetOrderFragment.class).tv_count;
        assertEquals(View.VISIBLE, count.getVisibility());
        assertEquals("1", count.getText().toString());
        assertTrue(notified("春节期间平台照常接单"));
        click(main, R.id.iv_right_image);
        NotificationMessageActivity notices = next(main, NotificationMessageActivity.class);
        assertEquals(1, rows(notices, R.id.recycler_view));
        assertEquals("平台通知", rowText(notices, R.id.recycler_view, 0, R.id.tv_title));
        assertEquals("春节期间平台照常接单", rowText(notices, R.id.recycler_view, 0, R.id.tv_content));
        // Opening the notice list resets push_count to 0; the -1 default would show up if the key
        // had never been written.
        assertEquals(0, SPUtils.get(notices, "push_count", -1));
    }

    @Test
    public void frozenAccountIsKickedOutAtStart() throws Exception {
        String leader = PlatformServer.driverCode(registeredDriver("secret1")), phone = newPhone();
        // The driver is added by a leader account, which can later freeze it.
        as(leader, "driver/addDriver", "phone", phone, "passWord", "secret1", "name", "李师傅");
        String code = PlatformServer.driverCode(phone);
        SPUtils.put(app(), "user_code", code);
        SPUtils.put(app(), "account_sid", Md5Utils.getBase64(code));
        // the offer an earlier session kept in the local list
        as(code, "uc/driver/switchWorkStatus", "workStatus", "1");
        String order = PlatformServer.publishOrder("0", "0", "300", FROM, "上海市嘉定区曹安公路2000号");
        for (String[] push : PlatformServer.takePushes()) {
            // Keeps only this driver's push for this order and stores its "order" object in the
            // local table, as an earlier session would have.
            if (push[0].equals(code) && push[1].contains(order)) {
                offers().insert(JsonUtils.GsonToBean(
                        new JsonParser().parse(push[1]).getAsJsonObject().get("order").toString(), ReceiverDao.class));
            }
        }
        assertEquals(1, offers().count());
        // Freezing happens before launch, so the check at start must find it and clear the
        // session.
        as(leader, "driver/freezingDriver", "driverCode", code);
        MainActivity main = launch();
        awaitToast("该用户已经被冻结");
        // The kick-out clears the in-memory user code, the stored user_code, the local offers, the
        // list and the badge.
        assertEquals("", UrlContent.USER_CODE);
        assertEquals("", SPUtils.get(main, "user_code", ""));
        assertEquals(0, offers().count());
        assertEquals(0, rows(main, R.id.recycler_view));
        assertEquals(View.GONE, main.tv_count.getVisibility());
        // deliver returning false means a push for the old alias no longer reaches the app.
        assertFalse("push stopped", JPushInterface.deliver(main, code, "m", "{\"key\":\"2005\"}"));
    }
}
