/*
 * Robolectric tests that drive the LCL (零担) shipping screen of a grabbed order and check both what
 * the screens show and what the stub platform server has stored. They cover the consignment list,
 * the loading, signing and receipt uploads, consolidation, delivery-fee collection, the pallet
 * hand-over scan and the consignment details. The private helper lcl builds each test's starting
 * state: it sets the me and order fields and opens the order from the Orders tab. held reads the
 * order field back from the server, so lcl must run before held or stops is used.
 */
package com.sollaro.ctms_drivers.home.get_order.LCL_shipping;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.google.zxing.client.android.Intents;

import com.sollaro.ctms_drivers.R;
import com.sollaro.ctms_drivers.home.MainActivity;
import com.sollaro.ctms_drivers.home.get_order.GetOrderMessageBean;
import com.sollaro.ctms_drivers.home.get_order.pay.ConfirmFreightActivity;
import com.sollaro.ctms_drivers.home.order.AllOrderFragment;
import com.sollaro.ctms_drivers.home.order.LogisticsActivity;
import com.sollaro.ctms_drivers.home.order.OrderJobTest;
import com.sollaro.ctms_drivers.home.order.abnormal.AbnormalListActivity;
import com.sollaro.ctms_drivers.home.order.order_trace.OrderTraceActivity;
import com.sollaro.ctms_drivers.pic.PicActivity;
import com.sollaro.ctms_drivers.tools.JsonUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.PlatformServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LclJobsTest extends OrderJobTest {
    /**
     * Both are set by lcl and then reused; held and the server checks in each test read order, so
     * they hold no useful value until lcl has run.
     */
    private String me, order;

    /** A grabbed LCL order (到付, two consignments), opened the way the Orders tab opens it: its row. */
    private LCLShippingActivity lcl(String... serverSteps) throws Exception {
        me = loggedIn("张师傅");
        order = grabbed(me, "1", "1", "浦东仓", "嘉定店");
        // serverSteps are read as pairs of endpoint and imgUrls value, and an odd count fails on
        // serverSteps[i + 1]. For example, lcl("order/loading", "") makes one post to
        // order/loading for consignment order + "-1" with empty imgUrls, which leaves that
        // consignment already loaded.
        for (int i = 0; i < serverSteps.length; i += 2) {
            postAs(me, serverSteps[i], "detailCode", order + "-1", "code", order + "-1", "fillImageUrl", "http://img/fill.png",
                    "imgUrls", serverSteps[i + 1]);
        }
        MainActivity main = ordersTab();
        row(list(fragment(AllOrderFragment.class), 1), 0).performClick();
        return next(main, LCLShippingActivity.class);
    }

    private static RecyclerView consignments(LCLShippingActivity lcl) throws Exception {
        return list(lcl.getWindow().getDecorView(), R.id.recycler_view, 2);
    }

    /**
     * Fetches the order fresh through order/getOrderMessage and parses it with Gson, so assertions
     * see the server's state rather than the screen's. stop is a 0-based index into detailList,
     * and an index past the last consignment throws.
     */
    private GetOrderMessageBean.DetailListBean held(int stop) throws Exception {
        return JsonUtils.GsonToBean(post("order/getOrderMessage", "code", order), GetOrderMessageBean.class).resp.obj.detailList.get(stop);
    }

    /** Job 24: the consignment list and the shipper's card; calling the shipper; navigating to a consignee. */
    @Test
    public void consignmentListAndShipper() throws Exception {
        final LCLShippingActivity lcl = lcl();
        RecyclerView list = consignments(lcl);
        assertEquals("浦东仓", text(row(list, 0), R.id.tv_site));
        assertEquals("收货人 ： 收货人2", text(row(list, 1), R.id.tv_name));
        // Before any server step, the first consignment offers only the loading button; signing,
        // fee collection and consolidation stay hidden until it is loaded.
        assertTrue(shown(row(list, 0), R.id.tv_zh));
        assertFalse(shown(row(list, 0), R.id.tv_qs) || shown(row(list, 0), R.id.tv_sk) || shown(row(list, 0), R.id.tv_jh));
        assertEquals("零担", text(lcl, R.id.tv_type));
        // The shipper's card fills in after the screen opens, so this waits for it instead of
        // asserting at once.
        await(() -> text(lcl, R.id.tv_driver_name).equals("货主 : 上海华东商贸有限公司"));
        // The regex accepts only a positive count with no leading zero, so "0" or an empty count
        // fails.
        assertTrue(text(lcl, R.id.tv_order_number).matches("历史订单 ： [1-9]\\d*"));
        click(lcl, R.id.iv_phone);
        Intent dial = shadowOf(lcl).getNextStartedActivity();
        assertEquals("tel:13800000001", dial.getData().toString());
        installed("com.autonavi.minimap");
        tap(row(list, 0), R.id.iv_navigation);
        Intent nav = shadowOf(lcl).getNextStartedActivity();
        assertNotNull("no navigation started", nav);
        assertTrue(nav.toString(), String.valueOf(nav.getData()).startsWith("androidamap://navi?"));
    }

    /** Job 24, the order gone: the server's message shows, the loading dialog goes, and the scan icon does no harm. */
    @Test
    public void orderThatFailsToLoad() throws Exception {
        loggedIn("张师傅");
        // Opens the screen straight from an intent whose code the server does not know, without
        // going through the Orders tab.
        LCLShippingActivity lcl = start(LCLShippingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LCLShippingActivity.class).putExtra("code", "NO-SUCH-ORDER"));
        awaitToast("订单不存在");
        // After the failed load, the loading dialog must already be dismissed, not left spinning.
        assertFalse("loading dialog still shown", ShadowDialog.getLatestDialog().isShowing());
        click(lcl, R.id.iv_right_image);
        Intent scan = shadowOf(lcl).getNextStartedActivity();
        shadowOf(lcl).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, "TP0001"));
        // The latest toast is still the load error, so the scan result on an order that never
        // loaded added no other message.
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());
    }

    /** Job 25: loading, signing and receipt photos for one consignment (LessLoadingActivity type 1, 2, 3). */
    @Test
    public void loadSignAndReceiptPhotos() throws Exception {
        final LCLShippingActivity lcl = lcl();
        int[] buttons = {R.id.tv_zh, R.id.tv_qs, R.id.tv_hd};
        String[] titles = {"装货上传", "签收上传", "回单上传"}, answers = {"装货成功", "签收成功", "回单上传成功"};
        String[] completes = {"完成装货", "完成签收", "完成回单"};
        // The three phases must run in this order, because each button appears only after the
        // previous phase has been recorded; the await on the next line covers that delay.
        for (int i = 0; i < 3; i++) {
            final int button = buttons[i];
            // Looked up again on each pass, after the previous upload screen has returned.
            final RecyclerView list = consignments(lcl);
            await(() -> shown(row(list, 0), button));
            tap(row(list, 0), button);
            LessLoadingActivity upload = next(lcl, LessLoadingActivity.class);
            assertEquals(titles[i], text(upload, R.id.tv_title));
            assertEquals(completes[i], text(upload, R.id.tv_complete));
            // Completing before a picture is chosen must be refused with the empty-picture toast.
            click(upload, R.id.tv_complete);
            awaitToast("图片不能为空");
            click(upload, R.id.rl_layout);
            pickPicture(upload);
            // Waits until mObj is no longer the empty string, which the test treats as the picked
            // picture being ready to submit.
            await(() -> !"".equals(field(upload, "mObj")));
            click(upload, R.id.tv_complete);
            awaitToast(answers[i]);
            returned(lcl, upload);
        }
        final RecyclerView list = consignments(lcl);
        // Once the receipt is uploaded, the receipt button leaves the first row.
        await(() -> !shown(row(list, 0), R.id.tv_hd));
        GetOrderMessageBean.DetailListBean stop = held(0);
        assertEquals(1, stop.isFill);
        assertEquals(1, stop.isSign);
        assertEquals("1", stop.returnStatus);
        // The receipt image URL must point into the stub server's /files/ path, so the uploaded
        // file is served by the platform itself.
        assertTrue(stop.ticketImageUrl.startsWith(PlatformServer.start() + "/files/"));
        // The second consignment is untouched, which shows that the uploads went only to the
        // tapped row.
        assertEquals(0, held(1).isFill);
    }

    /** Job 26: consolidating (集货) a loaded consignment. */
    @Test
    public void consolidate() throws Exception {
        // Pre-loads consignment 1 on the server, since the consolidate button only shows for a
        // loaded consignment.
        final LCLShippingActivity lcl = lcl("order/loading", "");
        final RecyclerView list = consignments(lcl);
        await(() -> shown(row(list, 0), R.id.tv_jh));
        tap(row(list, 0), R.id.tv_jh);
        confirm();
        awaitToast("集货成功");
        await(() -> !shown(row(list, 0), R.id.tv_jh));
        // isTransfer is compared as the string "1", unlike the numeric isFill and isSign.
        assertEquals("1", held(0).isTransfer);
    }

    /** Job 27: a loaded 到付 consignment's delivery fee: "not now" keeps it collectable, then cash (ConfirmFreightActivity type 0). */
    @Test
    public void collectDeliveryFee() throws Exception {
        final LCLShippingActivity lcl = lcl("order/loading", "");
        final RecyclerView list = consignments(lcl);
        await(() -> shown(row(list, 0), R.id.tv_sk));
        tap(row(list, 0), R.id.tv_sk);
        ConfirmFreightActivity later = next(lcl, ConfirmFreightActivity.class);
        // The freight is shown with two decimals and a unit, while the total later reads "170.0";
        // the two fields use different formats.
        assertEquals("150.00 元", text(later, R.id.tv_freight));
        click(later, R.id.tv_right_text);
        tap(((PopupWindow) field(later, "mPopupWindowNoCharge")).getContentView(), R.id.tv_no_charge);
        awaitToast("已设为暂不收费");
        returned(lcl, later);
        // Choosing "not now" leaves payStatus 4, and the collect button must still show
        // afterwards, so the fee can be collected on a later visit.
        assertEquals(4, held(0).payStatus);
        await(() -> shown(row(list, 0), R.id.tv_sk));
        tap(row(list, 0), R.id.tv_sk);
        ConfirmFreightActivity confirm = next(lcl, ConfirmFreightActivity.class);
        click(confirm, R.id.tv_other_fees);
        View fee = ((PopupWindow) field(confirm, "mPopupWindowModificationCost")).getContentView();
        ((EditText) fee.findViewById(R.id.et_other_fees)).setText("20");
        ((EditText) fee.findViewById(R.id.et_remark)).setText("上楼费");
        tap(fee, R.id.tv_affirm);
        // The 20 extra fee is added to the 150.00 freight: 150 + 20 gives the "170.0" total.
        assertEquals("170.0", text(confirm, R.id.tv_all_freight));
        click(confirm, R.id.rb_cash);
        click(confirm, R.id.tv_pay);
        confirm();
        awaitToast("现金收费成功");
        returned(lcl, confirm);
        await(() -> !shown(row(list, 0), R.id.tv_sk));
        assertEquals(3, held(0).payStatus);
        // Waits because the fee details reach the server after the success toast; otherFee, its
        // remark and allFee are then read from the stored stop.
        await(() -> "20".equals(stops(held(order)).get(0).get("otherFee")));
        assertEquals("上楼费", stops(held(order)).get(0).get("otherFeeRemark"));
        assertEquals("170.0", stops(held(order)).get(0).get("allFee"));
    }

    /** Job 28: handing pallets or crates over by scanning their code (the scan icon, the scanner, then the popup). */
    @Test
    public void palletHandOverByScan() throws Exception {
        final LCLShippingActivity lcl = lcl();
        // The scan result is written into this popup, so the popup must exist before the scanner
        // is opened.
        await(() -> field(lcl, "mPopupWindowLoading") != null);
        click(lcl, R.id.iv_right_image);
        Intent scan = shadowOf(lcl).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        shadowOf(lcl).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, "TP0001"));
        View popup = ((PopupWindow) field(lcl, "mPopupWindowLoading")).getContentView();
        assertEquals("TP0001", text(popup, R.id.tv_money));
        // The two radio choices picked here are what the trace line checked below must reflect.
        tap(popup, R.id.rb_2);
        tap(popup, R.id.rb_4);
        tap(popup, R.id.tv_affirm);
        awaitToast("交接成功");
        assertTrue(post("order/orderTraceList", "search_order_code", order).contains("托盘交接：取回 周转筐"));
    }

    /** Job 29: a consignment's detail, its photos, trace, route page and abnormalities. */
    @Test
    public void consignmentDetail() throws Exception {
        // Pre-loads consignment 1 and uploads a signing image for it, so the detail screen has a
        // signed trace and a second picture.
        final LCLShippingActivity lcl = lcl("order/loading", "", "order/uploadSignImage", "http://img/sign.png");
        row(consignments(lcl), 0).performClick();
        final LessInfoActivity info = next(lcl, LessInfoActivity.class);
        assertEquals("订单编号：" + order + "-1", text(info, R.id.tv_order_number));
        assertEquals("发货人 ： 上海华东商贸有限公司  13800000001", text(info, R.id.tv_consignor_info1));
        assertEquals("上海仓库", text(info, R.id.tv_site1));
        assertEquals("浦东仓", text(info, R.id.tv_site2));
        assertEquals("到付", text(info, R.id.tv_pay_type));
        // For this 到付 order the payment field is empty, and the remark shows only its label.
        assertEquals("", text(info, R.id.tv_payment));
        assertEquals("备注 : ", text(info, R.id.tv_remark));
        await(() -> text(info, R.id.tv_trance).equals("收货人已签收"));
        assertEquals("日用品", text(row(list(info.getWindow().getDecorView(), R.id.recycler_cargo, 1), 0), R.id.tv_name));
        RecyclerView pics = list(info.getWindow().getDecorView(), R.id.recycler_pic, 2);
        row(pics, 1).performClick();
        // The second picture row is the signing image posted in lcl, passed to the picture viewer
        // as the "pic" extra.
        assertEquals("http://img/sign.png", next(info, PicActivity.class).getIntent().getStringExtra("pic"));
        click(info, R.id.tv_tail_after);
        OrderTraceActivity trace = next(info, OrderTraceActivity.class);
        RecyclerView traces = list(trace.getWindow().getDecorView(), R.id.recycler_view, 4);
        assertEquals("收货人已签收", text(row(traces, 0), R.id.tv_trace));
        // The abnormality is posted after the detail screen opened; the list opened by the click
        // on the next line must still show it, with type "3" expected to read 延误.
        postAs(me, "order/abnormal", "orderCode", order + "-1", "orderType", "1", "abnormalPeriod", "1", "abnormalType", "3", "intruduction", "收货人不在");
        click(info, R.id.tv_abnormal);
        AbnormalListActivity abnormal = next(info, AbnormalListActivity.class);
        assertEquals("异常类型 : 延误", text(row(list(abnormal.getWindow().getDecorView(), R.id.recycler_view, 1), 0), R.id.tv_abnormal_type));
        // The second consignment's route page must load the trace URL for its own code, order +
        // "-2".
        row(consignments(lcl), 1).performClick();
        LessInfoActivity second = next(lcl, LessInfoActivity.class);
        click(second, R.id.tv_path);
        LogisticsActivity route = next(second, LogisticsActivity.class);
        assertTrue(shadowOf((android.webkit.WebView) route.findViewById(R.id.web_view)).getLastLoadedUrl().endsWith("orderDetailTrace?orderCode=" + order + "-2"));
    }
}
