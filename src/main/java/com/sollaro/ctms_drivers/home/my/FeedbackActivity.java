/*
 * Takes a free-text opinion and posts it with the app version through a BasePresenterImpl, then
 * shows the server's message and closes the screen. The presenter is created in initView with this
 * activity as its view, so its results come back through success or failed.
 */
package com.sollaro.ctms_drivers.home.my;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.sollaro.ctms_drivers.R;
import com.sollaro.ctms_drivers.bases.BaseModelImpl;
import com.sollaro.ctms_drivers.bases.BasePresenterImpl;
import com.sollaro.ctms_drivers.bases.BaseView;
import com.sollaro.ctms_drivers.bases.BasesActivity;
import com.sollaro.ctms_drivers.common.BaseBean;
import com.sollaro.ctms_drivers.tools.AppUtils;
import com.sollaro.ctms_drivers.tools.JsonUtils;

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

    @OnClick(R.id.tv_submit)
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_submit:
                // The text is trimmed first, so input of only spaces counts as empty and is
                // rejected before any request is sent.
                String content = et_opinion.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    toastShow("信息不能为空");
                    return;
                }

                showDialog();
                // mParams is an inherited map, so it is cleared to drop keys left by an earlier
                // request before the two fields are added.
                mParams.clear();
                // With a version name of 1.2 this sends "司机端Android 1.2".
                mParams.put("app", "司机端Android " + AppUtils.getVersionName(this));
                mParams.put("content", content);
                mPresenter.getPostData("http://app.example/api/v1/uc/feedback", mParams, 0);
                break;
        }
    }

    @Override
    public void success(String bean) {
        hideDialog();
        // The reply is parsed as a BaseBean, and its resp.message is the text shown to the user
        // before the screen closes.
        BaseBean bean1 = JsonUtils.GsonToBean(bean, BaseBean.class);
        toastShow(bean1.resp.message);
        finish();
    }

    @Override
    public void refresh(String bean) {

    }

    @Override
    public void loadMore(String bean) {

    }

    @Override
    public void others(String bean, int where) {

    }

    @Override
    public void failed(String content) {
        // On failure only the progress dialog is hidden; the screen and the typed text stay, so
        // the user can submit again.
        hideDialog();
    }
}
