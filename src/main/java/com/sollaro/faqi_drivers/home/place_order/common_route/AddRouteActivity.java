/*
 * Lets the user build a named route of stops, the first being the origin and the last the
 * destination, choose each stop's address in ChooseAddressActivity, and post the route to the save
 * endpoint. mMapInfoBeans is the list handed to the adapter and read by the add and save checks. A
 * row tap opens the picker with request code 200 plus the row position, and onActivityResult
 * writes the returned stop back into that row. Saving checks the name and the first and last
 * stops, turns every chosen stop into an AddRouteBean, and posts them as one JSON string. On
 * success it returns COMPILE_ROUTE_CODE to the caller and closes.
 */
package com.sollaro.faqi_drivers.home.place_order.common_route;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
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
 * @描述 添加常用路线
 */

public class AddRouteActivity extends BasesActivity implements BaseView<String> {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.et_route_name)
    EditText et_route_name;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    @BindView(R.id.tv_address1)
    TextView tv_address1;
    @BindView(R.id.tv_site1)
    TextView tv_site1;


    /**
     * Stops in display order; a stop whose isInfo is 0 is treated as not yet chosen.
     */
    private ArrayList<PlaceOrderBean.DetailList> mMapInfoBeans;
    /**
     * Reused for each save and cleared first, so it only holds the stops of the latest attempt.
     */
    private ArrayList<AddRouteBean> mAddRouteBeans;
    private AddRouteAdapter mAddRouteAdapter;
    private BasePresenterImpl mPresenter;
    private Intent intent;

    private AlertDialog mAlertDialog;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_add_route;
    }

    @Override
    protected void initView() {
        appBar("添加常用路线");
        tv_right_text.setVisibility(View.VISIBLE);
        tv_right_text.setText("重置");
        tv_right_text.setOnClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        mMapInfoBeans = new ArrayList<>();
        // Two blank stops give the screen an origin row and a destination row from the start.
        mMapInfoBeans.add(new PlaceOrderBean.DetailList());
        mMapInfoBeans.add(new PlaceOrderBean.DetailList());
        mAddRouteBeans = new ArrayList<>();
        mAddRouteAdapter = new AddRouteAdapter(mMapInfoBeans);
        mRecyclerView.setAdapter(mAddRouteAdapter);

        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());

        this.click();

        // Built once and shown from the reset button; the negative button's listener does nothing,
        // so it only closes the dialog.
        mAlertDialog = new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("确定要重置吗？")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        et_route_name.setText("");
                        // A fresh two-stop list replaces the old one in both the field and the
                        // adapter, so later checks read the reset stops.
                        mMapInfoBeans = new ArrayList<>();
                        mMapInfoBeans.add(new PlaceOrderBean.DetailList());
                        mMapInfoBeans.add(new PlaceOrderBean.DetailList());
                        mAddRouteAdapter.setNewData(mMapInfoBeans);
                    }
                })
                .create();
    }

    private void click() {
        //删除和添加
        mAddRouteAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_remove: //删除
                        // Removal is refused at two rows, so an origin and one destination always
                        // remain: with three rows one can be removed, with two nothing happens.
                        if (adapter.getItemCount() > 2) {
                            mAddRouteAdapter.remove(position);
                            // Each row's look depends on its position and on the item count, so
                            // all rows are rebound after a removal or an addition.
                            mAddRouteAdapter.notifyDataSetChanged();
                        }

                        break;
                    case R.id.iv_add: //添加
                        // A new stop can be added only once the origin and the current last stop
                        // are chosen; the blank row is appended and becomes the new last stop.
                        if (mMapInfoBeans.get(0).isInfo == 0) {
                            toastShow("请选择始发地");
                            return;
                        }

                        PlaceOrderBean.DetailList mapInfoBean = mMapInfoBeans.get(mMapInfoBeans.size() - 1);
                        if (mapInfoBean.isInfo == 0) {
                            toastShow("请选择目的地");
                            return;
                        }

                        mAddRouteAdapter.addData(new PlaceOrderBean.DetailList());
                        mAddRouteAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });

        //选择地址
        mAddRouteAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<PlaceOrderBean.DetailList> data = adapter.getData();
                PlaceOrderBean.DetailList infoBean = data.get(position);
                intent = new Intent(AddRouteActivity.this, ChooseAddressActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("info", infoBean);
                // The request code carries the row: tapping row 2 starts the picker with 202, and
                // onActivityResult subtracts 200 to find the row again.
                startActivityForResult(intent, position + 200);
            }
        });
    }

    @Override
    @OnClick({2131296421, 2131296494, 2131296848})
    public void onClick(View v) {
        super.onClick(v);
        String routeName;
        switch (v.getId()) {
            case R.id.tv_save:

                routeName = et_route_name.getText().toString().trim();
                if (TextUtils.isEmpty(routeName)) {
                    toastShow("路线名称不能为空");
                    return;
                }

                // Same origin and destination checks as for adding; a blank stop between them is
                // allowed and left out below.
                if (mMapInfoBeans.get(0).isInfo == 0) {
                    toastShow("请选择始发地");
                    return;
                }

                PlaceOrderBean.DetailList mapInfoBean = mMapInfoBeans.get(mMapInfoBeans.size() - 1);
                if (mapInfoBean.isInfo == 0) {
                    toastShow("请选择目的地");
                    return;
                }

                mAddRouteBeans.clear();
                // Only chosen stops are sent, each tagged with the route name: stops origin,
                // blank, destination give two entries.
                for (int i = 0; i < mMapInfoBeans.size(); i++) {
                    AddRouteBean addRouteBean = new AddRouteBean();
                    if (mMapInfoBeans.get(i).isInfo != 0) {
                        addRouteBean.addressName = mMapInfoBeans.get(i).deliveryAddressName;
                        addRouteBean.address = mMapInfoBeans.get(i).deliveryAddress;
                        addRouteBean.longitude = mMapInfoBeans.get(i).longitude;
                        addRouteBean.latitude = mMapInfoBeans.get(i).latitude;
                        addRouteBean.linkMan = mMapInfoBeans.get(i).consigneeName;
                        addRouteBean.linkPhone = mMapInfoBeans.get(i).consigneePhone;
                        addRouteBean.routelineName = routeName;
                        mAddRouteBeans.add(addRouteBean);
                    }
                }

                String routelineList = JsonUtils.GsonString(mAddRouteBeans);
                mParams.clear();
                mParams.put("routelineList", routelineList);
                // The loading dialog is closed again in success and in failed.
                this.showDialog();
                mPresenter.getPostData("https://api.freight.example/api/v1/commonRountelineInfo/save", mParams, 0);
                break;
            case R.id.tv_right_text:
                //重置
                mAlertDialog.show();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 11 from a picker request counts; request code 201 updates row 1.
        if (resultCode == 11 && requestCode >= 200) {
            int position = requestCode - 200;
            PlaceOrderBean.DetailList info = (PlaceOrderBean.DetailList) data.getSerializableExtra("info");
            mAddRouteAdapter.setData(position, info);
        }
    }

    @Override
    public void success(String content) {
        hideDialog();
        BaseBean baseBean = JsonUtils.GsonToBean(content, BaseBean.class);
        toastShow(baseBean.resp.message);

        // CommonRouteActivity reloads its list when it gets this result code.
        setResult(CompileRouteActivity.COMPILE_ROUTE_CODE);
        finish();
    }

    @Override
    public void refresh(String content) {

    }

    @Override
    public void loadMore(String content) {

    }

    @Override
    public void failed(String content) {
        hideDialog();
    }

    @Override
    public void others(String content, int index) {

    }
}
