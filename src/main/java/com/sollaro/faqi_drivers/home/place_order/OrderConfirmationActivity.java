/*
 * Final review step of placing an order. It receives a PlaceOrderBean draft under "bean" and shows
 * its time, place, vehicle type, stops, driver, cargo and pay type. The user can change the
 * driver, cargo, pay type and remark, and the picker and child screens write each choice straight
 * back into the draft. Submitting serializes the draft as orderList to one of two save endpoints
 * chosen by transportType; success then may open a freight confirmation screen and finishes with
 * result 25. Leaving without submitting hands back the edited draft with result 13.
 */
package com.sollaro.faqi_drivers.home.place_order;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sollaro.faqi_drivers.R;
import com.sollaro.faqi_drivers.bases.BaseModelImpl;
import com.sollaro.faqi_drivers.bases.BasePresenterImpl;
import com.sollaro.faqi_drivers.bases.BaseView;
import com.sollaro.faqi_drivers.bases.BasesActivity;
import com.sollaro.faqi_drivers.home.get_order.pay.ConfirmFreightActivity;
import com.sollaro.faqi_drivers.home.place_order.cargo_info.CargoInfoActivity;
import com.sollaro.faqi_drivers.home.place_order.cargo_info.CargoInfoBean;
import com.sollaro.faqi_drivers.home.place_order.designated_driver.DesignatedDriverActivity;
import com.sollaro.faqi_drivers.home.place_order.designated_driver.DriverBean;
import com.sollaro.faqi_drivers.tools.JsonUtils;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OrderConfirmationActivity extends BasesActivity implements BaseView<String> {
    @BindView(R.id.tv_locationName)
    TextView tv_locationName;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;
    @BindView(R.id.ll_pay_type)
    LinearLayout ll_pay_type;
    @BindView(R.id.tv_car_type)
    TextView tv_car_type;
    @BindView(R.id.tv_transport_type)
    TextView tv_transport_type;
    private OrderConfirmationAdapter mOrderConfirmationAdapter;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_remark)
    EditText et_remark;
    @BindView(R.id.tv_cargo_info)
    TextView tv_cargo_info;
    @BindView(R.id.tv_designated_driver)
    TextView tv_designated_driver;


    /**
     * Cargo holder for CargoInfoActivity. It starts empty, is seeded from the draft in initView
     * for delivery orders, is replaced by whatever the cargo screen returns, and is copied back
     * into the draft on submit or on leaving.
     */
    private CargoInfoBean mCargoInfoBean = new CargoInfoBean();
    private Intent intent;
    /**
     * The order draft being edited; every choice made on this screen is written into it, and it is
     * what gets submitted or handed back.
     */
    private PlaceOrderBean mPlaceOrderBean;
    /**
     * Built by payType() at the end of initView, so tapping ll_pay_type depends on initView having
     * run.
     */
    private OptionsPickerView<String> mPvOptions;
    /**
     * Result code for leaving without submitting; the caller gets the edited draft under
     * placeOrderBean.
     */
    public static final int ORDER_CONFIRMATION_CODE = 13;
    /**
     * Result code set after a successful submit, whether or not the freight confirmation screen
     * was opened.
     */
    public static final int ORDER_CONFIRMATION_CODE_25 = 25;
    private BasePresenterImpl mPresenter;
    @BindView(R.id.ll_cargo_info)
    LinearLayout ll_cargo_info;
    @BindView(R.id.view_line1)
    View view_line1;
    @BindView(R.id.view_line2)
    View view_line2;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_order_immediately;
    }

    @Override
    protected void initView() {
        appBar("订单确认");
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());

        // The caller must supply the draft under "bean" with isRealTime and transportType set,
        // because both are compared with equals below.
        mPlaceOrderBean = (PlaceOrderBean) getIntent().getSerializableExtra("bean");
        tv_time.setText(mPlaceOrderBean.reserveTime);
        tv_locationName.setText(mPlaceOrderBean.locationName);


        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        //指定司机
        tv_designated_driver.setText(mPlaceOrderBean.driverInfo);//指定司机显示
        tv_car_type.setText(mPlaceOrderBean.vehicleType);//车型
        // isRealTime "0" shows the real-time delivery label; any other value shows the same-day
        // label.
        tv_transport_type.setText(mPlaceOrderBean.isRealTime.equals("0") ? "实时送" : "当日达");//接送类型
        List<PlaceOrderBean.DetailList> detailList = this.mPlaceOrderBean.detailList;
        mOrderConfirmationAdapter = new OrderConfirmationAdapter(detailList);
        mRecyclerView.setAdapter(mOrderConfirmationAdapter);
        mOrderConfirmationAdapter.notifyDataSetChanged();

        // transportType "1" is a pickup order, so the cargo and pay-type rows and their dividers
        // are hidden; pay type is only checked for delivery orders ("0").
        if (mPlaceOrderBean.transportType.equals("1")) {//接
            ll_cargo_info.setVisibility(View.GONE);
            ll_pay_type.setVisibility(View.GONE);
            view_line1.setVisibility(View.GONE);
            view_line2.setVisibility(View.GONE);
        } else {//送
            //货物信息
            if (mPlaceOrderBean.cargoDetailDtoList != null && !mPlaceOrderBean.cargoDetailDtoList.isEmpty()) {
                // Seeding the holder from the draft lets the cargo screen reopen with the earlier
                // entries, and lets submit keep them.
                this.mCargoInfoBean.detailDtoList = mPlaceOrderBean.cargoDetailDtoList;
                PlaceOrderBean.DetailDtoList detailDtoList1 = mPlaceOrderBean.cargoDetailDtoList.get(0);
                // The summary uses only the first cargo entry: the name, then count, weight and
                // volume, each added only when present. For example, name Box, count 3, no weight
                // and volume 2 give "Box|3件|2方".
                String cargo_info = detailDtoList1.cargoName+"|";
                if (!TextUtils.isEmpty(detailDtoList1.cargoNumber))
                    cargo_info = cargo_info + detailDtoList1.cargoNumber + "件|";
                if (!TextUtils.isEmpty(detailDtoList1.weight))
                    cargo_info = cargo_info + detailDtoList1.weight + "kg|";
                if (!TextUtils.isEmpty(detailDtoList1.volume))
                    cargo_info = cargo_info + detailDtoList1.volume + "方";
                tv_cargo_info.setText(cargo_info);
            }
            // Pay type "0" means pay on shipping and "1" means pay on receipt; any other value
            // leaves the label unchanged.
            if (mPlaceOrderBean.payType != null) {
                switch (mPlaceOrderBean.payType) {
                    case "0"://现付
                        tv_pay_type.setText("现付（发货时付款）");
                        break;
                    case "1"://到付
                        tv_pay_type.setText("到付（收货时付款）");
                        break;
                }
            }
        }
        et_remark.setText(this.mPlaceOrderBean.remark);
        // The picker is built last; it only touches the draft once a choice is made.
        payType();
    }

    @OnClick({R.id.ll_pay_type, R.id.tv_place_order, R.id.ll_cargo_info, R.id.tv_remove_driver, R.id.ll_designated_driver})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_designated_driver://指定司机
                Intent intent = new Intent(this, DesignatedDriverActivity.class);
                // Request code 106. The chosen driver comes back through onActivityResult, which
                // matches on the result code DESIGNATED_DRIVER_CODE rather than on this request
                // code.
                startActivityForResult(intent, 106);
                break;
            case R.id.tv_remove_driver:
                // Blanks both the driver code sent to the server and the label kept in the draft,
                // so a draft handed back shows no driver either.
                mPlaceOrderBean.signDriverCode = "";
                tv_designated_driver.setText("");
                mPlaceOrderBean.driverInfo = "";
                break;
            case R.id.iv_back:
                onFinish();
                break;
            case R.id.ll_pay_type://付款方式
                // Relies on payType() having built the picker during initView.
                mPvOptions.show();
                break;
            case R.id.ll_cargo_info://货物信息
                this.intent = new Intent(OrderConfirmationActivity.this, CargoInfoActivity.class);
                // Passes the current holder so the cargo screen opens with the entries already
                // made; request code 104.
                this.intent.putExtra("cargoInfoBean", mCargoInfoBean);
                startActivityForResult(this.intent, 104);
                break;
            case R.id.tv_place_order://确认下单

                //付款方式
                if (mPlaceOrderBean.transportType.equals("0")) {//送
                    // A delivery order needs a pay type before it can be submitted; pickup orders
                    // skip this check.
                    if (TextUtils.isEmpty(mPlaceOrderBean.payType)) {
                        toastShow("请选择付款方式");
                        return;
                    }
                }
                //货物信息
                if (mCargoInfoBean.detailDtoList != null && !mCargoInfoBean.detailDtoList.isEmpty()) {
                    mPlaceOrderBean.cargoDetailDtoList = mCargoInfoBean.detailDtoList;
                } else {
                    mPlaceOrderBean.cargoDetailDtoList = new ArrayList<PlaceOrderBean.DetailDtoList>();
                }
                //备注
                mPlaceOrderBean.remark = et_remark.getText().toString().trim();

                // The whole draft is sent as one JSON string under orderList. showDialog is paired
                // with hideDialog in both success and failed.
                final String s = JsonUtils.GsonString(mPlaceOrderBean);
                mParams.clear();
                mParams.put("orderList", s);
                showDialog();

                // Delivery and pickup orders are saved through different endpoints; both requests
                // use type 0.
                if (mPlaceOrderBean.transportType.equals("0")) {//送
                    mPresenter.getPostData("http://api.example/api/v1/order/saveOrderAndDetailAndCargoTotal", mParams, 0);
                } else {//接
                    mPresenter.getPostData("http://api.example/api/v1/order/saveOrderAndDetailAndCargo", mParams, 0);
                }
                break;
        }
    }

    /**
     * Hands the draft back without submitting. Cargo is copied back only when the holder has
     * entries, so the draft keeps its own cargo when the holder is empty, unlike submit, which
     * writes an empty list. The remark is taken from the text field.
     */
    private void onFinish() {
        if (mCargoInfoBean.detailDtoList != null && !mCargoInfoBean.detailDtoList.isEmpty()) {
            mPlaceOrderBean.cargoDetailDtoList = mCargoInfoBean.detailDtoList;
        }
        mPlaceOrderBean.remark = et_remark.getText().toString().trim();


        Intent intent = new Intent();
        intent.putExtra("placeOrderBean", mPlaceOrderBean);
        setResult(ORDER_CONFIRMATION_CODE, intent);
        finish();
    }

    /**
     * Back press goes through the same path as leaving, so the previous screen receives the edits
     * made here.
     */
    @Override
    public void onBackPressed() {
        onFinish();
    }

    //返回数据
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches on the result code rather than the request code, so each child screen is
        // identified by the code it sets; any other result code changes nothing.
        switch (resultCode) {
            case CargoInfoActivity.CARGO_INFO_CODE://货物信息
                // The returned holder replaces this one and must carry at least one entry. Its
                // first entry is summarized the same way as in initView.
                mCargoInfoBean = (CargoInfoBean) data.getSerializableExtra("cargoInfoBean");
                PlaceOrderBean.DetailDtoList detailDtoList1 = mCargoInfoBean.detailDtoList.get(0);
                String cargo_info = detailDtoList1.cargoName+"|";
                if (!TextUtils.isEmpty(detailDtoList1.cargoNumber))
                    cargo_info = cargo_info + detailDtoList1.cargoNumber + "件|";
                if (!TextUtils.isEmpty(detailDtoList1.weight))
                    cargo_info = cargo_info + detailDtoList1.weight + "kg|";
                if (!TextUtils.isEmpty(detailDtoList1.volume))
                    cargo_info = cargo_info + detailDtoList1.volume + "方";
                tv_cargo_info.setText(cargo_info);

                break;
            case DesignatedDriverActivity.DESIGNATED_DRIVER_CODE://指定司机
                DriverBean.ListBean listBean = (DriverBean.ListBean) data.getSerializableExtra("listBean");
                // Stores the driver code for the server and a "name | phone" label for display and
                // for the draft; for example, name A and phone 123 give "A | 123".
                mPlaceOrderBean.signDriverCode = listBean.driver_code;
                tv_designated_driver.setText(listBean.name + " | " + listBean.phone);
                mPlaceOrderBean.driverInfo = listBean.name + " | " + listBean.phone;
                break;
        }
    }

    /**
     * Builds the pay-type picker from the pay_type string array. The selected index is stored as
     * text, for example index 1 becomes "1", so the array order must follow the codes initView
     * reads: 0 for pay on shipping and 1 for pay on receipt.
     */
    private void payType() {
        //付款方式选择器
        String[] payType = getResources().getStringArray(R.array.pay_type);
        final List<String> strings = Arrays.asList(payType);
        mPvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tv_pay_type.setText(strings.get(options1));
                mPlaceOrderBean.payType = options1 + "";
            }
        })
                .setTitleText("付款方式")
                .setContentTextSize(17)//设置滚轮文字大小
                .setDividerColor(Color.LTGRAY)//设置分割线的颜色
                .setSubCalSize(16)//确定和取消文字大小
                .setBgColor(getResources().getColor(R.color.white))
                .setTitleBgColor(getResources().getColor(R.color.defaulterColor))
                .setTitleColor(Color.WHITE)
                .setCancelColor(Color.WHITE)
                .setSubmitColor(Color.WHITE)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .build();
        mPvOptions.setPicker(strings);//添加数据
    }

    @Override
    public void success(String bean) {
        // Closes the submit progress first, so an unparseable reply does not leave it on screen.
        hideDialog();
        OrderConfirmationBean mOrderConfirmationBean;
        // A reply that fails to parse is only logged, and the screen stays open so the user can
        // submit again.
        try {
            mOrderConfirmationBean = JsonUtils.GsonToBean(bean, OrderConfirmationBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        toastShow(mOrderConfirmationBean.resp.message);
        OrderConfirmationBean.RespBean.ObjBean obj = mOrderConfirmationBean.resp.obj;
        // The saved order returned in resp.obj decides the next step; "1" means pickup.
        if (obj.transportType.equals("1")) {//接
            List<OrderConfirmationBean.RespBean.DetailListBean> detailList = obj.detailList;
            // Adds up driverFreight over the stops whose deliveryFeeType is "0" (pay now). For
            // example, pay-now stops of 12.5 and 7.5 plus one pay-later stop give 20.0, passed on
            // as "20.0". Each such driverFreight must parse as a number.
            double allCost = 0;
            for (int i = 0; i < detailList.size(); i++) {
                if (detailList.get(i).deliveryFeeType.equals("0")) {//现付,计算费用总和
                    String upstreamCost = detailList.get(i).driverFreight;
                    Double aDouble = Double.valueOf(upstreamCost);
                    allCost += aDouble;
                }
            }
            // Only a positive total needs confirming. ConfirmFreightActivity opens with type 1 and
            // the order code, then this screen finishes with result 25; a zero total just
            // finishes.
            if (allCost > 0) {//需要确认
                mBundle.clear();
                mBundle.putInt("type", 1);
                mBundle.putString("code", obj.code);
                mBundle.putString("freight", allCost + "");
                openActivity(ConfirmFreightActivity.class, mBundle);

                setResult(ORDER_CONFIRMATION_CODE_25);
                finish();
            }else{
                setResult(ORDER_CONFIRMATION_CODE_25);
                finish();
            }
        } else {//送
            // A delivery order paid on shipping opens the confirmation with type 0 and the
            // server's driverFreight as is; pay on receipt just finishes with result 25.
            if (obj.payType.equals("0")) {//现付
                mBundle.clear();
                mBundle.putInt("type", 0);
                mBundle.putString("code", obj.code);
                mBundle.putString("freight", obj.driverFreight);
                openActivity(ConfirmFreightActivity.class, mBundle);

                setResult(ORDER_CONFIRMATION_CODE_25);
                finish();
            }else{
                setResult(ORDER_CONFIRMATION_CODE_25);
                finish();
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
        // Only closes the progress; the draft and the form stay as they are, so the user can try
        // again.
        hideDialog();
    }

    @Override
    public void others(String bean, int type) {

    }
}
