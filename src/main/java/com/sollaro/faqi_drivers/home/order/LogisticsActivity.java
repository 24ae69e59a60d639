/*
 * Shows a web page with an order's transport trace. The type extra picks the single-order trace or
 * the main-order trace; the code, and for a main order its latitude and longitude, go into the
 * query string.
 */
package com.sollaro.faqi_drivers.home.order;

import butterknife.BindView;

import com.sollaro.faqi_drivers.R;
import com.sollaro.faqi_drivers.bases.BasesActivity;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

public class LogisticsActivity extends BasesActivity {
    @BindView(R.id.web_view)
    BridgeWebView webView;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_logistics;
    }

    @Override
    protected void initView() {
        appBar("运输轨迹");

        String code = getIntent().getStringExtra("code");
        // The type extra must be present, because a null value throws when equals is called on it.
        if (getIntent().getStringExtra("type").equals("1")) {//单个订单的运输轨迹
            webView.loadUrl("http://api.example/api/v1/order/orderDetailTrace?orderCode=" + code);
        } else {//主订单的运输轨迹
            String latitude = getIntent().getStringExtra("latitude");
            String longitude = getIntent().getStringExtra("longitude");
            webView.loadUrl("http://api.example/api/v1/order/orderTrace?mainOrderCode=" + code + "&latitude=" + latitude + "&longitude=" + longitude);
        }

        // The page may call submitFromWeb, but the handler does nothing and never answers through
        // the callback.
        webView.registerHandler("submitFromWeb", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
            }
        });
    }

}
