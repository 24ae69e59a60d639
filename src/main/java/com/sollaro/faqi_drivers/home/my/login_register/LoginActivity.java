/*
 * Signs a driver in. The login button requires the agreement checkbox, a valid phone and a
 * password of at least 6 characters. It then posts the phone, the password passed through
 * Md5Utils.getBase64, the branch code and isShipment 0. success() stores user and branch details
 * in static UrlContent fields and in SPUtils preferences, registers push alias and tags, posts the
 * parsed LoginBean on RxBus and closes the screen. The other buttons only open the register,
 * forgot-password or agreement screens.
 */
package com.sollaro.faqi_drivers.home.my.login_register;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.sollaro.faqi_drivers.R;
import com.sollaro.faqi_drivers.bases.BaseModelImpl;
import com.sollaro.faqi_drivers.bases.BasePresenterImpl;
import com.sollaro.faqi_drivers.bases.BaseView;
import com.sollaro.faqi_drivers.bases.BasesActivity;
import com.sollaro.faqi_drivers.common.UrlContent;
import com.sollaro.faqi_drivers.tools.JsonUtils;
import com.sollaro.faqi_drivers.tools.Md5Utils;
import com.sollaro.faqi_drivers.tools.RxBus;
import com.sollaro.faqi_drivers.tools.SPUtils;
import com.sollaro.faqi_drivers.tools.TextUtil;

import java.util.HashSet;

public class LoginActivity extends BasesActivity implements BaseView<String> {

    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.checkbox)
    CheckBox checkbox;

    private BasePresenterImpl mPresenter;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        appBar("登录");
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
    }

    @Override
    @OnClick({R.id.tv_login, R.id.tv_register, R.id.tv_forget, R.id.tv_agreement, R.id.iv_back})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_login:
                // The agreement check comes first, so an unticked box blocks login even when the
                // input is valid.
                if (!checkbox.isChecked()) {
                    toastShow("需要同意用户协议，才可登录");
                    return;
                }
                String phone = et_phone.getText().toString().trim();
                String password = et_password.getText().toString().trim();
                if (!TextUtil.isMobile(phone)) {
                    toastShow("登录账号错误");
                    return;
                }
                if (password.length() < 6) {
                    toastShow("密码错误");
                    return;
                }
                password = Md5Utils.getBase64(password);
                showDialog();
                mParams.clear();
                mParams.put("branchCode", UrlContent.BRANCH_CODE);
                mParams.put("password", password);
                mParams.put("username", phone);
                mParams.put("isShipment", 0);
                mPresenter.getPostData("http://server.example/api/v1/user/login", mParams, 0);

                break;
            case R.id.tv_register:
                openActivity(RegisterActivity.class);
                break;
            case R.id.tv_forget:
                openActivity(ForgetActivity.class);
                break;
            case R.id.tv_agreement:
                openActivity(UserAgreementActivity.class);
                break;
            default:

                break;
        }
    }

    @Override
    public void success(String bean) {
        hideDialog();
        LoginBean bean1 = JsonUtils.GsonToBean(bean, LoginBean.class);
        // The reply message is shown before any field is read.
        toastShow(bean1.resp.message);
        LoginBean.RespBean.ObjBean obj = bean1.resp.obj;
        UrlContent.USER_CODE = obj.code;
        // ACCOUNT_SID is derived from the user code, not from the password, and both values are
        // saved to preferences.
        UrlContent.ACCOUNT_SID = Md5Utils.getBase64(obj.code);
        SPUtils.put(this, "account_sid", UrlContent.ACCOUNT_SID);
        SPUtils.put(this, "user_code", obj.code);
        SPUtils.put(this, "wx_app_id", obj.branch.webchatAppid);
        SPUtils.put(this, "wx_app_key", obj.branch.webchatSecret);
        SPUtils.put(this, "branch_code", obj.branchCode);
        // BRANCH_CODE takes the branch from the reply before setALiasAndTags runs, because the
        // push tag is read from this field.
        UrlContent.BRANCH_CODE = obj.branchCode;
        setALiasAndTags();
        // Posted after every field is stored, so subscribers that read UrlContent or the
        // preferences see the new session.
        RxBus.getInstance().post(bean1);
        finish();
    }

    @Override
    public void refresh(String bean) {

    }

    @Override
    public void setALiasAndTags() {
        // With no user code nothing is registered. Otherwise a stopped push service is resumed
        // first, then the alias is set to the user code and a single tag to the branch code, using
        // 101 and 102 as request sequence numbers.
        if (!TextUtils.isEmpty(UrlContent.USER_CODE)) {

            if (JPushInterface.isPushStopped(this)) {
                JPushInterface.resumePush(this);
            }
            //  调用JPush API设置Alias
            JPushInterface.setAlias(this, 101, UrlContent.USER_CODE);
            //  调用JPush API设置Tag
            HashSet<String> tag = new HashSet<>();
            tag.add(UrlContent.BRANCH_CODE);
            JPushInterface.setTags(this, 102, tag);
        }
    }

    @Override
    public void loadMore(String bean) {

    }

    @Override
    public void failed(String content) {
        // Only the dialog is dismissed; the inputs stay for another try.
        hideDialog();
    }

    @Override
    public void others(String bean, int i) {
    }
}
