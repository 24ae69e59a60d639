/*
 * Connects the LessInfoActivity layout to its activity. The constructor looks up 35 views in
 * source and stores each in the activity's matching field. It also attaches a click listener to
 * eight views, and every one of those listeners forwards to the activity's single onClick. The
 * private *_view fields keep those eight clickable views so unbind can detach their listeners
 * later, including the seven that have no field in the activity. The activity's view fields are
 * only usable after construction, and unbind clears fields, listeners and target in that order,
 * after which a second unbind throws.
 */
package com.sollaro.faqi_drivers.home.get_order.LCL_shipping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollaro.faqi_drivers.R;

public class LessInfoActivity_ViewBinding<T extends LessInfoActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind finishes; unbind treats null here as the sign that it
   * already ran.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the seven fields
   * below.
   */
  private View tv_path_view;

  private View tv_bluetooth_view;

  private View tv_print_view;

  private View tv_abnormal_view;

  private View tv_tail_after_view;

  private View iv_phone_view;

  private View ll_trace_view;

  private View iv_appoint_tel_view;

  /**
   * source is the root searched for every id below, and the annotation requires this to run on the
   * UI thread since it touches views and sets listeners.
   */
  @UiThread
  public LessInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with this id or the view is not of the given class,
    // so a layout missing any of these views fails here rather than on first use; the quoted text
    // names the field in that error.
    target.recycler_pic = Utils.findRequiredViewAsType(source, R.id.recycler_pic, "field 'recycler_pic'", RecyclerView.class);
    target.recycler_cargo = Utils.findRequiredViewAsType(source, R.id.recycler_cargo, "field 'recycler_cargo'", RecyclerView.class);
    target.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
    target.tv_site1 = Utils.findRequiredViewAsType(source, R.id.tv_site1, "field 'tv_site1'", TextView.class);
    target.tv_address1 = Utils.findRequiredViewAsType(source, R.id.tv_address1, "field 'tv_address1'", TextView.class);
    target.tv_consignor_info1 = Utils.findRequiredViewAsType(source, R.id.tv_consignor_info1, "field 'tv_consignor_info1'", TextView.class);
    target.tv_site2 = Utils.findRequiredViewAsType(source, R.id.tv_site2, "field 'tv_site2'", TextView.class);
    target.tv_address2 = Utils.findRequiredViewAsType(source, R.id.tv_address2, "field 'tv_address2'", TextView.class);
    target.tv_consignor_info2 = Utils.findRequiredViewAsType(source, R.id.tv_consignor_info2, "field 'tv_consignor_info2'", TextView.class);
    target.tv_cargo_name = Utils.findRequiredViewAsType(source, R.id.tv_cargo_name, "field 'tv_cargo_name'", TextView.class);
    target.tv_cargo_number = Utils.findRequiredViewAsType(source, R.id.tv_cargo_number, "field 'tv_cargo_number'", TextView.class);
    target.tv_cargo_volume = Utils.findRequiredViewAsType(source, R.id.tv_cargo_volume, "field 'tv_cargo_volume'", TextView.class);
    target.tv_cargo_weight = Utils.findRequiredViewAsType(source, R.id.tv_cargo_weight, "field 'tv_cargo_weight'", TextView.class);
    target.tv_freight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tv_freight'", TextView.class);
    target.tv_payment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tv_payment'", TextView.class);
    target.switch_button = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switch_button'", Switch.class);
    target.ll_bank = Utils.findRequiredViewAsType(source, R.id.ll_bank, "field 'll_bank'", LinearLayout.class);
    target.tv_bank_info = Utils.findRequiredViewAsType(source, R.id.tv_bank_info, "field 'tv_bank_info'", TextView.class);
    target.ll_cargo_info = Utils.findRequiredViewAsType(source, R.id.ll_cargo_info, "field 'll_cargo_info'", LinearLayout.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.tv_trance = Utils.findRequiredViewAsType(source, R.id.tv_trance, "field 'tv_trance'", TextView.class);
    target.tv_trance_time = Utils.findRequiredViewAsType(source, R.id.tv_trance_time, "field 'tv_trance_time'", TextView.class);
    target.tv_appoint_logistics = Utils.findRequiredViewAsType(source, R.id.tv_appoint_logistics, "field 'tv_appoint_logistics'", TextView.class);
    target.tv_appoint_phone = Utils.findRequiredViewAsType(source, R.id.tv_appoint_phone, "field 'tv_appoint_phone'", TextView.class);
    target.tv_appoint_site = Utils.findRequiredViewAsType(source, R.id.tv_appoint_site, "field 'tv_appoint_site'", TextView.class);
    target.ll_appoint = Utils.findRequiredViewAsType(source, R.id.ll_appoint, "field 'll_appoint'", LinearLayout.class);
    target.iv_travel_position = Utils.findRequiredViewAsType(source, R.id.iv_travel_position, "field 'iv_travel_position'", ImageView.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    target.tv_text1 = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'tv_text1'", TextView.class);
    target.tv_text2 = Utils.findRequiredViewAsType(source, R.id.tv_text2, "field 'tv_text2'", TextView.class);
    target.tv_text3 = Utils.findRequiredViewAsType(source, R.id.tv_text3, "field 'tv_text3'", TextView.class);
    target.ll_layout1 = Utils.findRequiredViewAsType(source, R.id.ll_layout1, "field 'll_layout1'", LinearLayout.class);
    target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
    // tv_path is both a field and a click target, so it is looked up once as a plain View, cast
    // for the field, and kept for unbind.
    View view = Utils.findRequiredView(source, R.id.tv_path, "field 'tv_path' and method 'onClick'");
    target.tv_path = Utils.castView(view, R.id.tv_path, "field 'tv_path'", TextView.class);
    tv_path_view = view;
    // The debouncing listener ignores a further click that arrives before the first has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same onClick, which must tell the views apart by the view
        // passed in.
        target.onClick(p0);
      }
    });
    target.ll_other = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'll_other'", LinearLayout.class);
    // This view and the six after it are bound only for clicks; the activity gets no field for
    // them, so the reference kept here is the only one unbind can use to remove the listener.
    view = Utils.findRequiredView(source, R.id.tv_bluetooth, "method 'onClick'");
    tv_bluetooth_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_print, "method 'onClick'");
    tv_print_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_abnormal, "method 'onClick'");
    tv_abnormal_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tail_after, "method 'onClick'");
    tv_tail_after_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_phone, "method 'onClick'");
    iv_phone_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_trace, "method 'onClick'");
    ll_trace_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_appoint_tel, "method 'onClick'");
    iv_appoint_tel_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Call once; afterwards every bound field in the activity is null, and a second call throws
   * IllegalStateException because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the fields stops the activity from holding on to views of a layout that is being
    // torn down.
    target.recycler_pic = null;
    target.recycler_cargo = null;
    target.tv_order_number = null;
    target.tv_site1 = null;
    target.tv_address1 = null;
    target.tv_consignor_info1 = null;
    target.tv_site2 = null;
    target.tv_address2 = null;
    target.tv_consignor_info2 = null;
    target.tv_cargo_name = null;
    target.tv_cargo_number = null;
    target.tv_cargo_volume = null;
    target.tv_cargo_weight = null;
    target.tv_freight = null;
    target.tv_payment = null;
    target.switch_button = null;
    target.ll_bank = null;
    target.tv_bank_info = null;
    target.ll_cargo_info = null;
    target.tv_remark = null;
    target.tv_trance = null;
    target.tv_trance_time = null;
    target.tv_appoint_logistics = null;
    target.tv_appoint_phone = null;
    target.tv_appoint_site = null;
    target.ll_appoint = null;
    target.iv_travel_position = null;
    target.ll_layout = null;
    target.tv_text1 = null;
    target.tv_text2 = null;
    target.tv_text3 = null;
    target.ll_layout1 = null;
    target.tv_pay_type = null;
    target.tv_path = null;
    target.ll_other = null;

    // Removing each listener drops the anonymous listener objects, which capture target, so the
    // views no longer keep the activity reachable.
    tv_path_view.setOnClickListener(null);
    tv_path_view = null;
    tv_bluetooth_view.setOnClickListener(null);
    tv_bluetooth_view = null;
    tv_print_view.setOnClickListener(null);
    tv_print_view = null;
    tv_abnormal_view.setOnClickListener(null);
    tv_abnormal_view = null;
    tv_tail_after_view.setOnClickListener(null);
    tv_tail_after_view = null;
    iv_phone_view.setOnClickListener(null);
    iv_phone_view = null;
    ll_trace_view.setOnClickListener(null);
    ll_trace_view = null;
    iv_appoint_tel_view.setOnClickListener(null);
    iv_appoint_tel_view = null;

    // Cleared last, so the null check at the start of unbind trips only on a real second call.
    this.target = null;
  }
}
