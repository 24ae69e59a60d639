/*
 * Butter Knife binding for MainActivity. The constructor looks up each required view in source by
 * id and stores it in the matching target field. It also wires rl_layout's clicks through a
 * DebouncingOnClickListener to target.onClick. unbind reverses this by detaching that listener and
 * nulling every field, and a second call throws IllegalStateException.
 */
package com.sollaro.faqi_drivers.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollaro.faqi_drivers.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the rl_layout view so unbind can remove its click listener.
   */
  private View view2131296615;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another type, naming the field in the message.
    target.radio = Utils.findRequiredViewAsType(source, R.id.radio, "field 'radio'", RadioGroup.class);
    target.rb_1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'rb_1'", RadioButton.class);
    target.rb_2 = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'rb_2'", RadioButton.class);
    target.mFlLayout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'mFlLayout'", FrameLayout.class);
    target.rb_0 = Utils.findRequiredViewAsType(source, R.id.rb_0, "field 'rb_0'", RadioButton.class);
    View view = Utils.findRequiredView(source, R.id.rl_layout, "field 'rl_layout' and method 'onClick'");
    target.rl_layout = Utils.castView(view, R.id.rl_layout, "field 'rl_layout'", RelativeLayout.class);
    view2131296615 = view;
    // The debouncing listener drops quick repeat clicks, then forwards the click to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.radio = null;
    target.rb_1 = null;
    target.rb_2 = null;
    target.mFlLayout = null;
    target.rb_0 = null;
    target.rl_layout = null;
    target.tv_count = null;

    view2131296615.setOnClickListener(null);
    view2131296615 = null;

    this.target = null;
  }
}
