/*
 * Shows the driver's profile tab and keeps it current. On creation, and again whenever a LoginBean
 * is posted on RxBus, getDriverInfo either resets the views to a logged-out state (when
 * UrlContent.USER_CODE is empty) or posts a driver-info request through the presenter. success()
 * then fills the views from the parsed answer and copies auth status and driver type into
 * UrlContent for other screens. The about, guide and settings rows open for anyone; every other
 * row needs a login. The RxBus subscription lives in mSubscribe and is ended in onDestroy.
 */
package com.sollaro.ctms_drivers.home.my;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sollaro.ctms_drivers.R;
import com.sollaro.ctms_drivers.bases.BaseModelImpl;
import com.sollaro.ctms_drivers.bases.BasePresenterImpl;
import com.sollaro.ctms_drivers.bases.BaseView;
import com.sollaro.ctms_drivers.bases.BasesActivity;
import com.sollaro.ctms_drivers.bases.BasesFragment;
import com.sollaro.ctms_drivers.common.UrlContent;
import com.sollaro.ctms_drivers.home.my.balance.BalanceActivity;
import com.sollaro.ctms_drivers.home.my.driver_work.DriverWorkActivity;
import com.sollaro.ctms_drivers.home.my.evaluate_list.EvaluateListActivity;
import com.sollaro.ctms_drivers.home.my.login_register.LoginBean;
import com.sollaro.ctms_drivers.home.my.team_car.CarListActivity;
import com.sollaro.ctms_drivers.home.my.team_certification.DriverCertificationActivity;
import com.sollaro.ctms_drivers.home.my.team_certification.TeamCertificationActivity;
import com.sollaro.ctms_drivers.home.my.team_driver.DriverListActivity;
import com.sollaro.ctms_drivers.home.my.user_info.UserInfoActivity;
import com.sollaro.ctms_drivers.tools.JsonUtils;
import com.sollaro.ctms_drivers.tools.RxBus;
import com.bumptech.glide.Glide;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 我的
 */
public class MyFragment extends BasesFragment implements BaseView<String> {

    private static class Instance {
        static MyFragment mMyFragment = new MyFragment();
    }

    /**
     * Builds a new fragment on each call rather than handing out the one held by Instance.
     */
    public static MyFragment getInstance() {
        return new MyFragment();
    }

    @BindView(R.id.iv_image_header)
    ImageView iv_image_header;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_bank_amount)
    TextView tv_bank_amount;
    @BindView(R.id.tv_evaluate_amount)
    TextView tv_evaluate_amount;

    /**
     * Created in initView before the first getDriverInfo call, which posts through it.
     */
    private BasePresenterImpl mPresenter;
    /**
     * Subscription to LoginBean posts, kept so onDestroy can end it.
     */
    private Subscription mSubscribe;
    /**
     * Driver info from the last successful answer; it is null while logged out or while a request
     * is outstanding, and the authentication row checks for that.
     */
    private UserInfoBean.ObjBean mObj;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public void initView() {
        // Must exist before getDriverInfo runs; the presenter answers through this view's success
        // and failed methods.
        mPresenter = new BasePresenterImpl(mContext, this, new BaseModelImpl());
        getDriverInfo();
        //登录、退出、认证、余额变动后刷新
        mSubscribe = RxBus.getInstance().toObserverable(LoginBean.class).subscribe(new Action1<LoginBean>() {
            @Override
            public void call(LoginBean loginBean) {
                // Any LoginBean post triggers a refetch, and the bean's own content is not read.
                getDriverInfo();
            }
        });
    }

    private void getDriverInfo() {
        // Cleared first so that a stale profile cannot be handed to the certification screen while
        // a new answer is pending.
        mObj = null;
        // An empty user code means no one is logged in, so placeholders are shown and no request
        // is sent.
        if (TextUtils.isEmpty(UrlContent.USER_CODE)) {
            iv_image_header.setImageResource(getIcon());
            tv_name.setText("未登录");
            tv_phone.setText("点击登录");
            tv_bank_amount.setText("");
            tv_evaluate_amount.setText("");
            return;
        }
        // mParams is shared fragment state; clearing it keeps fields from an earlier request out
        // of this one, so the post carries no form fields and uses request tag 0.
        mParams.clear();
        mPresenter.getPostData("http://ctms.example/api/v1/uc/driverInfo", mParams, 0);
    }

    @Override
    public void success(String bean) {
        UserInfoBean userInfoBean = JsonUtils.GsonToBean(bean, UserInfoBean.class);
        mObj = userInfoBean.resp.obj;
        // Only a non-empty auth_status overwrites the global AUTH_STATUS, so a missing field keeps
        // the previous value. Integer.valueOf throws on non-numeric text.
        if (!TextUtils.isEmpty(mObj.auth_status)) {
            UrlContent.AUTH_STATUS = Integer.valueOf(mObj.auth_status);
        }
        if (!TextUtils.isEmpty(mObj.driverType)) {
            UrlContent.DRIVER_TYPE = mObj.driverType;
        }
        // The avatar is loaded with the shared circular crop options from BasesActivity.
        Glide.with(this).load(mObj.headImg).apply(BasesActivity.mCircleRequestOptions).into(iv_image_header);
        tv_name.setText(mObj.driverName);
        tv_phone.setText(mObj.driverPhone);
        // A null balance shows as empty; otherwise, for example, 12.5 shows as "12.5 元". The
        // comment count is handled the same way below.
        tv_bank_amount.setText(mObj.balance == null ? "" : mObj.balance + " 元");
        tv_evaluate_amount.setText(mObj.commentCount == null ? "" : mObj.commentCount + " 条");
    }

    @OnClick({R.id.ll_user_info, R.id.ll_authentication, R.id.ll_team, R.id.ll_money, R.id.ll_driver_manage,
            R.id.ll_car_manage, R.id.ll_check, R.id.ll_evaluate, R.id.ll_feedback,
            R.id.ll_about_us, R.id.ll_operation_guide, R.id.ll_set_system})
    @Override
    public void onClick(View view) {
        // The base handler runs for every row, before any login check.
        super.onClick(view);
        // These three rows need no login and return before the check below.
        switch (view.getId()) {
            case R.id.ll_about_us:
                openActivity(AboutUsActivity.class);
                return;
            case R.id.ll_operation_guide:
                openActivity(OperationGuideActivity.class);
                return;
            case R.id.ll_set_system:
                openActivity(SetActivity.class);
                return;
        }

        // Every remaining row requires a login; when logged out, loginStatus() takes over and
        // nothing opens.
        if (TextUtils.isEmpty(UrlContent.USER_CODE)) {
            loginStatus();
            return;
        }

        switch (view.getId()) {
            case R.id.ll_user_info:
                openActivity(UserInfoActivity.class);
                break;
            case R.id.ll_authentication:
                //司机信息还没返回时先重新获取
                if (mObj == null) {
                    // This tap only refetches; the driver has to tap again once success() has set
                    // mObj.
                    getDriverInfo();
                    return;
                }
                // mBundle is shared, so it is cleared so that only the current profile is passed
                // under "obj".
                mBundle.clear();
                mBundle.putSerializable("obj", mObj);
                openActivity(DriverCertificationActivity.class, mBundle);
                break;
            case R.id.ll_team:
                openActivity(TeamCertificationActivity.class);
                break;
            case R.id.ll_money:
                openActivity(BalanceActivity.class);
                break;
            case R.id.ll_driver_manage:
                openActivity(DriverListActivity.class);
                break;
            case R.id.ll_car_manage:
                openActivity(CarListActivity.class);
                break;
            case R.id.ll_check:
                openActivity(DriverWorkActivity.class);
                break;
            case R.id.ll_evaluate:
                openActivity(EvaluateListActivity.class);
                break;
            case R.id.ll_feedback:
                openActivity(FeedbackActivity.class);
                break;
        }
    }

    /**
     * 打开本应用的系统设置页（自启动、后台运行、白名单）
     */
    public static void jumpStartInterface(Context context) {
        // Targets this app's own system details page; NEW_TASK lets a non-activity context start
        // it.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void refresh(String bean) {
    }

    @Override
    public void loadMore(String bean) {
    }

    @Override
    public void failed(String content) {
    }

    @Override
    public void others(String bean, int type) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops later LoginBean posts from calling getDriverInfo on a destroyed fragment with
        // unbound views.
        if (mSubscribe != null && !mSubscribe.isUnsubscribed()) {
            mSubscribe.unsubscribe();
        }
    }
}
