/*
 * Edits a saved common route: the route passed in the "listBean" extra is turned into a list of
 * PlaceOrderBean.DetailList stops shown in a RecyclerView. The user can add, remove or re-pick
 * stops through ChooseAddressActivity and rename the route. Saving checks the name and the first
 * and last stops, then posts the filled stops as JSON together with the route code. initView must
 * run first, because it creates the list, the adapter and the presenter that click(), onClick and
 * onActivityResult use; a successful save returns COMPILE_ROUTE_CODE to the caller and closes the
 * screen.
 */
package com.sollaro.faqi_drivers.home.place_order.common_route;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sollaro.faqi_drivers.R;
import com.sollaro.faqi_drivers.bases.BaseModelImpl;
import com.sollaro.faqi_drivers.bases.BasePresenterImpl;
import com.sollaro.faqi_drivers.bases.BaseView;
import com.sollaro.faqi_drivers.bases.BasesActivity;
import com.sollaro.faqi_drivers.common.BaseBean;
import com.sollaro.faqi_drivers.home.place_order.PlaceOrderBean;
import com.sollaro.faqi_drivers.map.ChooseAddressActivity;
import com.sollaro.faqi_drivers.tools.JsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements BaseView<String> so the presenter hands back the raw response text, which success
 * parses itself.
 */
public class CompileRouteActivity extends BasesActivity implements BaseView<String> {

    @BindView(R.id.tv_address1)
    TextView tv_address1;
    @BindView(R.id.tv_site1)
    TextView tv_site1;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    @BindView(R.id.et_route_name)
    EditText et_route_name;
    private AddRouteAdapter mAddRouteAdapter;
    /**
     * Stops in display order; an entry whose isInfo is 0 counts as not yet chosen, while stops
     * loaded from the saved route are marked 1.
     */
    private ArrayList<PlaceOrderBean.DetailList> mDetailLists;
    private BasePresenterImpl mPresenter;
    /**
     * Request payload, cleared and rebuilt on every save.
     */
    private ArrayList<Object> mAddRouteBeans;
    private String mRoutelineCode;
    /**
     * Result code handed back to the calling screen once the edit has been saved.
     */
    public static final int COMPILE_ROUTE_CODE = 19;
    private Intent intent;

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

        mAddRouteBeans = new ArrayList<>();// 请求数据封装

        // The extra is required: if it is absent, getSerializableExtra returns null and the next
        // line throws.
        CommonRouteBean.ListBean listBean = (CommonRouteBean.ListBean) getIntent()
                .getSerializableExtra("listBean");
        et_route_name.setText(listBean.routelineName);
        mRoutelineCode = listBean.routelineCode;

        List<CommonRouteBean.RoutelineList> routelineList = listBean.routelineList;
        mDetailLists = new ArrayList<>();
        for (int i = 0; i < routelineList.size(); i++) {
            PlaceOrderBean.DetailList detailList = new PlaceOrderBean.DetailList();
            detailList.consigneeName = routelineList.get(i).linkMan;
            detailList.consigneePhone = routelineList.get(i).linkPhone;
            detailList.deliveryAddressName = routelineList.get(i).addressName;
            detailList.deliveryAddress = routelineList.get(i).address;
            detailList.longitude = Double.valueOf(routelineList.get(i).longitude);
            detailList.latitude = Double.valueOf(routelineList.get(i).latitude);
            // Marks loaded stops as filled so the origin and destination checks pass without
            // picking them again.
            detailList.isInfo = 1;
            mDetailLists.add(detailList);
        }
        mAddRouteAdapter = new AddRouteAdapter(mDetailLists);
        mRecyclerView.setAdapter(mAddRouteAdapter);
        // This activity is passed as the view, so the response of the save request lands in
        // success or failed.
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        click();
    }

    private void click() {

        mAddRouteAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {

                    case R.id.iv_add:// 添加一个地址

                        // A row can be added only when both ends are filled; for example [A, B]
                        // becomes [A, B, blank], and a further tap is refused until the blank last
                        // row is chosen.
                        if (mDetailLists.get(0).isInfo == 0) {
                            toastShow("请选择始发地");
                            return;
                        }

                        PlaceOrderBean.DetailList mapInfoBean = mDetailLists.get(mDetailLists.size() - 1);
                        if (mapInfoBean.isInfo == 0) {
                            toastShow("请选择目的地");
                            return;
                        }

                        mAddRouteAdapter.addData(new PlaceOrderBean.DetailList());
                        mAddRouteAdapter.notifyDataSetChanged();
                        break;
                    case R.id.iv_remove:// 删除一个地址
                        // At least two rows (origin and destination) always stay; with exactly
                        // two, removal is ignored.
                        if (adapter.getItemCount() > 2) {
                            mAddRouteAdapter.remove(position);
                            mAddRouteAdapter.notifyDataSetChanged();
                        }
                        break;
                }
            }
        });

        mAddRouteAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                List<PlaceOrderBean.DetailList> data = adapter.getData();
                PlaceOrderBean.DetailList mapInfoBean = data.get(position);

                // Request code carries the item position, offset by 200
                intent = new Intent(CompileRouteActivity.this, ChooseAddressActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("info", mapInfoBean);
                startActivityForResult(intent, position + 200);
            }
        });
    }

    @OnClick({R.id.iv_back, 2131296494, R.id.tv_save})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {

            case R.id.tv_save:
                String trim = et_route_name.getText().toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    toastShow("路线名称不能为空");
                    break;
                }

                // The checks run in order (name, origin, destination), and the first one that
                // fails shows a toast and stops the save.
                if (mDetailLists.get(0).isInfo == 0) {
                    toastShow("请选择始发地");
                    break;
                }

                PlaceOrderBean.DetailList mapInfoBean1 = mDetailLists.get(mDetailLists.size() - 1);
                if (mapInfoBean1.isInfo == 0) {
                    toastShow("请选择目的地");
                    break;
                }
                mAddRouteBeans.clear();
                for (int i = 0; i < mDetailLists.size(); i++) {// 封装请求数据
                    AddRouteBean addRouteBean = new AddRouteBean();
                    // Unfilled middle rows are left out, so only chosen stops are sent, each
                    // carrying the trimmed route name.
                    if (mDetailLists.get(i).isInfo != 0) {
                        addRouteBean.addressName = mDetailLists.get(i).deliveryAddressName;
                        addRouteBean.address = mDetailLists.get(i).deliveryAddress;
                        addRouteBean.longitude = mDetailLists.get(i).longitude;
                        addRouteBean.latitude = mDetailLists.get(i).latitude;
                        addRouteBean.linkMan = mDetailLists.get(i).consigneeName;
                        addRouteBean.linkPhone = mDetailLists.get(i).consigneePhone;
                        addRouteBean.routelineName = trim;
                        mAddRouteBeans.add(addRouteBean);
                    }
                }
                String s = JsonUtils.GsonString(mAddRouteBeans);

                showDialog();
                // mParams is shared by the base class, so it is cleared to keep keys from earlier
                // requests out of this one.
                mParams.clear();
                mParams.put("routelineList", s);
                mParams.put("routelineCode", mRoutelineCode);
                String url = "https://api.example/api/v1/commonRountelineInfo/edit";
                // The request type is 0; in both outcomes the dialog opened above is closed by
                // success or failed.
                mPresenter.getPostData(url, mParams, 0);

                break;
        }
    }

    //获取选中的地址，并显示
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 11 is handled, so a cancelled picker leaves the row unchanged.
        if (resultCode == 11) {
            if (requestCode >= 200){
                // The row index is recovered from the request code, e.g. the row at position 3 was
                // launched with 203, giving 3.
                int i = requestCode - 200;
                PlaceOrderBean.DetailList info = (PlaceOrderBean.DetailList) data.getSerializableExtra("info");
                // Replaces that row with the stop object returned by the picker.
                mAddRouteAdapter.setData(i, info);
            }
        }
    }

    @Override
    public void success(String bean) {
        hideDialog();
        // Only the server message is read and shown as a toast; the screen then reports
        // COMPILE_ROUTE_CODE and closes whatever the message says.
        BaseBean baseBean = JsonUtils.GsonToBean(bean, BaseBean.class);
        toastShow(baseBean.resp.message);
        setResult(COMPILE_ROUTE_CODE);
        finish();
    }

    @Override
    public void refresh(String bean) {

    }

    @Override
    public void loadMore(String bean) {

    }

    @Override
    public void failed(String content) {
        // On failure only the dialog is closed, so the edits stay on screen and the user can save
        // again.
        hideDialog();
    }

    @Override
    public void others(String bean, int type) {

    }
}
