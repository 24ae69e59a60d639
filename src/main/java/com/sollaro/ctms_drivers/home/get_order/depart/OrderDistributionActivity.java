/*
 * Runs the delivery screen for one order. It loads the order either by POSTing its code or from a
 * JSON extra, then takes the first unsigned delivery point as the current destination. If no
 * unsigned point exists, it opens AfterDischargeActivity and closes. Otherwise it starts periodic
 * location updates: each fix after the first queues a driving-distance query from the previous
 * fix, and onDistanceSearched adds a filtered step to the mileage shown on screen and stored in
 * UrlContent.ALL_MILEAGE. success must run before any location callback, because it creates
 * distanceSearch, distanceQuery and mLatLonPoints.
 */
package com.sollaro.ctms_drivers.home.get_order.depart;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DistanceItem;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;
import com.sollaro.ctms_drivers.R;
import com.sollaro.ctms_drivers.bases.BaseModelImpl;
import com.sollaro.ctms_drivers.bases.BasePresenterImpl;
import com.sollaro.ctms_drivers.bases.BaseView;
import com.sollaro.ctms_drivers.bases.BasesActivity;
import com.sollaro.ctms_drivers.common.UrlContent;
import com.sollaro.ctms_drivers.home.get_order.GetOrderMessageBean;
import com.sollaro.ctms_drivers.tools.AppUtils;
import com.sollaro.ctms_drivers.tools.JsonUtils;
import com.sollaro.ctms_drivers.tools.L;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单配送
 */

public class OrderDistributionActivity extends BasesActivity implements AMapLocationListener, DistanceSearch.OnDistanceSearchListener, BaseView<String> {
    @BindView(R.id.tv_terminus)
    TextView tv_terminus;
    @BindView(R.id.tv_destination)
    TextView tv_destination;
    @BindView(R.id.tv_mileage)
    TextView tv_mileage;
    private String mCode;
    private GetOrderMessageBean.ObjBean mObj;
    private List<GetOrderMessageBean.DetailListBean> mDetailList;
    private GetOrderMessageBean.DetailListBean mDetailListBean;
    /**
     * Request code for both child screens; onActivityResult switches only on resultCode and
     * ignores this value.
     */
    public static final int DEPART_CODE = 101;
    private AMapLocationClient mMLocationClient;
    /**
     * Zero here means no previous fix yet, which is how onLocationChanged detects the first fix.
     */
    private double mLatitude = 0;//上一个点的维度
    private double mLongitude = 0;//上一个点的经度
    /**
     * True when exactly one unsigned point remains; sent to UnloadPointActivity as "last".
     */
    private boolean mBoolean = false;
    private String mPhone = "";

    private DistanceSearch distanceSearch;//距离查询
    private DistanceSearch.DistanceQuery distanceQuery;//起点  终点
    /**
     * Accumulated in metres and shown in kilometres with one decimal.
     */
    private double total_distance;//总里程

    private String mJson;
    /**
     * Straight-line length in metres of the latest step, used as a fallback when the driving
     * distance disagrees.
     */
    private float mDistance = 0.0f;
    private List<LatLonPoint> mLatLonPoints;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_order_distribution;
    }

    @Override
    protected void initView() {
        appBar("订单配送");

        // A missing extra defaults to 1, so the order is then fetched from the server by code.
        int type = getIntent().getIntExtra("type", 1);

        if (type == 1) {
            mCode = getIntent().getStringExtra("code");

            BasePresenterImpl basePresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
            mParams.clear();
            mParams.put("code", mCode);
            // The response arrives through success, or through failed on error.
            basePresenter.getPostData("https://api.example/api/v1/order/getOrderMessage", mParams, 0);
        } else {
            mJson = getIntent().getStringExtra("json");

            // The passed JSON goes through the same parsing path as a server response.
            success(mJson);
        }
    }

    @Override
    @OnClick({R.id.ll_layout, R.id.tv_terminus, R.id.ll_navigation, R.id.iv_phone})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {

            case R.id.ll_layout:
                if (mDetailListBean == null) break;//订单未取到
                Intent intent = new Intent(this, DestinationActivity.class);
                intent.putExtra("bean", mObj);
                startActivityForResult(intent, DEPART_CODE);
                break;

            case R.id.tv_terminus:
                if (mDetailListBean == null) break;//订单未取到
                // Counts unsigned points; for example, with three points of which two are signed,
                // all becomes 1 and the unload screen is told this is the last stop.
                int all = 0;
                for (int i = 0; i < mDetailList.size(); i++) {
                    if (mDetailList.get(i).isSign == 0) {
                        all++;
                    }
                }
                mBoolean = all == 1;

                Intent intent1 = new Intent(this, UnloadPointActivity.class);
                intent1.putExtra("json", mJson);
                intent1.putExtra("bean", mDetailListBean);
                intent1.putExtra("last", mBoolean);
                startActivityForResult(intent1, DEPART_CODE);
                break;

            case R.id.ll_navigation:
                if (mDetailListBean == null) break;//订单未取到
                // Prefers the Amap app with the destination coordinates, then the Baidu map app;
                // if neither is installed, the tap does nothing.
                if (AppUtils.isInstalled(this, "com.autonavi.minimap")) {
                    Intent intent2 = new Intent();
                    intent2.setAction("android.intent.action.VIEW");
                    intent2.addCategory("android.intent.category.DEFAULT");
                    Uri uri = Uri.parse("androidamap://navi?sourceApplication=appname&poiname=fangheng&lat=" + mDetailListBean.latitude + "&lon=" + mDetailListBean.longitude + "&dev=1&style=2");
                    intent2.setData(uri);
                    startActivity(intent2);
                } else {
                    if (AppUtils.isInstalled(this, "com.baidu.BaiduMap")) {
                        Intent intent2 = new Intent();
                        intent2.setData(Uri.parse("baidumap://map/navi?location=" + mDetailListBean.latitude + "," + mDetailListBean.longitude));
                        startActivity(intent2);
                    }
                }
                break;
            case R.id.iv_phone:
                // mPhone always follows the current destination, being set in success and
                // onActivityResult.
                if (TextUtils.isEmpty(mPhone)) {
                    toastShow("没有预留电话");

                } else {
                    Intent intent2 = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + mPhone);
                    intent2.setData(data);
                    startActivity(intent2);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 102 marks the current point signed and moves to the next unsigned point in list
        // order; if none remain, the signed point stays current and the label is unchanged.
        switch (resultCode) {
            case 102:
                mDetailListBean.isSign = 1;
                for (int i = 0; i < mDetailList.size(); i++) {
                    if (mDetailList.get(i).isSign == 0) {
                        mDetailListBean = mDetailList.get(i);
                        tv_destination.setText("目的地(点击修改) : " + mDetailListBean.deliveryAddressName);
                        mPhone = mDetailListBean.consigneePhone;
                        break;
                    }
                }
                break;
            case DestinationActivity.DESTINATION_CODE:
                // This branch reads data directly, so the destination screen must return an
                // Intent; position defaults to 0.
                int position = data.getIntExtra("position", 0);
                mDetailListBean = mDetailList.get(position);
                tv_destination.setText("目的地(点击修改) : " + mDetailListBean.deliveryAddressName);
                mPhone = mDetailListBean.consigneePhone;
                break;
        }
    }

    /**
     * 开启获取位置
     */
    private void getLocation() {

        mMLocationClient = new AMapLocationClient(this);
        mMLocationClient.setLocationListener(this);
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Transport);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Requests a fix every 10000 ms; caching is off so each callback reflects a fresh
        // position.
        mLocationOption.setInterval(10000);
        mLocationOption.setLocationCacheEnable(false);
        mMLocationClient.setLocationOption(mLocationOption);
        mMLocationClient.startLocation();

    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // The first fix is only stored as the previous point and adds no distance.
        if (mLatitude == 0 || mLongitude == 0) {
            mLatitude = aMapLocation.getLatitude();
            mLongitude = aMapLocation.getLongitude();
        } else {
            mLatLonPoints.clear();
            // The previous point is added twice as origin, and onDistanceSearched reads the result
            // at index 1, the second of these identical origins.
            mLatLonPoints.add(new LatLonPoint(mLatitude, mLongitude));
            mLatLonPoints.add(new LatLonPoint(mLatitude, mLongitude));
            distanceQuery.setOrigins(mLatLonPoints);
            distanceQuery.setDestination(new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude()));

            // Straight-line metres for the same step, compared against the driving result when it
            // returns.
            mDistance = AMapUtils.calculateLineDistance(new LatLng(mLatitude, mLongitude), new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));

            distanceQuery.setType(DistanceSearch.TYPE_DRIVING_DISTANCE);
            distanceSearch.calculateRouteDistanceAsyn(distanceQuery);
            L.e("1111111122222", mLatitude + "    " + mLongitude + "     " + aMapLocation.getLatitude() + "    " + aMapLocation.getLongitude() + "      " + mDistance);
            // The previous point moves to this fix right after the query is issued, so consecutive
            // steps chain end to start.
            mLatitude = aMapLocation.getLatitude();
            mLongitude = aMapLocation.getLongitude();
        }
    }

    @Override
    public void onDistanceSearched(DistanceResult distanceResult, int code) {
        if (code == AMapException.CODE_AMAP_SUCCESS) {
            List<DistanceItem> distanceResults = distanceResult.getDistanceResults();
            // Index 1 corresponds to the second of the two identical origins added in
            // onLocationChanged.
            float distance = distanceResults.get(1).getDistance();
            L.e("1111111122222", distance + "");
            // Steps longer than 400 m are dropped entirely and leave the total unchanged.
            if (distance > 400) {
                return;
            }
            // When the driving and straight-line figures differ by more than 60 m, the
            // straight-line one is used. For example, driving 300 and straight 200 differ by 100,
            // so 200 is added; driving 150 and straight 120 differ by 30, so 150 is added.
            if (Math.abs(distance - mDistance) > 60) {
                total_distance += mDistance;
            } else {
                total_distance += distance;
            }

            DecimalFormat decimalFormat = new DecimalFormat("0.0");//格式化设置
            // For example, 12345 m becomes "12.3".
            String all = decimalFormat.format(total_distance / 1000);
            tv_mileage.setText(all);
            // The formatted total is also stored in a static field so it is available outside this
            // screen.
            UrlContent.ALL_MILEAGE = all;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The client exists only if success found an unsigned point, so it can be null here.
        if (mMLocationClient != null) {
            mMLocationClient.stopLocation();
        }
    }

    @Override
    public void success(String bean) {
        // The raw JSON is kept so UnloadPointActivity receives the same order data.
        mJson = bean;

        GetOrderMessageBean getOrderMessageBean = JsonUtils.GsonToBean(bean, GetOrderMessageBean.class);
        mObj = getOrderMessageBean.resp.obj;
        mDetailList = mObj.detailList;

        int size = mDetailList.size();
        for (int i = 0; i < size; i++) {

            // The first unsigned point in list order becomes the current destination.
            if (mDetailList.get(i).isSign == 0) {
                mDetailListBean = mDetailList.get(i);
                tv_terminus.setText("已到达目的地");
                mPhone = mDetailListBean.consigneePhone;
                break;
            }
        }

        // No unsigned point remains, or the list is empty, so the screen hands the JSON to the
        // after-discharge screen and closes.
        if (mDetailListBean == null) {

            mBundle.clear();
            mBundle.putString("json", bean);
            openActivity(AfterDischargeActivity.class, mBundle);
            finish();
        } else {
            tv_destination.setText("目的地(点击修改) : " + mDetailListBean.deliveryAddressName);

            //开启计算路程的任务
            distanceSearch = new DistanceSearch(this);
            distanceSearch.setDistanceSearchListener(this);
            // These objects must exist before getLocation starts, because every fix after the
            // first uses them.
            distanceQuery = new DistanceSearch.DistanceQuery();
            mLatLonPoints = new ArrayList<>();
            getLocation();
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
        // The screen always closes on failure, because it cannot work without the order; the toast
        // appears only when a message is present.
        if (!TextUtils.isEmpty(content)) {
            toastShow(content);
        }
        finish();
    }

    @Override
    public void others(String bean, int type) {

    }

}
