/*
 * Lets the user edit a list of cargo rows (name, count, volume, weight) and hands the list back to
 * the calling screen. The incoming bean, or a new one, always starts with at least one row. Its
 * list is shared by mInfo and the adapter, so adding or removing rows and the text-change
 * callbacks all update the same object that Save returns. Adding a row and saving both require
 * every field of the last row to be filled first.
 */
package com.sollaro.ctms_drivers.home.place_order.cargo_info;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.sollaro.ctms_drivers.R;
import com.sollaro.ctms_drivers.bases.BasesActivity;
import com.sollaro.ctms_drivers.home.place_order.PlaceOrderBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @功能摘要：货物详细
 * @类名：CargoInfoActivity
 */
public class CargoInfoActivity extends BasesActivity {

    /**
     * Passed to setResult as the result code when a save passes validation.
     */
    public static final int CARGO_INFO_CODE = 12;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private CargoInfoAdapter mCargoInfoAdapter;
    /**
     * Same list object as mCargoInfoBean.detailDtoList; Save validates through this reference.
     */
    private List<PlaceOrderBean.DetailDtoList> mInfo;
    private CargoInfoBean mCargoInfoBean;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_cargo_info;
    }

    @Override
    protected void initView() {
        appBar("货物详细");

        LinearLayoutManager manager = new LinearLayoutManager(CargoInfoActivity.this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);

        // Reads the bean the caller may have passed under the key cargoInfoBean. A null list or a
        // missing bean both end up with one blank row, so the size()-1 lookups below have an
        // element to read at first.
        CargoInfoBean serializableExtra = (CargoInfoBean) getIntent().getSerializableExtra("cargoInfoBean");
        if (serializableExtra != null) {
            if (serializableExtra.detailDtoList == null) {
                serializableExtra.detailDtoList = new ArrayList<>();
                serializableExtra.detailDtoList.add(new PlaceOrderBean.DetailDtoList());
            }
            mCargoInfoBean = serializableExtra;
        } else {
            mCargoInfoBean = new CargoInfoBean();
            mCargoInfoBean.detailDtoList = new ArrayList<>();
            mCargoInfoBean.detailDtoList.add(new PlaceOrderBean.DetailDtoList());
        }

        mInfo = mCargoInfoBean.detailDtoList;

        // The adapter is built over this same list, so its addData and remove calls change the
        // list the bean carries back.
        mCargoInfoAdapter = new CargoInfoAdapter(mInfo);

        mRecyclerView.setAdapter(mCargoInfoAdapter);
        mCargoInfoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_add:
                        List<PlaceOrderBean.DetailDtoList> data = adapter.getData();
                        // Only the last row is checked, in the order name, count, volume, weight,
                        // and the first empty field stops the add with a toast. For example, a
                        // last row with name and count but no volume reports the volume message
                        // and adds nothing.
                        if (TextUtils.isEmpty(data.get(data.size() - 1).cargoName)) {
                            toastShow("货物名称不能为空");
                            return;
                        }
                        if (TextUtils.isEmpty(data.get(data.size() - 1).cargoNumber)) {
                            toastShow("货物件数不能为空");
                            return;
                        }
                        if (TextUtils.isEmpty(data.get(data.size() - 1).volume)) {
                            toastShow("货物体积不能为空");
                            return;
                        }
                        if (TextUtils.isEmpty(data.get(data.size() - 1).weight)) {
                            toastShow("货物重量不能为空");
                            return;
                        }
                        mCargoInfoAdapter.addData(new PlaceOrderBean.DetailDtoList());
                        break;
                    case R.id.iv_subtract:
                        // Removes the row at the tapped position from the shared list.
                        mCargoInfoAdapter.remove(position);
                        break;
                }
            }
        });
        // Callbacks 1 to 4 write name, count, weight and volume, in that order, into the row at
        // the edited position. Here 3 is weight and 4 is volume, the reverse of the validation
        // order.
        mCargoInfoAdapter.setListener(new CargoInfoAdapter.OnItemEditTextChangedListener() {
            @Override
            public void onEditTextAfterTextChanged1(String editable, int position) {
                mCargoInfoBean.detailDtoList.get(position).cargoName = editable;
            }

            @Override
            public void onEditTextAfterTextChanged2(String editable, int position) {
                mCargoInfoBean.detailDtoList.get(position).cargoNumber = editable;
            }

            @Override
            public void onEditTextAfterTextChanged3(String editable, int position) {
                mCargoInfoBean.detailDtoList.get(position).weight = editable;
            }

            @Override
            public void onEditTextAfterTextChanged4(String editable, int position) {
                mCargoInfoBean.detailDtoList.get(position).volume = editable;
            }
        });
    }

    @OnClick({R.id.tv_save})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_save:

                // Same last-row check as the add button. Only when it passes is the whole bean,
                // with all its rows, put in the result intent and the screen closed.
                if (TextUtils.isEmpty(mInfo.get(mInfo.size() - 1).cargoName)) {
                    toastShow("货物名称不能为空");
                    return;
                }
                if (TextUtils.isEmpty(mInfo.get(mInfo.size() - 1).cargoNumber)) {
                    toastShow("货物件数不能为空");
                    return;
                }
                if (TextUtils.isEmpty(mInfo.get(mInfo.size() - 1).volume)) {
                    toastShow("货物体积不能为空");
                    return;
                }
                if (TextUtils.isEmpty(mInfo.get(mInfo.size() - 1).weight)) {
                    toastShow("货物重量不能为空");
                    return;
                }

                Intent intent = new Intent();
                intent.putExtra("cargoInfoBean", mCargoInfoBean);
                setResult(CARGO_INFO_CODE, intent);
                finish();
                break;
        }
    }

}
