/*
 * Shows the team's drivers in a paged list with pull-to-refresh and load-more, and lets the user
 * bind or unbind a vehicle, freeze or unfreeze, edit or delete each driver. List requests carry
 * tag 0 for the first load, 1 for a refresh and 2 for load-more. Those tags pair with success,
 * refresh and loadMore, while row actions use tags that others() reads. `page` and `mLoadingMore`
 * together track paging, so a failed load-more can step the page back. A DriverListBean posted on
 * RxBus, for example by AddDriverActivity after a save, triggers onRefresh. Binding a vehicle is a
 * round trip through CarListActivity, with the driver code kept in mUser_code meanwhile.
 */
package com.sollaro.faqi_drivers.home.my.team_driver;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.sollaro.faqi_drivers.R;
import com.sollaro.faqi_drivers.bases.BaseModelImpl;
import com.sollaro.faqi_drivers.bases.BasePresenterImpl;
import com.sollaro.faqi_drivers.bases.BaseViewLoadingAndRefresh;
import com.sollaro.faqi_drivers.bases.BasesActivity;
import com.sollaro.faqi_drivers.common.BaseBean;
import com.sollaro.faqi_drivers.home.my.team_car.CarListActivity;
import com.sollaro.faqi_drivers.tools.JsonUtils;
import com.sollaro.faqi_drivers.tools.RxBus;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class DriverListActivity extends BasesActivity implements BaseViewLoadingAndRefresh<String> {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private DriverListAdapter mDriverListAdapter;
    private BasePresenterImpl mPresenter;

    /**
     * 1-based number of the last page requested. It grows before each load-more request and is
     * reset to 1 on refresh.
     */
    private int page = 1;
    /**
     * True while a load-more request is outstanding, so that failed() knows to undo the page
     * increment.
     */
    private boolean mLoadingMore;
    /**
     * Kept so that onDestroy can stop the refresh listener.
     */
    private Subscription mSubscribe;
    /**
     * Code of the driver being bound, remembered across the trip to the car picker.
     */
    private String mUser_code;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_driver_list;
    }

    @Override
    protected void initView() {
        appBar("司机管理");
        setRecycleViewLayoutManager(mRecyclerView);
        // 设置下拉刷新
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // The first page is requested with tag 0, so its reply builds the adapter in success.
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        mParams.clear();
        mParams.put("page", page);
        mParams.put("search_from_driver", 1);
        mPresenter.getPostData("http://ctms.carrier.example/api/v1/driver/teamDriverList", mParams, 0);

        //司机列表刷新
        mSubscribe = RxBus.getInstance().toObserverable(DriverListBean.class)
                .subscribe(new Action1<DriverListBean>() {
                    @Override
                    public void call(DriverListBean driverListBean) {
                        // The event's content is not read; any posted DriverListBean simply
                        // reloads from page 1.
                        onRefresh();
                    }
                });
    }

    @Override
    @OnClick({R.id.tv_add_driver})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_add_driver:
                // Opens the form without extras, so it starts in add mode.
                openActivity(AddDriverActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void success(String bean) {
        // Each call builds a new adapter and reattaches all listeners. refresh also falls back to
        // this method when no adapter exists yet.
        DriverListBean driverListBean = JsonUtils.GsonToBean(bean, DriverListBean.class);
        List<DriverListBean.ListBean> list = driverListBean.resp.list;
        mDriverListAdapter = new DriverListAdapter(list);
        mRecyclerView.setAdapter(mDriverListAdapter);
        //item内部事件处理
        mDriverListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows are read from the adapter's current data, so positions stay correct after
                // load-more appends or deletes remove rows.
                List<DriverListBean.ListBean> data = adapter.getData();
                DriverListBean.ListBean listBean = data.get(position);
                switch (view.getId()) {
                    case R.id.tv_bind_car:
                        // An empty vehicleCode means no vehicle is bound, so the button starts
                        // binding; otherwise it asks for confirmation and then unbinds.
                        if(TextUtils.isEmpty(listBean.vehicleCode)){
                            // The picker result does not carry the driver, so the code is saved
                            // here for onActivityResult.
                            mUser_code=listBean.user_code;
                            Intent intent=new Intent(DriverListActivity.this,CarListActivity.class);
                            //参数1:绑定车辆
                            intent.putExtra("isFreezeOrBind","1");
                            // onActivityResult switches on the result code (21), not on this
                            // request code.
                            startActivityForResult(intent,114);
                        }else {
                            // 解绑车辆
                            new AlertDialog.Builder(DriverListActivity.this)
                                    .setTitle("提示")
                                    .setMessage("你确定解绑车辆？")
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            mParams.clear();
                                            mParams.put("driverCode", listBean.user_code);
                                            // Tag 100 is 100 or more, so a SUCCESS reply in
                                            // others() reloads the list.
                                            mPresenter.getPostData("http://ctms.carrier.example/api/v1/driver/unbindingVehicle", mParams, 100);
                                        }
                                    })
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                        }
                                    }).show();
                        }
                        break;
                    case R.id.tv_freeze:
                        // 冻结司机
                        mParams.clear();
                        // isFreezeDriver 0 means the driver is not frozen: freezing needs
                        // confirmation and uses tag 100, while unfreezing is sent at once with tag
                        // 101. Both lead to a reload on success.
                        mParams.put("driverCode", listBean.user_code);
                        if (listBean.isFreezeDriver==0) {
                            new AlertDialog.Builder(DriverListActivity.this)
                                    .setTitle("提示")
                                    .setMessage("你确定冻结该司机？")
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            mPresenter.getPostData("http://ctms.carrier.example/api/v1/driver/freezingDriver", mParams, 100);
                                        }
                                    })
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                        }
                                    }).show();
                        } else {
                            mPresenter.getPostData("http://ctms.carrier.example/api/v1/driver/unfreezingDriver", mParams, 101);
                        }
                        break;
                    case R.id.tv_compile:
                        // Passing the row bean opens AddDriverActivity in edit mode.
                        mBundle.putSerializable("listBean",listBean);
                        openActivity(AddDriverActivity.class,mBundle);
                        break;
                    case R.id.tv_delete:
                        new AlertDialog.Builder(DriverListActivity.this)
                                .setTitle("提示")
                                .setMessage("你确定删除该司机？")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        mParams.clear();
                                        mParams.put("driverCode", listBean.user_code);
                                        // The row position is carried in the tag, offset by 10.
                                        // Deleting the row at position 3 sends tag 13, and
                                        // others() removes position 13 - 10 = 3 on success.
                                        mPresenter.getPostData("http://ctms.carrier.example/api/v1/driver/delDriver", mParams,position+10);
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                    }
                                }).show();
                        break;
                    default:
                        break;
                }
            }
        });
        //加载更多
        mDriverListAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // 所有分页数据加载完毕
        if (driverListBean.resp.totalPages <= page) {
            // When the server reports no more pages, the load-more footer shows its end state.
            // With totalPages 1 and page 1, no further load is attempted.
            mDriverListAdapter.loadMoreEnd();
        }
    }
    //刷新列表
    @Override
    public void refresh(String bean) {
        // A refresh that arrives before any adapter exists is handed to success so that the
        // adapter gets built.
        DriverListBean driverListBean = JsonUtils.GsonToBean(bean, DriverListBean.class);
        List<DriverListBean.ListBean> list = driverListBean.resp.list;
        if (mDriverListAdapter == null) {
            success(bean);
        } else {
            // setNewData replaces every row, since refresh always reloads from page 1.
            mDriverListAdapter.setNewData(list);
        }
        // The null check covers a reply that arrives when the view binding is gone.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // 所有分页数据加载完毕
        if (driverListBean.resp.totalPages <= page) {
            mDriverListAdapter.loadMoreEnd();
        }
    }
    //加载更多
    @Override
    public void loadMore(String bean) {
        DriverListBean driverListBean = JsonUtils.GsonToBean(bean, DriverListBean.class);
        List<DriverListBean.ListBean> list = driverListBean.resp.list;
        // The flag is cleared before the rows are appended, so a later failure does not roll the
        // page back.
        mLoadingMore = false;
        // New rows are appended after the existing ones.
        mDriverListAdapter.addData(list);
        // 所有分页数据加载完毕
        if (driverListBean.resp.totalPages <= page) {
            mDriverListAdapter.loadMoreEnd();
        } else {
            // Marks this load as finished so the adapter can request the next page when the user
            // scrolls to the end again.
            mDriverListAdapter.loadMoreComplete();
        }
    }

    @Override
    public void failed(String content) {
        // Every failed request stops the refresh spinner, but only a failed load-more changes
        // paging state.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (mLoadingMore) {
            mLoadingMore = false;
            // Undoes the increment from onLoadMoreRequested. A failed request for page 4 sets page
            // back to 3, so a retry asks for page 4 again.
            page--;
            if (mDriverListAdapter != null) {
                mDriverListAdapter.loadMoreFail();
            }
        }
    }

    @Override
    public void others(String bean, int type) {
        // Every row action shows the server's message, whether or not it succeeded.
        BaseBean baseBean = JsonUtils.GsonToBean(bean, BaseBean.class);
        toastShow(baseBean.resp.message);
        // The list changes only when returnCode is "SUCCESS".
        if (baseBean.resp.returnCode.equals("SUCCESS")) {
            if(type<100){
                // Tags below 100 come only from delete, and removing the row locally avoids a
                // reload.
                mDriverListAdapter.remove(type-10);
            }else {
                //冻结解冻、绑定解绑
                onRefresh();
            }

        }
    }

    /**
     * 滑动到底部加载更多数据
     */
    @Override
    public void onLoadMoreRequested() {
        // The page is incremented before the request is sent, and failed() undoes it if the
        // request fails.
        page++;
        mLoadingMore = true;
        mParams.clear();
        mParams.put("page", page);
        mParams.put("search_from_driver", 1);
        mPresenter.getPostData("http://ctms.carrier.example/api/v1/driver/teamDriverList", mParams, 2);

    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Used by pull-to-refresh, the bus event and successful row actions. Tag 1 sends the reply
        // to refresh, which replaces the list.
        page = 1;
        mParams.clear();
        mParams.put("page", page);
        mParams.put("search_from_driver", 1);
        mPresenter.getPostData("http://ctms.carrier.example/api/v1/driver/teamDriverList", mParams, 1);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops bus events from triggering requests for this destroyed screen.
        if (mSubscribe != null && !mSubscribe.isUnsubscribed()) {
            mSubscribe.unsubscribe();
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 21 is the result code under which the car picker returns the chosen vehicle in the
        // "code" extra.
        switch (resultCode){
            // 选择车辆后绑定
            case 21:
                String code = data.getStringExtra("code");
                mParams.clear();
                mParams.put("driverCode", mUser_code);
                mParams.put("vehicleCode", code);
                // Tag 103 is 100 or more, so a successful bind reloads the list.
                mPresenter.getPostData("http://ctms.carrier.example/api/v1/driver/bindingVehicle", mParams, 103);
                break;
            default:
                break;
        }
    }
}
