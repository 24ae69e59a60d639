package com.sollaro.ctms_drivers.home.my;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.sollaro.ctms_drivers.R;
import com.sollaro.ctms_drivers.bases.BasesActivity;

/**
 * 网页
 */
public class WebActivity extends BasesActivity {

    @BindView(R.id.web_view)
    WebView web_view;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_web;
    }

    @Override
    protected void initView() {
        appBar(getIntent().getStringExtra("title"));
        web_view.getSettings().setJavaScriptEnabled(true);
        web_view.setWebViewClient(new WebViewClient());
        web_view.loadUrl(getIntent().getStringExtra("url"));
    }
}
