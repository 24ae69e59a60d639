/*
 * Shows the details of an order waiting to be grabbed, in two request stages. initView reads the
 * code extra and posts it for the order message. success fills the time, pay, transport, remark
 * and price views, builds the departure point into mListBean, and posts the same code for the
 * detail list. refresh puts that departure point first in the site list and fills the cargo list.
 * mParams, mBundle, mTransport_type and mListBean are shared across these steps, so refresh
 * depends on success having already run.
 */
package com.sollaro.faqi_drivers.home.get_order;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sollaro.faqi_drivers.R;
import com.sollaro.faqi_drivers.bases.BaseModelImpl;
import com.sollaro.faqi_drivers.bases.BasePresenterImpl;
import com.sollaro.faqi_drivers.bases.BaseView;
import com.sollaro.faqi_drivers.bases.BasesActivity;
import com.sollaro.faqi_drivers.home.order.order_info.LessOrderInfoActivity;
import com.sollaro.faqi_drivers.home.order.order_info.OrderInfoBean;
import com.sollaro.faqi_drivers.home.order.order_info.OrderInfoCargoAdapter;
import com.sollaro.faqi_drivers.tools.JsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 待抢单的订单详情
 */

public class UnansweredOrderInfoActivity extends BasesActivity implements BaseView<String> {

    @BindView(R.id.recycler_site) RecyclerView recycler_site;
    @BindView(R.id.recycler_cargo) RecyclerView recycler_cargo;

    @BindView(R.id.tv_time) TextView tv_time;
    @BindView(R.id.tv_type) TextView tv_type;
    @BindView(R.id.tv_car_type) TextView tv_car_type;
    @BindView(R.id.tv_remark) TextView tv_remark;

    @BindView(R.id.ll_pay_layout) LinearLayout ll_pay_layout;
    @BindView(R.id.tv_pay_type) TextView tv_pay_type;
    @BindView(R.id.ll_cargo_info) LinearLayout ll_cargo_info;
    @BindView(R.id.tv_freight) TextView tv_freight;

    @BindView(R.id.iv_header) ImageView iv_header;
    @BindView(R.id.tv_driver_name) TextView tv_driver_name;
    @BindView(R.id.tv_grade) TextView tv_grade;
    @BindView(R.id.tv_order_number) TextView tv_order_number;
    @BindView(R.id.tv_car_number) TextView tv_car_number;
    @BindView(R.id.tv_transport_type) TextView tv_transport_type;
    @BindView(R.id.tv_pay_state) TextView tv_pay_state;

    @BindView(R.id.ll_layout_cargo) LinearLayout ll_layout_cargo;

    /**
     * Transport type from the order message: 0 means chartered (包车) and any other value means
     * less-than-truckload (零担). success sets it, and refresh and the site click listener read it
     * afterwards.
     */
    private int mTransport_type;

    private BasePresenterImpl mPresenter;
    private String mCode;


    @Override
    protected int getContentViewX() {
        return R.layout.activity_unanswered_order_info;
    }

    @Override
    protected void initView() {
        appBar("详单列表");

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_site.setLayoutManager(manager);

        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_cargo.setLayoutManager(manager1);

        // The order code given by the caller, reused later as search_main_order_code for the
        // second request.
        mCode = getIntent().getStringExtra("code");
        //获取订单信息
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // mParams is shared by both requests, so it is cleared before each one to drop the other
        // request's keys.
        mParams.clear();
        mParams.put("code", mCode);
        // Tag 0 marks the order-message request, and tag 1 in success marks the detail-list
        // request.
        mPresenter.getPostData("http://logistics.example/api/v1/order/getOrderMessage", mParams, 0);
    }

    @Override
    public void success(String bean) {
        // All values shown below come from resp.obj of the parsed order message.
        GetOrderMessageBean orderMessageBean = JsonUtils.GsonToBean(bean, GetOrderMessageBean.class);
        GetOrderMessageBean.ObjBean obj = orderMessageBean.resp.obj;

        //支付方式
        if (obj.payType != null && !TextUtils.isEmpty(obj.payType)) {
            // Codes 0 and 2 show the same pay-now text, and 1 and 3 the same pay-on-arrival text.
            // Any other non-empty code leaves the text unchanged while the pay layout stays
            // visible.
            switch (obj.payType) {
                case "0":
                    tv_pay_type.setText("现付（发货时付款）");
                    break;
                case "1":
                    tv_pay_type.setText("到付（收货时付款）");
                    break;

                // 0=现付,1=到付 4=发方月结 ,5=收方月结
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
        } else {
            //不显示支付方式
            ll_pay_layout.setVisibility(View.GONE);
        }

        //时间
        tv_time.setText(obj.isReserve == 0 ? "实时 " + obj.reserveTime : "预约 " + obj.reserveTime);
        tv_car_type.setText(obj.vehicleType); //车辆类型

        //运输方式 0包车 其它零担
        mTransport_type = obj.transportType;
        //备注说明
        tv_remark.setText(obj.remark);

        // For chartered orders, an isPayed of "0" or "4" reads as unpaid and any other value as
        // paid. All other orders hide the cargo info block and the pay state instead.
        if (mTransport_type == 0) {
            tv_type.setText("包车");
            //支付状态
            tv_pay_state.setText(obj.isPayed.equals("0")
                                 || obj.isPayed.equals("4") ? "未支付" : "已支付");
        } else {
            tv_type.setText("零担");
            ll_cargo_info.setVisibility(View.GONE); //不显示货物信息
            tv_pay_state.setVisibility(View.GONE); //不显示支付类型
        }

        //价格
        if ("1".equals(obj.payType)) {
            //到付显示司机拿到的钱
            //到付 payType=1  运输费 + 等待费 + 其他费用 = 司机收到的金额
            double rmb = 0.0;
            // Blank or null parts are skipped. For example, driverFreight "120", overTimeFee "15"
            // and otherFee "" sum to 135.0, shown as "总价 : ¥135.0".
            if (obj.driverFreight != null && !TextUtils.isEmpty(obj.driverFreight)) {
                rmb += Double.valueOf(obj.driverFreight);
            }
            if (obj.overTimeFee != null && !TextUtils.isEmpty(obj.overTimeFee)) {
                rmb += Double.valueOf(obj.overTimeFee);
            }
            if (obj.otherFee != null && !TextUtils.isEmpty(obj.otherFee)) {
                rmb += Double.valueOf(obj.otherFee);
            }
            tv_freight.setText("总价 : ¥" + rmb);
        } else {
            //其它付款方式
            tv_freight.setText("总价 : ¥" + obj.driverFreight);
        }

        //给出发地赋值
        mListBean = new OrderInfoBean.ListBean();
        // The departure point is copied into a ListBean so refresh can place it at the head of the
        // site list. It is given no code, which is why the click listener ignores position 0.
        mListBean.delivery_address_name = obj.locationName; //发货网点名称
        mListBean.delivery_address = obj.location; //发货地址
        mListBean.consignee_name = obj.linkName; //联系人
        mListBean.consignee_phone = obj.linkPhone; //联系人电话
        mListBean.longitude = obj.longitude; //经度
        mListBean.latitude = obj.latitude; //纬度

        //配送时效
        tv_transport_type.setText(obj.isRealTime.equals("0") ? "实时送" : "当日达");
        //订货地信息
        mParams.clear();
        // The second request is sent from inside success, so it only goes out after the order
        // message has been parsed. It uses the same code under a different key.
        mParams.put("search_main_order_code", mCode);
        mPresenter.getPostData("http://logistics.example/api/v1/order/orderDetailList", mParams, 1);
    }

    @Override
    public void refresh(String bean) {
        OrderInfoBean orderInfoBean = JsonUtils.GsonToBean(bean, OrderInfoBean.class);

        //订货地
        List<OrderInfoBean.ListBean> sale_list = orderInfoBean.resp.list;
        // Index 0 makes the departure point the first row, which the adapter draws with a green
        // dot. This changes the parsed list in place.
        sale_list.add(0, mListBean);

        // The adapter uses the transport type to decide whether the right-hand icon shows.
        UnansweredSiteAdapter siteAdapter = new UnansweredSiteAdapter(sale_list, mTransport_type);
        recycler_site.setAdapter(siteAdapter);
        //订货地点击事件
        siteAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only less-than-truckload orders open a row, and only rows after the departure
                // one, since those come from the detail list and carry a code.
                if (mTransport_type != 0) {
                    //如果是零担才跳页, 包车不跳
                    if (position != 0) {
                        //直接跳到订单详情
                        List<OrderInfoBean.ListBean> data = adapter.getData();
                        OrderInfoBean.ListBean listBean = data.get(position);
                        // mBundle is shared, so it is cleared before the row's code and the whole
                        // row are passed to LessOrderInfoActivity.
                        mBundle.clear();
                        mBundle.putString("code", listBean.code);
                        mBundle.putSerializable("listBean", listBean);
                        openActivity(LessOrderInfoActivity.class, mBundle);
                    }
                }
            }
        });

        //货物列表
        List<OrderInfoBean.ContentList> content_list = orderInfoBean.resp.obj.content;

        OrderInfoCargoAdapter cargoAdapter = new OrderInfoCargoAdapter(content_list);
        recycler_cargo.setAdapter(cargoAdapter);

        //如果货物列表为空， 不展示底部的整个布局
        if (content_list.isEmpty()) {
            // An empty cargo list hides the whole bottom block rather than showing an empty list.
            ll_layout_cargo.setVisibility(View.GONE);
        }

    }

    /**
     * No paging is done on this screen; this callback and others leave the views as they are.
     */
    @Override
    public void loadMore(String bean) {

    }

    /**
     * The departure row, built by success and consumed by refresh.
     */
    private OrderInfoBean.ListBean mListBean;

    @Override
    public void failed(String content) {
        // Only the loading dialog is dismissed, and the views keep whatever the earlier step
        // wrote.
        hideDialog();
    }

    @Override
    public void others(String bean, int type) {

    }

}
