/*
 * Connects an OrderInfoActivity to its inflated views. The constructor finds each required view
 * under source, stores it in the activity's fields, and sends clicks from five views to the
 * activity's single onClick method. The five clickable views are also kept in this object's own
 * fields, because unbind needs them to detach the listeners. unbind reverses every assignment and
 * then clears target, so it succeeds only once per binding; a second call throws
 * IllegalStateException.
 */
package com.sollaro.ctms_drivers.home.order.order_info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollaro.ctms_drivers.R;

@SuppressWarnings("unchecked") public class OrderInfoActivity_ViewBinding<T extends OrderInfoActivity>
    implements Unbinder {
  /**
   * The activity that receives the views. unbind checks it first and then sets it to null, so a
   * null value marks the binding as already cleared.
   */
  protected T target;

  /**
   * This field and the next four hold the click-bound views; they are read only in unbind, which
   * uses them to remove the listeners.
   */
  private View view2131296837;

  private View view2131296818;

  private View view2131296699;

  private View view2131296854;

  private View view2131296446;

  @UiThread
  public OrderInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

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
    target.ll_driver = Utils.findRequiredViewAsType(source, R.id.ll_driver, "field 'll_driver'", LinearLayout.class);
    target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", ImageView.class);
    target.tv_driver_name = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tv_driver_name'", TextView.class);
    target.tv_grade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tv_grade'", TextView.class);
    target.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
    target.tv_car_number = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tv_car_number'", TextView.class);
    // tv_right_text is both a field and a click source, so it is fetched once as a plain View and
    // cast for the field, and that same object gets the listener.
    View view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tv_right_text' and method 'onClick'");
    target.tv_right_text = Utils.castView(view, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
    view2131296837 = view;
    // DebouncingOnClickListener drops clicks on any debounced view until a runnable it posts to
    // the view has run, so rapid repeated taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_transport_type = Utils.findRequiredViewAsType(source, R.id.tv_transport_type, "field 'tv_transport_type'", TextView.class);
    target.tv_pay_state = Utils.findRequiredViewAsType(source, R.id.tv_pay_state, "field 'tv_pay_state'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_path, "field 'tv_path' and method 'onClick'");
    target.tv_path = Utils.castView(view, R.id.tv_path, "field 'tv_path'", TextView.class);
    view2131296818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_layout_cargo = Utils.findRequiredViewAsType(source, R.id.ll_layout_cargo, "field 'll_layout_cargo'", LinearLayout.class);
    // tv_abnormal, tv_tail_after and iv_phone have no activity field and only their click is
    // bound. All five handlers call the same onClick with the clicked view, so any distinction
    // between them must come from that argument.
    view = Utils.findRequiredView(source, R.id.tv_abnormal, "method 'onClick'");
    view2131296699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tail_after, "method 'onClick'");
    view2131296854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_phone, "method 'onClick'");
    view2131296446 = view;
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
    // Reading target into a local first lets the null check stop a second call before any field is
    // touched.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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
    target.ll_driver = null;
    target.iv_header = null;
    target.tv_driver_name = null;
    target.tv_grade = null;
    target.tv_order_number = null;
    target.tv_car_number = null;
    target.tv_right_text = null;
    target.tv_transport_type = null;
    target.tv_pay_state = null;
    target.tv_path = null;
    target.ll_layout_cargo = null;

    // Removing the listeners drops the views' captured reference to the activity, and the views
    // may outlive the binding.
    view2131296837.setOnClickListener(null);
    view2131296837 = null;
    view2131296818.setOnClickListener(null);
    view2131296818 = null;
    view2131296699.setOnClickListener(null);
    view2131296699 = null;
    view2131296854.setOnClickListener(null);
    view2131296854 = null;
    view2131296446.setOnClickListener(null);
    view2131296446 = null;

    this.target = null;
  }
}
