/*
 * Shows a centered popup with two radio choices and confirm and cancel buttons. showPop stores a
 * caller-chosen type and shows the window, and the radio group updates selector_type as the user
 * picks. Confirm sends both values back through mClickListener in a PopupWindowTransportationBean
 * and then closes; cancel only closes.
 */
package com.sollaro.faqi_drivers.home.place_order;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.sollaro.faqi_drivers.R;
import com.sollaro.faqi_drivers.bases.BasePopupWindow;
import com.sollaro.faqi_drivers.home.place_order.price_detail.PopupWindowTransportationBean;

public class PopupWindowTransportationType extends BasePopupWindow {
    /**
     * 0 for rb_1 and 1 for rb_2; it starts at 0, so confirming without touching the radios reports
     * 0, and the choice carries over between showings of the same instance.
     */
    private int selector_type = 0;
    /**
     * The popup's own controls never change this; only showPop sets it, and confirm passes it back
     * unchanged, so a caller using one popup for several fields can tell which one it opened for.
     */
    private int type = 0;


    protected PopupWindowTransportationType(Activity act) {
        super(act);

        RadioGroup radio_group = view.findViewById(R.id.radio_group);
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_1:
                        selector_type = 0;
                        break;
                    case R.id.rb_2:
                        selector_type = 1;
                        break;
                }
            }
        });


        TextView tv_affirm = view.findViewById(R.id.tv_affirm);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        // Both buttons go to onClick below, with this popup acting as their listener.
        tv_affirm.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
    }


    @Override
    public int getViewId() {
        return R.layout.popup_transportation_type;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_affirm:

                mClickListener.onClickListener(new PopupWindowTransportationBean(selector_type, type));
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }

    }


    public void showPop(View view, int types) {
        this.type = types;
        showAtLocation(view, Gravity.CENTER, 0, 0);
    }


}
