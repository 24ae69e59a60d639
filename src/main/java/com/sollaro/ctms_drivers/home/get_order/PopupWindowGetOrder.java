/*
 * Shows one order's details in a popup and lets the driver accept or decline it. The constructor
 * binds the views and creates routeSearch. onRefresh then fills the text from a ReceiverDao, loads
 * a route page into the web view, and starts an asynchronous drive-route query from the given
 * position to the order's coordinates. The query's callback writes the driving distance into
 * mTv_distance. The order code that onRefresh stores is what the accept, decline and detail clicks
 * pass on, so onRefresh must run before those clicks carry a real code.
 */
package com.sollaro.ctms_drivers.home.get_order;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.sollaro.ctms_drivers.R;
import com.sollaro.ctms_drivers.bases.BasePopupWindow;
import com.sollaro.ctms_drivers.common.UrlContent;
import com.sollaro.ctms_drivers.dao.ReceiverDao;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import java.util.List;

/**
 * 订单详情
 */

public class PopupWindowGetOrder extends BasePopupWindow {

    private TextView mTv_money;
    private TextView mTv_distance;
    private TextView mTv_time;
    private TextView mTv_car_type;
    private TextView mLl_get_order;
    private TextView mTv_get_out;
    private TextView mTv_provenance;
    private TextView mTv_destination;
    private TextView mTv_pay_type;
    private TextView mTv_all_distance;
    private TextView mTv_cost;
    private ImageView mIv_ld;
    private ImageView mIv_bc;

    private LinearLayout mLl_time;
    private RadioGroup mRadio_group;

    /**
     * Shown in place of mLl_layout when the second radio button is checked; only one of the two is
     * visible at a time.
     */
    private BridgeWebView mWeb_view;
    private LinearLayout mLl_layout;
    private TextView mTv_remark;

    private LinearLayout mLl_back;


    /**
     * Looks up each widget in view, sends the back, accept, decline and tv_text clicks to onClick,
     * and wires the radio group to switch panels.
     */
    protected PopupWindowGetOrder(Activity activity) {
        super(activity);

        mTv_money = (TextView) view.findViewById(R.id.tv_money);
        mTv_distance = (TextView) view.findViewById(R.id.tv_distance);
        mTv_time = (TextView) view.findViewById(R.id.tv_time);
        mTv_car_type = (TextView) view.findViewById(R.id.tv_car_type);
        mTv_provenance = (TextView) view.findViewById(R.id.tv_provenance);
        mTv_destination = (TextView) view.findViewById(R.id.tv_destination);
        mTv_pay_type = (TextView) view.findViewById(R.id.tv_pay_type);
        mTv_all_distance = (TextView) view.findViewById(R.id.tv_all_distance);
        mTv_cost = (TextView) view.findViewById(R.id.tv_cost);
        mIv_ld = (ImageView) view.findViewById(R.id.iv_ld);
        mIv_bc = (ImageView) view.findViewById(R.id.iv_bc);
        mLl_time = (LinearLayout) view.findViewById(R.id.ll_time);
        mRadio_group = (RadioGroup) view.findViewById(R.id.radio_group);
        mWeb_view = (BridgeWebView) view.findViewById(R.id.web_view);
        mLl_layout = (LinearLayout) view.findViewById(R.id.ll_layout);
        mTv_remark = (TextView) view.findViewById(R.id.tv_remark);
        mLl_back = (LinearLayout) view.findViewById(R.id.ll_back);

        mLl_back.setOnClickListener(this);

        mLl_get_order = (TextView) view.findViewById(R.id.tv_get_order);
        mLl_get_order.setOnClickListener(this);

        mTv_get_out = (TextView) view.findViewById(R.id.tv_order_lose);
        mTv_get_out.setOnClickListener(this);

        View tv_text = view.findViewById(R.id.tv_text);
        tv_text.setOnClickListener(this);


        // rb_1 shows the detail layout and hides the web view, rb_2 does the reverse, and any
        // other id changes nothing.
        mRadio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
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

        // Must stay in the constructor: onRefresh calls routeSearch.calculateDriveRouteAsyn, and
        // routeSearch is null until this runs.
        calculateDistance();
    }

    /**
     * Set by each onRefresh and read by onClick; it is null until the first refresh.
     */
    private String mCode;

    private GetOrderBean mGetOrderBean;

    /**
     * Overwrites the displayed fields from dao, so one popup can be refreshed for each order;
     * latitude and longitude are the route's starting point. dao.getTransportType() must not be
     * null, since equals is called on it.
     */
    public void onRefresh(ReceiverDao dao, double latitude, double longitude) {
        /**
         * 1零担，其余为包车
         */
        mIv_ld.setVisibility(dao.getTransportType().equals("1") ? View.VISIBLE : View.GONE);
        // The two icons are exclusive, so exactly one of mIv_ld and mIv_bc is visible for any
        // transport type.
        mIv_bc.setVisibility(dao.getTransportType().equals("1") ? View.GONE : View.VISIBLE);

        mTv_money.setText("本单总收入:¥ " + dao.getUpstreamCost());
        mTv_time.setText(dao.getReserveTime());
        mTv_car_type.setText(dao.getVehicleType());
        mTv_provenance.setText(dao.getLocationName());
        mTv_destination.setText(dao.getDestination());
        mTv_all_distance.setText(dao.getAllDistance() + "公里");
        mTv_cost.setText("¥ " + dao.getUpstreamCost());
        mTv_remark.setText(dao.getRemark());
        // The time row and pay type are filled only for "0", which also shows mIv_bc because it is
        // not "1"; "1" or any other value hides the row.
        if (dao.getTransportType().equals("0")) {
            mLl_time.setVisibility(View.VISIBLE);
            /**
             * payType 支付方式:
             * 0、2：现付（发货时付） 1、3：到付（收货时付） 4：发货方月结 5：收货方月结
             */
            switch (dao.getPayType()) {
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
                // An unlisted pay type leaves mTv_pay_type with the text it already held, which
                // may come from an earlier order.
                default:
                    break;
            }
        } else {
            mLl_time.setVisibility(View.GONE);
        }

        mCode = dao.getCode();
        // Both the order code and the branch code are URI-encoded, so characters such as & or =
        // cannot break the query string.
        mWeb_view.loadUrl("http://portal.example/api/v1/order/goPage?page=admin/order_route_m_optimization&code=" + Uri.encode(mCode) + "&branchCode=" + Uri.encode(String.valueOf(UrlContent.BRANCH_CODE)));
        mWeb_view.registerHandler("submitFromWeb", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {

            }
        });

        // The route query runs only when both coordinates are non-empty; otherwise mTv_distance
        // keeps its previous text. Both strings must parse as doubles, or Double.valueOf throws
        // NumberFormatException.
        if (!TextUtils.isEmpty(dao.getLatitude()) && !TextUtils.isEmpty(dao.getLongitude())) {
            LatLonPoint fromLatLonPoint = new LatLonPoint(latitude, longitude);
            LatLonPoint toLatLonPoint = new LatLonPoint(Double.valueOf(dao.getLatitude()), Double.valueOf(dao.getLongitude()));
            RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(fromLatLonPoint, toLatLonPoint);
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 0, null, null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
            // The result arrives later in onDriveRouteSearched, the listener that
            // calculateDistance attached.
            routeSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式
        }

    }

    @Override
    public int getViewId() {
        return R.layout.pop_details;
    }

    /**
     * Back only closes the popup. Accept and decline send a GetOrderBean through mClickListener
     * and then close. tv_text opens the detail activity and leaves the popup open.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            /**
             * 返回
             */
            case R.id.ll_back:
                dismiss();
                break;
            /**
             * 抢单
             */
            case R.id.tv_get_order:
                // Flag 1 marks acceptance and 0 (below) marks declining; both carry the code from
                // the last onRefresh.
                mGetOrderBean = new GetOrderBean(mCode, 1);
                mClickListener.onClickListener(mGetOrderBean);
                dismiss();
                break;
            /**
             * 放弃
             */
            case R.id.tv_order_lose:
                mGetOrderBean = new GetOrderBean(mCode, 0);
                mClickListener.onClickListener(mGetOrderBean);
                dismiss();
                break;
            // Passes the current order code as the "code" extra; the popup is not dismissed.
            case R.id.tv_text:
                Intent intent = new Intent(mActivity, UnansweredOrderInfoActivity.class);
                intent.putExtra("code", mCode);
                mActivity.startActivity(intent);
                break;


            default:
                break;
        }
    }

    private RouteSearch routeSearch;

    /**
     * 计算距离
     */
    private void calculateDistance() {
        // Creates the search with the host activity as context and attaches the listener once;
        // only the drive callback has a body.
        routeSearch = new RouteSearch(mActivity);
        routeSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
            @Override
            public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

            }

            @Override
            public void onDriveRouteSearched(final DriveRouteResult result, int errorCode) {
                // With no result or no paths the callback returns early, and the distance text
                // stays unchanged.
                if (result == null || result.getPaths() == null || result.getPaths().isEmpty()) {
                    return;
                }
                List<DrivePath> paths = result.getPaths();
                // Uses the first path only and divides by 1000 to show kilometres; for example,
                // 12345.6 becomes 12.3456.
                float distance = paths.get(0).getDistance();
                distance = distance / 1000;
                if (distance > 0) {
                    String s = String.valueOf(distance);
                    // 最多显示 5 个字符
                    if (s.length() > 5) {
                        // This cuts rather than rounds: "12.3456" has 7 characters and becomes
                        // "12.34", while "3.5" is kept as is.
                        s = s.substring(0, 5);
                    }
                    mTv_distance.setText("距你" + s + "公里");
                } else {
                    // Reached for a zero distance, for example when the start and end are the same
                    // point.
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
