/*
 * Shows the detail of an order that has not yet been taken, filling the screen from two chained
 * POST requests. initView reads the order code from the intent and sends the first request.
 * success parses that order and fills the time, type, payment, freight and transport labels. It
 * also builds a first-stop row from the order's own location and contact, then sends the second
 * request with the same code. refresh parses the stop and cargo lists, puts that first-stop row at
 * the head of the stop list, and binds both lists, so success must run before refresh.
 */
package com.sollaro.ctms_drivers.home.get_order;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sollaro.ctms_drivers.R;
import com.sollaro.ctms_drivers.bases.BaseModelImpl;
import com.sollaro.ctms_drivers.bases.BasePresenterImpl;
import com.sollaro.ctms_drivers.bases.BaseView;
import com.sollaro.ctms_drivers.bases.BasesActivity;
import com.sollaro.ctms_drivers.home.order.order_info.LessOrderInfoActivity;
import com.sollaro.ctms_drivers.home.order.order_info.OrderInfoBean;
import com.sollaro.ctms_drivers.home.order.order_info.OrderInfoCargoAdapter;
import com.sollaro.ctms_drivers.tools.JsonUtils;

import java.util.List;

/**
 * 未接单列表详情
 */
public class UnansweredOrderInfoActivity extends BasesActivity implements BaseView<String> {

    @BindView(R.id.recycler_site)
    RecyclerView recycler_site;
    @BindView(R.id.recycler_cargo)
    RecyclerView recycler_cargo;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_car_type)
    TextView tv_car_type;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.ll_pay_layout)
    LinearLayout ll_pay_layout;
    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;
    @BindView(R.id.ll_cargo_info)
    LinearLayout ll_cargo_info;
    @BindView(R.id.tv_freight)
    TextView tv_freight;
    @BindView(R.id.iv_header)
    ImageView iv_header;
    @BindView(R.id.tv_driver_name)
    TextView tv_driver_name;
    @BindView(R.id.tv_grade)
    TextView tv_grade;
    @BindView(R.id.tv_order_number)
    TextView tv_order_number;
    @BindView(R.id.tv_car_number)
    TextView tv_car_number;
    @BindView(R.id.tv_transport_type)
    TextView tv_transport_type;
    @BindView(R.id.tv_pay_state)
    TextView tv_pay_state;
    @BindView(R.id.ll_layout_cargo)
    LinearLayout ll_layout_cargo;

    private BasePresenterImpl mPresenter;
    /**
     * Order code from the intent extra "code"; it is sent as "code" in the first request and as
     * "search_main_order_code" in the second.
     */
    private String mCode;
    /**
     * Transport type from the first response; 0 shows the pay state, while any other value hides
     * cargo info and pay state and lets stop rows after the first open a detail screen.
     */
    private int mTransport_type;
    /**
     * Stop row built in success from the order's own location and contact and inserted as row 0 by
     * refresh; it is null until success runs.
     */
    private OrderInfoBean.ListBean mListBean;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_unanswered_order_info;
    }

    @Override
    protected void initView() {
        appBar("详单列表");

        //订单详情
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_site.setLayoutManager(linearLayoutManager);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_cargo.setLayoutManager(linearLayoutManager2);

        mCode = getIntent().getStringExtra("code");
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // mParams is shared, so it is cleared before each request to drop keys left from an
        // earlier call.
        mParams.clear();
        mParams.put("code", mCode);
        // The last argument tags the request; this one is 0 and the follow-up sent from success is
        // 1.
        mPresenter.getPostData("http://api.example/api/v1/order/getOrderMessage", mParams, 0);
    }

    @Override
    public void success(String bean) {
        GetOrderMessageBean getOrderMessageBean = JsonUtils.GsonToBean(bean, GetOrderMessageBean.class);
        GetOrderMessageBean.ObjBean obj = getOrderMessageBean.resp.obj;

        // A null or empty payType hides the payment row; a value outside "0" to "5" leaves
        // tv_pay_type as it was.
        if (obj.payType == null || TextUtils.isEmpty(obj.payType)) {
            //没有支付类型
            ll_pay_layout.setVisibility(View.GONE);
        } else {
            switch (obj.payType) {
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
        }

        // isReserve 0 puts "实时 " before the reserve time and any other value puts "预约 "; e.g.
        // isReserve 1 with reserveTime "10:00" shows "预约 10:00".
        tv_time.setText(obj.isReserve == 0 ? "实时 " + obj.reserveTime : "预约 " + obj.reserveTime);
        tv_car_type.setText(obj.vehicleType);
        mTransport_type = obj.transportType;
        tv_remark.setText(obj.remark);

        if (mTransport_type == 0) {
            tv_type.setText("包车");
            // Only type 0 shows pay state: isPayed "0" or "4" reads as unpaid, any other value as
            // paid.
            tv_pay_state.setText(obj.isPayed.equals("0") || obj.isPayed.equals("4") ? "未支付" : "已支付");
        } else {
            tv_type.setText("零担");
            ll_cargo_info.setVisibility(View.GONE);
            tv_pay_state.setVisibility(View.GONE);
        }

        // For payType "1" the price is the sum of the three fee strings, each skipped when null or
        // empty and parsed with Double.valueOf, which throws on non-numeric text; e.g. "100", ""
        // and "20.5" give 120.5, shown as "总价 : ¥120.5". Other pay types show upstreamCost as
        // received.
        if ("1".equals(obj.payType)) {
            double freight = 0;
            if (obj.upstreamCostActual != null && !TextUtils.isEmpty(obj.upstreamCostActual)) {
                freight += Double.valueOf(obj.upstreamCostActual);
            }
            if (obj.overTimeFee != null && !TextUtils.isEmpty(obj.overTimeFee)) {
                freight += Double.valueOf(obj.overTimeFee);
            }
            if (obj.otherFee != null && !TextUtils.isEmpty(obj.otherFee)) {
                freight += Double.valueOf(obj.otherFee);
            }
            tv_freight.setText("总价 : ¥" + freight);
        } else {
            tv_freight.setText("总价 : ¥" + obj.upstreamCost);
        }

        // The order's own location and contact become the first stop, so the stop list starts at
        // this address ahead of the entries from the second request.
        mListBean = new OrderInfoBean.ListBean();
        mListBean.delivery_address_name = obj.locationName;
        mListBean.delivery_address = obj.location;
        mListBean.consignee_name = obj.linkName;
        mListBean.consignee_phone = obj.linkPhone;
        mListBean.longitude = obj.longitude;
        mListBean.latitude = obj.latitude;

        //实时送 / 当日达
        tv_transport_type.setText(obj.isRealTime.equals("0") ? "实时送" : "当日达");

        // The second request is sent only after the first has been parsed, so mListBean and
        // mTransport_type are set before refresh reads them.
        mParams.clear();
        mParams.put("search_main_order_code", mCode);
        mPresenter.getPostData("http://api.example/api/v1/order/orderDetailList", mParams, 1);
    }

    @Override
    public void refresh(String bean) {
        OrderInfoBean orderInfoBean = JsonUtils.GsonToBean(bean, OrderInfoBean.class);
        List<OrderInfoBean.ListBean> list = orderInfoBean.resp.list;
        // Prepends the stop built in success, shifting the entries from the second response to
        // positions 1 and up.
        list.add(0, mListBean);

        UnansweredSiteAdapter orderInfoSiteAdapter = new UnansweredSiteAdapter(list, mTransport_type);
        recycler_site.setAdapter(orderInfoSiteAdapter);
        orderInfoSiteAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Rows open the detail screen only for a non-zero transport type, and never for row 0,
            // which is the order's own stop rather than an entry from the detail list.
            if (mTransport_type == 0 || position == 0) return;

            List<OrderInfoBean.ListBean> data = adapter.getData();
            OrderInfoBean.ListBean listBean = data.get(position);

            // mBundle is shared, so it is cleared before the row's code and the whole row are put
            // in for LessOrderInfoActivity.
            mBundle.clear();
            mBundle.putString("code", listBean.code);
            mBundle.putSerializable("listBean", listBean);
            openActivity(LessOrderInfoActivity.class, mBundle);
        });

        List<OrderInfoBean.ContentList> content = orderInfoBean.resp.obj.content;
        OrderInfoCargoAdapter orderInfoCargoAdapter = new OrderInfoCargoAdapter(content);
        recycler_cargo.setAdapter(orderInfoCargoAdapter);
        // The cargo adapter is still set when content is empty; only the surrounding layout is
        // hidden.
        if (content.isEmpty()) {
            ll_layout_cargo.setVisibility(View.GONE);
        }
    }

    @Override
    public void others(String bean, int type) {

    }

    @Override
    public void loadMore(String bean) {

    }

    @Override
    public void failed(String content) {
        // A failure in either request only hides the dialog; views keep whatever earlier steps
        // set.
        hideDialog();
    }
}
