/*
 * Popup that asks for a mobile number and passes it to the listener held by the base class once it
 * passes TextUtil.isMobile. A rejected number only shows a toast and keeps the popup open. A valid
 * number or cancel clears the field and dismisses the popup.
 */
package com.sollaro.ctms_drivers.home.order.designated_driver;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sollaro.ctms_drivers.R;
import com.sollaro.ctms_drivers.bases.BasePopupWindow;
import com.sollaro.ctms_drivers.tools.T;
import com.sollaro.ctms_drivers.tools.TextUtil;

/**
 * 添加运力弹框
 */

public class PopupWindowAddCarrier extends BasePopupWindow {

    private final EditText mEt_phone;

    protected PopupWindowAddCarrier(Activity context) {
        super(context);
        // The buttons are found in the base class's view right after super(...), and both send
        // their clicks to onClick below.
        TextView tv_affirm = (TextView) view.findViewById(R.id.tv_affirm);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(this);
        tv_affirm.setOnClickListener(this);
        mEt_phone = (EditText) view.findViewById(R.id.et_phone);
    }

    @Override
    public int getViewId() {
        return R.layout.popup_add_carrier;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_affirm:
                String phone = mEt_phone.getText().toString().trim();
                if (TextUtil.isMobile(phone)) {
                    mClickListener.onClickListener(phone);
                    // Clearing happens after the callback, so the listener has the number and the
                    // next showing starts empty.
                    mEt_phone.setText("");
                    dismiss();
                }else {
                    T.showShort(mActivity,"请输入正确的手机号");
                }
                break;
            case R.id.tv_cancel:
                mEt_phone.setText("");
                dismiss();
                break;
        }
    }
}
