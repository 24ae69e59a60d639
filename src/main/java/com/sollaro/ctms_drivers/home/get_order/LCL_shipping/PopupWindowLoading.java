/*
 * Centered popup that shows an order count, a piece count and a caller-given text, and lets the
 * user pick one option in each of two radio groups. Radio changes update s1 (first group) and s2
 * (second group). On confirm the pair goes to mClickListener as a LoadingBean, and the popup then
 * dismisses. show sets the text and displays the popup centered relative to the given view.
 */
package com.sollaro.ctms_drivers.home.get_order.LCL_shipping;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.sollaro.ctms_drivers.R;
import com.sollaro.ctms_drivers.bases.BasePopupWindow;

public class PopupWindowLoading extends BasePopupWindow implements RadioGroup.OnCheckedChangeListener {

    /**
     * Start out with the values rb_1 and rb_3 assign, so confirming without a change sends this
     * pair.
     */
    private String s1 = "送出";
    private String s2 = "托盘";
    private String mOrderNumber;

    private TextView mTv_money;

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

        // Both groups report to the same onCheckedChanged, which tells them apart only by the
        // checked button's id.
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_affirm:

                LoadingBean loadingBean = new LoadingBean(s1, s2);

                mClickListener.onClickListener(loadingBean);

            // The confirm case has no break and falls through here, so confirm also dismisses
            // after notifying the listener.
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    public void show(View view, String orderNumber) {

        mOrderNumber = orderNumber;

        // The caller's text is shown as given in tv_money.
        mTv_money.setText(orderNumber);

        showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        switch (checkedId) {
            case R.id.rb_1:

                s1 = "送出";

                break;
            case R.id.rb_2:

                s1 = "取回";

                break;
            case R.id.rb_3:

                s2 = "托盘";

                break;
            case R.id.rb_4:

                s2 = "周转筐";

                break;
        }
    }
}
