/*
 * Binds ConfirmFreightActivity's views: each field is looked up as a required view of its type.
 * tv_other_fees and tv_pay get debouncing click listeners that forward to the activity's onClick.
 * The two clickable views are kept so unbind can remove their listeners before clearing every
 * field and the target.
 */
package com.sollaro.ctms_drivers.home.get_order.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollaro.ctms_drivers.R;

public class ConfirmFreightActivity_ViewBinding<T extends ConfirmFreightActivity> implements Unbinder {
  protected T target;

  private View view2131296816;

  private View view2131296819;

  @UiThread
  public ConfirmFreightActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    target.tv_freight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tv_freight'", TextView.class);
    // tv_other_fees is both a field and a click source, so a single lookup serves both. The view
    // is found once, cast to TextView, stored in the activity and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_other_fees, "field 'tv_other_fees' and method 'onClick'");
    target.tv_other_fees = Utils.castView(view, R.id.tv_other_fees, "field 'tv_other_fees'", TextView.class);
    view2131296816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_all_freight = Utils.findRequiredViewAsType(source, R.id.tv_all_freight, "field 'tv_all_freight'", TextView.class);
    target.radio_group = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radio_group'", RadioGroup.class);
    target.tv_overtime_fee = Utils.findRequiredViewAsType(source, R.id.tv_overtime_fee, "field 'tv_overtime_fee'", TextView.class);
    // tv_right_text is bound only as a field; its clicks are wired in the activity's initView
    // instead.
    target.tv_right_text = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
    view2131296819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice fails here, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_layout = null;
    target.tv_freight = null;
    target.tv_other_fees = null;
    target.tv_all_freight = null;
    target.radio_group = null;
    target.tv_overtime_fee = null;
    target.tv_right_text = null;

    // Listeners are removed so these views no longer call into the unbound activity.
    view2131296816.setOnClickListener(null);
    view2131296816 = null;
    view2131296819.setOnClickListener(null);
    view2131296819 = null;

    this.target = null;
  }
}
