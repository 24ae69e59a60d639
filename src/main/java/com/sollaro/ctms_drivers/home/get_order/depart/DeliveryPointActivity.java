/*
 * Runs a driver's loading step for one order. It shows the pickup site and times how long the
 * driver waits. It uploads a photo of the loaded cargo and prints one shipping label per delivery
 * detail on a Bluetooth label printer, then posts the loading record or cancels the order.
 * initView parses the order JSON from the intent and at once requests the cargo detail list, which
 * others stores in mContent for the label totals. Network replies come back through the BaseView
 * callbacks, and others tells them apart by request code. Printing runs on a thread pool, reports
 * problems through mHandler, and feeds a timed stream that calls sendLabel once per detail;
 * onDestroy stops both streams and unregisters the Bluetooth receiver.
 */
package com.sollaro.ctms_drivers.home.get_order.depart;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sollaro.ctms_drivers.R;
import com.sollaro.ctms_drivers.bases.BaseModelImpl;
import com.sollaro.ctms_drivers.bases.BasePresenterImpl;
import com.sollaro.ctms_drivers.bases.BaseView;
import com.sollaro.ctms_drivers.bases.BasesActivity;
import com.sollaro.ctms_drivers.common.BaseBean;
import com.sollaro.ctms_drivers.common.CommonBean;
import com.sollaro.ctms_drivers.common.UrlContent;
import com.sollaro.ctms_drivers.home.MainActivity;
import com.sollaro.ctms_drivers.home.get_order.GetOrderMessageBean;
import com.sollaro.ctms_drivers.home.order.order_info.LessCargoInfoBean;
import com.sollaro.ctms_drivers.home.order.order_info.OrderInfoBean;
import com.sollaro.ctms_drivers.print.BluetoothDeviceActivity;
import com.sollaro.ctms_drivers.print.DeviceConnFactoryManager;
import com.sollaro.ctms_drivers.print.PrintBean;
import com.sollaro.ctms_drivers.print.PrinterCommand;
import com.sollaro.ctms_drivers.print.ThreadPool;
import com.sollaro.ctms_drivers.tools.DataUtils;
import com.sollaro.ctms_drivers.tools.JsonUtils;
import com.bumptech.glide.Glide;
import com.gprinter.command.EscCommand;
import com.gprinter.command.LabelCommand;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Passed as the view to BasePresenterImpl, which hands response strings back through the
 * BaseView<String> methods near the end of this class.
 */
public class DeliveryPointActivity extends BasesActivity implements BaseView<String> {

    //-----------------------------------------[成员变量]----------------------------------------->

    @BindView(R.id.tv_timer)
    TextView tv_timer;

    /**
     * These three views show the hour, minute and second parts of the elapsed waiting time, and
     * each is rewritten on every timer tick.
     */
    @BindView(R.id.tv_hour)
    TextView tv_hour;
    @BindView(R.id.tv_minute)
    TextView tv_minute;
    @BindView(R.id.tv_second)
    TextView tv_second;

    /**
     * Shows the order's pickup site name, set once in initView.
     */
    @BindView(R.id.tv_commence_site)
    TextView tv_commence_site;

    /**
     * Tapping this area opens the image picker; after a successful upload the returned image is
     * loaded into iv_image below.
     */
    @BindView(R.id.rl_layout)
    RelativeLayout rl_layout;
    @BindView(R.id.iv_image)
    ImageView iv_image;

    /**
     * Tapping this starts the completion chain: fee request, then loading record.
     */
    @BindView(R.id.tv_complete)
    TextView tv_complete;

    /**
     * Toolbar text that initView turns into a cancel-order button and routes to onClick.
     */
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;

    @BindView(R.id.ll_layout1)
    LinearLayout ll_layout1;

    /**
     * Elapsed waiting seconds. It is never reset, so pausing and restarting the timer keeps adding
     * to the same total. It is sent as loadingWaitTime and also turned into whole minutes for the
     * fee request.
     */
    private long all_second = 0;

    /**
     * Contact phone from the order; when it is empty or null the phone icon shows a toast instead
     * of opening the dialer.
     */
    private String mLinkPhone;

    //-------------------------------[蓝牙]---------------------------------->

    private int id = 0;

    /**
     * Message codes for mHandler. The print task runs on a pool thread and sends these so that
     * toasts and port closing run on the main thread.
     */
    private static final int CONN_STATE_DISCONN = 0x007;
    private static final int PRINTER_COMMAND_ERROR = 0x008;
    private static final int CONN_PRINTER = 0x12;
    /**
     * Fetched again on each print tap through getInstantiation.
     */
    private ThreadPool threadPool;

    //-------------------------------[参比]---------------------------------->

    private GetOrderMessageBean mGetOrderMessageBean;
    /**
     * The order payload inside the parsed response; site, phone, code and most label fields are
     * read from it.
     */
    private GetOrderMessageBean.ObjBean mObj1;

    /**
     * Sends every POST in this screen; the integer passed with each call is the request code that
     * others switches on.
     */
    private BasePresenterImpl mPresenter;

    /**
     * Built once by picker() in initView; the rl_layout tap only calls forResult on it, so
     * picker() must have run first.
     */
    private PictureSelectionModel mPictureSelection;
    /**
     * Raw order JSON, kept so refresh can pass the same order on to OrderDistributionActivity.
     */
    private String mJson;

    //货物明细
    private List<OrderInfoBean.ContentList> mContent;

    //剩余打印份数
    private int mSize;

    /**
     * Used both as the presenter request code for the cargo list and as the activity request code
     * for the Bluetooth device list. Replies to the first arrive in others and results of the
     * second in onActivityResult, so the two uses do not meet.
     */
    public static final int DELIVERY_POINT_CODE = 222;

    //-----------------------------------------[成员变量]----------------------------------------->

    @Override
    protected int getContentViewX() {
        // Layout inflated by the base activity for this screen.
        return R.layout.activity_delivery_point;
    }

    /**
     * The order of steps matters: mCode must be read from the parsed order before the cargo
     * request at the end uses it, and the receiver is registered here to pair with the unregister
     * in onDestroy.
     */
    @Override
    protected void initView() {
        appBar("装货上传");
        tv_right_text.setVisibility(View.VISIBLE);
        tv_right_text.setText("取消订单");
        tv_right_text.setOnClickListener(this);

        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());

        // The json extra must hold an order response whose resp.obj is present, because mObj1 is
        // read here and by every later step.
        mJson = getIntent().getStringExtra("json");
        mGetOrderMessageBean = JsonUtils.GsonToBean(mJson, GetOrderMessageBean.class);
        mObj1 = mGetOrderMessageBean.resp.obj;
        mCode = mObj1.code;

        tv_commence_site.setText("始发地 : " + mObj1.locationName);

        //联系电话
        mLinkPhone = mObj1.linkPhone;

        // Prepares the picture selector before the user can tap rl_layout.
        picker();

        //注册蓝牙广播监听
        registerReceiver(mFindBlueToothReceiver, makeFilters());

        //获取托运单的货物信息
        showDialog();

        // The shared mParams map is cleared before each request in this class so that keys from an
        // earlier call are not sent along.
        mParams.clear();
        mParams.put("code", mCode);
        // The reply arrives in others under DELIVERY_POINT_CODE and fills mContent; until it does,
        // a printed label carries empty cargo name, weight and volume.
        mPresenter.getPostData("http://freight.example/api/v1/order/orderCargoDetailList", mParams, DELIVERY_POINT_CODE);
    }

    /**
     * Timer subscription; null before the first start and checked for non-null and still
     * subscribed before each unsubscribe.
     */
    private Subscription mSubscribe;

    /**
     * Subscription of the current label stream, cancelled in onDestroy so that pending labels stop
     * when the screen closes.
     */
    private Subscription mPrintSubscribe;

    //计时
    private void timer() {
        // interval emits its first value at once and then every second, so starting or resuming
        // adds a second right away; paused at 65 seconds, a resume shows 66 at once.
        mSubscribe = Observable.interval(0, 1, TimeUnit.SECONDS)
                //在子线程中操作耗时操作
                .subscribeOn(Schedulers.io())
                //在主线程中操作
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        // The count comes from all_second rather than from aLong, so a new
                        // interval after a pause continues the old total instead of starting at
                        // zero.
                        all_second++;

                        //==========================================================
                        long ti = all_second * 1000 - 28800000;
                        // The total is turned into milliseconds and shifted by 28,800,000 ms
                        // (eight hours) before DataUtils formats it with the HH:mm:ss pattern;
                        // 3,725 seconds gives 3,725,000 − 28,800,000 here.
                        String dateTimeFromMillisecond = DataUtils.getDateTimeFromMillisecond(ti, "HH:mm:ss");
                        // The HH:mm:ss pattern gives three colon-separated parts, read as indices
                        // 0, 1 and 2 below.
                        String[] split = dateTimeFromMillisecond.split(":");
                        tv_hour.setText(split[0]);
                        tv_minute.setText(split[1]);
                        tv_second.setText(split[2]);
                        //==========================================================

                    }
                });
    }

    /**
     * One handler serves every bound view plus tv_right_text, which initView wired to this
     * activity; the view id picks the branch, and super.onClick still runs first.
     */
    @Override
    @OnClick({R.id.tv_timer, R.id.rl_layout, R.id.tv_complete, R.id.tv_print, R.id.tv_bluetooth, R.id.iv_phone})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_phone:
                if (TextUtils.isEmpty(mLinkPhone)) {
                    toastShow("没有联系电话");
                } else {
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // places the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + mLinkPhone);
                    intent.setData(data);
                    startActivity(intent);
                }
                break;
            //计时
            case R.id.tv_timer:
                // The button text doubles as the timer state: 开始计时 (start) or 计时暂停 (paused) starts
                // a new interval, and any other text, such as the running 计时中..., stops the
                // current one.
                String trim = tv_timer.getText().toString().trim();

                if (trim.equals("开始计时") || trim.equals("计时暂停")){
                    // Only reached when the text says no timer is running, so mSubscribe is
                    // replaced without an older interval still ticking.
                    timer();
                    tv_timer.setText("计时中...");
                }else {
                    if (mSubscribe != null && !mSubscribe.isUnsubscribed()) {
                        mSubscribe.unsubscribe();
                    }
                    tv_timer.setText("计时暂停");
                }

                break;
            //选择图片
            case R.id.rl_layout:
                // The chosen picture comes back in onActivityResult under CHOOSE_REQUEST.
                mPictureSelection.forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            //完成
            case R.id.tv_complete:
                // When the global IS_UPLOAD_LOADING flag is "1" a loading photo is required, and
                // mObj stays empty until an upload reply in others sets it.
                if (UrlContent.IS_UPLOAD_LOADING.equals("1") && TextUtils.isEmpty(mObj)) {//判断是否上传
                    toastShow("请上传货物装车后的照片");
                } else {
                    // The timer is stopped so that all_second no longer changes while the fee and
                    // loading requests read it.
                    if (mSubscribe != null && !mSubscribe.isUnsubscribed()) {
                        mSubscribe.unsubscribe();
                        tv_timer.setText("计时暂停");
                    }

                    showDialog();

                    // Whole minutes of waiting by integer division: 125 seconds gives 2, and
                    // anything under 60 seconds gives 0.
                    int distance = (int) (all_second / 60);

                    mParams.clear();
                    mParams.put("distance", distance);
                    mParams.put("priceItem", "05");
                    mParams.put("priceType", "");
                    // Request code 0. The loading record itself is posted from success, which
                    // takes loadingWaitFee from a response's resp.obj.
                    mPresenter.getPostData("http://freight.example/api/v1/priceStructure/calPriceByDistance", mParams, 0);
                }
                break;

            //打印
            case R.id.tv_print:
                // The print work runs on a pool thread; anything that must touch the screen from
                // there goes through mHandler.
                threadPool = ThreadPool.getInstantiation();
                threadPool.addTask(new Runnable() {
                    @Override
                    public void run() {
                        // When printer slot id has no manager or is not connected, the
                        // CONN_PRINTER toast is shown and nothing is printed.
                        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] == null ||
                                !DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getConnState()) {
                            mHandler.obtainMessage(CONN_PRINTER).sendToTarget();
                            return;
                        }

                        // Only TSC label mode is handled; any other command mode shows the
                        // PRINTER_COMMAND_ERROR toast.
                        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getCurrentPrinterCommand() == PrinterCommand.TSC) {
                            // Order-wide fields are filled once here; the recipient fields of the
                            // same object are overwritten for each label in onNext below.
                            PrintBean printBean = new PrintBean();

                            //寄件网点
                            printBean.place_dispatch = mObj1.locationName;

                            //生成时间
                            printBean.delivery_time = mObj1.createTime;

                            //明细
                            List<GetOrderMessageBean.DetailListBean> detailList = mObj1.detailList;

                            //发件人
                            printBean.sender = mObj1.linkName;

                            //发件人电话
                            printBean.sender_phone = mObj1.linkPhone;

                            //发件地址
                            printBean.sender_address = mObj1.location;

                            //发件网点
                            printBean.sender_sit = mObj1.locationName;

                            // With more than one cargo item the name is the first item's name plus
                            // 等 ("etc."); three items led by Tiles print as Tiles等. With no list
                            // yet, the else branch leaves all cargo fields empty.
                            if (mContent != null && !mContent.isEmpty()){
                                if (mContent.size() > 1) {
                                    //货物名称
                                    printBean.cargo_name = mContent.get(0).cargo_name + "等";
                                } else {
                                    //货物名称
                                    printBean.cargo_name = mContent.get(0).cargo_name;
                                }
                                // 重量,体积

                                double weight = 0, volume = 0;
                                // Weight and volume are summed over all items, skipping empty
                                // strings; weights "1.5", "" and "2" give 3.5, printed as "3.5",
                                // and all empty gives "0.0". Text that is not a number makes
                                // Double.valueOf throw NumberFormatException out of this runnable.
                                for (int i = 0; i < mContent.size(); i++) {
                                    if (!TextUtils.isEmpty(mContent.get(i).weight)) {
                                        weight += Double.valueOf(mContent.get(i).weight);
                                    }
                                    if (!TextUtils.isEmpty(mContent.get(i).volume)) {
                                        volume += Double.valueOf(mContent.get(i).volume);
                                    }
                                }
                                printBean.cargo_weight = "" + weight;
                                printBean.cargo_volume = "" + volume;
                                printBean.for_collection = "";
                            } else {
                                //货物名称
                                printBean.cargo_name = "";
                                // 重量
                                printBean.cargo_weight = "";
                                //体积
                                printBean.cargo_volume = "";
                                //代收货款
                                printBean.for_collection = "";
                            }

                            //运费
                            printBean.freight = mObj1.upstreamCost;

                            //订单号
                            printBean.order_number = mObj1.mainOrderNumber;


                            //修改这个数字打几份单就重复了几次(detailList.size()可以设置为打印份数)
                            mSize = detailList.size();
                            //设置间隔时间为12S
                            mPrintSubscribe = Observable.interval(0, 12, TimeUnit.SECONDS)
                                    //取订单打印的次数
                                    .take(detailList.size())
                                    //使数值按照打印次数倒数
                                    .map(new Func1<Long, Long>() {
                                        // take lets through values 0 to n−1, where n is the number
                                        // of details, and this map turns them into n down to 1.
                                        // With n = 3 the stream yields 3, 2 and 1 at 0, 12 and 24
                                        // seconds; detailList must be non-null because its size is
                                        // read here.
                                        @Override
                                        public Long call(Long aLong) {
                                            return detailList.size() - aLong;
                                        }
                                    })
                                    .doOnSubscribe(new Action0() {
                                        @Override
                                        public void call() {

                                        }
                                    })
                                    //在主线程中回调
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Observer<Long>() {
                                        // Runs after the last label; with an empty detailList,
                                        // take(0) completes at once and only this runs.
                                        @Override
                                        public void onCompleted() {

                                            hideDialog();
                                        }

                                        // Any error ends the whole stream, so the labels still to
                                        // come are not printed.
                                        @Override
                                        public void onError(Throwable e) {
                                            e.printStackTrace();
                                            hideDialog();
                                            toastShow("打印失败");
                                        }

                                        // Each value v selects detail index v−1, so labels go out
                                        // from the last detail to the first (indices 2, 1, 0 for
                                        // three details), and mSize ends at 0. sendLabel runs here
                                        // on the main thread and reads printBean right after it is
                                        // updated.
                                        @Override
                                        public void onNext(Long aLong) {
                                            // The dialog is shown for each label and hidden only
                                            // in onCompleted or onError.
                                            showDialog();

                                            mSize = aLong.intValue() - 1;

                                            GetOrderMessageBean.DetailListBean detailListBean = detailList.get(mSize);

                                            //收件人
                                            printBean.consignee = detailListBean.consigneeName;

                                            //收件人电话
                                            printBean.consignee_phone = detailListBean.consigneePhone;

                                            //收件地址
                                            printBean.consignee_address = detailListBean.deliveryAddress;

                                            //收件网点
                                            printBean.consignee_sit = detailListBean.deliveryAddressName;


                                            //调用打印
                                            sendLabel(printBean, getString(R.string.app_name), id);
                                        }
                                    });
                        } else {
                            // Posted from the pool thread so the toast shows on the main thread.
                            mHandler.obtainMessage(PRINTER_COMMAND_ERROR).sendToTarget();
                        }
                    }
                });
                break;

            //蓝牙设备
            case R.id.tv_bluetooth:
                // The device list returns the chosen printer address to onActivityResult under
                // DELIVERY_POINT_CODE.
                Intent intent = new Intent(DeliveryPointActivity.this, BluetoothDeviceActivity.class);
                startActivityForResult(intent, DELIVERY_POINT_CODE);
                break;

            //取消订单
            case R.id.tv_right_text:
                // Asks for confirmation first; the negative button only closes the dialog.
                new AlertDialog.Builder(this).setTitle("提示").setMessage("确定取消该订单？")
                        .setNegativeButton("取消",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                }
                        )
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // Cancels the receipt of this order with request code 2; the reply
                                // comes back through the presenter callbacks.
                                mParams.clear();
                                mParams.put("code", mCode);
                                mPresenter.getPostData("http://freight.example/api/v1/order/cancelReceive", mParams, 2);
                            }
                        })
                        .create().show();
                break;
        }
    }

    /**
     * Stops the timer and any pending labels so that their callbacks no longer touch views of the
     * destroyed screen. It also unregisters the receiver registered in initView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //关闭计时器
        if (mSubscribe != null && !mSubscribe.isUnsubscribed()) {
            mSubscribe.unsubscribe();
        }

        if (mPrintSubscribe != null && !mPrintSubscribe.isUnsubscribed()) {
            mPrintSubscribe.unsubscribe();
        }

        // The receiver field is final and set when the activity is built, so this check always
        // passes.
        if (mFindBlueToothReceiver != null) {
            unregisterReceiver(mFindBlueToothReceiver);
        }
    }

    //相机选择
    private void picker() {
        // Single-image selection with a camera button and compression; the result is read in
        // onActivityResult with obtainMultipleResult.
        mPictureSelection = PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//只选图片
                .imageSpanCount(4)//每行显示个数int
                .selectionMode(PictureConfig.SINGLE)//单选
                .previewImage(false)//是否可预览图片true or false
                .isCamera(true)//是否显示拍照按钮true or false
                .imageFormat(PictureMimeType.PNG)//拍照保存图片格式后缀
                .isZoomAnim(true)//图片列表点击 缩放效果
                .sizeMultiplier(0.5f)//列表图片加载缩放比例
                .setOutputCameraPath("/CustomPath")//自定义拍照保存路径
                .compress(true)// 是否压缩true or false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true);//同步true或异步false 压缩
    }

    //==============================================打印====================================================

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        // Created in a field initializer on the main thread, so its messages are handled there;
        // the print task on the pool thread posts to it.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Closes the port of printer slot id if a manager exists for it.
                case CONN_STATE_DISCONN:
                    if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] != null) {
                        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].closePort(id);
                    }
                    break;
                case PRINTER_COMMAND_ERROR:
                    toastShow(getString(R.string.str_choice_printer_command));
                    break;
                case CONN_PRINTER:
                    toastShow(getString(R.string.str_cann_printer));
                    break;
            }
        }
    };

    /**
     * Builds one TSC label from printBean and printText and sends it to printer slot index.
     * consignee_address and sender_address must be non-null, because equals and length are called
     * on them. If the slot has no manager, the finished command is dropped without notice.
     */
    public static void sendLabel(PrintBean printBean, String printText, int index) {
        String sss = "";
        LabelCommand tsc = new LabelCommand();
        // Sets label size 74 by 183 with no gap, then direction, origin 0,0 and tear mode; addCls
        // clears the printer's image buffer before anything is drawn.
        tsc.addSize(74, 183);
        tsc.addGap(0);

        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);
        tsc.addReference(0, 0);
        tsc.addTear(EscCommand.ENABLE.ON);
        tsc.addCls();

        //订单号条码
        tsc.add1DBarcode(170, 50, LabelCommand.BARCODETYPE.CODE128, 60, LabelCommand.READABEL.EANBEL, LabelCommand.ROTATION.ROTATION_0, 3, 3, printBean.order_number);
        //应用名称
        tsc.addText(170, 170, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_1, printText);


        //第一条线
        tsc.addBar(0, 215, 740, 2);


        //垂直的竖线
        tsc.addBar(270, 215, 2, 45);

        //时间
        tsc.addText(280, 225, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, printBean.delivery_time);

        //第二条线
        tsc.addBar(0, 260, 740, 2);


        //收件信息
        tsc.addText(25, 270, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "收");
        // Section titles are drawn one character per line, 25 units apart, to the left of the
        // vertical bar at x = 60.
        tsc.addText(25, 295, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "件");
        tsc.addText(25, 320, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "信");
        tsc.addText(25, 345, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "息");

        //纵线
        tsc.addBar(60, 260, 2, 110);

        //收件人
        tsc.addText(85, 275, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "收件人：" + printBean.consignee + "    电话：" + printBean.consignee_phone);
        //收件人地址

        //此处判断 发件地址、收件地址是否和发件地址、收件网点相同,如果相同则只传发件地址、收件地址过去
        if (!printBean.consignee_address.equals(printBean.consignee_sit)) {
            // Address and site are joined with two spaces when they differ; address "A Road 5"
            // with site "North Hub" gives "A Road 5  North Hub", and equal values print the
            // address once.
            sss = printBean.consignee_address + "  " + printBean.consignee_sit;
        } else {
            sss = printBean.consignee_address;
        }

        //如果超过17个字符则两行显示
        if (sss.length() > 17) {
            //前16个字符
            String substring = sss.substring(0, 16);
            //前16个字符之后的字符
            String substring1 = sss.substring(16, sss.length());

            tsc.addText(85, 305, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "地址：" + substring);
            tsc.addText(85, 333, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, substring1);
        } else {

            // Short text fits on the single address line.
            tsc.addText(85, 305, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "地址：" + sss);
        }


        //第三条线
        tsc.addBar(0, 370, 740, 2);
        //寄件信息
        tsc.addText(25, 375, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "寄");
        tsc.addText(25, 400, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "件");
        tsc.addText(25, 425, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "信");
        tsc.addText(25, 450, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "息");
        //纵线
        tsc.addBar(60, 370, 2, 115);

        //寄件人
        tsc.addText(85, 385, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "发货人：" + printBean.sender + "    电话：" + printBean.sender_phone);
        //寄件人地址

        //此处判断 发件地址、收件地址是否和发件地址、收件网点相同,如果相同则只传发件地址、收件地址过去
        if (!printBean.sender_address.equals(printBean.sender_sit)) {
            // Same joining rule as for the recipient, applied to the sender address and site.
            sss = printBean.sender_address + "  " + printBean.sender_sit;
        } else {
            sss = printBean.sender_address;
        }

        //如果超过16个字符则两行显示
        if (sss.length() > 16) {
            //前16个字符
            String substring = sss.substring(0, 16);
            //前16个字符之后的字符
            String substring1 = sss.substring(16, sss.length());
            // For the sender the split starts above 16 characters, so 17 characters give lines of
            // 16 and 1.
            tsc.addText(85, 415, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "地址：" + substring);
            tsc.addText(85, 443, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, substring1);
        } else {
            tsc.addText(85, 415, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "地址：" + sss);
        }


        //第四条线
        tsc.addBar(0, 485, 740, 2);
        //服务信息
        tsc.addText(25, 515, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "服");
        // The service title uses two characters spread over the taller service section.
        tsc.addText(25, 570, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "务");
        //纵线
        tsc.addBar(60, 485, 2, 180);

        //货物名称
        tsc.addText(65, 495, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "货物名称：" + printBean.cargo_name);
        //重量
        tsc.addText(65, 525, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "重量(kg):" + printBean.cargo_weight);
        //体积(方)
        tsc.addText(65, 555, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "体积(方):" + printBean.cargo_volume);
        //代收货款
        tsc.addText(65, 585, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "代收货款:" + printBean.for_collection);
        //金额(元)
        tsc.addText(65, 615, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "金额(元):" + printBean.freight);

        //纵线
        tsc.addBar(270, 485, 2, 180);

        // Fixed sign-off text in the right column, split by hand into lines that fit beside the
        // bar at x = 270.
        tsc.addText(275, 495, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "签收人/签收时间");
        tsc.addText(275, 520, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "您的签字代表您已经签收此");
        tsc.addText(275, 545, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "包裹，并已确认商品信息无");
        tsc.addText(275, 570, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "误、包装完好、没有划痕、");
        tsc.addText(275, 600, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "破损等质量问题");
        // Blank month and day spaces left for a handwritten date.
        tsc.addText(375, 640, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "月       日");


        //第五条线
        tsc.addBar(0, 720, 740, 2);
        //垂直的竖线
        tsc.addBar(300, 765, 2, 135);
        //订单号
        tsc.addText(20, 730, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "订单号：" + printBean.order_number);
        //第六条线
        tsc.addBar(0, 765, 740, 2);
        //收件方信息
        tsc.addText(20, 770, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "收件方信息");
        //收件方详情
        tsc.addText(20, 800, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, printBean.consignee + "  " + printBean.consignee_phone);

        // In the stub sections an address longer than 11 characters is split into 11 characters
        // and the rest, at y = 830 and 858; 15 characters give 11 + 4.
        if (printBean.consignee_address.length() > 11) {

            //收件地址第一行
            String substring = printBean.consignee_address.substring(0, 11);

            //收件地址第二行
            String substring1 = printBean.consignee_address.substring(11, printBean.consignee_address.length());

            tsc.addText(20, 830, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, substring);
            tsc.addText(20, 858, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, substring1);
        } else {
            tsc.addText(20, 830, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, printBean.consignee_address);
        }

        //发件方信息
        tsc.addText(305, 770, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "发件方信息");
        //发件方详情
        tsc.addText(305, 800, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, printBean.sender + "  " + printBean.sender_phone);
        // Same 11-character split for the sender address in the right column.
        if (printBean.sender_address.length() > 11) {

            //发件地址第一行
            String substring = printBean.sender_address.substring(0, 11);
            //发件地址第二行
            String substring1 = printBean.sender_address.substring(11, printBean.sender_address.length());

            tsc.addText(305, 830, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, substring);
            tsc.addText(305, 858, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, substring1);
        } else {
            tsc.addText(305, 830, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, printBean.sender_address);
        }

        //第七条线
        tsc.addBar(0, 900, 740, 2);
        // These four vertical bars split the row into the five columns headed below.
        tsc.addBar(120, 900, 2, 100);
        tsc.addBar(240, 900, 2, 100);
        tsc.addBar(360, 900, 2, 100);
        tsc.addBar(470, 900, 2, 100);

        // Column headers; the values printed under them come from the same printBean fields as the
        // service block above.
        tsc.addText(20, 910, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "货物名称");
        tsc.addText(125, 910, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "重量(kg)");
        tsc.addText(245, 910, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "体积(方)");
        tsc.addText(365, 910, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "代收货款");
        tsc.addText(475, 910, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, " 金额 ");

        //第八条线
        tsc.addBar(0, 950, 740, 2);

        //货物名称的内容
        tsc.addText(20, 960, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, printBean.cargo_name);
        // Weight, volume, collection and freight values are printed as stored strings, with no
        // further formatting.
        tsc.addText(125, 960, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, printBean.cargo_weight);
        tsc.addText(245, 960, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, printBean.cargo_volume);
        tsc.addText(365, 960, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, printBean.for_collection);
        tsc.addText(475, 960, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, printBean.freight);

        //订单号条码
        tsc.add1DBarcode(170, 1035, LabelCommand.BARCODETYPE.CODE128, 60, LabelCommand.READABEL.EANBEL, LabelCommand.ROTATION.ROTATION_0, 3, 3, printBean.order_number);

        //第九条线
        tsc.addBar(0, 1130, 740, 2);
        // The lower stub repeats the recipient and sender block and the cargo table, 360 units
        // below the first copy.
        tsc.addBar(300, 1130, 2, 130);
        tsc.addText(20, 1140, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "收件方信息");
        tsc.addText(20, 1170, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, printBean.consignee + "  " + printBean.consignee_phone);
        // Same 11-character address split as in the upper stub, at y = 1200 and 1228.
        if (printBean.consignee_address.length() > 11) {

            //收件地址第一行
            String substring = printBean.consignee_address.substring(0, 11);

            //收件地址第二行
            String substring1 = printBean.consignee_address.substring(11, printBean.consignee_address.length());

            tsc.addText(20, 1200, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, substring);
            tsc.addText(20, 1228, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, substring1);
        } else {
            tsc.addText(20, 1200, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, printBean.consignee_address);
        }

        tsc.addText(305, 1140, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "发件方信息");
        tsc.addText(305, 1170, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, printBean.sender + "  " + printBean.sender_phone);
        // Same 11-character split for the sender, in the right column of the lower stub.
        if (printBean.sender_address.length() > 11) {

            //发件地址第一行
            String substring = printBean.sender_address.substring(0, 11);
            //发件地址第二行
            String substring1 = printBean.sender_address.substring(11, printBean.sender_address.length());

            tsc.addText(305, 1200, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, substring);
            tsc.addText(305, 1228, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, substring1);
        } else {
            tsc.addText(305, 1200, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, printBean.sender_address);
        }

        //第十条线
        tsc.addBar(0, 1260, 740, 2);
        tsc.addBar(0, 1260, 740, 2);
        // Column bars of the second cargo table, at the same x positions as in the first.
        tsc.addBar(120, 1260, 2, 100);
        tsc.addBar(240, 1260, 2, 100);
        tsc.addBar(360, 1260, 2, 100);
        tsc.addBar(470, 1260, 2, 100);

        // Same headers as the first table, placed 360 units lower.
        tsc.addText(20, 1270, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "货物名称");
        tsc.addText(125, 1270, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "重量(kg)");
        tsc.addText(245, 1270, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "体积(方)");
        tsc.addText(365, 1270, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "代收货款");
        tsc.addText(475, 1270, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, " 金额 ");

        //第十一条线
        tsc.addBar(0, 1310, 740, 2);

        //货物名称的内容
        tsc.addText(20, 1320, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, printBean.cargo_name);
        // Same cargo values as in the first table, placed 360 units lower.
        tsc.addText(125, 1320, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, printBean.cargo_weight);
        tsc.addText(245, 1320, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, printBean.cargo_volume);
        tsc.addText(365, 1320, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, printBean.for_collection);
        tsc.addText(475, 1320, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, printBean.freight);

        //第十二条线
        tsc.addBar(0, 1360, 740, 2);
        // Splits the last row into print time on the left and courier signature on the right.
        tsc.addBar(270, 1360, 2, 50);
        tsc.addText(20, 1370, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "打印时间");
        // The print time comes from the device clock, formatted in the default time zone when the
        // label is built.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(System.currentTimeMillis());
        tsc.addText(20, 1400, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, sDateFormat.format(date));


        // Courier signature field with blank month and day spaces.
        tsc.addText(275, 1370, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "快递员签名/签名时间");
        tsc.addText(375, 1400, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "月     日");

        // Prints the buffer once, then appends sound and cash-drawer commands.
        tsc.addPrint(1, 1);
        tsc.addSound(2, 100);
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);

        // getCommand turns everything added above into the byte sequence sent to the printer.
        Vector<Byte> datas = tsc.getCommand();
        //发送数据
        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[index] != null) {
            // Only a slot that has a manager gets the data; connection state is checked by the
            // caller, not here.
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[index].sendDataImmediately(datas);
        }

    }

    /**
     * Listens only for Bluetooth link connect and disconnect events, which onReceive turns into
     * toasts.
     */
    private IntentFilter makeFilters() {
        IntentFilter intentFilter = new IntentFilter();
        //注册蓝牙广播监听
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        return intentFilter;
    }

    /**
     * 蓝牙广播监听
     */
    private final BroadcastReceiver mFindBlueToothReceiver = new BroadcastReceiver() {
        // Both actions carry the device in EXTRA_DEVICE; its name is shown in a toast and no other
        // state is changed.
        @Override
        public void onReceive(Context context, Intent intent) {

            BluetoothDevice bluetoothDevice;
            String action = intent.getAction();
            if (action != null) {
                switch (action) {
                    //蓝牙设备连接、断开
                    case BluetoothDevice.ACTION_ACL_CONNECTED:
                        bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                        toastShow("蓝牙设备:" + bluetoothDevice.getName() + "已连接");
                        break;
                    case BluetoothDevice.ACTION_ACL_DISCONNECTED:

                        bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                        toastShow("蓝牙设备:" + bluetoothDevice.getName() + "断开连接");
                        break;
                }
            }
        }

    };

//==============================================打印====================================================


    @Override
    public void success(String bean) {
        // Uses resp.obj of the parsed reply as loadingWaitFee and sends it with the image URL in
        // mObj and the raw seconds in all_second. This posts the loading record under request code
        // 1.
        CommonBean commonBean = JsonUtils.GsonToBean(bean, CommonBean.class);
        mParams.clear();
        mParams.put("code", mCode);
        mParams.put("loadedImg", mObj);
        mParams.put("loadingWaitTime", all_second);
        mParams.put("loadingWaitFee", commonBean.resp.obj);
        mPresenter.getPostData("http://freight.example/api/v1/order/main/loading", mParams, 1);
    }

    /**
     * Passes the same order JSON on with type 0 and finishes this screen, so Back does not return
     * to it.
     */
    @Override
    public void refresh(String bean) {
        hideDialog();
        mBundle.clear();
        mBundle.putString("json", mJson);
        mBundle.putInt("type", 0);
        openActivity(OrderDistributionActivity.class, mBundle);
        finish();
    }

    /**
     * Shows the server message, opens the main screen and finishes this one.
     */
    @Override
    public void loadMore(String bean) {
        BaseBean baseBean = JsonUtils.GsonToBean(bean, BaseBean.class);
        toastShow(baseBean.resp.message);
        openActivity(MainActivity.class);

        finish();
    }

    /**
     * Only hides the dialog; timer, photo and cargo state stay as they are, so the user can try
     * again.
     */
    @Override
    public void failed(String content) {
        hideDialog();
    }

    /**
     * The dialog is hidden first for every request code; the code then decides how the reply is
     * parsed.
     */
    @Override
    public void others(String bean, int requestCode) {
        hideDialog();
        CommonBean commonBean;
        switch (requestCode) {
            //===================================================================================================================

            //订单详情列表
            case DELIVERY_POINT_CODE:
                // Fills the cargo list used for the label summary; if this reply never arrives,
                // mContent stays null and labels print empty cargo fields.
                LessCargoInfoBean lessCargoInfoBean = JsonUtils.GsonToBean(bean, LessCargoInfoBean.class);
                mContent = lessCargoInfoBean.resp.list;
                break;
            // Image upload reply. A reply that does not parse shows the unsupported-format toast
            // and leaves mObj unchanged.
            case 111:
                try {
                    commonBean = JsonUtils.GsonToBean(bean, CommonBean.class);
                } catch (Exception e) {
                    toastShow("上传图片失败，不支持的图片格式");
                    e.printStackTrace();
                    break;
                }
                // The URL stored here satisfies the completion check and is later sent as
                // loadedImg; Glide shows it using mOptions from the base activity.
                mObj = commonBean.resp.obj;
                Glide.with(this).load(mObj).apply(mOptions).into(iv_image);
                break;
            default:
                break;
        }
    }

    /**
     * Empty until an upload succeeds; an empty value means no loading photo for the completion
     * check.
     */
    private String mObj = "";
    /**
     * Order code set in initView and sent with the cargo, cancel and loading requests.
     */
    private String mCode;

    //选择图片、蓝牙设备后回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, so a cancelled picker or device list leaves everything
        // unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //拍照选择
                case PictureConfig.CHOOSE_REQUEST:
                    try {
                        // Single selection, so only the first item is read. Any failure here, such
                        // as a null path rejected by new File, lands in the catch and shows a
                        // toast.
                        List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);

                        String compressPath = list.get(0).getCompressPath();

                        File file = new File(compressPath);

                        showDialog();

                        mParams.clear();
                        mParams.put("file", file);
                        // Uploads the compressed file under request code 111; the reply is handled
                        // in others.
                        mPresenter.getPostData("http://freight.example/api/v1/imgUpload", mParams, 111);
                    } catch (Exception e) {
                        toastShow("上传图片失败，不支持的图片格式");
                        e.printStackTrace();
                    }
                    break;

                // Builds the manager for printer slot id over Bluetooth with the returned MAC
                // address, then opens the port on a separate thread so the connect does not run on
                // the main thread.
                case DELIVERY_POINT_CODE:
                    toastShow("蓝牙连接中...");
                    String address = data.getStringExtra("address");
                    new DeviceConnFactoryManager.Build()
                            //设置端口连接方式
                            .setId(id)
                            //设置连接方式
                            .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                            //设置端口蓝牙地址
                            .setMacAddress(address)
                            .build();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].openPort();
                        }
                    }).start();
                    break;
            }
        }
    }
}
