/*
 * Connects UnloadPointActivity's view fields to views found under a source view. It also sends
 * clicks on the timer label, the photo area and the complete button to the activity's single
 * onClick. The constructor must run before the activity touches any bound field, and after unbind
 * those fields are null again.
 */
package com.sollaro.ctms_drivers.home.get_order.depart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollaro.ctms_drivers.R;

public class UnloadPointActivity_ViewBinding<T extends UnloadPointActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the timer view so unbind can remove its click listener. The next two fields do the same
   * for the photo area and the complete button.
   */
  private View view2131296867;

  private View view2131296607;

  private View view2131296744;

  @UiThread
  public UnloadPointActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing, so a layout lacking
    // any of these views stops binding at once.
    view = Utils.findRequiredView(source, R.id.tv_timer, "field 'tv_timer' and method 'onClick'");
    target.tv_timer = Utils.castView(view, R.id.tv_timer, "field 'tv_timer'", TextView.class);
    view2131296867 = view;
    // Clicks pass through a debouncing listener, which drops a repeat click that arrives before
    // the previous one is handled, and then reach the shared onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_hour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tv_hour'", TextView.class);
    target.tv_minute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tv_minute'", TextView.class);
    target.tv_second = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tv_second'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_layout, "field 'rl_layout' and method 'onClick'");
    target.rl_layout = Utils.castView(view, R.id.rl_layout, "field 'rl_layout'", RelativeLayout.class);
    view2131296607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tv_complete' and method 'onClick'");
    target.tv_complete = Utils.castView(view, R.id.tv_complete, "field 'tv_complete'", TextView.class);
    view2131296744 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    target.tv_modify_destination = Utils.findRequiredViewAsType(source, R.id.tv_modify_destination, "field 'tv_modify_destination'", TextView.class);
    target.ll_layout1 = Utils.findRequiredViewAsType(source, R.id.ll_layout1, "field 'll_layout1'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_timer = null;
    target.tv_hour = null;
    target.tv_minute = null;
    target.tv_second = null;
    target.rl_layout = null;
    target.tv_complete = null;
    target.iv_image = null;
    target.ll_layout = null;
    target.tv_text = null;
    target.tv_modify_destination = null;
    target.ll_layout1 = null;

    // Removing the listeners stops the held views from calling back into a released activity.
    view2131296867.setOnClickListener(null);
    view2131296867 = null;
    view2131296607.setOnClickListener(null);
    view2131296607 = null;
    view2131296744.setOnClickListener(null);
    view2131296744 = null;

    this.target = null;
  }
}
