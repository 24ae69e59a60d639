/*
 * Splash screen that loads the saved account_sid, user_code and branch_code into UrlContent,
 * falling back to a fixed branch code when none is saved. It calls setALiasAndTags and then waits
 * about one second before opening MainActivity and finishing. The wait is an RxJava interval whose
 * subscription is dropped in onDestroy.
 */
package com.sollaro.faqi_drivers.home;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.sollaro.faqi_drivers.R;
import com.sollaro.faqi_drivers.bases.BasesActivity;
import com.sollaro.faqi_drivers.common.UrlContent;
import com.sollaro.faqi_drivers.tools.SPUtils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;

public class SplashActivity extends BasesActivity {
    private Subscription mSubscribe;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.tv_text)
    TextView tv_text;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
        UrlContent.ACCOUNT_SID = (String) SPUtils.get(this, "account_sid", "");
        UrlContent.USER_CODE = (String) SPUtils.get(this, "user_code", "");
        UrlContent.BRANCH_CODE = (String) SPUtils.get(this, "branch_code", "");
        if (TextUtils.isEmpty(UrlContent.BRANCH_CODE)) {//如果为空使用默认分公司
            UrlContent.BRANCH_CODE = "1f012e0d7f954949ab71336d70ae6fb9";
        }
        setALiasAndTags();
        countDow();
    }

    /**
     * Countdown length in seconds; take(i + 1) lets ticks 0 through i pass.
     */
    int i = 1;

    private void countDow() {
        // With i = 1, the interval emits 0 at once and 1 a second later, and map turns these into
        // 1 and 0. After the second item, take completes the stream, so onCompleted opens
        // MainActivity.
        mSubscribe = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(i + 1)
                .map(new Func1<Long, Long>() {
                    @Override
                    public Long call(Long aLong) {
                        return i - aLong;
                    }
                })
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {
                        // Runs on the main thread because of observeOn; finish removes the splash
                        // from the back stack.
                        openActivity(MainActivity.class);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {

                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops a pending countdown, so leaving the splash early does not open
        // MainActivity.
        if (mSubscribe != null && !mSubscribe.isUnsubscribed()) {
            mSubscribe.unsubscribe();
        }
    }


}
