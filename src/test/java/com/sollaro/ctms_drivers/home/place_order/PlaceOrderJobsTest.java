/*
 * End-to-end tests of a driver placing an order, for both 包车 and 零担, run under Robolectric against
 * PlatformServer with the real screens. The top helpers log in a fresh driver and make direct
 * server calls as a driver. They also drive the screens: opening 司机开单 from the Orders tab,
 * confirming an address on the map, handing a finished screen's result back to its opener through
 * a Parcel, and working popups, list dialogs and wheel pickers. Each test walks a screen flow,
 * then reads the saved order or list back from the server to check what was sent. The nested
 * Contacts provider feeds the contact picker a single contact.
 */
package com.sollaro.ctms_drivers.home.place_order;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Parcel;
import android.provider.BaseColumns;
import android.provider.ContactsContract;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sollaro.ctms_drivers.JobTest;
import com.sollaro.ctms_drivers.R;
import com.sollaro.ctms_drivers.common.UrlContent;
import com.sollaro.ctms_drivers.home.MainActivity;
import com.sollaro.ctms_drivers.home.get_order.pay.ConfirmFreightActivity;
import com.sollaro.ctms_drivers.home.my.bank.BankCardListActivity;
import com.sollaro.ctms_drivers.home.order.OrderFragment;
import com.sollaro.ctms_drivers.home.place_order.arrive_station.ArriveStationActivity;
import com.sollaro.ctms_drivers.home.place_order.cargo_info.CargoInfoActivity;
import com.sollaro.ctms_drivers.home.place_order.common_logistics.CommonLogisticsActivity;
import com.sollaro.ctms_drivers.home.place_order.common_logistics.LogisticsBean;
import com.sollaro.ctms_drivers.home.place_order.common_route.AddRouteActivity;
import com.sollaro.ctms_drivers.home.place_order.common_route.CommonRouteActivity;
import com.sollaro.ctms_drivers.home.place_order.common_route.CompileRouteActivity;
import com.sollaro.ctms_drivers.home.place_order.designated_driver.DesignatedDriverActivity;
import com.sollaro.ctms_drivers.home.place_order.less_order.LessOrderActivity;
import com.sollaro.ctms_drivers.home.place_order.price_detail.PriceDetailActivity;
import com.sollaro.ctms_drivers.map.ChooseAddressActivity;
import com.sollaro.ctms_drivers.tools.Md5Utils;
import com.sollaro.ctms_drivers.tools.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubserver.PlatformServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 司机开单: the driver creates an order (包车 / 零担), saved routes, common logistics, picking an address on the map. */
public class PlaceOrderJobsTest extends JobTest {

    // ---------------------------------------------------------------- helpers

    /** A registered driver, logged in as the app leaves one; returns the driver's code. */
    private static String loggedIn() throws Exception {
        // Registers a new driver with password "secret1" and works from its driver code.
        String code = PlatformServer.driverCode(registeredDriver("secret1"));
        Context app = RuntimeEnvironment.getApplication();
        // Sets both the stored preferences and the static UrlContent fields, so whichever one a
        // screen or call reads holds this driver.
        SPUtils.put(app, "user_code", code);
        SPUtils.put(app, "account_sid", Md5Utils.getBase64(code));
        UrlContent.USER_CODE = code;
        UrlContent.ACCOUNT_SID = Md5Utils.getBase64(code);
        return code;
    }

    /** A call made as the given driver (the app sends the driver as the accountSid header); returns the answer's resp. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> as(String code, String endpoint, String... params) throws Exception {
        // Parses the whole answer into a map and returns only its "resp" entry (null if absent).
        // As usual for Gson with Object values, nested objects become maps and numbers become
        // Double.
        String body = postAs(code, endpoint, params);
        return (Map<String, Object>) new Gson().<Map<String, Object>>fromJson(body, new TypeToken<Map<String, Object>>() { }.getType()).get("resp");
    }

    /** The Orders tab's 司机开单 button, as the driver reaches it from the main screen; waits for the vehicle types. */
    private static PlaceOrderActivity placeOrder() throws Exception {
        // Starts the main screen and discards the permission screen it opens at start, so the next
        // started activity seen is the order screen.
        final MainActivity main = start(MainActivity.class, null);
        shadowOf(main).getNextStartedActivity();   // the permissions it asks for at start
        click(main, R.id.rb_2);
        // The Orders fragment must be visible before its 司机开单 button is clicked.
        await(() -> fragment(OrderFragment.class).isVisible());
        fragment(OrderFragment.class).getView().findViewById(R.id.tv_order).performClick();
        final PlaceOrderActivity place = next(main, PlaceOrderActivity.class);
        // Returns only once tv_weight has text, i.e. the vehicle types have loaded and one is
        // shown.
        await(() -> text(place, R.id.tv_weight).length() > 0);
        return place;
    }

    /** The device stands at a point (AMap's map reads LocationManager's last known position). */
    private static void standAt(double latitude, double longitude) {
        Application app = RuntimeEnvironment.getApplication();
        // The last known location is only usable with location permission, so both permissions are
        // granted first.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /** The address the map's reverse geocoding gives a point (AMap stand-in: the coordinates). */
    private static String place(double latitude, double longitude) {
        // Formats with six decimals in Locale.US so the separator is always a dot: place(31.23,
        // 121.47) gives "31.230000,121.470000", the text the address fields are then expected to
        // show.
        return String.format(Locale.US, "%.6f,%.6f", latitude, longitude);
    }

    /** The map the opener just opened: the device stands at the point, the camera settles there, a contact is typed, confirmed. */
    private static void pickOnMap(Activity opener, double latitude, double longitude, String name, String phone) throws Exception {
        // The position must be set before the map screen opens, because the map reads it at start.
        standAt(latitude, longitude);
        final ChooseAddressActivity map = next(opener, ChooseAddressActivity.class);
        final String address = place(latitude, longitude);
        // The name field showing the point's address is the sign that the camera has settled
        // there; typing the contact before that risks being overwritten.
        await(() -> text(map, R.id.tv_name).equals(address));
        type(map, R.id.et_name, name);
        type(map, R.id.et_phone, phone);
        click(map, R.id.tv_confirm);
        // Confirming finishes the map; back hands its result to the opener.
        back(opener, map);
    }

    /** Once the screen finishes (after its server call, if any), hands its result back to the screen that opened it for one,
     *  through a Parcel as the platform does (the opener gets copies of what the screen put). */
    private static void back(Activity opener, final Activity screen) throws Exception {
        // Waits for finishing because some screens finish only after their server call answers.
        await(screen::isFinishing);
        Intent result = shadowOf(screen).getResultIntent();
        // A null result is passed on as null; otherwise the round trip through a Parcel gives the
        // opener copies, not the very extras the screen put.
        if (result != null) {
            Parcel parcel = Parcel.obtain();
            result.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            result = Intent.CREATOR.createFromParcel(parcel);
            parcel.recycle();
            // Without the opener's class loader, app-defined Serializable or Parcelable extras in
            // the copied intent could not be read back.
            result.setExtrasClassLoader(opener.getClassLoader());
        }
        // The screen's own starting intent identifies which request this result answers; idling
        // runs the opener's handling before the caller asserts.
        shadowOf(opener).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), result);
        shadowOf(getMainLooper()).idle();
    }

    /** A screen's view, or a page's. */
    private static View view(Object screenOrView) {
        // Lets helpers take either a screen or a page view and search the same way.
        return screenOrView instanceof Activity ? ((Activity) screenOrView).getWindow().getDecorView() : (View) screenOrView;
    }

    /** A row of the (first) list in a screen or view, laid out first as the screen would draw it. */
    private static View row(Object where, int position) {
        // Finds the first recycler_view in the view tree.
        RecyclerView list = view(where).findViewById(R.id.recycler_view);
        // Measures at 1080 wide and up to 4000 high, then lays out, so the list creates and binds
        // holders for the rows that fit. Binding a page's last row is also what asks for the next
        // page.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // findViewHolderForAdapterPosition gives null for a row not laid out, so asking for a row
        // beyond the data or the 4000-pixel height throws here.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(Object where, int position, int id) {
        return ((TextView) row(where, position).findViewById(id)).getText().toString();
    }

    /** Clicks a row (childId 0) or a view in it. */
    private static void clickRow(Object where, int position, int childId) {
        View row = row(where, position);
        (childId == 0 ? row : row.findViewById(childId)).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static int rows(Object where) {
        RecyclerView list = view(where).findViewById(R.id.recycler_view);
        // A list whose adapter is not set yet counts as 0 rows, which lets await poll a page that
        // is still loading.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The popup the screen shows: clicks the given views in it. */
    private static void inPopup(int... ids) {
        // Uses the application's latest popup, asserts it is showing, clicks the ids in the given
        // order and idles once at the end.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("popup shown", popup.isShowing());
        for (int id : ids) {
            popup.getContentView().findViewById(id).performClick();
        }
        shadowOf(getMainLooper()).idle();
    }

    /** The library picker (a list dialog): picks an item and confirms. */
    private static void pickItem(int index) {
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Clicking an item only selects it; the positive button confirms the choice.
        shadowOf(dialog).clickOnItem(index);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** The app's own picker (wheels): turns each wheel to the given index, then presses a button. */
    private static void pickWheels(int button, int... values) {
        // The app's wheel picker is a support AlertDialog; its wheels are gathered depth-first in
        // layout order.
        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        wheels(dialog.getWindow().getDecorView(), wheels);
        for (int i = 0; i < values.length; i++) {
            NumberPicker wheel = wheels.get(i);
            int old = wheel.getValue();
            // setValue does not fire the change listener, so the listener is called by hand with
            // the old and new value, as a user's turn would. With no values given, only the button
            // is pressed.
            wheel.setValue(values[i]);
            if (shadowOf(wheel).getOnValueChangeListener() != null) {
                shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, values[i]);
            }
        }
        dialog.getButton(button).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Presses 确定 in the screen's confirm dialog. */
    private static void confirmDialog() {
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Depth-first collection: a NumberPicker is added without looking inside it, and any other
     * ViewGroup is searched child by child.
     */
    private static void wheels(View view, List<NumberPicker> out) {
        if (view instanceof NumberPicker) {
            out.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                wheels(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Adds a carrier by phone through the 新增 popup; returns what the screen then toasts. */
    private static String addCarrier(DesignatedDriverActivity carriers, String phone) throws Exception {
        // Counting toasts before the click lets the await notice a new toast even when its text
        // repeats the previous one.
        final int toasts = ShadowToast.shownToastCount();
        click(carriers, R.id.tv_right_text);
        PopupWindow add = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((TextView) add.getContentView().findViewById(R.id.et_phone)).setText(phone);
        inPopup(R.id.tv_affirm);
        await(() -> ShadowToast.shownToastCount() > toasts);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The list the server answers the given driver for a list call. */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(String code, String endpoint, String... params) throws Exception {
        // Returns the "list" entry of the answer's resp.
        return (List<Map<String, Object>>) as(code, endpoint, params).get("list");
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void createFullTruckLoadOrder() throws Exception {
        String me = loggedIn();
        // The carrier is registered and put on duty; a resting carrier is refused (see
        // placeOrderRefusesWhatItChecks).
        String carrierPhone = registeredDriver("secret1"), carrier = PlatformServer.driverCode(carrierPhone);
        as(carrier, "uc/driver/switchWorkStatus", "workStatus", "1");
        PlaceOrderActivity place = placeOrder();
        // iv_right steps to the next vehicle; its weight must read 1000.0kg, and the saved
        // vehicleType is checked at the end.
        click(place, R.id.iv_right);
        assertEquals("1000.0kg", text(place, R.id.tv_weight));
        pickOnMap(click(place, R.id.ll_departure), 31.23, 121.47, "张三", "13900000001");
        assertEquals(place(31.23, 121.47), text(place, R.id.tv_site1));
        // The first click on the empty destination row opens the type popup; rb_1 chooses 包车,
        // saved as transportType "0".
        clickRow(place, 0, 0);
        inPopup(R.id.rb_1, R.id.tv_affirm);
        // With the type set, clicking the row again opens the map for the destination.
        clickRow(place, 0, 0);
        pickOnMap(place, 31.33, 121.57, "李四", "13900000002");
        // The freight contains a decimal point once the price has been computed; it is kept
        // without the currency sign.
        await(() -> text(place, R.id.tv_freight).contains("."));
        final String freight = text(place, R.id.tv_freight).replace("¥", "").trim();
        // a destination added and left blank: the freight, recomputed on another vehicle and back, is that of the filled one
        clickRow(place, 0, R.id.iv_add);
        click(place, R.id.iv_left);
        await(() -> !text(place, R.id.tv_freight).contains(freight));
        final String small = text(place, R.id.tv_freight);
        // Stepping down and back must restore the same freight, so the blank destination added
        // above is not priced.
        click(place, R.id.iv_right);
        await(() -> !text(place, R.id.tv_freight).equals(small));
        assertEquals(freight, text(place, R.id.tv_freight).replace("¥", "").trim());
        // tv_now opens a one-wheel picker that is turned to index 1.
        click(place, R.id.tv_now);
        pickWheels(DialogInterface.BUTTON_POSITIVE, 1);

        click(place, R.id.tv_appointment);
        // Three wheels turned to 1, 9 and 3. The assertions at the end expect isReserve "1",
        // isRealTime "1" and a reserve time of tomorrow at 9:30:00.
        pickWheels(DialogInterface.BUTTON_POSITIVE, 1, 9, 3);
        OrderConfirmationActivity confirm = next(place, OrderConfirmationActivity.class);
        assertEquals("中面包车", text(confirm, R.id.tv_car_type));
        assertEquals("当日达", text(confirm, R.id.tv_transport_type));
        // Placing is refused until a pay type is chosen; item 0 is 现付 and is saved as payType "0".
        click(confirm, R.id.tv_place_order);
        awaitToast("请选择付款方式");
        click(confirm, R.id.ll_pay_type);
        pickItem(0);
        assertEquals("现付（发货时付款）", text(confirm, R.id.tv_pay_type));

        CargoInfoActivity cargo = next(click(confirm, R.id.ll_cargo_info), CargoInfoActivity.class);
        // Lays out the first cargo line so its fields exist before typing.
        row(cargo, 0);
        type(cargo, R.id.et_cargo_name, "家具");
        type(cargo, R.id.et_cargo_number, "3");
        type(cargo, R.id.et_cargo_weight, "500");
        type(cargo, R.id.et_cargo_volume, "2");
        click(cargo, R.id.tv_save);
        back(confirm, cargo);
        // The confirmation shows the cargo as name|count件|weightkg|volume方.
        assertEquals("家具|3件|500kg|2方", text(confirm, R.id.tv_cargo_info));

        final DesignatedDriverActivity carriers = next(click(confirm, R.id.ll_designated_driver), DesignatedDriverActivity.class);
        // Adding the on-duty carrier by phone must succeed, then its single row is picked and the
        // picker hands it back.
        assertEquals("添加成功", addCarrier(carriers, carrierPhone));
        await(() -> rows(carriers) == 1);
        clickRow(carriers, 0, 0);
        back(confirm, carriers);
        assertEquals(carrierPhone + " | " + carrierPhone, text(confirm, R.id.tv_designated_driver));

        click(confirm, R.id.tv_place_order);
        awaitToast("下单成功");
        // A placed order opens the freight payment screen, which must show the freight computed
        // earlier.
        ConfirmFreightActivity pay = next(confirm, ConfirmFreightActivity.class);
        assertEquals(freight, text(pay, R.id.tv_all_freight));
        // Leaving the confirmation after a placed order clears the order screen's departure.
        back(place, confirm);
        assertEquals("", text(place, R.id.tv_site1));

        // The new order's code comes from the payment screen's "code" extra, and the server's copy
        // is checked field by field.
        Map<String, Object> order = held(pay.getIntent().getStringExtra("code"));
        assertEquals("0", order.get("transportType"));
        assertEquals("中面包车", order.get("vehicleType"));
        assertEquals(freight, order.get("upstreamCost"));
        assertEquals("0", order.get("payType"));
        assertEquals("1", order.get("isReserve"));
        assertEquals("1", order.get("isRealTime"));
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        // Formatted yyyy-MM-dd in Locale.US, followed by an hour without a leading zero.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(tomorrow.getTime()) + " 9:30:00", order.get("reserveTime"));
        assertEquals(carrier, order.get("receiveDriverCode"));
        assertEquals(me, order.get("createCode"));
        assertEquals(place(31.23, 121.47), order.get("locationName"));
        assertEquals("家具", order.get("cargoName"));
        // Only the filled destination is saved: the blank one added earlier leaves no stop.
        assertEquals(1, stops(order).size());
        assertEquals(place(31.33, 121.57), stops(order).get(0).get("deliveryAddressName"));
        assertEquals("李四", stops(order).get(0).get("consigneeName"));
    }

    /** A 零担 consignment: the stop's screen, its consignee on the map, cargo typed, priced (by weight, or by volume), paid now or on arrival. */
    private static void consignment(PlaceOrderActivity place, int stop, double latitude, double longitude, String consignee,
                                    String cargo, String weight, String volume, boolean byVolume, int payType, final String price,
                                    String collect, boolean pickUp) throws Exception {
        // Opens the stop's 零担 screen from the order screen's row at index stop.
        clickRow(place, stop, 0);
        final LessOrderActivity less = next(place, LessOrderActivity.class);
        click(less, pickUp ? R.id.rb_2 : R.id.rb_1);   // 网点自提 / 送货上门
        // The consignee phone ends with the stop index: stop 0 gives "13900000010".
        pickOnMap(click(less, R.id.ll_destination), latitude, longitude, consignee, "1390000001" + stop);
        type(less, R.id.et_cargo_name, cargo);
        type(less, R.id.et_cargo_number, "10");
        type(less, R.id.et_cargo_weight, weight);
        type(less, R.id.et_cargo_volume, volume);
        // Priced by weight by default, the freight first equals the typed weight with two
        // decimals: "150" gives "150.00".
        await(() -> text(less, R.id.tv_freight).equals(weight + ".00"));
        if (byVolume) {
            // The calculator's item 1 switches to pricing by volume; the caller passes the price
            // it then expects.
            click(less, R.id.tv_calculator);
            pickItem(1);
        }
        await(() -> text(less, R.id.tv_freight).equals(price));
        click(less, R.id.ll_pay_type);
        // Pay item 0 or 1, saved as deliveryFeeType "0" or "1".
        pickItem(payType);
        if (collect != null) {   // 代收货款 to my bank card
            ((CompoundButton) less.findViewById(R.id.switch_button)).setChecked(true);
            BankCardListActivity cards = next(less, BankCardListActivity.class);
            await(() -> rows(cards) == 1);
            clickRow(cards, 0, 0);
            back(less, cards);
            assertEquals("招商银行 张三 | 6225880012345678", text(less, R.id.tv_bank_info));
            type(less, R.id.et_payment, collect);
        }
        // Saving hands the consignment back to the order screen.
        click(less, R.id.tv_save);
        back(place, less);
    }

    @Test
    public void createLessThanTruckLoadOrder() throws Exception {
        String me = loggedIn();
        // Saves one bank card for this driver, so the card list in the collect step has exactly
        // one row.
        as(me, "commonBankCardInfo/save", "bank", "招商银行", "bankNo", "", "bankAccount", "6225880012345678", "accountName", "张三");
        PlaceOrderActivity place = placeOrder();
        pickOnMap(click(place, R.id.ll_departure), 31.23, 121.47, "张三", "13900000001");
        clickRow(place, 0, 0);
        // rb_2 chooses 零担, saved as transportType "1".
        inPopup(R.id.rb_2, R.id.tv_affirm);
        // First stop: delivered to the door, by weight 150.00, paid now, collecting 300 to the
        // card.
        consignment(place, 0, 31.26, 121.50, "王五", "服装", "150", "1", false, 0, "150.00", "300", false);
        clickRow(place, 0, R.id.iv_add);
        // Second stop, added first: picked up at the station, by volume 400.00, paid on arrival,
        // nothing collected.
        consignment(place, 1, 31.29, 121.53, "赵六", "电器", "300", "2", true, 1, "400.00", null, true);
        // The total is the sum of the two stops: 150.00 + 400.00 gives "¥ 550.0".
        assertEquals("¥ 550.0", text(place, R.id.tv_freight).trim());

        PriceDetailActivity prices = next(click(place, R.id.tv_detail), PriceDetailActivity.class);
        // The price detail's row 1 is the second stop's cargo and price.
        assertEquals("电器", rowText(prices, 1, R.id.tv_text1));
        assertEquals("\u00a5 400.00", rowText(prices, 1, R.id.tv_text2));

        click(place, R.id.tv_appointment);
        // The negative button places the order without a reservation, hence isReserve "0".
        pickWheels(DialogInterface.BUTTON_NEGATIVE);
        OrderConfirmationActivity confirm = next(place, OrderConfirmationActivity.class);
        // The order-level pay type row is hidden for 零担, since each stop carries its own.
        assertEquals(View.GONE, confirm.findViewById(R.id.ll_pay_type).getVisibility());
        click(confirm, R.id.tv_place_order);
        awaitToast("下单成功");
        final ConfirmFreightActivity pay = next(confirm, ConfirmFreightActivity.class);
        await(() -> text(pay, R.id.tv_all_freight).equals("550.0"));

        Map<String, Object> order = held(pay.getIntent().getStringExtra("code"));
        assertEquals("1", order.get("transportType"));
        assertEquals("550.0", order.get("upstreamCost"));
        assertEquals("0", order.get("isReserve"));
        // The driver creating a 零担 order is saved as its receiving driver.
        assertEquals(me, order.get("receiveDriverCode"));
        assertEquals(2, stops(order).size());
        assertEquals(place(31.26, 121.50), stops(order).get(0).get("deliveryAddressName"));
        assertEquals("服装", stops(order).get(0).get("cargoName"));
        assertEquals("150.00", stops(order).get(0).get("upstreamCost"));
        assertEquals("0", stops(order).get(0).get("deliveryFeeType"));
        assertEquals("1", stops(order).get(0).get("collectionPay"));
        assertEquals("300", stops(order).get(0).get("collectionDelivery"));
        assertEquals("6225880012345678", stops(order).get(0).get("bankAccount"));
        assertEquals("赵六", stops(order).get(1).get("consigneeName"));
        assertEquals("400.00", stops(order).get(1).get("upstreamCost"));
        assertEquals("1", stops(order).get(1).get("deliveryFeeType"));
        // The delivery choices map to deliveryType: door delivery "0", station pickup "1".
        assertEquals("0", stops(order).get(0).get("deliveryType"));
        assertEquals("1", stops(order).get(1).get("deliveryType"));
    }

    /** A route row: its name and the names of its points. */
    private static String route(Object routes, int position) {
        View row = row(routes, position);
        // Builds name > site > site from the route row and the nested list of points inside it;
        // rows(row) finds that inner list.
        StringBuilder text = new StringBuilder(((TextView) row.findViewById(R.id.tv_route_name)).getText());
        for (int i = 0; i < rows(row); i++) {
            text.append(" > ").append(rowText(row, i, R.id.tv_site));
        }
        return text.toString();
    }

    @Test
    public void manageSavedRoutes() throws Exception {
        String me = loggedIn();
        final PlaceOrderActivity place = placeOrder();
        click(place, R.id.tv_common_route);
        // The type popup comes first and must be answered before the saved routes screen opens.
        inPopup(R.id.rb_1, R.id.tv_affirm);
        CommonRouteActivity routes = next(place, CommonRouteActivity.class);
        // A null adapter means the routes list has not been set up yet.
        await(() -> ((RecyclerView) routes.findViewById(R.id.recycler_view)).getAdapter() != null);

        AddRouteActivity add = next(click(routes, R.id.tv_right_text), AddRouteActivity.class);
        // Save checks the name first, then the departure.
        click(add, R.id.tv_save);
        awaitToast("路线名称不能为空");
        type(add, R.id.et_route_name, "浦东线");
        click(add, R.id.tv_save);
        awaitToast("请选择始发地");
        // Row 0 is the departure; adding a destination before the first one is filled is refused.
        clickRow(add, 0, 0);
        pickOnMap(add, 31.23, 121.47, "张三", "13900000001");
        clickRow(add, 0, R.id.iv_add);
        awaitToast("请选择目的地");
        // Rows 1 and 2 are the destinations, each filled on the map after iv_add appends it.
        clickRow(add, 1, 0);
        pickOnMap(add, 31.30, 121.55, "李四", "13900000002");
        clickRow(add, 0, R.id.iv_add);
        clickRow(add, 2, 0);
        pickOnMap(add, 31.35, 121.60, "王五", "13900000003");
        click(add, R.id.tv_save);
        awaitToast("保存成功");
        back(routes, add);
        await(() -> rows(routes) == 1);
        assertEquals("浦东线 > " + place(31.23, 121.47) + " > " + place(31.30, 121.55) + " > " + place(31.35, 121.60), route(routes, 0));

        clickRow(routes, 0, R.id.tv_compile);
        CompileRouteActivity edit = next(routes, CompileRouteActivity.class);
        type(edit, R.id.et_route_name, "浦东快线");
        // Removing row 1, the first destination, leaves the departure and the last point.
        clickRow(edit, 1, R.id.iv_remove);
        click(edit, R.id.tv_save);
        back(routes, edit);
        final String edited = "浦东快线 > " + place(31.23, 121.47) + " > " + place(31.35, 121.60);
        await(() -> route(routes, 0).equals(edited));
        // The rename must also reach the server's stored route.
        assertEquals("浦东快线", list(me, "commonRountelineInfo/selectRoutelineList").get(0).get("routelineName"));

        // Selecting the route fills the order screen: departure in tv_site1, the route's last
        // point as destination row 0.
        clickRow(routes, 0, R.id.tv_select);
        back(place, routes);
        assertEquals(place(31.23, 121.47), text(place, R.id.tv_site1));
        assertEquals(place(31.35, 121.60), rowText(place, 0, R.id.tv_site));
        await(() -> text(place, R.id.tv_freight).contains("."));

        // Opened again after a route was chosen, the saved routes screen appears without the type
        // popup.
        CommonRouteActivity again = next(click(place, R.id.tv_common_route), CommonRouteActivity.class);
        await(() -> rows(again) == 1);
        // Deleting empties both the list and the server's routes.
        clickRow(again, 0, R.id.tv_delete);
        awaitToast("删除成功");
        assertEquals(0, rows(again));
        assertTrue(list(me, "commonRountelineInfo/selectRoutelineList").isEmpty());
    }

    /** The 常用物流 screen from the consignment's 指定物流 button, on the given tab. */
    private static CommonLogisticsActivity logistics(LessOrderActivity less, int tab) {
        // Opens the common logistics screen from the consignment's 指定物流 row and switches to the
        // given tab.
        return tab(next(click(less, R.id.ll_logistics), CommonLogisticsActivity.class), tab);
    }

    private static CommonLogisticsActivity tab(CommonLogisticsActivity logistics, int tab) {
        ((TabLayout) logistics.findViewById(R.id.tab_layout)).getTabAt(tab).select();
        shadowOf(getMainLooper()).idle();
        return logistics;
    }

    /** A tab's page (0 自定义物流, 1 系统物流) once its list shows the given number of rows. */
    private static View page(CommonLogisticsActivity logistics, int tab, final int rows) throws Exception {
        // Reads the page fragment from the screen's field for that tab and waits until its list
        // shows exactly rows rows.
        final View page = ((Fragment) field(logistics, tab == 0 ? "mCustomFragment" : "mSystemFragment")).getView();
        await(() -> rows(page) == rows);
        return page;
    }

    @Test
    public void chooseCommonLogisticsAndArrivalStation() throws Exception {
        String me = loggedIn();
        PlaceOrderActivity place = placeOrder();
        clickRow(place, 0, 0);
        inPopup(R.id.rb_2, R.id.tv_affirm);
        clickRow(place, 0, 0);
        LessOrderActivity less = next(place, LessOrderActivity.class);

        // a company of my own: 新增 (shown on the 系统物流 tab, handled by the 自定义物流 page) places it on the map
        CommonLogisticsActivity logistics = logistics(less, 1);
        // The system tab must first show its three entries.
        page(logistics, 1, 3);
        // The company placed on the map is saved under the map's address text, so its name is the
        // place string.
        pickOnMap(click(logistics, R.id.tv_right_text), 31.40, 121.45, "陈七", "13900000007");
        // The own-company tab then holds that single company.
        View custom = page(tab(logistics, 0), 0, 1);
        clickRow(custom, 0, 0);
        back(less, logistics);
        String company = place(31.40, 121.45);
        assertEquals(company + " | 13900000007", text(less, R.id.tv_logistics));
        // The server keeps the company with the map's address as name and the typed contact.
        Map<String, Object> saved = list(me, "commonLogisticsInfo").get(0);
        assertEquals(company, saved.get("logisticsName"));
        assertEquals("陈七", saved.get("linkName"));

        // a platform trunk line, found by name
        logistics = logistics(less, 1);
        View system = page(logistics, 1, 3);
        ((TextView) system.findViewById(R.id.et_route_name)).setText("嘉定");
        system.findViewById(R.id.rl_search).performClick();
        page(logistics, 1, 1);
        clickRow(system, 0, 0);
        back(less, logistics);
        assertEquals("通顺快运嘉定分拨中心 | 021-59990002", text(less, R.id.tv_logistics));
        assertEquals("", ((PlaceOrderBean.DetailList) field(less, "mInfo")).appointLogisticsLatitude);   // not my company's
        // Switching back to the own company replaces the trunk line choice.
        logistics = logistics(less, 0);
        clickRow(page(logistics, 0, 1), 0, 0);
        back(less, logistics);
        assertEquals(company + " | 13900000007", text(less, R.id.tv_logistics));
        assertEquals("", ((PlaceOrderBean.DetailList) field(less, "mInfo")).appointLogisticsToken);   // not the trunk line's
        // Removing the logistics choice empties the shown text.
        click(less, R.id.tv_remove_logistics);
        assertEquals("", text(less, R.id.tv_logistics));

        ArriveStationActivity stations = next(click(less, R.id.ll_arrive_station), ArriveStationActivity.class);
        // Three arrival stations; the third is picked and shown with phone and address.
        await(() -> rows(stations) == 3);
        clickRow(stations, 2, 0);
        back(less, stations);
        assertEquals("安平物流青浦转运中心 | 021-69990003 | 上海市青浦区华志路1000号", text(less, R.id.tv_branch));

        // my company deleted after confirming
        logistics = logistics(less, 0);
        custom = page(logistics, 0, 1);
        // Deleting asks for confirmation first; afterwards the tab is empty on screen and on the
        // server.
        clickRow(custom, 0, R.id.tv_delete);
        confirmDialog();
        page(logistics, 0, 0);
        assertTrue(list(me, "commonLogisticsInfo").isEmpty());
    }

    @Test
    public void searchedLogisticsKeepTheirSearchWhenMoreLoad() throws Exception {
        String me = loggedIn();
        // i = 0 saves a company the search leaves out; i = 1 to 11 save companies it finds. That
        // is twelve unfiltered and eleven filtered, two pages either way.
        for (int i = 0; i <= 11; i++) {   // one that the search leaves out, then 11 it finds: two pages either way
            as(me, "commonLogisticsInfo/save", "logisticsName", i == 0 ? "乙物流" : "甲物流" + i, "address", "上海", "linkPhone", "13900000002",
                    "linkName", "甲", "longitude", "121.4", "latitude", "31.2", "isDefault", "0", "logisticsType", "0");
        }
        PlaceOrderActivity place = placeOrder();
        clickRow(place, 0, 0);
        inPopup(R.id.rb_2, R.id.tv_affirm);
        clickRow(place, 0, 0);
        LessOrderActivity less = next(place, LessOrderActivity.class);
        // The unfiltered first page holds ten.
        final View custom = page(logistics(less, 0), 0, 10);
        ((TextView) custom.findViewById(R.id.et_route_name)).setText("甲");
        custom.findViewById(R.id.rl_search).performClick();
        final RecyclerView list = custom.findViewById(R.id.recycler_view);
        // the answer read from the data: laying out the rows binds the last, which asks for the next page
        await(() -> "甲物流1".equals(((LogisticsBean.ListBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0)).logisticsName));
        // Laying out row 9 asks for page two. The search kept gives one more row (11); a page two
        // without it would give two (12).
        row(custom, 9);
        await(() -> rows(custom) > 10);
        assertEquals(11, rows(custom));
        // Row 10 must be the eleventh match; its name text is followed by a space and more text.
        assertTrue(rowText(custom, 10, R.id.tv_name).startsWith("甲物流11 "));
    }

    /** The phone's contacts (the system's contacts provider, which the contact picker's answer points into): one contact. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Ignores the URI and every selection argument and always answers the same single row
            // with id, display name and number columns.
            MatrixCursor cursor = new MatrixCursor(new String[]{BaseColumns._ID, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER});
            // The dashed, spaced number comes back on the map screen as digits only.
            cursor.addRow(new Object[]{1, "赵敏", "139-0000 0099"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Only query is needed: there are no types, and insert, delete and update change
            // nothing.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void pickAddressOnMap() throws Exception {
        loggedIn();
        PlaceOrderActivity place = placeOrder();
        // The position is set before the map opens; both the site and the address lines must show
        // it.
        standAt(31.2304, 121.4737);
        final ChooseAddressActivity map = next(click(place, R.id.ll_departure), ChooseAddressActivity.class);
        final String here = place(31.2304, 121.4737);
        await(() -> text(map, R.id.tv_site).equals(here));
        assertEquals(here, text(map, R.id.tv_address));
        type(map, R.id.et_search, "人民广场");
        await(() -> rows(map) == 1);
        // Choosing the single search result is refused as too coarse, and the point stays where it
        // was.
        clickRow(map, 0, 0);
        awaitToast("区域过大，无法精确定位，请输入或选择详细地址");
        // Confirming without a contact name is refused.
        click(map, R.id.tv_confirm);
        awaitToast("请输入联系人姓名");
        // Registers the provider under the contacts authority, so the picked contact's URI
        // resolves to it.
        Robolectric.buildContentProvider(Contacts.class).create(ContactsContract.AUTHORITY);
        click(map, R.id.rl_get_info);
        Intent pick = shadowOf(map).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Answers the pick with a Data URI for id 1; name and phone are then filled from the
        // provider's row.
        shadowOf(map).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.withAppendedPath(ContactsContract.Data.CONTENT_URI, "1")));
        assertEquals("赵敏", text(map, R.id.et_name));
        assertEquals("13900000099", text(map, R.id.et_phone));
        // A short phone is refused on confirm.
        type(map, R.id.et_phone, "12345");
        click(map, R.id.tv_confirm);
        awaitToast("请输入正确的手机号");
        type(map, R.id.et_phone, "13900000001");
        ((TextView) field(map, "tv_address")).setText("人民大道200号");   // the search list's rows have a tv_address too
        ((CheckBox) map.findViewById(R.id.checkbox)).setChecked(true);
        click(map, R.id.tv_confirm);
        // The result carries RETURN_CODE and the point and contact as the "info" extra.
        assertEquals(ChooseAddressActivity.RETURN_CODE, shadowOf(map).getResultCode());
        PlaceOrderBean.DetailList info = (PlaceOrderBean.DetailList) shadowOf(map).getResultIntent().getSerializableExtra("info");
        assertEquals(31.2304, info.latitude, 1e-9);
        assertEquals(121.4737, info.longitude, 1e-9);
        assertEquals("13900000001", info.consigneePhone);
        assertEquals(1, info.choose);
        back(place, map);
        // Back on the order screen, the departure shows the point and the edited address line.
        assertEquals(here, text(place, R.id.tv_site1));
        assertEquals("人民大道200号", text(place, R.id.tv_address1));

        // opened again on the chosen point: the contact and the point come back, wherever the device now is
        standAt(31.30, 121.50);
        final ChooseAddressActivity again = next(click(place, R.id.ll_departure), ChooseAddressActivity.class);
        await(() -> text(again, R.id.et_name).equals("赵敏") && text(again, R.id.tv_site).equals(here));
        assertEquals("人民大道200号", text(again, R.id.tv_address));
        type(again, R.id.et_name, "赵敏敏");
        click(again, R.id.tv_confirm);
        // The edited name is returned with the same point.
        info = (PlaceOrderBean.DetailList) shadowOf(again).getResultIntent().getSerializableExtra("info");
        assertEquals(31.2304, info.latitude, 1e-9);
        assertEquals("赵敏敏", info.consigneeName);
    }

    @Test
    public void placeOrderRefusesWhatItChecks() throws Exception {
        loggedIn();
        final PlaceOrderActivity place = placeOrder();
        // Placing checks the departure first, then the destination.
        click(place, R.id.tv_appointment);
        pickWheels(DialogInterface.BUTTON_NEGATIVE);
        awaitToast("请选择始发地");
        pickOnMap(click(place, R.id.ll_departure), 31.23, 121.47, "张三", "13900000001");
        click(place, R.id.tv_appointment);
        pickWheels(DialogInterface.BUTTON_NEGATIVE);
        awaitToast("请选择目的地");
        clickRow(place, 0, 0);
        inPopup(R.id.rb_1, R.id.tv_affirm);
        // Adding a destination before the first one is filled is refused.
        clickRow(place, 0, R.id.iv_add);
        awaitToast("目的地需要逐个添加");
        clickRow(place, 0, 0);
        pickOnMap(place, 31.33, 121.57, "李四", "13900000002");
        // Four more destinations at latitudes 31.34 to 31.37 bring the rows to five.
        for (int i = 1; i < 5; i++) {
            clickRow(place, 0, R.id.iv_add);
            clickRow(place, i, 0);
            pickOnMap(place, 31.33 + 0.01 * i, 121.57, "李四", "13900000002");
        }
        // A sixth is refused at five rows.
        clickRow(place, 0, R.id.iv_add);
        awaitToast("最多添加5个目的地");
        assertEquals(5, rows(place));
        // Removes from the end, so the remaining indexes stay valid, leaving one row.
        for (int i = 4; i > 0; i--) {
            clickRow(place, i, R.id.iv_remove);
        }
        assertEquals(1, rows(place));
        await(() -> text(place, R.id.tv_freight).contains("."));

        // back from the confirmation keeps what was typed there, and a destination changed after it reaches the next
        click(place, R.id.tv_appointment);
        pickWheels(DialogInterface.BUTTON_NEGATIVE);
        OrderConfirmationActivity confirm = next(place, OrderConfirmationActivity.class);
        type(confirm, R.id.et_remark, "易碎品");
        // Backing out of the confirmation keeps the typed remark for the next time it opens.
        confirm.onBackPressed();
        back(place, confirm);
        clickRow(place, 0, 0);
        // A destination changed after returning must reach the next confirmation.
        pickOnMap(place, 31.40, 121.60, "李四", "13900000002");
        click(place, R.id.tv_appointment);
        pickWheels(DialogInterface.BUTTON_NEGATIVE);
        confirm = next(place, OrderConfirmationActivity.class);
        assertEquals("易碎品", text(confirm, R.id.et_remark));
        assertEquals(place(31.40, 121.60), rowText(confirm, 0, R.id.tv_site));

        // carriers: a phone must be a registered driver's, and a resting driver can't be given the order
        final DesignatedDriverActivity carriers = next(click(confirm, R.id.ll_designated_driver), DesignatedDriverActivity.class);
        // Add checks the phone format first, then that the phone belongs to a registered driver.
        assertEquals("请输入正确的手机号", addCarrier(carriers, "12345"));
        assertEquals("该手机号未注册", addCarrier(carriers, "13800009999"));
        assertEquals("添加成功", addCarrier(carriers, registeredDriver("secret1")));
        await(() -> rows(carriers) == 1);
        // The freshly registered driver is resting, so choosing it is refused and the picker stays
        // open.
        clickRow(carriers, 0, 0);
        awaitToast("该司机正在休息，无法接单");
        assertTrue(!carriers.isFinishing());
        clickRow(carriers, 0, R.id.tv_delete);
        awaitToast("删除成功");
        assertEquals(0, rows(carriers));
        // After the delete the server's carrier list for driverType "0" is empty.
        assertTrue(list(UrlContent.USER_CODE, "driver/driverSignList", "driverType", "0").isEmpty());

        // a fleet (车队) on duty is chosen on its own tab, and can be taken off the order again
        String fleet = newPhone(), password = Md5Utils.getBase64("secret1");
        post("sms/verifyCodeSend", "from", "register", "phone", fleet);
        post("user/register", "phone", fleet, "newPwd", password, "confirmPwd", password, "verifyCode", PlatformServer.smsCode("register", fleet),
                "driverType", "1", "branchCode", PlatformServer.BRANCH);
        as(PlatformServer.driverCode(fleet), "uc/driver/switchWorkStatus", "workStatus", "1");
        assertEquals("添加成功", addCarrier(carriers, fleet));
        ((TabLayout) carriers.findViewById(R.id.tab_layout)).getTabAt(1).select();
        shadowOf(getMainLooper()).idle();
        // The fleet page is read from the mMotorcadeFragment field; its row shows the phone and 0
        // drivers.
        final View fleets = ((Fragment) field(carriers, "mMotorcadeFragment")).getView();
        await(() -> rows(fleets) == 1);
        assertEquals(fleet + " ( 0名司机 ）", rowText(fleets, 0, R.id.tv_motorcade));
        clickRow(fleets, 0, 0);
        back(confirm, carriers);
        assertEquals(fleet + " | " + fleet, text(confirm, R.id.tv_designated_driver));
        // Removing the carrier empties the confirmation's carrier text.
        click(confirm, R.id.tv_remove_driver);
        assertEquals("", text(confirm, R.id.tv_designated_driver));

        // reset clears the place
        click(place, R.id.tv_reset);
        confirmDialog();
        assertEquals("", text(place, R.id.tv_site1));
        assertEquals(" ¥ 0.0元 ", text(place, R.id.tv_freight));
    }

    /** The carriers picker: scrolled to the end, the drivers go on with the server's next page. */
    @Test
    public void carriersPageOn() throws Exception {
        String me = loggedIn();
        for (int i = 0; i < 11; i++) {
            // Eleven carriers: ten on the first page, one on the next.
            as(me, "driver/save", "phone", registeredDriver("secret1"));
        }
        // Started directly, without going through the order screens.
        final DesignatedDriverActivity carriers = start(DesignatedDriverActivity.class, null);
        await(() -> rows(carriers) == 10);
        // Laying out row 9 asks for page two, which must add exactly one row.
        row(carriers, 9);
        await(() -> rows(carriers) > 10);
        assertEquals(11, rows(carriers));
    }

    @Test
    public void consignmentAndCargoRefuseWhatTheyCheck() throws Exception {
        loggedIn();
        PlaceOrderActivity place = placeOrder();
        clickRow(place, 0, 0);
        inPopup(R.id.rb_2, R.id.tv_affirm);
        clickRow(place, 0, 0);
        final LessOrderActivity less = next(place, LessOrderActivity.class);
        // The consignment's save checks the address first, then the cargo.
        click(less, R.id.tv_save);
        awaitToast("请选择收货地址");
        pickOnMap(click(less, R.id.ll_destination), 31.26, 121.50, "王五", "13900000010");
        click(less, R.id.tv_save);
        awaitToast("货物信息不能为空");

        CargoInfoActivity cargo = next(click(less, R.id.ll_cargo_info), CargoInfoActivity.class);
        // Adding a cargo line checks the current line's name, count, volume and weight, in that
        // order.
        clickRow(cargo, 0, R.id.iv_add);
        awaitToast("货物名称不能为空");
        type(cargo, R.id.et_cargo_name, "服装");
        clickRow(cargo, 0, R.id.iv_add);
        awaitToast("货物件数不能为空");
        type(cargo, R.id.et_cargo_number, "2");
        clickRow(cargo, 0, R.id.iv_add);
        awaitToast("货物体积不能为空");
        type(cargo, R.id.et_cargo_volume, "0.5");
        clickRow(cargo, 0, R.id.iv_add);
        awaitToast("货物重量不能为空");
        type(cargo, R.id.et_cargo_weight, "10");
        clickRow(cargo, 0, R.id.iv_add);
        View second = row(cargo, 1);
        int[] ids = {R.id.et_cargo_name, R.id.et_cargo_number, R.id.et_cargo_weight, R.id.et_cargo_volume};
        String[] values = {"鞋", "3", "5", "0.25"};
        // The second line's fields are set directly on its row.
        for (int i = 0; i < ids.length; i++) {
            ((TextView) second.findViewById(ids[i])).setText(values[i]);
        }
        click(cargo, R.id.tv_save);
        back(less, cargo);
        // The summary shows the first line; the consignment fields get the joined names and the
        // sums: 2+3 = 5 pieces, 10+5 = 15.0 kg, 0.5+0.25 = 0.75.
        assertEquals("服装|2件|10kg|0.5方", text(less, R.id.tv_cargo_info));
        assertEquals("服装，鞋", text(less, R.id.et_cargo_name));
        assertEquals("5", text(less, R.id.et_cargo_number));
        assertEquals("15.0", text(less, R.id.et_cargo_weight));
        assertEquals("0.75", text(less, R.id.et_cargo_volume));
        cargo = next(click(less, R.id.ll_cargo_info), CargoInfoActivity.class);   // an earlier line's count cleared: counted as none
        ((TextView) row(cargo, 0).findViewById(R.id.et_cargo_number)).setText("");
        click(cargo, R.id.tv_save);
        back(less, cargo);
        // With the first line's count cleared, the total is 0 + 3 = 3.
        assertEquals("3", text(less, R.id.et_cargo_number));
        await(() -> text(less, R.id.tv_freight).equals("20.00"));   // the lowest LCL price
        click(less, R.id.tv_save);
        // Saving still needs a pay type; item 1 is picked.
        awaitToast("请选择付款方式");
        click(less, R.id.ll_pay_type);
        pickItem(1);
        click(less, R.id.tv_save);
        back(place, less);
        // The saved consignment's address shows on the order screen's first row.
        assertEquals(place(31.26, 121.50), rowText(place, 0, R.id.tv_site));
    }
}
