/*
 * Popup that asks for a mobile number to add a carrier. Confirm checks the trimmed input and, when
 * it passes, hands the number to the listener held by the base class and closes the popup; cancel
 * just closes it.
 */
package com.sollaro.faqi_drivers.home.place_order.designated_driver;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sollaro.faqi_drivers.R;
import com.sollaro.faqi_drivers.bases.BasePopupWindow;
import com.sollaro.faqi_drivers.tools.T;
import com.sollaro.faqi_drivers.tools.TextUtil;

public class PopupWindowAddCarrier extends BasePopupWindow {

    private final EditText mEt_phone;

    protected PopupWindowAddCarrier(Activity activity) {
        super(activity);
        // The buttons and the field are looked up in view, which is held by the base class, and
        // both buttons route to onClick below.
        TextView tv_affirm = (TextView)  view. findViewById(R.id.tv_affirm);
        TextView tv_cancel = (TextView)  view.  findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(this);
        tv_affirm.setOnClickListener(this);
        mEt_phone=(EditText) view. findViewById(R.id.et_phone);
    }

    @Override
    public int getViewId() {
        return R.layout.popup_add_carrier;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_affirm:
                String ets = mEt_phone.getText().toString().trim();
                // Invalid input only shows a toast and keeps the popup open, so the listener never
                // receives a number that fails TextUtil.isMobile.
                if (!TextUtil.isMobile(ets)) {
                    T.showShort(mActivity, "请输入正确的手机号");
                } else {
                    mClickListener.onClickListener(ets);
                    this.dismiss();
                }
                break;
            case R.id.tv_cancel:
                this.dismiss();
                break;
        }
    }
}
