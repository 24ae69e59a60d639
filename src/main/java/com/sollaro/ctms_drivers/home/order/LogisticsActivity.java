/*
 * Shows an order's transport track as a web page inside a bridge web view. The "type" extra picks
 * the page: "1" loads the order-detail trace for the order code, and any other value loads the
 * main-order trace with the latitude and longitude extras. Every value put in a URL is URL-encoded
 * first.
 */
package com.sollaro.ctms_drivers.home.order;

import butterknife.BindView;

import com.sollaro.ctms_drivers.R;
import com.sollaro.ctms_drivers.bases.BasesActivity;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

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

        // getStringExtra returns null when the extra is absent, and calling equals on that null
        // throws, so callers must always pass type.
        if (getIntent().getStringExtra("type").equals("1")) {//零担，散货的跟踪
            webView.loadUrl("http://logistics.example/api/v1/order/orderDetailTrace?orderCode=" + encodeQueryValue(code));

        } else {//拼车的
            String latitude = getIntent().getStringExtra("latitude");
            String longitude = getIntent().getStringExtra("longitude");
            webView.loadUrl("http://logistics.example/api/v1/order/orderTrace?mainOrderCode=" + encodeQueryValue(code)
                    + "&latitude=" + encodeQueryValue(latitude) + "&longitude=" + encodeQueryValue(longitude));
        }

        webView.registerHandler("submitFromWeb", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
            }

        });
    }

    /**
     * Encodes a value as UTF-8 form data, for example "a b&c" becomes "a+b%26c". Null is returned
     * unchanged and then appears as the text "null" once concatenated into the URL. Java platforms
     * must support UTF-8, so the catch only keeps the compiler satisfied and returns the raw
     * value.
     */
    private static String encodeQueryValue(String value) {
        if (value == null) {
            return null;
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
