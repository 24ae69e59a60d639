/*
 * Lets a driver draft a freight order and then hand it to a confirmation screen. The driver picks
 * an origin, up to five destination stops, a transport mode, a vehicle type and a time. The origin
 * lives in mInfo1, apart from the stop list in mPlaceOrderBean, and that list may end in one blank
 * row still waiting to be filled. Each change to origin, stops or vehicle runs calculateFreight,
 * which starts an asynchronous drive-route search. Its callback stores the distance and, for modes
 * other than "1", posts a price request whose reply refresh shows. Mode "1" instead sums the
 * per-stop costs at once, and screens opened for a result report back through onActivityResult,
 * keyed by result code.
 */
package com.sollaro.ctms_drivers.home.place_order;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.sollaro.ctms_drivers.R;
import com.sollaro.ctms_drivers.bases.BaseModelImpl;
import com.sollaro.ctms_drivers.bases.BasePopupWindow;
import com.sollaro.ctms_drivers.bases.BasePresenterImpl;
import com.sollaro.ctms_drivers.bases.BaseView;
import com.sollaro.ctms_drivers.bases.BasesActivity;
import com.sollaro.ctms_drivers.common.UrlContent;
import com.sollaro.ctms_drivers.home.place_order.common_route.CommonRouteActivity;
import com.sollaro.ctms_drivers.home.place_order.common_route.CommonRouteBean;
import com.sollaro.ctms_drivers.home.place_order.less_order.LessOrderActivity;
import com.sollaro.ctms_drivers.home.place_order.picker.OptionsPickerBuilder;
import com.sollaro.ctms_drivers.home.place_order.picker.OptionsPickerView;
import com.sollaro.ctms_drivers.home.place_order.price_detail.PopupWindowTransportationBean;
import com.sollaro.ctms_drivers.home.place_order.price_detail.PriceDetailActivity;
import com.sollaro.ctms_drivers.map.ChooseAddressActivity;
import com.sollaro.ctms_drivers.tools.JsonUtils;
import com.sollaro.ctms_drivers.tools.ViewUtils;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import rx.Subscription;

public class PlaceOrderActivity extends BasesActivity implements BaseView<String> {
    @BindView(R.id.tv_address1)
    TextView tv_address1;
    @BindView(R.id.tv_vehicle_info)
    TextView tv_vehicle_info;
    @BindView(R.id.tv_volume)
    TextView tv_volume;
    @BindView(R.id.tv_freight)
    TextView tv_freight;
    @BindView(R.id.tv_weight)
    TextView tv_weight;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tv_site1)
    TextView tv_site1;
    @BindView(R.id.iv_left)
    TextView iv_left;
    @BindView(R.id.iv_right)
    TextView iv_right;
    @BindView(R.id.iv_left_image)
    ImageView iv_left_image;
    @BindView(R.id.tv_detail)
    TextView tv_detail;

    @BindView(R.id.tv_address2)
    TextView tv_address2;
    @BindView(R.id.tv_site2)
    TextView tv_site2;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;
    private AlertDialog mAlertDialog;
    /**
     * Popup for choosing the transport mode; its click listener in adapterClick writes the chosen
     * mode into TRANSPORTATION_TYPE and transportType.
     */
    private PopupWindowTransportationType mPopupWindowTransportationType;
    private BasePresenterImpl mPresenter;
    /**
     * Vehicle types from the server; the tab index, pager page and image index all match this
     * list's index.
     */
    private List<VehicleTypeBean.RespBean.ListBean> mList;
    private Intent intent;
    private OptionsPickerView<String> pvOptions;
    private Subscription mSubscribe;
    /**
     * Index of the pager page now shown, kept by onPageSelected so the left and right arrows can
     * step by one.
     */
    private int page = 0;
    private ArrayList<ImageView> mImageViews;
    private AlertDialog mDialog;
    /**
     * Origin point, kept apart from detailList; isInfo == 1 marks it as filled, and placeOrder
     * copies it into the order-level location fields.
     */
    private PlaceOrderBean.DetailList mInfo1;
    /**
     * Transport mode: -1 means none chosen yet, so tapping a stop opens the mode popup; 0 picks
     * stops on the address map and 1 through LessOrderActivity.
     */
    private int TRANSPORTATION_TYPE;
    private PlaceOrderBean mPlaceOrderBean;
    private OptionsPickerView<String> pvOptions1;
    private RouteSearch routeSearch;
    /**
     * Index of the option picked in pvOptions1, kept as a string; it is copied into the order in
     * placeOrder and reset to "0" by clearData.
     */
    private String isRealTime = "0";
    private AddSiteAdapter mAddSiteAdapter;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_place_order;
    }

    @Override
    public void initView() {
        // Sets up empty state in a fixed order: popup, blank origin, mode -1, presenter, a bean
        // holding one blank stop, then adapterClick. adapterClick must follow the bean because it
        // builds the stop adapter on detailList, and calculateDistance must run before any
        // calculateFreight because it creates routeSearch.
        appBar("司机开单");
        mPopupWindowTransportationType = new PopupWindowTransportationType(this);
        mInfo1 = new PlaceOrderBean.DetailList();
        TRANSPORTATION_TYPE = -1;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        pageRefresh();
        mPlaceOrderBean = new PlaceOrderBean();
        mPlaceOrderBean.detailList = new ArrayList<>();
        PlaceOrderBean.DetailList detailList = new PlaceOrderBean.DetailList();
        mPlaceOrderBean.detailList.add(detailList);
        mPlaceOrderBean.branchCode = UrlContent.BRANCH_CODE;
        adapterClick();
        calculateDistance();
        String again = getIntent().getStringExtra("orderBean");
        // For a repeat order the whole bean is replaced, so its stops are marked filled and handed
        // to the adapter again with setNewData. The origin is rebuilt from the order-level
        // location and contact fields, and the mode is parsed from transportType, so "0" hides the
        // price-detail link.
        if (again != null) {//再次下单：按原单填入始发地、各目的地、运输方式和车型
            mPlaceOrderBean = JsonUtils.GsonToBean(again, PlaceOrderBean.class);
            mInfo1.deliveryAddressName = mPlaceOrderBean.locationName;
            mInfo1.deliveryAddress = mPlaceOrderBean.location;
            mInfo1.latitude = mPlaceOrderBean.latitude;
            mInfo1.longitude = mPlaceOrderBean.longitude;
            mInfo1.consigneeName = mPlaceOrderBean.linkName;
            mInfo1.consigneePhone = mPlaceOrderBean.linkPhone;
            mInfo1.isInfo = 1;
            for (PlaceOrderBean.DetailList stop : mPlaceOrderBean.detailList) {
                stop.isInfo = 1;
            }
            // Integer.parseInt throws on a null or non-numeric transportType, so a repeat-order
            // JSON is expected to carry a mode.
            TRANSPORTATION_TYPE = Integer.parseInt(mPlaceOrderBean.transportType);
            tv_detail.setVisibility(TRANSPORTATION_TYPE == 0 ? View.GONE : View.VISIBLE);
            tv_address1.setVisibility(View.VISIBLE);
            tv_site1.setText(mInfo1.deliveryAddressName);
            tv_address1.setText(mInfo1.deliveryAddress);
            mAddSiteAdapter.setNewData(mPlaceOrderBean.detailList);
            calculateFreight();
        }


    }


    private void pageRefresh() {
        // Posts the branch code with tag 0 to fetch the vehicle-type list, which success parses as
        // VehicleTypeBean.
        mParams.clear();
        mParams.put("branchCode", UrlContent.BRANCH_CODE);
        mPresenter.getPostData("https://api.freight.example/api/v1/common/vehicleType", mParams, 0);
    }

    /**
     * 计算距离
     */
    private void calculateDistance() {
        routeSearch = new RouteSearch(this);
        // Of the four route callbacks, only the drive one is used, since calculateFreight only
        // issues drive queries.
        routeSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
            @Override
            public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

            }

            @Override
            public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
                if (driveRouteResult == null || driveRouteResult.getPaths() == null || driveRouteResult.getPaths().isEmpty()) {
                    return;
                }
                List<DrivePath> paths = driveRouteResult.getPaths();
                DrivePath drivePath = paths.get(0);
                // getDistance is in metres, so dividing by 1000 gives kilometres; for example
                // 12680 m becomes 12.68, stored in allDistance rounded half-up as "12.7". The
                // price request gets the unrounded 12.68.
                float distance = drivePath.getDistance() / 1000;
                double f1 = new BigDecimal(distance).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
                mPlaceOrderBean.allDistance = "" + f1;
                // Mode "1" prices by summing per-stop costs in calculateFreight, so a
                // distance-based price is requested only for the other modes.
                if (!mPlaceOrderBean.transportType.equals("1")) {
                    mParams.clear();
                    mParams.put("distance", distance);
                    int points = mPlaceOrderBean.detailList.size();
                    // points counts only filled stops: a trailing blank row is not counted, so
                    // three rows with a blank last one send 2.
                    if (points > 0 && mPlaceOrderBean.detailList.get(points - 1).isInfo == 0) {
                        points--;
                    }
                    mParams.put("points", points);
                    mParams.put("priceItem", "02");
                    mParams.put("priceType", mPlaceOrderBean.vehicleType);
                    // Sent with tag 1; refresh parses a reply of this shape, shows it as the
                    // freight and stores it in upstreamCost.
                    mPresenter.getPostData("https://api.freight.example/api/v1/priceStructure/calPriceByDistance", mParams, 1);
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

    private void adapterClick() {
        // pvOptions1 is a single-column picker over the mode_transportation string array; it only
        // records the picked index in isRealTime and places no order.
        String[] stringArray = getResources().getStringArray(R.array.mode_transportation);
        List<String> asList = Arrays.asList(stringArray);
        pvOptions1 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                isRealTime= options1+"";
            }
        })
                .setContentTextSize(18)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(0, 0, 0)
                .setBgColor(getResources().getColor(R.color.white))
                .setTitleBgColor(getResources().getColor(R.color.defaulterColor))
                .setCancelColor(Color.WHITE)
                .setSubmitColor(Color.WHITE)
                .setTextColorCenter(Color.BLACK)
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setBackgroundId(0x00000000)//设置外部遮罩颜色
                .build();
        pvOptions1.setPicker(asList);
        // Reset confirmation; only the positive button acts, and it calls clearData, while the
        // negative button just closes the dialog.
        mDialog = new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("确定要重置数据吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        clearData();

                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                })
                .create();
        mAddSiteAdapter = new AddSiteAdapter(mPlaceOrderBean.detailList);
        mRecyclerView.setAdapter(mAddSiteAdapter);

        mAddSiteAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_add:
                        // Adding a stop is refused at five rows, and also while the last row is
                        // still blank, so at most one unfilled row ever sits at the end of the
                        // list.
                        if (mPlaceOrderBean.detailList.size() >= 5) {
                            toastShow("最多添加5个目的地");
                            return;
                        }
                        if (mPlaceOrderBean.detailList.get(mPlaceOrderBean.detailList.size() - 1).isInfo == 0) {
                            toastShow("目的地需要逐个添加");
                            return;
                        }
                        PlaceOrderBean.DetailList detailList = new PlaceOrderBean.DetailList();
                        mAddSiteAdapter.addData(detailList);

                        break;
                    case R.id.iv_remove:
                        // After removal the list is read back from the adapter into detailList, so
                        // the bean and the list on screen agree before the freight is
                        // recalculated.
                        mAddSiteAdapter.remove(position);
                        mPlaceOrderBean.detailList = (List<PlaceOrderBean.DetailList>) adapter.getData();
                        calculateFreight();
                        break;
                }
            }
        });
        mAddSiteAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stop taps branch on the mode: with none chosen the popup opens first. Otherwise
                // the row is sent to the matching editor with request code 200 + position, so row
                // 2 uses 202, and onActivityResult recovers row 2 by subtracting 200.
                switch (TRANSPORTATION_TYPE) {
                    case -1:
                        mPopupWindowTransportationType.showPop(mTabLayout, 0);
                        break;
                    case 0:
                        List<PlaceOrderBean.DetailList> data = adapter.getData();
                        PlaceOrderBean.DetailList detailList = data.get(position);
                        intent = new Intent(PlaceOrderActivity.this, ChooseAddressActivity.class);
                        intent.putExtra("type", 1);
                        intent.putExtra("info", detailList);
                        startActivityForResult(intent, 200 + position);

                        break;
                    case 1:
                        List<PlaceOrderBean.DetailList> data1 = adapter.getData();
                        PlaceOrderBean.DetailList detailList1 = data1.get(position);

                        intent = new Intent(PlaceOrderActivity.this, LessOrderActivity.class);
                        intent.putExtra("type", 1);
                        intent.putExtra("info", detailList1);
                        startActivityForResult(intent, 200 + position);

                        break;
                }
            }
        });


        mPopupWindowTransportationType.setClickListener(new BasePopupWindow.ClickListener() {

            @Override
            public void onClickListener(Object object) {
                PopupWindowTransportationBean bean = (PopupWindowTransportationBean) object;
                // The popup's selector_type becomes both the int mode and the string
                // transportType, the form calculateFreight and the route callback compare with
                // "1". Mode 0 hides the price-detail link.
                TRANSPORTATION_TYPE = bean.selector_type;
                if (TRANSPORTATION_TYPE == 0) {
                    tv_detail.setVisibility(View.GONE);
                } else {
                    tv_detail.setVisibility(View.VISIBLE);
                }
                mPlaceOrderBean.transportType = bean.selector_type + "";
                // When the popup reports type 1 and the chosen mode is 0, the common-route list
                // opens right away with request code 113.
                if (bean.type == 1) {
                    if (TRANSPORTATION_TYPE == 0) {
                        intent = new Intent(PlaceOrderActivity.this, CommonRouteActivity.class);
                        startActivityForResult(intent, 113);
                    }

                }

            }
        });


    }

    @Override
    public void success(String bean) {
        // Builds the vehicle selector from the server list and defaults the order to the first
        // vehicle. An empty or missing list leaves the screen without tabs.
        VehicleTypeBean vehicleTypeBean = JsonUtils.GsonToBean(bean, VehicleTypeBean.class);
        mList = vehicleTypeBean.resp.list;
        if (mList == null || mList.isEmpty()) {
            return;
        }
        // Keeps the vehicle type already on the bean, set by a repeat order, before it is
        // overwritten with the first entry; the loop at the end uses it to move the pager back to
        // that vehicle.
        String vehicleType = mPlaceOrderBean.vehicleType;
        mPlaceOrderBean.vehicleType = mList.get(0).name;
        tv_weight.setText(mList.get(0).loadWeight + "kg");
        tv_vehicle_info.setText(mList.get(0).length);
        tv_volume.setText(mList.get(0).loadVolume + "方");

        mImageViews = new ArrayList<>();
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Each vehicle gets one tab and one ImageView, loaded by Glide. CarInfoAdapter later shows
        // these same views as pager pages, so tab, page and list indexes stay aligned.
        for (int i = 0; i < mList.size(); i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(mList.get(i).name));
            final ImageView imageView = new ImageView(PlaceOrderActivity.this);
            Glide.with(PlaceOrderActivity.this).load(mList.get(i).vehicleImg).apply(mOptions).into(imageView);
            mImageViews.add(imageView);
        }
        mTabLayout.setupWithViewPager(mViewPager);
        // The indicator width is set in a posted Runnable so it runs after the TabLayout has laid
        // out its tabs.
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                ViewUtils.setIndicator(mTabLayout, 30, 30);
            }
        });

        CarInfoAdapter carInfoAdapter = new CarInfoAdapter();
        mViewPager.setAdapter(carInfoAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                page = position;
                // The arrows hide at the ends of the list: with three vehicles, page 0 hides left
                // and page 2 hides right.
                iv_left.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
                iv_right.setVisibility(position == mImageViews.size() - 1 ? View.GONE : View.VISIBLE);
                tv_weight.setText(mList.get(position).loadWeight + "kg");
                tv_vehicle_info.setText(mList.get(position).length);
                tv_volume.setText(mList.get(position).loadVolume + "方");
                // Switching vehicle changes priceType, so the freight is recalculated for the new
                // vehicle.
                mPlaceOrderBean.vehicleType = mList.get(position).name;
                calculateFreight();

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // setCurrentItem triggers onPageSelected when the page changes, which sets the vehicle
        // type and recalculates the freight for the matched vehicle.
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).name.equals(vehicleType)) {//再次下单时原单的车型
                mViewPager.setCurrentItem(i);
            }
        }
    }

    @Override
    public void refresh(String bean) {
        // Shows the price from the reply and keeps it in upstreamCost, which
        // OrderConfirmationActivity receives with the bean.
        FreightBean freightBean = JsonUtils.GsonToBean(bean, FreightBean.class);
        tv_freight.setText(" ¥ " + freightBean.resp.obj);
        mPlaceOrderBean.upstreamCost = freightBean.resp.obj;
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

    @OnClick({2131296440, 2131296453, 2131296420, 2131296481, 2131296483, 2131296807, 2131296720, 2131296742, 2131296836, 2131296756})
    @Override
    public void onClick(View view) {
        // The base class handles the click first; the switch then dispatches by view id, and ids
        // not listed here do nothing.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_left:
                // page comes from onPageSelected; the arrow at each end is hidden, which keeps
                // page - 1 and page + 1 within the list.
                mViewPager.setCurrentItem(page - 1);
                break;
            case R.id.iv_right:
                mViewPager.setCurrentItem(page + 1);
                break;
            case R.id.tv_common_route:
                // The common-route list needs mode 0; in any other mode the mode popup is shown
                // with type 1 instead.
                if (TRANSPORTATION_TYPE == 0) {
                    intent = new Intent(this, CommonRouteActivity.class);
                    startActivityForResult(intent, 113);
                } else {
                    mPopupWindowTransportationType.showPop(mTabLayout, 1);
                }

                break;
            case R.id.ll_departure:
                //选择出发地
                intent = new Intent(this, ChooseAddressActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("info", mInfo1);
                startActivityForResult(intent, 101);
                break;
            case R.id.tv_reset:
                mDialog.show();
                break;
            case R.id.tv_now:
                //现在用车
                pvOptions1.show();
                break;
            case R.id.tv_appointment:
                timerSelector();
                break;
            case R.id.tv_detail:
                mBundle.clear();
                // The price-detail screen receives the whole bean, so it sees the current stops,
                // vehicle, distance and price.
                mBundle.putSerializable("bean", mPlaceOrderBean);
                openActivity(PriceDetailActivity.class, mBundle);
                break;
        }
    }


    private void placeOrder(String s) {
        // The order needs a filled origin and a filled first stop before it moves on to
        // confirmation.
        if (mInfo1.isInfo == 0) {
            toastShow("请选择始发地");
            return;

        }
        if (mPlaceOrderBean.detailList.get(0).isInfo == 0) {
            toastShow("请选择目的地");
            return;
        }


        mPlaceOrderBean.locationName = mInfo1.deliveryAddressName;
        mPlaceOrderBean.location = mInfo1.deliveryAddress;
        mPlaceOrderBean.longitude = mInfo1.longitude;
        mPlaceOrderBean.latitude = mInfo1.latitude;
        mPlaceOrderBean.linkName = mInfo1.consigneeName;
        mPlaceOrderBean.linkPhone = mInfo1.consigneePhone;
        // s is either a reservation time of the form yyyy-MM-dd H:mm:00 or the current timestamp,
        // depending on the path in timerSelector.
        mPlaceOrderBean.reserveTime = s;

        mPlaceOrderBean.isRealTime = isRealTime;


        // A trailing blank row is dropped before the destination is taken from the last entry, so
        // the destination is always the last filled stop.
        if (mPlaceOrderBean.detailList.get(mPlaceOrderBean.detailList.size() - 1).isInfo == 0) {
            mAddSiteAdapter.remove(mPlaceOrderBean.detailList.size() - 1);
        }
        mPlaceOrderBean.destination = mPlaceOrderBean.detailList.get(mPlaceOrderBean.detailList.size() - 1).deliveryAddressName;
        Intent intent = new Intent(this, OrderConfirmationActivity.class);
        intent.putExtra("bean", mPlaceOrderBean);
        startActivityForResult(intent, 105);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on the result code, not the request code; the request code only tells which
        // address was picked, 101 for the origin and 200 + row for a stop.
        switch (resultCode) {
            case ChooseAddressActivity.RETURN_CODE:
                switch (requestCode) {
                    case 101:
                        tv_address1.setVisibility(View.VISIBLE);
                        mInfo1 = (PlaceOrderBean.DetailList) data.getSerializableExtra("info");
                        tv_site1.setText(mInfo1.deliveryAddressName);
                        tv_address1.setText(mInfo1.deliveryAddress);
                        break;

                }
                // A stop result replaces that row in the adapter, for example request 203 replaces
                // row 3, and every address result then recalculates the freight.
                if (requestCode >= 200) {
                    int j = requestCode - 200;
                    PlaceOrderBean.DetailList info = (PlaceOrderBean.DetailList) data.getSerializableExtra("info");
                    mAddSiteAdapter.setData(j, info);
                }
                calculateFreight();
                break;
            case OrderConfirmationActivity.ORDER_CONFIRMATION_CODE:
                // The confirmation screen returns its copy of the bean, and the stop list is
                // rebound so the screen shows the stops that copy holds.
                mPlaceOrderBean = (PlaceOrderBean) data.getSerializableExtra("placeOrderBean");
                mAddSiteAdapter.setNewData(mPlaceOrderBean.detailList);
                break;
            case CommonRouteActivity.COMMON_ROUTE_CODE:
                // A common route replaces all stops: its first line becomes the origin and the
                // rest become filled stops. A route of three lines gives an origin plus two stops,
                // and coordinates are parsed from strings with Double.valueOf.
                mPlaceOrderBean.detailList.clear();
                CommonRouteBean.ListBean listBean = (CommonRouteBean.ListBean) data.getSerializableExtra("listBean");
                List<CommonRouteBean.RoutelineList> routelineList = listBean.routelineList;
                for (int i = 0; i < routelineList.size(); i++) {
                    PlaceOrderBean.DetailList detailList = new PlaceOrderBean.DetailList();
                    detailList.consigneeName = routelineList.get(i).linkMan;
                    detailList.consigneePhone = routelineList.get(i).linkPhone;
                    detailList.deliveryAddressName = routelineList.get(i).addressName;
                    detailList.deliveryAddress = routelineList.get(i).address;
                    detailList.longitude = Double.valueOf(routelineList.get(i).longitude);
                    detailList.latitude = Double.valueOf(routelineList.get(i).latitude);
                    detailList.isInfo = 1;
                    mPlaceOrderBean.detailList.add(detailList);
                }
                mInfo1 = mPlaceOrderBean.detailList.get(0);
                tv_address1.setVisibility(View.VISIBLE);
                tv_site1.setText(mInfo1.deliveryAddressName);
                tv_address1.setText(mInfo1.deliveryAddress);
                // The origin entry is taken out of detailList so it is not counted again as a
                // waypoint or destination.
                mPlaceOrderBean.detailList.remove(mInfo1);
                mAddSiteAdapter.setNewData(mPlaceOrderBean.detailList);
                calculateFreight();
                break;
            case OrderConfirmationActivity.ORDER_CONFIRMATION_CODE_25:
                clearData();
                break;
        }


    }

    private void clearData() {
        // Restores the state initView sets up, but with a fresh bean whose transportType is null.
        // calculateFreight therefore does nothing until a mode is chosen again, and the vehicle
        // type defaults to the first loaded one if the list has arrived.
        mPlaceOrderBean = new PlaceOrderBean();
        mPlaceOrderBean.branchCode = UrlContent.BRANCH_CODE;
        if (mList != null && !mList.isEmpty()) {
            mPlaceOrderBean.vehicleType = mList.get(0).name;
        }
        mPlaceOrderBean.detailList = new ArrayList<>();
        PlaceOrderBean.DetailList detailList = new PlaceOrderBean.DetailList();
        mPlaceOrderBean.detailList.add(detailList);
        mAddSiteAdapter.setNewData(mPlaceOrderBean.detailList);
        mInfo1 = new PlaceOrderBean.DetailList();
        TRANSPORTATION_TYPE = -1;
        tv_site1.setText("");
        tv_address1.setVisibility(View.GONE);
        tv_site1.setText("");
        tv_freight.setText(" ¥ 0.0元 ");
        tv_detail.setVisibility(View.GONE);
        mViewPager.setCurrentItem(0);
        isRealTime = "0";
    }


    private void calculateFreight() {
        // The route search starts only when a mode is set, the origin is filled and the first stop
        // is filled.
        if (mPlaceOrderBean.transportType == null || mInfo1 == null) return;
        if (mInfo1.isInfo == 1 && mPlaceOrderBean.detailList != null && !mPlaceOrderBean.detailList.isEmpty() && mPlaceOrderBean.detailList.get(0).isInfo != 0) {
            LatLonPoint fromAndToPoint = new LatLonPoint(mInfo1.latitude, mInfo1.longitude);
            // last is the index of the final filled stop, so a trailing blank row is skipped. With
            // stops [A, B, blank], last is 1, A becomes a waypoint and B the end point.
            int last = mPlaceOrderBean.detailList.size() - 1;
            if (mPlaceOrderBean.detailList.get(last).isInfo == 0) {
                last--;
            }
            PlaceOrderBean.DetailList info = mPlaceOrderBean.detailList.get(last);
            LatLonPoint endPoint = new LatLonPoint(info.latitude, info.longitude);
            RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                    fromAndToPoint, endPoint);

            ArrayList<LatLonPoint> midpoints = new ArrayList<>();
            for (int i = 0; i < last; i++) {
                LatLonPoint point = new LatLonPoint(mPlaceOrderBean.detailList.get(i).latitude, mPlaceOrderBean.detailList.get(i).longitude);
                midpoints.add(point);
            }


            // The search runs in the background; onDriveRouteSearched gets the result, stores the
            // distance and, for modes other than "1", asks for the price.
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 0, midpoints, null, "");
            routeSearch.calculateDriveRouteAsyn(query);
            // Mode "1" shows the sum of each filled stop's upstreamCost at once; stop costs of
            // "30" and "45.5" give 75.5. Double.valueOf throws if any of those costs is null or
            // not a number.
            if (mPlaceOrderBean.transportType.equals("1")) {
                double allUpsteamCost = 0;
                for (int i = 0; i <= last; i++) {
                    allUpsteamCost = allUpsteamCost + Double.valueOf(mPlaceOrderBean.detailList.get(i).upstreamCost);
                }
                tv_freight.setText(" ¥ " + allUpsteamCost);
                mPlaceOrderBean.upstreamCost = allUpsteamCost + "";
            }


        }
    }

    /**
     * 预约时间
     */
    private void timerSelector() {
        Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);

        java.util.Date date = c.getTime();
        final ArrayList<String> day_list = new ArrayList<>();
        // The day column holds five entries: today, tomorrow, then three more days formatted as
        // month and day, at offsets 2, 3 and 4 from now.
        day_list.add("今天");
        day_list.add("明天");
        for (int i = 0; i < 3; i++) {
            String day = getDay(date, i + 2);
            day_list.add(day);
        }

        final String[] hour_list = getResources().getStringArray(R.array.hour_list);
        final String[] minute_list = getResources().getStringArray(R.array.minute_list);

        final List<List<String>> hourList = new ArrayList<>();
        ArrayList<String> list1 = new ArrayList<>();
        list1.addAll(Arrays.asList(hour_list));

        // Today's hours start at the current hour, or at the next hour once the minute is 50 or
        // more. At 23:55 the hour becomes 24 and today's list is empty, which the select handler
        // rejects with a toast; other days use the full hour_list resource.
        for (int i = 0; i < day_list.size(); i++) {
            if (i == 0) {
                ArrayList<String> list = new ArrayList<>();
                if (minute >= 50) {
                    ++hour;
                }
                for (int j = hour; j < 24; j++) {
                    list.add(j + "");
                }
                hourList.add(list);
            } else {
                hourList.add(list1);
            }
        }
        List<List<List<String>>> minuteList = new ArrayList<>();
        List<String> list_minute_2 = new ArrayList<>();
        list_minute_2.addAll(Arrays.asList(minute_list));
        for (int i = 0; i < day_list.size(); i++) {//天
            List<List<String>> list_minute_1 = new ArrayList<>();
            // Each day gets hour_list.length minute rows, so there are as many minute rows as
            // today's shorter hour list has entries or more.
            for (int j = 0; j < hour_list.length; j++) {//小时
                // Only today's first hour row gets limited minutes, starting at the next
                // ten-minute mark after the tens digit: minute 37 gives tens 3, so it starts at 4
                // and offers "40" and "50". Minutes 0 to 9 start at "10". From minute 50 the start
                // is 6, so the full minute_list is used, matching the hour already moved forward.
                if (i == 0 && j == 0) {
                    List<String> list_minute = new ArrayList<>();
                    String ms = String.valueOf(minute);
                    if (ms.length() > 1) {
                        String substring = ms.substring(0, 1);
                        minute = Integer.valueOf(substring) + 1;
                    } else {
                        minute = 1;
                    }
                    if (minute >= 6) {
                        list_minute_1.add(list_minute_2);
                    } else {
                        for (int k = minute; k < 6; k++) {
                            list_minute.add(k + "0");
                        }
                        list_minute_1.add(list_minute);

                    }
                } else {
                    list_minute_1.add(list_minute_2);
                }

            }
            minuteList.add(list_minute_1);
        }

        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // An empty hour column for the chosen day means no time is left today, so no order
                // is placed.
                if (hourList.get(options1).isEmpty()) {
                    toastShow("今天已无可预约时段");
                    return;
                }
                mPlaceOrderBean.isReserve = "1";
                // Builds the reservation time from the selected day offset plus the hour and
                // minute strings; tomorrow at hour "9" and minute "30" gives tomorrow's date
                // followed by 9:30:00. isReserve is set to "1".
                String appointmentDay = getAppointmentDay(date, options1);
                String s = hourList.get(options1).get(options2);
                String s1 = minuteList.get(options1).get(options2).get(options3);

                String time = appointmentDay + " " + s + ":" + s1 + ":" + "00";

                placeOrder(time);

            }
        })
                .setCancelText("现在用车")
                .setSubmitText("预约")
                .setContentTextSize(18)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(0, 0, 0)
                .setBgColor(getResources().getColor(R.color.white))
                .setTitleBgColor(getResources().getColor(R.color.defaulterColor))
                .setCancelColor(Color.WHITE)
                .setSubmitColor(Color.WHITE)
                .setTextColorCenter(Color.BLACK)
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setLabels("", "点", "分")
                .setBackgroundId(0x00000000)//设置外部遮罩颜色
                .build();
        pvOptions.setPicker(day_list, hourList, minuteList);
        pvOptions.show();
        // This listener takes the picker's other path, set after show: it sets isReserve to "0"
        // and places the order with the current time as yyyy-MM-dd HH:mm:ss.
        pvOptions.setPickerClickListener(new OptionsPickerView.PickerClickListener() {
            @Override
            public void onPickerClickListener() {
                Calendar instance = Calendar.getInstance();
                mPlaceOrderBean.isReserve = "0";
                java.util.Date date = instance.getTime();
                String day = getDay(date);
                placeOrder(day);

            }
        });


    }


    /**
     * Shifts date by i days and formats it as month and day for the day column; timerSelector
     * passes offsets 2 to 4.
     */
    public String getDay(java.util.Date date, int i) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);//设置当前日期
        calendar.add(Calendar.DATE, i);
        java.util.Date date1 = calendar.getTime();
        SimpleDateFormat sim = new SimpleDateFormat("MM月dd日");
        return sim.format(date1);
    }

    /**
     * Formats the given moment unchanged as a full timestamp; it is used for an order that is not
     * reserved.
     */
    public String getDay(java.util.Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);//设置当前日期
        java.util.Date date1 = calendar.getTime();
        SimpleDateFormat sim = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sim.format(date1);
    }

    /**
     * Gives the date i days after date as yyyy-MM-dd; i is the picker's day index, so 0 is today
     * and 1 is tomorrow.
     */
    public String getAppointmentDay(java.util.Date date, int i) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);//设置当前日期
        calendar.add(Calendar.DATE, i);
        java.util.Date date1 = calendar.getTime();
        SimpleDateFormat sim = new SimpleDateFormat("yyyy-MM-dd");
        return sim.format(date1);
    }

    /**
     * Each page is one of the ImageViews prebuilt in success. instantiateItem adds that same view
     * and returns it, so isViewFromObject can match by identity, and the page titles come from the
     * vehicle names.
     */
    class CarInfoAdapter extends PagerAdapter {


        @Override
        public int getCount() {
            return mImageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return (view == object);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }


        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(mImageViews.get(position));
            return mImageViews.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mList.get(position).name;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribes only when a subscription exists and is still active.
        if (mSubscribe != null && !mSubscribe.isUnsubscribed()) {
            mSubscribe.unsubscribe();
        }
    }
}
