/*
 * Shows the detail screen of one order from the OrderInfoBean.ListBean passed in the "listBean"
 * intent extra, and fills the rest from two POST requests. initView calls fillData, which paints
 * the stored order, shows the loading dialog and asks for the trace list with tag 1; initView then
 * asks for the cargo detail list by the "code" extra with tag 0. success parses the cargo reply
 * into the cargo list, refresh parses the trace reply into the first trace entry and hides the
 * dialog, and failed hides it and toasts. Click handlers dial phone numbers or open logistics,
 * abnormal and trace screens keyed by the order's code.
 */
package com.sollaro.faqi_drivers.home.order.order_info;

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

import com.sollaro.faqi_drivers.R;
import com.sollaro.faqi_drivers.bases.BaseModelImpl;
import com.sollaro.faqi_drivers.bases.BasePresenterImpl;
import com.sollaro.faqi_drivers.bases.BaseView;
import com.sollaro.faqi_drivers.bases.BasesActivity;
import com.sollaro.faqi_drivers.home.order.LogisticsActivity;
import com.sollaro.faqi_drivers.home.order.abnormal.AbnormalListActivity;
import com.sollaro.faqi_drivers.home.order.order_trace.OrderTraceActivity;
import com.sollaro.faqi_drivers.home.order.order_trace.OrderTraceBean;
import com.sollaro.faqi_drivers.tools.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class LessOrderInfoActivity extends BasesActivity implements BaseView<String> {

    @BindView(R.id.iv_travel_position)
    ImageView iv_travel_position;
    @BindView(R.id.iv_phone)
    ImageView iv_phone;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R.id.tv_order_number)
    TextView tv_order_number;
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
    @BindView(R.id.recycler_cargo)
    RecyclerView recycler_cargo;
    @BindView(R.id.tv_cargo_name)
    TextView tv_cargo_name;
    @BindView(R.id.tv_cargo_number)
    TextView tv_cargo_number;
    @BindView(R.id.tv_cargo_weight)
    TextView tv_cargo_weight;
    @BindView(R.id.tv_cargo_volume)
    TextView tv_cargo_volume;
    @BindView(R.id.recycler_pic)
    RecyclerView recycler_pic;
    @BindView(R.id.tv_freight)
    TextView tv_freight;
    @BindView(R.id.tv_payment)
    TextView tv_payment;
    @BindView(R.id.tv_appoint_logistics)
    TextView tv_appoint_logistics;
    @BindView(R.id.tv_appoint_phone)
    TextView tv_appoint_phone;
    @BindView(R.id.tv_appoint_site)
    TextView tv_appoint_site;
    @BindView(R.id.tv_bank_info)
    TextView tv_bank_info;
    @BindView(R.id.tv_text1)
    TextView tv_text1;
    @BindView(R.id.tv_text2)
    TextView tv_text2;
    @BindView(R.id.tv_text3)
    TextView tv_text3;
    @BindView(R.id.ll_layout1)
    LinearLayout ll_layout1;
    @BindView(R.id.ll_layout2)
    LinearLayout ll_layout2;
    @BindView(R.id.ll_layout3)
    LinearLayout ll_layout3;
    @BindView(R.id.ll_cargo_info)
    LinearLayout ll_cargo_info;
    @BindView(R.id.ll_appoint)
    LinearLayout ll_appoint;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.ll_bank)
    LinearLayout ll_bank;
    @BindView(R.id.switch_button)
    Switch switch_button;
    @BindView(R.id.tv_trance)
    TextView tv_trance;
    @BindView(R.id.tv_trance_time)
    TextView tv_trance_time;
    @BindView(R.id.ll_other)
    LinearLayout ll_other;

    /**
     * Reused by every dial case in onClick; each click builds a new ACTION_DIAL intent and tel:
     * Uri into these.
     */
    private Intent intent;
    private Uri data;
    /**
     * The order shown on screen, as received from the caller; every navigation case and the trace
     * request read its code from here.
     */
    private OrderInfoBean.ListBean mListBean;
    private BasePresenterImpl mPresenter;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_less_order_info;
    }

    @Override
    protected void initView() {
        appBar("货物详细");
        ll_layout1.setVisibility(View.GONE);
        ll_layout2.setVisibility(View.GONE);
        ll_layout3.setVisibility(View.GONE);
        // Cargo rows lay out in a vertical list whose adapter is set only when the cargo reply
        // reaches success.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_cargo.setLayoutManager(layoutManager);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(LessOrderInfoActivity.this, 3);
        recycler_pic.setLayoutManager(gridLayoutManager);

        // 接收运单编号跟运单对象数据
        String code = getIntent().getStringExtra("code");
        // fillData reads fields straight off this object, so the screen needs the "listBean"
        // extra; a missing one ends in a NullPointerException at the status switch.
        mListBean = (OrderInfoBean.ListBean) getIntent().getSerializableExtra("listBean");

        iv_phone.setVisibility(View.GONE);
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());

        // Order matters: fillData sends the trace request (tag 1) with its own params, and mParams
        // is cleared again afterwards so the cargo request below carries only "code".
        fillData(mListBean);
        mParams.clear();
        mParams.put("code", code, new boolean[0]);
        mPresenter.getPostData("https://api.freight.example/api/v1/order/orderCargoDetailList", mParams, 0);
    }


    private void fillData(OrderInfoBean.ListBean listBean) {
        // The dialog shown here is hidden by refresh or failed; success does not hide it.
        showDialog();
        // Status 0 maps to jiedan, 1 and 2 share yunshu, 3 uses yiqianshou, 4 and 5 share
        // wancheng1; any other status leaves the image from the layout.
        switch (listBean.status) {
            case 0:
                iv_travel_position.setImageResource(R.mipmap.jiedan);
                break;
            case 1:
            case 2:
                iv_travel_position.setImageResource(R.mipmap.yunshu);
                break;
            case 3:
                iv_travel_position.setImageResource(R.mipmap.yiqianshou);
                break;
            case 4:
            case 5:
                iv_travel_position.setImageResource(R.mipmap.wancheng1);
                break;
        }
        tv_order_number.setText("订单编号：" + listBean.order_code);
        tv_site1.setText(listBean.receive_address_name);
        tv_address1.setText(listBean.receive_address);
        String phone1 = "";
        if (!TextUtils.isEmpty(listBean.shipments_phone)) {
            // mask the middle four digits
            phone1 = listBean.shipments_phone.length() < 7 ? listBean.shipments_phone : listBean.shipments_phone.substring(0, 3) + "****" + listBean.shipments_phone.substring(7);
        }
        tv_consignor_info1.setText("发货人 ： " + listBean.shipments_name + "  " + phone1);
        tv_site2.setText(listBean.delivery_address_name);
        tv_address2.setText(listBean.delivery_address);
        // Same masking as the shipper phone: "13812345678" becomes "138****5678"; a number shorter
        // than 7 characters is shown whole, and one of exactly 7 keeps only its first three,
        // "1234567" giving "123****".
        String consigneePhone = "";
        if (!TextUtils.isEmpty(listBean.consignee_phone)) {
            consigneePhone = listBean.consignee_phone.length() < 7 ? listBean.consignee_phone : listBean.consignee_phone.substring(0, 3) + "****" + listBean.consignee_phone.substring(7);
        }
        tv_consignor_info2.setText("收货人 ： " + listBean.consignee_name + "  " + consigneePhone);
        tv_cargo_name.setText(listBean.cargo_name);
        tv_cargo_number.setText(listBean.cargo_number + "件");
        tv_cargo_weight.setText(listBean.weight + "kg");
        tv_cargo_volume.setText(listBean.volume + "方");
        tv_freight.setText(listBean.driver_freight);
        tv_payment.setText(listBean.collection_delivery + "");
        // With no appointed logistics company the whole appointed block is hidden and its phone
        // and address texts are left unset.
        if (TextUtils.isEmpty(listBean.appoint_logistics)) {
            ll_appoint.setVisibility(View.GONE);
        } else {
            tv_appoint_logistics.setText("指定物流： " + listBean.appoint_logistics);
            tv_appoint_phone.setText(listBean.appoint_logistics_phone);
            tv_appoint_site.setText(listBean.appoint_logistics_address);
        }

        // collection_pay must be non-null here. Only the exact string "0" unchecks the switch and
        // hides the bank row; any other value checks it and shows account name and account number
        // joined by " | ".
        if (listBean.collection_pay.equals("0")) {
            switch_button.setChecked(false);
            ll_bank.setVisibility(View.GONE);
        } else {
            switch_button.setChecked(true);
            tv_bank_info.setText(listBean.account_name + " | " + listBean.bank_account);
        }

        // Without arrival-site data the arrival row is hidden, and when the appointed logistics
        // name is also empty the whole ll_other section goes too.
        if (listBean.appoint_logistics_arrive == null || TextUtils.isEmpty(listBean.appoint_logistics_arrive)) {
            ll_layout.setVisibility(View.GONE);
            if (TextUtils.isEmpty(listBean.appoint_logistics)) {
                ll_other.setVisibility(View.GONE);
            }
        } else {
            // The arrival field is split on the literal " | " with its spaces: "Site A | 0201234 |
            // Road 5" puts the site after the label in tv_text1, the phone in tv_text2 and the
            // address in tv_text3; missing parts leave those views unchanged and parts past the
            // third are ignored.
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
        tv_remark.setText("备注 : " + listBean.remark);
        mParams.clear();
        // mListBean is the same object passed in as listBean, so the trace search uses the order's
        // code field, not the displayed order_code.
        mParams.put("search_order_code", mListBean.code, new boolean[0]);
        mPresenter.getPostData("https://api.freight.example/api/v1/order/orderTraceList", mParams, 1);
    }

    @Override
    @OnClick({R.id.iv_phone, R.id.tv_path, R.id.tv_abnormal, R.id.ll_trace, R.id.iv_appoint_tel,
            R.id.iv_arrive_phone, R.id.tv_tail_after})
    public void onClick(View view) {
        // Runs the base handler first, then one case below; each navigation case clears the shared
        // mBundle before filling it so no key from an earlier click carries over.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_phone:
                // ACTION_DIAL only opens the dialer with the number filled in; the user places the
                // call, so no call permission is needed.
                intent = new Intent(Intent.ACTION_DIAL);
                data = Uri.parse("tel:" + mListBean.consignee_phone);
                intent.setData(data);
                startActivity(intent);
                break;
            case R.id.tv_path:
                mBundle.clear();
                mBundle.putString("code", mListBean.code);
                // tv_path and tv_abnormal both pass type "1" with the order code to their target
                // screens.
                mBundle.putString("type", "1");
                openActivity(LogisticsActivity.class, mBundle);
                break;
            case R.id.tv_abnormal:
                mBundle.clear();
                mBundle.putString("code", mListBean.code);
                mBundle.putString("type", "1");
                openActivity(AbnormalListActivity.class, mBundle);
                break;
            // The trace row and tv_tail_after open the same trace screen with the same code.
            case R.id.ll_trace:
                mBundle.clear();
                mBundle.putString("code", mListBean.code);
                openActivity(OrderTraceActivity.class, mBundle);
                break;
            case R.id.iv_appoint_tel:
                intent = new Intent(Intent.ACTION_DIAL);
                data = Uri.parse("tel:" + mListBean.appoint_logistics_phone);
                intent.setData(data);
                startActivity(intent);
                break;
            case R.id.iv_arrive_phone:
                // The arrival phone is read back from tv_text2, the second part of the split
                // arrival field; if that field had fewer than two parts the view keeps its layout
                // text.
                String arrivePhone = tv_text2.getText().toString();
                intent = new Intent(Intent.ACTION_DIAL);
                data = Uri.parse("tel:" + arrivePhone);
                intent.setData(data);
                startActivity(intent);
                break;
            case R.id.tv_tail_after:
                mBundle.clear();
                mBundle.putString("code", mListBean.code);
                openActivity(OrderTraceActivity.class, mBundle);
                break;
        }
    }


    @Override
    public void success(String bean) {
        // The cargo reply arrives here and is bound straight to the cargo list; an empty list
        // hides the whole cargo block, though the adapter is still set.
        LessCargoInfoBean lessCargoInfoBean = JsonUtils.GsonToBean(bean, LessCargoInfoBean.class);
        List<OrderInfoBean.ContentList> list = lessCargoInfoBean.resp.list;
        OrderInfoCargoAdapter orderInfoCargoAdapter = new OrderInfoCargoAdapter(list);
        recycler_cargo.setAdapter(orderInfoCargoAdapter);
        if (list.isEmpty()) {
            ll_cargo_info.setVisibility(View.GONE);
        }
        List<String> _list = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            _list.add("");
        }
    }

    @Override
    public void refresh(String bean) {
        hideDialog();
        // The trace reply lands here; an absent or empty list leaves the trace texts as they were,
        // otherwise the first entry's content and create_time are shown.
        OrderTraceBean orderTraceBean = JsonUtils.GsonToBean(bean, OrderTraceBean.class);
        List<OrderTraceBean.ListBean> list1 = orderTraceBean.resp.list;
        if (list1 == null || list1.isEmpty()) {
            return;
        }
        tv_trance.setText(list1.get(0).content);
        tv_trance_time.setText(list1.get(0).create_time);
    }

    @Override
    public void loadMore(String bean) {

    }

    @Override
    public void failed(String content) {
        // Hides the dialog opened in fillData and shows the server message only when it has text.
        hideDialog();
        if (!TextUtils.isEmpty(content)) {
            toastShow(content);
        }
    }

    @Override
    public void others(String bean, int type) {

    }

}
