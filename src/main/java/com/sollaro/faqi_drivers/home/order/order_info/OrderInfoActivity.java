/*
 * Shows a driver the details of one order and its stops. initView reads the order passed in the
 * intent, fills header fields from it through filData, and posts the order code for the stop list,
 * tagged 0. success parses that list, puts a row built from the order's own location at index 0,
 * and sets up the stop and cargo lists. When the order has a receiving driver code, success posts
 * a second request, tagged 1, for the shipper profile that refresh renders. The progress dialog
 * shown in initView is hidden in success when no second request is made, and otherwise in refresh,
 * loadMore or failed.
 */
package com.sollaro.faqi_drivers.home.order.order_info;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sollaro.faqi_drivers.R;
import com.sollaro.faqi_drivers.bases.BaseModelImpl;
import com.sollaro.faqi_drivers.bases.BasePresenterImpl;
import com.sollaro.faqi_drivers.bases.BaseView;
import com.sollaro.faqi_drivers.bases.BasesActivity;
import com.sollaro.faqi_drivers.common.BaseBean;
import com.sollaro.faqi_drivers.home.order.LogisticsActivity;
import com.sollaro.faqi_drivers.home.order.OrderListBean;
import com.sollaro.faqi_drivers.home.order.abnormal.AbnormalListActivity;
import com.sollaro.faqi_drivers.home.order.order_trace.OrderTraceActivity;
import com.sollaro.faqi_drivers.tools.JsonUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class OrderInfoActivity extends BasesActivity implements BaseView<String> {


    @BindView(R.id.iv_header)
    ImageView iv_header;
    @BindView(R.id.tv_driver_name)
    TextView tv_driver_name;
    @BindView(R.id.tv_grade)
    TextView tv_grade;
    @BindView(R.id.tv_order_number)
    TextView tv_order_number;
    @BindView(R.id.recycler_site)
    RecyclerView recycler_site;
    @BindView(R.id.recycler_cargo)
    RecyclerView recycler_cargo;
    @BindView(R.id.tv_path)
    TextView tv_path;
    @BindView(R.id.tv_freight)
    TextView tv_freight;
    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;
    @BindView(R.id.tv_pay_state)
    TextView tv_pay_state;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_car_type)
    TextView tv_car_type;
    @BindView(R.id.ll_cargo_info)
    LinearLayout ll_cargo_info;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    @BindView(R.id.tv_transport_type)
    TextView tv_transport_type;
    @BindView(R.id.ll_pay_layout)
    LinearLayout ll_pay_layout;
    @BindView(R.id.ll_layout_cargo)
    LinearLayout ll_layout_cargo;
    @BindView(R.id.ll_driver)
    LinearLayout ll_driver;
    /**
     * Created once in initView; both requests go through it, with type tags 0 and 1.
     */
    private BasePresenterImpl mPresenter;
    /**
     * The order passed in by the starting screen; filData, the click handler and success read its
     * code, main_order_number, receive_driver_code and create_code.
     */
    private OrderListBean.ListBean mBean;
    /**
     * 0 marks a 包车 order and any other value a 零担 one; it decides the cargo block, the adapter
     * layout and whether stop rows are clickable.
     */
    private int mTransport_type;
    /**
     * The shipper profile, set only in refresh; the phone button dials mObj.phone, so it relies on
     * refresh having run.
     */
    private ShipperInfoBean.ObjBean mObj;
    /**
     * The stop list from the first reply with mListBean inserted at index 0, so it has at least
     * one entry once success has run; the route button reads its last element.
     */
    private List<OrderInfoBean.ListBean> mList;
    /**
     * The starting row, built by filData from the order's own location and contact fields.
     */
    private OrderInfoBean.ListBean mListBean;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_order_info;
    }

    @Override
    protected void initView() {
        appBar("详单列表");
        // The right-hand button gets a label and a listener but stays hidden.
        tv_right_text.setVisibility(View.GONE);
        tv_right_text.setText("收藏路线");
        tv_right_text.setOnClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_site.setLayoutManager(layoutManager);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_cargo.setLayoutManager(layoutManager1);
        // The starting intent must carry a String "code", the main order code used for the
        // request, and a Serializable "bean" holding an OrderListBean.ListBean.
        Bundle bundle = getIntent().getExtras();
        String code = bundle.getString("code");
        mBean = (OrderListBean.ListBean) bundle.getSerializable("bean");
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // Finished orders, meaning any non-zero is_finished, hide the route button.
        if (mBean.is_finished != 0) {
            tv_path.setVisibility(View.GONE);
        }
        // Header fields are filled from the passed bean before the network call, so they show
        // while the stop list loads.
        showDialog();
        filData(mBean);
        // mParams is inherited and reused across requests, so it is cleared before each new set of
        // keys.
        mParams.clear();
        mParams.put("search_main_order_code", code);
        mPresenter.getPostData("http://freight-api.example/api/v1/order/orderDetailList", mParams, 0);
    }

    /**
     * 填充数据
     */
    private void filData(OrderListBean.ListBean bean) {
        // Codes 0 and 2 share one label, as do 1 and 3; an unlisted code leaves the layout's text
        // in place. A null or empty pay_type hides the whole payment row instead.
        if (bean.pay_type != null && !TextUtils.isEmpty(bean.pay_type)) {
            switch (bean.pay_type) {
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
                default:
                    break;
            }
        } else {
            ll_pay_layout.setVisibility(View.GONE);
        }
        // An is_reserve of 0 is shown as real-time and anything else as 预约, each followed by
        // reserve_time.
        tv_time.setText(bean.is_reserve == 0 ? "实时 " + bean.reserve_time : "预约 " + bean.reserve_time);
        tv_car_type.setText(bean.vehicle_type);
        mTransport_type = bean.transport_type;
        tv_remark.setText(bean.remark);
        if (mTransport_type == 0) {
            tv_type.setText("包车");
        } else {
            tv_type.setText("零担");
            ll_cargo_info.setVisibility(View.GONE);
        }
        // is_payed values 0 and 4 read as unpaid; every other value reads as paid.
        tv_pay_state.setText(bean.is_payed == 0 || bean.is_payed == 4 ? "未支付" : "已支付");
        // Only for pay_type "1" is the total summed from the three fee strings, skipping null or
        // empty ones; for example driver_freight "80", over_time_fee "15.5" and an empty other_fee
        // give "总价 : ¥95.5". Non-numeric text throws NumberFormatException. Other pay types show
        // driver_freight as it stands.
        if ("1".equals(bean.pay_type)) {
            double freight = 0.0d;
            if (bean.driver_freight != null && !TextUtils.isEmpty(bean.driver_freight)) {
                freight = freight + Double.valueOf(bean.driver_freight);
            }
            if (bean.over_time_fee != null && !TextUtils.isEmpty(bean.over_time_fee)) {
                freight = freight + Double.valueOf(bean.over_time_fee);
            }
            if (bean.other_fee != null && !TextUtils.isEmpty(bean.other_fee)) {
                freight = freight + Double.valueOf(bean.other_fee);
            }
            tv_freight.setText("总价 : ¥" + freight);
        } else {
            tv_freight.setText("总价 : ¥" + bean.driver_freight);
        }
        // An is_real_time of "0" shows 实时送; any other string shows 当日达.
        tv_transport_type.setText(bean.is_real_time.equals("0") ? "实时送" : "当日达");
        // Builds the first stop row from the order's own pickup data so the site list starts with
        // it.
        mListBean = new OrderInfoBean.ListBean();
        mListBean.delivery_address_name = bean.location_name;
        mListBean.delivery_address = bean.location;
        mListBean.consignee_name = bean.link_name;
        mListBean.consignee_phone = bean.link_phone;
        mListBean.longitude = bean.longitude;
        mListBean.latitude = bean.latitude;
    }

    @OnClick({R.id.iv_phone, R.id.tv_abnormal, R.id.tv_tail_after, R.id.tv_path, R.id.tv_right_text})
    @Override
    public void onClick(View view) {
        // The base class handles the click first; the cases below then act on the ids bound here.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_phone://电话
                // ACTION_DIAL only opens the dialer with the number filled in and places no call,
                // so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + mObj.phone);
                intent.setData(data);
                startActivity(intent);
                break;
            case R.id.tv_abnormal://异常
                // mBundle is shared and cleared before each launch so extras from an earlier click
                // do not carry over.
                mBundle.clear();
                mBundle.putString("code", mBean.main_order_number);
                mBundle.putString("type", "0");
                openActivity(AbnormalListActivity.class, mBundle);
                break;
            case R.id.tv_path://路线
                mBundle.clear();
                mBundle.putString("code", mBean.code);
                mBundle.putString("type", "0");
                // The last stop's coordinates are passed as the route destination; because of the
                // inserted start row, mList.size() - 1 is at least 0 once success has run.
                mBundle.putString("latitude", mList.get(mList.size() - 1).latitude);
                mBundle.putString("longitude", mList.get(mList.size() - 1).longitude);
                openActivity(LogisticsActivity.class, mBundle);
                break;
            case R.id.tv_tail_after://跟踪
                mBundle.clear();
                mBundle.putString("code", mBean.code);
                openActivity(OrderTraceActivity.class, mBundle);
                break;
        }
    }

    @Override
    public void success(String bean) {
        OrderInfoBean orderInfoBean = JsonUtils.GsonToBean(bean, OrderInfoBean.class);
        // The server list is changed in place: index 0 gets the start row, which pushes the server
        // stops to positions 1 and up.
        mList = orderInfoBean.resp.list;
        mList.add(0, mListBean);
        OrderInfoSiteAdapter orderInfoSiteAdapter = new OrderInfoSiteAdapter(mList, mTransport_type);
        recycler_site.setAdapter(orderInfoSiteAdapter);
        orderInfoSiteAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only 零担 orders open a per-stop detail screen, and row 0 is skipped because it is
                // the start row rather than a server stop; for example, position 2 opens the
                // second server stop.
                if (mTransport_type != 0) {
                    if (position != 0) {
                        List<OrderInfoBean.ListBean> data = adapter.getData();
                        OrderInfoBean.ListBean listBean = data.get(position);
                        mBundle.clear();
                        mBundle.putString("code", listBean.code);
                        mBundle.putSerializable("listBean", listBean);
                        openActivity(LessOrderInfoActivity.class, mBundle);
                    }
                }
            }
        });
        List<OrderInfoBean.ContentList> content = orderInfoBean.resp.obj.content;
        OrderInfoCargoAdapter orderInfoCargoAdapter = new OrderInfoCargoAdapter(content);
        recycler_cargo.setAdapter(orderInfoCargoAdapter);
        // An empty cargo list still gets an adapter, but its section is hidden.
        if (content.isEmpty()) {
            ll_layout_cargo.setVisibility(View.GONE);
        }
        // With no receiving driver there is no profile to fetch, so the dialog closes here and the
        // driver panel is hidden; otherwise the dialog stays up until a later handler hides it.
        if (mBean.receive_driver_code == null || TextUtils.isEmpty(mBean.receive_driver_code)) {
            hideDialog();
            ll_driver.setVisibility(View.GONE);
        } else {
            mParams.clear();
            // The profile is looked up by the order's create_code and tagged 1 to tell it apart
            // from the stop-list request.
            mParams.put("shipmentCode", mBean.create_code);
            mPresenter.getPostData("http://freight-api.example/api/v1/uc/shipmentInfo", mParams, 1);
        }
    }

    @Override
    public void refresh(String bean) {
        hideDialog();
        ShipperInfoBean shipperInfoBean = JsonUtils.GsonToBean(bean, ShipperInfoBean.class);
        mObj = shipperInfoBean.resp.obj;
        // mCircleRequestOptions comes from the base class; Glide loads the avatar into iv_header
        // asynchronously.
        Glide.with(this).load(mObj.head_img).apply(mCircleRequestOptions).into(iv_header);
        tv_driver_name.setText("货主 : " + mObj.name);
        // An empty average grade is displayed as 5.0.
        if (TextUtils.isEmpty(mObj.avgBasicGrade)) {
            tv_grade.setText("评分 ： 5.0");
        } else {
            tv_grade.setText("评分 ： " + mObj.avgBasicGrade);
        }
        tv_order_number.setText("历史订单 ： " + mObj.orderCount);
    }

    @Override
    public void loadMore(String bean) {
        hideDialog();
        // The reply is parsed only for its server message, which is shown as a toast.
        BaseBean baseBean = JsonUtils.GsonToBean(bean, BaseBean.class);
        toastShow(baseBean.resp.message);
    }

    @Override
    public void failed(String content) {
        hideDialog();
        // Empty failure text closes the dialog without showing a toast.
        if (!TextUtils.isEmpty(content)) {
            toastShow(content);
        }
    }

    @Override
    public void others(String bean, int type) {

    }
}
