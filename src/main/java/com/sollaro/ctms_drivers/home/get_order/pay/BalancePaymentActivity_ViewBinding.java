/*
 * Binds BalancePaymentActivity's views from its layout. The constructor looks up three required
 * TextViews and wires the complete-charge button to the activity's onClick through a debouncing
 * listener. It keeps that button view so unbind can detach the listener, and unbind then reverses
 * each assignment and drops the target.
 */
package com.sollaro.ctms_drivers.home.get_order.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollaro.ctms_drivers.R;

public class BalancePaymentActivity_ViewBinding<T extends BalancePaymentActivity> implements Unbinder {
  protected T target;

  private View view2131296745;

  @UiThread
  public BalancePaymentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_right_text = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
    target.tv_freight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tv_freight'", TextView.class);
    target.tv_freight1 = Utils.findRequiredViewAsType(source, R.id.tv_freight1, "field 'tv_freight1'", TextView.class);
    // The complete-charge view is kept only in view2131296745, not in the activity, because the
    // activity needs nothing but its click.
    view = Utils.findRequiredView(source, R.id.tv_complete_charge, "method 'onClick'");
    view2131296745 = view;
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
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_right_text = null;
    target.tv_freight = null;
    target.tv_freight1 = null;

    // The listener is removed so the button no longer calls into the unbound activity.
    view2131296745.setOnClickListener(null);
    view2131296745 = null;

    this.target = null;
  }
}
