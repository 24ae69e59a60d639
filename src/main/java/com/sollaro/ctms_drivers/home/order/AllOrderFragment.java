/*
 * Shows the driver's orders in a paged list with pull-to-refresh, and sends each tap on an order
 * or on one of its buttons to the matching screen or server call. onRefresh, onLoadMoreRequested
 * and onHiddenChanged build list requests from the shared page counter and mParams. Replies come
 * back through the callbacks success, refresh, loadMore, failed and others. success creates the
 * adapter and attaches every click and load-more listener, so refresh and loadMore depend on it
 * having run first. Cancelling an order or assigning a driver posts to the server, and a driver
 * chosen in a picker screen reaches onActivityResult, which uses the order code saved in mCode at
 * the time of the tap.
 */
package com.sollaro.ctms_drivers.home.order;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.sollaro.ctms_drivers.R;
import com.sollaro.ctms_drivers.bases.BaseModelImpl;
import com.sollaro.ctms_drivers.bases.BasePresenterImpl;
import com.sollaro.ctms_drivers.bases.BaseViewLoadingAndRefresh;
import com.sollaro.ctms_drivers.bases.BasesFragment;
import com.sollaro.ctms_drivers.common.BaseBean;
import com.sollaro.ctms_drivers.common.UrlContent;
import com.sollaro.ctms_drivers.home.get_order.LCL_shipping.LCLShippingActivity;
import com.sollaro.ctms_drivers.home.get_order.depart.OrderDistributionActivity;
import com.sollaro.ctms_drivers.home.get_order.order_get.OrderConfirmationActivity;
import com.sollaro.ctms_drivers.home.get_order.pay.ConfirmFreightActivity;
import com.sollaro.ctms_drivers.home.order.abnormal.AbnormalActivity;
import com.sollaro.ctms_drivers.home.order.designated_driver.DesignatedDriverActivity;
import com.sollaro.ctms_drivers.home.order.designated_driver.DriverBean;
import com.sollaro.ctms_drivers.home.order.designated_driver.TeamDriverActivity;
import com.sollaro.ctms_drivers.home.order.evaluate.EvaluateActivity;
import com.sollaro.ctms_drivers.home.order.order_info.OrderInfoActivity;
import com.sollaro.ctms_drivers.tools.JsonUtils;
import com.sollaro.ctms_drivers.tools.RxBus;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * Implements the loading-and-refresh view contract with String payloads. Every server reply
 * arrives as raw JSON text, and each callback parses it itself with JsonUtils into OrderListBean
 * or BaseBean.
 */
public class AllOrderFragment extends BasesFragment implements BaseViewLoadingAndRefresh<String> {
    @BindView(R.id.swipe_refresh) SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;
    /**
     * Null until the first successful list load, and null again after onDestroyView. onRefresh and
     * onHiddenChanged test it to tell a first load from a refresh.
     */
    private AllOrderAdapter mAllOrderAdapter;
    private BasePresenterImpl mPresenter;
    /**
     * Page last requested, starting at 1. onRefresh resets it, each load-more raises it before the
     * request, and failed lowers it again, so it tracks the last page actually loaded.
     */
    private int page = 1;
    /**
     * Order code from the most recent child-view tap. It is kept so that onActivityResult can
     * attach the driver chosen in another screen to that order.
     */
    private String mCode;

    private static class Instance{
         static AllOrderFragment mAllOrderFragment = new AllOrderFragment();
    }

    /**
     * Returns a new fragment on every call rather than a shared one.
     */
    public static AllOrderFragment getInstance(){
        return new AllOrderFragment();
    }

    public String status = "0";//0:全部订单；1：服务中订单；2：历史订单
    @Override
    public int getLayoutId() {
        return R.layout.fragment_all_order;
    }

    @Override
    public void initView() {
        status = "1";
        // The fragment itself is the pull-to-refresh listener, so a swipe calls onRefresh.
        mSwipeRefreshLayout.setOnRefreshListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // The presenter only exists from here on, so any request sent before initView has run
        // would find no presenter.
        mPresenter = new BasePresenterImpl(mContext,this,new BaseModelImpl());
    }

    @Override
    public void success(String bean) {

        // Skips all view work if the host activity is closing, since the reply may arrive after
        // the user has left.
        if (!mActivity.isFinishing()){
            OrderListBean orderListBean = JsonUtils.GsonToBean(bean, OrderListBean.class);
            List<OrderListBean.ListBean> list = orderListBean.resp.list;
            // A new adapter is built on each call and the listeners below are attached to it.
            // refresh and loadMore later reuse this instance.
            mAllOrderAdapter = new AllOrderAdapter(list);
            mRecyclerView.setAdapter(mAllOrderAdapter);
            mAllOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    List<OrderListBean.ListBean> data = adapter.getData();
                    OrderListBean.ListBean listBean = data.get(position);
                    // Orders with transport_type 0 go through the driver-type and load-state
                    // checks below. Any other transport type opens the LCL shipping screen with
                    // only the order code.
                    if (listBean.transport_type == 0){
                        if (UrlContent.DRIVER_TYPE.equals("1")){//子司机
                            // The shared bundle is cleared before each use so that extras left
                            // from an earlier tap, such as bean or type, are not passed to the
                            // next screen.
                            mBundle.clear();
                            mBundle.putString("code",listBean.code);
                            mBundle.putSerializable("bean",listBean);
                            openActivity(OrderInfoActivity.class,mBundle);
                        }else {
                            // is_load is checked before is_arrive, so an order that is neither
                            // loaded nor delivered opens the confirmation screen. Only a loaded
                            // but undelivered order opens the distribution screen, and one with
                            // neither flag equal to "0" shows its details.
                            if (listBean.is_load.equals("0")){//未装货
                                mBundle.clear();
                                mBundle.putString("code",listBean.code);
                                mBundle.putSerializable("type",1);
                                openActivity(OrderConfirmationActivity.class,mBundle);
                            }else if (listBean.is_arrive.equals("0")){//未送达
                                mBundle.clear();
                                mBundle.putString("code",listBean.code);
                                mBundle.putSerializable("type",1);
                                openActivity(OrderDistributionActivity.class,mBundle);
                            }else {
                                mBundle.clear();
                                mBundle.putString("code",listBean.code);
                                mBundle.putSerializable("bean",listBean);
                                openActivity(OrderInfoActivity.class,mBundle);
                            }
                        }
                    }else {
                        mBundle.clear();
                        mBundle.putString("code",listBean.code);
                        openActivity(LCLShippingActivity.class,mBundle);
                    }
                }
            });
            mAllOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    List<OrderListBean.ListBean> data = adapter.getData();
                    OrderListBean.ListBean listBean = data.get(position);
                    // Saved on every child tap, not only on driver assignment, so mCode always
                    // holds the order of the last tapped button.
                    mCode = listBean.code;
                    switch (view.getId()){
                        case R.id.tv_again://再次下单
                            new android.support.v7.app.AlertDialog.Builder(mContext)
                                    .setTitle("提示")
                                    .setMessage("确定再次下单？")
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    })
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // The order text is handed to whatever listens on
                                            // RxBus for AgainOrderBean; this fragment sends no
                                            // request itself.
                                            RxBus.getInstance().post(new AgainOrderBean(listBean.order_list_text));
                                        }
                                    })
                                    .create().show();
                            break;
                        case R.id.tv_delete:
                            new android.support.v7.app.AlertDialog.Builder(mContext)
                                    .setTitle("提示")
                                    .setMessage("确定取消该订单？")
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    })
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            mParams.clear();
                                            mParams.put("code",listBean.code);
                                            // Type 11 makes others reload the list once the server
                                            // reports success.
                                            mPresenter.getPostData("http://orders.example/api/v1/order/cancelReceive",mParams,11);
                                        }
                                    }).create().show();
                            break;
                        case R.id.tv_abnormal://异常
                            mBundle.clear();
                            mBundle.putString("code",listBean.code);
                            mBundle.putString("type","0");
                            openActivity(AbnormalActivity.class,mBundle);
                            break;
                        case R.id.tv_details:
                            mBundle.clear();
                            mBundle.putString("code",listBean.code);
                            mBundle.putSerializable("bean",listBean);
                            openActivity(OrderInfoActivity.class,mBundle);
                            break;
                        case R.id.tv_evaluate:
                            Intent intent = new Intent(mContext,EvaluateActivity.class);
                            intent.putExtra("code",listBean.code);
                            // Request codes 106, 107 and 109 are never read back, because
                            // onActivityResult switches on the result code alone.
                            startActivityForResult(intent,109);
                            break;
                        case R.id.tv_pay:
                            mBundle.clear();
                            mBundle.putInt("type",1);
                            mBundle.putString("code",listBean.code);
                            openActivity(ConfirmFreightActivity.class,mBundle);
                            break;
                        case R.id.tv_allot:
                            // DRIVER_TYPE "0" opens the designated-driver picker and any other
                            // value opens the team-driver picker. Either one returns its choice to
                            // onActivityResult.
                            if (UrlContent.DRIVER_TYPE.equals("0")){
                                Intent intent2 = new Intent(mContext, DesignatedDriverActivity.class);
                                startActivityForResult(intent2,106);
                            }else {
                                Intent intent1 = new Intent(mContext, TeamDriverActivity.class);
                                startActivityForResult(intent1,107);
                            }
                            break;
                        default:
                            break;
                    }
                }
            });
            // The fragment handles load-more itself through onLoadMoreRequested.
            mAllOrderAdapter.setOnLoadMoreListener(this,mRecyclerView);
            // With one page in total and page at 1, loadMoreEnd stops further paging straight
            // away. With three pages, scrolling can still request pages 2 and 3.
            if (orderListBean.resp.totalPages <= page){
                mAllOrderAdapter.loadMoreEnd();
            }
        }

    }

    @Override
    public void refresh(String bean) {
        if (!mActivity.isFinishing()){
            // The spinner is stopped first. The new list replaces the old rows because onRefresh
            // reset page to 1.
            mSwipeRefreshLayout.setRefreshing(false);
            OrderListBean orderListBean = JsonUtils.GsonToBean(bean, OrderListBean.class);
            List<OrderListBean.ListBean> list = orderListBean.resp.list;
            mAllOrderAdapter.setNewData(list);
            if (orderListBean.resp.totalPages <= page){
                mAllOrderAdapter.loadMoreEnd();
            }
        }

    }

    @Override
    public void loadMore(String bean) {
        OrderListBean orderListBean = JsonUtils.GsonToBean(bean, OrderListBean.class);
        List<OrderListBean.ListBean> list = orderListBean.resp.list;
        // Rows are appended to those already shown.
        mAllOrderAdapter.addData(list);
        // For example, with totalPages 3, loading page 2 calls loadMoreComplete so paging
        // continues, and loading page 3 calls loadMoreEnd.
        if (orderListBean.resp.totalPages <= page){
            mAllOrderAdapter.loadMoreEnd();
        }else {
            mAllOrderAdapter.loadMoreComplete();
        }
    }

    @Override
    public void failed(String content) {
        // The spinner is always stopped. page is lowered only when the failure belongs to a
        // load-more, so after a failed request for page 2 it returns to 1, and the next scroll
        // asks for page 2 again.
        mSwipeRefreshLayout.setRefreshing(false);
        if (mAllOrderAdapter != null && mAllOrderAdapter.isLoading()) {
            page--;
            mAllOrderAdapter.loadMoreFail();
        }
    }

    @Override
    public void others(String bean, int type) {
        BaseBean baseBean = JsonUtils.GsonToBean(bean, BaseBean.class);
        toastShow(baseBean.resp.message);
        // The server message is shown whether or not the call worked. Only a SUCCESS returnCode
        // for a cancel (type 11) reloads the list; the type 12 driver assignment only shows the
        // message.
        if (baseBean.resp.returnCode.equals("SUCCESS")){
            switch (type){
                case 11:
                    onRefresh();
                    break;
            }
        }
    }

    @Override
    public void onRefresh() {
        // Every refresh restarts at page 1 so the list is rebuilt from the top.
        page = 1;
        mParams.clear();
        mParams.put("page",page);
        if (UrlContent.DRIVER_TYPE.equals("1")){//子司机
            mParams.put("driverCode",UrlContent.USER_CODE);
        }else {
            // A sub-driver (DRIVER_TYPE "1") sends its user code as is. Any other driver sends it
            // wrapped in double quotes, so abc is sent as "abc".
            mParams.put("driverCode","\"" + UrlContent.USER_CODE +"\"");
        }
        mParams.put("sortType","receive_time");//按接单时间排序
        // Without an adapter there is nothing to refresh, so the request is marked as a first
        // load, which success turns into a new adapter.
        if (mAllOrderAdapter == null){
            mPresenter.getData("http://orders.example/api/v1/order/orderList",mParams,0);//初次请求
        }else {
            mPresenter.getData("http://orders.example/api/v1/order/orderList",mParams,1);//下拉刷新
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The counter is raised before the call, and failed lowers it again if the request fails.
        page ++;
        mParams.clear();
        mParams.put("page",page);
        if (UrlContent.DRIVER_TYPE.equals("1")){//子司机
            mParams.put("driverCode",UrlContent.USER_CODE);
        }else {
            mParams.put("driverCode","\"" + UrlContent.USER_CODE +"\"");
        }
        mParams.put("sortType","receive_time");//按接单时间排序
        mPresenter.getData("http://orders.example/api/v1/order/orderList",mParams,2);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden){
            // When the fragment becomes visible, it loads the list for the first time if no
            // adapter exists yet; otherwise it reloads page 1 through onRefresh.
            if (mAllOrderAdapter == null){
                page = 1;
                mParams.clear();
                mParams.put("page",page);
                if (UrlContent.DRIVER_TYPE.equals("1")){//子司机
                    mParams.put("driverCode",UrlContent.USER_CODE);
                }else {
                    mParams.put("driverCode","\"" + UrlContent.USER_CODE +"\"");
                }
                mParams.put("sortType","receive_time");//按接单时间排序
                mPresenter.getData("http://orders.example/api/v1/order/orderList",mParams,0);//初次请求
            }else {
                onRefresh();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches on the result code the picker screen returned, so any request code can lead
        // here. data is read only in the two picker cases.
        switch (resultCode){
            case DesignatedDriverActivity.DESIGNATED_DRIVER_CODE:
                String driverType = data.getStringExtra("driverType");
                // DriverBean.codes turns the serialized selection into the driverCode value. The
                // designated picker passes false and the team picker passes true.
                String driver_code = DriverBean.codes(data.getSerializableExtra("listBean"), false);
                mParams.clear();
                mParams.put("code",mCode);//运单编号
                mParams.put("driverCode",driver_code);//子司机code编码
                mParams.put("driverType",driverType);//0：外包司机;1：子司机
                // The assignment is posted for the order saved in mCode, and the reply reaches
                // others as type 12.
                mPresenter.getPostData("http://orders.example/api/v1/order/theSingle",mParams,12);
                break;
            case TeamDriverActivity.TEAM_DRIVER_CODE:
                String driverType1 = data.getStringExtra("driverType");
                String user_code = DriverBean.codes(data.getSerializableExtra("listBean"), true);
                mParams.clear();
                mParams.put("code",mCode);//运单编号
                mParams.put("driverCode",user_code);//子司机code编码
                mParams.put("driverType",driverType1);//0：外包司机;1：子司机
                mPresenter.getPostData("http://orders.example/api/v1/order/theSingle",mParams,12);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on resume only when both this fragment and its parent are shown. The fragment
        // must be nested in a parent fragment, since getParentFragment is used without a check.
        if (!getParentFragment().isHidden() && !isHidden()){
            onRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        // Dropping the adapter along with the view makes the next onRefresh or onHiddenChanged
        // send a first-load request. success then builds a new adapter for the new RecyclerView.
        super.onDestroyView();
        if (mAllOrderAdapter != null)
            mAllOrderAdapter = null;
    }
}
