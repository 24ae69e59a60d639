/*
 * Fills an about page with the icon, website and phone number supplied by the base activity, plus
 * the app's version name, and turns four rows into links. Two rows open the phone dialer, one
 * opens the website and one shows the privacy policy in WebActivity.
 */
package com.sollaro.faqi_drivers.home.my;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sollaro.faqi_drivers.R;
import com.sollaro.faqi_drivers.bases.BasesActivity;
import com.sollaro.faqi_drivers.tools.AppUtils;

/**
 * 关于我们
 */
public class AboutUsActivity extends BasesActivity {
    @BindView(R.id.iv_logo)
    ImageView iv_logo;
    //  网址连接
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
        // The version name is shown with a "v " prefix, a letter and a space.
        tv_version.setText("v " + AppUtils.getVersionName(this));
    }

    @Override
    @OnClick({R.id.ll_layout1, R.id.ll_layout, R.id.ll_privacyAgreement, R.id.tv_technical_support})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_layout:
                // The website text itself is parsed as the URI, so it needs a scheme for
                // ACTION_VIEW to find a browser.
                Uri uri = Uri.parse(getWebSite());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                break;
            case R.id.ll_layout1:
                // ACTION_DIAL only fills the dialer with the number; the user still places the
                // call, so no call permission is needed.
                Intent intents = new Intent(Intent.ACTION_DIAL);
                Uri datas = Uri.parse("tel:" + getPhone());
                intents.setData(datas);
                startActivity(intents);
                break;
            case R.id.ll_privacyAgreement:
                Intent intents1 = new Intent(this, WebActivity.class);
                intents1.putExtra("url", "http://ctms.example/api/v1/uc/privacyPolicy");
                intents1.putExtra("title", "隐私协议");
                startActivity(intents1);
                break;
            case R.id.tv_technical_support:
                Intent intents2 = new Intent(Intent.ACTION_DIAL);
                // Technical support dials a fixed number, not the one from getPhone.
                Uri datas1 = Uri.parse("tel:" + "400-000-0000");
                intents2.setData(datas1);
                startActivity(intents2);
                break;
        }
    }

}
