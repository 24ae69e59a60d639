/*
 * Binds the driver certification screen's views to fields of a DriverCertificationActivity and
 * routes their clicks to its onClick. The constructor looks up each view by id in source and
 * writes the typed view into target. For each of the thirteen clickable views it also keeps the
 * view in a private field and installs a listener that forwards the click to target.onClick.
 * unbind undoes this in three steps: it clears the target's view fields, detaches and drops every
 * listener, then drops target. It can succeed only once per instance.
 */
package com.sollaro.faqi_drivers.home.my.team_certification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollaro.faqi_drivers.R;

/**
 * T lets the same binding serve any subclass of DriverCertificationActivity. target is non-null
 * from construction until unbind, and unbind uses it as its "already cleared" flag.
 */
public class DriverCertificationActivity_ViewBinding<T extends DriverCertificationActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these thirteen fields holds one clickable view so that unbind can remove its listener.
   * All of them are set in the constructor and nulled in unbind.
   */
  private View view2131296851;

  private View view2131296852;

  private View view2131296853;

  private View view2131296854;

  private View view2131296848;

  private View view2131296736;

  private View view2131296833;

  private View view2131296511;

  private View view2131296512;

  private View view2131296513;

  private View view2131296514;

  private View view2131296515;

  private View view2131296516;

  /**
   * This must run on the UI thread. Every lookup is required: a missing id or a view of the wrong
   * class makes Utils throw, and the quoted text in the message names the field or method
   * involved. So the layout in source has to contain every id used here.
   */
  @UiThread
  public DriverCertificationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Plain fields get only a lookup and a type check, with no listener.
    target.iv_image1 = Utils.findRequiredViewAsType(source, R.id.iv_image1, "field 'iv_image1'", ImageView.class);
    target.tv_text1 = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'tv_text1'", TextView.class);
    target.iv_image2 = Utils.findRequiredViewAsType(source, R.id.iv_image2, "field 'iv_image2'", ImageView.class);
    target.tv_text2 = Utils.findRequiredViewAsType(source, R.id.tv_text2, "field 'tv_text2'", TextView.class);
    target.iv_image3 = Utils.findRequiredViewAsType(source, R.id.iv_image3, "field 'iv_image3'", ImageView.class);
    target.tv_text3 = Utils.findRequiredViewAsType(source, R.id.tv_text3, "field 'tv_text3'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_identity_card = Utils.findRequiredViewAsType(source, R.id.et_identity_card, "field 'et_identity_card'", EditText.class);
    // et_phone is only checked as a TextView, so an EditText or any other TextView subclass in the
    // layout passes.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", TextView.class);
    target.et_car_number = Utils.findRequiredViewAsType(source, R.id.et_car_number, "field 'et_car_number'", EditText.class);
    target.et_license = Utils.findRequiredViewAsType(source, R.id.et_license, "field 'et_license'", EditText.class);
    // Clickable views take two steps. findRequiredView first fails on a missing id, with a message
    // that also names onClick. castView then fails on a wrong type, naming only the field.
    View view = Utils.findRequiredView(source, R.id.tv_select1, "field 'tv_select1' and method 'onClick'");
    target.tv_select1 = Utils.castView(view, R.id.tv_select1, "field 'tv_select1'", TextView.class);
    view2131296851 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick. Every clickable
    // view forwards to the same target.onClick, which has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_select2 through tv_select4 repeat the same steps: look up, cast, store for unbind, then
    // attach the listener.
    view = Utils.findRequiredView(source, R.id.tv_select2, "field 'tv_select2' and method 'onClick'");
    target.tv_select2 = Utils.castView(view, R.id.tv_select2, "field 'tv_select2'", TextView.class);
    view2131296852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select3, "field 'tv_select3' and method 'onClick'");
    target.tv_select3 = Utils.castView(view, R.id.tv_select3, "field 'tv_select3'", TextView.class);
    view2131296853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select4, "field 'tv_select4' and method 'onClick'");
    target.tv_select4 = Utils.castView(view, R.id.tv_select4, "field 'tv_select4'", TextView.class);
    view2131296854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The rest of the image and text pairs and the state icon are bound as plain fields.
    target.iv_image4 = Utils.findRequiredViewAsType(source, R.id.iv_image4, "field 'iv_image4'", ImageView.class);
    target.tv_text4 = Utils.findRequiredViewAsType(source, R.id.tv_text4, "field 'tv_text4'", TextView.class);
    target.iv_image5 = Utils.findRequiredViewAsType(source, R.id.iv_image5, "field 'iv_image5'", ImageView.class);
    target.tv_text5 = Utils.findRequiredViewAsType(source, R.id.tv_text5, "field 'tv_text5'", TextView.class);
    target.iv_image6 = Utils.findRequiredViewAsType(source, R.id.iv_image6, "field 'iv_image6'", ImageView.class);
    target.tv_text6 = Utils.findRequiredViewAsType(source, R.id.tv_text6, "field 'tv_text6'", TextView.class);
    target.iv_state = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'iv_state'", ImageView.class);
    // tv_save, tv_branch_code and tv_phone are both target fields and click sources, bound the
    // same way as the tv_select views.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onClick'");
    target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", TextView.class);
    view2131296848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_branch_code, "field 'tv_branch_code' and method 'onClick'");
    target.tv_branch_code = Utils.castView(view, R.id.tv_branch_code, "field 'tv_branch_code'", TextView.class);
    view2131296736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tv_phone' and method 'onClick'");
    target.tv_phone = Utils.castView(view, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    view2131296833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_pic1 through ll_pic6 get only a listener here and no cast, because onClick takes a plain
    // View. Their typed references are collected into pics further down.
    view = Utils.findRequiredView(source, R.id.ll_pic1, "method 'onClick'");
    view2131296511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pic2, "method 'onClick'");
    view2131296512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pic3, "method 'onClick'");
    view2131296513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pic4, "method 'onClick'");
    view2131296514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pic5, "method 'onClick'");
    view2131296515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pic6, "method 'onClick'");
    view2131296516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The same six ids are looked up a second time, now required to be LinearLayout, and stored in
    // order, so pics index 0 is ll_pic1 and index 5 is ll_pic6. A wrong type here throws after the
    // click listeners are already attached.
    target.pics = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.ll_pic1, "field 'pics'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_pic2, "field 'pics'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_pic3, "field 'pics'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_pic4, "field 'pics'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_pic5, "field 'pics'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_pic6, "field 'pics'", LinearLayout.class));
  }

  /**
   * A second call finds target null and throws IllegalStateException, so call this exactly once.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // This drops every view reference the constructor wrote into target, pics included.
    target.iv_image1 = null;
    target.tv_text1 = null;
    target.iv_image2 = null;
    target.tv_text2 = null;
    target.iv_image3 = null;
    target.tv_text3 = null;
    target.et_name = null;
    target.et_identity_card = null;
    target.et_phone = null;
    target.et_car_number = null;
    target.et_license = null;
    target.tv_select1 = null;
    target.tv_select2 = null;
    target.tv_select3 = null;
    target.tv_select4 = null;
    target.iv_image4 = null;
    target.tv_text4 = null;
    target.iv_image5 = null;
    target.tv_text5 = null;
    target.iv_image6 = null;
    target.tv_text6 = null;
    target.iv_state = null;
    target.tv_save = null;
    target.tv_branch_code = null;
    target.tv_phone = null;
    target.pics = null;

    // Each listener is removed before its field is dropped. The anonymous listeners capture
    // target, so a view that kept its listener would still reach the activity.
    view2131296851.setOnClickListener(null);
    view2131296851 = null;
    view2131296852.setOnClickListener(null);
    view2131296852 = null;
    view2131296853.setOnClickListener(null);
    view2131296853 = null;
    view2131296854.setOnClickListener(null);
    view2131296854 = null;
    view2131296848.setOnClickListener(null);
    view2131296848 = null;
    view2131296736.setOnClickListener(null);
    view2131296736 = null;
    view2131296833.setOnClickListener(null);
    view2131296833 = null;
    view2131296511.setOnClickListener(null);
    view2131296511 = null;
    view2131296512.setOnClickListener(null);
    view2131296512 = null;
    view2131296513.setOnClickListener(null);
    view2131296513 = null;
    view2131296514.setOnClickListener(null);
    view2131296514 = null;
    view2131296515.setOnClickListener(null);
    view2131296515 = null;
    view2131296516.setOnClickListener(null);
    view2131296516 = null;

    // target is nulled last. That is the state the check at the top of unbind reads.
    this.target = null;
  }
}
