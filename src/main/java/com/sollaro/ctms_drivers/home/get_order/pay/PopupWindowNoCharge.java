/*
 * Confirmation popup that uses one layout for two cases. Type 1 asks the driver to confirm that
 * the shipper pays the freight, and any other value asks to confirm not charging for now. The
 * confirm button calls mClickListener with null and then dismisses; the cancel button only
 * dismisses.
 */
package com.sollaro.ctms_drivers.home.get_order.pay;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.sollaro.ctms_drivers.R;
import com.sollaro.ctms_drivers.bases.BasePopupWindow;

/**
 * 暂不收费（目的地订单）/ 发货方支付（主订单）
 */
public class PopupWindowNoCharge extends BasePopupWindow {

    /**
     * @param type 0目的地订单 1主订单
     */
    protected PopupWindowNoCharge(Activity activity, int type) {
        // The super constructor inflates pop_no_charge through getViewId, so view is ready for the
        // lookups below.
        super(activity);

        TextView tv_text = (TextView) view.findViewById(R.id.tv_text);
        TextView tv_no_charge = (TextView) view.findViewById(R.id.tv_no_charge);
        // Only 1 selects the shipper-pays wording; 0 and any other value show the no-charge
        // wording.
        if (type == 1) {
            tv_text.setText("确定运费由发货方支付？");
            tv_no_charge.setText("发货方支付");
        } else {
            tv_text.setText("确定暂不收取运费？");
            tv_no_charge.setText("暂不收费");
        }
        // Both buttons go to this class's onClick, which BasePopupWindow requires by implementing
        // View.OnClickListener.
        tv_no_charge.setOnClickListener(this);

        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(this);
    }

    @Override
    public int getViewId() {
        return R.layout.pop_no_charge;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_no_charge:
                // mClickListener is not null-checked, so setClickListener has to be called before
                // the popup is shown; the listener runs before dismiss.
                mClickListener.onClickListener(null);
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }
}
