/*
 * Settings screen whose four rows hand off elsewhere: the first to MyFragment.jumpStartInterface,
 * the second to SetNotificationActivity, and the last two to pages in WebActivity.
 */
package com.sollaro.ctms_drivers.home.my;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sollaro.ctms_drivers.R;
import com.sollaro.ctms_drivers.bases.BasesActivity;

/**
 * 设置
 */

public class SetActivity extends BasesActivity {

    @BindView(R.id.iv_logo)
    ImageView iv_logo;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_set;
    }

    @Override
    protected void initView() {
        appBar("设置");
        iv_logo.setImageResource(getIcon());

    }


    @OnClick({R.id.ll_layout, R.id.ll_layout1, R.id.ll_layout2, R.id.ll_layout3})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.ll_layout:

                MyFragment.jumpStartInterface(this);

                break;
            case R.id.ll_layout1://个性化通知设置
                // openActivity is the inherited shortcut that starts an activity by its class
                // alone, passing no extras.
                openActivity(SetNotificationActivity.class);
                break;
            case R.id.ll_layout2:

                // Both web rows pass the page under "url" and a heading under "title", the same
                // extra keys OperationGuideActivity uses for WebActivity.
                Intent mg = new Intent(this, WebActivity.class);
                mg.putExtra("url", "http://app.example/html/baiMingDan.html");
                mg.putExtra("title", "白名单操作");
                startActivity(mg);

                break;
            case R.id.ll_layout3:

                Intent tpp = new Intent(this, WebActivity.class);
                tpp.putExtra("url", "http://app.example//html/shangsuo.html");
                tpp.putExtra("title", "白名单操作");
                startActivity(tpp);

                break;
        }
    }
}
