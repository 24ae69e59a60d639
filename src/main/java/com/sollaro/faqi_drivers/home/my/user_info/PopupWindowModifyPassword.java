/*
 * Validates an old password, a new password and its repetition typed into a popup, then passes the
 * pair as a ModifyPasswordBean to the listener held by the base popup window. All three inputs are
 * trimmed before they are checked. A failed check shows a short toast and returns with the popup
 * still open. A passing set is handed on, the inputs are emptied and the popup is dismissed.
 */
package com.sollaro.faqi_drivers.home.my.user_info;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sollaro.faqi_drivers.R;
import com.sollaro.faqi_drivers.bases.BasePopupWindow;
import com.sollaro.faqi_drivers.tools.T;

/**
 * 修改密码弹窗
 */

public class PopupWindowModifyPassword extends BasePopupWindow {


    private EditText newPassword;
    private EditText mOldPassword;
    private EditText mAgainPassword;

    protected PopupWindowModifyPassword(Activity activity) {
        super(activity);
        newPassword = view.findViewById(R.id.et_new_password);
        mOldPassword = view.findViewById(R.id.et_old_password);
        mAgainPassword = view.findViewById(R.id.et_again_password);
        TextView tv_affirm = view.findViewById(R.id.tv_affirm);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);

        tv_affirm.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
    }

    @Override
    public int getViewId() {
        return R.layout.popup_modify_password;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_affirm:
                String newPasswordStr = newPassword.getText().toString().trim();
                String againPasswordStr = mAgainPassword.getText().toString().trim();
                String oldPasswordStr = mOldPassword.getText().toString().trim();
                // Checks run in a fixed order and stop at the first failure: old password, new
                // password, repeated password, then equality. For example, an old password of five
                // characters is rejected here even when the other fields are valid.
                if(TextUtils.isEmpty(oldPasswordStr)||oldPasswordStr.length()<6){
                    T.showShort(mActivity,"旧密码不正确");
                    return;
                }
                if (TextUtils.isEmpty(newPasswordStr) || newPasswordStr.length() < 6) {
                    T.showShort(mActivity,"密码长度不得少于6位");
                    return;
                }
                if (TextUtils.isEmpty(againPasswordStr) || againPasswordStr.length() < 6) {
                    T.showShort(mActivity,"密码长度不得少于6位");
                    return;
                }
                // The comparison uses the trimmed strings, so "123456 " and "123456" count as
                // equal.
                if (!newPasswordStr.equals(againPasswordStr)) {
                    T.showShort(mActivity,"两次密码输入不一致");
                    return;
                }
                ModifyPasswordBean modifyPasswordBean=new ModifyPasswordBean(oldPasswordStr,newPasswordStr);
                mClickListener.onClickListener(modifyPasswordBean);
                // The inputs are emptied only after the listener has read the values, so the popup
                // opens blank next time. Execution then falls into the cancel case and dismisses
                // the popup.
                newPassword.setText("");
                mAgainPassword.setText("");
                mOldPassword.setText("");
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }
}
