/*
 * Shows the about screen with the app logo, website, phone number and version, and turns taps on
 * its rows into a browser view or a dialer. The logo, website and phone come from the inherited
 * getIcon, getWebSite and getPhone, so a tapped row acts on the same value its label shows.
 */
package com.sollaro.ctms_drivers.home.my;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sollaro.ctms_drivers.R;
import com.sollaro.ctms_drivers.bases.BasesActivity;
import com.sollaro.ctms_drivers.tools.AppUtils;

/**
 * 关于我们
 */

public class AboutUsActivity extends BasesActivity {


    @BindView(R.id.iv_logo)
    ImageView iv_logo;

    @BindView(R.id.tv_url)
    TextView tv_url;

    @BindView(R.id.tv_tel)
    TextView tv_tel;

    @BindView(R.id.tv_version)
    TextView tv_version;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initView() {
        appBar("关于我们");
        iv_logo.setImageResource(getIcon());
        tv_url.setText(getWebSite());
        tv_tel.setText(getPhone());
        // The version gets a "v " prefix, so a version name of 1.2 shows as "v 1.2".
        tv_version.setText("v "+AppUtils.getVersionName(this));

    }


    @OnClick({R.id.ll_layout, R.id.ll_layout1, R.id.tv_technical_support})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.ll_layout://官网
                Uri uri = Uri.parse(getWebSite());
                // ACTION_VIEW lets the system choose an app for the address, and startActivity
                // throws ActivityNotFoundException if no app can handle it.
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                break;
            case R.id.ll_layout1://电话
                // ACTION_DIAL only opens the dialer with the number filled in, so the user still
                // confirms the call and no call permission is needed.
                Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + getPhone());
                dialIntent.setData(data);
                startActivity(dialIntent);
                break;
            case R.id.tv_technical_support:
                Intent tel_intent = new Intent(Intent.ACTION_DIAL);
                Uri tel_data = Uri.parse("tel:" + "400-000-0000");
                tel_intent.setData(tel_data);
                startActivity(tel_intent);
                break;
        }
    }
}
