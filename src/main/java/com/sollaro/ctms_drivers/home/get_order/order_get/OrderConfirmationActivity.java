/*
 * Lets a driver review a newly received order, then cancel it, navigate to it, call the sender, or
 * confirm it and move to the next step. Order data comes either from a POST to getOrderMessage
 * with the code extra (type 1, the default) or from a JSON extra (type 0) passed straight into
 * success. success fills in the order fields and then posts the code to orderCargoDetailList.
 * loadMore parses a cargo list reply into recycler_cargo. The shared mParams map is cleared before
 * every request, and request codes 0, 1 and 2 tell the three calls apart.
 */
package com.sollaro.ctms_drivers.home.get_order.order_get;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sollaro.ctms_drivers.R;
import com.sollaro.ctms_drivers.bases.BaseModelImpl;
import com.sollaro.ctms_drivers.bases.BasePresenterImpl;
import com.sollaro.ctms_drivers.bases.BaseView;
import com.sollaro.ctms_drivers.bases.BasesActivity;
import com.sollaro.ctms_drivers.common.BaseBean;
import com.sollaro.ctms_drivers.home.MainActivity;
import com.sollaro.ctms_drivers.home.get_order.GetOrderMessageBean;
import com.sollaro.ctms_drivers.home.get_order.LCL_shipping.LCLShippingActivity;
import com.sollaro.ctms_drivers.home.get_order.depart.DeliveryPointActivity;
import com.sollaro.ctms_drivers.home.get_order.depart.OrderDistributionActivity;
import com.sollaro.ctms_drivers.home.order.order_info.LessCargoInfoBean;
import com.sollaro.ctms_drivers.home.order.order_info.OrderInfoBean;
import com.sollaro.ctms_drivers.home.order.order_info.OrderInfoCargoAdapter;
import com.sollaro.ctms_drivers.tools.AppUtils;
import com.sollaro.ctms_drivers.tools.JsonUtils;

import java.util.List;

/**
 * 订单确认
 * */
public class OrderConfirmationActivity extends BasesActivity implements BaseView<String> {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_time_type)
    TextView tv_time_type;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_commence_site)
    TextView tv_commence_site;
    @BindView(R.id.tv_all_distance)
    TextView tv_all_distance;
    @BindView(R.id.tv_destination)
    TextView tv_destination;
    @BindView(R.id.tv_freight)
    TextView tv_freight;

    @BindView(R.id.tv_remark)
    TextView tv_remark;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_transport_type)
    TextView tv_transport_type;
    @BindView(R.id.ll_pay_layout)
    LinearLayout ll_pay_layout;
    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;
    @BindView(R.id.recycler_cargo)
    RecyclerView recycler_cargo;

    @BindView(R.id.ll_cargo_info)
    LinearLayout ll_cargo_info;

    @BindView(R.id.tv_right_text)
    TextView tv_right_text;

    /**
     * Sender phone, set from mObj.linkPhone in success and used by the iv_phone button.
     */
    private String mLinkPhone;
    private BasePresenterImpl mPresenter;
    /**
     * Order code, read from the intent for type 1 and then overwritten with mObj.code in success.
     * It is used by cancel and by the LCL route.
     */
    private String mCode;
    /**
     * The parsed order; it stays null until success runs, and failed checks it to decide whether
     * to close the screen.
     */
    private GetOrderMessageBean.ObjBean mObj;
    /**
     * Copied from mObj.transportType. A value of 0 sends the confirm button to the delivery-point
     * or distribution screens; any other value sends it to LCLShippingActivity.
     */
    private int mTransportType;
    /**
     * The last JSON passed to success, which is forwarded to DeliveryPointActivity.
     */
    private String mJson;

    @Override
    protected int getContentViewX() {

        return R.layout.activity_order_confirmation;
    }

    @Override
    protected void initView() {
        appBar("订单确认");
        tv_right_text.setVisibility(View.VISIBLE);
        tv_right_text.setText("取消订单");
        tv_right_text.setOnClickListener(this);
        setRecycleViewLayoutManager(mRecyclerView);
        setRecycleViewLayoutManager(recycler_cargo);

        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // The loading dialog opened here is hidden in loadMore or failed, not in success.
        showDialog();
        // A missing type extra counts as 1, so callers that pass only a code get the order fetched
        // from the server.
        int type = getIntent().getIntExtra("type", 1);
        if (type == 1) {

            mCode = getIntent().getStringExtra("code");

            mParams.clear();
            mParams.put("code", mCode);
            mPresenter.getPostData("https://ctms.api.example/api/v1/order/getOrderMessage", mParams, 0);

        } else {

            mJson = getIntent().getStringExtra("json");

            // The type 0 path calls success directly, so the same rendering and the same cargo
            // request run as after a fetch.
            success(mJson);

        }

    }

    @OnClick({R.id.tv_right_text, R.id.ll_navigation, R.id.iv_phone, R.id.tv_affirm})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_navigation:
                // Amap is tried first, then Baidu Maps; both navigate to mObj.latitude and
                // longitude. If neither app is installed, the tap does nothing.
                if (AppUtils.isInstalled(this, "com.autonavi.minimap")) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.addCategory("android.intent.category.DEFAULT");
                    Uri uri = Uri.parse("androidamap://navi?sourceApplication=" +
                            "" + "appname" +
                            "&poiname=" + "fangheng" +
                            "&lat=" + mObj.latitude +
                            "&lon=" + mObj.longitude +
                            "&dev=" + 1 +
                            "&style=" + 2);
                    intent.setData(uri);
                    startActivity(intent);
                } else if (AppUtils.isInstalled(this, "com.baidu.BaiduMap")) {
                    Intent i1 = new Intent();
                    // 将功能Scheme以URI的方式传入data
                    Uri uri = Uri.parse("baidumap://map/navi?location=" + mObj.latitude + "," + mObj.longitude);
                    i1.setData(uri);
                    startActivity(i1);
                }
                break;
            case R.id.iv_phone:
                if (TextUtils.isEmpty(mLinkPhone)) {
                    toastShow("没有联系电话");
                } else {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + mLinkPhone);
                    intent.setData(data);
                    startActivity(intent);
                }
                break;
            case R.id.tv_affirm:
                // mBundle is shared, so it is cleared before each screen gets its extras.
                mBundle.clear();

                if (mTransportType == 0) {

                    // An isLoad of "0" sends the full order JSON to DeliveryPointActivity. Any
                    // other value sends only the code, with type 1, to OrderDistributionActivity.
                    if (mObj.isLoad.equals("0")) {

                        mBundle.putString("json", mJson);
                        openActivity(DeliveryPointActivity.class, mBundle);
                    } else {

                        mBundle.putString("code", mObj.code);
                        mBundle.putSerializable("type", 1);
                        openActivity(OrderDistributionActivity.class, mBundle);
                    }
                } else {

                    mBundle.putString("code", mCode);
                    openActivity(LCLShippingActivity.class, mBundle);
                }
                // This screen closes after every confirm route, so pressing back does not return
                // to it.
                finish();
                break;
            case R.id.tv_right_text: // 取消订单
                new AlertDialog.Builder(this).setTitle("提示")
                        .setMessage("确定取消该订单？")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // Only the positive button sends cancelReceive, with request code
                                // 1; the negative button only closes the dialog.
                                mParams.clear();
                                mParams.put("code", mCode);
                                mPresenter.getPostData("https://ctms.api.example/api/v1/order/cancelReceive", mParams, 1);
                            }
                        }).create().show();
                break;
        }
    }

    @Override
    public void success(String bean) {

        // All work is skipped once the activity is finishing, so a late reply does not touch views
        // or start a new request.
        if (!isFinishing()) {

            // Kept so the confirm button can forward the exact JSON that was rendered.
            mJson = bean;

            GetOrderMessageBean getOrderMessageBean = JsonUtils.GsonToBean(bean, GetOrderMessageBean.class);
            mObj = getOrderMessageBean.resp.obj;

            mTransportType = mObj.transportType;

            // isReserve == 0 实时
            tv_time_type.setText((0 == mObj.isReserve) ? "实时" : "预约");

            tv_time.setText(mObj.reserveTime);
            tv_commence_site.setText(mObj.locationName);
            tv_destination.setText(mObj.destination);
            tv_remark.setText(mObj.remark);
            // allDistance gets a 公里 suffix, so 12.5 gives 12.5公里. Freight gets a ¥ prefix before
            // upstreamCost.
            tv_all_distance.setText(mObj.allDistance + "公里");
            tv_freight.setText("¥ " + mObj.upstreamCost);

            //发货人
            tv_name.setText("发货人： " + mObj.linkName);
            tv_phone.setText("电话 ： " + mObj.linkPhone);

            // An isRealTime of "0" gives 实时送; any other value gives 当日达.
            tv_transport_type.setText(mObj.isRealTime.equals("0") ? "实时送" : "当日达");

            // The payment and cargo sections appear only for transportType 0; any other type hides
            // both.
            if (mObj.transportType == 0) {

                ll_pay_layout.setVisibility(View.VISIBLE);
                tv_pay_type.setText(mObj.payType.equals("0") ? "现付（发货时付款）" : "到付（收货时付款）");
                // The switch overrides the text set on the line above. Values 0 and 2 give 现付, 1
                // and 3 give 到付, 4 gives sender monthly settlement and 5 gives receiver monthly
                // settlement. An unlisted value such as 6 keeps 到付 from the line above.
                switch (mObj.payType) {
                    case "0":
                        tv_pay_type.setText("现付（发货时付款）");
                        break;
                    case "1":
                        tv_pay_type.setText("到付（收货时付款）");
                        break;
                    case "2":
                        tv_pay_type.setText("现付（发货时付款）");
                        break;
                    case "3":
                        tv_pay_type.setText("到付（收货时付款）");
                        break;
                    case "4":
                        tv_pay_type.setText("发货方月结");
                        break;
                    case "5":
                        tv_pay_type.setText("收货方月结");
                        break;
                }

                ll_cargo_info.setVisibility(View.VISIBLE);
            } else {

                ll_pay_layout.setVisibility(View.GONE);
                ll_cargo_info.setVisibility(View.GONE);
            }

            List<GetOrderMessageBean.DetailListBean> detailList = mObj.detailList;
            // The list needs two or more entries, and the last one is removed before display, so
            // four entries show three.
            if ((null != detailList) && (detailList.size() > 1)) {

                detailList.remove(detailList.size() - 1);

                GetOrderMessageAdapter getOrderMessageAdapter = new GetOrderMessageAdapter(detailList);
                mRecyclerView.setAdapter(getOrderMessageAdapter);

            }

            mLinkPhone = mObj.linkPhone;
            // mCode is refreshed from the order, so cancel and the LCL route use the server's code
            // even on the type 0 path, where no code extra was read.
            mCode = mObj.code;
            mParams.clear();
            mParams.put("code", mCode);
            // Request code 2 asks for this order's cargo lines. The loading dialog stays up until
            // that reply arrives or the request fails.
            mPresenter.getPostData("https://ctms.api.example/api/v1/order/orderCargoDetailList", mParams, 2);
        }
    }

    @Override
    public void refresh(String bean) {

        // Reads a BaseBean reply, shows its message in a toast, then opens MainActivity and closes
        // this screen.
        BaseBean baseBean = JsonUtils.GsonToBean(bean, BaseBean.class);
        toastShow(baseBean.resp.message);

        openActivity(MainActivity.class);
        finish();
    }

    @Override
    public void loadMore(String bean) {

        if (!isFinishing()) {
            // Hides the dialog opened in initView once the cargo reply arrives.
            hideDialog();
            LessCargoInfoBean lessCargoInfoBean = JsonUtils.GsonToBean(bean, LessCargoInfoBean.class);

            List<OrderInfoBean.ContentList> list = lessCargoInfoBean.resp.list;

            OrderInfoCargoAdapter orderInfoCargoAdapter = new OrderInfoCargoAdapter(list);
            recycler_cargo.setAdapter(orderInfoCargoAdapter);

            // An empty cargo list hides the cargo section, even for transportType 0.
            if (list.isEmpty()) {

                ll_cargo_info.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void failed(String content) {
        hideDialog();
        // An empty failure message is not shown in a toast.
        if (!TextUtils.isEmpty(content)) {
            toastShow(content);
        }
        // If no order has been parsed yet there is nothing to show, so the screen closes. A
        // failure after the order has loaded keeps the screen open.
        if (mObj == null) {
            finish();
        }
    }

    @Override
    public void others(String bean, int type) {

    }
}
