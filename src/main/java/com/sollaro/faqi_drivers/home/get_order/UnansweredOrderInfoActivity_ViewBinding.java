/*
 * Binds the activity's view fields to views found in a source layout, and clears them again. The
 * constructor keeps the target and looks up each id with Utils.findRequiredViewAsType, which fails
 * when a view is missing or of another type. unbind sets every bound field back to null and drops
 * the target, so it can succeed only once. Each assignment here must match a @BindView field of
 * the same id in UnansweredOrderInfoActivity.
 */
package com.sollaro.faqi_drivers.home.get_order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollaro.faqi_drivers.R;

/**
 * 待抢单的订单详情
 */

public class UnansweredOrderInfoActivity_ViewBinding<T extends UnansweredOrderInfoActivity> implements Unbinder {
    /**
     * Held between construction and unbind; a null value marks the binding as already cleared.
     */
    protected T target;

    @UiThread
    public UnansweredOrderInfoActivity_ViewBinding(T target, View source) {
        // The target is stored first so that unbind can later null the same fields.
        this.target = target;

        // The quoted field name is used only in the error text when the lookup fails.
        target.recycler_site = Utils.findRequiredViewAsType(source, R.id.recycler_site, "field 'recycler_site'", RecyclerView.class);
        target.recycler_cargo = Utils.findRequiredViewAsType(source, R.id.recycler_cargo, "field 'recycler_cargo'", RecyclerView.class);

        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
        target.tv_car_type = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tv_car_type'", TextView.class);
        target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);

        target.ll_pay_layout = Utils.findRequiredViewAsType(source, R.id.ll_pay_layout, "field 'll_pay_layout'", LinearLayout.class);
        target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
        target.ll_cargo_info = Utils.findRequiredViewAsType(source, R.id.ll_cargo_info, "field 'll_cargo_info'", LinearLayout.class);
        target.tv_freight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tv_freight'", TextView.class);

        target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", ImageView.class);
        target.tv_driver_name = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tv_driver_name'", TextView.class);
        target.tv_grade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tv_grade'", TextView.class);
        target.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
        target.tv_car_number = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tv_car_number'", TextView.class);
        target.tv_transport_type = Utils.findRequiredViewAsType(source, R.id.tv_transport_type, "field 'tv_transport_type'", TextView.class);
        target.tv_pay_state = Utils.findRequiredViewAsType(source, R.id.tv_pay_state, "field 'tv_pay_state'", TextView.class);
        target.ll_layout_cargo = Utils.findRequiredViewAsType(source, R.id.ll_layout_cargo, "field 'll_layout_cargo'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling each view drops the activity's references into the bound layout.
        target.recycler_site = null;
        target.recycler_cargo = null;

        target.tv_time = null;
        target.tv_type = null;
        target.tv_car_type = null;
        target.tv_remark = null;

        target.ll_pay_layout = null;
        target.tv_pay_type = null;
        target.ll_cargo_info = null;
        target.tv_freight = null;

        target.iv_header = null;
        target.tv_driver_name = null;
        target.tv_grade = null;
        target.tv_order_number = null;
        target.tv_car_number = null;
        target.tv_transport_type = null;
        target.tv_pay_state = null;
        target.ll_layout_cargo = null;

        // Clearing target last is what makes a repeated call fail the check above.
        this.target = null;
    }
}
