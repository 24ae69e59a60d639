/*
 * Shows one consolidated (LCL) delivery order for the driver and drives the actions on each of its
 * stops. initView posts getOrderMessage with the order code from the intent. success then fills
 * the header, builds the stop list with its click handlers and the pallet-loading popup, and asks
 * for the shipper's profile. The shared mParams map and mPresenter are reused by every request, so
 * each call clears mParams before filling it. Later reloads go through refreshData, which only
 * swaps the list data once the adapter exists. Child screens, the scanner and the popup all feed
 * back into that reload.
 */
package com.sollaro.faqi_drivers.home.get_order.LCL_shipping;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sollaro.faqi_drivers.R;
import com.sollaro.faqi_drivers.bases.BaseModelImpl;
import com.sollaro.faqi_drivers.bases.BasePopupWindow;
import com.sollaro.faqi_drivers.bases.BasePresenterImpl;
import com.sollaro.faqi_drivers.bases.BaseViewLoadingAndRefresh;
import com.sollaro.faqi_drivers.bases.BasesActivity;
import com.sollaro.faqi_drivers.common.BaseBean;
import com.sollaro.faqi_drivers.common.CommonBean;
import com.sollaro.faqi_drivers.home.get_order.GetOrderMessageBean;
import com.sollaro.faqi_drivers.home.get_order.pay.ConfirmFreightActivity;
import com.sollaro.faqi_drivers.home.order.abnormal.AbnormalActivity;
import com.sollaro.faqi_drivers.home.order.order_info.ShipperInfoBean;
import com.sollaro.faqi_drivers.tools.JsonUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.util.List;

/**
 * 配送 - 详单
 */
public class LCLShippingActivity extends BasesActivity implements BaseViewLoadingAndRefresh<String> {

    @BindView(R.id.iv_header)
    ImageView iv_header; //头像
    @BindView(R.id.iv_right_image)
    ImageView iv_right_image; //扫码图片
    @BindView(R.id.tv_driver_name)
    TextView tv_driver_name; //姓名
    @BindView(R.id.tv_grade)
    TextView tv_grade; //评分
    @BindView(R.id.tv_order_number)
    TextView tv_order_number; //历史订单
    @BindView(R.id.tv_time)
    TextView tv_time; //实时、预约时间
    @BindView(R.id.tv_car_type)
    TextView tv_car_type; //车辆类型
    @BindView(R.id.tv_transport_type)
    TextView tv_transport_type; //实时送、当日达
    @BindView(R.id.tv_freight)
    TextView tv_freight; //总价
    @BindView(R.id.tv_commence_site)
    TextView tv_commence_site; //配送点
    @BindView(R.id.tv_address)
    TextView tv_address; //地址
    @BindView(R.id.tv_linkman)
    TextView tv_linkman; //联系人
    @BindView(R.id.tv_link_phone)
    TextView tv_link_phone; //联系人电话
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tv_remark)
    TextView tv_remark; //备注
    private LCLShippingAdapter mLclShippingAdapter;
    /**
     * Request code for every child screen started from a stop row; onActivityResult refreshes on
     * result codes 104 or 106, not on this value.
     */
    public static final int LCL_SHIPPING_CODE = 105;
    private BasePresenterImpl mPresenter;
    /**
     * Starts empty so the phone button shows the "no phone" toast until the shipper info (request
     * 11) fills it in.
     */
    private String mPhone = "";
    /**
     * Code of the whole order, read from the "code" extra; used for reloads and for pallet
     * loading.
     */
    private String mCode;
    private ShipperInfoBean.ObjBean mObj;
    private PopupWindowLoading mPopupWindowLoading;
    private Intent intent;
    @BindView(R.id.tv_type)
    TextView tv_type; //包车、零担
    private int mTransport_type;//运输类型 0：包车 1：零担
    @BindView(R.id.ll_pay_layout)
    LinearLayout ll_pay_layout;
    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type; //付款方式
    /**
     * Code of the stop row tapped last; every child click sets it before acting, and the collect
     * dialog reads it later.
     */
    private String lessCode; //零担订单号
    private AlertDialog mAlertDialog;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_lclshipping;
    }

    @Override
    protected void initView() {

        appBar("配送-详单列表");

        setRecycleViewLayoutManager(mRecyclerView);

        mSwipeRefreshLayout.setOnRefreshListener(this);

        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());

        showDialog();

        mCode = getIntent().getStringExtra("code");
        mParams.clear();
        mParams.put("code", mCode);
        mPresenter.getPostData("http://ctms.example/api/v1/order/getOrderMessage", mParams, 0);

        popup();
    }

    /**
     * 确认集货
     */
    private void popup() {
        // Built once and reused; the positive button reads lessCode only when pressed, so it
        // always sends the row whose collect button opened the dialog.
        mAlertDialog = new AlertDialog.Builder(this).setTitle("提示")
                .setMessage("确定集货？")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showDialog();
                        mParams.clear();
                        mParams.put("code", lessCode);
                        // Request code 2; others has no case for it, and loadMore's
                        // toast-then-reload handling fits this plain message reply.
                        mPresenter.getPostData("http://ctms.example/api/v1/order/isTransfer", mParams, 2);
                    }
                })
                .create();
    }

    @Override
    @OnClick(R.id.iv_phone)
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_phone: //电话
                // mPhone stays "" until the shipper profile arrives, and a profile without a phone
                // also lands here.
                if (TextUtils.isEmpty(mPhone)) {
                    toastShow("用户没有预留电话");
                } else {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + mPhone);
                    intent.setData(data);
                    startActivity(intent);
                }
                break;
            case R.id.iv_right_image: //扫码
                IntentIntegrator integrator = new IntentIntegrator(this);
                // The scan result comes back through onActivityResult, where IntentIntegrator
                // recognises its own request code.
                integrator.setOrientationLocked(false).setCaptureActivity(ScanActivity.class).initiateScan();
                break;
        }
    }

    @Override
    public void success(String content) {

        GetOrderMessageBean getOrderMessageBean = JsonUtils.GsonToBean(content, GetOrderMessageBean.class);
        GetOrderMessageBean.ObjBean obj = getOrderMessageBean.resp.obj;

        // Pay mode "0" means pay on dispatch; any other non-empty value is shown as pay on
        // delivery, and a missing value hides the whole row.
        if (obj.payType == null || TextUtils.isEmpty(obj.payType)) {
            ll_pay_layout.setVisibility(View.GONE);
        } else {
            if (obj.payType.equals("0")) {
                tv_pay_type.setText("现付（发货时付款）");
            } else {
                tv_pay_type.setText("到付（收货时付款）");
            }
        }

        // isReserve 0 shows as real-time and any other value as booked; both prefix the same
        // reserveTime.
        tv_time.setText(obj.isReserve == 0 ? "实时 " + obj.reserveTime : "预约 " + obj.reserveTime);
        tv_car_type.setText(obj.vehicleType);
        mTransport_type = obj.transportType;
        tv_remark.setText(obj.remark);
        // Only 0 means chartered; every other transportType value is shown as less-than-truckload.
        if (mTransport_type == 0) {
            tv_type.setText("包车");
        } else {
            tv_type.setText("零担");
        }
        tv_transport_type.setText(obj.isRealTime.equals("0") ? "实时送" : "当日达");
        tv_freight.setText("总价 ：¥ " + obj.driverFreight); //总价

        tv_commence_site.setText(obj.locationName); //配送点
        tv_address.setText(obj.location); //地址
        tv_linkman.setText("联系人 : " + obj.linkName); //联系人
        tv_link_phone.setText(obj.linkPhone); //联系人电话

        List<GetOrderMessageBean.DetailListBean> detailList = obj.detailList;

        // A new adapter replaces any earlier one; refresh only comes back here while
        // mLclShippingAdapter is still null.
        mLclShippingAdapter = new LCLShippingAdapter(detailList);
        mRecyclerView.setAdapter(mLclShippingAdapter);

        //子条目点击事件
        mLclShippingAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<GetOrderMessageBean.DetailListBean> data = adapter.getData();

                // Set before the switch so every branch, and the collect dialog shown later, works
                // on the tapped row.
                lessCode = data.get(position).code;

                switch (view.getId()) {
                    case R.id.iv_navigation: //导航

                        // Tries Amap first, then Baidu Maps; if neither package is installed the
                        // tap does nothing.
                        if (isInstalled("com.autonavi.minimap")) {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            Uri uri = Uri.parse("androidamap://navi?sourceApplication=" + "appname"
                                            + "&poiname=" + "fangheng"
                                            + "&lat=" + data.get(position).latitude
                                            + "&lon=" + data.get(position).longitude
                                            + "&dev=" + "1" + "&style=" + "2"
                            );
                            intent.setData(uri);
                            startActivity(intent); // 启动调用
                        } else if (isInstalled("com.baidu.BaiduMap")) {//传入指定应用包名
                            Intent intent = new Intent();
                            intent.setData(Uri.parse("baidumap://map/navi?location=" + data.get(position).latitude + "," + data.get(position).longitude));//百度地图显示方式，路线规划
                            startActivity(intent); //启动调用
                        }
                        break;
                    case R.id.tv_zh: //装货
                        // This and the next two branches open the same screen and differ only in
                        // type: 1 load, 2 sign, 3 receipt.
                        intent = new Intent(LCLShippingActivity.this, LessLoadingActivity.class);
                        intent.putExtra("type", 1);
                        intent.putExtra("code", lessCode);
                        startActivityForResult(intent, LCL_SHIPPING_CODE);
                        break;
                    case R.id.tv_qs: //签收
                        intent = new Intent(LCLShippingActivity.this, LessLoadingActivity.class);
                        intent.putExtra("type", 2);
                        intent.putExtra("code", lessCode);
                        startActivityForResult(intent, LCL_SHIPPING_CODE);
                        break;
                    case R.id.tv_hd: //回单
                        intent = new Intent(LCLShippingActivity.this, LessLoadingActivity.class);
                        intent.putExtra("type", 3);
                        intent.putExtra("code", lessCode);
                        startActivityForResult(intent, LCL_SHIPPING_CODE);
                        break;
                    case R.id.tv_sk: //收款
                        int paymentType = data.get(position).paymentType;

                        mBundle.clear();

                        // Freight comes from the row's own driverFreight; type 0 and the row code
                        // go through the shared mBundle, cleared first so earlier extras do not
                        // leak in.
                        Intent intent = new Intent(LCLShippingActivity.this, ConfirmFreightActivity.class);
                        mBundle.putString("freight", data.get(position).driverFreight);
                        mBundle.putInt("type", 0);
                        mBundle.putString("code", lessCode);
                        intent.putExtras(mBundle);
                        startActivityForResult(intent, LCL_SHIPPING_CODE);
                        break;
                    case R.id.tv_yc: //异常
                        mBundle.clear();
                        mBundle.putString("code", lessCode);
                        mBundle.putString("type", "1");
                        // Opened without a result code, so returning from the abnormal screen does
                        // not reload the list.
                        openActivity(AbnormalActivity.class, mBundle);
                        break;
                    case R.id.tv_jh: //集货
                        mAlertDialog.show();
                        break;
                }
            }
        });

        //item 点击事件
        mLclShippingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                List<GetOrderMessageBean.DetailListBean> data = adapter.getData();
                GetOrderMessageBean.DetailListBean detailListBean = data.get(position);
                mBundle.clear();
                mBundle.putSerializable("listBean", detailListBean);
                mBundle.putString("code", detailListBean.code);
                // The whole row goes along as a Serializable plus its code, so the detail screen
                // needs no extra fetch.
                openActivity(LessInfoActivity.class, mBundle);
            }
        });

        // Totals the pieces over all stops for the pallet popup, e.g. rows with 3 and 5 pieces
        // give 8 over 2 stops.
        int cargoNumber = 0;
        for (int i = 0; i < detailList.size(); i++) {
            cargoNumber += detailList.get(i).cargoNumber;
        }
        mPopupWindowLoading = new PopupWindowLoading(this, detailList.size(), cargoNumber);
        mPopupWindowLoading.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object object) {
                // The popup returns a LoadingBean; s1 is sent as the pallet number and s2 as the
                // pallet type.
                LoadingBean loadingBean = (LoadingBean) object;
                showDialog();
                mParams.clear();
                // Pallet loading is posted against the whole order code, not a stop code, with
                // cargoNumber sent as an empty string.
                mParams.put("code", mCode);
                mParams.put("palletNumber", loadingBean.s1);
                mParams.put("palletType", loadingBean.s2);
                mParams.put("cargoNumber", "");
                mPresenter.getPostData("http://ctms.example/api/v1/order/palletLoading", mParams, 12);
            }
        });

        mParams.clear();
        // The shipper is looked up by the order's createCode; the reply arrives in others under
        // request code 11.
        mParams.put("shipmentCode", obj.createCode);
        mPresenter.getPostData("http://ctms.example/api/v1/uc/shipmentInfo", mParams, 11); //获取货主信息
    }

    private boolean isInstalled(String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, which is the
            // only way this returns false.
            getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void refresh(String content) {

        // Guarded in case the layout is no longer bound when the reply arrives.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

        GetOrderMessageBean getOrderMessageBean = JsonUtils.GsonToBean(content, GetOrderMessageBean.class);
        GetOrderMessageBean.ObjBean obj = getOrderMessageBean.resp.obj;

        List<GetOrderMessageBean.DetailListBean> detailList = obj.detailList;

        // If the first load never built the list, the whole screen is built from this reply
        // instead of only swapping rows.
        if (mLclShippingAdapter == null) {
            success(content);
            return;
        }
        mLclShippingAdapter.setNewData(detailList);

    }

    /**
     * Toasts the server message and reloads whatever the message says, so the list reflects the
     * server after a failed request too.
     */
    @Override
    public void loadMore(String content) {
        hideDialog();
        CommonBean commonBean = JsonUtils.GsonToBean(content, CommonBean.class);
        toastShow(commonBean.resp.message);
        refreshData(); //刷新数据
    }

    @Override
    public void failed(String content) {
        hideDialog();
        if (mSwipeRefreshLayout != null) mSwipeRefreshLayout.setRefreshing(false);
        // An empty failure message only stops the spinners, with no toast.
        if (!TextUtils.isEmpty(content)) toastShow(content);
    }

    @Override
    public void others(String content, int i) {
        // Every reply routed here closes the loading dialog first, including request codes this
        // switch ignores.
        hideDialog();
        switch (i) {
            case 11: //获取货主信息
                ShipperInfoBean shipperInfoBean = JsonUtils.GsonToBean(content, ShipperInfoBean.class);
                mObj = shipperInfoBean.resp.obj;
                Glide.with(this).load(mObj.head_img).apply(mCircleRequestOptions).into(iv_header); //图片
                tv_driver_name.setText("货主 : " + mObj.name); //姓名
                if (TextUtils.isEmpty(mObj.avgBasicGrade)) {
                    // A shipper with no grade yet is shown as 5.0.
                    tv_grade.setText("评分 ： 5.0"); //没有评分就默认5分
                } else {
                    tv_grade.setText("评分 ： " + mObj.avgBasicGrade); //评分
                }
                // From here on the phone button dials this number instead of showing the toast.
                mPhone = mObj.phone;
                tv_order_number.setText("历史订单 ： " + mObj.orderCount); //历史订单
                break;
            case 12: //整托装货
                BaseBean baseBean = JsonUtils.GsonToBean(content, BaseBean.class);
                toastShow(baseBean.resp.message);
                // Only a "SUCCESS" returnCode reloads; any other code just shows its message.
                if (baseBean.resp.returnCode.equals("SUCCESS")) refreshData();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // 获取解析结果
        IntentResult intentResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        // parseActivityResult returns null when the request code is not the scanner's, which sends
        // child-screen results to the else branch.
        if (intentResult != null) {
            // Null contents mean the scan was cancelled or read nothing.
            if (intentResult.getContents() == null) {
                toastShow("扫码失败");
            } else {
                // ScanResult 为 获取到的字符串
                String ScanResult = intentResult.getContents();
                // The popup exists only after the first successful load, so a scan before that is
                // dropped; tv_time is just the anchor view.
                if (mPopupWindowLoading != null) mPopupWindowLoading.show(tv_time, ScanResult);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
            // Only result codes 104 and 106 trigger a reload; the request code is not checked.
            switch (resultCode) {
                case 104:
                    refreshData();
                    break;
                case 106:
                    refreshData();
                    break;
            }
        }
    }

    /**
     * 刷新更新数据
     */
    private void refreshData() {
        mParams.clear();
        mParams.put("code", mCode);
        // Request code 1, unlike 0 for the first load, so the reply goes to refresh and only the
        // rows are replaced.
        mPresenter.getPostData("http://ctms.example/api/v1/order/getOrderMessage", mParams, 1);
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    public void onLoadMoreRequested() {

    }
}
