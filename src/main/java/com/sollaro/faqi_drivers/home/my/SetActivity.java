/*
 * Settings hub that shows the app icon and routes four rows. One row hands off to
 * MyFragment.jumpStartInterface with this activity, and one opens SetNotificationActivity through
 * the base openActivity helper. The other two open help pages in WebActivity using url and title
 * extras.
 */
package com.sollaro.faqi_drivers.home.my;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sollaro.faqi_drivers.R;
import com.sollaro.faqi_drivers.bases.BasesActivity;

/**
 * 个人中心设置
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

    @Override
    @OnClick({R.id.ll_layout, R.id.ll_layout1, R.id.ll_layout2, R.id.ll_layout3})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_layout:
                // Navigation for this row is left to the static MyFragment helper, which receives
                // this activity.
                MyFragment.jumpStartInterface(this);
                break;
            //  跳转到消息通知
            case R.id.ll_layout1:
                openActivity(SetNotificationActivity.class);
                break;
            case R.id.ll_layout2:
                // Opens the same page as the last row of the operation guide screen.
                Intent intent2 = new Intent(this, WebActivity.class);
                intent2.putExtra("url", "http://ctms.example/html/baiMingDan.html");
                intent2.putExtra("title", "白名单操作");
                startActivity(intent2);
                break;
            case R.id.ll_layout3:
                // Uses the same title as the row above but loads a different page.
                Intent intent3 = new Intent(this, WebActivity.class);
                intent3.putExtra("url", "http://ctms.example//html/shangsuo.html");
                intent3.putExtra("title", "白名单操作");
                startActivity(intent3);
                break;
        }
    }

}
