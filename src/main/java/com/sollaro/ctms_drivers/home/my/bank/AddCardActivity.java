/*
 * Collects an account holder name and an account number from two text fields, plus a bank picked
 * from a spinner that is filled from a string-array resource. It posts these to the card save
 * endpoint through a presenter, which calls back into this activity's BaseView methods. Only
 * success does anything: it shows the server's message, sets ADD_CARD_CODE as the result code and
 * closes the screen.
 */
package com.sollaro.ctms_drivers.home.my.bank;

import android.support.v7.widget.AppCompatSpinner;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.sollaro.ctms_drivers.R;
import com.sollaro.ctms_drivers.bases.BaseModelImpl;
import com.sollaro.ctms_drivers.bases.BasePresenterImpl;
import com.sollaro.ctms_drivers.bases.BaseView;
import com.sollaro.ctms_drivers.bases.BasesActivity;
import com.sollaro.ctms_drivers.common.BaseBean;
import com.sollaro.ctms_drivers.tools.JsonUtils;

public class AddCardActivity extends BasesActivity implements BaseView<String> {

    /**
     * Result code set on success; BankCardListActivity compares resultCode against it in
     * onActivityResult and reloads page 1 when it matches.
     */
    public static final int ADD_CARD_CODE = 15;

    @BindView(R.id.et_card_number)
    EditText et_card_number;

    @BindView(R.id.et_name)
    EditText et_name;

    @BindView(R.id.spinner)
    AppCompatSpinner spinner;

    private BasePresenterImpl mPresenter;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_add_card;
    }

    @Override
    protected void initView() {
        appBar("添加银行卡");
        // The activity is passed as both context and view, so responses to its requests come back
        // through success, failed and others below.
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        String[] usr = getResources().getStringArray(R.array.bank_list);
        ArrayAdapter<String> adapter=
                new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item ,usr);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    @OnClick({R.id.tv_add})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_add:
                String et_name_str = et_name.getText().toString().trim();
                String et_card_number_str = et_card_number.getText().toString().trim();

                // Both trimmed fields must be non-empty, so input made only of spaces counts as
                // empty; otherwise only a toast is shown and no request is sent.
                if (!TextUtils.isEmpty(et_name_str) && !TextUtils.isEmpty(et_card_number_str)) {
                    // mParams is inherited and shared by every request this screen sends, so it is
                    // cleared first to keep keys from an earlier request out of this one.
                    mParams.clear();
                    mParams.put("bank", spinner.getSelectedItem().toString(), new boolean[0]);
                    // The bankNo key is always sent, with an empty value.
                    mParams.put("bankNo", "", new boolean[0]);
                    mParams.put("bankAccount", et_card_number_str, new boolean[0]);
                    mParams.put("accountName", et_name_str, new boolean[0]);

                    mPresenter.getPostData("http://ctms.example/api/v1/commonBankCardInfo/save", mParams, 0);
                } else {
                    toastShow("信息不能为空");
                }
                break;
        }
    }

    @Override
    public void success(String bean) {
        // The message is shown without checking returnCode, and setResult must run before finish
        // so the caller receives ADD_CARD_CODE.
        BaseBean baseBean = JsonUtils.GsonToBean(bean, BaseBean.class);
        toastShow(baseBean.resp.message);
        setResult(ADD_CARD_CODE);
        finish();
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
