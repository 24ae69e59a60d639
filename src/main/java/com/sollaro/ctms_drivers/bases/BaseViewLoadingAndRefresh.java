/*
 * Joins the BaseView result callbacks with the swipe-to-refresh and adapter load-more listeners,
 * so one class takes both the user's gestures and the results they lead to.
 */
package com.sollaro.ctms_drivers.bases;

import android.support.v4.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface BaseViewLoadingAndRefresh<T> extends BaseView<T>, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
}
