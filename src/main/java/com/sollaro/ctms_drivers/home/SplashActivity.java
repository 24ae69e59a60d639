/*
 * Splash screen that picks the start image and loads the saved account, user and branch codes from
 * preferences into UrlContent. It then waits about one second on an Rx timer before opening
 * MainActivity and finishing itself. The timer subscription is dropped in onDestroy, so leaving
 * the splash early does not open MainActivity.
 */
package com.sollaro.ctms_drivers.home;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.sollaro.ctms_drivers.R;
import com.sollaro.ctms_drivers.bases.BasesActivity;
import com.sollaro.ctms_drivers.common.UrlContent;
import com.sollaro.ctms_drivers.tools.SPUtils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;

/**
 * 功能：开屏页面
 */

public class SplashActivity extends BasesActivity {

    @BindView(R.id.tv_text)
    TextView tv_text;

    /**
     * Sets the countdown length: take(i + 1) lets i + 1 ticks through, the first one immediately,
     * so completion comes after about i seconds (one second here).
     */
    int i = 1;
    @BindView(R.id.iv_img)
    ImageView iv_img;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_splash;
    }


    /**
     * The switch selector is the constant 8, so the case 8 image is the one set; cases 1 and 3 set
     * nothing and leave the layout's own image. Preferences are read into UrlContent before the
     * timer starts, so they are in place when MainActivity opens.
     */
    @Override
    protected void initView() {
        // 按渠道类型选择启动图
        switch (8) {
            case 0:
                iv_img.setImageResource(R.mipmap.start_driver);
                break;
            case 1:
            case 3:
                break;
            case 2:
                iv_img.setImageResource(R.mipmap.start_dezhou);
                break;
            case 4:
                iv_img.setImageResource(R.mipmap.start_yixing);
                break;
            case 5:
                iv_img.setImageResource(R.mipmap.start_zhongchao);
                break;
            case 6:
                iv_img.setImageResource(R.mipmap.start_sbc);
                break;
            case 7:
                iv_img.setImageResource(R.mipmap.start_xgjl);
                break;
            case 8:
                iv_img.setImageResource(R.mipmap.start_xmcp);
                break;
            default:
                iv_img.setImageResource(R.mipmap.start_driver);
                break;
        }
        //账号
        UrlContent.ACCOUNT_SID = (String) SPUtils.get(this, "account_sid", "");
        //员工code
        UrlContent.USER_CODE = (String) SPUtils.get(this, "user_code", "");
        UrlContent.BRANCH_CODE = (String) SPUtils.get(this, "branch_code", "");
        // An empty stored branch code falls back to the built-in default code.
        if (TextUtils.isEmpty(UrlContent.BRANCH_CODE)) {
            UrlContent.BRANCH_CODE = "44f2287734c841718055b003dfa0d23a";
        }
        setALiasAndTags();
        countDow();
    }

    private Subscription mSubscribe;

    private void countDow() {
        // Ticks 0 and 1 map to 1 and 0 through i - aLong. onNext ignores them, and only
        // onCompleted acts, right after the second tick.
        mSubscribe = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(i + 1).map(new Func1<Long, Long>() {
                    @Override
                    public Long call(Long aLong) {
                        return i - aLong;
                    }
                }).doOnSubscribe(new Action0() {
                    @Override
                    public void call() {

                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {
                        // Navigation happens only on completion; an error ends the stream without
                        // opening MainActivity.
                        openActivity(MainActivity.class);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long value) {

                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing before completion stops onCompleted from opening MainActivity after this
        // screen is gone.
        if (mSubscribe != null && !mSubscribe.isUnsubscribed()) {
            mSubscribe.unsubscribe();
        }
    }
}
