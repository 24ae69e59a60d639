/*
 * Robolectric tests that drive the screens opened from the "我的" tab against the stub platform
 * server. Each test except one first calls myTab(), which registers a driver with password
 * "secret1" and shows the tab with that driver logged in. Each test then uses open() to click a
 * row and get the screen it started. Results are checked through on-screen text, toasts, started
 * intents and direct calls to the server. The helpers here chain: chooseBranch hands the branch
 * list's result back to the screen and returns that screen, so calls can be nested.
 */
package com.sollaro.ctms_drivers.home.my;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.sollaro.ctms_drivers.R;
import com.sollaro.ctms_drivers.common.UrlContent;
import com.sollaro.ctms_drivers.home.MainActivity;
import com.sollaro.ctms_drivers.home.my.balance.BalanceActivity;
import com.sollaro.ctms_drivers.home.my.branch.BranchCodeActivity;
import com.sollaro.ctms_drivers.home.my.login_register.LoginActivity;
import com.sollaro.ctms_drivers.home.my.evaluate_list.EvaluateListActivity;
import com.sollaro.ctms_drivers.home.my.team_certification.DriverCertificationActivity;
import com.sollaro.ctms_drivers.home.my.team_certification.TeamCertificationActivity;
import com.sollaro.ctms_drivers.home.my.user_info.UserInfoActivity;
import com.sollaro.ctms_drivers.tools.Md5Utils;
import com.sollaro.ctms_drivers.tools.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubserver.PlatformServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyJobsTest extends MyTabTest {

    /** Fills the shown popup's fields and confirms. */
    private static void popup(int[] ids, String... texts) {
        // Works only on the most recent popup, so the popup that is still open after a refused
        // entry can be filled again without reopening it. Entries in ids and texts pair by index,
        // so texts needs at least as many entries as ids.
        View view = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < ids.length; i++) {
            ((android.widget.EditText) view.findViewById(ids[i])).setText(texts[i]);
        }
        // The popup's own affirm button submits it, which is what triggers the app's checks.
        view.findViewById(R.id.tv_affirm).performClick();
    }

    @Test
    public void profileNameAvatarPasswordLogOut() throws Exception {
        myTab();
        final UserInfoActivity info = open(R.id.ll_user_info, UserInfoActivity.class);
        // Waits until the profile shows the driver's phone, so the screen has loaded before it is
        // edited.
        await(() -> text(info, R.id.tv_phone).equals(phone));
        click(info, R.id.tv_name);
        popup(new int[]{R.id.et_name}, "王师傅");
        // A hint of 0 makes pickPicture's wait pass at once, because this picker has no hint view
        // to hide.
        pickPicture(info, R.id.iv_header, 0);
        click(info, R.id.ll_modify_password);
        popup(new int[]{R.id.et_old_password, R.id.et_new_password, R.id.et_again_password}, "secret1", "secret2", "secret2");
        awaitToast("密码修改成功");
        // Logs in with the new password, hashed with the same Md5Utils call the app uses. The
        // await retries until the server's login answer carries the new name and an http avatar
        // URL, which proves both edits reached the server.
        await(() -> post("user/login", "username", phone, "password", Md5Utils.getBase64("secret2"))
                .matches(".*\"name\":\"王师傅\".*\"headImg\":\"http.*"));
        // Logging out must clear the driver code in memory and in shared preferences, and the tab
        // must fall back to "未登录".
        click(info, R.id.tv_log_out);
        assertTrue(info.isFinishing());
        assertEquals("", UrlContent.USER_CODE);
        assertEquals("", SPUtils.get(info, "user_code", ""));
        await(() -> my(R.id.tv_name).getText().toString().equals("未登录"));
    }

    /**
     * Used both when submitting and when reading back the saved form. A value that differs from it
     * only in the last character is refused as an incorrect ID number.
     */
    private static final String ID_CARD = "11010519491231002X";

    /** Chooses the first branch in the branch list the screen opens. */
    private static <T extends android.app.Activity> T chooseBranch(T screen) throws Exception {
        // click returns the screen it acted on, so next() can read the branch list that the screen
        // started.
        BranchCodeActivity branches = next(click(screen, R.id.tv_branch_code), BranchCodeActivity.class);
        // An id of 0 makes clickRow click the row itself rather than a view inside it.
        clickRow(branches, 0, 0);
        // returnTo asserts the list has finished and passes its result back to the opener by hand.
        // The opener is returned so callers can keep chaining on it.
        return returnTo(screen, branches);
    }

    @Test
    public void driverCertification() throws Exception {
        myTab();
        DriverCertificationActivity cert = chooseBranch(open(R.id.ll_authentication, DriverCertificationActivity.class));
        type(cert, R.id.et_name, "李师傅");
        type(cert, R.id.et_identity_card, ID_CARD);
        type(cert, R.id.et_car_number, "沪A12345");
        // Each call waits until the hint next to the picture is GONE, so every upload has finished
        // before the form is saved.
        pickPicture(cert, R.id.ll_pic2, R.id.tv_text2);
        pickPicture(cert, R.id.ll_pic3, R.id.tv_text3);
        pickPicture(cert, R.id.ll_pic6, R.id.tv_text6);
        // pick keeps reopening the dialog until its list holds this text, because the choices load
        // asynchronously.
        pick(cert, R.id.tv_select1, "蓝牌（小型汽车）");
        pick(cert, R.id.tv_select2, "4.2米厢货");
        click(cert, R.id.tv_save);
        awaitToast("认证信息已提交，请等待审核");
        assertTrue(cert.isFinishing());
        // Waits for the app to update its stored auth status after the submit finishes the screen.
        await(() -> UrlContent.AUTH_STATUS == 3);
        DriverCertificationActivity again = open(R.id.ll_authentication, DriverCertificationActivity.class);
        assertEquals(ID_CARD, text(again, R.id.et_identity_card));
        assertEquals("4.2米厢货", text(again, R.id.tv_select2));
        await(() -> text(again, R.id.tv_select1).equals("蓝牌（小型汽车）"));
        // A reopened screen shows the saved data and hides the save button, so a form that is
        // under review can't be sent again.
        assertEquals(View.GONE, again.findViewById(R.id.tv_save).getVisibility());
    }

    @Test
    public void teamCertification() throws Exception {
        myTab();
        final TeamCertificationActivity cert = open(R.id.ll_team, TeamCertificationActivity.class);
        // Reads the private field mDriverPhone by reflection and waits until the screen has loaded
        // the driver before the form is filled.
        await(() -> phone.equals(field(cert, "mDriverPhone")));
        // The return value is ignored because it is cert itself.
        chooseBranch(cert);
        type(cert, R.id.et_name, "张经理");
        type(cert, R.id.et_phone, "13800001111");
        type(cert, R.id.et_license_number, "91310000MA1FL00000");
        type(cert, R.id.et_address, "上海市浦东新区川沙路1号");
        pickPicture(cert, R.id.rl_image, R.id.tv_text);
        click(cert, R.id.tv_save);
        awaitToast("认证信息已提交，请等待审核");
        assertTrue(cert.isFinishing());
        final TeamCertificationActivity again = open(R.id.ll_team, TeamCertificationActivity.class);
        await(() -> text(again, R.id.et_license_number).equals("91310000MA1FL00000"));
        assertEquals("张经理", text(again, R.id.et_name));
        assertEquals(View.GONE, again.findViewById(R.id.tv_save).getVisibility());
    }

    @Test
    public void receivedEvaluations() throws Exception {
        myTab();
        String order = PlatformServer.publishOrder("0", "0", "300", "上海市浦东新区张江路1号", "上海市徐汇区漕溪路2号");
        // The driver takes the published order directly on the server, so there is an order that
        // the platform can rate.
        post("order/theSingle", "code", order, "driverCode", code);
        PlatformServer.rateDriver(order, 5, 4, "准时送达，服务很好");
        EvaluateListActivity list = open(R.id.ll_evaluate, EvaluateListActivity.class);
        // The evaluation list must show the new rating's comment in its first row.
        assertEquals("准时送达，服务很好", rowText(list, 0, R.id.tv_comment));
    }

    @Test
    public void feedback() throws Exception {
        myTab();
        FeedbackActivity feedback = open(R.id.ll_feedback, FeedbackActivity.class);
        // An empty opinion is refused with a toast and the screen stays open; only a successful
        // submit finishes it.
        click(feedback, R.id.tv_submit);
        awaitToast("信息不能为空");
        type(feedback, R.id.et_opinion, "接单提醒的声音太小");
        click(feedback, R.id.tv_submit);
        awaitToast("感谢您的反馈");
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void aboutUsAndOperationGuide() throws Exception {
        myTab();
        AboutUsActivity about = open(R.id.ll_about_us, AboutUsActivity.class);
        assertEquals("v 1.0", text(about, R.id.tv_version));
        Intent dial = shadowOf(click(about, R.id.ll_layout1)).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent must carry exactly the number the screen displays.
        assertEquals("tel:" + text(about, R.id.tv_tel), dial.getDataString());
        WebActivity price = next(click(open(R.id.ll_operation_guide, OperationGuideActivity.class), R.id.ll_layout1), WebActivity.class);
        assertEquals("价格体系", text(price, R.id.tv_title));
        // The price page URL is built from the driver's branch, PlatformServer.BRANCH.
        assertEquals("http://app.example/api/v1/branch/branch/price?branchCode=" + PlatformServer.BRANCH,
                shadowOf((WebView) price.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void settings() throws Exception {
        myTab();
        SetActivity set = open(R.id.ll_set_system, SetActivity.class);
        // The first row opens the system details page for this app's own package.
        Intent autostart = shadowOf(click(set, R.id.ll_layout)).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, autostart.getAction());
        assertEquals("package:" + set.getPackageName(), autostart.getDataString());
        assertEquals("白名单操作", text(next(click(set, R.id.ll_layout2), WebActivity.class), R.id.tv_title));
        AudioManager audio = (AudioManager) set.getSystemService(Context.AUDIO_SERVICE);
        // The volume is set to 5 first, so the toggle has a non-zero value to mute and later
        // restore. The first click sets it to 0 and the second sets it back to 5.
        audio.setStreamVolume(AudioManager.STREAM_NOTIFICATION, 5, 0);
        SetNotificationActivity notification = next(click(set, R.id.ll_layout1), SetNotificationActivity.class);
        click(notification, R.id.rl_layout);
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_NOTIFICATION));
        click(notification, R.id.rl_layout);
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_NOTIFICATION));
    }

    @Test
    public void loggedOutRowsAskToLogInThenShowTheDriver() throws Exception {
        // A local phone hides the field, and myTab isn't called, so the app starts with no
        // logged-in driver.
        final String phone = registeredDriver("secret1");
        main = start(MainActivity.class, null);
        click(main, R.id.rb_3);
        assertEquals("未登录", my(R.id.tv_name).getText().toString());
        // About us opens without a login.
        open(R.id.ll_about_us, AboutUsActivity.class);
        // Clicked directly instead of through open(), because while logged out the balance row
        // shows a dialog rather than starting a screen. Accepting that dialog starts the login
        // screen.
        fragment(MyFragment.class).getView().findViewById(R.id.ll_money).performClick();
        confirm();
        LoginActivity login = next(main, LoginActivity.class);
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, "secret1");
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        click(login, R.id.tv_login);
        await(() -> my(R.id.tv_phone).getText().toString().equals(phone));
        // After login the same row opens the balance screen directly.
        open(R.id.ll_money, BalanceActivity.class);
    }

    @Test
    public void changePasswordRefusesWhatItChecks() throws Exception {
        myTab();
        UserInfoActivity info = open(R.id.ll_user_info, UserInfoActivity.class);
        // The popup stays open after each refused entry, so the same fields are filled again and
        // no second click on the row is needed.
        int[] fields = {R.id.et_old_password, R.id.et_new_password, R.id.et_again_password};
        click(info, R.id.ll_modify_password);
        popup(fields, "12345", "secret2", "secret2");
        awaitToast("旧密码不正确");
        popup(fields, "secret1", "12345", "12345");
        awaitToast("密码长度不得少于6位");
        popup(fields, "secret1", "secret2", "secret3");
        awaitToast("两次密码输入不一致");
        // A wrong old password is still refused when the new pair is valid.
        popup(fields, "secret0", "secret2", "secret2");
        awaitToast("旧密码不正确");
        // After every refusal the password is unchanged, so "secret1" still logs in.
        assertTrue(post("user/login", "username", phone, "password", Md5Utils.getBase64("secret1")).contains("登录成功"));
    }

    private static void save(android.app.Activity screen, String toast) throws Exception {
        click(screen, R.id.tv_save);
        awaitToast(toast);
    }

    @Test
    public void certificationsRefuseWhatTheyCheck() throws Exception {
        myTab();
        DriverCertificationActivity driver = open(R.id.ll_authentication, DriverCertificationActivity.class);
        // The driver form checks, in order: branch, name, empty ID, ID format, then the front ID
        // photo. Each save fixes one field so that the next check is reached.
        save(driver, "请选择机构");
        save(chooseBranch(driver), "司机姓名不能为空");
        type(driver, R.id.et_name, "李师傅");
        save(driver, "身份证号不能为空");
        type(driver, R.id.et_identity_card, "110105194912310021");
        save(driver, "身份证号不正确");
        type(driver, R.id.et_identity_card, ID_CARD);
        save(driver, "请选择身份证正面照");
        // The team form is opened from the main screen while the driver form is left unsaved.
        final TeamCertificationActivity team = open(R.id.ll_team, TeamCertificationActivity.class);
        await(() -> phone.equals(field(team, "mDriverPhone")));
        // With every field empty, the team form gives one general message.
        save(team, "认证信息不能为空");
        type(team, R.id.et_name, "张经理");
        type(team, R.id.et_license_number, "91310000MA1FL00000");
        type(team, R.id.et_address, "上海市浦东新区川沙路1号");
        pickPicture(team, R.id.rl_image, R.id.tv_text);
        type(team, R.id.et_phone, "1380000");
        // A 7-digit phone is refused. Unlike the driver form, the team form checks the branch
        // last.
        save(team, "电话号码错误");
        type(team, R.id.et_phone, "13800001111");
        save(team, "请选择机构");
        // The server still reports auth_status "0", so no refused form reached it.
        assertTrue(asMe("uc/driverInfo").contains("\"auth_status\":\"0\""));
    }
}
