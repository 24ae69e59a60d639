/*
 * Lets the user rate an order on two rating bars and add a text comment, then posts all three to
 * the order comment endpoint. The order code arrives as the "code" intent extra in initView, where
 * the presenter is also built with this activity passed in. Of the BaseView callbacks only success
 * acts: it toasts, opens MainActivity and finishes this screen, while the others are empty.
 */
package com.sollaro.faqi_drivers.home.order.evaluate;

import android.support.v7.widget.AppCompatRatingBar;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.sollaro.faqi_drivers.R;
import com.sollaro.faqi_drivers.bases.BaseModelImpl;
import com.sollaro.faqi_drivers.bases.BasePresenterImpl;
import com.sollaro.faqi_drivers.bases.BaseView;
import com.sollaro.faqi_drivers.bases.BasesActivity;
import com.sollaro.faqi_drivers.home.MainActivity;

public class EvaluateActivity extends BasesActivity implements BaseView<String> {

    @BindView(R.id.rbar_1)
    AppCompatRatingBar rbar_1;
    @BindView(R.id.rbar_2)
    AppCompatRatingBar rbar_2;
    @BindView(R.id.et_content)
    EditText et_content;

    private String mCode;
    private BasePresenterImpl mPresenter;

    public static final int EVALUATE_CODE = 0x11;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_evaluate;
    }

    @Override
    protected void initView() {
        appBar("订单评价");
        mCode = getIntent().getStringExtra("code");
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
    }

    @Override
    @OnClick({R.id.tv_submit})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_submit:
                float rating1 = rbar_1.getRating();
                float rating2 = rbar_2.getRating();
                String content = et_content.getText().toString().trim();
                // mParams is shared with the base class, so it is cleared first to drop keys left
                // by any earlier request before the five comment fields go in.
                mParams.clear();
                mParams.put("commentContent", content, new boolean[0]);
                // The comment type is always sent as 1 from this screen; rbar_1 feeds serviceGrade
                // and rbar_2 feeds speedGrade.
                mParams.put("commentType", 1, new boolean[0]);
                mParams.put("orderCode", mCode, new boolean[0]);
                mParams.put("serviceGrade", rating1, new boolean[0]);
                mParams.put("speedGrade", rating2, new boolean[0]);
                mPresenter.getPostData("https://api.freight.example/api/v1/order/comment", mParams, 0);
                break;
        }
    }

    @Override
    public void success(String bean) {
        toastShow("恭喜您，运单评论成功");
        openActivity(MainActivity.class);
        finish();
    }

    @Override
    public void others(String bean, int type) {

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
}
