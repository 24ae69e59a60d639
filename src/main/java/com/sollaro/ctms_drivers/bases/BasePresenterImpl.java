/*
 * Sits between a view and a model. It forwards each request to the model and passes itself as the
 * listener, so the model's results come back here. The success, refresh and loadMore results are
 * JSON strings that are parsed into a BaseBean to check resp.returnCode before the view sees them.
 * The failed and others results skip that check and are forwarded unchanged. Each call into the
 * view is guarded by a null check, so results that arrive after onDestroy are dropped.
 */
package com.sollaro.ctms_drivers.bases;

import android.content.Context;

import com.sollaro.ctms_drivers.common.BaseBean;
import com.sollaro.ctms_drivers.tools.JsonUtils;
import com.sollaro.ctms_drivers.tools.T;
import com.lzy.okgo.model.HttpParams;

public class BasePresenterImpl implements BasePresenter, BaseModel.OnBaseModelListener<String> {
    private BaseModel model;
    private Context mContext;
    private BaseView view;

    public BasePresenterImpl(Context context, BaseView view, BaseModel model) {
        this.view = view;
        this.model = model;
        this.mContext = context;
    }

    @Override
    public void getPostData(String nameSpace, HttpParams params, int type) {
        // Passing this as the listener routes the model's callbacks to the methods below.
        this.model.postNetData(nameSpace, params, this, type);
    }

    @Override
    public void getData(String url, HttpParams params, int type) {
        this.model.getNetData(url, params, this, type);
    }

    @Override
    public void onDestroy() {
        // Clearing the view is what makes the later null checks drop any results that arrive late.
        this.view = null;
    }

    @Override
    public void success(String bean) {
        BaseBean baseBean;
        try {
            baseBean = JsonUtils.GsonToBean(bean, BaseBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            // If the JSON cannot be parsed, the error is only printed; neither success nor failed
            // reaches the view.
            return;
        }
        // Example: {"resp":{"returnCode":"ERROR","message":"x"}} shows a toast saying x, then
        // calls the view's failed with an empty string. Only the exact text SUCCESS passes this
        // check.
        if (!baseBean.resp.returnCode.equals("SUCCESS")) {
            T.showShort(this.mContext, baseBean.resp.message);
            failed("");
        } else if (this.view != null) {
            // The view gets the raw JSON string, not the parsed bean, so it can parse it into its
            // own bean type.
            this.view.success(bean);
        }
    }

    @Override
    public void refresh(String bean) {
        BaseBean baseBean;
        try {
            baseBean = JsonUtils.GsonToBean(bean, BaseBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // Uses the same returnCode check as success, but a passing result goes to the view's
        // refresh.
        if (!baseBean.resp.returnCode.equals("SUCCESS")) {
            T.showShort(this.mContext, baseBean.resp.message);
            failed("");
        } else if (this.view != null) {
            this.view.refresh(bean);
        }
    }

    @Override
    public void loadMore(String bean) {
        BaseBean baseBean;
        try {
            baseBean = JsonUtils.GsonToBean(bean, BaseBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // Uses the same check again; a passing result goes to the view's loadMore.
        if (!baseBean.resp.returnCode.equals("SUCCESS")) {
            T.showShort(this.mContext, baseBean.resp.message);
            failed("");
        } else if (this.view != null) {
            this.view.loadMore(bean);
        }
    }

    @Override
    public void failed(String bean) {
        // Forwarded without parsing, so the view may get an empty string here.
        if (this.view != null) {
            this.view.failed(bean);
        }
    }

    @Override
    public void others(String bean, int type) {
        if (this.view != null) {
            this.view.others(bean, type);
        }
    }
}
