/*
 * Shows a centred confirmation popup with an order count, a piece count and an order number, plus
 * two radio groups. One group picks an action (rb_1/rb_2) and the other a package type
 * (rb_3/rb_4). Confirming wraps the current choices in a LoadingBean, hands it to mClickListener
 * and dismisses; cancelling only dismisses.
 */
package com.sollaro.faqi_drivers.home.get_order.LCL_shipping;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.sollaro.faqi_drivers.R;
import com.sollaro.faqi_drivers.bases.BasePopupWindow;

public class PopupWindowLoading extends BasePopupWindow implements RadioGroup.OnCheckedChangeListener {
    private TextView mTv_money;
    private String mOrderNumber;
    /**
     * These starting values are the same ones rb_1 and rb_3 set, so confirming without touching
     * either group sends them.
     */
    private String action = "送出";
    private String packageType = "托盘";

    protected PopupWindowLoading(Activity activity, int orderCount, int pieceCount) {
        super(activity);
        mTv_money = view.findViewById(R.id.tv_money);
        TextView tv_provenance = view.findViewById(R.id.tv_provenance);
        tv_provenance.setText(orderCount + "单");
        TextView tv_destination = view.findViewById(R.id.tv_destination);
        tv_destination.setText(pieceCount + "件");
        TextView tv_affirm = view.findViewById(R.id.tv_affirm);
        tv_affirm.setOnClickListener(this);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(this);
        RadioGroup radio_group1 = view.findViewById(R.id.radio_group1);
        radio_group1.setOnCheckedChangeListener(this);
        RadioGroup radio_group2 = view.findViewById(R.id.radio_group2);
        radio_group2.setOnCheckedChangeListener(this);
    }

    @Override
    public int getViewId() {
        return R.layout.pop_loading;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_affirm:
                // The bean is built from the fields at tap time, so it reflects the last radio
                // change in each group.
                LoadingBean loadingBean = new LoadingBean(action,packageType);
                mClickListener.onClickListener(loadingBean);
                // falls through to dismiss the popup
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    /**
     * Use this method so tv_money shows the order number before the popup appears in the centre of
     * the window that holds view.
     */
    public void show(View view, String orderNumber) {
        mOrderNumber = orderNumber;
        mTv_money.setText(orderNumber);
        showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (checkedId){
            case R.id.rb_1:
                action = "送出";
                break;
            case R.id.rb_2:
                action = "取回";
                break;
            case R.id.rb_3:
                packageType = "托盘";
                break;
            case R.id.rb_4:
                packageType = "周转筐";
                break;
        }
    }
}
