/*
 * Shows the team's vehicles as a paged list and lets the user freeze, unfreeze, edit, delete or
 * add a vehicle. When the list is opened in binding mode, tapping a row instead confirms the
 * choice and hands the vehicle code back to the caller. Every request goes through one presenter
 * using the shared mParams map, which is cleared and refilled before each call. The page field
 * moves with refresh and load-more, and others() reacts to the freeze, unfreeze and delete
 * results. An RxBus subscription reloads the list whenever a StringConfigBean event is posted,
 * until onDestroy ends it.
 */
package com.sollaro.ctms_drivers.home.my.team_car;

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
import com.sollaro.ctms_drivers.tools.JsonUtils;
import com.sollaro.ctms_drivers.tools.RxBus;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class CarListActivity extends BasesActivity implements BaseViewLoadingAndRefresh<String> {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private CarListAdapter mCarListAdapter;
    /**
     * One-based number of the last page requested: onRefresh resets it to 1 and
     * onLoadMoreRequested raises it before sending. failed() lowers it when a load-more was
     * running, so a failed request for page 3 leaves it at 2 and the next attempt asks for 3
     * again.
     */
    private int page = 1;
    /**
     * Sent with every list request; when non-empty it also turns row taps into the bind-and-return
     * flow.
     */
    private String mIsFreezeOrBind;
    private BasePresenterImpl mPresenter;

    /**
     * Result code passed to setResult when a vehicle is chosen for binding.
     */
    public static final int CAR_LIST_CODE = 21;
    /**
     * Kept so onDestroy can unsubscribe from the RxBus stream.
     */
    private Subscription mSubscribe;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_car_list;
    }

    @Override
    protected void initView() {
        appBar("车辆管理");

        setRecycleViewLayoutManager(mRecyclerView);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // A missing extra gives null, which TextUtils.isEmpty treats as empty, so row taps then do
        // nothing.
        mIsFreezeOrBind = getIntent().getStringExtra("isFreezeOrBind");

        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());

        // mParams is shared by every request here; clearing it first keeps a leftover vehicleCode
        // from an earlier action out of the list query.
        mParams.clear();
        mParams.put("page", page);
        mParams.put("isFreezeOrBind", mIsFreezeOrBind);
        mPresenter.getPostData("http://api.fleet-service.example/api/v1/driver/teamVehicleList", mParams, 0);

        // 收到 StringConfigBean 事件时刷新列表
        mSubscribe = RxBus.getInstance().toObserverable(StringConfigBean.class)
                .subscribe(new Action1<StringConfigBean>() {
                    @Override
                    public void call(StringConfigBean stringConfigBean) {
                        onRefresh();
                    }
                });

    }

    @OnClick({R.id.tv_add_car})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {

            case R.id.tv_add_car:
                // Opened without a bundle, unlike the edit action, which passes the row as
                // listBean.
                openActivity(AddCarActivity.class);
                break;

            default:
                break;
        }

    }

    @Override
    public void success(String content) {
        CarListBean carListBean = JsonUtils.GsonToBean(content, CarListBean.class);
        final List<CarListBean.ListBean> list = carListBean.resp.list;

        // A new adapter is built on each call, replacing the previous one together with its click
        // and load-more listeners.
        mCarListAdapter = new CarListAdapter(list);
        mRecyclerView.setAdapter(mCarListAdapter);
        // Makes this activity the load-more listener, so scrolling to the end calls
        // onLoadMoreRequested.
        mCarListAdapter.setOnLoadMoreListener(this, mRecyclerView);

        // 条目的点击事件：选择要绑定的车辆
        mCarListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only in binding mode; otherwise a row tap has no effect.
                if (!TextUtils.isEmpty(mIsFreezeOrBind)) {
                    List<CarListBean.ListBean> data = adapter.getData();
                    final String code = data.get(position).code;

                    new AlertDialog.Builder(CarListActivity.this).setTitle("提示")
                            .setMessage("你确定绑定该车辆？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    Intent intent = new Intent();
                                    intent.putExtra("code", code);
                                    // The caller receives the chosen vehicle's code under the
                                    // "code" extra together with CAR_LIST_CODE, and this screen
                                    // closes.
                                    setResult(CAR_LIST_CODE, intent);
                                    finish();
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    }).show();

                }
            }
        });

        mCarListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                List<CarListBean.ListBean> data = adapter.getData();
                final String code = data.get(position).code;
                switch (view.getId()) {
                    case R.id.tv_freeze:
                        mParams.clear();
                        mParams.put("vehicleCode", code);
                        // is_freeze 0 means the vehicle is not frozen, so the button freezes it
                        // (request 100); any other value unfreezes it (request 101). others() then
                        // reloads the list so the label updates.
                        if (data.get(position).is_freeze == 0) {
                            mPresenter.getPostData("http://api.fleet-service.example/api/v1/driver/freezingVehicle", mParams, 100);
                        } else {
                            mPresenter.getPostData("http://api.fleet-service.example/api/v1/driver/unfreezingVehicle", mParams, 101);
                        }
                        break;
                    case R.id.tv_compile:
                        mBundle.clear();
                        // The whole row is passed to AddCarActivity, which putSerializable can do
                        // because ListBean is Serializable.
                        mBundle.putSerializable("listBean", data.get(position));
                        openActivity(AddCarActivity.class, mBundle);
                        break;
                    case R.id.tv_delete:
                        new AlertDialog.Builder(CarListActivity.this).setTitle("提示")
                                .setMessage("你确定删除该车辆？")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        mParams.clear();
                                        mParams.put("vehicleCode", code);
                                        // The row index is carried in the request number as
                                        // position + 10. others() subtracts 10 to remove that row,
                                        // so deleting row 2 sends 12 and removes row 2.
                                        mPresenter.getPostData("http://api.fleet-service.example/api/v1/driver/delVehicle", mParams, position + 10);
                                    }
                                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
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

        // Pages are one-based, so once the current page reaches totalPages there is nothing more
        // to load. For example, totalPages 1 with page 1 ends load-more at once.
        if (carListBean.resp.totalPages <= page) {
            mCarListAdapter.loadMoreEnd();
        }

    }

    @Override
    public void failed(String content) {
        // The view may already be unbound here, hence the null check.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // The page is rolled back only when the failure belongs to a load-more, since refresh and
        // the first load always use page 1.
        if (mCarListAdapter != null && mCarListAdapter.isLoading()) {
            page--;
            mCarListAdapter.loadMoreFail();
        }
        if (!TextUtils.isEmpty(content)) {
            toastShow(content);
        }
    }

    @Override
    public void refresh(String content) {
        CarListBean carListBean = JsonUtils.GsonToBean(content, CarListBean.class);
        final List<CarListBean.ListBean> list = carListBean.resp.list;
        // When no adapter exists yet, the full setup in success runs instead, which also attaches
        // the listeners.
        if (mCarListAdapter == null) {
            success(content);
        } else {
            // setNewData swaps the rows but keeps the adapter and its listeners.
            mCarListAdapter.setNewData(list);
        }
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

        if (carListBean.resp.totalPages <= page) {
            mCarListAdapter.loadMoreEnd();
        }
    }

    @Override
    public void loadMore(String content) {
        CarListBean carListBean = JsonUtils.GsonToBean(content, CarListBean.class);
        List<CarListBean.ListBean> list = carListBean.resp.list;
        // Rows of the new page are appended after those already shown.
        mCarListAdapter.addData(list);

        // loadMoreEnd stops further load-more calls; loadMoreComplete allows the next one.
        if (carListBean.resp.totalPages <= page) {
            mCarListAdapter.loadMoreEnd();
        } else {
            mCarListAdapter.loadMoreComplete();
        }
    }

    // 冻结 / 删除 / 解冻
    @Override
    public void others(String content, int requestNo) {
        BaseBean baseBean = JsonUtils.GsonToBean(content, BaseBean.class);
        toastShow(baseBean.resp.message);
        // The row is removed or the list reloaded only when returnCode equals "SUCCESS"; the
        // server message is toasted either way.
        if (baseBean.resp.returnCode.equals("SUCCESS")) {
            // Delete numbers are position + 10, while freeze and unfreeze use 100 and 101;
            // anything below 100 is therefore handled as a delete.
            if (requestNo < 100) {
                mCarListAdapter.remove(requestNo - 10);
            } else {
                onRefresh();
            }

        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        mParams.clear();
        mParams.put("page", page);
        mParams.put("isFreezeOrBind", mIsFreezeOrBind);
        // This reload is sent as request 1, while the first load in initView is sent as request 0.
        mPresenter.getPostData("http://api.fleet-service.example/api/v1/driver/teamVehicleList", mParams, 1);
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        mParams.clear();
        mParams.put("page", page);
        mParams.put("isFreezeOrBind", mIsFreezeOrBind);
        // Sent as request 2 with the page number already raised, so the next page is fetched.
        mPresenter.getPostData("http://api.fleet-service.example/api/v1/driver/teamVehicleList", mParams, 2);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the RxBus subscription so later events no longer trigger onRefresh on a destroyed
        // activity.
        if (mSubscribe != null && !mSubscribe.isUnsubscribed()) {
            mSubscribe.unsubscribe();
        }
    }
}
