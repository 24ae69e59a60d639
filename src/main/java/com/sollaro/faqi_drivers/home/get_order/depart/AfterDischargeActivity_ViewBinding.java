/*
 * Connects AfterDischargeActivity's four EditText fields and the end button's click handler to
 * views in the inflated layout, and releases them again on unbind. The constructor looks up each
 * required view by id. unbind() clears those fields, detaches the button listener and drops the
 * target.
 */
package com.sollaro.faqi_drivers.home.get_order.depart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollaro.faqi_drivers.R;

public class AfterDischargeActivity_ViewBinding<T extends AfterDischargeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind() can remove the listener it attached to the end button.
   */
  private View view2131296773;

  @UiThread
  public AfterDischargeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_mileage = Utils.findRequiredViewAsType(source, R.id.tv_mileage, "field 'tv_mileage'", EditText.class);
    target.tv_hour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tv_hour'", EditText.class);
    target.tv_minute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tv_minute'", EditText.class);
    target.tv_second = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tv_second'", EditText.class);
    // The lookup fails with an error naming onClick if the layout has no tv_end view.
    view = Utils.findRequiredView(source, R.id.tv_end, "method 'onClick'");
    view2131296773 = view;
    // Clicks arrive through ButterKnife's debouncing listener, which ignores a second click that
    // lands in the same frame, then they go to the activity's onClick.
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
    // A second unbind() call throws, because the target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_mileage = null;
    target.tv_hour = null;
    target.tv_minute = null;
    target.tv_second = null;

    view2131296773.setOnClickListener(null);
    view2131296773 = null;

    this.target = null;
  }
}
