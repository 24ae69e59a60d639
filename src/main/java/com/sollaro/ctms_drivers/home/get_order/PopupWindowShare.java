/*
 * Offers four choices in a popup and reports the tapped one to mClickListener as a string from "0"
 * to "3", following ll_layout1 to ll_layout4. It then closes.
 */
package com.sollaro.ctms_drivers.home.get_order;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.sollaro.ctms_drivers.R;
import com.sollaro.ctms_drivers.bases.BasePopupWindow;

/**
 * 分享弹出框
 */

public class PopupWindowShare extends BasePopupWindow {

    /**
     * Routes clicks on all four layouts to this popup's onClick.
     */
    public PopupWindowShare(Activity activity) {
        super(activity);


        LinearLayout ll_layout1 = (LinearLayout) view.findViewById(R.id.ll_layout1);
        LinearLayout ll_layout2 = (LinearLayout) view.findViewById(R.id.ll_layout2);
        LinearLayout ll_layout3 = (LinearLayout) view.findViewById(R.id.ll_layout3);
        LinearLayout ll_layout4 = (LinearLayout) view.findViewById(R.id.ll_layout4);

        ll_layout1.setOnClickListener(this);
        ll_layout2.setOnClickListener(this);
        ll_layout3.setOnClickListener(this);
        ll_layout4.setOnClickListener(this);
    }


    @Override
    public int getViewId() {
        return R.layout.popup_share;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_layout1:
                // The value sent is only the option's position as a string; the listener decides
                // what each one means.
                mClickListener.onClickListener("0");
                break;
            case R.id.ll_layout2:
                mClickListener.onClickListener("1");
                break;
            case R.id.ll_layout3:
                mClickListener.onClickListener("2");
                break;
            case R.id.ll_layout4:
                mClickListener.onClickListener("3");
                break;
            default:
                break;
        }
        // Runs after every click, so the popup closes whichever option is tapped, including an
        // unmatched id.
        dismiss();
    }
}
