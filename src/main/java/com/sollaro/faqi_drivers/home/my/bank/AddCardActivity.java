/*
 * Collects a cardholder name, a card number and a bank picked from a spinner, and posts them to
 * the bank card save endpoint through a BasePresenterImpl built in initView. The presenter answers
 * through the BaseView callbacks. On a success reply the server message is shown as a toast,
 * ADD_CARD_CODE is set as the result and the screen closes, which is what BankCardListActivity
 * waits for before it reloads its list.
 */
package com.sollaro.faqi_drivers.home.my.bank;

import android.support.v7.widget.AppCompatSpinner;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.sollaro.faqi_drivers.R;
import com.sollaro.faqi_drivers.bases.BaseModelImpl;
import com.sollaro.faqi_drivers.bases.BasePresenterImpl;
import com.sollaro.faqi_drivers.bases.BaseView;
import com.sollaro.faqi_drivers.bases.BasesActivity;
import com.sollaro.faqi_drivers.common.BaseBean;
import com.sollaro.faqi_drivers.tools.JsonUtils;

public class AddCardActivity extends BasesActivity implements BaseView<String> {

    /**
     * This is a result code, not a request code; BankCardListActivity.onActivityResult reloads its
     * list only when it sees this value.
     */
    public static final int ADD_CARD_CODE = 15;
    @BindView(R.id.spinner)
    AppCompatSpinner spinner;
    @BindView(R.id.et_name)
    EditText et_name;
    private BasePresenterImpl mPresenter;
    @BindView(R.id.et_card_number)
    EditText et_card_number;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_add_card;
    }

    @Override
    protected void initView() {

        appBar("添加银行卡");

        // This must be created in initView, before any tap can reach onClick, because onClick
        // calls it directly.
        mPresenter = new BasePresenterImpl(this,this,new BaseModelImpl());

        //银行列表
        String[] bankList = getResources().getStringArray(R.array.bank_list);
        //创建Adapter对象,绑定银行列表的数组
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, bankList);
        //创建列表选项时的视图
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //创建下拉列表框
        spinner.setAdapter(arrayAdapter);
    }

    @OnClick({R.id.tv_add})
    @Override
    public void onClick(View view) {
        super.onClick(view);

        switch (view.getId()){
            case R.id.tv_add:
                String name = et_name.getText().toString().trim();
                String cardNumber = et_card_number.getText().toString().trim();

                // Both fields were trimmed above, so input made only of spaces counts as empty and
                // shows the toast instead of sending a request.
                if(!TextUtils.isEmpty(name) && !TextUtils.isEmpty(cardNumber)){
                    // mParams comes from the base activity and is shared between requests, so it
                    // is cleared first to drop keys left by earlier calls.
                    mParams.clear();
                    mParams.put("bank",spinner.getSelectedItem().toString());
                    mParams.put("bankNo","");
                    mParams.put("bankAccount",cardNumber);
                    mParams.put("accountName",name);
                    mPresenter.getPostData("http://server.example/api/v1/commonBankCardInfo/save",mParams,0);
                }else {
                    toastShow("信息不能为空");
                }

                break;

        }

    }

    @Override
    public void success(String bean) {

        // The reply is parsed only for its message, which is toasted; the result code is set
        // before finish so the calling activity receives it.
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
