/*
 * Collects a new name in a popup, hands the trimmed text to the listener held by the base popup
 * window, then closes. The constructor looks up the input and both buttons in the inherited view
 * and routes both clicks to onClick.
 */
package com.sollaro.faqi_drivers.home.my.user_info;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.sollaro.faqi_drivers.R;
import com.sollaro.faqi_drivers.bases.BasePopupWindow;

/**
 * 修改名字的弹窗
 */

public class PopupWindowModifyName extends BasePopupWindow {


    private TextView mName;

    protected PopupWindowModifyName(Activity activity) {
        super(activity);
        mName = view.findViewById(R.id.et_name);
        TextView tv_affirm = view.findViewById(R.id.tv_affirm);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);

        tv_affirm.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
    }

    @Override
    public int getViewId() {
        return R.layout.popup_modify_name;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_affirm:
                String name = mName.getText().toString().trim();
                // A blank or whitespace-only entry returns early, so the popup stays open and the
                // listener is not called.
                if(TextUtils.isEmpty(name)){
                    return;
                }
               // There is no break here: after the listener runs, control falls into the cancel
               // case, so confirming also dismisses the popup.
               mClickListener.onClickListener(name);
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }
}
