/*
 * Drives the team rows of the "我的" tab end to end against the stub platform: adding, editing,
 * freezing and deleting team drivers and vehicles, binding a vehicle to a driver, reloading lists
 * whose first load was refused, the daily work page, and the checks of both add forms. Each test
 * begins with myTab(), which logs in a new driver and opens the tab. Data is then either seeded
 * straight on the platform through asMe (teamDriver, teamVehicle) or entered through the app's
 * screens. Tests check both the rows the lists show and what the platform itself returns
 * afterwards.
 */
package com.sollaro.ctms_drivers.home.my;

import com.sollaro.ctms_drivers.R;
import com.sollaro.ctms_drivers.common.UrlContent;
import com.sollaro.ctms_drivers.home.my.driver_work.DriverWorkActivity;
import com.sollaro.ctms_drivers.home.my.team_car.AddCarActivity;
import com.sollaro.ctms_drivers.home.my.team_car.CarListActivity;
import com.sollaro.ctms_drivers.home.my.team_driver.AddDriverActivity;
import com.sollaro.ctms_drivers.home.my.team_driver.DriverListActivity;
import com.sollaro.ctms_drivers.tools.Md5Utils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.PlatformServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class TeamJobsTest extends MyTabTest {
    /**
     * One identity card number serves both the add-driver form and the platform call in
     * teamDriver, so the two paths send the same value.
     */
    private static final String ID_CARD = "11010519491231002X";

    /** A driver of the logged-in driver's team (added on the platform); returns the driver's phone. */
    private static String teamDriver(String name) throws Exception {
        // The returned phone lets a caller find the driver again; teamDailyWork, for one, turns it
        // into a driver code.
        String phone = newPhone();
        // Sent as the logged-in driver, so the new driver lands in that driver's team. The licence
        // picture stays empty while the identity and driver pictures are filled, which matches the
        // form: teamFormsRefuseWhatTheyCheck shows it insists on just those two pictures.
        asMe("driver/addDriver", "driverCode", "", "name", name, "idCard", ID_CARD, "phone", phone, "passWord", "secret9",
                "driverLicenseImg", "", "identificationImg", "http://img/1.png", "driverImg", "http://img/2.png");
        return phone;
    }

    /**
     * Puts a vehicle in the team directly on the platform, so tests that only need one in the list
     * skip the add-car form. The plate given here is what CarListActivity rows later show after
     * "车牌号 : ".
     */
    private static void teamVehicle(String plate) throws Exception {
        asMe("driver/addVehicle", "vehicleCode", "", "name", plate, "branchCode", PlatformServer.BRANCH, "type", "4.2米厢货",
                "licensePlateType", "02", "length", "4.2", "vehicleTonnage", "2", "vehicleImg", "http://img/3.png");
    }

    @Test
    public void addATeamDriver() throws Exception {
        myTab();
        DriverListActivity list = open(R.id.ll_driver_manage, DriverListActivity.class);
        // click hands back the list screen, so next can pick up the AddDriverActivity that the
        // click started.
        final AddDriverActivity add = next(click(list, R.id.tv_add_driver), AddDriverActivity.class);
        String driver = newPhone();
        type(add, R.id.et_name, "赵师傅");
        type(add, R.id.et_identity_card, ID_CARD);
        type(add, R.id.et_phone, driver);
        type(add, R.id.et_password, "secret9");
        type(add, R.id.et_password2, "secret9");
        // Both pictures must be in before saving. Each wait ends when the upload has hidden the
        // hint text under that picture.
        pickPicture(add, R.id.ll_pic2, R.id.tv_text2);
        pickPicture(add, R.id.ll_pic3, R.id.tv_text3);
        click(add, R.id.tv_save);
        // A successful save finishes the form. The new driver then shows as the list's first row.
        await(add::isFinishing);
        assertEquals("赵师傅", rowText(list, 0, R.id.tv_driver_name));
        assertEquals(driver, rowText(list, 0, R.id.tv_driver_phone));
        // Logging in with the new phone and the chosen password, encoded with Md5Utils.getBase64
        // as the login screen does, shows the form created a real account.
        assertTrue(post("user/login", "username", driver, "password", Md5Utils.getBase64("secret9")).contains("登录成功"));
    }

    @Test
    public void editFreezeAndDeleteATeamDriver() throws Exception {
        myTab();
        // Seeded before the list opens, so the list's first load already shows the driver at row
        // 0.
        teamDriver("赵师傅");
        final DriverListActivity list = open(R.id.ll_driver_manage, DriverListActivity.class);
        clickRow(list, 0, R.id.tv_compile);
        AddDriverActivity edit = next(list, AddDriverActivity.class);
        // The add screen is reused for editing. Only its title tells the two modes apart.
        assertEquals("修改司机信息", text(edit, R.id.tv_title));
        type(edit, R.id.et_name, "赵大师傅");
        click(edit, R.id.tv_save);
        // Waits for the list to show the new name after the edit instead of waiting for the form
        // to finish.
        await(() -> rowText(list, 0, R.id.tv_driver_name).equals("赵大师傅"));
        clickRow(list, 0, R.id.tv_freeze);
        confirm();
        awaitToast("已冻结");
        await(() -> rowText(list, 0, R.id.tv_freeze).equals("已冻结"));
        clickRow(list, 0, R.id.tv_freeze);
        awaitToast("已解冻");
        await(() -> rowText(list, 0, R.id.tv_freeze).equals("冻结"));
        clickRow(list, 0, R.id.tv_delete);
        confirm();
        awaitToast("删除成功");
        await(() -> list.<android.support.v7.widget.RecyclerView>findViewById(R.id.recycler_view).getChildCount() == 0);
        // Checks the platform's own list too, so the row did not just vanish from the screen.
        assertTrue(asMe("driver/teamDriverList", "page", "1").contains("\"list\":[]"));
    }

    @Test
    public void bindAndUnbindAVehicle() throws Exception {
        myTab();
        teamDriver("赵师傅");
        teamVehicle("沪A12345");
        final DriverListActivity list = open(R.id.ll_driver_manage, DriverListActivity.class);
        clickRow(list, 0, R.id.tv_bind_car);
        CarListActivity cars = next(list, CarListActivity.class);
        // Id 0 clicks the whole row, which picks that vehicle for the driver.
        clickRow(cars, 0, 0);
        confirm();
        // The car list has finished with its result. The "绑定成功" toast is awaited only after
        // returnTo hands that result to the driver list.
        returnTo(list, cars);
        awaitToast("绑定成功");
        await(() -> rowText(list, 0, R.id.tv_driver_state).equals("车牌号 ： 沪A12345"));
        // The platform's vehicle list naming the driver proves the binding reached the server and
        // not only the row text.
        assertTrue(asMe("driver/teamVehicleList", "page", "1").contains("\"driverName\":\"赵师傅\""));
        // On a bound row the same button unbinds after a confirm, without opening the car list.
        clickRow(list, 0, R.id.tv_bind_car);
        confirm();
        awaitToast("解绑成功");
        await(() -> rowText(list, 0, R.id.tv_driver_state).equals("未绑定车辆"));
    }

    @Test
    public void addATeamVehicle() throws Exception {
        myTab();
        CarListActivity list = open(R.id.ll_car_manage, CarListActivity.class);
        final AddCarActivity add = next(click(list, R.id.tv_add_car), AddCarActivity.class);
        type(add, R.id.et_car_number, "沪B67890");
        // pick retries until the picker's items have loaded, then picks by visible text rather
        // than by position.
        pick(add, R.id.tv_select2, "6.8米厢货");
        pick(add, R.id.tv_select4, "5吨");
        // One picture is enough for this form to save.
        pickPicture(add, R.id.ll_pic3, R.id.tv_text3);
        click(add, R.id.tv_save);
        await(add::isFinishing);
        // Rows prefix their values, so the picked "5吨" shows up as "载重 : 5吨".
        assertEquals("车牌号 : 沪B67890", rowText(list, 0, R.id.tv_car_number));
        assertEquals("载重 : 5吨", rowText(list, 0, R.id.tv_load));
    }

    @Test
    public void editFreezeAndDeleteATeamVehicle() throws Exception {
        myTab();
        teamVehicle("沪A12345");
        final CarListActivity list = open(R.id.ll_car_manage, CarListActivity.class);
        clickRow(list, 0, R.id.tv_compile);
        AddCarActivity edit = next(list, AddCarActivity.class);
        type(edit, R.id.et_car_number, "沪A54321");
        click(edit, R.id.tv_save);
        await(() -> rowText(list, 0, R.id.tv_car_number).equals("车牌号 : 沪A54321"));
        // Unlike drivers, freezing a vehicle needs no confirm before its toast.
        clickRow(list, 0, R.id.tv_freeze);
        awaitToast("已冻结");
        await(() -> rowText(list, 0, R.id.tv_freeze).equals("已冻结"));
        clickRow(list, 0, R.id.tv_delete);
        confirm();
        awaitToast("删除成功");
        await(() -> list.<android.support.v7.widget.RecyclerView>findViewById(R.id.recycler_view).getChildCount() == 0);
        assertTrue(asMe("driver/teamVehicleList", "page", "1").contains("\"list\":[]"));
    }

    @Test
    public void teamListsShowOnPullAfterARefusedFirstLoad() throws Exception {
        myTab();
        teamVehicle("沪A12345");
        teamDriver("赵师傅");
        String sid = UrlContent.ACCOUNT_SID;
        // A blank session makes the platform refuse the first loads of both lists with "请先登录".
        UrlContent.ACCOUNT_SID = "";   // the platform does not accept the session for the first loads
        CarListActivity cars = open(R.id.ll_car_manage, CarListActivity.class);
        awaitToast("请先登录");
        // Clears the toasts shown so far, so the second wait cannot be met by the toast of the car
        // list.
        ShadowToast.reset();
        DriverListActivity drivers = open(R.id.ll_driver_manage, DriverListActivity.class);
        awaitToast("请先登录");
        // The session is restored before the refresh; without it the second loads would be refused
        // as well.
        UrlContent.ACCOUNT_SID = sid;
        cars.onRefresh();              // as the pull-to-refresh gesture does
        drivers.onRefresh();
        // rowText waits until the row exists, so the refreshes called above need no wait of their
        // own.
        assertEquals("车牌号 : 沪A12345", rowText(cars, 0, R.id.tv_car_number));
        assertEquals("赵师傅", rowText(drivers, 0, R.id.tv_driver_name));
    }

    @Test
    public void teamDailyWork() throws Exception {
        myTab();
        String driver = teamDriver("赵师傅");
        String order = PlatformServer.publishOrder("0", "0", "300", "上海市浦东新区张江路1号", "上海市徐汇区漕溪路2号");
        // Hands the order to the team driver with a plain post, without logging in as that driver.
        post("order/theSingle", "code", order, "driverCode", PlatformServer.driverCode(driver));
        DriverWorkActivity work = open(R.id.ll_check, DriverWorkActivity.class);
        assertEquals("赵师傅", rowText(work, 0, R.id.tv_name));
        // One order for the driver; the freight given as "300" is shown as "300.00元".
        assertEquals("1", rowText(work, 0, R.id.tv_order_number));
        assertEquals("300.00元", rowText(work, 0, R.id.tv_freight));
    }

    /**
     * Saves and waits for the one toast the current step of the form should raise.
     */
    private static void save(android.app.Activity screen, String toast) throws Exception {
        click(screen, R.id.tv_save);
        awaitToast(toast);
    }

    /**
     * The add-driver form's checks fire in a fixed order: phone, name, identity card, password
     * length, password match, identity picture, driver picture. Each step fixes one field so that
     * only the next check can fail.
     */
    @Test
    public void teamFormsRefuseWhatTheyCheck() throws Exception {
        myTab();
        final AddDriverActivity driver = next(click(open(R.id.ll_driver_manage, DriverListActivity.class), R.id.tv_add_driver),
                AddDriverActivity.class);
        save(driver, "手机号错误");
        type(driver, R.id.et_phone, phone);
        save(driver, "司机姓名不能为空");
        type(driver, R.id.et_name, "赵师傅");
        save(driver, "身份证号不能为空");
        type(driver, R.id.et_identity_card, ID_CARD);
        type(driver, R.id.et_password, "12345");
        save(driver, "密码不能少于6位");
        type(driver, R.id.et_password, "secret9");
        save(driver, "两次密码输入不一致");
        type(driver, R.id.et_password2, "secret9");
        save(driver, "请选择身份证正面照");
        pickPicture(driver, R.id.ll_pic2, R.id.tv_text2);
        save(driver, "请选择司机照片");
        pickPicture(driver, R.id.ll_pic3, R.id.tv_text3);
        save(driver, "该手机号已注册");
        // The refused save leaves the form open.
        assertFalse(driver.isFinishing());
        // The add-car form checks plate, type and front picture, in that order.
        final AddCarActivity car = next(click(open(R.id.ll_car_manage, CarListActivity.class), R.id.tv_add_car), AddCarActivity.class);
        save(car, "输入车牌号");
        type(car, R.id.et_car_number, "沪B67890");
        save(car, "请选择车辆类型");
        pick(car, R.id.tv_select2, "6.8米厢货");
        save(car, "请选择车辆正面照");
        // No vehicle reached the platform while the form was refusing.
        assertTrue(asMe("driver/teamVehicleList", "page", "1").contains("\"list\":[]"));
    }
}
