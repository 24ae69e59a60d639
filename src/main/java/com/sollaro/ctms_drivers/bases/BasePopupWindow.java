/*
 * Base for full-screen popups: the constructor inflates the layout from getViewId into view and
 * makes it the content at MATCH_PARENT in both directions. Subclasses wire their buttons to
 * onClick and report results through mClickListener.
 */
package com.sollaro.ctms_drivers.bases;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 弹框基类：getViewId() 的布局铺满窗口，布局自己居中其内容
 */
public abstract class BasePopupWindow extends PopupWindow implements View.OnClickListener {
    protected Activity mActivity;
    protected View view;
    protected ClickListener mClickListener;

    public BasePopupWindow(Activity activity) {
        super(activity);
        mActivity = activity;
        // getViewId is called from this constructor, before any subclass fields are set, so it has
        // to return a fixed layout id without using subclass state.
        view = LayoutInflater.from(activity).inflate(getViewId(), null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Makes the popup take input focus when shown.
        setFocusable(true);
    }

    public abstract int getViewId();

    public void setClickListener(ClickListener clickListener) {
        mClickListener = clickListener;
    }

    /**
     * Result callback for a popup; what the argument holds is up to each subclass, and it may be
     * null.
     */
    public interface ClickListener {
        void onClickListener(Object o);
    }
}
