/*
 * Shows a popup with two text options. Tapping either one sends "1" or "2" to the listener held by
 * BasePopupWindow and then closes the popup.
 */
package com.sollaro.ctms_drivers.home.get_order.pay;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.sollaro.ctms_drivers.R;
import com.sollaro.ctms_drivers.bases.BasePopupWindow;

public class PopupWindowEvaluate extends BasePopupWindow {

    protected PopupWindowEvaluate(Activity activity ) {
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
    public void onClick(View view) {

        // The listener gets the fixed option string before dismiss. mClickListener is expected to
        // be set before a tap arrives here.
        switch ( view.getId() ) {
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
