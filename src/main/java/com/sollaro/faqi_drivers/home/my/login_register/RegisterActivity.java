/*
 * Drives a driver sign-up screen: the user asks for an SMS code for a phone number, picks a driver
 * type with two radio buttons, agrees to the user agreement and submits phone, code, password
 * twice and an optional invitation code. The code button works as on the reset screen: it checks
 * the phone, posts a code request tagged "register" and runs a 60-second countdown on itself. The
 * register button checks the agreement box and the fields, encodes the password with
 * Md5Utils.getBase64 and posts the registration. refresh shows the server message and closes the
 * screen only on success; onDestroy stops the countdown.
 */
package com.sollaro.faqi_drivers.home.my.login_register;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sollaro.faqi_drivers.R;
import com.sollaro.faqi_drivers.bases.BaseModelImpl;
import com.sollaro.faqi_drivers.bases.BasePresenterImpl;
import com.sollaro.faqi_drivers.bases.BaseView;
import com.sollaro.faqi_drivers.bases.BasesActivity;
import com.sollaro.faqi_drivers.common.BaseBean;
import com.sollaro.faqi_drivers.common.UrlContent;
import com.sollaro.faqi_drivers.tools.JsonUtils;
import com.sollaro.faqi_drivers.tools.Md5Utils;
import com.sollaro.faqi_drivers.tools.TextUtil;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;

public class RegisterActivity extends BasesActivity implements BaseView<String> {

    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_verification)
    EditText et_verification;
    @BindView(R.id.tv_verification)
    TextView tv_verification;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.et_password2)
    EditText et_password2;
    @BindView(R.id.et_invitation)
    EditText et_invitation;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.radio)
    RadioGroup radio;
    @BindView(R.id.rb_1)
    RadioButton rb_1;
    @BindView(R.id.rb_2)
    RadioButton rb_2;

    private BasePresenterImpl mPresenter;
    /**
     * Countdown subscription, kept only so onDestroy can cancel it.
     */
    private Subscription mSubscribe;
    /**
     * Countdown length in seconds; the button shows 60 down to 0.
     */
    private int i = 60;
    // rb_1 -> 0, rb_2 -> 1; sent as driverType
    private int is_shipment = 0;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        appBar("注册");
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // Keeps is_shipment in step with the selection; other ids leave it as it was, and it stays
        // 0 if the user never changes the selection.
        radio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_1:
                        is_shipment = 0;
                        break;
                    case R.id.rb_2:
                        is_shipment = 1;
                        break;
                    default:

                        break;
                }
            }
        });
    }

    @Override
    @OnClick({R.id.tv_register, R.id.tv_verification, R.id.tv_agreement})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_agreement:
                // Opens the agreement screen but does not tick the checkbox; the user must still
                // tick it before registering.
                openActivity(UserAgreementActivity.class);
                break;
            case R.id.tv_verification:
                String phone = et_phone.getText().toString().trim();
                if (!TextUtil.isMobile(phone)) {
                    toastShow("请输入正确手机号");
                    return;
                }
                // take(61) keeps ticks 0..60 and the map turns them into 60..0 for the button
                // text, then onCompleted fires.
                mSubscribe = Observable.interval(0, 1, TimeUnit.SECONDS).take(i + 1).map(new Func1<Long, Long>() {
                    @Override
                    public Long call(Long aLong) {
                        return i - aLong;
                    }
                }).doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Runs once at subscribe, before the first tick: the button is made
                        // unclickable so a second click cannot start another countdown and
                        // request.
                        tv_verification.setClickable(false);
                        // mParams is shared with the registration request, so it is cleared before
                        // the code request is built.
                        mParams.clear();
                        mParams.put("from", "register");
                        mParams.put("phone", phone);
                        mParams.put("branchCode", UrlContent.BRANCH_CODE);
                        mPresenter.getPostData("https://server.example/api/v1/sms/verifyCodeSend", mParams, 0);
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {
                        // Reached after the 0 tick; makes the button usable again for a new code.
                        tv_verification.setClickable(true);
                        tv_verification.setText("验证码");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        // observeOn above delivers each tick on the main thread before the text is
                        // set.
                        tv_verification.setText(aLong + "");
                    }
                });
                break;
            case R.id.tv_register:
                // The agreement box is checked first, then phone, code, password lengths and
                // match; the first failure shows a toast and nothing is sent.
                if (!checkbox.isChecked()) {
                    toastShow("需要同意用户协议，才可注册");
                    return;
                }
                String phone2 = et_phone.getText().toString().trim();
                if (!TextUtil.isMobile(phone2)) {
                    toastShow("请输入正确手机号");
                    return;
                }
                String verification = et_verification.getText().toString().trim();
                if (TextUtils.isEmpty(verification)) {
                    toastShow("验证码不正确");
                    return;
                }
                String password = et_password.getText().toString().trim();
                String password2 = et_password2.getText().toString().trim();
                if (TextUtils.isEmpty(password) || password.length() < 6) {
                    toastShow("密码长度不得少于6位");
                    return;
                }
                if (TextUtils.isEmpty(password2) || password2.length() < 6) {
                    toastShow("密码长度不得少于6位");
                    return;
                }
                if (!password.equals(password2)) {
                    toastShow("两次密码输入不一致");
                    return;
                }
                // The invitation code is optional: an empty field is sent as an empty
                // recommendedMan.
                String invitation = et_invitation.getText().toString().trim();
                showDialog();
                // The encoded value goes into both newPwd and confirmPwd, since the two entries
                // were already checked equal.
                password = Md5Utils.getBase64(password);
                mParams.clear();
                mParams.put("branchCode", UrlContent.BRANCH_CODE);
                mParams.put("phone", phone2);
                mParams.put("newPwd", password);
                mParams.put("confirmPwd", password);
                mParams.put("verifyCode", verification);
                mParams.put("recommendedMan", invitation);
                // The is_shipment key is always sent as 0; the radio choice travels as driverType.
                mParams.put("is_shipment", 0);
                mParams.put("driverType", is_shipment);
                mPresenter.getPostData("https://server.example/api/v1/user/register", mParams, 1);
                break;
            default:

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no later tick touches the views of a destroyed activity.
        if (mSubscribe != null && !mSubscribe.isUnsubscribed()) {
            mSubscribe.unsubscribe();
        }
    }

    @Override
    public void success(String bean) {
    }

    @Override
    public void refresh(String bean) {
        // Shows the server's message whatever the outcome and closes the screen only when
        // returnCode is SUCCESS, so a rejected registration leaves the form filled in for another
        // try.
        hideDialog();
        BaseBean bean1 = JsonUtils.GsonToBean(bean, BaseBean.class);
        toastShow(bean1.resp.message);
        if (bean1.resp.returnCode.equals("SUCCESS")) {
            finish();
        }
    }

    @Override
    public void loadMore(String bean) {

    }

    @Override
    public void failed(String content) {
        // Only hides the dialog; the form keeps what was entered.
        hideDialog();
    }

    @Override
    public void others(String bean, int i) {

    }
}
