/*
 * Connects SetNotificationActivity's switch, seek bar and row click to views found in a given
 * layout, and undoes all of it on unbind. The constructor fills the target's fields and wires the
 * click; unbind clears them and may run only once.
 */
package com.sollaro.ctms_drivers.home.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollaro.ctms_drivers.R;

public class SetNotificationActivity_ViewBinding<T extends SetNotificationActivity> implements Unbinder {
  protected T target;

  private View rlLayoutView;

  @UiThread
  public SetNotificationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is
    // missing or the view has the wrong class.
    target.mSwitch = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'mSwitch'", Switch.class);
    target.seek_bar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seek_bar'", SeekBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_layout, "method 'onClick'");
    rlLayoutView = view;
    // The debouncing listener ignores repeat clicks until the main thread re-enables it, so a
    // quick double tap calls onClick once.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSwitch = null;
    target.seek_bar = null;

    rlLayoutView.setOnClickListener(null);
    rlLayoutView = null;

    this.target = null;
  }
}
