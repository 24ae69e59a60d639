/*
 * Drives the driver-side order entry screen: it loads vehicle types into a tab strip and pager,
 * collects an origin (mInfo1) and a list of destinations in mPlaceOrderBean.detailList, and prices
 * the trip once a transport type is chosen. Pricing runs in two steps: calculateFreight asks the
 * map route search for a driving route through the filled stops, and onDriveRouteSearched posts
 * the distance to the price service, whose reply lands in refresh; for transport type "1" the
 * per-stop costs are summed locally instead. Address, quick-route and confirmation screens are
 * opened with startActivityForResult, and onActivityResult merges their replies back, dispatching
 * on result code first. Picking a time in timerSelector calls placeOrder, which checks the stops
 * and hands the bean to the confirmation screen, while clearData puts the bean, origin, transport
 * type and labels back to their starting values.
 */
package com.sollaro.faqi_drivers.home.place_order;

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
import com.sollaro.faqi_drivers.R;
import com.sollaro.faqi_drivers.bases.BaseModelImpl;
import com.sollaro.faqi_drivers.bases.BasePopupWindow;
import com.sollaro.faqi_drivers.bases.BasePresenterImpl;
import com.sollaro.faqi_drivers.bases.BaseView;
import com.sollaro.faqi_drivers.bases.BasesActivity;
import com.sollaro.faqi_drivers.common.UrlContent;
import com.sollaro.faqi_drivers.home.place_order.common_route.CommonRouteActivity;
import com.sollaro.faqi_drivers.home.place_order.common_route.CommonRouteBean;
import com.sollaro.faqi_drivers.home.place_order.less_order.LessOrderActivity;
import com.sollaro.faqi_drivers.home.place_order.picker.OptionsPickerBuilder;
import com.sollaro.faqi_drivers.home.place_order.picker.OptionsPickerView;
import com.sollaro.faqi_drivers.home.place_order.price_detail.PopupWindowTransportationBean;
import com.sollaro.faqi_drivers.home.place_order.price_detail.PriceDetailActivity;
import com.sollaro.faqi_drivers.map.ChooseAddressActivity;
import com.sollaro.faqi_drivers.tools.JsonUtils;
import com.sollaro.faqi_drivers.tools.ViewUtils;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.Subscription;

public class PlaceOrderActivity extends BasesActivity implements BaseView<String> {
    /**
     * Map route searcher created once in calculateDistance and reused by calculateFreight; its
     * listener is the only place a distance-based price is requested.
     */
    private RouteSearch routeSearch;
    /**
     * Index of the vehicle page on screen, updated in onPageSelected and used by the arrow buttons
     * to step one page either way.
     */
    private int page = 0;
    /**
     * Chosen transport type: -1 until the popup returns a choice, then the popup bean's
     * selector_type, where 0 and 1 are the cases handled here; clearData sets it back to -1.
     */
    private int TRANSPORTATION_TYPE;
    @BindView(R.id.tv_address1)
    TextView tv_address1;
    @BindView(R.id.tv_site1)
    TextView tv_site1;
    @BindView(R.id.tv_site2)
    TextView tv_site2;
    @BindView(R.id.tv_address2)
    TextView tv_address2;
    @BindView(R.id.iv_left_image)
    ImageView iv_left_image;
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tv_detail)
    TextView tv_detail;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_volume)
    TextView tv_volume;
    @BindView(R.id.tv_weight)
    TextView tv_weight;
    @BindView(R.id.tv_vehicle_info)
    TextView tv_vehicle_info;
    @BindView(R.id.tv_freight)
    TextView tv_freight;
    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;

    private BasePresenterImpl mPresenter;
    /**
     * Vehicle types from the last success() reply; tab i, page i and mImageViews entry i all
     * describe mList.get(i).
     */
    private List<VehicleTypeBean.RespBean.ListBean> mList;
    private ArrayList<ImageView> mImageViews;
    /**
     * Shared Intent reused by most launches in this class; placeOrder builds a local one instead.
     */
    private Intent intent;
    /**
     * Order being built; its detailList holds destinations only, while the origin lives in mInfo1
     * and is copied onto the bean by placeOrder.
     */
    private PlaceOrderBean mPlaceOrderBean;
    /**
     * Origin stop; isInfo becomes 1 once an address is chosen, and both pricing and ordering wait
     * for that.
     */
    private PlaceOrderBean.DetailList mInfo1;
    //PopupWindow
    private PopupWindowTransportationType mPopupWindowTransportationType;
    private AlertDialog mDialog;
    private AlertDialog mAlertDialog;
    private Subscription mSubscribe;
    //现在用车和按时用车
    private String isRealTime = "0";// 是否实时用车 1是 现在用车，0按时用车
    private OptionsPickerView<String> pvOptions1;
    private AddSiteAdapter mAddSiteAdapter;
    private OptionsPickerView<String> pvOptions;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_place_order;
    }

    @Override
    public void initView() {
        appBar("司机开单");
        mPopupWindowTransportationType = new PopupWindowTransportationType(this);
        mInfo1 = new PlaceOrderBean.DetailList();
        TRANSPORTATION_TYPE = -1;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        // Order matters here: mPresenter must exist before pageRefresh posts with it, and
        // mPlaceOrderBean must exist before adapterClick gives its detailList to the adapter. The
        // list starts with one blank destination so there is a first row to tap.
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        pageRefresh();
        mPlaceOrderBean = new PlaceOrderBean();
        mPlaceOrderBean.detailList = new ArrayList<>();
        mPlaceOrderBean.detailList.add(new PlaceOrderBean.DetailList());
        mPlaceOrderBean.branchCode = UrlContent.BRANCH_CODE;
        adapterClick();
        calculateDistance();

    }

    private void pageRefresh() {
        // Asks for the branch's vehicle types with tag 0; the vehicle-type reply shape is what
        // success() parses into tabs and pages.
        mParams.clear();
        mParams.put("branchCode", UrlContent.BRANCH_CODE);
        mPresenter.getPostData("http://tms.example/api/v1/common/vehicleType", mParams, 0);
    }

    private void calculateDistance() {
        // Only registers the listener; searches are started from calculateFreight. Of the four
        // callbacks, only the driving one does any work.
        routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
            @Override
            public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

            }

            @Override
            public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
                // With no usable route no price is requested, and the freight label keeps its
                // previous value.
                if (driveRouteResult == null || driveRouteResult.getPaths() == null || driveRouteResult.getPaths().isEmpty())
                    return;
                List<DrivePath> paths = driveRouteResult.getPaths();
                DrivePath drivePath = paths.get(0);
                // Metres to kilometres; getDistance is a float, so the fraction is kept. Example:
                // 12345 m gives 12.345, which rounds half-up to 12.3 for allDistance, while the
                // unrounded 12.345 is what is posted as distance.
                float distance = drivePath.getDistance() / 1000;
                BigDecimal bigDecimal = new BigDecimal(distance).setScale(1, BigDecimal.ROUND_HALF_UP);
                double v = bigDecimal.doubleValue();
                mPlaceOrderBean.allDistance = v + "";
                // Type "1" is priced in calculateFreight by summing per-stop costs, so no distance
                // price is asked for it.
                if (!mPlaceOrderBean.transportType.equals("1")) {
                    mParams.clear();
                    mParams.put("distance", distance);
                    // points counts destinations but leaves out a blank last row; three rows with
                    // the last one still empty post points = 2.
                    int points = mPlaceOrderBean.detailList.size();
                    if (points > 0 && mPlaceOrderBean.detailList.get(points - 1).isInfo == 0) {
                        points--;
                    }
                    mParams.put("points", points);
                    mParams.put("priceItem", "02");
                    mParams.put("priceType", mPlaceOrderBean.vehicleType);
                    // Tagged 1 to tell it apart from the vehicle-type request; refresh() parses a
                    // FreightBean whose resp.obj becomes the freight label and upstreamCost.
                    mPresenter.getPostData("http://tms.example/api/v1/priceStructure/calPriceByDistance", mParams, 1);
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
        //选项1
        String[] stringArray = getResources().getStringArray(R.array.mode_transportation);
        List<String> list3 = Arrays.asList(stringArray);
        pvOptions1 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {//返回的分别是三个级别的选中位置
                // Stores the selected row index of the mode_transportation array as a string;
                // placeOrder later copies it onto the bean.
                isRealTime = options1 + "";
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
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setBackgroundId(0x00000000)
                .build();
        pvOptions1.setPicker(list3);//一级选择器
        //重置数据
        mDialog = new AlertDialog.Builder(this)
                .setTitle("提示")//设置对话框的标题
                .setMessage("确定要重置数据吗？")//设置对话框的内容
                //设置对话框的按钮
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        clearData();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .create();
        // The adapter is built on the bean's detailList, so the rows and the bean share one list
        // until something reassigns either.
        mAddSiteAdapter = new AddSiteAdapter(mPlaceOrderBean.detailList);
        mRecyclerView.setAdapter(mAddSiteAdapter);
        // item press addData listener
        mAddSiteAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_remove:
                        // Removing a stop changes the route, so freight is recalculated;
                        // detailList is re-read from the adapter so both keep pointing at the same
                        // list.
                        mAddSiteAdapter.remove(position);
                        mPlaceOrderBean.detailList = adapter.getData();
                        calculateFreight();
                        break;
                    case R.id.iv_add:
                        // Refuses once the list already holds more than five entries.
                        if (mPlaceOrderBean.detailList.size() > 5) {
                            toastShow("最多添加5个目的地");
                            return;
                        }
                        //目的地需要逐个添加
                        if (mPlaceOrderBean.detailList.get(mPlaceOrderBean.detailList.size() - 1).isInfo == 0) {
                            toastShow("目的地需要逐个添加");
                            return;
                        }
                        PlaceOrderBean.DetailList detailList = new PlaceOrderBean.DetailList();
                        mAddSiteAdapter.addData(detailList);
                        break;
                }
            }
        });
        //点击目的地地址
        mAddSiteAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // With no transport type yet, tapping a destination opens the type popup with 0
                // instead; otherwise the row is edited in the screen matching the type.
                switch (TRANSPORTATION_TYPE) {
                    case -1://未选择运输方式
                        mPopupWindowTransportationType.showPop(mTabLayout, 0);
                        break;
                    case 0://担保运输  目的地地址作为  拖车模式
                        List<PlaceOrderBean.DetailList> data = adapter.getData();
                        PlaceOrderBean.DetailList detailList = data.get(position);
                        intent = new Intent(PlaceOrderActivity.this, ChooseAddressActivity.class);
                        intent.putExtra("type", 1);
                        intent.putExtra("info", detailList);
                        // Request code is the row position plus 200, so row 2 uses 202 and
                        // onActivityResult can write the reply back to that row.
                        startActivityForResult(intent, position + 200);
                        break;
                    case 1://零担模式 目的地地址作为  零担模式
                        List<PlaceOrderBean.DetailList> data1 = adapter.getData();
                        PlaceOrderBean.DetailList detailList1 = data1.get(position);
                        intent = new Intent(PlaceOrderActivity.this, LessOrderActivity.class);
                        intent.putExtra("type", 1);
                        intent.putExtra("info", detailList1);
                        startActivityForResult(intent, position + 200);
                        break;

                }
            }
        });
        //运输方式
        mPopupWindowTransportationType.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object object) {
                PopupWindowTransportationBean bean = (PopupWindowTransportationBean) object;
                // The cost detail link shows only for types other than 0. The type is also kept as
                // a string on the bean, where calculateFreight and the distance callback compare
                // it with "1".
                TRANSPORTATION_TYPE = bean.selector_type;
                if (TRANSPORTATION_TYPE == 0) {
                    tv_detail.setVisibility(View.GONE);
                } else {
                    tv_detail.setVisibility(View.VISIBLE);
                }
                mPlaceOrderBean.transportType = bean.selector_type + "";
                // When the returned bean's type is 1 and type 0 was chosen, the common-route
                // screen opens straight away with request 113, just as the quick-entry button does
                // once type 0 is set.
                if (bean.type == 1 && TRANSPORTATION_TYPE == 0) {
                    intent = new Intent(PlaceOrderActivity.this, CommonRouteActivity.class);
                    startActivityForResult(intent, 113);
                }
            }
        });
    }

    @Override
    public void success(String bean) {
        VehicleTypeBean vehicleTypeBean = JsonUtils.GsonToBean(bean, VehicleTypeBean.class);
        mList = vehicleTypeBean.resp.list;
        // Nothing is built for an empty list; otherwise the first vehicle becomes the default,
        // matching page 0.
        if (mList == null || mList.isEmpty()) return;
        mPlaceOrderBean.vehicleType = mList.get(0).name;
        tv_weight.setText(mList.get(0).loadWeight + "kg");
        tv_vehicle_info.setText(mList.get(0).length);
        tv_volume.setText(mList.get(0).loadVolume + "方");
        // One tab and one image per vehicle, in list order, so tab, page and mList indices stay
        // aligned.
        mImageViews = new ArrayList<>();
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        for (int i = 0; i < mList.size(); i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(mList.get(i).name));
            ImageView imageView = new ImageView(this);
            Glide.with(this).load(mList.get(i).vehicleImg).apply(mOptions).into(imageView);
            mImageViews.add(imageView);
        }
        mTabLayout.setupWithViewPager(mViewPager);
        // Posted so the indicator is adjusted after the tab strip has been laid out.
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
                // Arrows hide at the ends: with three vehicles, page 0 hides the left arrow and
                // page 2 the right one.
                iv_left.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
                iv_right.setVisibility(position == mImageViews.size() - 1 ? View.GONE : View.VISIBLE);
                tv_weight.setText(mList.get(position).loadWeight + "kg");
                tv_vehicle_info.setText(mList.get(position).length);
                tv_volume.setText(mList.get(position).loadVolume + "方");
                //重新计算运费
                mPlaceOrderBean.vehicleType = mList.get(position).name;
                // calculateFreight returns early until transport type, origin and a first
                // destination are set, so swiping before then only changes the labels and
                // vehicleType.
                calculateFreight();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void refresh(String bean) {
        //计算运费
        FreightBean freightBean = JsonUtils.GsonToBean(bean, FreightBean.class);
        // resp.obj is kept as a string both for the label and for the bean's upstreamCost.
        tv_freight.setText(" ¥ " + freightBean.resp.obj);
        mPlaceOrderBean.upstreamCost = freightBean.resp.obj;

    }

    @Override
    public void loadMore(String bean) {

    }

    @Override
    public void failed(String bean) {
    }

    @Override
    public void others(String bean, int type) {

    }

    /**
     * Every id listed in the annotation is routed to this handler; the switch below picks the
     * action by view id.
     */
    @OnClick({2131296442, 2131296455, 2131296421, 2131296486, 2131296488, 2131296816, 2131296728, 2131296750,
            2131296845, 2131296764})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_left:
                // Steps relative to the page index kept by onPageSelected.
                mViewPager.setCurrentItem(page - 1);
                break;
            case R.id.iv_right:
                mViewPager.setCurrentItem(page + 1);
                break;
            case R.id.ll_departure://目的地新的界面
                // Edits the origin: type 0 and the current mInfo1 go out, and the reply under
                // request 101 replaces mInfo1.
                intent = new Intent(this, ChooseAddressActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("info", mInfo1);
                startActivityForResult(intent, 101);
                break;
            case R.id.tv_common_route://快速录单
                // Quick entry needs type 0; otherwise the type popup opens with 1, and its
                // listener opens the route screen if type 0 is then picked.
                if (TRANSPORTATION_TYPE != 0) {
                    mPopupWindowTransportationType.showPop(mTabLayout, 1);
                    return;
                }
                //担保运输
                //跳转页面
                intent = new Intent(this, CommonRouteActivity.class);
                startActivityForResult(intent, 113);
                break;
            case R.id.tv_detail://点击查看费用详情
                mBundle.clear();
                // Passes the whole bean, with its current upstreamCost and transportType.
                mBundle.putSerializable("bean", mPlaceOrderBean);
                openActivity(PriceDetailActivity.class, mBundle);
                break;
            case R.id.tv_reset://重置
                mDialog.show();
                break;
            case R.id.tv_appointment://按时用车
                // Ordering starts here: the time picker built by timerSelector is what calls
                // placeOrder.
                timerSelector();
                break;
            case R.id.tv_now://现在用车
                pvOptions1.show();
                break;
        }
    }

    //开单调单
    private void placeOrder(String reserveTime) {
        // Needs a chosen origin and a filled first destination; reserveTime comes from the picker,
        // either the chosen slot or the current moment.
        if (mInfo1.isInfo == 0) {
            toastShow("请选择始发地");
            return;
        }
        if (mPlaceOrderBean.detailList.get(0).isInfo == 0) {
            toastShow("请选择目的地");
            return;
        }
        // Origin fields are copied onto the bean's top level because detailList carries only
        // destinations.
        mPlaceOrderBean.locationName = mInfo1.deliveryAddressName;
        mPlaceOrderBean.location = mInfo1.deliveryAddress;
        mPlaceOrderBean.longitude = mInfo1.longitude;
        mPlaceOrderBean.latitude = mInfo1.latitude;
        mPlaceOrderBean.linkName = mInfo1.consigneeName;
        mPlaceOrderBean.linkPhone = mInfo1.consigneePhone;
        mPlaceOrderBean.reserveTime = reserveTime;
        mPlaceOrderBean.isRealTime = isRealTime;
        //删除未完成地址
        if (mPlaceOrderBean.detailList.get(mPlaceOrderBean.detailList.size() - 1).isInfo == 0) {
            mAddSiteAdapter.remove(mPlaceOrderBean.detailList.size() - 1);
        }
        mPlaceOrderBean.destination = mPlaceOrderBean.detailList.get(mPlaceOrderBean.detailList.size() - 1).deliveryAddressName;
        Intent intent = new Intent(this, OrderConfirmationActivity.class);
        intent.putExtra("bean", mPlaceOrderBean);
        // Request 105; the confirmation screen's replies are handled by result code in
        // onActivityResult, either returning the bean or clearing the form.
        startActivityForResult(intent, 105);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches on resultCode first; requestCode only matters under 11, where 101 means the
        // origin and 200 or more a destination row.
        switch (resultCode) {
            case 11://始发地和目的地
                switch (requestCode) {
                    case 101:
                        tv_address1.setVisibility(View.VISIBLE);
                        mInfo1 = (PlaceOrderBean.DetailList) data.getSerializableExtra("info");
                        tv_site1.setText(mInfo1.deliveryAddressName);
                        tv_address1.setText(mInfo1.deliveryAddress);
                        break;
                }
                if (requestCode >= 200) {
                    //修改数据
                    int position = requestCode - 200;
                    PlaceOrderBean.DetailList info = (PlaceOrderBean.DetailList) data.getSerializableExtra("info");
                    mAddSiteAdapter.setData(position, info);
                }
                // Runs after both origin and destination edits, since either one moves the route.
                calculateFreight();//计算运费
                break;
            case OrderConfirmationActivity.ORDER_CONFIRMATION_CODE://提交成功 调整开单界面
                // Takes back the bean returned by the confirmation screen and rebinds the rows to
                // its detailList.
                mPlaceOrderBean = (PlaceOrderBean) data.getSerializableExtra("placeOrderBean");
                mAddSiteAdapter.setNewData(mPlaceOrderBean.detailList);

                break;
            case CommonRouteActivity.COMMON_ROUTE_CODE://快速录单  返回数据
                // The chosen route's first line becomes the origin and the rest become
                // destinations, so a route of three lines gives mInfo1 plus two rows, each marked
                // filled with isInfo = 1.
                mPlaceOrderBean.detailList.clear();
                CommonRouteBean.ListBean listBean = (CommonRouteBean.ListBean) data.getSerializableExtra("listBean");
                List<CommonRouteBean.RoutelineList> routelineList = listBean.routelineList;
                for (int i = 0; i < routelineList.size(); i++) {
                    PlaceOrderBean.DetailList detailList = new PlaceOrderBean.DetailList();
                    detailList.consigneeName = routelineList.get(i).linkMan;
                    detailList.consigneePhone = routelineList.get(i).linkPhone;
                    detailList.deliveryAddressName = routelineList.get(i).addressName;
                    detailList.deliveryAddress = routelineList.get(i).address;
                    // Route coordinates arrive as strings and are parsed into doubles here.
                    detailList.longitude = Double.valueOf(routelineList.get(i).longitude);
                    detailList.latitude = Double.valueOf(routelineList.get(i).latitude);
                    detailList.isInfo = 1;
                    mPlaceOrderBean.detailList.add(detailList);
                }
                mInfo1 = mPlaceOrderBean.detailList.get(0);
                tv_address1.setVisibility(View.VISIBLE);
                tv_site1.setText(mInfo1.deliveryAddressName);
                tv_address1.setText(mInfo1.deliveryAddress);
                // Removed by reference after it was read out as mInfo1, so detailList keeps only
                // destinations.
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
        // Returns to the state initView leaves, but keeps the loaded vehicles and selects the
        // first again. The new bean has a null transportType, so a calculateFreight run set off by
        // the page change returns at once.
        mPlaceOrderBean = new PlaceOrderBean();
        mPlaceOrderBean.branchCode = UrlContent.BRANCH_CODE;
        if (mList != null && !mList.isEmpty()) mPlaceOrderBean.vehicleType = mList.get(0).name;
        mPlaceOrderBean.detailList = new ArrayList<>();
        mPlaceOrderBean.detailList.add(new PlaceOrderBean.DetailList());
        mAddSiteAdapter.setNewData(mPlaceOrderBean.detailList);
        mInfo1 = new PlaceOrderBean.DetailList();
        TRANSPORTATION_TYPE = -1;
        tv_site1.setText("");
        tv_address1.setVisibility(View.GONE);
        tv_site1.setText("");
        // Freight label goes back to zero, since upstreamCost is gone with the old bean.
        tv_freight.setText(" ¥ 0.0元 ");
        tv_detail.setVisibility(View.GONE);
        mViewPager.setCurrentItem(0);
        isRealTime = "0";
    }


    //计算运费
    private void calculateFreight() {
        //判断信息是否完全
        if (mPlaceOrderBean.transportType == null) return;
        // Route pricing needs a transport type, a chosen origin and a filled first destination; if
        // any is missing, the freight stays as it is.
        if (mInfo1 == null || mInfo1.isInfo != 1) return;
        if (mPlaceOrderBean.detailList == null || mPlaceOrderBean.detailList.isEmpty() || mPlaceOrderBean.detailList.get(0).isInfo == 0)
            return;
        LatLonPoint start = new LatLonPoint(mInfo1.latitude, mInfo1.longitude);
        // Steps back over blank rows to the last filled one; the check above ensures row 0 is
        // filled, so last never drops below 0. Earlier rows become waypoints: with [A, B, blank],
        // B is the end and A the only waypoint.
        int last = mPlaceOrderBean.detailList.size() - 1;
        while (mPlaceOrderBean.detailList.get(last).isInfo == 0) last--;
        PlaceOrderBean.DetailList detailList = mPlaceOrderBean.detailList.get(last);
        LatLonPoint end = new LatLonPoint(detailList.latitude, detailList.longitude);
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(start,end);
        ArrayList<LatLonPoint> latLonPoints = new ArrayList<>();
        for (int i = 0; i < last; i++) {
            LatLonPoint latLonPoint = new LatLonPoint(mPlaceOrderBean.detailList.get(i).latitude, mPlaceOrderBean.detailList.get(i).longitude);
            latLonPoints.add(latLonPoint);
        }
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, RouteSearch.DRIVING_SINGLE_DEFAULT,latLonPoints, null, "");
        // Asynchronous: the distance and price request follow in onDriveRouteSearched after this
        // method has returned.
        routeSearch.calculateDriveRouteAsyn(query);
        // For type "1" the total is the sum of every row's upstreamCost, e.g. 120 and 80 give
        // 200.0, shown at once without waiting for the route.
        if (mPlaceOrderBean.transportType.equals("1")) {
            //零担运输 合并多个地址价钱
            double price = 0;
            for (int i = 0; i < mPlaceOrderBean.detailList.size(); i++) {
                price += Double.valueOf( mPlaceOrderBean.detailList.get(i).upstreamCost);
            }
            tv_freight.setText(" ¥ " + price);
            mPlaceOrderBean.upstreamCost = price+"";
        }
    }

    private void timerSelector() {
        //时间
        Calendar calendar = Calendar.getInstance();
        // Day labels are today, tomorrow, then three dated days from getDay with offsets 2 to 4,
        // so a picker index equals the day offset later passed to getAppointmentDay.
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        final Date date = calendar.getTime();
        final ArrayList<String> list1 = new ArrayList<>();
        list1.add("今天");
        list1.add("明天");
        for (int i = 0; i < 3; i++) {
            list1.add(getDay(date, i + 2));
        }
        final String[] hour_list = getResources().getStringArray(R.array.hour_list);
        final String[] minute_list = getResources().getStringArray(R.array.minute_list);
        //各天可选的小时，今天从当前小时开始
        final List<List<String>> list_hour_1 = new ArrayList<>();
        final ArrayList<String> list_hour_2 = new ArrayList<>();
        list_hour_2.addAll(Arrays.asList(hour_list));
        for (int i = 0; i < list1.size(); i++) {
            if (i == 0) {
                ArrayList<String> strings = new ArrayList<>();
                // From minute 50 on, the current hour has no later ten-minute slot, so today
                // starts at the next hour; at 23:55 today's hour list is empty, which the select
                // listener checks.
                if (minute >= 50) {
                    hour = hour + 1;
                }
                for (int i1 = hour; i1 < 24; i1++) {
                    strings.add(i1 + "");
                }
                list_hour_1.add(strings);
            } else {
                // Every later day shares one full hour list.
                list_hour_1.add(list_hour_2);
            }
        }
        //各小时可选的分钟，今天第一个小时从下一个整十分钟开始
        final List<List<List<String>>> list_minute_3 = new ArrayList<>();
        final List<String> list_minute_2 = new ArrayList<>();
        list_minute_2.addAll(Arrays.asList(minute_list));
        for (int i = 0; i < list1.size(); i++) {
            List<List<String>> list_minute_1 = new ArrayList<>();
            // Each day gets one minute list per entry in hour_list.
            for (int i1 = 0; i1 < hour_list.length; i1++) {
                // Only today's first hour is trimmed to slots after now, using the tens digit of
                // the minute: 37 gives 4, so 40 and 50; the single-digit 5 gives 1, so 10 to 50;
                // 55 gives 6, which falls back to the full list.
                if (i == 0 && i1 == 0) {
                    ArrayList<String> list = new ArrayList<String>();
                    String s = String.valueOf(minute);
                    int current_minute = 0;
                    if (s.length() > 1) {
                        String substring = s.substring(0, 1);
                        current_minute = Integer.valueOf(substring) + 1;
                    } else {
                        current_minute = 1;
                    }
                    if (current_minute >= 6) {
                        list_minute_1.add(list_minute_2);
                    } else {
                        for (int i2 = current_minute; i2 < 6; i2++) {
                            list.add(i2 + "0");
                        }
                        list_minute_1.add(list);
                    }

                } else {
                    list_minute_1.add(list_minute_2);
                }
            }
            list_minute_3.add(list_minute_1);
        }
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {//返回的分别是三个级别的选中位置
                // Guards against today's empty hour list late in the last hour.
                if (list_hour_1.get(options1).isEmpty()) return;
                // Reservation string is the date for the chosen day offset, then the hour and
                // minute labels and ":00"; index 1, hour 9 and minute 30 give tomorrow's date
                // followed by " 9:30:00", since hour labels carry no leading zero.
                mPlaceOrderBean.isReserve = "1";
                //  预约       日期   时  分
                placeOrder(getAppointmentDay(date, options1) + " " + list_hour_1.get(options1).get(option2) + ":" + list_minute_3.get(options1).get(option2).get(options3) + ":00");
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
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setLabels("", "点", "分")
                .setBackgroundId(0x00000000)
                .build();
        pvOptions.setPicker(list1, list_hour_1, list_minute_3);//三级选择器
        pvOptions.show();
        // The other exit from the picker: marks the order as not reserved and uses the current
        // moment, formatted by getDay(Date), as reserveTime.
        pvOptions.setPickerClickListener(new OptionsPickerView.PickerClickListener() {
            @Override
            public void onPickerClickListener() {
                //实时订单
                Calendar calendar = Calendar.getInstance();
                mPlaceOrderBean.isReserve = "0";
                final Date date = calendar.getTime();
                placeOrder(getDay(date));
            }
        });
    }


    /**
     * Formats the date moved by i days as month and day, for the day labels after tomorrow.
     */
    public String getDay(Date time, int i) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(time);
        calendar.add(calendar.DATE, i);
        Date date = calendar.getTime();
        SimpleDateFormat m = new SimpleDateFormat("MM月dd日");
        return m.format(date);
    }

    /**
     * Formats the given instant as a full timestamp; the Calendar round trip leaves the time
     * unchanged.
     */
    public String getDay(Date time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(time);
        Date date = calendar.getTime();
        SimpleDateFormat m = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return m.format(date);
    }

    //获取关联的时间  yyyy-MM-dd
    public String getAppointmentDay(Date time, int i) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(time);
        calendar.add(calendar.DATE, i);
        Date date = calendar.getTime();
        SimpleDateFormat m = new SimpleDateFormat("yyyy-MM-dd");
        return m.format(date);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mSubscribe != null && !mSubscribe.isUnsubscribed()) {
            mSubscribe.unsubscribe();
        }
    }

    /**
     * Pager over the images built in success(): each page is the ImageView at the same index,
     * added on instantiate and removed on destroy, and titles come from mList in the same order.
     */
    class CarInfoAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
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
}
