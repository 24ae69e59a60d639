/*
 * Shows the driver's pending freight orders from a local DAO table, refreshed from pushed orders
 * and from the driver's own actions. Order events arrive through RxBus as ReceiverOrderBean and go
 * to setDb. setDb stores, replaces or removes rows, reloads the list with its order reversed,
 * updates the badge, posts a notification and opens PopupWindowGetOrder for a new order. The
 * location client posts each successful fix to the server and keeps it in static fields that the
 * popup receives. A grab from the popup posts the order code, and success() then notifies and
 * opens the order detail screen when the server answers SUCCESS.
 */
package com.sollaro.faqi_drivers.home.get_order;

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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.sollaro.faqi_drivers.R;
import com.sollaro.faqi_drivers.bases.BaseModelImpl;
import com.sollaro.faqi_drivers.bases.BasePopupWindow;
import com.sollaro.faqi_drivers.bases.BasePresenterImpl;
import com.sollaro.faqi_drivers.bases.BaseViewLoadingAndRefresh;
import com.sollaro.faqi_drivers.bases.BasesFragment;
import com.sollaro.faqi_drivers.bases.MyApplication;
import com.sollaro.faqi_drivers.common.BaseBean;
import com.sollaro.faqi_drivers.common.UrlContent;
import com.sollaro.faqi_drivers.dao.DaoSession;
import com.sollaro.faqi_drivers.dao.ReceiverDao;
import com.sollaro.faqi_drivers.dao.ReceiverDaoDao;
import com.sollaro.faqi_drivers.home.EmptyActivity;
import com.sollaro.faqi_drivers.home.MainActivity;
import com.sollaro.faqi_drivers.home.get_order.notification.NotificationMessageActivity;
import com.sollaro.faqi_drivers.home.get_order.order_get.GetOrderMessageActivity;
import com.sollaro.faqi_drivers.home.my.UserInfoBean;
import com.sollaro.faqi_drivers.jpush.ReceiverOrderBean;
import com.sollaro.faqi_drivers.tools.AppUtils;
import com.sollaro.faqi_drivers.tools.JsonUtils;
import com.sollaro.faqi_drivers.tools.RxBus;
import com.sollaro.faqi_drivers.tools.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

/**
 * As an AMapLocationListener it receives fixes in onLocationChanged, and as a
 * BaseViewLoadingAndRefresh<String> it gets the raw JSON text of each presenter response.
 */
public class GetOrderFragment extends BasesFragment implements AMapLocationListener, BaseViewLoadingAndRefresh<String> {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.iv_refresh)
    ImageView iv_refresh;
    @BindView(R.id.tv_order_receiving)
    TextView tv_order_receiving;
    /**
     * Badge for the locally stored push count, set in onResume; it is separate from mTv_count,
     * which counts stored orders.
     */
    @BindView(R.id.tv_count)
    public TextView tv_count;

    private BasePresenterImpl mPresenter;
    private GetOrderAdapter mGetOrderAdapter;
    private RotateAnimation mAnimation;
    private ReceiverDaoDao mReceiverDaoDao;
    private Subscription mSubscribe;
    /**
     * Points to MainActivity's badge and is set in initView, so setRedPoint fails with a null
     * reference if it runs before initView.
     */
    private TextView mTv_count;
    private PopupWindowGetOrder mPopupWindowGetOrder;
    private AMapLocationClient mLocationClient;
    /**
     * Static, so shared by every instance; it stays 0.0 until the first fix with error code 0
     * arrives.
     */
    public static double mLatitude;
    public static double mLongitude;
    private NotificationManager mNotificationManager;
    /**
     * Incremented after each notify by both notification methods, so every notification gets a new
     * id and does not replace the one before.
     */
    int id = 0;

    /**
     * Builds a fresh fragment on each call.
     */
    public static GetOrderFragment getInstance() {
        return new GetOrderFragment();
    }

    private static class Instance {
        static GetOrderFragment mGetOrderFragment = new GetOrderFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_get_order;
    }

    @Override
    public void initView() {
        // The presenter reports results to this fragment through the BaseViewLoadingAndRefresh
        // callbacks.
        mPresenter = new BasePresenterImpl(mContext, this, new BaseModelImpl());
        //设置列表
        setRecycleViewLayoutManager(mRecyclerView);

        // Assumes the host is MainActivity; any other host throws ClassCastException here.
        MainActivity activity = (MainActivity) mActivity;
        mTv_count = activity.tv_count;

        // Runs before the subscription so that the DAO and adapter exist before any setDb call
        // arrives.
        getDb();

        // The guard keeps a repeated initView from adding a second subscriber; onDestroyView sets
        // it back to null so a new view subscribes again.
        if (mSubscribe == null) {
            mSubscribe = RxBus.getInstance().toObserverable(ReceiverOrderBean.class)
                    .subscribe(new Action1<ReceiverOrderBean>() {
                        @Override
                        public void call(ReceiverOrderBean response) {
                            setDb(response);
                        }
                    });
        }

        getLocation();

        refreshAnimation();

        mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

        //获取自定义声音位置
        Uri order_voice = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.order_voice);
        Uri get_order = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.get_order);
        // On API 26 and up the sound comes from the channel, not the builder, so these channel ids
        // must match the setChannelId calls in setNotification and setGetOrder.
        if (Build.VERSION.SDK_INT >= 26) {
            //创建组
            NotificationChannelGroup group = new NotificationChannelGroup("order", "GROUP_CHANNEL");
            mNotificationManager.createNotificationChannelGroup(group);

            NotificationChannel channel1 = new NotificationChannel("order_voice", "channel_name", NotificationManager.IMPORTANCE_HIGH);
            NotificationChannel channel2 = new NotificationChannel("get_order", "channel_name", NotificationManager.IMPORTANCE_HIGH);
            //设置渠道提示声音
            channel1.setSound(order_voice, Notification.AUDIO_ATTRIBUTES_DEFAULT);
            channel2.setSound(get_order, Notification.AUDIO_ATTRIBUTES_DEFAULT);
            mNotificationManager.createNotificationChannel(channel1);
            mNotificationManager.createNotificationChannel(channel2);
        }
    }

    /**
     * One full turn lasts 800 ms, and a repeat count of 2 plays it three times, about 2400 ms in
     * all, before onAnimationEnd asks for a new fix.
     */
    private void refreshAnimation() {
        //点击刷新按钮动画
        mAnimation = new RotateAnimation(
                0,  //开始的角度
                360, //结束的度数
                Animation.RELATIVE_TO_SELF, //动画相对已自身为参考
                0.5f,    //旋转的圆点横坐标为自身一半
                Animation.RELATIVE_TO_SELF,
                0.5f);    //旋转的圆点纵坐标为自身一半
        mAnimation.setRepeatCount(2);   //重复两次
        mAnimation.setDuration(800);    //动画时长
        mAnimation.setInterpolator(new LinearInterpolator());   //线性插值器

        mAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                //重新获取定位
                if (mLocationClient != null) {
                    // A running client is left alone; a stopped one is restarted, and a null
                    // client is rebuilt by getLocation.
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

    //获取定位
    private void getLocation() {
        //创建定位客户端对象
        mLocationClient = new AMapLocationClient(mContext);
        //设置定位回调监听
        mLocationClient.setLocationListener(this);

        //创建定位参数对象
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();

        //设置定位场景 - 针对交通出行
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Transport);

        //设置定位模式 - 高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        // Continuous fixes are requested every 50000 ms, which is 50 seconds.
        mLocationOption.setInterval(50000);

        //设置是否使用缓存
        mLocationOption.setLocationCacheEnable(false);

        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);

        //启动定位
        mLocationClient.startLocation();
    }

    //定位回调
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A nonzero error code means the fix failed, so the previous coordinates, address and time
        // stay unchanged.
        if (aMapLocation.getErrorCode() != 0) {
            return;
        }
        mLatitude = aMapLocation.getLatitude();
        mLongitude = aMapLocation.getLongitude();

        //当前位置
        if (!TextUtils.isEmpty(aMapLocation.getAoiName())) {
            tv_address.setText("当前位置 : " + aMapLocation.getAoiName());
        } else {
            tv_address.setText("当前位置 : " + aMapLocation.getDescription());
        }

        // mParams is shared by every request in this class, so it is cleared before each one is
        // filled and sent.
        mParams.clear();
        //定位经纬度
        mParams.put("latitude", mLatitude);
        mParams.put("longitude", mLongitude);
        mPresenter.getPostData("http://api.example/api/v1/location", mParams, 11);

        Calendar calendar = Calendar.getInstance();
        Date date = calendar.getTime();
        // The time label shows when the last good fix was handled, to the minute.
        tv_time.setText(getDay(date));
    }

    /**
     * Loads every stored order and reverses the order that loadAll returns, then uses the result
     * for the list and the badge.
     */
    private void getDb() {
        DaoSession daoSession = MyApplication.getInstances().getDaoSession();
        mReceiverDaoDao = daoSession.getReceiverDaoDao();
        List<ReceiverDao> receiverDaos = mReceiverDaoDao.loadAll();
        Collections.reverse(receiverDaos);
        setRedPoint(receiverDaos);
        mGetOrderAdapter = new GetOrderAdapter(receiverDaos);
        mRecyclerView.setAdapter(mGetOrderAdapter);

        //创建悬浮窗
        mPopupWindowGetOrder = new PopupWindowGetOrder(mActivity);
        //设置适配器监听事件
        mGetOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mPopupWindowGetOrder == null)
                    mPopupWindowGetOrder = new PopupWindowGetOrder(mActivity);
                List<ReceiverDao> data = adapter.getData();
                //刷新数据
                mPopupWindowGetOrder.onRefresh(data.get(position), mLatitude, mLongitude);

                mPopupWindowGetOrder.showAtLocation(mRecyclerView, Gravity.CENTER, 0, 0);
            }
        });
        //设置悬浮窗监听事件
        mPopupWindowGetOrder.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object object) {
                GetOrderBean mGetOrderBean = (GetOrderBean) object;
                // Type 0 only deletes the row. Type 1 shows the loading dialog, posts the order
                // code with request code 0, and removes the row at once without waiting for the
                // reply.
                switch (mGetOrderBean.type) {
                    case 0:
                        //删除单子
                        removeDb(mGetOrderBean.code);
                        break;
                    case 1:
                        //抢单
                        showDialog();
                        mParams.clear();
                        mParams.put("code", mGetOrderBean.code);
                        mPresenter.getPostData("http://api.example/api/v1/order/receive", mParams, 0);
                        //删除单子
                        removeDb(mGetOrderBean.code);
                        break;
                }
            }
        });
    }

    /**
     * Deletes every row with this code, including duplicates, then reloads, reverses and
     * redisplays the list and recounts the badge; an unknown code leaves the table as it was.
     */
    private void removeDb(String code) {
        List<ReceiverDao> list = mReceiverDaoDao.queryBuilder().where(ReceiverDaoDao.Properties.Code.eq(code)).build().list();
        if (list != null) {
            mReceiverDaoDao.deleteInTx(list);
        }

        List<ReceiverDao> receiverDaos = mReceiverDaoDao.loadAll();
        //反转list集合数据
        Collections.reverse(receiverDaos);
        mGetOrderAdapter.setNewData(receiverDaos);
        setRedPoint(receiverDaos);
    }

    /**
     * Three rows show "3" and the badge stays visible; an empty list hides it with GONE.
     */
    private void setRedPoint(List<ReceiverDao> receiverDaos) {
        if (receiverDaos.size() > 0) {
            mTv_count.setText("" + receiverDaos.size());
            mTv_count.setVisibility(View.VISIBLE);
        } else
            mTv_count.setVisibility(View.GONE);

    }

    /**
     * The bell icon always works; the other buttons act only when status() returns false, meaning
     * the user is logged in and AUTH_STATUS is 3.
     */
    @OnClick({R.id.iv_refresh, R.id.tv_order_receiving, R.id.tv_order, R.id.iv_right_image})
    @Override
    public void onClick(View view) {
        super.onClick(view);

        if (view.getId() == R.id.iv_right_image || !status()) {
            switch (view.getId()) {
                case R.id.iv_refresh:
                    //刷新
                    iv_refresh.startAnimation(mAnimation);
                    break;
                case R.id.tv_order_receiving:
                    //1是正常接单,0是休息
                    String trim = tv_order_receiving.getText().toString().trim();

                    mParams.clear();
                    if (trim.equals("休息中")) {
                        mParams.put("workStatus", 1);
                        tv_order_receiving.setText("接单中");
                        // The button changes before the request returns; loadMore later sets it
                        // again from the server's work_status.
                        tv_order_receiving.setBackgroundResource(R.drawable.btn_green_20);
                        //网络请求
                        mPresenter.getData("http://api.example/api/v1/uc/driver/switchWorkStatus", mParams, 1);
                    } else {
                        // Only the positive button sends workStatus 0; the negative button closes
                        // the dialog and changes nothing.
                        AlertDialog create = new AlertDialog.Builder(mContext)
                                .setTitle("提示")
                                .setMessage("切换到休息中，将无法收到订单推送消息")
                                .setNegativeButton("返回", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                    }
                                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        mParams.put("workStatus", 0);
                                        tv_order_receiving.setText("休息中");
                                        tv_order_receiving.setBackgroundResource(R.drawable.btn_yellow);
                                        //网络请求
                                        mPresenter.getData("http://api.example/api/v1/uc/driver/switchWorkStatus", mParams, 1);
                                    }
                                }).create();
                        create.show();
                    }
                    break;
                case R.id.tv_order:
                    //接单前往
                    MainActivity activity = (MainActivity) mActivity;
                    // Clicking the tab radio button lets MainActivity handle the tab switch.
                    activity.rb_2.performClick();
                    break;
                case R.id.iv_right_image:
                    openActivity(NotificationMessageActivity.class);
                    break;
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Three cases by type. "delete" empties the adapter and hides the badge without touching the
     * table. "1003" removes the row whose code is value. Any other type is stored as a new order.
     */
    public void setDb(ReceiverOrderBean receiverOrderBean) {
        ReceiverDao receiverDao;

        //更改UI界面
        if (receiverOrderBean.type.equals("delete")) {
            mGetOrderAdapter.setNewData(null);
            mTv_count.setVisibility(View.GONE);
        } else if (receiverOrderBean.type.equals("1003")) {
            removeDb(receiverOrderBean.value);
        } else {
            // The order bean goes through a Gson round trip so that matching JSON fields fill a
            // ReceiverDao. The old row with the same code is removed before the insert, so a
            // repeated push replaces the order instead of adding a duplicate.
            ReceiverOrderBean.OrderBean order = receiverOrderBean.order;
            //序列化Order对象
            String s = JsonUtils.GsonString(order);
            //反序列Json串
            receiverDao = JsonUtils.GsonToBean(s, ReceiverDao.class);
            //删除原有数据
            removeDb(receiverDao.getCode());
            //新增新的数据
            mReceiverDaoDao.insert(receiverDao);

            //设置列表数据
            List<ReceiverDao> receiverDaos = mReceiverDaoDao.loadAll();
            Collections.reverse(receiverDaos);
            mGetOrderAdapter.setNewData(receiverDaos);
            setRedPoint(receiverDaos);

            //系统通知栏
            setNotification();
            // If the app is in the background, EmptyActivity starts with FLAG_ACTIVITY_NEW_TASK
            // from the application context, since a non-activity context needs that flag, and
            // MainActivity opens before the popup shows.
            if (mPopupWindowGetOrder != null) {

                //判断是否是处于后台
                if (AppUtils.isBackground(mContext)) {
                    Intent it = new Intent(Intent.ACTION_MAIN);
                    it.setComponent(new ComponentName(mContext.getPackageName(), EmptyActivity.class.getName()));
                    it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.getApplicationContext().startActivity(it);
                    openActivity(MainActivity.class);
                }

                //显示弹框
                if (mPopupWindowGetOrder.isShowing())
                    mPopupWindowGetOrder.dismiss();
                mPopupWindowGetOrder.onRefresh(receiverDao, mLatitude, mLongitude);
                mPopupWindowGetOrder.showAtLocation(mRecyclerView, Gravity.CENTER, 0, 0);
            }
        }
    }

    /**
     * Posts a heads-up for a new order with the order_voice sound; nothing is posted while
     * mNotificationManager is null, that is, before initView.
     */
    private void setNotification() {
        if (mNotificationManager != null) {
            Intent mainIntent = new Intent();
            PendingIntent mainPendingIntent = PendingIntent.getActivity(mContext, 0, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            Uri path = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.order_voice);
            Notification.Builder mBuilder = new Notification.Builder(mContext);
            mBuilder
                    .setContentTitle(getResources().getString(R.string.app_name))
                    .setContentText("司机师傅，附近有需要运输的货源，赶紧查看并接单吧")
                    .setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), MainActivity.getIcon()))//设置通知内容的大图标
                    .setSmallIcon(MainActivity.getIcon())//通知首次出现在通知栏，带上升动画效果的
                    .setWhen(System.currentTimeMillis())//通知产生的时间时间，会在通知消息显示
                    .setTicker("司机师傅，附近有需要运输的货源，赶紧查看并接单吧")//通知来时会在顶部显示的小黑条
                    .setSound(path)
                    .setOnlyAlertOnce(true) //这个属性只有第一次调用的时候提示声音一次
                    .setContentIntent(mainPendingIntent);//点击跳转到的页面
            if (Build.VERSION.SDK_INT >= 26) {
                mBuilder.setChannelId("order_voice");
            }
            Notification notification = mBuilder.build();
            // FLAG_AUTO_CANCEL clears the notification when it is tapped.
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            mNotificationManager.notify(id++, notification);
        }
    }


    //抢单成功
    private void setGetOrder() {
        // Same as setNotification but with the grab-success text, the get_order sound and the
        // get_order channel.
        if (mNotificationManager != null) {
            Intent mainIntent = new Intent();
            PendingIntent mainPendingIntent = PendingIntent.getActivity(mContext, 0, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            Uri path = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.get_order);
            Notification.Builder mBuilder = new Notification.Builder(mContext);
            mBuilder
                    .setContentTitle(getResources().getString(R.string.app_name))
                    .setContentText("恭喜您抢单成功")
                    .setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), MainActivity.getIcon()))//设置通知内容的大图标
                    .setSmallIcon(MainActivity.getIcon())//通知首次出现在通知栏，带上升动画效果的
                    .setWhen(System.currentTimeMillis())//通知产生的时间时间，会在通知消息显示
                    .setTicker("恭喜您抢单成功")//通知来时会在顶部显示的小黑条
                    .setSound(path)
                    .setOnlyAlertOnce(true) //这个属性只有第一次调用的时候提示声音一次
                    .setContentIntent(mainPendingIntent);//点击跳转到的页面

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

    @Override
    public void success(String bean) {
        // Hides the loading dialog shown for a grab; a reply that fails to parse returns quietly
        // with no toast.
        hideDialog();
        BaseBean baseBean;
        try {
            baseBean = JsonUtils.GsonToBean(bean, BaseBean.class);
        } catch (Exception e) {
            return;
        }
        toastShow(baseBean.resp.message);

        //抢单成功跳转页面
        if (baseBean.resp.returnCode.equals("SUCCESS")) {
            setGetOrder();
            Intent intent = new Intent(mContext, GetOrderMessageActivity.class);
            intent.putExtra("json", bean);
            startActivity(intent);
        }
    }

    @Override
    public void refresh(String bean) {
    }

    /**
     * Reads its payload as driver info: work_status "0" means resting with a yellow button, any
     * other non-null value means taking orders with a green button, and null falls back to
     * resting.
     */
    @Override
    public void loadMore(String bean) {
        UserInfoBean userInfoBean;
        try {
            userInfoBean = JsonUtils.GsonToBean(bean, UserInfoBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        UserInfoBean.ObjBean obj = userInfoBean.resp.obj;

        if (obj.work_status != null) {
            //休息中,接单中 //0  //1
            tv_order_receiving.setText(obj.work_status.equals("0") ? "休息中" : "接单中");
            tv_order_receiving.setBackgroundResource(obj.work_status.equals("0") ? R.drawable.btn_yellow : R.drawable.btn_green_20);
        } else {
            tv_order_receiving.setText("休息中");
            tv_order_receiving.setBackgroundResource(R.drawable.btn_yellow);
        }
    }

    @Override
    public void failed(String content) {
        // Hides the loading dialog so it does not stay up after a failed grab.
        hideDialog();
    }

    @Override
    public void others(String bean, int type) {
    }

    @Override
    public void onLoadMoreRequested() {
    }

    //设置时间
    public String getDay(Date date) {
        // Setting the calendar to the date and reading it back gives the same instant, formatted
        // with a 24-hour clock to the minute.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        date = calendar.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String result = sdf.format(date);
        return result;
    }

    //用户登录状态监听
    private boolean status() {
        //判断用户是否已登录
        if (TextUtils.isEmpty(UrlContent.USER_CODE)) {
            //登录界面
            loginStatus();
        } else if (UrlContent.AUTH_STATUS != 3) {
            // A user who is logged in but not at AUTH_STATUS 3 is sent to the verification flow.
            authStatus();
        } else {
            // Returns false only when USER_CODE is non-empty and AUTH_STATUS is 3. Otherwise it
            // opens the login or verification flow and returns true, which blocks the action in
            // onClick.
            return false;
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Driver info is requested with code 2 only when a user code is present.
        if (!TextUtils.isEmpty(UrlContent.USER_CODE)) {
            mParams.clear();
            mPresenter.getPostData("http://api.example/api/v1/uc/driverInfo", mParams, 2);
        }

        //本地接受推送消息，改变红点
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
        // Unsubscribing stops setDb from running against a destroyed view; setting the field to
        // null lets the next initView subscribe again.
        if (mSubscribe != null && !mSubscribe.isUnsubscribed()) {
            mSubscribe.unsubscribe();
            mSubscribe = null;
        }
        // The client is stopped, destroyed and set to null, so the next getLocation or animation
        // end builds a fresh one.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

}
