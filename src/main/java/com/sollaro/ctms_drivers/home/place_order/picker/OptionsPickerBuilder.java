package com.sollaro.ctms_drivers.home.place_order.picker;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

/**
 * 条件选择器的构建（本应用的选择器：取消按钮可另设点击监听，见 OptionsPickerView.setPickerClickListener）
 * 颜色、字号、遮罩等外观设置只接收，不应用
 */
public class OptionsPickerBuilder {

    Context context;
    OnOptionsSelectListener optionsSelectListener;
    String textContentCancel = "取消";
    String textContentConfirm = "确定";
    String label1 = "", label2 = "", label3 = "";
    int option1, option2, option3;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.optionsSelectListener = listener;
    }

    public OptionsPickerBuilder setCancelText(String textContentCancel) {
        this.textContentCancel = textContentCancel;
        return this;
    }

    public OptionsPickerBuilder setSubmitText(String textContentConfirm) {
        this.textContentConfirm = textContentConfirm;
        return this;
    }

    public OptionsPickerBuilder setLabels(String label1, String label2, String label3) {
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        return this;
    }

    public OptionsPickerBuilder setSelectOptions(int option1, int option2, int option3) {
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        return this;
    }

    public OptionsPickerBuilder setContentTextSize(int textSizeContent) {
        return this;
    }

    public OptionsPickerBuilder setDividerColor(int dividerColor) {
        return this;
    }

    public OptionsPickerBuilder setBgColor(int bgColorWheel) {
        return this;
    }

    public OptionsPickerBuilder setTitleBgColor(int bgColorTitle) {
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int textColorCancel) {
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int textColorConfirm) {
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int textColorCenter) {
        return this;
    }

    public OptionsPickerBuilder isRestoreItem(boolean isRestoreItem) {
        return this;
    }

    public OptionsPickerBuilder isCenterLabel(boolean isCenterLabel) {
        return this;
    }

    public OptionsPickerBuilder setBackgroundId(int backgroundId) {
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(this);
    }
}
