/*
 * Takes TabLayout's first child as a LinearLayout of tab views. It converts dip margins to pixels
 * and applies them to every tab.
 */
package com.sollaro.ctms_drivers.tools;

import android.support.design.widget.TabLayout;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

public class ViewUtils {

    /**
     * 设置 TabLayout 每个标签的左右外边距（dip），指示器随之变窄
     */
    public static void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        LinearLayout tabStrip = (LinearLayout) tabs.getChildAt(0);
        // applyDimension scales by screen density and the cast truncates. At density 1.5, 10 dip
        // gives 15 px and 7 dip gives 10 px (10.5 truncated).
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, tabs.getResources().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, tabs.getResources().getDisplayMetrics());
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View child = tabStrip.getChildAt(i);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }
}
