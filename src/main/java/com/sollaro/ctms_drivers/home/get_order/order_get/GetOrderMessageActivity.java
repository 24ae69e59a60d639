/*
 * Shows an order-won notice built entirely from the JSON in the intent extra json. It displays the
 * driver's beat percentage, real-time or reserved timing, pickup, destination, remark and the
 * order's detail addresses. From here the driver can open the order confirmation screen with the
 * same JSON or dial the sender's contact number. A presenter is created, but its callbacks are
 * left empty, so no request result changes this screen.
 */
package com.sollaro.ctms_drivers.home.get_order.order_get;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sollaro.ctms_drivers.R;
import com.sollaro.ctms_drivers.bases.BaseModelImpl;
import com.sollaro.ctms_drivers.bases.BasePresenterImpl;
import com.sollaro.ctms_drivers.bases.BaseView;
import com.sollaro.ctms_drivers.bases.BasesActivity;
import com.sollaro.ctms_drivers.home.get_order.GetOrderMessageBean;
import com.sollaro.ctms_drivers.tools.JsonUtils;

import java.util.List;

/**
 * 中单通知
 * */
public class GetOrderMessageActivity extends BasesActivity implements BaseView<String> {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_text)
    TextView tv_text;
    @BindView(R.id.tv_time_type)
    TextView tv_time_type;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_commence_site)
    TextView tv_commence_site;
    @BindView(R.id.tv_destination)
    TextView tv_destination;
    @BindView(R.id.tv_remark)
    TextView tv_remark;

    /**
     * Taken from obj.linkPhone in initView for the phone button; it may be null or empty.
     */
    private String mLinkPhone;
    /**
     * The raw intent JSON, which is forwarded unchanged to OrderConfirmationActivity.
     */
    private String mJson;
    private BasePresenterImpl mPresenter;

    @Override
    protected int getContentViewX() {

        return R.layout.activity_get_order_message;
    }

    @Override
    protected void initView() {
        appBar("中单通知");
        setRecycleViewLayoutManager(mRecyclerView);

        mJson = getIntent().getStringExtra("json");

        GetOrderMessageBean getOrderMessageBean = JsonUtils.GsonToBean(mJson, GetOrderMessageBean.class);
        GetOrderMessageBean.ObjBean obj = getOrderMessageBean.resp.obj;

        // driverPercentage is inserted as it is, so 85 gives 您击败了85%的司机.
        tv_text.setText("您击败了" + obj.driverPercentage + "%的司机");

        int isReserve = obj.isReserve;
        // An isReserve of 0 shows 实时; any other value shows 预约.
        tv_time_type.setText((0 == isReserve) ? "实时" : "预约");

        tv_time.setText(obj.reserveTime);
        tv_commence_site.setText(obj.locationName);
        tv_destination.setText(obj.destination);
        tv_remark.setText(obj.remark);

        List<GetOrderMessageBean.DetailListBean> detailList = obj.detailList;
        // Only lists with two or more entries get an adapter. The last entry is dropped first, so
        // three entries show the first two. A single entry leaves the list empty. The removal
        // changes obj.detailList itself.
        if ((null != detailList) && (detailList.size() > 1)) {

            detailList.remove(detailList.size() - 1);

            GetOrderMessageAdapter getOrderMessageAdapter = new GetOrderMessageAdapter(detailList);
            mRecyclerView.setAdapter(getOrderMessageAdapter);

        }

        mLinkPhone = obj.linkPhone;

        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
    }

    @OnClick({R.id.tv_map, R.id.tv_phone})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_map: // 路线详情
                mBundle.clear();
                mBundle.putString("json", mJson);
                // Type 0 makes OrderConfirmationActivity render from this JSON instead of using
                // its default type 1, which fetches the order by code.
                mBundle.putInt("type", 0);
                openActivity(OrderConfirmationActivity.class, mBundle);
                break;
            case R.id.tv_phone: // 电话
                // An empty or missing number shows a toast instead of opening the dialer.
                // ACTION_DIAL only fills in the number, so the user still places the call.
                if (TextUtils.isEmpty(mLinkPhone)) {
                    toastShow("没有联系电话");
                } else {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + mLinkPhone);
                    intent.setData(data);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void success(String bean) {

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
