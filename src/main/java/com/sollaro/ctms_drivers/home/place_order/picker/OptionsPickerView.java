package com.sollaro.ctms_drivers.home.place_order.picker;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.List;

/**
 * 条件选择器：一到三级联动的滚轮，确定按钮回调 OnOptionsSelectListener，取消按钮回调 PickerClickListener（未设置则关闭）
 */
public class OptionsPickerView<T> {

    private OptionsPickerBuilder mBuilder;
    private List<T> mOptions1Items;
    private List<List<T>> mOptions2Items;
    private List<List<List<T>>> mOptions3Items;
    private PickerClickListener mPickerClickListener;
    private NumberPicker mWheel1, mWheel2, mWheel3;

    OptionsPickerView(OptionsPickerBuilder builder) {
        mBuilder = builder;
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        mOptions1Items = options1Items;
        mOptions2Items = options2Items;
        mOptions3Items = options3Items;
    }

    public void setPickerClickListener(PickerClickListener pickerClickListener) {
        mPickerClickListener = pickerClickListener;
    }

    public void show() {
        LinearLayout layout = new LinearLayout(mBuilder.context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);

        mWheel1 = newWheel(layout, params);
        setItems(mWheel1, mOptions1Items, mBuilder.label1, mBuilder.option1);
        if (mOptions2Items != null) {
            mWheel2 = newWheel(layout, params);
            setItems(mWheel2, mOptions2Items.get(mWheel1.getValue()), mBuilder.label2, mBuilder.option2);
            mWheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    setItems(mWheel2, mOptions2Items.get(newVal), mBuilder.label2, mWheel2.getValue());
                    changeWheel3();
                }
            });
        }
        if (mOptions3Items != null) {
            mWheel3 = newWheel(layout, params);
            setItems(mWheel3, mOptions3Items.get(mWheel1.getValue()).get(mWheel2.getValue()), mBuilder.label3, mBuilder.option3);
            mWheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    changeWheel3();
                }
            });
        }

        new AlertDialog.Builder(mBuilder.context)
                .setView(layout)
                .setNegativeButton(mBuilder.textContentCancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mPickerClickListener != null) {
                            mPickerClickListener.onPickerClickListener();
                        }
                    }
                })
                .setPositiveButton(mBuilder.textContentConfirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mBuilder.optionsSelectListener.onOptionsSelect(mWheel1.getValue(),
                                mWheel2 == null ? 0 : mWheel2.getValue(),
                                mWheel3 == null ? 0 : mWheel3.getValue(), null);
                    }
                })
                .show();
    }

    private void changeWheel3() {
        if (mWheel3 != null) {
            setItems(mWheel3, mOptions3Items.get(mWheel1.getValue()).get(mWheel2.getValue()), mBuilder.label3, mWheel3.getValue());
        }
    }

    private NumberPicker newWheel(LinearLayout layout, LinearLayout.LayoutParams params) {
        NumberPicker wheel = new NumberPicker(mBuilder.context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        layout.addView(wheel, params);
        return wheel;
    }

    /**
     * 换一组选项（没有选项时显示一个空行），原位置超出时选最后一项
     */
    private void setItems(NumberPicker wheel, List<T> items, String label, int selected) {
        String[] texts = items.isEmpty() ? new String[]{""} : new String[items.size()];
        for (int i = 0; i < items.size(); i++) {
            texts[i] = items.get(i) + label;
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(Math.min(selected, texts.length - 1));
    }

    public interface PickerClickListener {
        void onPickerClickListener();
    }
}
