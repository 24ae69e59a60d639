/*
 * Shows one image full-screen in a zoomable PhotoView. The image source comes in as the "pic"
 * string extra, Glide loads it with the base activity's mOptions, and the back view just finishes
 * the activity.
 */
package com.sollaro.ctms_drivers.pic;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.sollaro.ctms_drivers.R;
import com.sollaro.ctms_drivers.bases.BasesActivity;
import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

public class PicActivity extends BasesActivity {

    @BindView(R.id.photo_view)
    PhotoView photo_view;

    @BindView(R.id.iv_back)
    TextView iv_back;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_pic;
    }

    @Override
    protected void initView() {
        // A missing "pic" extra yields null, and that null is passed to Glide unchanged.
        String pic = getIntent().getStringExtra("pic");
        Glide.with(this).load(pic).apply(mOptions).into(photo_view);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
