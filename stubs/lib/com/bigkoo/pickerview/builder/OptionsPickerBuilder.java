// Stand-in for Android-PickerView 4.1.x (not served by the registry): only what the app calls.
// The picker is a plain list dialog; the colour and size settings are taken and not applied.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {

    private Context mContext;
    private OnOptionsSelectListener mListener;
    private String mTitle;
    private int mOption1;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        mContext = context;
        mListener = listener;
    }

    public OptionsPickerBuilder setTitleText(String text) {
        mTitle = text;
        return this;
    }

    /**
     * Only the first position is kept; the real builder also presets the second and third wheels.
     */
    public OptionsPickerBuilder setSelectOptions(int option1, int option2, int option3) {
        mOption1 = option1;
        return this;
    }

    public OptionsPickerBuilder setContentTextSize(int size) {
        return this;
    }

    public OptionsPickerBuilder setDividerColor(int color) {
        return this;
    }

    public OptionsPickerBuilder setBgColor(int color) {
        return this;
    }

    public OptionsPickerBuilder setTitleBgColor(int color) {
        return this;
    }

    public OptionsPickerBuilder setTitleColor(int color) {
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int color) {
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int color) {
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int color) {
        return this;
    }

    public OptionsPickerBuilder setSubCalSize(int size) {
        return this;
    }

    /**
     * Like the colour setters, the background, restore-item and centre-label settings are dropped
     * here, where the real builder applies them.
     */
    public OptionsPickerBuilder setBackgroundId(int id) {
        return this;
    }

    public OptionsPickerBuilder isRestoreItem(boolean restore) {
        return this;
    }

    public OptionsPickerBuilder isCenterLabel(boolean center) {
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(mContext, mListener, mTitle, mOption1);
    }
}
