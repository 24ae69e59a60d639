package com.sollaro.ctms_drivers.home.place_order.cargo_info;

import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.sollaro.ctms_drivers.R;
import com.sollaro.ctms_drivers.home.place_order.PlaceOrderBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 货物详细：每行名称、件数、重量、体积；第一行可添加，其余行可删除
 */
public class CargoInfoAdapter extends BaseQuickAdapter<PlaceOrderBean.DetailDtoList, BaseViewHolder> {

    private OnItemEditTextChangedListener mListener;

    public CargoInfoAdapter(@Nullable List<PlaceOrderBean.DetailDtoList> data) {
        super(R.layout.item_cargo_info, data);
    }

    public void setListener(OnItemEditTextChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, PlaceOrderBean.DetailDtoList item) {
        boolean first = getData().get(0) == item;
        helper.setGone(R.id.iv_add, first);
        helper.setGone(R.id.iv_subtract, !first);
        helper.addOnClickListener(R.id.iv_add);
        helper.addOnClickListener(R.id.iv_subtract);

        watch(helper, R.id.et_cargo_name, item.cargoName, 1);
        watch(helper, R.id.et_cargo_number, item.cargoNumber, 2);
        watch(helper, R.id.et_cargo_weight, item.weight, 3);
        watch(helper, R.id.et_cargo_volume, item.volume, 4);
    }

    /**
     * 先换掉复用行上的旧监听，再填值，再监听输入
     */
    private void watch(final BaseViewHolder helper, int viewId, String text, final int field) {
        EditText editText = helper.getView(viewId);
        TextWatcher old = (TextWatcher) editText.getTag();
        if (old != null) {
            editText.removeTextChangedListener(old);
        }
        editText.setText(text);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int position = helper.getLayoutPosition();
                switch (field) {
                    case 1:
                        mListener.onEditTextAfterTextChanged1(s.toString(), position);
                        break;
                    case 2:
                        mListener.onEditTextAfterTextChanged2(s.toString(), position);
                        break;
                    case 3:
                        mListener.onEditTextAfterTextChanged3(s.toString(), position);
                        break;
                    case 4:
                        mListener.onEditTextAfterTextChanged4(s.toString(), position);
                        break;
                }
            }
        };
        editText.addTextChangedListener(watcher);
        editText.setTag(watcher);
    }

    public interface OnItemEditTextChangedListener {
        void onEditTextAfterTextChanged1(String editable, int position);//货物名称

        void onEditTextAfterTextChanged2(String editable, int position);//货物件数

        void onEditTextAfterTextChanged3(String editable, int position);//货物重量

        void onEditTextAfterTextChanged4(String editable, int position);//货物体积
    }
}
