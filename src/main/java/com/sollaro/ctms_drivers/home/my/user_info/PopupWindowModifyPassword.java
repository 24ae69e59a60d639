/*
 * Popup that collects the old password, a new password and its repetition, checks them, and sends
 * them on as a ModifyPasswordBean. The listener comes from setClickListener and receives only
 * input that passed every check. Any failed check shows a short toast and returns, so the popup
 * stays open with the typed text intact. A successful confirm clears all three fields and then
 * falls through to dismiss. The next opening therefore starts empty.
 */
package com.sollaro.ctms_drivers.home.my.user_info;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sollaro.ctms_drivers.R;
import com.sollaro.ctms_drivers.bases.BasePopupWindow;
import com.sollaro.ctms_drivers.tools.T;

public class PopupWindowModifyPassword extends BasePopupWindow {
    private EditText newPassword, mOldPassword, mAgainPassword;

    protected PopupWindowModifyPassword(Activity activity) {
        super(activity);
        newPassword =  view.findViewById(R.id.et_new_password);
        mOldPassword =  view.findViewById(R.id.et_old_password);
        mAgainPassword =  view.findViewById(R.id.et_again_password);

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
                String newPwd = newPassword.getText().toString().trim()
                        ,againPwd = mAgainPassword.getText().toString().trim()
                        ,oldPwd = mOldPassword.getText().toString().trim();

                // The old password is checked only for length, not against any stored value. After
                // trimming, for example, "abc12" has 5 characters and is rejected.
                if (TextUtils.isEmpty(oldPwd) || oldPwd.length() < 6) {
                    T.showShort(mActivity, "旧密码不正确");
                    return;
                }
                // Trimming happens first, so "  12345  " counts as 5 characters and fails here.
                if (TextUtils.isEmpty(newPwd) || newPwd.length() < 6
                        || TextUtils.isEmpty(againPwd) || againPwd.length() < 6) {
                    T.showShort(mActivity, "密码长度不得少于6位");
                    return;
                }
                // Compared after trimming, so "123456 " and "123456" are treated as equal.
                if (!newPwd.equals(againPwd)) {
                    T.showShort(mActivity, "两次密码输入不一致");
                    return;
                }
                ModifyPasswordBean bean = new ModifyPasswordBean(oldPwd, newPwd);
                mClickListener.onClickListener(bean);
                // Cleared only after the listener has the bean, because the bean already holds its
                // own copies of the strings.
                newPassword.setText("");
                mAgainPassword.setText("");
                mOldPassword.setText("");
                // fall through to dismiss
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }
}
