/*
 * Shows one delivery order with its shipper and a list of consignee stops, and lets the driver act
 * on each stop. initView posts the order code from the launching intent. The order reply fills the
 * header, builds the stop adapter and the pallet loading popup, and then requests the shipper
 * info. Every request goes through mPresenter with a numeric tag, and its reply arrives through
 * the BaseViewLoadingAndRefresh callbacks below; others() tells its replies apart by the tags 11
 * and 12. Row actions and the scanner open other screens, and their results lead back to
 * refreshData, which reloads the order.
 */
package com.sollaro.ctms_drivers.home.get_order.LCL_shipping;

import android.content.DialogInterface;
import android.content.Intent;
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

import com.sollaro.ctms_drivers.R;
import com.sollaro.ctms_drivers.bases.BaseModelImpl;
import com.sollaro.ctms_drivers.bases.BasePopupWindow;
import com.sollaro.ctms_drivers.bases.BasePresenterImpl;
import com.sollaro.ctms_drivers.bases.BaseViewLoadingAndRefresh;
import com.sollaro.ctms_drivers.bases.BasesActivity;
import com.sollaro.ctms_drivers.common.BaseBean;
import com.sollaro.ctms_drivers.common.CommonBean;
import com.sollaro.ctms_drivers.home.get_order.GetOrderMessageBean;
import com.sollaro.ctms_drivers.home.get_order.pay.ConfirmFreightActivity;
import com.sollaro.ctms_drivers.home.order.abnormal.AbnormalActivity;
import com.sollaro.ctms_drivers.home.order.order_info.ShipperInfoBean;
import com.sollaro.ctms_drivers.tools.AppUtils;
import com.sollaro.ctms_drivers.tools.JsonUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.util.List;

//零担配送- 订单列表,
public class LCLShippingActivity extends BasesActivity implements BaseViewLoadingAndRefresh<String> {

    /**
     * Created in success once the stop list is known and null until then, so a scan result that
     * arrives earlier is dropped in onActivityResult.
     */
    private PopupWindowLoading mPopupWindowLoading;
    private LCLShippingAdapter mLclShippingAdapter;
    private int mTransport_type;
    /**
     * Request code for every child screen started from a row; onActivityResult does not check it
     * and reacts to the result codes 104 and 106 instead.
     */
    public static final int LCL_SHIPPING_CODE = 105;
    private Intent intent;
    /**
     * Code of the stop whose row control was tapped last. The confirm dialog's positive button
     * reads it later, so it must be set before that dialog shows.
     */
    private String lessCode;
    private ShipperInfoBean.ObjBean mObj;
    /**
     * Starts empty, so the dial button shows a toast until the shipper info reply fills it.
     */
    private String mPhone = "";
    /**
     * Order code taken from the launching intent; every order reload and every pallet loading
     * request sends it.
     */
    private String mCode;
    private AlertDialog mAlertDialog;
    private BasePresenterImpl mPresenter;

    @BindView(R.id.iv_header)
    ImageView iv_header;
    @BindView(R.id.tv_driver_name)
    TextView tv_driver_name;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_grade)
    TextView tv_grade;
    @BindView(R.id.tv_car_type)
    TextView tv_car_type;
    @BindView(R.id.tv_transport_type)
    TextView tv_transport_type;
    @BindView(R.id.tv_order_number)
    TextView tv_order_number;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.tv_freight)
    TextView tv_freight;
    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;
    @BindView(R.id.tv_linkman)
    TextView tv_linkman;
    @BindView(R.id.tv_link_phone)
    TextView tv_link_phone;
    @BindView(R.id.tv_commence_site)
    TextView tv_commence_site;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_right_image)
    TextView iv_right_image;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.ll_pay_layout)
    LinearLayout ll_pay_layout;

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
        // mParams is shared by all requests, so it is cleared before each one to keep keys from an
        // earlier request out of this body.
        mParams.clear();
        mParams.put("code", mCode);
        mPresenter.getPostData("http://ctms.logistics.example/api/v1/order/getOrderMessage", mParams, 0);
        // The dialog is built once here but shown only from a row's tv_jh control.
        popup();
    }

    private void popup() {
        mAlertDialog = new AlertDialog.Builder(this).setTitle("提示")
                .setMessage("确定集货？")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Posts lessCode, the stop chosen when the dialog was opened, with tag 2.
                        showDialog();
                        mParams.clear();
                        mParams.put("code", lessCode);
                        mPresenter.getPostData("http://ctms.logistics.example/api/v1/order/isTransfer", mParams, 2);
                    }
                }).create();
    }

    @OnClick({R.id.iv_phone, R.id.iv_right_image})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_phone:
                // mPhone stays empty until the shipper reply arrives, and that reply may also
                // leave it empty.
                if (TextUtils.isEmpty(mPhone)) {
                    toastShow("用户没有预留电话");
                } else {
                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + mPhone);
                    intent.setData(data);
                    startActivity(intent);
                }

                break;
            case R.id.iv_right_image:
                // The scan result comes back through onActivityResult, where IntentIntegrator
                // recognises it.
                new IntentIntegrator(LCLShippingActivity.this)
                        .setOrientationLocked(false)
                        .setCaptureActivity(ScanActivity.class)
                        .initiateScan(); // 初始化扫描
                break;

        }
    }

    @Override
    public void success(String bean) {
        GetOrderMessageBean getOrderMessageBean = JsonUtils.GsonToBean(bean, GetOrderMessageBean.class);
        GetOrderMessageBean.ObjBean obj = getOrderMessageBean.resp.obj;

        // A missing or empty pay type hides the whole pay row. "0" means payment on shipment, and
        // any other value means payment on delivery.
        if (obj.payType == null || TextUtils.isEmpty(obj.payType))
            ll_pay_layout.setVisibility(View.GONE);
        else if (obj.payType.equals("0")) {
            tv_pay_type.setText("现付（发货时付款）");
        } else tv_pay_type.setText("到付（收货时付款）");

        // isReserve 0 labels the time as immediate, and any other value labels it as booked.
        tv_time.setText(obj.isReserve == 0 ? "实时 " + obj.reserveTime : "预约 " + obj.reserveTime);

        tv_car_type.setText(obj.vehicleType);

        mTransport_type = obj.transportType;
        tv_remark.setText(obj.remark);
        // transportType 0 shows the charter label, and any other value shows the LCL label.
        if (mTransport_type == 0) tv_type.setText("包车");
        else tv_type.setText("零担");

        tv_transport_type.setText(obj.isRealTime.equals("0") ? "实时送" : "当日达");

        tv_freight.setText("总价 ： ¥ " + obj.upstreamCost);

        tv_commence_site.setText(obj.locationName);

        tv_address.setText(obj.location);

        tv_linkman.setText("联系人 : " + obj.linkName);

        tv_link_phone.setText(obj.linkPhone);

        List<GetOrderMessageBean.DetailListBean> detailList = obj.detailList;

        // A new adapter and new listeners are created on each call, so a later call replaces the
        // list rather than merging into it.
        mLclShippingAdapter = new LCLShippingAdapter(detailList);
        mRecyclerView.setAdapter(mLclShippingAdapter);

        mLclShippingAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<GetOrderMessageBean.DetailListBean> data = adapter.getData();
                // The row's stop code is stored first because every branch below, and the confirm
                // dialog, use it.
                lessCode = data.get(position).code;
                switch (view.getId()) {
                    case R.id.tv_jh:
                        mAlertDialog.show();
                        break;
                    case R.id.tv_zh:
                        intent = new Intent(LCLShippingActivity.this, LessLoadingActivity.class);
                        // The three LessLoadingActivity branches differ only in the int type
                        // extra: 1 for tv_zh, 2 for tv_qs and 3 for tv_hd.
                        intent.putExtra("type", 1);
                        intent.putExtra("code", lessCode);
                        startActivityForResult(intent, LCL_SHIPPING_CODE);
                        break;
                    case R.id.tv_qs:
                        intent = new Intent(LCLShippingActivity.this, LessLoadingActivity.class);
                        intent.putExtra("type", 2);
                        intent.putExtra("code", lessCode);
                        startActivityForResult(intent, LCL_SHIPPING_CODE);
                        break;
                    case R.id.tv_hd:
                        intent = new Intent(LCLShippingActivity.this, LessLoadingActivity.class);
                        intent.putExtra("type", 3);
                        intent.putExtra("code", lessCode);
                        startActivityForResult(intent, LCL_SHIPPING_CODE);
                        break;
                    case R.id.tv_sk: {
                        int paymentType = data.get(position).paymentType;
                        mBundle.clear();
                        Intent intent = new Intent(LCLShippingActivity.this, ConfirmFreightActivity.class);
                        // The freight amount is passed as the stop's upstreamCost string, together
                        // with type 0 and the stop code.
                        mBundle.putString("freight", data.get(position).upstreamCost);
                        mBundle.putInt("type", 0);
                        mBundle.putString("code", lessCode);

                        intent.putExtras(mBundle);
                        startActivityForResult(intent, LCL_SHIPPING_CODE);

                        break;
                    }
                    case R.id.tv_yc:
                        mBundle.clear();
                        mBundle.putString("code", lessCode);
                        // Here type is a String extra, unlike the int type extras given to
                        // LessLoadingActivity.
                        mBundle.putString("type", "1");
                        openActivity(AbnormalActivity.class, mBundle);


                        break;

                    case R.id.iv_navigation:
                        // The first installed map app is used. If neither package is found, the
                        // tap does nothing.
                        if (AppUtils.isInstalled(LCLShippingActivity.this, "com.autonavi.minimap")) {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            intent.addCategory("android.intent.category.DEFAULT");
                            Uri uri = Uri.parse("androidamap://navi?sourceApplication=appname&poiname=fangheng&lat=" + data.get(position).latitude + "&lon=" + data.get(position).longitude + "&dev=1&style=2");
                            intent.setData(uri);
                            startActivity(intent);
                        } else if (AppUtils.isInstalled(LCLShippingActivity.this, "com.baidu.BaiduMap")) {
                            Intent intent = new Intent();
                            intent.setData(Uri.parse("baidumap://map/navi?location=" + data.get(position).latitude + "," + data.get(position).longitude));
                            startActivity(intent);
                        }

                        break;
                }
            }
        });

        mLclShippingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<GetOrderMessageBean.DetailListBean> data = adapter.getData();
                GetOrderMessageBean.DetailListBean detailListBean = data.get(position);
                mBundle.clear();
                // Tapping the row body opens the stop detail with the whole stop object, which
                // putSerializable needs to be Serializable.
                mBundle.putSerializable("listBean", detailListBean);
                mBundle.putString("code", detailListBean.code);
                openActivity(LessInfoActivity.class, mBundle);
            }
        });

        // Sums cargoNumber across all stops. For example, stops with 3 and 5 pieces give the popup
        // 2 stops and 8 pieces.
        int number = 0;
        for (int i = 0; i < detailList.size(); i++) {
            number += detailList.get(i).cargoNumber;
        }
        mPopupWindowLoading = new PopupWindowLoading(LCLShippingActivity.this, detailList.size(), number);
        //设置点击事件
        mPopupWindowLoading.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object object) {
                // The popup hands back a LoadingBean. Its s1 and s2 are sent as the pallet number
                // and pallet type for the whole order code, with cargoNumber blank and tag 12,
                // which others() handles.
                LoadingBean loadingBean = (LoadingBean) object;
                showDialog();
                mParams.clear();
                mParams.put("code", mCode);
                mParams.put("palletNumber", loadingBean.s1);
                mParams.put("palletType", loadingBean.s2);
                mParams.put("cargoNumber", "");
                mPresenter.getPostData("http://ctms.logistics.example/api/v1/order/palletLoading", mParams, 12);

            }
        });


        // 查询货主信息
        mParams.clear();
        // Shipper info can be fetched only after the order reply, because its key createCode comes
        // from that reply; tag 11 matches the first case in others().
        mParams.put("shipmentCode", obj.createCode);
        mPresenter.getPostData("http://ctms.logistics.example/api/v1/uc/shipmentInfo", mParams, 11);

    }


    @Override
    public void refresh(String bean) {
        // The swipe spinner is stopped before parsing, so it ends even when the reply holds no
        // list.
        if (mSwipeRefreshLayout != null) mSwipeRefreshLayout.setRefreshing(false);
        GetOrderMessageBean getOrderMessageBean = JsonUtils.GsonToBean(bean, GetOrderMessageBean.class);
        GetOrderMessageBean.ObjBean obj = getOrderMessageBean.resp.obj;
        List<GetOrderMessageBean.DetailListBean> detailList = obj.detailList;
        // If the first load has not built the adapter yet, the whole reply goes to success, which
        // also fills the header. Otherwise only the stop list is swapped, and the header fields
        // keep their old values.
        if (mLclShippingAdapter == null) {
            success(bean);
            return;
        }
        mLclShippingAdapter.setNewData(detailList);
    }

    @Override
    public void loadMore(String bean) {
        // Shows the server message and always reloads the order, whatever the message says.
        hideDialog();
        CommonBean commonBean = JsonUtils.GsonToBean(bean, CommonBean.class);
        toastShow(commonBean.resp.message);
        refreshData();
    }

    @Override
    public void failed(String content) {
        // Clears both the blocking dialog and the swipe spinner, since a failure can follow either
        // kind of request; empty content shows no toast.
        hideDialog();
        if (mSwipeRefreshLayout != null) mSwipeRefreshLayout.setRefreshing(false);
        if (!TextUtils.isEmpty(content)) toastShow(content);
    }


    @Override
    public void others(String bean, int type) {
        hideDialog();

        switch (type) {
            case 11:
                ShipperInfoBean shipperInfoBean = JsonUtils.GsonToBean(bean, ShipperInfoBean.class);
                mObj = shipperInfoBean.resp.obj;

                // Fills the shipper header and keeps the phone number for the dial button.
                Glide.with(this).load(mObj.head_img).apply(mCircleRequestOptions).into(iv_header);
                tv_driver_name.setText("货主 : " + mObj.name);
                // An empty average grade shows a default rating of 5.0.
                if (TextUtils.isEmpty(mObj.avgBasicGrade)) tv_grade.setText("评分 ： 5.0");
                else tv_grade.setText("评分 ： " + mObj.avgBasicGrade);
                mPhone = mObj.phone;
                tv_order_number.setText("历史订单 ： " + mObj.orderCount);

                break;
            case 12:
                BaseBean baseBean = JsonUtils.GsonToBean(bean, BaseBean.class);
                toastShow(baseBean.resp.message);
                // Only returnCode SUCCESS reloads the order; any other code just shows the
                // message.
                if (baseBean.resp.returnCode.equals("SUCCESS")) refreshData();
                break;
        }
    }

    @Override
    protected void onActivityResult(int sRequestCode, int resultCode, Intent data) {
        // parseActivityResult returns null for results that did not come from the scanner, which
        // sends them to the else branch.
        IntentResult result = IntentIntegrator.parseActivityResult(sRequestCode, resultCode, data);
        if (result != null) {
            // 如果拿不到数据就是用户没有扫描成功
            if (result.getContents() == null) {
                toastShow("扫码失败");
            } else {// 扫码成功
                String scanResult = result.getContents();

                // The scanned text and tv_time, used as the anchor view, go to the pallet popup,
                // which later calls back with the LoadingBean handled in success.
                if (mPopupWindowLoading != null) mPopupWindowLoading.show(tv_time, scanResult);
            }
        } else {
            super.onActivityResult(sRequestCode, resultCode, data);
            // Child screens started from rows report a change with result code 104 or 106, and
            // both reload the order; other codes do nothing.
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
     * 重新刷新数据
     */
    private void refreshData() {
        // Uses tag 1 rather than the tag 0 of the first load in initView, so this reply can be
        // told apart from that one.
        mParams.clear();
        mParams.put("code", mCode);
        mPresenter.getPostData("http://ctms.logistics.example/api/v1/order/getOrderMessage", mParams, 1);
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    /**
     * Left empty, since the whole stop list arrives in a single order reply.
     */
    @Override
    public void onLoadMoreRequested() {

    }




}
