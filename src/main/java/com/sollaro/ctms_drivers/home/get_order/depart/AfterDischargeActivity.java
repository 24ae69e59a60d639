/*
 * Completes the unloading step of an order. It parses the order JSON passed in the intent and
 * prefills mileage and elapsed time from the shared UrlContent counters. On the end button it
 * posts distance, drop-off count, wait time in seconds and the order code to the unloading
 * endpoint. The presenter then calls back into success or failed. Success clears the shared
 * duration and sends the driver either to the main screen or to freight confirmation, depending on
 * the order's payment type.
 */
package com.sollaro.ctms_drivers.home.get_order.depart;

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
import com.sollaro.ctms_drivers.common.UrlContent;
import com.sollaro.ctms_drivers.home.MainActivity;
import com.sollaro.ctms_drivers.home.get_order.GetOrderMessageBean;
import com.sollaro.ctms_drivers.home.get_order.pay.ConfirmFreightActivity;
import com.sollaro.ctms_drivers.tools.DataUtils;
import com.sollaro.ctms_drivers.tools.JsonUtils;

import java.util.List;

public class AfterDischargeActivity extends BasesActivity implements BaseView<String> {

    @BindView(R.id.tv_mileage)
    EditText tv_mileage;
    @BindView(R.id.tv_hour)
    EditText tv_hour;
    @BindView(R.id.tv_minute)
    EditText tv_minute;
    @BindView(R.id.tv_second)
    EditText tv_second;
    private String mCode;
    private GetOrderMessageBean.ObjBean mObj;
    /**
     * Number of drop-off entries in the order, sent to the server as the point count.
     */
    private int mSize;
    private BasePresenterImpl mPresenter;
    private long all_second = 0L;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_after_discharge;
    }

    @Override
    protected void initView() {
        appBar("卸货完毕");
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());

        // The intent must carry the order JSON under "json", with resp, obj and detailList
        // present, because each is dereferenced without a check.
        String mJson = getIntent().getStringExtra("json");
        GetOrderMessageBean getOrderMessageBean = JsonUtils.GsonToBean(mJson, GetOrderMessageBean.class);
        mObj = getOrderMessageBean.resp.obj;
        mCode = mObj.code;
        List<GetOrderMessageBean.DetailListBean> detailList = mObj.detailList;
        mSize = detailList.size();

        //获取运输的时间
        tv_mileage.setText(UrlContent.ALL_MILEAGE);
        // ALL_DURATION is treated as seconds. It is scaled to milliseconds and reduced by eight
        // hours before DataUtils formats it as HH:mm:ss, and the result is split on colons into
        // the hour, minute and second fields.
        long ti = UrlContent.ALL_DURATION * 1000L - 8 * 60 * 60 * 1000;
        String date = DataUtils.getDateTimeFromMillisecond(ti, "HH:mm:ss");
        String[] split = date.split(":");
        tv_hour.setText(split[0]);
        tv_minute.setText(split[1]);
        tv_second.setText(split[2]);

        setEditText(tv_mileage,1);

    }

    @Override
    @OnClick({R.id.tv_end})
    public void onClick(View view) {
        super.onClick(view);

        String mileage;
        String hour;
        String minute;
        String second;

        switch (view.getId()) {
            case R.id.tv_end:
                 mileage = tv_mileage.getText().toString().trim();
                 hour = tv_hour.getText().toString().trim();
                 minute = tv_minute.getText().toString().trim();
                 second = tv_second.getText().toString().trim();

                // Reset before summing so that a second tap does not add to the previous total.
                // Each field is optional: hour 1, minute 2 and second 5 give 3600 + 120 + 5 = 3725
                // seconds.
                all_second = 0L;

                if (!TextUtils.isEmpty(hour)) {
                    all_second = all_second + Long.valueOf(hour) * 60 * 60;
                }

                if (!TextUtils.isEmpty(minute)) {
                    all_second = all_second + Long.valueOf(minute) * 60;
                }

                if (!TextUtils.isEmpty(second)) {
                    all_second = all_second + Long.valueOf(second);
                }

                // An empty mileage is sent as "0" rather than as an empty string.
                if (TextUtils.isEmpty(mileage)) {
                    mileage = "0";
                }

                // The progress dialog opened here is closed in success or in failed, whichever the
                // presenter calls.
                showDialog();
                mParams.clear();
                mParams.put("allDistance", mileage);
                mParams.put("point", mSize);
                mParams.put("unloadingWaitTime", all_second);
                mParams.put("code", mCode);
                // Request id 0; the response arrives in success as raw JSON.
                mPresenter.getPostData("http://api.example/api/v1/order/main/unloadingOrder", mParams, 0);
                break;
        }
    }

    @Override
    public void success(String bean) {
        hideDialog();
        BaseBean baseBean = JsonUtils.GsonToBean(bean, BaseBean.class);
        toastShow(baseBean.resp.message);
        // Clearing the shared duration makes the next order's time count start from zero.
        UrlContent.ALL_DURATION = 0;//已上报，下一单重新计时

        // Payment types 0, 2, 4 and 5 return to the main screen. Any other type goes to freight
        // confirmation with type 1 and the order code. payType must be non-null here.
        if (mObj.payType.equals("0") || mObj.payType.equals("2") || mObj.payType.equals("4")
                || mObj.payType.equals("5")) {
            openActivity(MainActivity.class);
        } else {
            mBundle.clear();
            mBundle.putInt("type", 1);
            mBundle.putString("code", mCode);
            openActivity(ConfirmFreightActivity.class,mBundle);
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
        // Only the dialog is hidden, so the driver stays on this screen and can tap end again.
        hideDialog();
    }

    @Override
    public void others(String bean, int type) {

    }
}
