/*
 * Shows a centred popup where the user picks a freight-rate type with two radio buttons. The radio
 * listener records the choice in selector_type, and showPop stores a caller-supplied type before
 * showing. Confirm hands both values to mClickListener as a PopupWindowTransportationBean, then
 * closes; cancel only closes.
 */
package com.sollaro.ctms_drivers.home.place_order;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.sollaro.ctms_drivers.R;
import com.sollaro.ctms_drivers.bases.BasePopupWindow;
import com.sollaro.ctms_drivers.home.place_order.price_detail.PopupWindowTransportationBean;

/**
 * 选择运价类型的pop
 */

public class PopupWindowTransportationType extends BasePopupWindow
{
    /**
     * Starts at 0, so confirming without touching the radio group reports the first option, as
     * does a checked id other than rb_1 or rb_2.
     */
    private int selector_type = 0;//0 表示车型运价，1表示项目线路
    /**
     * Not read by the popup itself; it is carried from showPop into the confirm result so the
     * caller can tell which request opened it.
     */
    private int type = 0;

    /**
     * Protected, so only this package or subclasses can create it; view is the layout inherited
     * from BasePopupWindow.
     */
    protected PopupWindowTransportationType(Activity activity)
    {
        super(activity);
        RadioGroup radio_group = (RadioGroup) view.findViewById(R.id.radio_group);
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId)
            {
                switch (checkedId)
                {
                    case R.id.rb_1:
                        selector_type = 0;
                        break;
                    case R.id.rb_2:
                        selector_type = 1;
                        break;
                }
            }
        });

        TextView tv_affirm = (TextView) view.findViewById(R.id.tv_affirm);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        tv_affirm.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
    }

    @Override
    public int getViewId()
    {
        return R.layout.popup_transportation_type;
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.tv_affirm:

                // Both values are sent as they are at confirm time; a later showPop call replaces
                // type but not selector_type.
                mClickListener.onClickListener(new PopupWindowTransportationBean(selector_type, type));
                dismiss();

                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    public void showPop(View view, int types)
    {
        type = types;
        showAtLocation(view, Gravity.CENTER, 0, 0);
    }

}
