/*
 * ButterKnife view binding for NavigationActivity. The constructor looks up navi_view in the
 * source view and assigns it to the target's field. unbind() clears that field and the target.
 * Calling unbind() a second time throws, because the target is already null.
 */
package com.sollaro.faqi_drivers.home.navigation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.navi.AMapNaviView;
import com.sollaro.faqi_drivers.R;

public class NavigationActivity_ViewBinding<T extends NavigationActivity> implements Unbinder {
  protected T target;

  @UiThread
  public NavigationActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mAMapNaviView = Utils.findRequiredViewAsType(source, R.id.navi_view, "field 'mAMapNaviView'", AMapNaviView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAMapNaviView = null;

    this.target = null;
  }
}
