// Stand-in for the AMap search SDK (it answers only from AMap's own servers): input tips, answered on the main looper
// with the one tip the keyword itself makes (no point: only AMap's servers can place it).
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> list, int rCode);
    }

    private final InputtipsQuery mQuery;
    private InputtipsListener mListener;

    public Inputtips(Context context, InputtipsQuery query) {
        mQuery = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        mListener = listener;
    }

    public void requestInputtipsAsyn() {
        final List<Tip> tips = new ArrayList<>();
        tips.add(new Tip(mQuery.keyword, mQuery.keyword, mQuery.city));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                mListener.onGetInputtips(tips, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }
}
