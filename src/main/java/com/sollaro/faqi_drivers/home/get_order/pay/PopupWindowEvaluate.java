/*
 * Popup with two text options. Tapping one reports "1" or "2" to the click listener and then
 * closes the popup.
 */
package com.sollaro.faqi_drivers.home.get_order.pay;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.sollaro.faqi_drivers.R;
import com.sollaro.faqi_drivers.bases.BasePopupWindow;

public class PopupWindowEvaluate extends BasePopupWindow {

    protected PopupWindowEvaluate(Activity activity) {
        super(activity);
        TextView tv_text1 = (TextView) view.findViewById(R.id.tv_text1);
        tv_text1.setOnClickListener(this);
        TextView tv_text2 = (TextView) view.findViewById(R.id.tv_text2);
        tv_text2.setOnClickListener(this);
    }

    @Override
    public int getViewId() {
        return R.layout.pop_evaluate;
    }

    @Override
    public void onClick(View v) {
        // mClickListener is called without a null check, so a listener must be set before either
        // option can be tapped.
        switch (v.getId()) {
            case R.id.tv_text1:
                mClickListener.onClickListener("1");
                dismiss();
                break;
            case R.id.tv_text2:
                mClickListener.onClickListener("2");
                dismiss();
                break;
        }
    }
}
