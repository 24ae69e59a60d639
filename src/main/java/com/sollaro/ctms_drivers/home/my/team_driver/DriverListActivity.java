/*
 * Shows a paged, pull-to-refresh list of a team's drivers and sends freeze, unfreeze, bind,
 * unbind, edit and delete actions for single rows. Every request goes through the presenter's
 * getPostData with the shared mParams map and an integer flag, and replies come back through this
 * class's callbacks. The page field tracks the last list page asked for and is compared with
 * totalPages to decide when load-more ends. After a successful row action the list is reloaded
 * from page 1, except for delete, which removes the row locally.
 */
package com.sollaro.ctms_drivers.home.my.team_driver;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.sollaro.ctms_drivers.R;
import com.sollaro.ctms_drivers.bases.BaseModelImpl;
import com.sollaro.ctms_drivers.bases.BasePresenterImpl;
import com.sollaro.ctms_drivers.bases.BaseViewLoadingAndRefresh;
import com.sollaro.ctms_drivers.bases.BasesActivity;
import com.sollaro.ctms_drivers.common.BaseBean;
import com.sollaro.ctms_drivers.home.my.team_car.CarListActivity;
import com.sollaro.ctms_drivers.tools.JsonUtils;
import com.sollaro.ctms_drivers.tools.RxBus;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class DriverListActivity extends BasesActivity implements BaseViewLoadingAndRefresh<String> {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Rebuilt by each success() call and null until the first list reply arrives, which refresh()
     * checks for.
     */
    private DriverListAdapter mDriverListAdapter;
    private BasePresenterImpl mPresenter;
    /**
     * Number of the last list page requested: starts at 1, is raised by load-more, reset by
     * onRefresh and lowered again when a load-more fails.
     */
    private int page = 1;
    /**
     * Driver code kept while the car picker is open, because onActivityResult only gets the chosen
     * vehicle code back.
     */
    private String mUser_code;
    /**
     * Bus subscription that reloads the list; released in onDestroy.
     */
    private Subscription mSubscribe;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_driver_list;
    }

    @Override
    protected void initView() {
        appBar("司机管理");
        setRecycleViewLayoutManager(mRecyclerView);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // The activity is passed in as the view, so list replies and action replies come back to
        // the callbacks below.
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        mParams.clear();
        mParams.put("page", page);
        mParams.put("search_from_driver", 1);
        // The first load uses flag 0, while onRefresh uses 1 and onLoadMoreRequested uses 2.
        mPresenter.getPostData("https://ctms.example/api/v1/driver/teamDriverList", mParams, 0);

        // The posted bean's content is ignored; its arrival only triggers a reload from page 1.
        mSubscribe = RxBus.getInstance().toObserverable(DriverListBean.class)
                .subscribe(new Action1<DriverListBean>() {
                    @Override
                    public void call(DriverListBean ListBean) {
                        onRefresh();
                    }
                });
    }

    @OnClick({R.id.tv_add_driver})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_add_driver:
                openActivity(AddDriverActivity.class);
                break;
        }
    }

    @Override
    public void success(String result) {
        DriverListBean mBean = JsonUtils.GsonToBean(result, DriverListBean.class);
        final List<DriverListBean.ListBean> driverList = mBean.resp.list;
        // A new adapter replaces any previous one, so the click and load-more listeners are
        // attached again on every call.
        mDriverListAdapter = new DriverListAdapter(driverList);

        mRecyclerView.setAdapter(mDriverListAdapter);

        mDriverListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // The row is read from the adapter's current data, so the position matches rows
                // appended by loadMore or shifted by remove.
                List<DriverListBean.ListBean> data = adapter.getData();
                final DriverListBean.ListBean listBean = data.get(position);

                switch (view.getId()) {
                    case R.id.tv_freeze:
                        // Freeze and unfreeze both send only the driver code. isFreezeDriver 0
                        // means the driver is active, so freezing asks for confirmation while
                        // unfreezing is sent at once.
                        mParams.clear();
                        mParams.put("driverCode", listBean.user_code);
                        if (listBean.isFreezeDriver == 0) {
                            new AlertDialog.Builder(DriverListActivity.this).setTitle("提示").setMessage("你确定冻结该司机？")
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Flag 100 here and the unfreeze flag 101 both make
                                            // others() reload the list on success, which redraws
                                            // the button label.
                                            mPresenter.getPostData("https://ctms.example/api/v1/driver/freezingDriver", mParams, 100);
                                        }
                                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            }).show();
                        } else {
                            mPresenter.getPostData("https://ctms.example/api/v1/driver/unfreezingDriver", mParams, 101);
                        }
                        break;
                    case R.id.tv_bind_car:
                        // An empty vehicleCode means no car is bound, so the button opens the car
                        // picker; otherwise it offers to unbind.
                        if (TextUtils.isEmpty(listBean.vehicleCode)) {
                            mUser_code = listBean.user_code;
                            Intent intent = new Intent(DriverListActivity.this, CarListActivity.class);
                            intent.putExtra("isFreezeOrBind", "1");// 返回车辆码
                            // The picked car comes back through onActivityResult, which checks
                            // resultCode 21 rather than this request code.
                            startActivityForResult(intent, 114);
                        } else {
                            new AlertDialog.Builder(DriverListActivity.this).setTitle("提示").setMessage("你确定解绑车辆？")
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            mParams.clear();
                                            mParams.put("driverCode", listBean.user_code);
                                            mPresenter.getPostData("https://ctms.example/api/v1/driver/unbindingVehicle", mParams, 100);
                                        }
                                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            }).show();
                        }

                        break;
                    case R.id.tv_compile:
                        // ListBean is Serializable, which lets the whole row travel in the bundle
                        // to AddDriverActivity.
                        mBundle.putSerializable("listBean", listBean);
                        openActivity(AddDriverActivity.class, mBundle);
                        break;
                    case R.id.tv_delete:
                        new AlertDialog.Builder(DriverListActivity.this).setTitle("提示").setMessage("你确定删除该司机？")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        mParams.clear();
                                        mParams.put("driverCode", listBean.user_code);
                                        // The flag encodes the row: position 3 gives flag 13, and
                                        // others() removes row 13 - 10 = 3 on success. A position
                                        // of 90 or more gives a flag of 100 or more, which is
                                        // handled as a full reload instead.
                                        mPresenter.getPostData("https://ctms.example/api/v1/driver/delDriver", mParams, position + 10);
                                    }
                                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).show();
                        break;
                    default:
                        break;
                }
            }
        });
        mDriverListAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // With totalPages 1 and page 1 the load-more footer is ended at once, so no further pages
        // are requested.
        if (mBean.resp.totalPages <= page) {
            mDriverListAdapter.loadMoreEnd();
        }
    }


    @Override
    public void refresh(String result) {
        DriverListBean mBean = JsonUtils.GsonToBean(result, DriverListBean.class);
        List<DriverListBean.ListBean> driverList = mBean.resp.list;

        // Before the first successful load there is no adapter, so the reply is handed to
        // success() to build one and wire its listeners.
        if (mDriverListAdapter == null) {
            success(result);
        } else {
            mDriverListAdapter.setNewData(driverList);
        }
        if (mSwipeRefreshLayout != null) {
            // The spinner is stopped whether the adapter was just built or only given new data.
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (mBean.resp.totalPages <= page) {
            mDriverListAdapter.loadMoreEnd();
        }
    }

    @Override
    public void loadMore(String result) {
        DriverListBean mBean = JsonUtils.GsonToBean(result, DriverListBean.class);
        List<DriverListBean.ListBean> driverList = mBean.resp.list;

        mDriverListAdapter.addData(driverList);
        // Example: with totalPages 3, page 2 marks this chunk complete so another can be
        // requested, and page 3 ends loading.
        if (mBean.resp.totalPages <= page) {
            mDriverListAdapter.loadMoreEnd();

        } else {
            mDriverListAdapter.loadMoreComplete();
        }
    }

    @Override
    public void failed(String result) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // Only a failed load-more changes paging. page was raised in onLoadMoreRequested before
        // the call, so it is lowered back and a retry asks for the same page.
        if (mDriverListAdapter != null && mDriverListAdapter.isLoading()) {
            page--;
            mDriverListAdapter.loadMoreFail();
        }
    }

    @Override
    public void others(String result, int flag) {//flag 10~99：删除司机（位置 flag-10）   100~：刷新列表
        BaseBean mBaseBean = JsonUtils.GsonToBean(result, BaseBean.class);
        toastShow(mBaseBean.resp.message);
        // The server message is shown whatever the outcome; only a SUCCESS return code changes the
        // list.
        if (mBaseBean.resp.returnCode.equals("SUCCESS")) {
            // Delete flags are position plus 10, so flag 15 removes row 5. Freeze, unfreeze, bind
            // and unbind use 100, 101, 103 and 100 and reload from page 1.
            if (flag < 100) {
                mDriverListAdapter.remove(flag - 10);
            } else {
                onRefresh();
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        mParams.clear();
        mParams.put("page", page);
        mParams.put("search_from_driver", 1);
        // Load-more sends the same filter as the first load and differs only in page and flag.
        mPresenter.getPostData("https://ctms.example/api/v1/driver/teamDriverList", mParams, 2);
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 means later load-more calls continue from page 2.
        page = 1;
        mParams.clear();
        mParams.put("page", page);
        mParams.put("search_from_driver", 1);
        mPresenter.getPostData("https://ctms.example/api/v1/driver/teamDriverList", mParams, 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping the subscription keeps bus events from calling onRefresh on a destroyed
        // activity.
        if (mSubscribe != null && !mSubscribe.isUnsubscribed()) {
            mSubscribe.unsubscribe();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This switches on the result code set by the car picker. 21 means a car was chosen, and
        // any other result, such as a cancel, is ignored.
        switch (resultCode) {
            case 21:
                String code = data.getStringExtra("code");
                mParams.clear();
                // mUser_code was stored when the bind button was tapped; flag 103 makes others()
                // reload the list on success.
                mParams.put("driverCode", mUser_code);
                mParams.put("vehicleCode", code);
                mPresenter.getPostData("https://ctms.example/api/v1/driver/bindingVehicle", mParams, 103);
                break;
        }
    }
}
