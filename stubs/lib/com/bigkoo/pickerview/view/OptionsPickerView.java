// Stand-in for Android-PickerView 4.1.x (not served by the registry): only what the app calls.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {

    private Context mContext;
    private OnOptionsSelectListener mListener;
    private String mTitle;
    private int mSelected;
    private List<T> mItems = new ArrayList<>();

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title, int option1) {
        mContext = context;
        mListener = listener;
        mTitle = title;
        mSelected = option1;
    }

    public void setPicker(List<T> items) {
        mItems = items;
    }

    public void show() {
        String[] texts = new String[mItems.size()];
        for (int i = 0; i < texts.length; i++) {
            T item = mItems.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        new AlertDialog.Builder(mContext)
                .setTitle(mTitle)
                .setSingleChoiceItems(texts, mSelected, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mSelected = which;
                    }
                })
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The second and third positions are always 0 and the view is null here;
                        // the real picker reports its own wheels and view.
                        mListener.onOptionsSelect(mSelected, 0, 0, null);
                    }
                })
                .show();
    }
}
