/*
 * Main screen shown after the splash, hosting three tab fragments in one container. It checks the
 * driver's account state at start and turns each push message from the RxBus into a stored history
 * entry, a badge count and a system notification. initView wires screen on/off handling,
 * permissions, the tab listener, the account request, the push subscription, the first-run dialog,
 * PlayerMusicService and the WeChat/QQ SDK handles. The account reply arrives in success, which
 * either logs a frozen driver out or copies profile flags into the global UrlContent fields. Tabs
 * switch in onCheckedChanged, which hides every created fragment and then shows or adds the chosen
 * one.
 */
package com.sollaro.ctms_drivers.home;

import android.Manifest;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.NotificationCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.sollaro.ctms_drivers.R;
import com.sollaro.ctms_drivers.bases.BaseModelImpl;
import com.sollaro.ctms_drivers.bases.BasePresenterImpl;
import com.sollaro.ctms_drivers.bases.BaseView;
import com.sollaro.ctms_drivers.bases.BasesActivity;
import com.sollaro.ctms_drivers.bases.MyApplication;
import com.sollaro.ctms_drivers.common.UrlContent;
import com.sollaro.ctms_drivers.dao.DaoSession;
import com.sollaro.ctms_drivers.dao.ReceiverDaoDao;
import com.sollaro.ctms_drivers.home.get_order.GetOrderFragment;
import com.sollaro.ctms_drivers.home.my.MyFragment;
import com.sollaro.ctms_drivers.home.my.UserInfoBean;
import com.sollaro.ctms_drivers.home.order.OrderFragment;
import com.sollaro.ctms_drivers.jpush.ReceiverOrderBean;
import com.sollaro.ctms_drivers.service.PlayerMusicService;
import com.sollaro.ctms_drivers.service.ScreenManager;
import com.sollaro.ctms_drivers.service.ScreenReceiverUtil;
import com.sollaro.ctms_drivers.tools.JsonUtils;
import com.sollaro.ctms_drivers.tools.RxBus;
import com.sollaro.ctms_drivers.tools.SPUtils;
import com.pgyersdk.update.PgyUpdateManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 功能：主界面
 */
public class MainActivity extends BasesActivity implements BaseView<String>, RadioGroup.OnCheckedChangeListener {

    // IWXAPI 是第三方app和微信通信的openApi接口
    public static IWXAPI api;
    /**
     * Static like api, so each registerQQ call replaces the instance that all other code sees.
     */
    public static Tencent mTencent;

    @BindView(R.id.radio)
    RadioGroup radio;
    @BindView(R.id.rb_1)
    RadioButton rb_1;
    @BindView(R.id.rb_2)
    public RadioButton rb_2;
    @BindView(R.id.fl_layout)
    FrameLayout mFlLayout;
    /**
     * Each tab fragment is created on the first selection of its tab and kept afterwards; null
     * means that tab has not been opened yet, which the push handler and hideFragment both check.
     */
    private GetOrderFragment mGetOrderFragment;
    private OrderFragment mOrderFragment;
    private MyFragment mMyFragment;
    @BindView(R.id.rb_0)
    RadioButton rb_0;
    @BindView(R.id.rl_layout)
    RelativeLayout rl_layout;
    @BindView(R.id.tv_count)
    public TextView tv_count;

    // 创建屏幕监听器
    private ScreenReceiverUtil mScreenListener;
    // 创建屏幕管理类
    private ScreenManager mScreenManager;

    /**
     * 开启监听后,在锁屏和屏幕亮起时会被调用
     */
    private ScreenReceiverUtil.SreenStateListener mScreenListenerer = new ScreenReceiverUtil.SreenStateListener() {
        @Override
        public void onSreenOn() {
            // Screen on finishes the activity that the manager started on screen off, so the two
            // callbacks work as a pair.
            mScreenManager.finishActivity();
        }

        @Override
        public void onSreenOff() {
            mScreenManager.startActivity();
        }

        @Override
        public void onUserPresent() {
        }
    };
    /**
     * History of received pushes, newest first, rewritten to the "push_message" preference after
     * every addition.
     */
    private PushBean mPushBean;
    /**
     * Badge number, reloaded from "push_count" before each increment so the stored value stays
     * authoritative.
     */
    private int mCount;
    private Subscription mPushSubscription;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        mScreenListener = new ScreenReceiverUtil(this);
        mScreenManager = ScreenManager.getScreenManagerInstance(this);
        mScreenListener.setScreenReceiverListener(mScreenListenerer);

        String[] premissions = {
                Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_CONTACTS,
                Manifest.permission.CALL_PHONE
        };

        requestPower(premissions);

        radio.setOnCheckedChangeListener(this);

        // Simulates a tap on rl_layout, so onClick checks rb_0 and the first tab fragment is shown
        // at start.
        rl_layout.performClick();

        //获取账记人员的状态，是否被冻结
        if (!TextUtils.isEmpty(UrlContent.USER_CODE)) {
            // Only a logged-in driver (non-empty USER_CODE) is checked; the reply comes back to
            // success with this activity as the view. mParams is cleared first so no earlier
            // parameters are sent.
            BasePresenterImpl presenter = new BasePresenterImpl(this, this, new BaseModelImpl());
            mParams.clear();
            presenter.getPostData("http://ctms.example/api/v1/uc/driverInfo", mParams, 0);
        }

        //创建或获取保存推送的本地缓存
        String bean = (String) SPUtils.get(this, "push_message", "");
        // An empty preference means nothing is stored yet, so the list starts empty and the
        // subscription can prepend to it.
        if (!TextUtils.isEmpty(bean)) {
            mPushBean = JsonUtils.GsonToBean(bean, PushBean.class);
        } else {
            mPushBean = new PushBean(new ArrayList<PushMessageBean>());
        }
        //开启监听推送
        mPushSubscription = RxBus.getInstance().toObserverable(PushMessageBean.class).subscribe(new Action1<PushMessageBean>() {
            @Override
            public void call(PushMessageBean pushMessageBean) {
                // Index 0 keeps the newest first, and the whole list is re-serialized and
                // rewritten on each push; for example, a third push stores a three-element list.
                mPushBean.list.add(0, pushMessageBean);
                String gsonString = JsonUtils.GsonString(mPushBean);
                SPUtils.put(MainActivity.this, "push_message", gsonString);
                // The badge lives in GetOrderFragment, so the count is only raised while that
                // fragment exists; for example, a stored 2 becomes 3 and the badge shows "3".
                // Pushes that arrive before the fragment exists are saved in the list but not
                // counted.
                if (mGetOrderFragment != null) {
                    mCount = (Integer) SPUtils.get(MainActivity.this, "push_count", 0);
                    mCount++;
                    SPUtils.put(MainActivity.this, "push_count", mCount);
                    mGetOrderFragment.tv_count.setVisibility(View.VISIBLE);
                    mGetOrderFragment.tv_count.setText(mCount + "");
                }
                // A notification is posted for every push, whether or not the badge was updated.
                setNotification(pushMessageBean);
            }
        });

        //检测版本
        String first_enter = (String) SPUtils.get(this, "first_enter", "");
        // On first launch there is no stored value, so the whitelist dialog is shown and "0" is
        // stored; update registration happens only on later launches.
        if (first_enter.equals("0")) {
            PgyUpdateManager.register(this);
        } else {
            SPUtils.put(this, "first_enter", "0");
            AlertDialog.Builder b = new AlertDialog.Builder(this);
            b.setTitle("提示").setMessage("为实时收听新单，请将app添加到白名单、允许后台运行或自启动。").setNegativeButton("稍后设置", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    toastShow("稍后设置，请到我的页面设置");
                }
            }).setPositiveButton("设置", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    MyFragment.jumpStartInterface(MainActivity.this);
                }
            }).create().show();
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            startService(new Intent(this, PlayerMusicService.class));
        } else {
            startService(new Intent(this, PlayerMusicService.class));
        }

        // WeChat is registered only when getWXAppId returns a non-empty id; QQ is registered every
        // time.
        if (!TextUtils.isEmpty(getWXAppId())) {
            registerWXChat(getWXAppId());
        }
        String qqCode = "YOUR_QQ_APP_ID";
        registerQQ(qqCode);
    }

    /**
     * 微信
     *
     * @param appId 微信id
     */
    public static void registerWXChat(String appId) {
        // The API is created with the application context and a null app id, and registerApp then
        // binds the id; each call replaces the previous static handle.
        api = WXAPIFactory.createWXAPI(MyApplication.getContext(), null);
        api.registerApp(appId);
    }

    /**
     * qq
     *
     * @param qqCode qq的code
     */
    public static void registerQQ(String qqCode) {
        mTencent = Tencent.createInstance(qqCode, MyApplication.getContext());
    }


    @OnClick({R.id.rl_layout})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.rl_layout:
                // Checking rb_0 goes through onCheckedChanged to show GetOrderFragment; rb_1 is
                // also checked here and is cleared again when rb_2 or rb_3 is chosen.
                rb_0.setChecked(true);
                rb_1.setChecked(true);
                break;
            default:
                break;
        }
    }


    @Override
    public void success(String bean) {
        // The reply must parse to a bean with resp.obj set, because obj is dereferenced without a
        // check.
        UserInfoBean userInfoBean = JsonUtils.GsonToBean(bean, UserInfoBean.class);
        UserInfoBean.ObjBean obj = userInfoBean.resp.obj;
        //冻结状态
        if (obj.isFreeze != null && !obj.isFreeze.equals("")) {
            UrlContent.FREEZE_STATUS = obj.isFreeze;
        }
        // Any value other than "0" counts as frozen. The stored login, push counter and push
        // history are removed, push delivery is stopped and the local receiver table is emptied.
        if (!UrlContent.FREEZE_STATUS.equals("0")) {
            toastShow("该用户已经被冻结");
            UrlContent.USER_CODE = "";
            UrlContent.ACCOUNT_SID = "";
            SPUtils.remove(this, "account_sid");
            SPUtils.remove(this, "user_code");
            SPUtils.remove(this, "push_count");
            SPUtils.remove(this, "push_message");
            //停止推送
            JPushInterface.stopPush(this);
            //清除本地接收记录
            clearDb();
        } else {
            //认证的状态
            String auth_status = userInfoBean.resp.obj.auth_status;
            // auth_status must be numeric text, because Integer.valueOf throws otherwise; the
            // value goes into both the global and preferences.
            if (!TextUtils.isEmpty(auth_status)) {
                UrlContent.AUTH_STATUS = Integer.valueOf(auth_status);
                SPUtils.put(this, "auth_status", UrlContent.AUTH_STATUS);
            }
            // driverType is copied even when null. Branch code is only overwritten when the reply
            // carries one, and missing upload flags default to "1".
            UrlContent.DRIVER_TYPE = userInfoBean.resp.obj.driverType;
            if (!TextUtils.isEmpty(userInfoBean.resp.obj.branch_code)) {
                UrlContent.BRANCH_CODE = userInfoBean.resp.obj.branch_code;
            }
            UrlContent.IS_UPLOAD_LOADING = userInfoBean.resp.obj.is_upload_loading!=null ? userInfoBean.resp.obj.is_upload_loading : "1";
            UrlContent.IS_UPLOAD_UNLOAD = userInfoBean.resp.obj.is_upload_unload!=null ? userInfoBean.resp.obj.is_upload_unload : "1";
            UrlContent.IS_UPLOAD_RETURN = userInfoBean.resp.obj.is_upload_return!=null ? userInfoBean.resp.obj.is_upload_return : "1";
        }
    }

    /**
     * 清除本地保存的接收记录，并发送删除事件
     */
    private void clearDb() {
        DaoSession daoSession = MyApplication.getInstances().getDaoSession();
        ReceiverDaoDao receiverDao = daoSession.getReceiverDaoDao();
        // deleteAll runs before the event is posted, so subscribers that reload on "delete" see an
        // empty table.
        receiverDao.deleteAll();
        //发送删除事件，通知订阅方刷新
        ReceiverOrderBean bean = new ReceiverOrderBean();
        bean.type = "delete";
        RxBus.getInstance().post(bean);
    }

    @Override
    public void refresh(String bean) {

    }

    @Override
    public void loadMore(String bean) {

    }

    @Override
    public void failed(String content) {

    }

    @Override
    public void others(String bean, int type) {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // Every created fragment is hidden first, so after commit only the selected one is
        // visible; a checkedId with no matching case leaves all of them hidden.
        hideFragment(transaction);
        switch (checkedId) {
            case R.id.rb_0:
                // The first selection creates and adds the fragment; later selections just show
                // the kept instance, so its state is preserved.
                if (mGetOrderFragment == null) {
                    mGetOrderFragment = GetOrderFragment.getInstance();
                    transaction.add(R.id.fl_layout, mGetOrderFragment);
                } else {
                    transaction.show(mGetOrderFragment);
                }
                break;
            case R.id.rb_2:
                if (mOrderFragment == null) {
                    mOrderFragment = OrderFragment.getInstance();
                    transaction.add(R.id.fl_layout, mOrderFragment);
                } else {
                    transaction.show(mOrderFragment);
                }
                rb_1.setChecked(false);
                break;
            case R.id.rb_3:
                if (mMyFragment == null) {
                    mMyFragment = MyFragment.getInstance();
                    transaction.add(R.id.fl_layout, mMyFragment);
                } else {
                    transaction.show(mMyFragment);
                }
                rb_1.setChecked(false);
                break;
            default:
                break;
        }
        transaction.commit();
    }

    /**
     * 隐藏fragment
     *
     * @param transaction
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (mGetOrderFragment != null) {
            transaction.hide(mGetOrderFragment);
        }

        if (mOrderFragment != null) {
            transaction.hide(mOrderFragment);
        }

        if (mMyFragment != null) {
            transaction.hide(mMyFragment);
        }

    }

    /**
     * Nothing is written to outState and super is not called, so the superclass saves no state
     * here.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // 不保存状态
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops RxBus pushes from reaching this activity after it is destroyed.
        if (mPushSubscription != null && !mPushSubscription.isUnsubscribed()) {
            mPushSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        //返回键按home键处理，回到桌面
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
    }

    //消息推送
    int id = 0;

    /**
     * Each call takes the next value of id, so notifications stack instead of replacing each
     * other; for example, the first push gets 0 and the second 1. The content intent is empty, the
     * app icon serves as both large and small icon, and the notification cancels itself when
     * tapped.
     */
    public void setNotification(PushMessageBean pushMessageBean) {
        String noticeContent = pushMessageBean.notice.noticeContent;
        Intent mainIntent = new Intent();
        PendingIntent mainPendingIntent = PendingIntent.getActivity(this, 0, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        android.app.NotificationManager notificationManager = (android.app.NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this);
        mBuilder.setContentTitle(getResources().getString(R.string.app_name))
                .setContentText(noticeContent)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), getIcon()))
                .setSmallIcon(getIcon())
                .setWhen(System.currentTimeMillis())
                .setTicker("您有新的消息")
                .setDefaults(NotificationCompat.DEFAULT_SOUND)
                .setContentIntent(mainPendingIntent);
        Notification notification = mBuilder.build();
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notificationManager.notify(id++, notification);
    }
}
