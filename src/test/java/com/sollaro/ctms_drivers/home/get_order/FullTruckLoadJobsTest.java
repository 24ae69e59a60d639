/*
 * Runs full-truck-load orders through the app's real screens under Robolectric against
 * PlatformServer. Before each test a driver is registered on the server and logged in through
 * LoginActivity. A test then publishes an order and drives it through grab, confirmation, loading,
 * delivery, unloading, freight collection and completion. The helpers rebuild the chain of screens
 * with the intents the app builds, or post the same calls straight to the server to skip steps.
 * Results are checked on screen and in the server's own records (held, stops, me, balance). State
 * shared across steps includes the UrlContent globals set by login, the printer connection in
 * DeviceConnFactoryManager's static array, and the photos counter.
 */
package com.sollaro.ctms_drivers.home.get_order;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sollaro.ctms_drivers.JobTest;
import com.sollaro.ctms_drivers.R;
import com.sollaro.ctms_drivers.common.UrlContent;
import com.sollaro.ctms_drivers.home.MainActivity;
import com.sollaro.ctms_drivers.home.get_order.depart.AfterDischargeActivity;
import com.sollaro.ctms_drivers.home.get_order.depart.DeliveryPointActivity;
import com.sollaro.ctms_drivers.home.get_order.depart.DestinationActivity;
import com.sollaro.ctms_drivers.home.get_order.depart.OrderDistributionActivity;
import com.sollaro.ctms_drivers.home.get_order.depart.UnloadPointActivity;
import com.sollaro.ctms_drivers.home.get_order.order_get.GetOrderMessageActivity;
import com.sollaro.ctms_drivers.home.get_order.order_get.OrderConfirmationActivity;
import com.sollaro.ctms_drivers.home.get_order.pay.BalancePaymentActivity;
import com.sollaro.ctms_drivers.home.get_order.pay.CompleteOrderActivity;
import com.sollaro.ctms_drivers.home.get_order.pay.ConfirmFreightActivity;
import com.sollaro.ctms_drivers.home.get_order.pay.ScanPayActivity;
import com.sollaro.ctms_drivers.home.my.login_register.LoginActivity;
import com.sollaro.ctms_drivers.home.order.evaluate.EvaluateActivity;
import com.sollaro.ctms_drivers.print.BluetoothDeviceActivity;
import com.sollaro.ctms_drivers.print.DeviceConnFactoryManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.PipedOutputStream;
import java.net.URL;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import cn.jpush.android.api.JPushInterface;
import stubserver.PlatformServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 包车 (full-truck-load) execution: a grabbed order from confirmation through loading, delivery, unloading, freight and rating. */
public class FullTruckLoadJobsTest extends JobTest {

    /**
     * Pickup and stop texts that the tests compare with screen text and label text exactly, so
     * they must match what publishOrder stores.
     */
    private static final String FROM = "上海市浦东新区张江路1号";
    private static final String STOP1 = "苏州市工业园区星湖街1号";
    private static final String STOP2 = "无锡市新吴区长江路2号";
    /**
     * Counts photos across the whole run so that each picked file gets its own name and its own
     * content, which pickPhoto checks against the upload.
     */
    private static int photos;

    /** A certified driver logged in through the app (as LoginActivity leaves it: identity, saved code, push alias). */
    @Before
    public void loggedInCertifiedDriver() throws Exception {
        // Registration goes straight to the server, but login goes through the screen so that
        // UrlContent.USER_CODE and the rest are set as the app sets them.
        String phone = registeredDriver("secret1");
        LoginActivity login = start(LoginActivity.class, null);
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, "secret1");
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        click(login, R.id.tv_login);
        awaitToast("登录成功");
        // Posts as the just-logged-in driver; this works only after the login toast, because as()
        // reads USER_CODE.
        as("uc/driver/myVehicle/update", "name", "张师傅", "branchCode", PlatformServer.BRANCH);
    }

    // ------------------------------------------------------------ jobs

    /** Job 16: the grabbed order's confirmation shows route, freight, pay type and cargo; cancelling gives the order back. */
    @Test
    public void confirmGrabbedOrderThenCancelAcceptance() throws Exception {
        // The second argument is the pay type (arrived() passes it in the same place) and the
        // third is the freight: pay type 1 shows as pay-on-receipt and 300 shows as "¥ 300".
        String code = PlatformServer.publishOrder("0", "1", "300", FROM, STOP1);
        OrderConfirmationActivity confirm = confirmation(grab(code));
        assertEquals(FROM, text(confirm, R.id.tv_commence_site));
        assertEquals(STOP1, text(confirm, R.id.tv_destination));
        assertEquals("¥ 300", text(confirm, R.id.tv_freight));
        assertEquals("到付（收货时付款）", text(confirm, R.id.tv_pay_type));
        // rows() counts adapter items, so this holds even before the list is laid out.
        assertEquals(1, rows(confirm, R.id.recycler_cargo));
        // click returns the screen, so dialed() can read the dial intent it started; no call is
        // placed.
        assertEquals("tel:13800000001", dialed(click(confirm, R.id.iv_phone)));
        click(confirm, R.id.tv_right_text);
        confirmDialog("确定取消该订单？");
        awaitToast("已取消接单");
        opened(confirm, MainActivity.class);
        // After cancelling, the server has the order back as not received and with no receiving
        // driver.
        assertEquals("0", held(code).get("isReceive"));
        assertEquals(null, held(code).get("receiveDriverCode"));
    }

    /** Job 17: at the loading point the wait is timed and a photo is required; finishing loading records both and starts delivery. */
    @Test
    public void loadWithPhotoThenFinishLoading() throws Exception {
        String code = PlatformServer.publishOrder("0", "0", "300", FROM, STOP1);
        final DeliveryPointActivity loading = loadingPoint(code);
        assertEquals("始发地 : " + FROM, text(loading, R.id.tv_commence_site));
        // The first tap starts the timer, and the label is read straight after it because click
        // returns the screen.
        assertEquals("计时中...", text(click(loading, R.id.tv_timer), R.id.tv_timer));
        // Waits for a tick to fill the seconds label, so some wait time has been counted before
        // pausing.
        await(() -> text(loading, R.id.tv_second).length() > 0);
        assertEquals("计时暂停", text(click(loading, R.id.tv_timer), R.id.tv_timer));
        // Completing with no photo only shows a toast; pickPhoto then sets mObj, and the second
        // tap goes through.
        click(loading, R.id.tv_complete);
        awaitToast("请上传货物装车后的照片");
        String photo = pickPhoto(loading);
        click(loading, R.id.tv_complete);
        await(loading::isFinishing);
        Intent delivery = opened(loading, OrderDistributionActivity.class);
        // getIntExtra defaults to 1 here, so a missing "type" extra would fail the check rather
        // than pass.
        assertEquals(0, delivery.getIntExtra("type", 1));
        Map<String, Object> order = held(code);
        assertEquals("1", order.get("isLoad"));
        assertEquals(photo, order.get("loadedImg"));
        // The wait time is held as a numeric string; any value above zero shows that the timed
        // seconds reached the server.
        assertTrue(Long.parseLong((String) order.get("loadingWaitTime")) > 0);
        assertEquals("0.00", order.get("loadingWaitFee"));   // the first 30 minutes are free
    }

    /** Job 17, the other way out of the loading point: cancelling acceptance before loading. */
    @Test
    public void cancelAcceptanceAtTheLoadingPoint() throws Exception {
        String code = PlatformServer.publishOrder("0", "0", "300", FROM, STOP1);
        DeliveryPointActivity loading = loadingPoint(code);
        click(loading, R.id.tv_right_text);
        confirmDialog("确定取消该订单？");
        awaitToast("已取消接单");
        assertTrue(loading.isFinishing());
        opened(loading, MainActivity.class);
        assertEquals("0", held(code).get("isReceive"));
    }

    /** Job 18: printing needs a printer; the paired TSC printer picked in the list gets one label per stop over its socket; the wait timer still pauses. */
    @Test
    public void printWaybillLabelOnBluetoothPrinter() throws Exception {
        String code = PlatformServer.publishOrder("0", "0", "300", FROM, STOP1);
        DeliveryPointActivity loading = loadingPoint(code);
        // A connection from an earlier test can still sit in the static manager; closing it makes
        // this first print tap find no printer.
        noPrinter();
        click(loading, R.id.tv_print);
        awaitToast("请先连接打印机");

        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Bluetooth on with exactly one bonded device, so that device is row 0 of the picker's
        // paired list.
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice printer = adapter.getRemoteDevice("00:11:22:AA:BB:CC");
        shadowOf(printer).setName("TSC标签机");
        shadowOf(adapter).setBondedDevices(Collections.singleton(printer));
        final ByteArrayOutputStream printed = new ByteArrayOutputStream();   // what reaches the printer over the socket the app opens
        // The socket for this device is set up before the app connects, so bytes the app writes to
        // it end up in printed.
        BluetoothSocket socket = printer.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
        // The pipe is never connected; overriding the array write sends those writes into the
        // buffer instead.
        shadowOf(socket).setOutputStream(new PipedOutputStream() {
            @Override
            public void write(byte[] b, int off, int len) {
                printed.write(b, off, len);
            }
        });

        // next() takes the intent the loading screen started and starts the picker with it.
        BluetoothDeviceActivity picker = next(click(loading, R.id.tv_bluetooth), BluetoothDeviceActivity.class);
        // A paired row shows the device name and address on two lines.
        assertEquals("TSC标签机\n00:11:22:AA:BB:CC", rowText(picker, R.id.recycler_view, 0, R.id.tv_name));
        clickRow(picker, R.id.recycler_view, 0);
        // Hands the picker's chosen address back to the loading screen, which then starts
        // connecting and shows the connecting toast.
        returnResult(picker, loading);
        awaitToast("蓝牙连接中...");
        // Slot 0 of the static array holds the connection; the test waits until it exists and
        // reports connected before printing.
        await(() -> DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0] != null
                && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].getConnState());

        assertEquals("计时中...", text(click(loading, R.id.tv_timer), R.id.tv_timer));   // the wait is timed while labels print
        // all_second is the loading screen's counted wait; the test waits for at least one counted
        // second before printing.
        await(() -> (long) field(loading, "all_second") > 0);
        click(loading, R.id.tv_print);
        // Decoded as GB18030 so that the Chinese text in the label compares; the test treats the
        // arrival of the CASHDRAWER command as the job being written.
        await(() -> printed.toString("GB18030").contains("CASHDRAWER"));
        String label = printed.toString("GB18030");
        // The label opens with its size command, quotes the order code, and carries the stop and
        // receiver text.
        assertTrue(label, label.startsWith("SIZE 74 mm,183 mm\r\n"));
        assertTrue(label, label.contains("\"" + code + "\""));
        assertTrue(label, label.contains(STOP1));
        assertTrue(label, label.contains("收货人1  13900000000"));
        // Splitting on the print command and subtracting one counts its occurrences, since two
        // occurrences split into three parts; one stop gives one label.
        assertEquals(1, label.split("PRINT 1,1").length - 1);
        assertEquals("计时暂停", text(click(loading, R.id.tv_timer), R.id.tv_timer));   // pausing after printing stops the wait
        long paused = (long) field(loading, "all_second");
        // After 2.5 s and a run of queued tasks the count must be unchanged, which shows the timer
        // really stopped.
        Thread.sleep(2500);
        shadowOf(getMainLooper()).idle();
        assertEquals(paused, (long) field(loading, "all_second"));
        // Closes the connection again so later tests start with no printer.
        noPrinter();
    }

    /** Job 18's printer list: it asks to turn Bluetooth on (declined: says so), then lists printers found nearby to pick. */
    @Test
    public void printerListTurnsOnBluetoothAndFindsUnpairedPrinters() throws Exception {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // With Bluetooth off the picker asks to enable it as it starts; answering cancelled leads
        // to the "not on" toast.
        shadowOf(adapter).setEnabled(false);
        answerEnableRequest(start(BluetoothDeviceActivity.class, null), Activity.RESULT_CANCELED);
        awaitToast("蓝牙没有开启");

        // A second picker starts while Bluetooth is still off; the adapter is turned on before
        // answering OK so that it can list devices.
        BluetoothDeviceActivity picker = start(BluetoothDeviceActivity.class, null);
        shadowOf(adapter).setEnabled(true);
        answerEnableRequest(picker, Activity.RESULT_OK);
        // With no bonded devices, row 0 of the paired list shows the "unpaired" placeholder
        // instead of a device.
        assertEquals("未配对", rowText(picker, R.id.recycler_view, 0, R.id.tv_name));
        BluetoothDevice printer = adapter.getRemoteDevice("00:11:22:DD:EE:FF");
        shadowOf(printer).setName("TSC标签机");
        // Simulates discovery with the broadcast the picker listens for; idling delivers it, and
        // the device appears in the second list.
        picker.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, printer));
        shadowOf(getMainLooper()).idle();
        assertEquals("TSC标签机\n00:11:22:DD:EE:FF", rowText(picker, R.id.recycler_view1, 0, R.id.tv_name));
        // Picking a found device finishes the picker with RESULT_OK and the address extra, which
        // is what returnResult passes to the opener in the print test.
        clickRow(picker, R.id.recycler_view1, 0);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("00:11:22:DD:EE:FF", shadowOf(picker).getResultIntent().getStringExtra("address"));
    }

    /** Job 19: delivering shows the first open stop, another can be chosen from the stop list and navigated to, and mileage follows the truck. */
    @Test
    public void deliverChoosingTheNextStop() throws Exception {
        // Two stops; loaded() skips the loading screen by posting what it would send.
        String code = loaded(PlatformServer.publishOrder("0", "0", "500", FROM, STOP1, STOP2));
        // The first fix is set before the delivery screen starts, so mileage counts from this
        // point.
        moveTo(31.2300, 121.4700);
        OrderDistributionActivity delivery = delivery(code);
        // By default the screen shows the first stop not yet signed.
        assertEquals("目的地(点击修改) : " + STOP1, text(delivery, R.id.tv_destination));

        DestinationActivity stops = next(click(delivery, R.id.ll_layout), DestinationActivity.class);
        assertEquals(2, rows(stops, R.id.recycler_view));
        assertEquals(STOP2, rowText(stops, R.id.recycler_view, 1, R.id.tv_destination));
        assertEquals("未完成", rowText(stops, R.id.recycler_view, 1, R.id.tv_status));
        clickRow(stops, R.id.recycler_view, 1);
        returnResult(stops, delivery);
        assertEquals("目的地(点击修改) : " + STOP2, text(delivery, R.id.tv_destination));
        assertEquals("tel:13900000001", dialed(click(delivery, R.id.iv_phone)));
        // Installs the package the navigation row looks for, so the row starts navigation in it
        // with that app's navigation URI.
        installed("com.autonavi.minimap");
        Intent nav = shadowOf(click(delivery, R.id.ll_navigation)).getNextStartedActivity();
        assertNotNull("no navigation started", nav);
        assertTrue(nav.toString(), String.valueOf(nav.getData()).startsWith("androidamap://navi?"));

        moveTo(31.2327, 121.4700);   // about 300 m north, seen at the next 10 s fix
        // Advancing the clock 10 s lets the screen take the next fix. 0.0027° of latitude is about
        // 0.3 km, shown with one decimal and copied into UrlContent.ALL_MILEAGE.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("0.3", text(delivery, R.id.tv_mileage));
        assertEquals("0.3", UrlContent.ALL_MILEAGE);
    }

    /** Job 20: unloading at a stop requires a photo; done, the stop is signed and delivery moves to the next stop. */
    @Test
    public void unloadAtAStopWithPhoto() throws Exception {
        String code = loaded(PlatformServer.publishOrder("0", "0", "500", FROM, STOP1, STOP2));
        OrderDistributionActivity delivery = delivery(code);
        // The terminus button opens unloading for the stop currently shown.
        final UnloadPointActivity unload = next(click(delivery, R.id.tv_terminus), UnloadPointActivity.class);
        assertEquals("完成卸货", text(unload, R.id.tv_complete));
        click(unload, R.id.tv_complete);
        awaitToast("请上传货物卸车后的照片");
        String photo = pickPhoto(unload);
        click(unload, R.id.tv_complete);
        // On success the screen finishes; returnResult then lets delivery move on to the next open
        // stop.
        awaitToast("卸货完成");
        assertTrue(unload.isFinishing());
        returnResult(unload, delivery);
        assertEquals("目的地(点击修改) : " + STOP2, text(delivery, R.id.tv_destination));
        List<Map<String, Object>> stops = stops(held(code));
        // The server marks the first stop signed with the uploaded photo's URL, and the second
        // stays unsigned.
        assertEquals("1", stops.get(0).get("isSign"));
        assertEquals(photo, stops.get(0).get("signImageUrl"));
        assertEquals("0", stops.get(1).get("isSign"));
    }

    /** Job 21: after the last stop the driver confirms mileage and time; a collect-on-delivery order goes on to freight. */
    @Test
    public void finishUnloadingAfterTheLastStop() throws Exception {
        // Pay type 1 with a single stop, so this unloading is the last one.
        String code = loaded(PlatformServer.publishOrder("0", "1", "300", FROM, STOP1));
        OrderDistributionActivity delivery = delivery(code);
        UnloadPointActivity unload = next(click(delivery, R.id.tv_terminus), UnloadPointActivity.class);
        // Times the wait at the unloading point so the after-discharge form has a duration.
        click(unload, R.id.tv_timer);
        await(() -> text(unload, R.id.tv_second).length() > 0);
        pickPhoto(unload);
        click(unload, R.id.tv_complete);
        await(unload::isFinishing);
        // With no stop left open, unloading opens the after-discharge screen instead of returning
        // to delivery.
        AfterDischargeActivity done = next(unload, AfterDischargeActivity.class);
        // The driver's confirmed mileage and a duration of 0 h 20 min 5 s, typed into the form.
        type(done, R.id.tv_mileage, "86.5");
        type(done, R.id.tv_hour, "0");
        type(done, R.id.tv_minute, "20");
        type(done, R.id.tv_second, "5");
        click(done, R.id.tv_end);
        awaitToast("卸货完毕");
        assertEquals(0, UrlContent.ALL_DURATION);   // sent: the next order's unloading time starts from zero
        Intent freight = opened(done, ConfirmFreightActivity.class);
        assertEquals(1, freight.getIntExtra("type", 0));
        assertEquals(code, freight.getStringExtra("code"));
        Map<String, Object> order = held(code);
        assertEquals("1", order.get("isArrive"));
        assertEquals("86.5", order.get("allDistance"));
        // The typed duration is sent in seconds: 0×3600 + 20×60 + 5 = 1205.
        assertEquals("1205", order.get("unloadingWaitTime"));
        // A pay-on-receipt order is not finished until its freight is collected.
        assertEquals("0", order.get("isFinished"));
    }

    /** Job 21's other branch: with every stop signed, delivery goes to 卸货完毕; an order paid at dispatch then ends, the driver paid. */
    @Test
    public void prepaidOrderEndsWhenUnloadingIsFinished() throws Exception {
        String code = loaded(PlatformServer.publishOrder("0", "0", "300", FROM, STOP1));
        // Signs the only stop (its detail code is the order code followed by -1), so delivery
        // finds nothing open.
        as("order/main/unloading", "detailCode", code + "-1", "signImageUrl", "");
        OrderDistributionActivity delivery = delivery(code);
        // Finding every stop signed, the delivery screen finishes at once and opens
        // after-discharge.
        assertTrue(delivery.isFinishing());
        AfterDischargeActivity done = next(delivery, AfterDischargeActivity.class);
        click(done, R.id.tv_end);
        awaitToast("卸货完毕");
        opened(done, MainActivity.class);
        // A pay type 0 order ends at unloading, and its 300 freight shows in the new driver's
        // balance.
        assertEquals("1", held(code).get("isFinished"));
        assertEquals("300.00", balance());
    }

    /** Job 22: freight plus other fees, charged by WeChat QR code; the QR screen closes only once the shipper has paid. */
    @Test
    public void collectFreightByQrCodeOnceTheCustomerPays() throws Exception {
        // A pay-on-receipt order that has arrived, with the delivery screens skipped.
        String code = arrived("1");
        ConfirmFreightActivity fees = freight(code);
        assertEquals("300 元", text(fees, R.id.tv_freight));
        click(fees, R.id.tv_other_fees);
        // Confirming with no fee typed only shows a toast; popup() then fetches the latest popup
        // window again to fill it in.
        popupClick(R.id.tv_affirm);
        awaitToast("费用不能为空");
        ((EditText) popup().findViewById(R.id.et_other_fees)).setText("20");
        ((EditText) popup().findViewById(R.id.et_remark)).setText("过路费");
        popupClick(R.id.tv_affirm);
        // The freight of 300 plus the other fee of 20 is shown as a double: 320.0.
        assertEquals("320.0", text(fees, R.id.tv_all_freight));
        // The fee reaches the server in the background, so the server record is polled until it
        // holds the fee.
        await(() -> "20".equals(held(code).get("otherFee")));

        final ScanPayActivity pay = next(click(fees, R.id.tv_pay), ScanPayActivity.class);
        assertEquals("¥320.0", text(pay, R.id.tv_money));
        // The QR text fills in once the screen has fetched its code, starting on the default
        // channel; the other button switches channel.
        await(() -> "微信扫码支付".equals(text(pay, R.id.tv_text)));
        assertNotNull(((ImageView) pay.findViewById(R.id.iv_qr_code)).getDrawable());
        click(pay, R.id.tv_zfb);
        await(() -> "支付宝扫码支付".equals(text(pay, R.id.tv_text)));
        // Charging before payment asks for confirmation, the server answers that payment is
        // missing, and the screen stays open.
        click(pay, R.id.tv_charge);
        confirmDialog("请确定客户已经支付完成，如产生利益损失，平台将无法帮你追回。");
        awaitToast("客户尚未支付");
        assertFalse(pay.isFinishing());

        // Marks the order paid on the server, then hands each push the server queued to the push
        // interface, as delivery from the service would.
        PlatformServer.markPaid(code);
        for (String[] push : PlatformServer.takePushes()) {
            JPushInterface.deliver(pay, push[0], push[1], push[2]);
        }
        // showedToast checks every toast shown, not only the latest one.
        await(() -> ShadowToast.showedToast("恭喜您，订单支付成功！"));
        assertTrue(pay.isFinishing());
        assertEquals(ScanPayActivity.SCAN_PAY_CODE, shadowOf(pay).getResultCode());
        returnResult(pay, fees);
        opened(fees, MainActivity.class);
        assertEquals("1", held(code).get("isPayed"));
        // The 300 freight plus the 20 other fee is credited to the driver.
        assertEquals("320.00", balance());
    }

    /** Job 22, the other ways to collect: from the customer's balance, in cash, or the shipper pays. */
    @Test
    public void collectFreightByBalanceCashOrShipper() throws Exception {
        // Pay type 1 collected from the customer's balance; isPayed 2 marks that way.
        String byBalance = arrived("1");
        ConfirmFreightActivity fees = freight(byBalance);
        click(fees, R.id.rb_balance);
        BalancePaymentActivity balance = next(click(fees, R.id.tv_pay), BalancePaymentActivity.class);
        assertEquals("300.0 元", text(balance, R.id.tv_freight));
        click(balance, R.id.tv_complete_charge);
        awaitToast("余额收费成功");
        assertEquals(byBalance, opened(balance, CompleteOrderActivity.class).getStringExtra("code"));
        // isPayed values 2, 3 and 4 distinguish collection by balance, in cash and by the shipper,
        // as checked in this test.
        assertEquals("2", held(byBalance).get("isPayed"));

        // completed() collects in cash, giving isPayed 3.
        String inCash = arrived("1");
        assertEquals(inCash, completed(inCash).getIntent().getStringExtra("code"));
        assertEquals("3", held(inCash).get("isPayed"));

        // Pay type 3 makes the top-right button read as shipper pays, and choosing not to charge
        // records isPayed 4.
        String byShipper = arrived("3");
        fees = freight(byShipper);
        assertEquals("发货方支付", text(fees, R.id.tv_right_text));
        click(fees, R.id.tv_right_text);
        popupClick(R.id.tv_no_charge);
        awaitToast("已设为暂不收费");
        opened(fees, CompleteOrderActivity.class);
        assertEquals("4", held(byShipper).get("isPayed"));
        // 600.00 is the two non-cash orders at 300 each; the cash order's 300 is not credited.
        assertEquals("600.00", balance());   // cash stays with the driver
    }

    /** Job 23: a finished order lets the driver stop work, or rate the shipper. */
    @Test
    public void finishOrderThenStopWorkOrRateTheShipper() throws Exception {
        // The driver is set to working first, so stopping work has a visible effect.
        as("uc/driver/switchWorkStatus", "workStatus", "1");
        CompleteOrderActivity done = completed(arrived("1"));
        click(done, R.id.tv_cutoff);
        awaitToast("已切换到休息中");
        opened(done, MainActivity.class);
        assertEquals("0", me().get("work_status"));

        String code = arrived("1");
        done = completed(code);
        click(done, R.id.tv_go_on);
        // The second popup option leads to rating the shipper.
        popupClick(R.id.tv_text2);
        EvaluateActivity rate = next(done, EvaluateActivity.class);
        ((RatingBar) rate.findViewById(R.id.rbar_1)).setRating(3);
        ((RatingBar) rate.findViewById(R.id.rbar_2)).setRating(4);
        type(rate, R.id.et_content, "装货很顺利");
        click(rate, R.id.tv_submit);
        awaitToast("恭喜您，运单评论成功");
        opened(rate, MainActivity.class);
        assertEquals("1", held(code).get("driverComment"));
        // Comment type 1 lists this driver's comments; the newest one checked here is the one just
        // sent.
        Map<?, ?> comment = (Map<?, ?>) ((List<?>) resp(as("uc/driver/searchDriverComment", "searchDriverCode", UrlContent.USER_CODE,
                "commentType", "1")).get("list")).get(0);
        assertEquals(code, comment.get("main_order_number"));
        // Ratings set as 3 and 4 come back as "3.0" and "4.0".
        assertEquals("3.0", comment.get("service_grade"));
        assertEquals("4.0", comment.get("speed_grade"));
        assertEquals("装货很顺利", comment.get("comment_content"));
    }

    // ------------------------------------------------------------ the order's way through the app

    /** Grabs the order as the driver (what GetOrderFragment does on 抢单); returns the answer it hands to GetOrderMessageActivity. */
    private static String grab(String code) throws Exception {
        String json = as("order/receive", "code", code);
        // A failed grab stops the test here rather than on a later screen.
        assertEquals("SUCCESS", resp(json).get("returnCode"));
        return json;
    }

    /** GetOrderMessageActivity ("中单通知") → tv_map → OrderConfirmationActivity, once its cargo list is in. */
    private static OrderConfirmationActivity confirmation(String grabbed) throws Exception {
        // Built by hand with the grab answer under "json", as the screen receives it after a grab.
        GetOrderMessageActivity won = start(GetOrderMessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GetOrderMessageActivity.class).putExtra("json", grabbed));
        final OrderConfirmationActivity confirm = next(click(won, R.id.tv_map), OrderConfirmationActivity.class);
        // The cargo adapter is set only once the order's answer arrives; reading earlier would see
        // nothing.
        await(() -> ((RecyclerView) confirm.findViewById(R.id.recycler_cargo)).getAdapter() != null);
        return confirm;
    }

    private static DeliveryPointActivity loadingPoint(String code) throws Exception {
        // On a freshly grabbed order, tv_affirm opens the loading point.
        final DeliveryPointActivity loading = next(click(confirmation(grab(code)), R.id.tv_affirm), DeliveryPointActivity.class);
        // mContent is set once the order detail has loaded, so later assertions see real content.
        await(() -> field(loading, "mContent") != null);
        return loading;
    }

    /** Grabbed and loaded (what DeliveryPointActivity sends). */
    private static String loaded(String code) throws Exception {
        grab(code);
        // Sends the fields the loading screen sends, with an empty photo and zero wait, so the
        // order counts as loaded.
        as("order/main/loading", "code", code, "loadedImg", "", "loadingWaitTime", "0", "loadingWaitFee", "0.00");
        return code;
    }

    /** A loaded order opened from the order list (OrderConfirmationActivity with code, type 1) → tv_affirm → OrderDistributionActivity. */
    private static OrderDistributionActivity delivery(String code) throws Exception {
        // Code plus type 1 opens confirmation as the order list does, for an order that is already
        // loaded.
        final OrderConfirmationActivity confirm = start(OrderConfirmationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderConfirmationActivity.class).putExtra("code", code).putExtra("type", 1));
        await(() -> ((RecyclerView) confirm.findViewById(R.id.recycler_cargo)).getAdapter() != null);
        final OrderDistributionActivity delivery;
        // While the server class lock is held the detail answer does not arrive, so the terminus,
        // stop-list and navigation taps must open nothing.
        synchronized (PlatformServer.class) {   // the order's answer held back: taps before it arrives open nothing
            delivery = next(click(confirm, R.id.tv_affirm), OrderDistributionActivity.class);
            // click returns the screen, so the three taps chain.
            click(click(click(delivery, R.id.tv_terminus), R.id.ll_layout), R.id.ll_navigation);
            assertNull(shadowOf(delivery).getNextStartedActivity());
        }
        // After the lock is released, waits for the stop list before handing the screen back.
        await(() -> field(delivery, "mDetailList") != null);
        return delivery;
    }

    /** A one-stop order of the given pay type, delivered and unloaded (what the delivery screens send); returns its code. */
    private static String arrived(String payType) throws Exception {
        String code = loaded(PlatformServer.publishOrder("0", payType, "300", FROM, STOP1));
        // Signs the single stop.
        as("order/main/unloading", "detailCode", code + "-1", "signImageUrl", "");
        // Then finishes unloading as after-discharge would, with 80 km and no wait, leaving the
        // order at freight collection.
        as("order/main/unloadingOrder", "code", code, "allDistance", "80", "point", "1", "unloadingWaitTime", "0");
        return code;
    }

    /** ConfirmFreightActivity as AfterDischargeActivity opens it (type 1, code), once the fees are in. */
    private static ConfirmFreightActivity freight(String code) throws Exception {
        final ConfirmFreightActivity fees = start(ConfirmFreightActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ConfirmFreightActivity.class).putExtra("type", 1).putExtra("code", code));
        // The total freight text fills in when the fees arrive; before that, reads would be empty.
        await(() -> text(fees, R.id.tv_all_freight).length() > 0);
        return fees;
    }

    /** Freight collected in cash (rb_cash → confirm) → CompleteOrderActivity. */
    private static CompleteOrderActivity completed(String code) throws Exception {
        final ConfirmFreightActivity fees = freight(code);
        // Cash is chosen before paying, so tv_pay asks for cash confirmation.
        click(fees, R.id.rb_cash);
        click(fees, R.id.tv_pay);
        confirmDialog("请确定用户已经支付完成");
        awaitToast("现金收费成功");
        return next(fees, CompleteOrderActivity.class);
    }

    // ------------------------------------------------------------ the world around the app

    /** The system picker returns a small picture file; waits until the screen holds the uploaded picture's URL and checks the upload. */
    private static String pickPhoto(final Activity screen) throws Exception {
        // rl_layout opens the system content picker for a result.
        click(screen, R.id.rl_layout);
        // receiveResult below matches the picked file to this request by its intent.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // Each call writes a new file with content unique to it, using the photos counter.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + (++photos) + ".png");
        byte[] bytes = ("photo " + photos).getBytes("UTF-8");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The wait relies on mObj being an empty string until the upload answer sets the URL.
        await(() -> !"".equals(field(screen, "mObj")));
        String url = (String) field(screen, "mObj");
        // Fetching the URL must return the bytes written, which shows the file itself was
        // uploaded.
        assertEquals("photo " + photos, new String(read(new URL(url).openStream()), "UTF-8"));
        return url;
    }

    /** No printer connected (the connection outlives screens, as in the app's process). */
    private static void noPrinter() {
        // Slot 0 of the static array may be null when no printer was ever connected.
        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0] != null) {
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].closePort(0);
        }
    }

    /**
     * Feeds a GPS fix stamped with the current time into the location manager shadow, so the
     * screen's location updates receive it.
     */
    private static void moveTo(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).simulateLocation(location);
    }

    /** The screen a finished one hands its result to (as the system does on finish). */
    private static void returnResult(Activity child, Activity opener) {
        // The child's start intent identifies the request; idling then runs the opener's result
        // handling.
        shadowOf(opener).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        shadowOf(getMainLooper()).idle();
    }

    /** The screen the given one opened (not started here: a screen the job ends on). */
    private static Intent opened(Activity from, Class<?> screen) {
        // Consumes the next started intent and checks only its class; the screen is not started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen opened", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String dialed(Activity from) {
        // A dial intent only, so a phone number is shown and no call is placed.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, intent.getAction());
        return intent.getDataString();
    }

    private static void confirmDialog(String message) {
        // Takes the latest dialog, checks its message text exactly, and presses the positive
        // button.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(message, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static android.view.View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static void popupClick(int id) {
        popup().findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** The user's answer to the system's "turn on Bluetooth?" request. */
    private static void answerEnableRequest(Activity screen, int answer) {
        // Consumes the picker's enable request and answers it with the given result code.
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.getAction());
        shadowOf(screen).receiveResult(request, answer, null);
        shadowOf(getMainLooper()).idle();
    }

    private static String rowText(Activity screen, int list, int row, int id) {
        RecyclerView view = screen.findViewById(list);
        // Rows exist as child views only after measure and layout; the 720×1280 box gives them
        // room.
        view.measure(0, 0);
        view.layout(0, 0, 720, 1280);
        return ((TextView) view.getChildAt(row).findViewById(id)).getText().toString();
    }

    private static void clickRow(Activity screen, int list, int row) {
        ((RecyclerView) screen.findViewById(list)).getChildAt(row).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static int rows(Activity screen, int id) {
        return ((RecyclerView) screen.findViewById(id)).getAdapter().getItemCount();
    }

    // ------------------------------------------------------------ the server, asked as the driver

    /** POST to the platform as the logged-in driver (accountSid header, as BaseModelImpl sends it). */
    private static String as(String endpoint, String... params) throws Exception {
        // USER_CODE comes from the login in @Before; postAs puts it into the accountSid header as
        // the app does.
        return postAs(UrlContent.USER_CODE, endpoint, params);
    }

    private static byte[] read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int b; (b = in.read()) != -1; ) {
            out.write(b);
        }
        return out.toByteArray();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> resp(String json) {
        // Each answer wraps its payload under "resp"; the other helpers read returnCode, obj or
        // list from it.
        return (Map<String, Object>) new Gson().fromJson(json, Map.class).get("resp");
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> me() throws Exception {
        return (Map<String, Object>) resp(as("uc/driverInfo")).get("obj");
    }

    private static String balance() throws Exception {
        // The comparisons with values such as "300.00" hold only when the server sends balance as
        // a string, since Gson would parse a number as a double.
        return String.valueOf(me().get("balance"));
    }
}
