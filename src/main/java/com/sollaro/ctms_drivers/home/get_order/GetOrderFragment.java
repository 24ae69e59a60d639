/*
 * Keeps the driver's list of offered orders and lets the driver accept or dismiss them. Orders
 * arrive as ReceiverOrderBean events on RxBus, are stored in the local ReceiverDao table, and are
 * shown newest-first in the RecyclerView, with a count badge on MainActivity. Tapping a row, or
 * the arrival of a new order, opens PopupWindowGetOrder, whose click result either deletes the row
 * or posts an acceptance. An AMap location client reports a position every 50 seconds, which is
 * shown on screen and posted to the server. A button switches the driver between resting and
 * working status.
 */
package com.sollaro.ctms_drivers.home.get_order;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.sollaro.ctms_drivers.R;
import com.sollaro.ctms_drivers.bases.BaseModelImpl;
import com.sollaro.ctms_drivers.bases.BasePopupWindow;
import com.sollaro.ctms_drivers.bases.BasePresenterImpl;
import com.sollaro.ctms_drivers.bases.BaseViewLoadingAndRefresh;
import com.sollaro.ctms_drivers.bases.BasesFragment;
import com.sollaro.ctms_drivers.bases.MyApplication;
import com.sollaro.ctms_drivers.common.BaseBean;
import com.sollaro.ctms_drivers.common.UrlContent;
import com.sollaro.ctms_drivers.dao.DaoSession;
import com.sollaro.ctms_drivers.dao.ReceiverDao;
import com.sollaro.ctms_drivers.dao.ReceiverDaoDao;
import com.sollaro.ctms_drivers.home.EmptyActivity;
import com.sollaro.ctms_drivers.home.MainActivity;
import com.sollaro.ctms_drivers.home.get_order.notification.NotificationMessageActivity;
import com.sollaro.ctms_drivers.home.get_order.order_get.GetOrderMessageActivity;
import com.sollaro.ctms_drivers.home.my.UserInfoBean;
import com.sollaro.ctms_drivers.jpush.ReceiverOrderBean;
import com.sollaro.ctms_drivers.tools.AppUtils;
import com.sollaro.ctms_drivers.tools.JsonUtils;
import com.sollaro.ctms_drivers.tools.RxBus;
import com.sollaro.ctms_drivers.tools.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 抢单fragment
 */

public class GetOrderFragment extends BasesFragment implements AMapLocationListener, BaseViewLoadingAndRefresh<String> {

    private static class Instance {
        static GetOrderFragment mGetOrderFragment = new GetOrderFragment();
    }

    /**
     * Returns a new fragment on every call rather than a shared one.
     */
    public static GetOrderFragment getInstance() {
        return new GetOrderFragment();
    }

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_count)
    public TextView tv_count;

    @BindView(R.id.tv_address)
    TextView tv_address;

    @BindView(R.id.tv_time)
    TextView tv_time;

    private AMapLocationClient mLocationClient;

    private BasePresenterImpl mPresenter;
    private GetOrderAdapter mGetOrderAdapter;

    private ReceiverDaoDao mReceiverDaoDao;

    /**
     * Badge view that belongs to MainActivity, not to this fragment's layout; setRedPoint writes
     * the stored-order count into it.
     */
    private TextView mTv_count;
    private PopupWindowGetOrder mPopupWindowGetOrder;

    @BindView(R.id.iv_refresh)
    TextView iv_refresh;
    private RotateAnimation mAnimation;

    private NotificationManager mNotificationManager;

    @BindView(R.id.tv_order_receiving)
    TextView tv_order_receiving;



    @Override
    public int getLayoutId() {
        return R.layout.fragment_get_order;
    }

    @Override
    public void initView() {
        // mTv_count is taken from MainActivity before getDb runs, because getDb calls setRedPoint,
        // which writes to that view.
        mPresenter = new BasePresenterImpl(mContext, this, new BaseModelImpl());
        setRecycleViewLayoutManager(mRecyclerView);
        MainActivity activity = (MainActivity) mActivity;
        mTv_count = activity.tv_count;

        getDb();

        // Subscribes only when no subscription exists; onDestroyView unsubscribes and nulls the
        // field, so a recreated view subscribes again and pushes are not handled twice.
        if (mSubscribe == null) {
            mSubscribe = RxBus.getInstance().toObserverable(ReceiverOrderBean.class).subscribe(new Action1<ReceiverOrderBean>() {
                @Override
                public void call(ReceiverOrderBean receiverOrderBean) {
                    setDb(receiverOrderBean);
                }
            });
        }

        getLocation();

        refreshAnimation();

        mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

        // Builds android.resource URIs to the two raw sounds, one for new-order alerts and one for
        // a successful grab.
        Uri order_voice = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.order_vioce);
        Uri get_order = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.get_order);

        // From API 26 a notification's sound comes from its channel, so each sound gets its own
        // high-importance channel; setNotification and setGetOrder later select these channels by
        // id.
        if (Build.VERSION.SDK_INT >= 26) {

            NotificationChannelGroup group = new NotificationChannelGroup("order", "GROUP_CHANNEL");
            mNotificationManager.createNotificationChannelGroup(group);

            NotificationChannel channel1 = new NotificationChannel("order_voice", "channel_name", NotificationManager.IMPORTANCE_HIGH);
            NotificationChannel channel2 = new NotificationChannel("get_order", "channel_name", NotificationManager.IMPORTANCE_HIGH);
            channel1.setSound(order_voice, Notification.AUDIO_ATTRIBUTES_DEFAULT);
            channel2.setSound(get_order, Notification.AUDIO_ATTRIBUTES_DEFAULT);
            mNotificationManager.createNotificationChannel(channel1);
            mNotificationManager.createNotificationChannel(channel2);
        }
    }


    private void refreshAnimation() {
        // Spins the refresh icon about its own centre; a repeat count of 2 plays the turn three
        // times, so one tap gives 3 × 800 ms = 2400 ms of rotation.
        mAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mAnimation.setRepeatCount(2);
        mAnimation.setDuration(800);
        mAnimation.setInterpolator(new LinearInterpolator());     //匀速
        mAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // When the spin ends, a stopped client is restarted. If there is no client at all,
                // getLocation builds a new one. A client that is already running is left alone.
                if (mLocationClient != null) {
                    if (!mLocationClient.isStarted()) {
                        mLocationClient.startLocation();
                    }
                } else {
                    getLocation();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


    //高德定位相关
    private void getLocation() {
        // Each call creates a new client and replaces the field, and this fragment is registered
        // as the listener, so fixes arrive in onLocationChanged.
        mLocationClient = new AMapLocationClient(mContext);
        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        //初始化AMapLocationClientOption对象
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Transport);
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(50000);
        // Cache is off, so each 50-second fix is a fresh reading rather than a stored position.
        mLocationOption.setLocationCacheEnable(false);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * Last good fix, static so it is shared by all instances; it stays 0.0 until the first
     * successful fix and is passed to the order popup for distance display.
     */
    public static double mLatitude;
    public static double mLongitude;

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A non-zero error code means the fix failed; the old coordinates, address and time are
        // kept unchanged.
        if (aMapLocation.getErrorCode() != 0) {
            return;
        }
        mLatitude = aMapLocation.getLatitude();
        mLongitude = aMapLocation.getLongitude();

        // Prefers the area-of-interest name and falls back to the general description when that
        // name is empty.
        if (!TextUtils.isEmpty(aMapLocation.getAoiName())){
            tv_address.setText("当前位置 : " + aMapLocation.getAoiName());
        }else {
            tv_address.setText("当前位置 : " + aMapLocation.getDescription());
        }


        // mParams is a shared map that several requests reuse, so it is cleared before each
        // request is built; request code 11 tags this location upload.
        mParams.clear();
        mParams.put("latitude", mLatitude);
        mParams.put("longitude", mLongitude);
        mPresenter.getPostData("http://api.example/api/v1/location", mParams, 11);

        Calendar calendar = Calendar.getInstance();
        Date date = calendar.getTime();

        // Shows when the last good fix arrived, formatted by getDay.
        tv_time.setText(getDay(date));

    }

    private void getDb() {
        DaoSession daoSession = MyApplication.getInstances().getDaoSession();
        mReceiverDaoDao = daoSession.getReceiverDaoDao();

        // The rows are reversed from the order loadAll returns them, so the last-returned rows
        // appear at the top of the list.
        List<ReceiverDao> receiverDaos = mReceiverDaoDao.loadAll();
        Collections.reverse(receiverDaos);//倒序

        setRedPoint(receiverDaos);
        mGetOrderAdapter = new GetOrderAdapter(receiverDaos);

        mRecyclerView.setAdapter(mGetOrderAdapter);

        mPopupWindowGetOrder = new PopupWindowGetOrder(mActivity);
        // A tap shows the popup for the tapped row, using the adapter's current data so positions
        // match after setNewData. The popup is recreated if the field is null.
        mGetOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mPopupWindowGetOrder == null) {
                    mPopupWindowGetOrder = new PopupWindowGetOrder(mActivity);
                }
                List<ReceiverDao> data1 = adapter.getData();
                mPopupWindowGetOrder.onRefresh(data1.get(position), mLatitude, mLongitude);
                mPopupWindowGetOrder.showAtLocation(mRecyclerView, Gravity.CENTER, 0, 0);
            }
        });

        mPopupWindowGetOrder.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object object) {
                GetOrderBean mGetOrderBean = (GetOrderBean) object;
                // Type 0 dismisses the order locally. Type 1 shows the loading dialog, posts the
                // acceptance with request code 0, and removes the row at once without waiting for
                // the reply, whose result arrives in success.
                switch (mGetOrderBean.type) {
                    case 0:
                        removeDb(mGetOrderBean.code);
                        break;
                    case 1:
                        showDialog();
                        mParams.clear();
                        mParams.put("code", mGetOrderBean.code);
                        mPresenter.getPostData("http://api.example/api/v1/order/receive", mParams, 0);
                        removeDb(mGetOrderBean.code);
                        break;
                    default:
                        break;
                }
            }
        });

    }

    private void removeDb(String code) {
        // Deletes every row with this code in one transaction, then reloads, reverses and resets
        // the list and badge, so the screen always matches the table. An unknown code deletes
        // nothing but still refreshes.
        List<ReceiverDao> list = mReceiverDaoDao.queryBuilder().where(ReceiverDaoDao.Properties.Code.eq(code)).build().list();
        if (list != null) {
            mReceiverDaoDao.deleteInTx(list);
        }
        List<ReceiverDao> receiverDaos = mReceiverDaoDao.loadAll();
        Collections.reverse(receiverDaos);//倒序
        mGetOrderAdapter.setNewData(receiverDaos);
        setRedPoint(receiverDaos);
    }

    private void setRedPoint(List<ReceiverDao> receiverDaos) {
        // For example, three stored orders show "3" on the MainActivity badge; an empty table
        // hides the badge.
        if (receiverDaos.size() > 0) {
            mTv_count.setText("" + receiverDaos.size());
            mTv_count.setVisibility(View.VISIBLE);
        } else {
            mTv_count.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_order_receiving, R.id.iv_refresh, R.id.iv_right_image, R.id.tv_order})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Every button except the notification icon requires login and verification; status()
        // returns true, and shows its prompt, when the click must be blocked.
        if (view.getId() != R.id.iv_right_image) {

            if (status()) {
                return;
            }
        }

        switch (view.getId()) {
            case R.id.tv_order:
                MainActivity activity = (MainActivity) mActivity;
                // Switches MainActivity to its second tab by clicking that tab's button.
                activity.rb_2.performClick();
                break;
            case R.id.iv_right_image:
                openActivity(NotificationMessageActivity.class);
                break;
            case R.id.iv_refresh:
                // The location restart happens in the listener added in refreshAnimation, after
                // the spin ends.
                iv_refresh.startAnimation(mAnimation);
                break;

            case R.id.tv_order_receiving:

                // The current mode is read from the button's own label. "休息中" (resting) means the
                // tap switches to working.
                String trim = tv_order_receiving.getText().toString().trim();
                mParams.clear();

                // Going to work (workStatus 1) updates the button at once and sends request code
                // 1. Going to rest needs confirmation first, because the driver then stops getting
                // order pushes.
                if (trim.equals("休息中")){
                    mParams.put("workStatus", 1);
                    tv_order_receiving.setText("接单中");
                    tv_order_receiving.setBackgroundResource(R.drawable.btn_green_20);
                    mPresenter.getData("http://api.example/api/v1/uc/driver/switchWorkStatus", mParams, 1);
                }else {
                    new AlertDialog.Builder(mContext).setTitle("提示").setMessage("切换到休息中，将无法收到订单推送消息").setNegativeButton("返回", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // mParams was cleared before the dialog opened, so only workStatus 0
                            // is sent when the driver confirms.
                            mParams.put("workStatus", 0);
                            tv_order_receiving.setText("休息中");
                            tv_order_receiving.setBackgroundResource(R.drawable.btn_yellow);
                            mPresenter.getData("http://api.example/api/v1/uc/driver/switchWorkStatus", mParams, 1);
                        }
                    }).create().show();

                }


                break;
            default:
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Called from the RxBus subscription for each pushed event. The type "delete" clears only the
     * visible list and badge and leaves the table as it is. "1003" removes the order whose code is
     * in value. Any other type is treated as a new order.
     */
    public void setDb(ReceiverOrderBean receiverOrderBean) {
        if (receiverOrderBean.type.equals("delete")) {
            mGetOrderAdapter.setNewData(null);
            mTv_count.setVisibility(View.GONE);
        } else if (receiverOrderBean.type.equals("1003")) {
            String value = receiverOrderBean.value;
            removeDb(value);
        } else {
            ReceiverOrderBean.OrderBean order = receiverOrderBean.order;
            // Converts the push payload to a ReceiverDao row by serialising it to JSON and parsing
            // it back. The row is deleted by code before insert, so a repeated push for the same
            // order keeps one row.
            String gsonString = JsonUtils.GsonString(order);
            ReceiverDao receiverDao = JsonUtils.GsonToBean(gsonString, ReceiverDao.class);
            removeDb(receiverDao.getCode());
            mReceiverDaoDao.insert(receiverDao);
            List<ReceiverDao> receiverDaos = mReceiverDaoDao.loadAll();
            Collections.reverse(receiverDaos);
            mGetOrderAdapter.setNewData(receiverDaos);
            setRedPoint(receiverDaos);
            setNotification();
            if (mPopupWindowGetOrder != null) {

                // If the app is in the background, EmptyActivity is started from the application
                // context with NEW_TASK, because a new task is needed outside an activity.
                // MainActivity is then opened so the popup can appear in front.
                if (AppUtils.isBackground(mContext)) {
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.setComponent(new ComponentName(mContext.getPackageName(), EmptyActivity.class.getName()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.getApplicationContext().startActivity(intent);
                    openActivity(MainActivity.class);
                }


                // Any open popup is closed and shown again with the newest order, so only the
                // latest push is displayed.
                if (mPopupWindowGetOrder.isShowing()) {
                    mPopupWindowGetOrder.dismiss();
                }
                mPopupWindowGetOrder.onRefresh(receiverDao, mLatitude, mLongitude);
                mPopupWindowGetOrder.showAtLocation(mRecyclerView, Gravity.CENTER, 0, 0);
            }
        }
    }

    private void setNotification() {
        if (mNotificationManager != null) {
            Intent mainIntent = new Intent();
            // Tapping the notification fires an empty intent; FLAG_AUTO_CANCEL below removes it
            // from the shade.
            PendingIntent mainPendingIntent = PendingIntent.getActivity(mContext, 0, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            Uri path = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.order_vioce);

            Notification.Builder mBuilder = new Notification.Builder(mContext);
            mBuilder.setContentTitle(getResources().getString(R.string.app_name))
                    .setContentText("司机师傅，附近有需要运输的货源，赶紧查看并接单吧")
                    .setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), getIcon()))
                    .setSmallIcon(getIcon())
                    .setWhen(System.currentTimeMillis())
                    .setTicker("司机师傅，附近有需要运输的货源，赶紧查看并接单吧")
                    .setSound(path)
                    .setOnlyAlertOnce(true)
                    .setContentIntent(mainPendingIntent); //只提醒一次
            // From API 26 the "order_voice" channel created in initView supplies the sound; on
            // older versions setSound above plays it.
            if (Build.VERSION.SDK_INT >= 26) {
                mBuilder.setChannelId("order_voice");
            }
            Notification notification = mBuilder.build();
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            // The id is incremented on each post, so each alert is a separate notification and
            // does not replace the last one.
            mNotificationManager.notify(id++, notification);
        }
    }

    /**
     * Same construction as setNotification, but it uses the grab-success text, sound and
     * "get_order" channel; success calls it after an acceptance.
     */
    private void setGetOrder() {
        if (mNotificationManager != null) {
            Intent mainIntent = new Intent();
            PendingIntent mainPendingIntent = PendingIntent.getActivity(mContext, 0, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            Uri path = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.get_order);

            Notification.Builder mBuilder = new Notification.Builder(mContext);
            mBuilder.setContentTitle(getResources().getString(R.string.app_name))
                    .setContentText("恭喜您抢单成功")
                    .setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), getIcon()))
                    .setSmallIcon(getIcon())
                    .setWhen(System.currentTimeMillis())
                    .setTicker("恭喜您抢单成功")
                    .setSound(path)
                    .setOnlyAlertOnce(true)
                    .setContentIntent(mainPendingIntent); //只提醒一次
            if (Build.VERSION.SDK_INT >= 26) {
                mBuilder.setChannelId("get_order");
            }
            Notification notification = mBuilder.build();
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            mNotificationManager.notify(id++, notification);
        }
    }

    @Override
    public void onRefresh() {

    }


    /**
     * Subscription for pushed orders, created in initView and released in onDestroyView.
     */
    private Subscription mSubscribe;
    /**
     * Notification id counter, shared by setNotification and setGetOrder.
     */
    int id = 0;

    @Override
    public void success(String bean) {
        // The loading dialog shown in the type-1 popup branch is closed whatever the outcome.
        hideDialog();
        BaseBean baseBean;
        try {
            // A body that is not BaseBean JSON ends the handling silently, with no toast.
            baseBean = JsonUtils.GsonToBean(bean, BaseBean.class);
        } catch (Exception e) {
            return;
        }
        toastShow(baseBean.resp.message);
        // Only a returnCode of "SUCCESS" plays the success alert and opens
        // GetOrderMessageActivity, which gets the raw response as the "json" extra.
        if (baseBean.resp.returnCode.equals("SUCCESS")) {
            setGetOrder();
            Intent intent = new Intent(mContext, GetOrderMessageActivity.class);
            intent.putExtra("json", bean);
            startActivity(intent);
        }
    }

    @Override
    public void failed(String content) {
        // Only the loading dialog is closed here; nothing is shown to the driver.
        hideDialog();
    }

    @Override
    public void refresh(String bean) {

    }

    @Override
    public void loadMore(String bean) {

        // Reads the body as driver info and sets the work-status button from it. Unparseable JSON
        // is logged and leaves the button unchanged.
        UserInfoBean userInfoBean;

        try {
            userInfoBean = JsonUtils.GsonToBean(bean, UserInfoBean.class);
        }catch (Exception e){
            e.printStackTrace();
            return;
        }

        UserInfoBean.ObjBean obj = userInfoBean.resp.obj;
        // "0" means resting (yellow); any other value means working (green). A missing status is
        // shown as resting.
        if (obj.work_status != null){
            tv_order_receiving.setText(obj.work_status.equals("0")?"休息中":"接单中");
            tv_order_receiving.setBackgroundResource(obj.work_status.equals("0") ? R.drawable.btn_yellow : R.drawable.btn_green_20);
        }else {
            tv_order_receiving.setText("休息中");
            tv_order_receiving.setBackgroundResource(R.drawable.btn_yellow);
        }

    }

    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    public void others(String bean, int type) {

    }

    //时间转化
    public String getDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        Date time = calendar.getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String formatTime = format.format(time);
        return formatTime;
    }

    /**
     * 登录，认证状态
     */
    private boolean status() {
        // Returns true to block the action. A driver with no user code gets the login prompt. A
        // logged-in driver whose auth status is not 3 gets the verification prompt. Only status 3
        // returns false.
        boolean isSuccess = true;

        if (!TextUtils.isEmpty(UrlContent.USER_CODE)) {

            if (UrlContent.AUTH_STATUS != 3) {
                authStatus();
            } else {
                isSuccess = false;
            }
        } else {
            loginStatus();
        }
        return isSuccess;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests driver info only for a logged-in driver, so the work-status button is refreshed
        // each time the fragment resumes.
        if (!TextUtils.isEmpty(UrlContent.USER_CODE)) {
            mParams.clear();
            mPresenter.getPostData("http://api.example/api/v1/uc/driverInfo", mParams, 2);
        }
        // The stored push count drives this fragment's own tv_count, which is separate from the
        // MainActivity badge in mTv_count.
        int mCount = (int) SPUtils.get(mActivity, "push_count", 0);
        if (mCount > 0) {
            tv_count.setVisibility(View.VISIBLE);
            tv_count.setText("" + mCount);
        } else {
            tv_count.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the RxBus subscription and the location client so no events or fixes reach a
        // destroyed view; the fields are nulled so initView and the refresh spin rebuild them.
        if (mSubscribe != null && !mSubscribe.isUnsubscribed()) {
            mSubscribe.unsubscribe();
            mSubscribe = null;
        }
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }
}
