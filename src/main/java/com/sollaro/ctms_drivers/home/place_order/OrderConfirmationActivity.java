/*
 * Shows a summary of an order built on the previous screen and submits it. initView reads a
 * PlaceOrderBean from the intent and fills the labels and the stop list; when transportType is "1"
 * it hides the cargo and payment rows. The user can then change cargo, payment type, driver and
 * remark, and the cargo and driver screens send their results back through onActivityResult.
 * Submitting sends the bean as JSON to one of two save endpoints, and success decides whether to
 * open ConfirmFreightActivity before finishing with result 25. Backing out returns the edited bean
 * with result 13 instead.
 */
package com.sollaro.ctms_drivers.home.place_order;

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

import com.sollaro.ctms_drivers.R;
import com.sollaro.ctms_drivers.bases.BaseModelImpl;
import com.sollaro.ctms_drivers.bases.BasePresenterImpl;
import com.sollaro.ctms_drivers.bases.BaseView;
import com.sollaro.ctms_drivers.bases.BasesActivity;
import com.sollaro.ctms_drivers.home.get_order.pay.ConfirmFreightActivity;
import com.sollaro.ctms_drivers.home.place_order.cargo_info.CargoInfoActivity;
import com.sollaro.ctms_drivers.home.place_order.cargo_info.CargoInfoBean;
import com.sollaro.ctms_drivers.home.place_order.designated_driver.DesignatedDriverActivity;
import com.sollaro.ctms_drivers.home.place_order.designated_driver.DriverBean;
import com.sollaro.ctms_drivers.tools.JsonUtils;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 订单确认
 */
public class OrderConfirmationActivity extends BasesActivity implements BaseView<String> {
    @BindView(R.id.ll_cargo_info)
    LinearLayout ll_cargo_info;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_pay_type)
    LinearLayout ll_pay_type;
    @BindView(R.id.view_line1)
    View view_line1;
    @BindView(R.id.view_line2)
    View view_line2;
    @BindView(R.id.tv_cargo_info)
    TextView tv_cargo_info;
    @BindView(R.id.et_remark)
    EditText et_remark;
    @BindView(R.id.tv_designated_driver)
    TextView tv_designated_driver;
    @BindView(R.id.tv_car_type)
    TextView tv_car_type;
    @BindView(R.id.tv_transport_type)
    TextView tv_transport_type;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;
    @BindView(R.id.tv_locationName)
    TextView tv_locationName;

    /**
     * The order being confirmed. It comes from the caller, the handlers edit it in place, and it
     * is either submitted or handed back on back press.
     */
    private PlaceOrderBean mPlaceOrderBean;
    private OrderConfirmationAdapter mOrderConfirmationAdapter;
    private BasePresenterImpl mPresenter;
    /**
     * Starts empty so the cargo screen can open before any cargo exists; it is replaced whole by
     * the bean CargoInfoActivity returns.
     */
    private CargoInfoBean mCargoInfoBean = new CargoInfoBean();

    /**
     * Built once by payType() at the end of initView; the ll_pay_type click relies on it already
     * being set.
     */
    private OptionsPickerView<String> mPvOptions;
    /**
     * Result code sent with the edited bean when the user leaves without submitting.
     */
    public static final int ORDER_CONFIRMATION_CODE = 13;
    /**
     * Result code sent after a successful submit, whether or not the freight screen is opened.
     */
    public static final int ORDER_CONFIRMATION_CODE_25 = 25;

    private Intent intent;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_order_immediately;
    }

    @Override
    protected void initView() {
        appBar("订单确认");

        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());

        // The caller must put a PlaceOrderBean under "bean"; its reserveTime and locationName fill
        // the first labels.
        mPlaceOrderBean = (PlaceOrderBean) getIntent().getSerializableExtra("bean");
        tv_time.setText(mPlaceOrderBean.reserveTime);
        tv_locationName.setText(mPlaceOrderBean.locationName);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        tv_designated_driver.setText(mPlaceOrderBean.driverInfo);
        tv_car_type.setText(mPlaceOrderBean.vehicleType);
        // isRealTime "0" is shown as real-time delivery, and any other value as same-day delivery.
        tv_transport_type.setText(mPlaceOrderBean.isRealTime.equals("0") ? "实时送" : "当日达");

        List<PlaceOrderBean.DetailList> detailList = mPlaceOrderBean.detailList;
        mOrderConfirmationAdapter = new OrderConfirmationAdapter(detailList);
        mRecyclerView.setAdapter(mOrderConfirmationAdapter);
        mOrderConfirmationAdapter.notifyDataSetChanged();

        // Transport type "1" has no cargo or payment step here, so those rows and their divider
        // lines are hidden. Any other type shows them and fills them in from the bean.
        if (mPlaceOrderBean.transportType.equals("1")) {
            ll_cargo_info.setVisibility(View.GONE);
            ll_pay_type.setVisibility(View.GONE);
            view_line1.setVisibility(View.GONE);
            view_line2.setVisibility(View.GONE);

        } else {
            // Existing cargo seeds mCargoInfoBean, so the cargo screen opens with it and a later
            // submit keeps it.
            if (mPlaceOrderBean.cargoDetailDtoList != null && !mPlaceOrderBean.cargoDetailDtoList.isEmpty()) {
                mCargoInfoBean.detailDtoList = mPlaceOrderBean.cargoDetailDtoList;
                PlaceOrderBean.DetailDtoList cargoInfo = mPlaceOrderBean.cargoDetailDtoList.get(0);
                // Only the first cargo entry is summarized: its name, then pieces, weight in kg
                // and volume in cubic meters, each added only when non-empty. For example, name
                // "Box", number "3", empty weight and volume "2" give "Box|3件|2方".
                String cargo_info = cargoInfo.cargoName + "|";
                if (!TextUtils.isEmpty(cargoInfo.cargoNumber)) {
                    cargo_info += cargoInfo.cargoNumber + "件|";
                }
                if (!TextUtils.isEmpty(cargoInfo.weight)) {
                    cargo_info += cargoInfo.weight + "kg|";
                }
                if (!TextUtils.isEmpty(cargoInfo.volume)) {
                    cargo_info += cargoInfo.volume + "方";
                }
                tv_cargo_info.setText(cargo_info);
            }
            // Only the codes "0" (pay on shipment) and "1" (pay on receipt) get a label; any other
            // value leaves the default text.
            if (mPlaceOrderBean.payType != null) {
                switch (mPlaceOrderBean.payType) {
                    case "0":
                        tv_pay_type.setText("现付（发货时付款）");
                        break;
                    case "1":
                        tv_pay_type.setText("到付（收货时付款）");
                        break;
                    default:
                        break;
                }
            }
        }

        et_remark.setText(mPlaceOrderBean.remark);
        // The picker is built after the bean is loaded, because its listener writes into
        // mPlaceOrderBean.
        payType();
    }

    @OnClick({R.id.ll_cargo_info, R.id.ll_pay_type, R.id.tv_place_order, R.id.tv_remove_driver, R.id.ll_designated_driver})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onFinish();
                break;

            case R.id.ll_designated_driver:
                // 选择指派司机
                Intent intent = new Intent(this, DesignatedDriverActivity.class);
                // Request code 106 is sent, but onActivityResult dispatches on the result code, so
                // the driver is recognised by DESIGNATED_DRIVER_CODE.
                startActivityForResult(intent, 106);
                break;
            case R.id.tv_remove_driver:
                // 移除指派司机
                mPlaceOrderBean.signDriverCode = "";
                tv_designated_driver.setText("");
                mPlaceOrderBean.driverInfo = "";
                break;

            case R.id.ll_pay_type:
                // 付款方式
                mPvOptions.show();
                break;
            case R.id.ll_cargo_info:
                // 货物信息
                this.intent = new Intent(this, CargoInfoActivity.class);
                // The current cargo is passed along so the user edits it rather than entering it
                // again.
                this.intent.putExtra("cargoInfoBean", mCargoInfoBean);
                startActivityForResult(this.intent, 104);
                break;
            case R.id.tv_place_order:
                // 立即下单
                if (mPlaceOrderBean.transportType.equals("0") && TextUtils.isEmpty(mPlaceOrderBean.payType)) {
                    toastShow("请选择付款方式");
                    break;
                }
                // Edited cargo is copied into the order; when none was entered, an empty list is
                // sent instead of the old value.
                if (mCargoInfoBean.detailDtoList != null && !mCargoInfoBean.detailDtoList.isEmpty()) {
                    mPlaceOrderBean.cargoDetailDtoList = mCargoInfoBean.detailDtoList;
                } else {
                    mPlaceOrderBean.cargoDetailDtoList = new ArrayList<>();
                }
                mPlaceOrderBean.remark = et_remark.getText().toString().trim();
                // The whole bean is serialized and sent as a single "orderList" parameter.
                String s = JsonUtils.GsonString(mPlaceOrderBean);

                mParams.clear();
                mParams.put("orderList", s);
                // The loading dialog is closed again in success or failed.
                showDialog();
                // Transport type "0" posts to the endpoint named for cargo totals; every other
                // type posts to the plain save endpoint.
                if (mPlaceOrderBean.transportType.equals("0")) {
                    mPresenter.getPostData("http://api.example/api/v1/order/saveOrderAndDetailAndCargoTotal", mParams, 0);
                } else {
                    mPresenter.getPostData("http://api.example/api/v1/order/saveOrderAndDetailAndCargo", mParams, 0);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Runs on back press. It copies cargo and the trimmed remark into the bean and returns the
     * bean with result 13, so the caller can keep the edits. Unlike submit, empty cargo leaves the
     * bean's list as it was.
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

    @Override
    public void onBackPressed() {
        onFinish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatch is on resultCode, not requestCode, so each child screen is identified by its
        // own result constant.
        switch (resultCode) {
            case CargoInfoActivity.CARGO_INFO_CODE:
                mCargoInfoBean = (CargoInfoBean) data.getSerializableExtra("cargoInfoBean");
                // Reads the first entry of the returned list and builds the same summary format as
                // initView.
                PlaceOrderBean.DetailDtoList cargoInfo = mCargoInfoBean.detailDtoList.get(0);
                String cargo_info = cargoInfo.cargoName + "|";
                if (!TextUtils.isEmpty(cargoInfo.cargoNumber)) {
                    cargo_info += cargoInfo.cargoNumber + "件|";
                }
                if (!TextUtils.isEmpty(cargoInfo.weight)) {
                    cargo_info += cargoInfo.weight + "kg|";
                }
                if (!TextUtils.isEmpty(cargoInfo.volume)) {
                    cargo_info += cargoInfo.volume + "方";
                }
                tv_cargo_info.setText(cargo_info);
                break;
            case DesignatedDriverActivity.DESIGNATED_DRIVER_CODE:
                // Stores driver_code for the server, and stores "name | phone" both on screen and
                // in driverInfo so it survives a return to the caller.
                DriverBean.ListBean listBean = (DriverBean.ListBean) data.getSerializableExtra("listBean");
                mPlaceOrderBean.signDriverCode = listBean.driver_code;
                tv_designated_driver.setText(listBean.name + " | " + listBean.phone);
                mPlaceOrderBean.driverInfo = listBean.name + " | " + listBean.phone;
                break;
        }
    }

    private void payType() {
        // Options come from R.array.pay_type. The chosen index is stored as a string ("0", "1",
        // …), the same codes that initView turns into labels.
        String[] payType = getResources().getStringArray(R.array.pay_type);
        final List<String> strings = Arrays.asList(payType);
        mPvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tv_pay_type.setText(strings.get(options1));
                mPlaceOrderBean.payType = options1 + "";
            }
        }).setTitleText("付款方式").setContentTextSize(17).setDividerColor(Color.LTGRAY).setSubCalSize(16).setBgColor(getResources().getColor(R.color.white)).setTitleBgColor(getResources().getColor(R.color.defaulterColor)).setTitleColor(Color.WHITE).setCancelColor(Color.WHITE).setSubmitColor(Color.WHITE).setTextColorCenter(Color.BLACK).build();
        mPvOptions.setPicker(strings);
    }

    @Override
    public void success(String bean) {
        // The dialog is hidden before parsing, so it closes even if parsing fails. A parse failure
        // only logs and leaves the screen open.
        hideDialog();
        OrderConfirmationBean orderConfirmationBean;
        try {
            orderConfirmationBean = JsonUtils.GsonToBean(bean, OrderConfirmationBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        toastShow(orderConfirmationBean.resp.message);
        OrderConfirmationBean.RespBean.ObjBean obj = orderConfirmationBean.resp.obj;
        // For transport type "1", freight is the sum of upstreamCost over stops whose
        // deliveryFeeType is "0". For example, fee types "0","1","0" with costs "10","5","2.5"
        // give 12.5. Only a positive total opens the freight screen, with type 1.
        if (obj.transportType.equals("1")) {
            List<OrderConfirmationBean.RespBean.DetailListBean> detailList = obj.detailList;
            double allCost = 0;
            for (int i = 0; i < detailList.size(); i++) {
                if (detailList.get(i).deliveryFeeType.equals("0")) {
                    String upstreamCost = detailList.get(i).upstreamCost;
                    Double aDouble = Double.valueOf(upstreamCost);
                    allCost += aDouble;
                }
            }
            if (allCost > 0) {
                mBundle.clear();
                mBundle.putInt("type", 1);
                mBundle.putString("code", obj.code);
                // The total is sent as Double's string form, so 12.5 becomes "12.5" and 12 becomes
                // "12.0".
                mBundle.putString("freight", allCost + "");
                openActivity(ConfirmFreightActivity.class, mBundle);
                // The result is set before finish, so the caller receives 25 even though another
                // screen is opened.
                setResult(ORDER_CONFIRMATION_CODE_25);
                finish();
            } else {
                setResult(ORDER_CONFIRMATION_CODE_25);
                finish();
            }
        } else if (obj.payType.equals("0")) {
            // 现付  结算运费
            mBundle.clear();
            mBundle.putInt("type", 0);
            mBundle.putString("code", obj.code);
            mBundle.putString("freight", obj.upstreamCost);
            openActivity(ConfirmFreightActivity.class, mBundle);
            setResult(ORDER_CONFIRMATION_CODE_25);
            finish();
        } else {
            setResult(ORDER_CONFIRMATION_CODE_25);
            finish();
        }
    }

    @Override
    public void failed(String content) {
        // Only the dialog is dismissed; the order stays on screen so the user can submit again.
        hideDialog();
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
}
