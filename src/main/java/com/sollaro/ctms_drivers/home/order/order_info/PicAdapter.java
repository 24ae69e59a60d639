/*
 * Shows each PicBean in item_pic: Glide loads the image string into iv_image with MainActivity's
 * shared options, and name goes into tv_text.
 */
package com.sollaro.ctms_drivers.home.order.order_info;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.sollaro.ctms_drivers.R;
import com.sollaro.ctms_drivers.home.MainActivity;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PicAdapter extends BaseQuickAdapter<PicBean, BaseViewHolder> {


    public PicAdapter(@Nullable List<PicBean> data) {
        super(R.layout.item_pic, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PicBean item) {
        // Glide loads asynchronously, and into() cancels any earlier request on the recycled
        // ImageView, so a stale image does not land in a reused row.
        Glide.with(mContext).load(item.image).apply(MainActivity.mOptions).into((ImageView) helper.getView(R.id.iv_image));
        helper.setText(R.id.tv_text, item.name);
    }
}
