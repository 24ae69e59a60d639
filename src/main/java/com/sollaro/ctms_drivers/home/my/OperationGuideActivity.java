/*
 * Lists four guide pages and opens each one in WebActivity, passing the page address under the
 * "url" extra and a heading under "title". Two of the addresses are built per branch by appending
 * UrlContent.BRANCH_CODE as the branchCode query value. Those pages therefore show whatever branch
 * that constant holds at the moment the row is tapped.
 */
package com.sollaro.ctms_drivers.home.my;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sollaro.ctms_drivers.R;
import com.sollaro.ctms_drivers.bases.BasesActivity;
import com.sollaro.ctms_drivers.common.UrlContent;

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

    @OnClick({R.id.ll_layout, R.id.ll_layout1, R.id.ll_layout2, R.id.ll_layout3})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.ll_layout://用户操作手册
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("url", "http://app.example/html/guid.html");
                intent.putExtra("title", "操作手册");
                startActivity(intent);
                break;
            case R.id.ll_layout1://价格体系
                Intent price = new Intent(this, WebActivity.class);
                // The branch code is joined into the query without URL encoding, so it must
                // already be valid as a query value.
                price.putExtra("url", "http://app.example/api/v1/branch/branch/price?branchCode=" + UrlContent.BRANCH_CODE);
                price.putExtra("title", "价格体系");
                startActivity(price);
                break;
            case R.id.ll_layout2://服务标注及守则

                Intent service = new Intent(this, WebActivity.class);
                // Uses the same branch lookup as the price page, with isDriver=1 added as a second
                // query parameter.
                service.putExtra("url", "http://app.example/api/v1/branch/branch/info?branchCode=" + UrlContent.BRANCH_CODE + "&isDriver=1");
                service.putExtra("title", "服务标注及守则");
                startActivity(service);
                break;
            case R.id.ll_layout3://白名单操作手册
                Intent white_set = new Intent(this, WebActivity.class);
                white_set.putExtra("url", "http://app.example/html/baiMingDan.html");
                white_set.putExtra("title", "白名单操作");
                startActivity(white_set);
                break;
        }
    }
}
