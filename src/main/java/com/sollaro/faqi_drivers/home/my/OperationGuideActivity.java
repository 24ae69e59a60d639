/*
 * Shows the app icon and a list of guide rows, each opening WebActivity with a page URL and a
 * title passed as the url and title extras. Two pages are static HTML. The price and service pages
 * are built from the branch code held in UrlContent.BRANCH_CODE.
 */
package com.sollaro.faqi_drivers.home.my;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sollaro.faqi_drivers.R;
import com.sollaro.faqi_drivers.bases.BasesActivity;
import com.sollaro.faqi_drivers.common.UrlContent;

/**
 * 操作指南
 */
public class OperationGuideActivity extends BasesActivity {
    @BindView(R.id.iv_logo)
    ImageView iv_logo;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_operation_guide;
    }

    @Override
    protected void initView() {
        appBar("操作指南");

        iv_logo.setImageResource(getIcon());
    }

    @Override
    @OnClick({R.id.ll_layout, R.id.ll_layout1, R.id.ll_layout2, R.id.ll_layout3})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_layout:
                Intent intent = new Intent(this, WebActivity.class);
                // Every row here passes the same two extra keys, url and title, and differs only
                // in their values.
                intent.putExtra("url", "http://ctms.example/html/guid.html");
                intent.putExtra("title", "操作手册");
                startActivity(intent);
                break;
            case R.id.ll_layout1:
                Intent intent2 = new Intent(this, WebActivity.class);
                // The branch code is appended as the only query parameter, so a code X gives a URL
                // ending in price?branchCode=X.
                intent2.putExtra("url", "http://ctms.example/api/v1/branch/branch/price" + "?branchCode=" + UrlContent.BRANCH_CODE);
                intent2.putExtra("title", "价格体系");
                startActivity(intent2);
                break;
            case R.id.ll_layout2:
                Intent intent3 = new Intent(this, WebActivity.class);
                // Same branch code, with isDriver=1 added as a second query parameter.
                intent3.putExtra("url", "http://ctms.example/api/v1/branch/branch/info" + "?branchCode=" + UrlContent.BRANCH_CODE + "&isDriver=1");
                intent3.putExtra("title", "服务标注及守则");
                startActivity(intent3);
                break;
            case R.id.ll_layout3:
                Intent intent4 = new Intent(this, WebActivity.class);
                intent4.putExtra("url", "http://ctms.example/html/baiMingDan.html");
                intent4.putExtra("title", "白名单操作");
                startActivity(intent4);
                break;
        }
    }

}
