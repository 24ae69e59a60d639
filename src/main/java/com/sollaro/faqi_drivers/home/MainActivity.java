/*
 * Hosts the driver app's main screen, where a RadioGroup switches among three lazily created
 * fragments in one FrameLayout by hiding all of them and then adding or showing the chosen one. On
 * start it requests permissions and fetches driver info when a user code is set. It also restores
 * the cached push list from SharedPreferences and subscribes to RxBus, so each new push message is
 * prepended to that list, counted and shown as a system notification. The driver info reply either
 * updates the static UrlContent settings or, for a frozen account, wipes the login data, push
 * caches and local database.
 */
package com.sollaro.faqi_drivers.home;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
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

import com.sollaro.faqi_drivers.R;
import com.sollaro.faqi_drivers.bases.BaseModelImpl;
import com.sollaro.faqi_drivers.bases.BasePresenterImpl;
import com.sollaro.faqi_drivers.bases.BaseView;
import com.sollaro.faqi_drivers.bases.BasesActivity;
import com.sollaro.faqi_drivers.bases.MyApplication;
import com.sollaro.faqi_drivers.common.UrlContent;
import com.sollaro.faqi_drivers.dao.DaoSession;
import com.sollaro.faqi_drivers.dao.ReceiverDaoDao;
import com.sollaro.faqi_drivers.home.get_order.GetOrderFragment;
import com.sollaro.faqi_drivers.home.my.MyFragment;
import com.sollaro.faqi_drivers.home.my.UserInfoBean;
import com.sollaro.faqi_drivers.home.order.OrderFragment;
import com.sollaro.faqi_drivers.jpush.ReceiverOrderBean;
import com.sollaro.faqi_drivers.service.PlayerMusicService;
import com.sollaro.faqi_drivers.service.ScreenManager;
import com.sollaro.faqi_drivers.service.ScreenReceiverUtil;
import com.sollaro.faqi_drivers.tools.JsonUtils;
import com.sollaro.faqi_drivers.tools.RxBus;
import com.sollaro.faqi_drivers.tools.SPUtils;
import com.dcloud.update.UpdateSDK;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;

import rx.Subscription;
import rx.functions.Action1;

public class MainActivity extends BasesActivity implements BaseView<String>, RadioGroup.OnCheckedChangeListener {
    /**
     * Static so other classes can reach the WeChat API object; registerWXChat replaces it on each
     * call.
     */
    public static IWXAPI api;
    /**
     * Static instance built by registerQQ; every initView run replaces it.
     */
    public static Tencent mTencent;
    @BindView(R.id.fl_layout)
    FrameLayout mFlLayout;
    private OrderFragment mOrderFragment;
    private MyFragment mMyFragment;
    private GetOrderFragment mGetOrderFragment;
    @BindView(R.id.radio)
    RadioGroup radio;
    @BindView(R.id.rb_1)
    RadioButton rb_1;
    @BindView(R.id.rb_2)
    public RadioButton rb_2;
    @BindView(R.id.rb_0)
    RadioButton rb_0;
    @BindView(R.id.rl_layout)
    RelativeLayout rl_layout;
    @BindView(R.id.tv_count)
    public TextView tv_count;
    private ScreenReceiverUtil mScreenListener;
    private ScreenManager mScreenManager;
    /**
     * Cached push history, newest first. It is loaded in initView before the RxBus subscription,
     * so it is set before the first message arrives.
     */
    private PushBean mPushBean;
    /**
     * Copy of the push_count preference, reread from SharedPreferences before each increment.
     */
    private int mCount;
    /**
     * Kept so onDestroy can unsubscribe from the RxBus push stream.
     */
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
        String[] premissions = {Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest
                .permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission
                .ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_CONTACTS,
                Manifest.permission.CALL_PHONE};
        requestPower(premissions);
        radio.setOnCheckedChangeListener(this);
        // Fires onClick for rl_layout, which checks rb_0. The group listener is set on the
        // previous line, so that check already reaches onCheckedChanged and creates the
        // GetOrderFragment.
        rl_layout.performClick();
        // Driver info is fetched only when a user code is set. This activity is passed as the
        // BaseView, so the JSON reply is handled in success.
        if (!TextUtils.isEmpty(UrlContent.USER_CODE)) {
            //获取司机信息
            BasePresenterImpl presenter = new BasePresenterImpl(this, this, new BaseModelImpl());
            // Clears mParams so values left from earlier requests are not sent with this one.
            mParams.clear();
            presenter.getPostData("http://tms.example/api/v1/uc/driverInfo", mParams, 0);
        }
        //初始化拉取数据
        final String bean = (String) SPUtils.get(this, "push_message", "");
        // An empty string means nothing was cached yet, so the list starts empty.
        if (!TextUtils.isEmpty(bean)) {
            mPushBean = JsonUtils.GsonToBean(bean, PushBean.class);
        } else {
            mPushBean = new PushBean(new ArrayList<PushMessageBean>());
        }
        //接收最新的推送数据
        mPushSubscription = RxBus.getInstance().toObserverable(PushMessageBean.class).subscribe(new Action1<PushMessageBean>() {
            @Override
            public void call(PushMessageBean pushMessageBean) {
                // Inserting at index 0 keeps the list newest first. The whole list is then
                // reserialized and stored again, so the cached string grows with every push.
                mPushBean.list.add(0, pushMessageBean);
                String gsonString = JsonUtils.GsonString(mPushBean);
                SPUtils.put(MainActivity.this, "push_message", gsonString);
                // The unread count is bumped only once the GetOrderFragment exists, because its
                // tv_count badge is updated here. For example, a stored count of 2 becomes 3 and
                // the badge shows 3.
                if (mGetOrderFragment != null) {
                    mCount = (int) SPUtils.get(MainActivity.this, "push_count", 0);
                    mCount++;
                    SPUtils.put(MainActivity.this, "push_count", mCount);
                    mGetOrderFragment.tv_count.setVisibility(View.VISIBLE);
                    mGetOrderFragment.tv_count.setText(mCount + "");
                }
                setNotification(pushMessageBean);
            }
        });

//        判断是否为第一次登录（就是第一次安装打开app）
        if (((String) SPUtils.get(this, "first_enter", "")).equals("0")) {
            UpdateSDK mUpdate = new UpdateSDK();
            mUpdate.check(this);
        } else {
            //保存进入的标志
            SPUtils.put(this, "first_enter", "0");
            new AlertDialog.Builder(this).setTitle("提示").setMessage("为实时收听新单，请将app添加到白名单、允许后台运行或自启动。").setNegativeButton("稍后设置", new
                    DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    toastShow("稍后设置，请到我的页面设置");
                }
            }).setPositiveButton("设置", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    MyFragment.jumpStartInterface(MainActivity.this);
                }
            }).create().show();
        }
        // Both branches start PlayerMusicService with the same plain startService call.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Intent intent = new Intent(this, PlayerMusicService.class);
            startService(intent);
        } else {
            startService(new Intent(this, PlayerMusicService.class));
        }

        // TextUtils.isEmpty covers both null and empty, so WeChat registration is skipped when
        // getWXAppId yields neither.
        if (!TextUtils.isEmpty(getWXAppId())) {
            registerWXChat(getWXAppId());//注册到微信
        }
        registerQQ("YOUR_QQ_APP_ID");
    }

    /**
     * Creates the IWXAPI with a null app id, then registers the given id on it and stores it in
     * the static api field.
     */
    public static void registerWXChat(String id) {
        api = WXAPIFactory.createWXAPI(MyApplication.getContext(), null);
        api.registerApp(id);
    }

    /**
     * Replaces the static mTencent with a new instance for the given app id.
     */
    public static void registerQQ(String id) {
        mTencent = Tencent.createInstance(id, MyApplication.getContext());
    }

    /**
     * The view binding routes rl_layout clicks here. super.onClick runs first for every view,
     * before the rl_layout case.
     */
    @OnClick(R.id.rl_layout)
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_layout:
                // Checking rb_0 goes through onCheckedChanged and shows the GetOrderFragment; rb_1
                // is then checked too.
                rb_0.setChecked(true);
                rb_1.setChecked(true);
                break;
        }
    }

    @Override
    public void success(String s) {
        // Parses the driver info JSON. A non-empty isFreeze overrides FREEZE_STATUS; otherwise the
        // previous value decides.
        UserInfoBean userInfoBean = JsonUtils.GsonToBean(s, UserInfoBean.class);
        UserInfoBean.ObjBean obj = userInfoBean.resp.obj;
        if (obj.isFreeze != null && !obj.isFreeze.equals("")) {
            UrlContent.FREEZE_STATUS = obj.isFreeze;
        }
        // "0" means the account is not frozen, so the driver settings are copied into UrlContent.
        // Any other value clears the local login.
        if (UrlContent.FREEZE_STATUS.equals("0")) {
            if (!TextUtils.isEmpty(userInfoBean.resp.obj.auth_status)) {
                // auth_status must be numeric, because Integer.valueOf throws
                // NumberFormatException otherwise. The value is also persisted under auth_status.
                UrlContent.AUTH_STATUS = Integer.valueOf(userInfoBean.resp.obj.auth_status);
                SPUtils.put(this, "auth_status", UrlContent.AUTH_STATUS);
            }
            UrlContent.DRIVER_TYPE = userInfoBean.resp.obj.driverType;
            if (!TextUtils.isEmpty(userInfoBean.resp.obj.branch_code)) {
                UrlContent.BRANCH_CODE = userInfoBean.resp.obj.branch_code;
            }
            // Missing upload flags default to "1". For example, a null is_upload_unload stores "1"
            // in IS_UPLOAD_UNLOAD.
            UrlContent.IS_UPLOAD_LOADING = userInfoBean.resp.obj.is_upload_loading != null ? userInfoBean.resp.obj
                    .is_upload_loading : "1";
            UrlContent.IS_UPLOAD_UNLOAD = userInfoBean.resp.obj.is_upload_unload != null ? userInfoBean.resp.obj
                    .is_upload_unload : "1";
            UrlContent.IS_UPLOAD_RETURN = userInfoBean.resp.obj.is_upload_return != null ? userInfoBean.resp.obj
                    .is_upload_return : "1";
        } else {
            // Frozen account: clears the in-memory and stored login values and the push count and
            // cache, stops JPush, then empties the local database.
            toastShow("该用户已经被冻结");
            UrlContent.USER_CODE = "";
            UrlContent.ACCOUNT_SID = "";
            SPUtils.remove(this, "account_sid");
            SPUtils.remove(this, "user_code");
            //清空抢单数量记录数
            SPUtils.remove(this, "push_count");
            //清空所有抢单缓存数据
            SPUtils.remove(this, "push_message");
            //清除绑定的标志和停止JPUSH推送
            JPushInterface.stopPush(this);
            //清除所有本地数据
            clearDb();
        }
    }

    /*清除本地缓存数据*/
    private void clearDb() {
        // Deletes every ReceiverDao row through the session's DAO. It then posts a
        // ReceiverOrderBean of type "delete" on RxBus, so any subscriber to that type learns of
        // the wipe.
        DaoSession daoSession = MyApplication.getInstances().getDaoSession();
        ReceiverDaoDao receiverDaoDao = daoSession.getReceiverDaoDao();
        receiverDaoDao.deleteAll();
        ReceiverOrderBean receiverOrderBean = new ReceiverOrderBean();
        receiverOrderBean.type = "delete";
        RxBus.getInstance().post(receiverOrderBean);
    }

    /**
     * refresh, loadMore and others are empty; of the BaseView callbacks, only success acts here.
     */
    @Override
    public void refresh(String s) {

    }

    @Override
    public void loadMore(String s) {

    }

    /**
     * A failed driver info request is ignored, so UrlContent keeps its earlier values.
     */
    @Override
    public void failed(String s) {

    }

    @Override
    protected void onDestroy() {
        // Stops the push callback from updating preferences, the fragment badge and notifications
        // once this activity is gone.
        if (mPushSubscription != null && !mPushSubscription.isUnsubscribed()) {
            mPushSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // 不保存状态，避免Fragment被恢复
    }

    @Override
    public void others(String s, int flag) {

    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        // Each switch hides every created fragment, then adds the chosen one on first use or shows
        // it afterwards, all in one committed transaction. An id with no case just hides them all.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        hideFragment(ft);
        switch (id) {
            case R.id.rb_0:
                if (mGetOrderFragment == null) {
                    mGetOrderFragment = GetOrderFragment.getInstance();
                    ft.add(R.id.fl_layout, mGetOrderFragment);
                } else {
                    ft.show(mGetOrderFragment);
                }
                break;

            case R.id.rb_2:
                if (mOrderFragment == null) {
                    mOrderFragment = OrderFragment.getInstance();
                    ft.add(R.id.fl_layout, mOrderFragment);
                } else {
                    ft.show(mOrderFragment);
                }
                // Selecting rb_2 or rb_3 also unchecks rb_1.
                rb_1.setChecked(false);
                break;
            case R.id.rb_3:
                if (mMyFragment == null) {
                    mMyFragment = MyFragment.getInstance();
                    ft.add(R.id.fl_layout, mMyFragment);
                } else {
                    ft.show(mMyFragment);
                }
                rb_1.setChecked(false);
                break;
        }
        ft.commit();
    }

    /**
     * Only fragments that were created are hidden; a null one was never added to the transaction.
     */
    private void hideFragment(FragmentTransaction ft) {
        if (mGetOrderFragment != null) {
            ft.hide(mGetOrderFragment);
        }
        if (mOrderFragment != null) {
            ft.hide(mOrderFragment);
        }
        if (mMyFragment != null) {
            ft.hide(mMyFragment);
        }

    }

    @Override
    public void onBackPressed() {
        // Back opens the home screen in a new task instead of calling super. This activity is
        // therefore not finished by Back, and its push subscription stays active while it lives.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
    }

    /**
     * Pairs ScreenManager.startActivity on screen off with finishActivity on screen on; unlocking
     * does nothing.
     */
    private ScreenReceiverUtil.SreenStateListener mScreenListenerer = new ScreenReceiverUtil.SreenStateListener() {

        @Override
        public void onSreenOn() {
            // 亮屏
            mScreenManager.finishActivity();
        }

        @Override
        public void onSreenOff() {
            // 锁屏
            mScreenManager.startActivity();
        }

        @Override
        public void onUserPresent() {
            // 解锁
        }

    };

    /**
     * Notification id counter that starts at 0 and goes up on each call, giving ids 0, 1, 2. Each
     * notification therefore stays rather than replacing the last. The counter restarts when the
     * activity is recreated.
     */
    int id = 0;
    //点击栏目弹出
    public void setNotification(PushMessageBean pushMessageBean) {
        // Only noticeContent is shown, so notice must be non-null.
        String noticeContent = pushMessageBean.notice.noticeContent;
        Intent mIntent = new Intent();
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share and update the
        // same PendingIntent.
        PendingIntent mPendingIntent = PendingIntent.getActivity(this, 0, mIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // 1.获取通知管理器
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // 2.new 出来Notification
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(MainActivity.this);
        Notification notification = mBuilder
                //设置标题
                .setContentTitle(getResources().getString(R.string.app_name))
                //设置文本
                .setContentText(noticeContent)
                //设置通知的图标
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), getIcon()))
                //设置图片
                .setSmallIcon(getIcon())
                //设置通知时间
                .setWhen(System.currentTimeMillis())
                //设置滚动信息栏
                .setTicker("您有新的消息")
                //设置发出和声音
                .setDefaults(Notification.DEFAULT_SOUND)
                //设置点击跳转
                .setContentIntent(mPendingIntent)
                // 获取通知
                .build();

        //设置点击完不在通知栏显示
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        // 3.发出通知
        //id：是每个通知的唯一标示
        manager.notify(id++, notification);
    }


}
