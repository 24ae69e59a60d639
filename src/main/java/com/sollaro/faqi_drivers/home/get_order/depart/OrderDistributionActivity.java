/*
 * Shows a driver's in-progress delivery order, lets them navigate to, call, change or unload at
 * the current drop-off point, and adds up the distance driven. The order JSON comes either from a
 * POST request or straight from the launching intent. success() parses it, picks the first
 * unsigned detail as the current stop, and only then sets up the distance search and starts
 * location updates. Each new fix is measured against the previous one by straight-line and driving
 * distance, and onDistanceSearched() adds a filtered value to a running total shown on screen and
 * copied to a shared static. Results from child screens move the current stop forward or replace
 * it.
 */
package com.sollaro.faqi_drivers.home.get_order.depart;

import android.content.Intent;
import android.content.pm.PackageManager;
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
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DistanceItem;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;
import com.sollaro.faqi_drivers.R;
import com.sollaro.faqi_drivers.bases.BaseModelImpl;
import com.sollaro.faqi_drivers.bases.BasePresenterImpl;
import com.sollaro.faqi_drivers.bases.BaseView;
import com.sollaro.faqi_drivers.bases.BasesActivity;
import com.sollaro.faqi_drivers.common.UrlContent;
import com.sollaro.faqi_drivers.home.get_order.GetOrderMessageBean;
import com.sollaro.faqi_drivers.tools.JsonUtils;
import com.sollaro.faqi_drivers.tools.L;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class OrderDistributionActivity extends BasesActivity implements  AMapLocationListener, DistanceSearch.OnDistanceSearchListener, BaseView<String> {

    @BindView(R.id.tv_mileage)
    TextView tv_mileage;
    @BindView(R.id.tv_destination)
    TextView tv_destination;
    @BindView(R.id.tv_terminus)
    TextView tv_terminus;

    private AMapLocationClient mMLocationClient;
    /**
     * Holds the previous fix; a latitude or longitude of 0 counts as no fix yet, so the first
     * update only records the position.
     */
    private double mLatitude = 0;
    private double mLongitude = 0;
    private boolean mBoolean = false;//是否是最后一个卸货点
    private String mCode;
    private String mJson;
    private String mPhone = "";//联系电话
    public static final int DEPART_CODE = 101;
    /**
     * Each location update sets this, and the asynchronous driving-distance callback reads it
     * later.
     */
    private float mDistance =0.0f; //两个定位点之间的距离
    private List<GetOrderMessageBean.DetailListBean> mDetailList;
    private GetOrderMessageBean.DetailListBean mDetailListBean;
    private GetOrderMessageBean.ObjBean mObj;
    private DistanceSearch distanceSearch;
    private DistanceSearch.DistanceQuery distanceQuery;
    /**
     * Running mileage in metres, summed from filtered segments in onDistanceSearched().
     */
    private double total_distance;



    @Override
    protected int getContentViewX() {
        return R.layout.activity_order_distribution;
    }

    @Override
    protected void initView() {
        appBar("订单配送");
        // Type 1, also the default when the extra is absent, means only an order code is passed
        // and the order must be fetched; any other value means the full order JSON is already in
        // the intent and is parsed at once through success().
        int type = getIntent().getIntExtra("type", 1);
        if (type == 1) {
            mCode = getIntent().getStringExtra("code");
            BasePresenterImpl presenter = new BasePresenterImpl(this, this, new BaseModelImpl());
            mParams.clear();
            mParams.put("code", mCode);
            presenter.getPostData("https://logistics.example/api/v1/order/getOrderMessage", mParams, 0);
        } else {
            mJson = getIntent().getStringExtra("json");
            success(mJson);
        }
    }

    @OnClick({R.id.tv_terminus,R.id.iv_phone,R.id.ll_layout,R.id.ll_navigation})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.ll_navigation:
                if (mDetailListBean == null) break;//订单未取到
                // Tries the AMap app first and falls back to Baidu Maps; if neither package is
                // installed the tap does nothing.
                if (isInstalled("com.autonavi.minimap")) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.addCategory("android.intent.category.DEFAULT");
                    Uri uri = Uri.parse(
                            "androidamap://navi?sourceApplication="+"appname"
                                    +"&poiname="+"northwind"
                                    +"&lat="+mDetailListBean.latitude
                                    +"&lon="+mDetailListBean.longitude
                                    +"&dev="+1+"&style="+2);
                    intent.setData(uri);
                    startActivity(intent);
                }else if (isInstalled("com.baidu.BaiduMap")){
                    Intent intent = new Intent();
                    intent.setData(Uri
                            .parse("baidumap://map/navi?location="+mDetailListBean.latitude+","+mDetailListBean.longitude));
                    startActivity(intent);
                }
                break;
            case R.id.ll_layout:
                if (mDetailListBean == null) break;//订单未取到
                Intent intent = new Intent(this,DestinationActivity.class);
                intent.putExtra("bean",mObj);
                startActivityForResult(intent,DEPART_CODE);
                break;

            case R.id.tv_terminus:
                if (mDetailListBean == null) break;//订单未取到
                // Counts stops not yet signed for; when exactly one remains, the unload screen is
                // told this is the last stop.
                int sum = 0;
                for (int i = 0; i < mDetailList.size(); i++) {
                    if (mDetailList.get(i).isSign == 0){
                        sum++;
                    }
                }
                
                mBoolean = sum == 1;

                Intent intent1 = new Intent(this, UnloadPointActivity.class);
                intent1.putExtra("json",mJson);
                intent1.putExtra("bean",mDetailListBean);
                intent1.putExtra("last",mBoolean);
                startActivityForResult(intent1,DEPART_CODE);
                break;

            case R.id.iv_phone:
                if (TextUtils.isEmpty(mPhone)){
                    toastShow("没有预留电话");
                }else {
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
        // Dispatches on the result code, not the request code, since both child screens are
        // started with DEPART_CODE.
        switch (resultCode){
            case 102:
                // Code 102 marks the current stop signed and advances to the first unsigned stop
                // in list order; if none is left, the signed stop stays current and the label and
                // phone are left unchanged.
                mDetailListBean.isSign = 1;
                for (int i = 0; i < mDetailList.size(); i++) {
                    if (mDetailList.get(i).isSign==0){
                        mDetailListBean = mDetailList.get(i);
                        tv_destination.setText("目的地(点击修改) : "+mDetailListBean.deliveryAddressName);
                        mPhone = mDetailListBean.consigneePhone;
                        break;
                    }
                }
                
                break;
                
            case DestinationActivity.DESTINATION_CODE:
                // The selected index comes back from DestinationActivity; a missing extra selects
                // the first stop.
                int position = data.getIntExtra("position", 0);

                mDetailListBean = mDetailList.get(position);
                tv_destination.setText("目的地(点击修改) : "+mDetailListBean.deliveryAddressName);
                mPhone = mDetailListBean.consigneePhone;
                break;
        }
        
    }

    private void getLocation() {
        mMLocationClient = new AMapLocationClient(this);
        mMLocationClient.setLocationListener(this);
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        // Uses the transport purpose, high accuracy, a 10-second interval (1000 * 10 ms) and no
        // cached fixes, so each segment is measured from a fresh position.
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Transport);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setInterval(1000 * 10);
        mLocationOption.setLocationCacheEnable(false);
        mMLocationClient.setLocationOption(mLocationOption);
        mMLocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (mLatitude != 0 && mLongitude != 0) {
            mLatLonPoints.clear();
            // The previous fix is added twice as origin, so the result list read at index 1 in
            // onDistanceSearched() has a second entry.
            mLatLonPoints.add(new LatLonPoint(mLatitude, mLongitude));
            mLatLonPoints.add(new LatLonPoint(mLatitude, mLongitude));

            distanceQuery.setOrigins(mLatLonPoints);
            distanceQuery.setDestination(new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
            // The straight-line metres are kept for comparison with the driving distance that
            // arrives later.
            mDistance = AMapUtils.calculateLineDistance(new LatLng(mLatitude, mLongitude), new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
            distanceQuery.setType(DistanceSearch.TYPE_DRIVING_DISTANCE);

            distanceSearch.calculateRouteDistanceAsyn(distanceQuery);
            L.e("1111111122222",mLatitude+"    "+mLongitude+"     "+aMapLocation.getLatitude()+"    "+aMapLocation.getLongitude()+"      "+mDistance);

            // The new fix becomes the origin of the next segment only after this segment's query
            // has been sent.
            mLatitude = aMapLocation.getLatitude();
            mLongitude = aMapLocation.getLongitude();
        } else {
            mLatitude = aMapLocation.getLatitude();
            mLongitude = aMapLocation.getLongitude();
        }

    }

    private List<LatLonPoint> mLatLonPoints;

    @Override
    public void onDistanceSearched(DistanceResult distanceResult, int errorCode) {
        if (errorCode == 1000){
            // Both origins are the same point, so index 1 holds the driving distance of this
            // segment.
            float distance = distanceResult.getDistanceResults().get(1).getDistance();
            L.e("1111111122222",distance+"");

            // Segments over 400 m of driving are dropped entirely, so a large jump between fixes
            // adds nothing to the total.
            if (distance > 400){
                return;
            }else {

                // When driving and straight-line lengths disagree by more than 60 m, the straight
                // line is used. For example, 200 m driving against 120 m straight differs by 80
                // and adds 120, while 150 against 120 differs by 30 and adds 150.
                if (Math.abs(distance-mDistance) > 60){
                    total_distance = total_distance + mDistance;
                }else {
                    total_distance = total_distance + distance;
                }
                // Converts metres to kilometres with one decimal, e.g. 1234 m shows as "1.2"; the
                // same text is stored in UrlContent.ALL_MILEAGE.
                DecimalFormat format = new DecimalFormat("0.0");
                String format1 = format.format(total_distance / 1000);
                tv_mileage.setText(format1);
                UrlContent.ALL_MILEAGE = format1;
            }
            
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The client exists only if success() found an unsigned stop, hence the null check.
        if (mMLocationClient != null) {
            mMLocationClient.stopLocation();
        }
    }

    //检测是否安装了某个应用
    private boolean isInstalled(String packageName) {
        try {
            // A lookup that throws NameNotFoundException means the package is absent.
            getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    @Override
    public void success(String bean) {
        // Keeps the raw JSON so it can be passed on to UnloadPointActivity or
        // AfterDischargeActivity.
        mJson = bean;
        GetOrderMessageBean getOrderMessageBean = JsonUtils.GsonToBean(bean, GetOrderMessageBean.class);
        mObj = getOrderMessageBean.resp.obj;

        mDetailList = mObj.detailList;

        int size = mDetailList.size();
        // The first stop with isSign 0 becomes current, so list order decides which stop is served
        // first.
        for (int j = 0; j < size; j++) {
            if (mDetailList.get(j).isSign==0){
                mDetailListBean = mDetailList.get(j);
                tv_terminus.setText("已到达目的地");
                mPhone = mDetailListBean.consigneePhone;
                break;
            }
        }

        // With every stop signed for there is nothing left to deliver, so the order JSON is handed
        // to AfterDischargeActivity and this screen closes.
        if (mDetailListBean == null){
            mBundle.clear();
            mBundle.putString("json",bean);
            openActivity(AfterDischargeActivity.class,mBundle);
            finish();
        }else {
            tv_destination.setText("目的地(点击修改) : "+mDetailListBean.deliveryAddressName);

            // The distance search, query and point list must exist before getLocation() starts
            // updates, because onLocationChanged() uses all three.
            distanceSearch = new DistanceSearch(this);
            distanceSearch.setDistanceSearchListener(this);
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
        // Any failure closes the screen; the message is shown only when it is non-empty.
        if (!TextUtils.isEmpty(content)) {
            toastShow(content);
        }
        finish();
    }

    @Override
    public void others(String bean, int type) {
    }
}
