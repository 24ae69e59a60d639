/*
 * Shown after an order is completed. It offers continuing to take orders, which opens a rating
 * popup, or going off duty. The popup either closes the screen or opens EvaluateActivity with the
 * order code. The off-duty request sets workStatus 0, and success shows the server message and
 * closes. finish is overridden, so every path that closes this screen launches MainActivity first.
 */
package com.sollaro.faqi_drivers.home.get_order.pay;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import butterknife.OnClick;

import com.sollaro.faqi_drivers.R;
import com.sollaro.faqi_drivers.bases.BaseModelImpl;
import com.sollaro.faqi_drivers.bases.BasePopupWindow;
import com.sollaro.faqi_drivers.bases.BasePresenterImpl;
import com.sollaro.faqi_drivers.bases.BaseView;
import com.sollaro.faqi_drivers.bases.BasesActivity;
import com.sollaro.faqi_drivers.common.BaseBean;
import com.sollaro.faqi_drivers.common.UrlContent;
import com.sollaro.faqi_drivers.home.MainActivity;
import com.sollaro.faqi_drivers.home.order.evaluate.EvaluateActivity;
import com.sollaro.faqi_drivers.tools.JsonUtils;

/**
 * Description : 订单完成
 */


public class CompleteOrderActivity extends BasesActivity implements BaseView<String> {


    private BasePresenterImpl mPresenter;

    /**
     * Order code from the intent, passed on to EvaluateActivity.
     */
    private String mCode;

    private PopupWindowEvaluate mPopupWindowEvaluate;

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
            public void onClickListener(final Object type) {
                //1 继续接单 其他 订单评价
                if (type.equals("1"))
                    finish();
                else {
                    mBundle.clear();
                    mBundle.putString("code", mCode);
                    openActivity(EvaluateActivity.class, mBundle);
                }
            }
        });

    }

    @OnClick({R.id.tv_go_on, R.id.tv_cutoff})
    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.tv_go_on: //继续接单
                mPopupWindowEvaluate.showAtLocation(v, Gravity.CENTER, 0, 0);

                break;
            case R.id.tv_cutoff://休息
                // The work-status request is sent only when a user code is present; otherwise the
                // tap does nothing.
                if (!TextUtils.isEmpty(UrlContent.USER_CODE)) {
                    mParams.clear();
                    mParams.put("workStatus", 0);
                    // Unlike the payment screens, this request goes through getData rather than
                    // getPostData.
                    mPresenter.getData("http://ctms.example/api/v1/uc/driver/switchWorkStatus", mParams, 0);
                }
                break;

        }
    }

    @Override
    public void failed(String content) {

    }

    @Override
    public void success(String content) {

        BaseBean baseBean = JsonUtils.GsonToBean(content, BaseBean.class);

        toastShow(baseBean.resp.message);

        // Closing here also returns the driver to MainActivity through the overridden finish.
        finish();
    }

    @Override
    public void refresh(String content) {

    }

    @Override
    public void loadMore(String content) {

    }

    @Override
    public void others(String content, int tag) {

    }

    @Override
    public void finish() {
        //返回MainActivity
        openActivity(MainActivity.class);

        super.finish();
    }

}
