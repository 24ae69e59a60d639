/*
 * Lets the user send free-text feedback to the server. The submit button trims the text and
 * rejects it when empty, then posts it with a client label that includes the app version. On
 * success the server message is shown and the screen closes. failed only hides the loading dialog,
 * so the text stays for another try, and the other callbacks are unused.
 */
package com.sollaro.faqi_drivers.home.my;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.sollaro.faqi_drivers.R;
import com.sollaro.faqi_drivers.bases.BaseModelImpl;
import com.sollaro.faqi_drivers.bases.BasePresenterImpl;
import com.sollaro.faqi_drivers.bases.BaseView;
import com.sollaro.faqi_drivers.bases.BasesActivity;
import com.sollaro.faqi_drivers.common.BaseBean;
import com.sollaro.faqi_drivers.tools.AppUtils;
import com.sollaro.faqi_drivers.tools.JsonUtils;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BasesActivity implements BaseView<String> {
    @BindView(R.id.et_opinion)
    EditText et_opinion;
    private BasePresenterImpl mPresenter;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        appBar("意见反馈");
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
    }

    @Override
    @OnClick({R.id.tv_submit})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_submit:
                String opinion = et_opinion.getText().toString().trim();
                // Input of only whitespace trims to empty and is rejected here, before the loading
                // dialog or any request.
                if (TextUtils.isEmpty(opinion)) {
                    toastShow("信息不能为空");
                    return;
                }
                showDialog();
                mParams.clear();
                // Labels the feedback with a fixed client name followed by the version name.
                mParams.put("app", "司机端Android " + AppUtils.getVersionName(this));
                mParams.put("content", opinion);
                mPresenter.getPostData("http://ctms.example/api/v1/uc/feedback", mParams, 0);
                break;
        }
    }

    @Override
    public void success(String bean) {
        hideDialog();
        // The server message is shown without checking returnCode, and the activity closes right
        // after.
        BaseBean baseBean = JsonUtils.GsonToBean(bean, BaseBean.class);
        toastShow(baseBean.resp.message);
        finish();
    }

    @Override
    public void refresh(String bean) {

    }

    @Override
    public void loadMore(String bean) {

    }

    @Override
    public void others(String bean, int type) {

    }

    @Override
    public void failed(String content) {
        // Only the dialog is hidden, so the typed text remains and the user can submit again.
        hideDialog();
    }

}
