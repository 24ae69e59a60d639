/*
 * Shows the team's vehicles in a paged, pull-to-refresh list where the driver can freeze,
 * unfreeze, edit or delete a vehicle, or pick one to bind when opened with an isFreezeOrBind
 * extra. Each list or action request goes through mPresenter.getPostData with the shared mParams
 * map and an int tag, and replies arrive through the success, refresh, loadMore, failed and others
 * callbacks. The page field ties the list requests together: onRefresh resets it,
 * onLoadMoreRequested raises it and failed rolls it back. A StringConfigBean posted on RxBus
 * triggers a full refresh until onDestroy unsubscribes.
 */
package com.sollaro.faqi_drivers.home.my.team_car;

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
import com.sollaro.faqi_drivers.tools.JsonUtils;
import com.sollaro.faqi_drivers.tools.RxBus;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class CarListActivity extends BasesActivity implements BaseViewLoadingAndRefresh<String> {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Read from the launching intent in initView and sent with every list request; when non-empty,
     * tapping a row offers to return that vehicle to the caller.
     */
    private String mIsFreezeOrBind;
    private BasePresenterImpl mPresenter;
    private CarListAdapter mCarListAdapter;
    private Subscription mSubscribe;
    /**
     * Page last requested. It starts at 1, is incremented before each load-more request and
     * decremented again if that request fails, and success, refresh and loadMore compare it with
     * totalPages to decide whether more pages exist.
     */
    private int page = 1;
    /**
     * Result code passed to setResult together with the chosen vehicle's code when a row is
     * confirmed in bind mode.
     */
    public static final int CAR_LIST_CODE = 0x15;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_car_list;
    }

    @Override
    protected void initView() {
        appBar("车辆管理");
        setRecycleViewLayoutManager(mRecyclerView);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mIsFreezeOrBind = getIntent().getStringExtra("isFreezeOrBind");

        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());

        // mParams is reused by every request in this activity, so it is cleared first to drop keys
        // such as vehicleCode left by an earlier action.
        mParams.clear();
        mParams.put("page", page);
        mParams.put("isFreezeOrBind", mIsFreezeOrBind);
        // Initial load of page 1 with tag 0; onRefresh and onLoadMoreRequested send the same
        // request with tags 1 and 2.
        mPresenter.getPostData("https://api.fleet.example/api/v1/driver/teamVehicleList", mParams, 0);

        // Any StringConfigBean posted on the bus reloads page 1; the subscription is kept so
        // onDestroy can release it.
        mSubscribe = RxBus.getInstance().toObserverable(StringConfigBean.class).subscribe(new Action1<StringConfigBean>() {
            @Override
            public void call(StringConfigBean data) {
                onRefresh();
            }
        });
    }

    @OnClick({R.id.tv_add_car})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_add_car:
                openActivity(AddCarActivity.class);
                break;
        }
    }

    /**
     * Builds a fresh adapter from the reply and wires its row and button listeners, replacing any
     * adapter already attached; refresh also falls back here when no adapter exists yet.
     */
    @Override
    public void success(String s) {
        CarListBean carListBean = JsonUtils.GsonToBean(s, CarListBean.class);
        List<CarListBean.ListBean> list = carListBean.resp.list;
        mCarListAdapter = new CarListAdapter(list);
        mRecyclerView.setAdapter(mCarListAdapter);
        mCarListAdapter.setOnLoadMoreListener(this, mRecyclerView);

        mCarListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {

                // Row taps do nothing unless the screen was opened with a non-empty isFreezeOrBind
                // extra.
                if (!TextUtils.isEmpty(mIsFreezeOrBind)) {
                    List<CarListBean.ListBean> data = adapter.getData();
                    final String code = data.get(position).code;

                    new AlertDialog.Builder(CarListActivity.this)
                            .setTitle("提示")
                            .setMessage("你确定绑定该车辆？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    Intent intent = new Intent();
                                    intent.putExtra("code", code);
                                    // Hands the vehicle code back to the launching activity under
                                    // CAR_LIST_CODE, then closes the list.
                                    setResult(CAR_LIST_CODE,intent);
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
                // The position indexes the adapter's current data, which includes rows appended by
                // loadMore.
                List<CarListBean.ListBean> data = adapter.getData();
                final String code = data.get(position).code;
                switch (view.getId()) {
                    case R.id.tv_freeze://冻结/解冻 code is_freeze
                        mParams.clear();
                        mParams.put("vehicleCode", code);
                        // is_freeze 0 means not frozen, so the button freezes with tag 100; any
                        // other value unfreezes with tag 101, and a successful reply makes others
                        // reload the list.
                        if (data.get(position).is_freeze == 0) {
                            mPresenter.getPostData("https://api.fleet.example/api/v1/driver/freezingVehicle", mParams, 100);
                        } else {
                            mPresenter.getPostData("https://api.fleet.example/api/v1/driver/unfreezingVehicle", mParams, 101);
                        }
                        break;
                    case R.id.tv_compile://编辑
                        mBundle.clear();
                        // ListBean is Serializable, which lets the whole row go into the bundle
                        // for AddCarActivity to edit.
                        mBundle.putSerializable("listBean", data.get(position));
                        openActivity(AddCarActivity.class, mBundle);
                        break;
                    case R.id.tv_delete://删除
                        new AlertDialog.Builder(CarListActivity.this)
                                .setTitle("提示")
                                .setMessage("你确定删除该车辆？")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        mParams.clear();
                                        mParams.put("vehicleCode", code);
                                        // The row position is encoded as position + 10 so others
                                        // can remove that row locally; for example, position 3
                                        // sends tag 13, and a successful reply removes row 3.
                                        mPresenter.getPostData("https://api.fleet.example/api/v1/driver/delVehicle", mParams, (position + 10));
                                    }
                                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                            }
                        }).show();
                        break;
                }
            }
        });
        // Stops the load-more footer when the current page is the last: with totalPages 3 and page
        // 1 loading stays enabled, while with totalPages 1 it ends at once.
        if (carListBean.resp.totalPages <= page) {
            mCarListAdapter.loadMoreEnd();
        }

    }

    @Override
    public void refresh(String s) {
        CarListBean carListBean = JsonUtils.GsonToBean(s, CarListBean.class);
        List<CarListBean.ListBean> list = carListBean.resp.list;
        // If the first load never produced an adapter, for example after a failure, the refresh
        // reply is handled as a first load instead.
        if (mCarListAdapter == null) {
            success(s);
        } else {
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
    public void loadMore(String s) {
        CarListBean carListBean = JsonUtils.GsonToBean(s, CarListBean.class);
        List<CarListBean.ListBean> list = carListBean.resp.list;
        // Appends the next page below the rows already shown; page was already advanced by
        // onLoadMoreRequested.
        mCarListAdapter.addData(list);
        // Ends paging when the page just loaded is the last; otherwise it clears the loading state
        // so the next scroll can request more.
        if (carListBean.resp.totalPages <= page) {
            mCarListAdapter.loadMoreEnd();
        } else {
            mCarListAdapter.loadMoreComplete();
        }
    }

    @Override
    public void failed(String msg) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // Only a failed load-more rolls page back, so a retry asks for the same page again: page 2
        // fails, page returns to 1, and the next request raises it to 2.
        if (mCarListAdapter != null && mCarListAdapter.isLoading()) {
            page--;
            mCarListAdapter.loadMoreFail();
        }
    }

    /**
     * Handles replies to freeze, unfreeze and delete; the toast shows the server message whether
     * or not the action succeeded.
     */
    @Override
    public void others(String s, int type) {
        BaseBean baseBean = JsonUtils.GsonToBean(s, BaseBean.class);
        toastShow(baseBean.resp.message);
        if (baseBean.resp.returnCode.equals("SUCCESS")) {
            // delete requests use position + 10, freeze/unfreeze use 100/101
            if (type < 100) {
                // Subtracting 10 recovers the row position that was encoded in the delete tag.
                mCarListAdapter.remove(type - 10);
            } else {
                // Freeze state changes are shown by reloading page 1 rather than by editing the
                // row.
                onRefresh();
            }
        }
    }

    @Override
    public void onRefresh() {
        // Restarts paging from page 1 so later load-more requests count from the top.
        page = 1;
        mParams.clear();
        mParams.put("page", page);
        mParams.put("isFreezeOrBind", mIsFreezeOrBind);
        mPresenter.getPostData("https://api.fleet.example/api/v1/driver/teamVehicleList", mParams, 1);
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        mParams.clear();
        mParams.put("page", page);
        mParams.put("isFreezeOrBind", mIsFreezeOrBind);
        mPresenter.getPostData("https://api.fleet.example/api/v1/driver/teamVehicleList", mParams, 2);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops bus events from calling onRefresh on a destroyed activity.
        if (mSubscribe != null && !mSubscribe.isUnsubscribed()) {
            mSubscribe.unsubscribe();
        }
    }
}
