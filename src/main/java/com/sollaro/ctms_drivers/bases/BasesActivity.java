package com.sollaro.ctms_drivers.bases;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.model.HttpParams;
import com.sollaro.ctms_drivers.R;
import com.sollaro.ctms_drivers.common.UrlContent;
import com.sollaro.ctms_drivers.tools.SPUtils;
import com.sollaro.ctms_drivers.tools.T;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * 所有页面的基类
 */
public abstract class BasesActivity extends AppCompatActivity implements View.OnClickListener {
    public static HttpParams mParams = new HttpParams();
    public static Bundle mBundle = new Bundle();
    public static RequestOptions mOptions = new RequestOptions().placeholder(R.mipmap.logo).error(R.mipmap.logo);
    public static RequestOptions mCircleRequestOptions = RequestOptions.circleCropTransform().placeholder(R.mipmap.logo).error(R.mipmap.logo);
    public Bundle savedInstanceState;
    private ProgressDialog mDialog;

    protected abstract int getContentViewX();

    protected abstract void initView();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        setContentView(getContentViewX());
        ButterKnife.bind(this);
        initView();
    }

    /**
     * 标题栏
     */
    public void appBar(String title) {
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        findViewById(R.id.iv_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    public void openActivity(Class<?> clz) {
        openActivity(clz, null);
    }

    public void openActivity(Class<?> clz, Bundle bundle) {
        Intent i = new Intent(this, clz);
        if (bundle != null) {
            i.putExtras(bundle);
        }
        startActivity(i);
    }

    public void toastShow(String msg) {
        T.showShort(this, msg);
    }

    public void showDialog() {
        try {
            if (this.mDialog == null) {
                this.mDialog = new ProgressDialog(this, R.style.dialog);
            }
            this.mDialog.show();
            this.mDialog.setContentView(R.layout.dialog_loading);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideDialog() {
        if (this.mDialog != null) {
            this.mDialog.dismiss();
            this.mDialog = null;
        }
    }

    public void setRecycleViewLayoutManager(RecyclerView mRecyclerView) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
    }

    /**
     * 金额、里程输入框：小数点后最多 digits 位
     */
    public void setEditText(final EditText editText, final int digits) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int dot = s.toString().indexOf(".");
                if (dot >= 0 && s.length() - dot - 1 > digits) {
                    s.delete(dot + digits + 1, s.length());
                }
            }
        });
    }

    /**
     * 当前渠道的图标，与 BasesFragment.getIcon() 相同
     */
    public int getIcon() {
        return R.mipmap.xmcp_driver;
    }

    public String getPhone() {
        return "400-000-0000";
    }

    public String getWebSite() {
        return "http://app.example";
    }

    public String getWXAppId() {
        return (String) SPUtils.get(this, "wx_app_id", "");
    }

    public void requestPower(String[] permissions) {
        ArrayList<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (!denied.isEmpty()) {
            ActivityCompat.requestPermissions(this, denied.toArray(new String[0]), 1);
        }
    }

    /**
     * 推送别名与标签
     */
    public void setALiasAndTags() {
        if (!TextUtils.isEmpty(UrlContent.USER_CODE)) {
            if (JPushInterface.isPushStopped(this))
                JPushInterface.resumePush(this);

            JPushInterface.setAlias(this, 101, UrlContent.USER_CODE);
            HashSet<String> tags = new HashSet<>();
            tags.add(UrlContent.BRANCH_CODE);
            JPushInterface.setTags(this, 102, tags);
        }
    }
}
