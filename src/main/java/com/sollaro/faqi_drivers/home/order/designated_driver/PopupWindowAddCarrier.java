/*
 * Popup that asks for a phone number: confirm hands a valid mobile number to the click listener
 * held by BasePopupWindow, clears the field and closes; cancel clears the field and closes.
 */
package com.sollaro.faqi_drivers.home.order.designated_driver;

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
        TextView tv_affirm = view.findViewById(R.id.tv_affirm);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(this);
        tv_affirm.setOnClickListener(this);
        mEt_phone = view.findViewById(R.id.et_phone);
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
                // An invalid number keeps the popup open with a toast, so the listener only gets
                // numbers that TextUtil.isMobile accepts.
                if(!TextUtil.isMobile(phone)){
                    T.showShort(mActivity, "请输入正确的手机号");
                }else{
                    // The listener is called before the field is cleared and receives the trimmed
                    // text.
                    mClickListener.onClickListener(phone);
                    mEt_phone.setText("");
                    dismiss();
                }
                break;
            case R.id.tv_cancel:
                mEt_phone.setText("");
                dismiss();
                break;
            default:
                break;
        }
    }
}
