/*
 * Collects an extra fee and a remark in a popup. On confirm it hands both to the base-class
 * listener as a ModificationCostBean and closes. The constructor casts mActivity to BasesActivity
 * to set up the fee field, so the popup must be created from a BasesActivity.
 */
package com.sollaro.ctms_drivers.home.get_order.pay;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sollaro.ctms_drivers.R;
import com.sollaro.ctms_drivers.bases.BasePopupWindow;
import com.sollaro.ctms_drivers.bases.BasesActivity;
import com.sollaro.ctms_drivers.tools.T;

public class PopupWindowModificationCost extends BasePopupWindow {

    private final EditText mEt_remark;
    private EditText mEt_other_fees;

    protected PopupWindowModificationCost(Activity activity ) {
        super(activity);
        mEt_other_fees = (EditText) view.findViewById(R.id.et_other_fees);

        ( (BasesActivity) mActivity).setEditText(mEt_other_fees,2);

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
    public void onClick(View view) {

     switch (view.getId()){

         case R.id.tv_dismiss:
              dismiss();
             break;
         case R.id.tv_affirm: {
             String fee = mEt_other_fees.getText().toString().trim();
             String remark = mEt_remark.getText().toString().trim();

             // Only the fee is checked. It is trimmed first, so a fee of only spaces counts as
             // empty and the popup stays open with a toast. The remark may be empty.
             if (TextUtils.isEmpty(fee)){
                 T.showShort(mActivity,"费用不能为空");
                 return;
             }

             // The fee goes into the bean as the trimmed text and is not parsed as a number.
             ModificationCostBean modificationCostBean = new ModificationCostBean(fee, remark);

             mClickListener.onClickListener(modificationCostBean);
             dismiss();
         }


             break;

     }

    }

}
