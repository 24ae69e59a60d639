/*
 * Shows the end of an order and offers two ways on. Going off duty sends workStatus 0 to the
 * driver status endpoint and closes the screen on reply. Continuing opens an evaluation popup,
 * which either closes the screen or opens EvaluateActivity with the order code read in initView.
 * Every close goes through the overridden finish, which opens MainActivity first.
 */
package com.sollaro.ctms_drivers.home.get_order.pay;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import butterknife.OnClick;

import com.sollaro.ctms_drivers.R;
import com.sollaro.ctms_drivers.bases.BaseModelImpl;
import com.sollaro.ctms_drivers.bases.BasePopupWindow;
import com.sollaro.ctms_drivers.bases.BasePresenterImpl;
import com.sollaro.ctms_drivers.bases.BaseView;
import com.sollaro.ctms_drivers.bases.BasesActivity;
import com.sollaro.ctms_drivers.common.BaseBean;
import com.sollaro.ctms_drivers.common.UrlContent;
import com.sollaro.ctms_drivers.home.MainActivity;
import com.sollaro.ctms_drivers.home.order.evaluate.EvaluateActivity;
import com.sollaro.ctms_drivers.tools.JsonUtils;

public class CompleteOrderActivity extends BasesActivity implements BaseView<String> {

    private BasePresenterImpl         mPresenter;
    private PopupWindowEvaluate       mPopupWindowEvaluate;
    private String                    mCode;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_complete_order;
    }

    @Override
    protected void initView() {
        appBar("订单完成");
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());

        mCode = getIntent().getStringExtra("code");

        mPopupWindowEvaluate = new PopupWindowEvaluate(this);
        mPopupWindowEvaluate.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object o) {
                // The popup passes "1" for the choice that just closes the screen. Any other value
                // leads to EvaluateActivity for this order.
                if (o.equals("1")) {
                    finish();
                } else {
                    mBundle.clear();
                    mBundle.putString("code", mCode);
                    openActivity(EvaluateActivity.class, mBundle);
                }
            }
        });
    }

    @OnClick({R.id.tv_cutoff, R.id.tv_go_on})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_cutoff:
                // The off-duty request is sent only while UrlContent.USER_CODE holds a value. When
                // it is empty, the click does nothing.
                if (!TextUtils.isEmpty(UrlContent.USER_CODE)) {
                    mParams.clear();
                    mParams.put("workStatus", 0);
                    mPresenter.getData("http://ctms.example/api/v1/uc/driver/switchWorkStatus", mParams, 0);
                }
                break;
            case R.id.tv_go_on:
                mPopupWindowEvaluate.showAtLocation(view, Gravity.CENTER, 0, 0);
                break;
        }

    }

    /**
     * Toasts the server message and finishes, which through the override opens MainActivity.
     */
    @Override
    public void success(String content) {
        BaseBean baseBean = JsonUtils.GsonToBean(content, BaseBean.class);
        toastShow(baseBean.resp.message);
        finish();
    }

    @Override
    public void refresh(String refresh) {
    }

    @Override
    public void loadMore(String loadMore) {
    }

    @Override
    public void failed(String failed) {
    }

    @Override
    public void others(String content, int requestNum) {
    }

    /**
     * Back presses and success both call finish, so MainActivity is opened on every exit from this
     * screen.
     */
    @Override
    public void finish() {
        openActivity(MainActivity.class);
        super.finish();
    }
}
