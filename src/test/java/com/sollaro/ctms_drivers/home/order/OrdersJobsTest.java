/*
 * End-to-end tests of the Orders tab, run against PlatformServer with the real screens. Each test
 * first builds its drivers, fleets and orders with direct server posts, then drives the lists,
 * detail, dispatch, abnormality and rating screens and checks what they show. Afterwards it reads
 * the stored order back through held to see what the app sent. The private helpers cover the
 * common preconditions: confirming a picker choice, producing a delivered order and registering a
 * fleet leader. Login, list lookup, row layout and waiting come from the inherited test base.
 */
package com.sollaro.ctms_drivers.home.order;

import android.app.AlertDialog;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.google.gson.Gson;
import com.sollaro.ctms_drivers.R;
import com.sollaro.ctms_drivers.home.MainActivity;
import com.sollaro.ctms_drivers.home.order.abnormal.AbnormalActivity;
import com.sollaro.ctms_drivers.home.order.abnormal.AbnormalListActivity;
import com.sollaro.ctms_drivers.home.order.designated_driver.DesignatedDriverActivity;
import com.sollaro.ctms_drivers.home.order.designated_driver.DriverFragment;
import com.sollaro.ctms_drivers.home.order.designated_driver.MotorcadeFragment;
import com.sollaro.ctms_drivers.home.order.designated_driver.TeamDriverActivity;
import com.sollaro.ctms_drivers.home.order.evaluate.EvaluateActivity;
import com.sollaro.ctms_drivers.home.order.order_info.OrderInfoActivity;
import com.sollaro.ctms_drivers.home.order.order_trace.OrderTraceActivity;
import com.sollaro.ctms_drivers.home.place_order.OrderConfirmationActivity;
import com.sollaro.ctms_drivers.home.place_order.PlaceOrderActivity;
import com.sollaro.ctms_drivers.home.place_order.PlaceOrderBean;
import com.sollaro.ctms_drivers.tools.JsonUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import cn.jpush.android.api.JPushInterface;
import stubserver.PlatformServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrdersJobsTest extends OrderJobTest {

    /**
     * Returns the 全部 (all orders) page's list, passing on the row count the test expects to see on
     * it.
     */
    private static RecyclerView all(int rows) throws Exception {
        return list(fragment(AllOrderFragment.class), rows);
    }

    /** Picks the item of the picker the screen just opened and confirms it. */
    private static void pick(int item) {
        // Uses the newest alert dialog, so it has to be called straight after the click that
        // opened the picker. The item is clicked and then confirmed with the positive button, and
        // idling the main looper runs what the screen posted before the caller asserts.
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(picker).clickOnItem(item);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** A 包车 order carried through loading and unloading by the server's own calls, as the driver. */
    private static String delivered(String me, String payType) throws Exception {
        // The pay type decides what the delivered order shows. With "0" it reads 已完成 (see
        // browseOrdersWithPaging); with "1" it stays 服务中 until paid online (see
        // paidOnlineOrderMovesToCompleted).
        String order = grabbed(me, "0", payType, "嘉定店");
        // Loading must come before unloading. Both calls go straight to the server as the driver,
        // so tests start from a delivered order without walking the loading screens.
        postAs(me, "order/main/loading", "code", order, "loadedImg", "", "loadingWaitTime", "0", "loadingWaitFee", "0");
        postAs(me, "order/main/unloadingOrder", "code", order, "allDistance", "30", "point", "1", "unloadingWaitTime", "0");
        return order;
    }

    /** A fleet leader (driverType "1") registered on the platform; returns the phone. */
    private static String fleet() throws Exception {
        String phone = newPhone();
        // The verification code is requested first so that PlatformServer.smsCode can return the
        // code the register call then checks.
        post("sms/verifyCodeSend", "from", "register", "phone", phone);
        // driverType "1" makes the account a fleet leader; the same password string goes in as new
        // and confirmed password.
        post("user/register", "phone", phone, "newPwd", "c2VjcmV0MQ==", "confirmPwd", "c2VjcmV0MQ==", "driverType", "1",
                "verifyCode", PlatformServer.smsCode("register", phone), "branchCode", PlatformServer.BRANCH);
        return phone;
    }

    /** Job 30: the three lists of the Orders tab, with paging. */
    @Test
    public void browseOrdersWithPaging() throws Exception {
        String me = loggedIn("张师傅");
        // Ten unfinished orders fill exactly one page of ten, and the delivered order added after
        // them makes eleven, so 全部 needs a second page.
        for (int i = 0; i < 10; i++) {
            grabbed(me, "0", "0", "嘉定店" + i);
        }
        delivered(me, "0");
        ordersTab();
        final RecyclerView all = all(10);
        assertEquals(10, all.getAdapter().getItemCount());
        // Laying out row 9, the last row of the first page, is what asks for the next page; the
        // await then expects the eleventh order to arrive.
        row(all, 9);
        await(() -> all.getAdapter().getItemCount() == 11);
        // The delivered order is expected on top and the earliest grabbed order at position 10,
        // still 服务中.
        assertEquals("已完成", text(row(all, 0), R.id.tv_state));
        assertEquals("服务中", text(row(all, 10), R.id.tv_state));
        TabLayout tabs = fragment(OrderFragment.class).getView().findViewById(R.id.tab_layout);
        tabs.getTabAt(1).select();
        // Only the ten unfinished orders belong on this page, so after reaching row 9 and idling
        // the count must still be 10.
        final RecyclerView underway = list(fragment(UnderwayOrderFragment.class), 10);
        row(underway, 9);
        shadowOf(getMainLooper()).idle();
        assertEquals(10, underway.getAdapter().getItemCount());
        assertEquals("服务中", text(row(underway, 0), R.id.tv_state));
        tabs.getTabAt(2).select();
        // The completed page holds only the delivered order, whose stop is checked.
        RecyclerView done = list(fragment(CompleteOrderFragment.class), 1);
        assertEquals(1, done.getAdapter().getItemCount());
        assertEquals("嘉定店", text(row(done, 0), R.id.tv_site2));
    }

    /** Job 30: a main screen made anew (e.g. on rotation) shows the Orders tab through its own lists, the destroyed screen's let go. */
    @Test
    public void recreatedMainScreenHasItsOwnOrderLists() throws Exception {
        delivered(loggedIn("张师傅"), "0");
        // Per pass, the 全部 page is added and then the completed page, so indexes 0 and 2 are the
        // two 全部 pages and 1 and 3 the two completed pages.
        List<Object> pages = new ArrayList<>();
        for (int screen = 0; screen < 2; screen++) {
            // Tears down the screens left over from the previous pass, so ordersTab builds a new
            // main screen each time.
            destroyScreens();
            ordersTab();
            pages.add(fragment(AllOrderFragment.class));
            ((TabLayout) fragment(OrderFragment.class).getView().findViewById(R.id.tab_layout)).getTabAt(2).select();
            CompleteOrderFragment done = fragment(CompleteOrderFragment.class);
            // Each new completed page has to load and show the delivered order by itself.
            assertEquals("嘉定店", text(row(list(done, 1), 0), R.id.tv_site2));
            pages.add(done);
        }
        // Different instances across passes show that the new main screen did not reuse the
        // destroyed screen's pages.
        assertNotSame(pages.get(0), pages.get(2));
        assertNotSame(pages.get(1), pages.get(3));
    }

    /** Job 30: an order paid online (push 2009) is announced, and the shown list follows it. */
    @Test
    public void paidOnlineOrderMovesToCompleted() throws Exception {
        String me = loggedIn("张师傅");
        // Pay type "1" keeps the delivered order 服务中 until it is paid.
        String order = delivered(me, "1");
        MainActivity main = ordersTab();
        final RecyclerView all = all(1);
        assertEquals("服务中", text(row(all, 0), R.id.tv_state));
        // Marks the order paid on the server; takePushes then yields the pushes this queued.
        PlatformServer.markPaid(order);
        for (String[] push : PlatformServer.takePushes()) {
            // A push is an array whose first field is the recipient. Pushes to another driver are
            // skipped by the short-circuit, and deliver must accept every push meant for this
            // driver.
            assertTrue(!push[0].equals(me) || JPushInterface.deliver(main, push[0], push[1], push[2]));
        }
        awaitToast("订单" + order + "已支付成功");
        // The shown list must update by itself after the push; await polls until the row reads
        // 已完成.
        await(() -> "已完成".equals(text(row(all, 0), R.id.tv_state)));
    }

    /** Job 31: an order's detail (stops, cargo, shipper), its trace and its route page. */
    @Test
    public void orderDetail() throws Exception {
        String me = loggedIn("张师傅");
        // Two stops and pay type "1", which the detail shows as 到付 and 未支付.
        String order = grabbed(me, "0", "1", "嘉定店", "松江店");
        MainActivity main = ordersTab();
        tap(row(all(1), 0), R.id.tv_details);
        final OrderInfoActivity info = next(main, OrderInfoActivity.class);
        assertEquals("到付（收货时付款）", text(info, R.id.tv_pay_type));
        assertEquals("未支付", text(info, R.id.tv_pay_state));
        // Three site rows are expected: the departure first, then the two stops in order.
        RecyclerView sites = list(info.getWindow().getDecorView(), R.id.recycler_site, 3);
        assertEquals("上海仓库", text(row(sites, 0), R.id.tv_site));
        assertEquals("松江店", text(row(sites, 2), R.id.tv_site));
        assertEquals("日用品", text(row(list(info.getWindow().getDecorView(), R.id.recycler_cargo, 1), 0), R.id.tv_name));
        // The shipper line is filled by a later answer, so it is awaited rather than read at once.
        await(() -> text(info, R.id.tv_driver_name).equals("货主 : 上海华东商贸有限公司"));
        click(info, R.id.tv_tail_after);
        OrderTraceActivity trace = next(info, OrderTraceActivity.class);
        // The trace page must show two rows, the first ending with 已接单.
        assertTrue(text(row(list(trace.getWindow().getDecorView(), R.id.recycler_view, 2), 0), R.id.tv_trace).endsWith("已接单"));
        // The route page is opened from the detail screen again, not from the trace screen.
        click(info, R.id.tv_path);
        LogisticsActivity route = next(info, LogisticsActivity.class);
        // The web view's last loaded URL must carry the order code and the expected latitude
        // prefix.
        assertTrue(shadowOf((android.webkit.WebView) route.findViewById(R.id.web_view)).getLastLoadedUrl()
                .contains("orderTrace?mainOrderCode=" + order + "&latitude=31.29"));
    }

    /** Job 32: giving back an accepted order that is not loaded yet. */
    @Test
    public void cancelAcceptedOrder() throws Exception {
        String me = loggedIn("张师傅");
        String order = grabbed(me, "0", "0", "嘉定店");
        ordersTab();
        final RecyclerView all = all(1);
        // tv_delete gives the accepted order back; the confirm dialog has to be accepted before
        // the cancel takes effect.
        tap(row(all, 0), R.id.tv_delete);
        confirm();
        awaitToast("已取消接单");
        await(() -> all.getAdapter().getItemCount() == 0);
        // On the server the order loses its receiving driver and is marked isReceive "0".
        assertNull(held(order).get("receiveDriverCode"));
        assertEquals("0", held(order).get("isReceive"));
    }

    /** Job 33: reporting an abnormality with a photo, then seeing it in the order's abnormality list. */
    @Test
    public void reportAbnormality() throws Exception {
        String me = loggedIn("张师傅");
        grabbed(me, "0", "0", "嘉定店");
        MainActivity main = ordersTab();
        tap(row(all(1), 0), R.id.tv_abnormal);
        final AbnormalActivity report = next(main, AbnormalActivity.class);
        // Validation order: an empty reason is refused first. With a reason but nothing picked
        // yet, the screen refuses with 数据不能为空.
        click(report, R.id.tv_complete);
        awaitToast("异常说明不能为空");
        type(report, R.id.et_reason, "外箱破损两件");
        click(report, R.id.tv_complete);
        awaitToast("数据不能为空");
        // The stage and type lists arrive asynchronously in these two fields; the pickers are
        // opened only after both are set.
        await(() -> field(report, "mArrayList1") != null && field(report, "mArrayList2") != null);
        click(report, R.id.tv_abnormal_stage);
        // Item 0 of each picker; the abnormality list later shows these as 装货异常 and 货损.
        pick(0);
        click(report, R.id.tv_abnormal_type);
        pick(0);
        assertEquals("货损", text(report, R.id.tv_abnormal_type));
        click(report, R.id.iv_image);
        pickPicture(report);
        // Submit is pressed only after mObj has changed, which picking the picture brings about.
        await(() -> !"".equals(field(report, "mObj")));
        click(report, R.id.tv_complete);
        awaitToast("异常已上报");
        // A successful report closes the report screen.
        assertTrue(report.isFinishing());
        // Back on the list, the order's abnormality list must show the report's stage, type and
        // reason and its photo block.
        tap(row(all(1), 0), R.id.tv_details);
        OrderInfoActivity info = next(main, OrderInfoActivity.class);
        click(info, R.id.tv_abnormal);
        AbnormalListActivity abnormal = next(info, AbnormalListActivity.class);
        View row = row(list(abnormal.getWindow().getDecorView(), R.id.recycler_view, 1), 0);
        assertEquals("异常阶段 : 装货异常", text(row, R.id.tv_abnormal_stage));
        assertEquals("异常类型 : 货损", text(row, R.id.tv_abnormal_type));
        assertEquals("异常说明 : 外箱破损两件", text(row, R.id.tv_abnormal_reason));
        assertTrue(shown(row, R.id.ll_layout));
    }

    /** Jobs 34, 35: the fleets and drivers to dispatch to; adding a driver by phone, then re-dispatching the order to that driver. */
    @Test
    public void addCarrierAndReDispatch() throws Exception {
        // The driver who will be added by phone: registered, then logged in to obtain its driver
        // code.
        String phone = registeredDriver("secret1"), other = loggedIn("李师傅", PlatformServer.driverCode(phone));
        // On duty and with a vehicle, so the added row shows plate and type; a resting driver is
        // refused (see fleetLeaderReDispatches).
        postAs(other, "uc/driver/switchWorkStatus", "workStatus", "1");
        postAs(other, "uc/driver/myVehicle/update", "vehicleNumber", "沪A12345", "type", "厢式货车");
        // A fleet leader with a name and no drivers, saved as a carrier by the dispatching driver;
        // its row reads 0 drivers and an empty address.
        String fleetPhone = fleet();
        postAs(PlatformServer.driverCode(fleetPhone), "uc/updateNameByCode", "name", "王队长");
        String me = loggedIn("张师傅");
        postAs(me, "driver/save", "phone", fleetPhone);
        String order = grabbed(me, "0", "0", "嘉定店");
        MainActivity main = ordersTab();
        tap(row(all(1), 0), R.id.tv_allot);
        DesignatedDriverActivity designated = next(main, DesignatedDriverActivity.class);
        ((TabLayout) designated.findViewById(R.id.tab_layout)).getTabAt(1).select();
        View fleetRow = row(list(fragment(MotorcadeFragment.class), 1), 0);
        assertEquals("王队长 ( 0名司机 ）", text(fleetRow, R.id.tv_motorcade));
        assertEquals("地址： ", text(fleetRow, R.id.tv_site));
        ((TabLayout) designated.findViewById(R.id.tab_layout)).getTabAt(0).select();
        click(designated, R.id.tv_right_text);
        PopupWindow popup = (PopupWindow) field(designated, "mPopupWindowAddCarrier");
        assertTrue(popup.isShowing());
        ((EditText) popup.getContentView().findViewById(R.id.et_phone)).setText("12345");
        tap(popup.getContentView(), R.id.tv_affirm);
        awaitToast("请输入正确的手机号");
        ((EditText) popup.getContentView().findViewById(R.id.et_phone)).setText(phone);
        tap(popup.getContentView(), R.id.tv_affirm);
        awaitToast("添加成功");
        // The driver tab then lists the added driver with name, plate and vehicle type.
        RecyclerView drivers = list(fragment(DriverFragment.class), 1);
        assertEquals("司机： 李师傅", text(row(drivers, 0), R.id.tv_driver_name));
        assertEquals("车牌： 沪A12345", text(row(drivers, 0), R.id.tv_car_number));
        assertEquals("车型： 厢式货车", text(row(drivers, 0), R.id.tv_car_type));
        // Clicking the row dispatches right away and closes the picker; the server then holds the
        // added driver as receiver.
        row(drivers, 0).performClick();
        returned(main, designated);
        awaitToast("调单成功");
        assertEquals(other, held(order).get("receiveDriverCode"));
    }

    /** Job 34: the drivers searched by name; scrolled to the end, the list goes on with the next page of that search. */
    @Test
    public void searchedDriversPageOn() throws Exception {
        List<String> phones = new ArrayList<>();
        // One name without 李 and eleven with it: twelve carriers, so the unfiltered list spans two
        // pages of ten.
        for (String name : "赵师傅 李师傅0 李师傅1 李师傅2 李师傅3 李师傅4 李师傅5 李师傅6 李师傅7 李师傅8 李师傅9 李师傅10".split(" ")) {
            // Each name gets its own registered phone, logged in under that name.
            phones.add(registeredDriver("secret1"));
            loggedIn(name, PlatformServer.driverCode(phones.get(phones.size() - 1)));
        }
        String me = loggedIn("张师傅");
        for (String phone : phones) {
            postAs(me, "driver/save", "phone", phone);
        }
        grabbed(me, "0", "0", "嘉定店");
        MainActivity main = ordersTab();
        tap(row(all(1), 0), R.id.tv_allot);
        next(main, DesignatedDriverActivity.class);
        final RecyclerView drivers = list(fragment(DriverFragment.class), 10);
        View page = fragment(DriverFragment.class).getView();
        ((EditText) page.findViewById(R.id.et_route_name)).setText("李");
        tap(page, R.id.rl_search);
        // The first row turning into 李师傅0 is the sign that the filtered answer has arrived.
        await(() -> text(row(drivers, 0), R.id.tv_driver_name).equals("司机： 李师傅0"));
        // Laying out row 9 asks for page two. With the search kept, page two holds one driver (11
        // matches in all). Without it, page two would hold two of the twelve, so exactly 11 rows
        // ending with 李师傅10 show the search was carried on.
        row(drivers, 9);
        await(() -> drivers.getAdapter().getItemCount() > 10);
        assertEquals(11, drivers.getAdapter().getItemCount());
        assertEquals("司机： 李师傅10", text(row(drivers, 10), R.id.tv_driver_name));
    }

    /** Job 34 to several drivers: 全选, 选择: the order leaves me and is offered to the ticked drivers on duty, first to grab gets it. */
    @Test
    public void reDispatchToSeveralDrivers() throws Exception {
        // Two drivers, both put on duty and both saved as carriers below.
        String[] phones = {registeredDriver("secret1"), registeredDriver("secret1")};
        List<String> ticked = new ArrayList<>();
        for (String phone : phones) {
            ticked.add(loggedIn("李师傅", PlatformServer.driverCode(phone)));
            postAs(ticked.get(ticked.size() - 1), "uc/driver/switchWorkStatus", "workStatus", "1");
        }
        String me = loggedIn("张师傅");
        for (String phone : phones) {
            postAs(me, "driver/save", "phone", phone);
        }
        String order = grabbed(me, "0", "0", "嘉定店");
        // Drains pushes left over from setup so only the dispatch's pushes are counted later.
        PlatformServer.takePushes();
        MainActivity main = ordersTab();
        tap(row(all(1), 0), R.id.tv_allot);
        DesignatedDriverActivity designated = next(main, DesignatedDriverActivity.class);
        list(fragment(DriverFragment.class), 2);
        View drivers = fragment(DriverFragment.class).getView();
        // checkbox ticks every driver (全选); tv_select sends the order to the ticked ones (选择).
        tap(drivers, R.id.checkbox);
        tap(drivers, R.id.tv_select);
        returned(main, designated);
        awaitToast("调单成功");
        // Sending to several drivers assigns nobody: the order is only offered.
        assertNull(held(order).get("receiveDriverCode"));
        List<String> offered = new ArrayList<>();
        // Collects the recipients of pushes that mention the order, in push order; they must equal
        // the ticked drivers in the same order.
        for (String[] push : PlatformServer.takePushes()) {
            if (push[1].contains(order)) {
                offered.add(push[0]);
            }
        }
        assertEquals(ticked, offered);
        // The first to grab wins; the later grab is answered with 手慢了.
        assertTrue(postAs(ticked.get(1), "order/receive", "code", order).contains("抢单成功"));
        assertTrue(postAs(ticked.get(0), "order/receive", "code", order).contains("手慢了"));
    }

    /** Job 34 to several fleets: 全选, then one fleet deleted from the list: 选择 gives the order to the fleet left. */
    @Test
    public void reDispatchToFleetsLeftAfterDelete() throws Exception {
        String[] fleets = {fleet(), fleet()};
        String me = loggedIn("张师傅");
        for (String phone : fleets) {
            postAs(me, "driver/save", "phone", phone);
        }
        String order = grabbed(me, "0", "0", "嘉定店");
        MainActivity main = ordersTab();
        tap(row(all(1), 0), R.id.tv_allot);
        DesignatedDriverActivity designated = next(main, DesignatedDriverActivity.class);
        ((TabLayout) designated.findViewById(R.id.tab_layout)).getTabAt(1).select();
        RecyclerView list = list(fragment(MotorcadeFragment.class), 2);
        View page = fragment(MotorcadeFragment.class).getView();
        // Ticks all fleets and then deletes row 0; 选择 then sends to the one fleet left, which the
        // assertion expects to be the second fleet.
        tap(page, R.id.checkbox);
        tap(row(list, 0), R.id.tv_delete);
        awaitToast("删除成功");
        assertEquals(1, list.getAdapter().getItemCount());
        tap(page, R.id.tv_select);
        returned(main, designated);
        awaitToast("调单成功");
        assertEquals(PlatformServer.driverCode(fleets[1]), held(order).get("receiveDriverCode"));
    }

    /** Job 36: re-ordering (再次下单) from 全部 opens 司机开单 filled from the order; placed again, the server holds a second order on its route. */
    @Test
    public void reOrder() throws Exception {
        String me = loggedIn("张师傅");
        // An order built by hand and saved through the server as this driver, so 全部 has one order
        // to re-order from.
        PlaceOrderBean placed = new PlaceOrderBean();
        placed.transportType = "0";
        placed.vehicleType = "4.2米厢货";
        placed.payType = "0";
        placed.isRealTime = "0";
        placed.locationName = "上海仓库";
        placed.latitude = 31.23;
        placed.longitude = 121.47;
        placed.detailList = new ArrayList<>();
        for (String site : new String[]{"嘉定店", "松江店"}) {
            PlaceOrderBean.DetailList stop = new PlaceOrderBean.DetailList();
            stop.deliveryAddressName = site;
            stop.consigneeName = "收货人" + site;
            // The stop count so far sets the latitude: 31.3 for the first stop, 31.4 for the
            // second.
            stop.latitude = 31.3 + placed.detailList.size() * 0.1;
            stop.longitude = 121.3;
            stop.isInfo = 1;
            placed.detailList.add(stop);
        }
        postAs(me, "order/saveOrderAndDetailAndCargoTotal", "orderList", new Gson().toJson(placed));
        MainActivity main = ordersTab();
        tap(row(all(1), 0), R.id.tv_again);
        // 再次下单 asks for confirmation before the order screen opens with the old order's data.
        confirm();
        final PlaceOrderActivity place = next(main, PlaceOrderActivity.class);
        // The weight text reaching 2000.0kg is awaited as the sign that the copied order has been
        // applied.
        await(() -> text(place, R.id.tv_weight).equals("2000.0kg"));
        assertEquals("上海仓库", text(place, R.id.tv_site1));
        click(place, R.id.tv_appointment);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        click(next(place, OrderConfirmationActivity.class), R.id.tv_place_order);
        awaitToast("下单成功");
        List<Map<String, Object>> orders = new ArrayList<>();
        for (OrderListBean.ListBean row : JsonUtils.GsonToBean(postAs(me, "order/orderList", "driverCode", me), OrderListBean.class).resp.list) {
            // Each listed order is read back in full and inserted at the front, so this list runs
            // in reverse of the server's.
            orders.add(0, held(row.code));
        }
        assertEquals(2, orders.size());
        assertEquals("4.2米厢货", orders.get(1).get("vehicleType"));
        assertEquals(orders.get(0).get("locationName"), orders.get(1).get("locationName"));
        // Stop texts are compared with every run of ZD followed by digits removed, so those parts
        // are left out of the comparison.
        assertEquals(stops(orders.get(0)).toString().replaceAll("ZD\\d+", ""), stops(orders.get(1)).toString().replaceAll("ZD\\d+", ""));
    }

    /** Job 34 for a fleet leader: re-dispatching to one of the fleet's own drivers (TeamDriverActivity). */
    @Test
    public void fleetLeaderReDispatches() throws Exception {
        // A fleet leader logs in and adds a driver to its fleet by phone; that driver starts out
        // resting, so the first dispatch is refused.
        String leader = loggedIn("王队长", PlatformServer.driverCode(fleet())), driverPhone = newPhone();
        postAs(leader, "driver/addDriver", "phone", driverPhone, "passWord", "c2VjcmV0MQ==", "name", "赵师傅");
        String driver = PlatformServer.driverCode(driverPhone);
        String order = grabbed(leader, "0", "0", "嘉定店");
        MainActivity main = ordersTab();
        tap(row(all(1), 0), R.id.tv_allot);
        TeamDriverActivity team = next(main, TeamDriverActivity.class);
        RecyclerView drivers = list(team.getWindow().getDecorView(), R.id.recycler_view, 1);
        row(drivers, 0).performClick();
        awaitToast("该司机正在休息，无法接单");
        // Puts the driver on duty, then the picker is opened again from the list.
        postAs(driver, "uc/driver/switchWorkStatus", "workStatus", "1");
        tap(row(all(1), 0), R.id.tv_allot);
        team = next(main, TeamDriverActivity.class);
        row(list(team.getWindow().getDecorView(), R.id.recycler_view, 1), 0).performClick();
        returned(main, team);
        awaitToast("调单成功");
        assertEquals(driver, held(order).get("receiveDriverCode"));
    }

    /** Job 34 for a fleet leader: scrolled to the end, the fleet's drivers go on with the next page, not the first again. */
    @Test
    public void fleetDriversPageOn() throws Exception {
        String leader = loggedIn("王队长", PlatformServer.driverCode(fleet()));
        // Eleven fleet drivers: ten on the first page, one on the next.
        for (int i = 0; i < 11; i++) {
            postAs(leader, "driver/addDriver", "phone", newPhone(), "passWord", "c2VjcmV0MQ==", "name", "赵师傅" + i);
        }
        grabbed(leader, "0", "0", "嘉定店");
        MainActivity main = ordersTab();
        tap(row(all(1), 0), R.id.tv_allot);
        TeamDriverActivity team = next(main, TeamDriverActivity.class);
        RecyclerView drivers = list(team.getWindow().getDecorView(), R.id.recycler_view, 10);
        // Laying out row 9 asks for page two. Exactly 11 rows rules out the first page being
        // loaded again, which would give 20.
        row(drivers, 9);
        await(() -> drivers.getAdapter().getItemCount() > 10);
        assertEquals(11, drivers.getAdapter().getItemCount());
    }

    /** Job 37: rating the shipper of a finished, paid order. */
    @Test
    public void rateShipper() throws Exception {
        String me = loggedIn("张师傅");
        // Delivered with pay type "1" and then paid through payOnline; only then must the row show
        // its rate button.
        String order = delivered(me, "1");
        postAs(me, "order/main/payOnline", "code", order, "amount", "300", "isPayed", "3");
        MainActivity main = ordersTab();
        View row = row(all(1), 0);
        assertTrue(shown(row, R.id.tv_evaluate));
        tap(row, R.id.tv_evaluate);
        EvaluateActivity evaluate = next(main, EvaluateActivity.class);
        ((AppCompatRatingBar) evaluate.findViewById(R.id.rbar_1)).setRating(4);
        ((AppCompatRatingBar) evaluate.findViewById(R.id.rbar_2)).setRating(5);
        type(evaluate, R.id.et_content, "装卸配合，结算及时");
        // Both ratings and the text are set before submitting.
        click(evaluate, R.id.tv_submit);
        awaitToast("恭喜您，运单评论成功");
        // After success the rating screen leads back to the main screen, and the server holds
        // driverComment "1" on the order.
        next(evaluate, MainActivity.class);
        assertEquals("1", held(order).get("driverComment"));
    }
}
