package com.sollaro.faqi_drivers.home.get_order;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.sollaro.faqi_drivers.R;
import com.sollaro.faqi_drivers.bases.BasePopupWindow;
import com.sollaro.faqi_drivers.common.UrlContent;
import com.sollaro.faqi_drivers.dao.ReceiverDao;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import java.util.List;

/**
 * 新订单详情
 */
public class PopupWindowGetOrder extends BasePopupWindow {

    /**
     * These initializers run right after the BasePopupWindow constructor returns, so they need
     * `view` to be inflated and assigned there already.
     */
    private TextView mTv_money = view.findViewById(R.id.tv_money);
    private TextView mTv_distance = view.findViewById(R.id.tv_distance);
    private TextView mTv_time = view.findViewById(R.id.tv_time);
    private TextView mTv_car_type = view.findViewById(R.id.tv_car_type);
    private TextView mTv_provenance = view.findViewById(R.id.tv_provenance);
    private TextView mTv_destination = view.findViewById(R.id.tv_destination);
    private TextView mTv_pay_type = view.findViewById(R.id.tv_pay_type);
    private TextView mTv_all_distance = view.findViewById(R.id.tv_all_distance);
    private TextView mTv_cost = view.findViewById(R.id.tv_cost);
    private ImageView mIv_ld = view.findViewById(R.id.iv_ld);
    private ImageView mIv_bc = view.findViewById(R.id.iv_bc);
    private LinearLayout mLl_time = view.findViewById(R.id.ll_time);
    private RadioGroup mRadio_group = view.findViewById(R.id.radio_group);
    private BridgeWebView mWeb_view = view.findViewById(R.id.web_view);
    private LinearLayout mLl_layout = view.findViewById(R.id.ll_layout);
    private TextView mTv_remark = view.findViewById(R.id.tv_remark);
    private TextView mLl_get_order;
    private TextView mTv_order_lose;
    private LinearLayout mLl_back = view.findViewById(R.id.ll_back);
    private String mCode;
    private RouteSearch routeSearch;
    /**
     * 订单操作数据
     */
    private GetOrderBean mGetOrderBean;

    //构造方法
    protected PopupWindowGetOrder(Activity context) {
        // Once super() returns, the field initializers above have run, so the lookups below can
        // use `view`.
        super(context);
        mLl_back.setOnClickListener(this);
        mLl_get_order = view.findViewById(R.id.tv_get_order);
        mLl_get_order.setOnClickListener(this);
        mTv_order_lose = view.findViewById(R.id.tv_order_lose);
        mTv_order_lose.setOnClickListener(this);
        View tv_text = view.findViewById(R.id.tv_text);
        tv_text.setOnClickListener(this);
        // rb_1 shows the native detail layout and rb_2 shows the web route page. Exactly one of
        // the two is visible, and any other id leaves both as they are.
        mRadio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_1:
                        mWeb_view.setVisibility(View.GONE);
                        mLl_layout.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rb_2:
                        mWeb_view.setVisibility(View.VISIBLE);
                        mLl_layout.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }
        });
        //初始化计算距离
        calculateDistance();
    }

    /**
     * 刷新数据
     *
     * @param receiverDao 接单实体类
     */
    public void onRefresh(ReceiverDao receiverDao, double latitude, double longitude) {
        // Transport type "1" shows iv_ld and every other value shows iv_bc, so exactly one icon is
        // visible.
        mIv_ld.setVisibility(receiverDao.getTransportType().equals("1") ? View.VISIBLE : View.GONE);
        mIv_bc.setVisibility(receiverDao.getTransportType().equals("1") ? View.GONE : View.VISIBLE);
        mTv_money.setText("本单总收入:¥ " + receiverDao.getUpstreamCost());
        mTv_time.setText(receiverDao.getReserveTime());
        mTv_car_type.setText(receiverDao.getVehicleType());
        mTv_provenance.setText(receiverDao.getLocationName());
        mTv_destination.setText(receiverDao.getDestination());
        mTv_all_distance.setText(receiverDao.getAllDistance() + "公里");
        mTv_cost.setText("¥ " + receiverDao.getUpstreamCost());
        mTv_remark.setText(receiverDao.getRemark());
        // Only transport type "0" shows the time row and sets the pay text. Pay codes "0"/"2" and
        // "1"/"3" give the same text. An unknown code, or another transport type, keeps whatever
        // text an earlier refresh left, because the popup's views are updated in place.
        if (receiverDao.getTransportType().equals("0")) {
            mLl_time.setVisibility(View.VISIBLE);
            switch (receiverDao.getPayType()) {
                case "0":
                    mTv_pay_type.setText("现付（发货时付款）");
                    break;
                case "1":
                    mTv_pay_type.setText("到付（收货时付款）");
                    break;
                case "2":
                    mTv_pay_type.setText("现付（发货时付款）");
                    break;
                case "3":
                    mTv_pay_type.setText("到付（收货时付款）");
                    break;
                case "4":
                    mTv_pay_type.setText("发货方月结");
                    break;
                case "5":
                    mTv_pay_type.setText("收货方月结");
                    break;
                default:
            }
        } else {
            mLl_time.setVisibility(View.GONE);
        }
        // The click handlers use this code, so they always act on the most recently refreshed
        // order. Before the first refresh it is null.
        mCode = receiverDao.getCode();
        String loadUrl = "http://ctms.example/api/v1/order/goPage?page=admin/order_route_m_optimization&code=" + mCode + "&branchCode=" + UrlContent.BRANCH_CODE;
        mWeb_view.loadUrl(loadUrl);
        mWeb_view.registerHandler("submitFromWeb", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {

            }
        });
        // 经纬度都不为空，计算距离值
        if (!TextUtils.isEmpty(receiverDao.getLatitude()) && !TextUtils.isEmpty(receiverDao.getLongitude())) {
            LatLonPoint fromLatLonPoint = new LatLonPoint(latitude, longitude);//开始点
            LatLonPoint toLatLonPoint = new LatLonPoint(Double.valueOf(receiverDao.getLatitude()), Double.valueOf(receiverDao.getLongitude()));//结束点
            RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                    fromLatLonPoint, toLatLonPoint);
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(
                    fromAndTo, 0, null,
                    null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
            // The result arrives later in onDriveRouteSearched, through the listener set once in
            // calculateDistance().
            routeSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
        }
    }

    @Override
    public int getViewId() {
        return R.layout.pop_details;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                dismiss();
                break;
            case R.id.tv_get_order:
                // tv_get_order sends flag 1 and tv_order_lose sends flag 0. The listener is called
                // before the popup is dismissed.
                mGetOrderBean = new GetOrderBean(mCode, 1);
                mClickListener.onClickListener(mGetOrderBean);
                dismiss();
                break;
            case R.id.tv_order_lose:
                mGetOrderBean = new GetOrderBean(mCode, 0);
                mClickListener.onClickListener(mGetOrderBean);
                dismiss();
                break;
            // This opens the detail screen without dismissing the popup.
            case R.id.tv_text:
                Intent intent = new Intent(mActivity, UnansweredOrderInfoActivity.class);
                intent.putExtra("code", mCode);
                mActivity.startActivity(intent);
                break;
            default:
                break;
        }
    }

    /*
    自动计算距离实现
     */
    private void calculateDistance() {
        // Called once from the constructor, so every onRefresh reuses this RouteSearch and its
        // listener.
        routeSearch = new RouteSearch(mActivity);
        routeSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
            @Override
            public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

            }

            @Override
            public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int rCode) {
                // On failure or an empty result, the distance label is left unchanged.
                if (rCode != AMapException.CODE_AMAP_SUCCESS || driveRouteResult == null) {
                    return;
                }
                List<DrivePath> drivePaths = driveRouteResult.getPaths();
                if (drivePaths == null || drivePaths.isEmpty()) {
                    return;
                }
                // Metres to kilometres, cut to at most 5 characters with no rounding. For example,
                // 12345.6 m gives 12.3456 km, which shows as "12.34".
                float distance = drivePaths.get(0).getDistance() / 1000F;
                // A zero or negative distance shows a fixed "0" instead of the formatted value.
                if (distance > 0) {
                    String text = String.valueOf(distance);
                    String format = text.substring(0, Math.min(5, text.length()));
                    mTv_distance.setText("距你" + format + "公里");
                } else {
                    mTv_distance.setText("距你 0 公里");
                }
            }

            @Override
            public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

            }

            @Override
            public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

            }
        });
    }
}
