/*
 * Popup that collects an extra fee amount and a remark. On confirm it hands them to the click
 * listener as a ModificationCostBean, and it closes on confirm or dismiss.
 */
package com.sollaro.faqi_drivers.home.get_order.pay;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sollaro.faqi_drivers.R;
import com.sollaro.faqi_drivers.bases.BasePopupWindow;
import com.sollaro.faqi_drivers.bases.BasesActivity;
import com.sollaro.faqi_drivers.tools.T;

public class PopupWindowModificationCost extends BasePopupWindow {

    private final EditText mEt_other_fees;
    private final EditText mEt_remark;

    protected PopupWindowModificationCost(Activity activity) {
        super(activity);
        mEt_other_fees = (EditText) view.findViewById(R.id.et_other_fees);
        ((BasesActivity) mActivity).setEditText(mEt_other_fees, 2);
        mEt_remark = (EditText) view.findViewById(R.id.et_remark);
        TextView tv_affirm = (TextView) view.findViewById(R.id.tv_affirm);
        TextView tv_dismiss = (TextView) view.findViewById(R.id.tv_dismiss);
        tv_affirm.setOnClickListener(this);
        tv_dismiss.setOnClickListener(this);
    }

    @Override
    public int getViewId() {
        return R.layout.pop_modificaiton_cost;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_affirm:
                String otherFees = mEt_other_fees.getText().toString().trim();
                String remark = mEt_remark.getText().toString().trim();
                // An empty amount shows a toast and keeps the popup open. A remark may be empty.
                if (TextUtils.isEmpty(otherFees)) {
                    T.showShort(mActivity, "费用不能为空");
                    return;
                }
                ModificationCostBean modificationCostBean = new ModificationCostBean(otherFees, remark);
                mClickListener.onClickListener(modificationCostBean);
            // tv_affirm has no break and falls through to this case, so the popup closes right
            // after the listener receives the bean.
            case R.id.tv_dismiss:
                dismiss();
                break;
        }
    }
}
