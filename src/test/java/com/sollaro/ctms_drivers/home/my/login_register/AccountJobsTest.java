/*
 * Robolectric tests of the account screens (login, registration, password reset and the user
 * agreement) against the stub platform server. Each screen is started directly rather than through
 * the main tab. SMS codes are read back from PlatformServer under a purpose name ("register" or
 * "findpwd") and the phone number. Success is checked through toasts, screens finishing, the
 * driver code kept in UrlContent and SPUtils, and records on the server.
 */
package com.sollaro.ctms_drivers.home.my.login_register;

import android.app.Activity;
import android.widget.CheckBox;

import com.sollaro.ctms_drivers.JobTest;
import com.sollaro.ctms_drivers.R;
import com.sollaro.ctms_drivers.common.UrlContent;
import com.sollaro.ctms_drivers.tools.Md5Utils;
import com.sollaro.ctms_drivers.tools.SPUtils;

import org.junit.Test;

import cn.jpush.android.api.JPushInterface;
import stubserver.PlatformServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class AccountJobsTest extends JobTest {

    private static LoginActivity login() {
        return start(LoginActivity.class, null);
    }

    /**
     * The agreed flag sets the user agreement checkbox, which login checks before anything else.
     */
    private static void logIn(LoginActivity login, String phone, String password, boolean agreed) {
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, password);
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(agreed);
        click(login, R.id.tv_login);
    }

    /** Asks for the SMS code and waits until the phone received it (and the reset screen holds the session); returns the code. */
    private static String askSmsCode(final Activity screen, final String from, final String phone) throws Exception {
        type(screen, R.id.et_phone, phone);
        click(screen, R.id.tv_verification);
        // Waits for the server to record a code for this purpose and phone. The reset screen must
        // also hold a session id by then, which the register screen doesn't need.
        await(() -> PlatformServer.smsCode(from, phone) != null && (screen instanceof RegisterActivity || field(screen, "mSessionId") != null));
        // The code is read again here because the lambda can't hand back a value.
        return PlatformServer.smsCode(from, phone);
    }

    private static void fill(Activity screen, String code, String password, String password2) {
        type(screen, R.id.et_verification, code);
        type(screen, R.id.et_password, password);
        type(screen, R.id.et_password2, password2);
    }

    @Test
    public void registerWithSmsCode() throws Exception {
        // click returns the login screen, so next() finds the register screen it started.
        RegisterActivity register = next(click(login(), R.id.tv_register), RegisterActivity.class);
        String phone = newPhone();
        fill(register, askSmsCode(register, "register", phone), "secret1", "secret1");
        ((CheckBox) register.findViewById(R.id.checkbox)).setChecked(true);
        click(register, R.id.tv_register);
        awaitToast("注册成功");
        assertTrue(register.isFinishing());
        // A successful registration creates a driver code on the server for the new phone.
        assertNotNull(PlatformServer.driverCode(phone));
    }

    @Test
    public void logIn() throws Exception {
        String phone = registeredDriver("secret1");
        LoginActivity login = login();
        logIn(login, phone, "secret1", true);
        awaitToast("登录成功");
        assertTrue(login.isFinishing());
        String code = PlatformServer.driverCode(phone);
        assertEquals(code, UrlContent.USER_CODE);
        assertEquals(code, SPUtils.get(login, "user_code", ""));
        // The stored account_sid is the Md5Utils hash of the driver code, the same value myTab
        // sets by hand.
        assertEquals(Md5Utils.getBase64(code), SPUtils.get(login, "account_sid", ""));
        // The assertion message states what is checked: that login set the push alias to the
        // driver code.
        assertTrue("push alias set", JPushInterface.deliver(login, code, "m", "{}"));
    }

    @Test
    public void resetForgottenPasswordThenLogIn() throws Exception {
        String phone = registeredDriver("secret1");
        ForgetActivity forget = next(click(login(), R.id.tv_forget), ForgetActivity.class);
        fill(forget, askSmsCode(forget, "findpwd", phone), "newpass", "newpass");
        click(forget, R.id.tv_reset);
        // The reset is judged only by the screen finishing; no toast is awaited.
        await(forget::isFinishing);
        LoginActivity login = login();
        // The old password must now be refused by the server.
        logIn(login, phone, "secret1", true);
        awaitToast("用户名或密码错误");
        logIn(login, phone, "newpass", true);
        awaitToast("登录成功");
    }

    @Test
    public void readDriverServiceAgreement() throws Exception {
        final UserAgreementActivity agreement = next(click(login(), R.id.tv_agreement), UserAgreementActivity.class);
        await(() -> text(agreement, R.id.tv_text).contains("司机服务协议"));
        assertEquals("用户协议", text(agreement, R.id.tv_title));
    }

    @Test
    public void loginRefusesWhatItChecks() throws Exception {
        String phone = registeredDriver("secret1");
        LoginActivity login = login();
        // Refused for the unchecked agreement even though the account and password are valid.
        logIn(login, phone, "secret1", false);
        awaitToast("需要同意用户协议，才可登录");
        // A 7-digit account is refused as a wrong login account.
        logIn(login, "1391234", "secret1", true);
        awaitToast("登录账号错误");
        logIn(login, phone, "12345", true);
        awaitToast("密码错误");
        assertFalse(login.isFinishing());
        // After all three refusals, no driver code is kept in memory or in preferences.
        assertEquals("", UrlContent.USER_CODE);
        assertEquals("", SPUtils.get(login, "user_code", ""));
    }

    @Test
    public void registerRefusesWhatItChecks() throws Exception {
        RegisterActivity register = start(RegisterActivity.class, null);
        // An empty phone is refused before any code is sent.
        click(register, R.id.tv_verification);
        awaitToast("请输入正确手机号");
        String phone = newPhone();
        type(register, R.id.et_phone, phone);
        ((CheckBox) register.findViewById(R.id.checkbox)).setChecked(true);
        // A made-up code is refused before a real one exists.
        fill(register, "123456", "secret1", "secret1");
        click(register, R.id.tv_register);
        awaitToast("验证码不正确");
        String code = askSmsCode(register, "register", phone);
        fill(register, code, "secret1", "secret2");
        click(register, R.id.tv_register);
        awaitToast("两次密码输入不一致");
        // The code is valid here, so only the 5-character password is left to refuse.
        fill(register, code, "12345", "12345");
        click(register, R.id.tv_register);
        awaitToast("密码长度不得少于6位");
        ((CheckBox) register.findViewById(R.id.checkbox)).setChecked(false);
        // The agreement is checked last, after every other field passes.
        click(register, R.id.tv_register);
        awaitToast("需要同意用户协议，才可注册");
        assertFalse(register.isFinishing());
        // None of the refused attempts created a driver on the server.
        assertEquals(null, PlatformServer.driverCode(phone));
    }
}
