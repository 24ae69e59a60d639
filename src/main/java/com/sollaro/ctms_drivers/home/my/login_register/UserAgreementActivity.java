/*
 * Shows the driver service agreement. Opening the screen requests the branch site record for
 * UrlContent.BRANCH_CODE, and success renders that record's driverServiceAgreement HTML into
 * tv_text.
 */
package com.sollaro.ctms_drivers.home.my.login_register;

import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;

import com.sollaro.ctms_drivers.R;
import com.sollaro.ctms_drivers.bases.BaseModelImpl;
import com.sollaro.ctms_drivers.bases.BasePresenterImpl;
import com.sollaro.ctms_drivers.bases.BaseView;
import com.sollaro.ctms_drivers.bases.BasesActivity;
import com.sollaro.ctms_drivers.common.UrlContent;
import com.sollaro.ctms_drivers.tools.JsonUtils;

public class UserAgreementActivity extends BasesActivity implements BaseView<String> {

    @BindView(R.id.tv_text)
    TextView tv_text;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_user_agreement;
    }


    @Override
    protected void initView() {
        appBar("用户协议");
        // Needed only for this one request, so it stays a local variable.
        BasePresenterImpl presenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        mParams.clear();
        mParams.put("branchCode", UrlContent.BRANCH_CODE);
        presenter.getData("http://api.logistics.example/api/v1/branch/branchSite", mParams, 0);
    }

    @Override
    public void success(String bean) {
        // Skips the update when the reply arrives after the screen has started finishing.
        if (!isFinishing()) {
            UserAgreementBean userAgreementBean = JsonUtils.GsonToBean(bean, UserAgreementBean.class);
            String shipmentServiceAgreement = userAgreementBean.resp.obj.driverServiceAgreement;
            // A null agreement leaves tv_text as the layout set it, and failed likewise changes
            // nothing.
            if (null != shipmentServiceAgreement) {
                tv_text.setText(Html.fromHtml(shipmentServiceAgreement));
            }
        }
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
}
