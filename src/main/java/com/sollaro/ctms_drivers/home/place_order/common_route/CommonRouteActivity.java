/*
 * Lists the driver's saved common routes and lets each one be chosen, edited or deleted. The whole
 * list comes in one request with no paging: flag 0 on start and flag 1 on swipe refresh. If the
 * first load never built an adapter, refresh builds it. Choosing a row returns it to the caller
 * under COMMON_ROUTE_CODE. Adding opens AddRouteActivity and editing opens CompileRouteActivity;
 * either one coming back with COMPILE_ROUTE_CODE reloads the list. Deletion posts the row's
 * routelineCode with the row index folded into the request flag, and others() unpacks that flag to
 * remove the row.
 */
package com.sollaro.ctms_drivers.home.place_order.common_route;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.sollaro.ctms_drivers.R;
import com.sollaro.ctms_drivers.bases.BaseModelImpl;
import com.sollaro.ctms_drivers.bases.BasePresenterImpl;
import com.sollaro.ctms_drivers.bases.BaseViewLoadingAndRefresh;
import com.sollaro.ctms_drivers.bases.BasesActivity;
import com.sollaro.ctms_drivers.common.BaseBean;
import com.sollaro.ctms_drivers.tools.JsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/*
  常用路线
 */
public class CommonRouteActivity extends BasesActivity implements BaseViewLoadingAndRefresh<String> {

    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private BasePresenterImpl mPresenter;
    private CommonRouteAdapter mCommonRouteAdapter;
    private Intent intent;

    /**
     * Result code the caller receives when a route is chosen here.
     */
    public static final int COMMON_ROUTE_CODE = 20;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_common_route;
    }

    @Override
    protected void initView() {
        appBar("常用路线");
        tv_right_text.setVisibility(View.VISIBLE);
        tv_right_text.setText("新增");
        tv_right_text.setOnClickListener(this);

        mSwipeRefreshLayout.setOnRefreshListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        mParams.clear();
        // The list request carries no parameters; mParams is cleared because the delete request
        // reuses it.
        mPresenter.getData("https://api.example/api/v1/commonRountelineInfo/selectRoutelineList", mParams, 0);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_right_text: // 新增
                Intent intent = new Intent(this, AddRouteActivity.class);
                // Request code 112 is not checked on return; only the result code decides whether
                // to reload.
                startActivityForResult(intent, 112);
                break;
        }
    }


    @Override
    public void success(String content) {
        CommonRouteBean mBean = JsonUtils.GsonToBean(content, CommonRouteBean.class);
        List<CommonRouteBean.ListBean> mList = mBean.resp.list;
        // Each first load builds a new adapter and attaches the child-click handlers to it.
        mCommonRouteAdapter = new CommonRouteAdapter(mList);
        mRecyclerView.setAdapter(mCommonRouteAdapter);

        mCommonRouteAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<CommonRouteBean.ListBean> mList = adapter.getData();
                CommonRouteBean.ListBean listBean = mList.get(position);
                switch (view.getId()) {
                    case R.id.tv_select: // 选择
                        intent = new Intent();
                        intent.putExtra("listBean",listBean);
                        setResult(COMMON_ROUTE_CODE,intent);
                        finish();
                        break;
                    case R.id.tv_compile: // 编辑
                        intent = new Intent(CommonRouteActivity.this, CompileRouteActivity.class);
                        intent.putExtra("listBean", listBean);
                        startActivityForResult(intent, 112);
                        break;
                    case R.id.tv_delete: // 删除
                        mParams.clear();
                        mParams.put("routelineCode", listBean.routelineCode);
                        // The flag is 10 plus the row index: deleting row 3 sends flag 13, and
                        // others() removes row 13 - 10 = 3 on success.
                        mPresenter.getPostData("https://api.example/api/v1/commonRountelineInfo/delete", mParams, 10 + position);
                        break;
                }
            }
        });

    }

    @Override
    public void failed(String content) {
        mSwipeRefreshLayout.setRefreshing(false);
        // The refresh spinner always stops, and the failure text is shown only when there is some.
        if (!TextUtils.isEmpty(content)) {
            toastShow(content);
        }
    }

    @Override
    public void refresh(String content) {
        CommonRouteBean mBean = JsonUtils.GsonToBean(content, CommonRouteBean.class);
        List<CommonRouteBean.ListBean> mList = mBean.resp.list;
        // Falls back to success when no adapter exists yet, so a refresh after a failed first load
        // still shows the list.
        if (mCommonRouteAdapter == null) {
            success(content);
        } else {
            mCommonRouteAdapter.setNewData(mList);
        }
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void loadMore(String content) {

    }

    @Override
    public void others(String content, int flag) {
        // Treats the reply as a delete result: the server message is always shown, and on SUCCESS
        // the row whose index was folded into the flag is removed.
        BaseBean baseBean = JsonUtils.GsonToBean(content, BaseBean.class);
        toastShow(baseBean.resp.message);
        if (baseBean.resp.returnCode.equals("SUCCESS")) {
            mCommonRouteAdapter.remove(flag - 10);
        }

    }

    /**
     * Paging is not used on this screen; no load-more listener is attached to the adapter.
     */
    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    public void onRefresh() {
        mParams.clear();
        mPresenter.getData("https://api.example/api/v1/commonRountelineInfo/selectRoutelineList", mParams, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any screen returning COMPILE_ROUTE_CODE, from either the add flow or the edit flow,
        // triggers a reload whatever the request code.
        if (resultCode == CompileRouteActivity.COMPILE_ROUTE_CODE) {
            onRefresh();
        }
    }

}
