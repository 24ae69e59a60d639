/*
 * Shows one order's details from the OrderInfoBean.ListBean in the intent, then asks the server
 * for the order's trace list and its cargo rows. fillData paints the header, parties, cargo,
 * payment and route sections straight from the bean, hides sections with no data and shows the
 * loading dialog. The trace reply is parsed in refresh and the cargo reply in success. Clicks open
 * the route, abnormal-item and trace screens with the order code, or the dialer with a phone
 * number.
 */
package com.sollaro.ctms_drivers.home.order.order_info;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sollaro.ctms_drivers.R;
import com.sollaro.ctms_drivers.bases.BaseModelImpl;
import com.sollaro.ctms_drivers.bases.BasePresenterImpl;
import com.sollaro.ctms_drivers.bases.BaseView;
import com.sollaro.ctms_drivers.bases.BasesActivity;
import com.sollaro.ctms_drivers.home.order.LogisticsActivity;
import com.sollaro.ctms_drivers.home.order.abnormal.AbnormalListActivity;
import com.sollaro.ctms_drivers.home.order.order_trace.OrderTraceActivity;
import com.sollaro.ctms_drivers.home.order.order_trace.OrderTraceBean;
import com.sollaro.ctms_drivers.tools.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class LessOrderInfoActivity extends BasesActivity implements BaseView<String> {

    @BindView(R.id.iv_travel_position)
    ImageView iv_travel_position;
    @BindView(R.id.tv_order_number)
    TextView tv_order_number;
    @BindView(R.id.recycler_cargo)
    RecyclerView recycler_cargo;
    @BindView(R.id.tv_bank_info)
    TextView tv_bank_info;
    @BindView(R.id.ll_bank)
    LinearLayout ll_bank;
    @BindView(R.id.tv_appoint_logistics)
    TextView tv_appoint_logistics;
    @BindView(R.id.tv_appoint_phone)
    TextView tv_appoint_phone;
    @BindView(R.id.tv_appoint_site)
    TextView tv_appoint_site;
    @BindView(R.id.tv_text1)
    TextView tv_text1;
    @BindView(R.id.tv_text2)
    TextView tv_text2;
    @BindView(R.id.tv_text3)
    TextView tv_text3;
    @BindView(R.id.switch_button)
    Switch switch_button;
    @BindView(R.id.recycler_pic)
    RecyclerView recycler_pic;
    @BindView(R.id.tv_trance)
    TextView tv_trance;
    @BindView(R.id.tv_trance_time)
    TextView tv_trance_time;
    @BindView(R.id.iv_phone)
    TextView iv_phone;
    @BindView(R.id.ll_appoint)
    LinearLayout ll_appoint;
    @BindView(R.id.ll_cargo_info)
    LinearLayout ll_cargo_info;
    @BindView(R.id.ll_other)
    LinearLayout ll_other;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R.id.ll_layout1)
    LinearLayout ll_layout1;
    @BindView(R.id.ll_layout2)
    LinearLayout ll_layout2;
    @BindView(R.id.ll_layout3)
    LinearLayout ll_layout3;
    @BindView(R.id.tv_remark)
    TextView tv_remark;

    @BindView(R.id.tv_site1)
    TextView tv_site1;
    @BindView(R.id.tv_address1)
    TextView tv_address1;
    @BindView(R.id.tv_consignor_info1)
    TextView tv_consignor_info1;
    @BindView(R.id.tv_site2)
    TextView tv_site2;
    @BindView(R.id.tv_address2)
    TextView tv_address2;
    @BindView(R.id.tv_consignor_info2)
    TextView tv_consignor_info2;
    @BindView(R.id.tv_cargo_name)
    TextView tv_cargo_name;
    @BindView(R.id.tv_cargo_number)
    TextView tv_cargo_number;
    @BindView(R.id.tv_cargo_weight)
    TextView tv_cargo_weight;
    @BindView(R.id.tv_cargo_volume)
    TextView tv_cargo_volume;
    @BindView(R.id.tv_freight)
    TextView tv_freight;
    @BindView(R.id.tv_payment)
    TextView tv_payment;

    private BasePresenterImpl mPresenter;
    /**
     * Read from the listBean extra; fillData and every click case use it without a null check, so
     * the intent must carry it.
     */
    private OrderInfoBean.ListBean mListBean;
    /**
     * Reused by each dial case; only the latest values are kept.
     */
    private Intent intent;
    private Uri data;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_less_order_info;
    }

    @Override
    protected void initView() {
        appBar("货物详细");
        // 隐藏线路信息
        ll_layout1.setVisibility(View.GONE);
        ll_layout2.setVisibility(View.GONE);
        ll_layout3.setVisibility(View.GONE);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_cargo.setLayoutManager(mLayoutManager);

        // Three images per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recycler_pic.setLayoutManager(gridLayoutManager);

        String code = getIntent().getStringExtra("code");
        mListBean = (OrderInfoBean.ListBean) getIntent().getSerializableExtra("listBean");

        // While GONE this view gets no clicks, so its dial case cannot fire.
        iv_phone.setVisibility(View.GONE);

        // Must be created before fillData, which posts the trace request through it.
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // fillData clears mParams and posts the trace request (tag 1), so the trace request goes
        // out before the cargo one and mParams is cleared again below.
        fillData(mListBean);
        // 货品详情列表接口
        mParams.clear();
        mParams.put("code", code);
        mPresenter.getPostData("http://api.example/api/v1/order/orderCargoDetailList", mParams, 0);
    }

    private void fillData(OrderInfoBean.ListBean listBean) {
        // Hidden again in refresh or failed; success does not hide it.
        showDialog();
        // 填充头部类型信息
        switch (listBean.status) {
            case 0:// 接单
                iv_travel_position.setImageResource(R.mipmap.jiedan);
                break;
            case 1:
                iv_travel_position.setImageResource(R.mipmap.yunshu);
                break;
            case 2:// 运输
                iv_travel_position.setImageResource(R.mipmap.yunshu);
                break;
            case 3:// 已签收
                iv_travel_position.setImageResource(R.mipmap.yiqianshou);
                break;
            case 4:// 完成
                iv_travel_position.setImageResource(R.mipmap.wancheng1);
                break;
            case 5:// 完成
                iv_travel_position.setImageResource(R.mipmap.wancheng1);
                break;
        }
        // 订单编号
        tv_order_number.setText("订单编号：" + listBean.order_code);
        // 发货地 发货人信息 到货地 收货人信息
        tv_site1.setText(listBean.receive_address_name);
        tv_address1.setText(listBean.receive_address);
        // 手机号处理
        String phone1 = "";
        if (!TextUtils.isEmpty(listBean.shipments_phone)) {
            // Numbers shorter than 7 characters are shown whole; longer ones keep the first 3
            // characters, get four stars, then resume at index 7, so 13812345678 becomes
            // 138****5678 and 1234567 becomes 123****.
            phone1 = listBean.shipments_phone.length() < 7 ? listBean.shipments_phone : listBean.shipments_phone.substring(0, 3) + "****" + listBean.shipments_phone.substring(7);
        }
        // A null name is printed as the text null by string concatenation.
        tv_consignor_info1.setText("发货人 ： " + listBean.shipments_name + "  " + phone1);

        tv_site2.setText(listBean.delivery_address_name);
        tv_address2.setText(listBean.delivery_address);
        // 手机号处理
        String phone2 = "";
        if (!TextUtils.isEmpty(listBean.consignee_phone)) {
            phone2 = listBean.consignee_phone.length() < 7 ? listBean.consignee_phone : listBean.consignee_phone.substring(0, 3) + "****" + listBean.consignee_phone.substring(7);
        }
        tv_consignor_info2.setText("收货人 ： " + listBean.consignee_name + "  " + phone2);

        // 货物信息
        tv_cargo_name.setText(listBean.cargo_name);
        tv_cargo_number.setText(listBean.cargo_number + "件");
        tv_cargo_weight.setText(listBean.weight + "kg");
        tv_cargo_volume.setText(listBean.volume + "方");
        // 运费 代收款
        tv_freight.setText(listBean.upstream_cost);
        // Concatenating with an empty string turns collection_delivery into text whatever its
        // type.
        tv_payment.setText("" + listBean.collection_delivery);
        // 指定物流
        if (TextUtils.isEmpty(listBean.appoint_logistics)) {
            ll_appoint.setVisibility(View.GONE);
        } else {
            tv_appoint_logistics.setText("指定物流： " + listBean.appoint_logistics);
            tv_appoint_phone.setText(listBean.appoint_logistics_phone);
            tv_appoint_site.setText(listBean.appoint_logistics_address);
        }

        // 开关按钮切换
        if (listBean.collection_pay.equals("0")) {
            switch_button.setChecked(false);
            ll_bank.setVisibility(View.GONE);
        } else {
            switch_button.setChecked(true);
            tv_bank_info.setText(listBean.account_name + " | " + listBean.bank_account);
        }

        // 处理线路信息
        if (listBean.appoint_logistics_arrive == null || TextUtils.isEmpty(listBean.appoint_logistics_arrive)) {
            ll_layout.setVisibility(View.GONE);
            if (TextUtils.isEmpty(listBean.appoint_logistics)){
                ll_other.setVisibility(View.GONE);
            }
        } else {
            // 使用 split 分割数据
            String[] split = listBean.appoint_logistics_arrive.split(" \\| ");
            if (split.length > 0) {
                tv_text1.setText("到站网点：" + split[0]);
            }
            if (split.length > 1) {
                tv_text2.setText(split[1]);
            }
            if (split.length > 2) {
                tv_text3.setText(split[2]);
            }
        }
        // 备注
        tv_remark.setText("备注 : " + listBean.remark);

        // 请求轨迹数据
        mParams.clear();
        // Uses code rather than order_code as the search key, the same value the click cases pass
        // on.
        mParams.put("search_order_code", mListBean.code);
        mPresenter.getPostData("http://api.example/api/v1/order/orderTraceList", mParams, 1);
    }

    @OnClick({R.id.iv_phone, R.id.tv_abnormal, R.id.tv_path, R.id.ll_trace, R.id.tv_tail_after, R.id.iv_appoint_tel, R.id.iv_arrive_phone})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_path:// 路线
                mBundle.clear();
                mBundle.putString("code", mListBean.code);
                // The route and abnormal screens both get type 1 alongside the code.
                mBundle.putString("type", "1");
                openActivity(LogisticsActivity.class, mBundle);
                break;
            case R.id.tv_abnormal:// 打开异常件列表
                mBundle.clear();
                mBundle.putString("code", mListBean.code);
                mBundle.putString("type", "1");
                openActivity(AbnormalListActivity.class, mBundle);
                break;
            case R.id.ll_trace:// 打开轨迹列表
                mBundle.clear();
                mBundle.putString("code", mListBean.code);
                openActivity(OrderTraceActivity.class, mBundle);
                break;
            // Does the same as the ll_trace case.
            case R.id.tv_tail_after:// 打开轨迹列表
                mBundle.clear();
                mBundle.putString("code", mListBean.code);
                openActivity(OrderTraceActivity.class, mBundle);
                break;
            case R.id.iv_appoint_tel:// 打电话
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed.
                intent = new Intent(Intent.ACTION_DIAL);
                data = Uri.parse("tel:" + mListBean.appoint_logistics_phone);
                intent.setData(data);
                startActivity(intent);
                break;
            case R.id.iv_arrive_phone:// 打电话
                // Dials the second part of the route string; if no route string was parsed, it
                // dials whatever text the layout gave tv_text2.
                String phone = tv_text2.getText().toString();
                intent = new Intent(Intent.ACTION_DIAL);
                data = Uri.parse("tel:" + phone);
                intent.setData(data);
                startActivity(intent);
                break;
            case R.id.iv_phone:// 打电话给收货人
                intent = new Intent(Intent.ACTION_DIAL);
                data = Uri.parse("tel:" + mListBean.consignee_phone);
                intent.setData(data);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void success(String bean) {
        // Assumes the reply has resp and a non-null list, since both are dereferenced without
        // checks.
        LessCargoInfoBean lessCargoInfoBean = JsonUtils.GsonToBean(bean, LessCargoInfoBean.class);
        List<OrderInfoBean.ContentList> list = lessCargoInfoBean.resp.list;
        // 加载货品列表
        OrderInfoCargoAdapter cargoAdapter = new OrderInfoCargoAdapter(list);
        recycler_cargo.setAdapter(cargoAdapter);
        if (list.isEmpty()) {
            ll_cargo_info.setVisibility(View.GONE);
        }
        ArrayList<String> arrayList = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            arrayList.add("");
        }

    }

    @Override
    public void refresh(String bean) {
        hideDialog();
        OrderTraceBean orderTraceBean = JsonUtils.GsonToBean(bean, OrderTraceBean.class);
        List<OrderTraceBean.ListBean> traceList = orderTraceBean.resp.list;
        // Only the first trace entry is shown, its content and creation time. An empty or missing
        // list keeps the layout's text.
        if (traceList != null && !traceList.isEmpty()) {
            tv_trance.setText(traceList.get(0).content);
            tv_trance_time.setText(traceList.get(0).create_time);
        }
    }

    @Override
    public void loadMore(String bean) {

    }

    /**
     * Shared by both requests; it hides the dialog and toasts only a non-empty message.
     */
    @Override
    public void failed(String content) {
        hideDialog();
        if (!TextUtils.isEmpty(content)) {
            toastShow(content);
        }
    }

    @Override
    public void others(String bean, int method) {

    }
}
