/*
 * Lets the user edit a saved common route and send the changes to the server. initView reads the
 * route from the launching intent, turns each stop into a PlaceOrderBean.DetailList marked as
 * filled, and shows them in a RecyclerView through AddRouteAdapter. Row taps open
 * ChooseAddressActivity with a request code derived from the row position, and onActivityResult
 * writes the picked address back into that row. On save, the name and the first and last stops are
 * checked, filled stops are serialized to JSON and posted with the route code, and success()
 * returns COMPILE_ROUTE_CODE to the caller and closes the screen.
 */
package com.sollaro.ctms_drivers.home.place_order.common_route;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sollaro.ctms_drivers.R;
import com.sollaro.ctms_drivers.bases.BaseModelImpl;
import com.sollaro.ctms_drivers.bases.BasePresenterImpl;
import com.sollaro.ctms_drivers.bases.BaseView;
import com.sollaro.ctms_drivers.bases.BasesActivity;
import com.sollaro.ctms_drivers.common.BaseBean;
import com.sollaro.ctms_drivers.home.place_order.PlaceOrderBean;
import com.sollaro.ctms_drivers.map.ChooseAddressActivity;
import com.sollaro.ctms_drivers.tools.JsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class CompileRouteActivity extends BasesActivity implements BaseView<String> {

    @BindView(R.id.et_route_name)
    EditText et_route_name;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_site1)
    TextView tv_site1;

    @BindView(R.id.tv_address1)
    TextView tv_address1;

    @BindView(R.id.tv_right_text)
    TextView tv_right_text;

    private AddRouteAdapter mAddRouteAdapter;
    private Intent intent;
    private ArrayList<PlaceOrderBean.DetailList> mDetailLists;
    /**
     * Rebuilt from scratch on every save, so it only holds the stops of the latest save attempt.
     */
    private ArrayList<Object> mAddRouteBeans;
    private BasePresenterImpl mPresenter;
    /**
     * Result code handed back to the calling screen after the server accepts the edit.
     */
    public static final int COMPILE_ROUTE_CODE = 19;
    /**
     * Identifier of the route being edited, taken from the incoming item and sent back on save so
     * the server knows which route to update.
     */
    private String mRoutelineCode;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_compile_route;
    }

    @Override
    protected void initView() {
        appBar("编辑路线");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        mAddRouteBeans = new ArrayList<>();

        // The route must arrive under the "listBean" extra; there is no fallback if it is absent.
        CommonRouteBean.ListBean listBean = (CommonRouteBean.ListBean) getIntent().getSerializableExtra("listBean");

        et_route_name.setText(listBean.routelineName);
        mRoutelineCode = listBean.routelineCode;

        List<CommonRouteBean.RoutelineList> routelineList = listBean.routelineList;

        mDetailLists = new ArrayList<>();

        for (int i = 0; i < routelineList.size(); i++) {
            PlaceOrderBean.DetailList detailList = new PlaceOrderBean.DetailList();
            detailList.consigneeName = routelineList.get(i).linkMan; //收货人名称
            detailList.consigneePhone = routelineList.get(i).linkPhone; //收货人电话

            detailList.deliveryAddressName = routelineList.get(i).addressName; //地址名称
            detailList.deliveryAddress = routelineList.get(i).address; //地址
            detailList.longitude = Double.valueOf(routelineList.get(i).longitude);
            detailList.latitude = Double.valueOf(routelineList.get(i).latitude);

            // Stops loaded from an existing route are complete, so they are flagged as filled; the
            // add and save checks treat an isInfo of 0 as an empty stop.
            detailList.isInfo = 1;
            mDetailLists.add(detailList);

        }
        mAddRouteAdapter = new AddRouteAdapter(mDetailLists);
        mRecyclerView.setAdapter(mAddRouteAdapter);
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        click();
    }

    private void click() {
        //增加或减少
        mAddRouteAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_remove:
                        // Removal only happens while the adapter reports more than two items, so a
                        // route never drops below an origin and a destination row.
                        if (adapter.getItemCount() > 2) {
                            mAddRouteAdapter.remove(position);
                            mAddRouteAdapter.notifyDataSetChanged();
                        }
                        break;
                    case R.id.iv_add:
                        // A new stop can only be appended once both the first and the last entries
                        // are filled, so the user cannot pile up several empty rows at the end.
                        if (mDetailLists.get(0).isInfo == 0) {
                            toastShow("请选择始发地");
                            return;
                        }
                        PlaceOrderBean.DetailList detailList = mDetailLists.get(mDetailLists.size() - 1);
                        if (detailList.isInfo == 0) {
                            toastShow("请选择目的地");
                            return;
                        }
                        mAddRouteAdapter.addData(new PlaceOrderBean.DetailList());
                        mAddRouteAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        mAddRouteAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<PlaceOrderBean.DetailList> data = adapter.getData();
                PlaceOrderBean.DetailList mapInfoBean = data.get(position);
                intent = new Intent(CompileRouteActivity.this, ChooseAddressActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("info", mapInfoBean);
                // The row position is encoded in the request code as position + 200. For example,
                // tapping row 3 sends request code 203, which onActivityResult maps back to row 3.
                startActivityForResult(intent, position + 200);
            }
        });
    }

    @Override
    @OnClick({R.id.iv_back, R.id.tv_save, R.id.tv_right_text})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_save:
                // The name is trimmed first, so a name made only of spaces is rejected as empty.
                String trim = et_route_name.getText().toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    toastShow("路线名称不能为空");
                    return;
                }
                if (mDetailLists.get(0).isInfo == 0) {
                    toastShow("请选择始发地");
                    return;
                }
                PlaceOrderBean.DetailList mapInfoBean1 = mDetailLists.get(mDetailLists.size() - 1);
                if (mapInfoBean1.isInfo == 0) {
                    toastShow("请选择目的地");
                    return;
                }
                mAddRouteBeans.clear();
                for (int i = 0; i < mDetailLists.size(); i++) {
                    AddRouteBean addRouteBean = new AddRouteBean();
                    // Rows still marked unfilled, such as an empty row added in the middle, are
                    // skipped rather than sent as blank stops. Every stop that is kept carries the
                    // same route name.
                    if (mDetailLists.get(i).isInfo != 0) {
                        addRouteBean.addressName = mDetailLists.get(i).deliveryAddressName;                //地址名称
                        addRouteBean.address = mDetailLists.get(i).deliveryAddress;                        //详细地址
                        addRouteBean.longitude = mDetailLists.get(i).longitude;                            //经度
                        addRouteBean.latitude = mDetailLists.get(i).latitude;                              //纬度
                        addRouteBean.linkMan = mDetailLists.get(i).consigneeName;
                        addRouteBean.linkPhone = mDetailLists.get(i).consigneePhone;
                        addRouteBean.routelineName = trim;
                        mAddRouteBeans.add(addRouteBean);
                    }
                }
                String s = JsonUtils.GsonString(mAddRouteBeans);
                showDialog();
                // Clearing first keeps parameters left over from earlier requests out of this
                // post.
                mParams.clear();
                mParams.put("routelineList", s);
                mParams.put("routelineCode", mRoutelineCode);
                mPresenter.getPostData("https://api.example/api/v1/commonRountelineInfo/edit", mParams, 0);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from other screens or cancelled picks are ignored. Only request codes of 200 and
        // above carry a row position.
        if (resultCode != ChooseAddressActivity.RETURN_CODE || requestCode < 200) return;
        int position = requestCode - 200;
        PlaceOrderBean.DetailList info = (PlaceOrderBean.DetailList) data.getSerializableExtra("info");
        // The returned address replaces the row at the decoded position, so the stop keeps its
        // place in the route order.
        mAddRouteAdapter.setData(position, info);
    }

    @Override
    public void refresh(String bean) {

    }

    @Override
    public void loadMore(String bean) {

    }

    /**
     * Runs when the edit post succeeds. It shows the server's message and returns
     * COMPILE_ROUTE_CODE, so the caller can tell that the route changed before this screen
     * finishes.
     */
    @Override
    public void success(String bean) {
        hideDialog();
        BaseBean baseBean = JsonUtils.GsonToBean(bean, BaseBean.class);
        toastShow(baseBean.resp.message);
        setResult(COMPILE_ROUTE_CODE);
        finish();
    }

    /**
     * On failure it only dismisses the progress dialog, which leaves the user on this screen with
     * their edits intact so they can retry.
     */
    @Override
    public void failed(String content) {
        hideDialog();
    }

    @Override
    public void others(String bean, int type) {

    }
}
