/*
 * Shows the won-order notice parsed from the "json" extra: the driver percentage, real-time or
 * reserved type, time, start, destination, remark and the delivery detail list. The map button
 * forwards the same JSON to OrderConfirmationActivity, and the phone button opens the dialer with
 * the order's contact number.
 */
package com.sollaro.faqi_drivers.home.get_order.order_get;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sollaro.faqi_drivers.R;
import com.sollaro.faqi_drivers.bases.BaseModelImpl;
import com.sollaro.faqi_drivers.bases.BasePresenterImpl;
import com.sollaro.faqi_drivers.bases.BaseView;
import com.sollaro.faqi_drivers.bases.BasesActivity;
import com.sollaro.faqi_drivers.home.get_order.GetOrderMessageBean;
import com.sollaro.faqi_drivers.tools.JsonUtils;

import java.util.List;

/**
 * 中单通知
 */
public class GetOrderMessageActivity extends BasesActivity implements BaseView<String>{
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
     * Raw order JSON. It is kept as received and forwarded to the confirmation screen, so trimming
     * the parsed list does not change it.
     */
    private String mJson;
    private BasePresenterImpl mPresenter;
    /**
     * Contact number from the order. When it is empty, the phone button shows a toast instead of
     * dialing.
     */
    private String mLinkPhone;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_get_order_message;
    }

    @Override
    protected void initView() {
        appBar("中单通知");
        setRecycleViewLayoutManager(mRecyclerView);
        Intent intent = getIntent();
        mJson = intent.getStringExtra("json");
        // Precondition: the "json" extra must parse to a bean whose resp.obj is set, because its
        // fields are read right away.
        GetOrderMessageBean getOrderMessageBean = JsonUtils.GsonToBean(mJson, GetOrderMessageBean.class);
        GetOrderMessageBean.ObjBean obj = getOrderMessageBean.resp.obj;
        tv_text.setText("您击败了"+obj.driverPercentage+"%的司机");
        // An isReserve of 0 shows the real-time label; any other value shows the reserved label.
        tv_time_type.setText(obj.isReserve == 0 ? "实时" : "预约");
        tv_time.setText(obj.reserveTime);
        tv_commence_site.setText(obj.locationName);
        tv_destination.setText(obj.destination);
        tv_remark.setText(obj.remark);
        List<GetOrderMessageBean.DetailListBean> detailList = obj.detailList;
        // The list is shown only when it has more than one entry, and its last entry is dropped
        // first. With 3 details, rows 1 and 2 appear. With one entry or a null list, no adapter is
        // set.
        if (detailList!=null && detailList.size()>1){
            detailList.remove(detailList.size()-1);
            GetOrderMessageAdapter messageAdapter = new GetOrderMessageAdapter(detailList);
            mRecyclerView.setAdapter(messageAdapter);
        }

        mLinkPhone = obj.linkPhone;

        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());

    }


    @Override
    @OnClick({ R.id.tv_map, R.id.tv_phone })
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_map://确认地图
                mBundle.clear();
                mBundle.putString("json", mJson);
                mBundle.putInt("type", 0);
                // Type 0 is passed along with the unchanged order JSON.
                openActivity(OrderConfirmationActivity.class, mBundle);
                break;
            case R.id.tv_phone://拨打电话
                if (TextUtils.isEmpty(mLinkPhone)){
                    toastShow("没有联系电话");
                }else{
                    // ACTION_DIAL only fills in the number in the dialer, so no call permission is
                    // needed.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + mLinkPhone);
                    intent.setData(data);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void success(String content) {

    }

    @Override
    public void refresh(String content) {

    }

    @Override
    public void loadMore(String content) {

    }

    @Override
    public void failed(String content) {

    }

    @Override
    public void others(String content, int index) {

    }
}
