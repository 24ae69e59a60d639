/*
 * Runs the cargo-loading step of an order. The driver times the wait at pickup, photographs the
 * loaded cargo, prints one label per sub-order on a Bluetooth label printer, and then finishes.
 * The order JSON comes in the launching intent and is parsed once in initView into mObj1. Later
 * requests, labels and the dial action all read from mObj1. Requests go through mPresenter with an
 * integer tag, and replies come back through the BaseView callbacks: others() handles tags 222
 * (cargo rows) and 111 (photo upload), and success() posts the loading record with a fee read from
 * its reply. Printing checks printer slot id on a pool thread, then drives the static sendLabel
 * builder from an RxJava ticker on the main thread; both tickers and the Bluetooth receiver are
 * released in onDestroy.
 */
package com.sollaro.faqi_drivers.home.get_order.depart;

import android.annotation.SuppressLint;
import android.app.Activity;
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

import com.sollaro.faqi_drivers.R;
import com.sollaro.faqi_drivers.bases.BaseModelImpl;
import com.sollaro.faqi_drivers.bases.BasePresenterImpl;
import com.sollaro.faqi_drivers.bases.BaseView;
import com.sollaro.faqi_drivers.bases.BasesActivity;
import com.sollaro.faqi_drivers.common.BaseBean;
import com.sollaro.faqi_drivers.common.CommonBean;
import com.sollaro.faqi_drivers.common.UrlContent;
import com.sollaro.faqi_drivers.home.MainActivity;
import com.sollaro.faqi_drivers.home.get_order.GetOrderMessageBean;
import com.sollaro.faqi_drivers.home.order.order_info.LessCargoInfoBean;
import com.sollaro.faqi_drivers.home.order.order_info.OrderInfoBean;
import com.sollaro.faqi_drivers.print.BluetoothDeviceActivity;
import com.sollaro.faqi_drivers.print.DeviceConnFactoryManager;
import com.sollaro.faqi_drivers.print.PrintBean;
import com.sollaro.faqi_drivers.print.PrinterCommand;
import com.sollaro.faqi_drivers.print.ThreadPool;
import com.sollaro.faqi_drivers.tools.DataUtils;
import com.sollaro.faqi_drivers.tools.JsonUtils;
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
 * 货物装车上传
 */
public class DeliveryPointActivity extends BasesActivity implements BaseView<String> {

    @BindView(R.id.ll_layout1)
    LinearLayout ll_layout1;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    @BindView(R.id.tv_commence_site)
    TextView tv_commence_site;
    @BindView(R.id.rl_layout)
    RelativeLayout rl_layout;
    @BindView(R.id.tv_hour)
    TextView tv_hour;
    @BindView(R.id.tv_minute)
    TextView tv_minute;
    @BindView(R.id.tv_second)
    TextView tv_second;
    @BindView(R.id.tv_timer)
    TextView tv_timer;
    @BindView(R.id.tv_complete)
    TextView tv_complete;

    /**
     * Raw order JSON from the intent, kept unchanged so refresh() can forward it to the next
     * screen as the "json" extra.
     */
    private String mJson;
    /**
     * Wait-timer subscription. It is replaced each time timing restarts, so only the latest tick
     * stream is tracked and cancelled.
     */
    private Subscription mSubscribe;
    /**
     * Label-printing ticker, cancelled in onDestroy so no further labels are sent after the screen
     * closes mid-batch.
     */
    private Subscription mPrintSubscribe;
    /**
     * Labels left in the current batch: set to the sub-order count when printing starts and
     * decremented once per label.
     */
    private int mSize;
    /**
     * Cargo rows from the tag-222 reply. This stays null until that reply arrives, and the print
     * path prints blank cargo fields while it is null or empty.
     */
    private List<OrderInfoBean.ContentList> mContent;
    /**
     * Waited seconds. Each timer tick adds one and nothing resets it, so pausing and restarting
     * continues the same total.
     */
    private long all_second = 0;
    private PictureSelectionModel mPictureSelection;
    /**
     * URL of the uploaded cargo photo. It stays empty until a tag-111 reply parses, and the finish
     * button checks it when uploads are required.
     */
    private String mObj ="";
    /**
     * Phone used by the dial button; an empty value stops dialing with a toast.
     */
    private String mLinkPhone;
    private BasePresenterImpl mPresenter;
    private GetOrderMessageBean mGetOrderMessageBean;
    /**
     * The order object inside the parsed reply; initView assumes resp.obj is present.
     */
    private GetOrderMessageBean.ObjBean mObj1;
    /**
     * Order code sent with the cargo-list, cancel and loading requests.
     */
    private String mCode;
    /**
     * Serves twice: as the request tag for the cargo list, whose reply arrives in others(), and as
     * the request code for the device list, whose result arrives in onActivityResult.
     */
    public static final int DELIVERY_POINT_CODE = 222;

    /**
     * Handler message codes; PRINTER_COMMAND_ERROR and CONN_PRINTER are posted by the print task
     * from its pool thread.
     */
    private static final int CONN_STATE_DISCONN = 0x007;
    private static final int CONN_PRINTER = 18;
    private static final int PRINTER_COMMAND_ERROR = 0x008;

    /**
     * Printer slot index into the DeviceConnFactoryManager array; the same slot is built, opened,
     * checked, written to and closed.
     */
    private int id = 0;

    @Override
    protected int getContentViewX(){ return R.layout.activity_delivery_point;}

    /**
     * Parses the order, wires the cancel action, prepares the photo picker, listens for Bluetooth
     * link changes and requests the cargo rows. It assumes the intent carries a "json" extra whose
     * resp.obj is present; otherwise the field reads below throw.
     */
    @Override
    protected void initView() {
        appBar("装货上传");

        tv_right_text.setVisibility(View.VISIBLE);
        tv_right_text.setText("取消订单");
        // The cancel text is not in the @OnClick list, so this listener is what routes it to
        // onClick.
        tv_right_text.setOnClickListener(this);
        // One presenter serves every request on this screen; each reply is told apart by the tag
        // passed with the request.
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        mJson = getIntent().getStringExtra("json");
        mGetOrderMessageBean = JsonUtils.GsonToBean(mJson,GetOrderMessageBean.class);
        mObj1 = mGetOrderMessageBean.resp.obj;
        mCode = mObj1.code;
        tv_commence_site.setText("始发地 : "+mObj1.locationName);
        mLinkPhone = mObj1.linkPhone;


        picker();
        // Registered here and unregistered in onDestroy. The two must stay paired, or the receiver
        // leaks, or unregisterReceiver throws for a receiver that was never registered.
        IntentFilter intentFilter = makeFilters();
        registerReceiver(mFindBlueToothReceiver, intentFilter);
        // The dialog is hidden by others() or failed() when the cargo-list reply or its failure
        // comes back.
        showDialog();
        mParams.clear();
        mParams.put("code",mCode);
        mPresenter.getPostData("http://api.example/api/v1/order/orderCargoDetailList",mParams,DELIVERY_POINT_CODE);
    }

    /**
     * 计时
     */
    private void timer(){
        // Ticks every second starting at once, so the first second is counted as soon as timing
        // starts. observeOn delivers ticks on the main thread, which the text view updates
        // require.
        mSubscribe = Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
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
                        all_second++;
                        // Seconds become milliseconds and are shifted back by eight hours (8 × 60
                        // × 60 × 1000 = 28,800,000 ms) before formatting as HH:mm:ss. The split
                        // must give three parts, since indexes 0 to 2 fill the hour, minute and
                        // second views.
                        long milliSecond = all_second * 1000 - 8 * 60 * 60 * 1000;
                        String s = DataUtils.getDateTimeFromMillisecond(milliSecond,"HH:mm:ss");
                        String[] split = s.split(":");
                        tv_hour.setText(split[0]);
                        tv_minute.setText(split[1]);
                        tv_second.setText(split[2]);
                    }
                });

    }

    /**
     * Handles the bound views plus the cancel text wired in initView; super.onClick runs first for
     * the base class's own handling.
     */
    @OnClick({R.id.rl_layout,R.id.tv_print,R.id.tv_timer,R.id.iv_phone,R.id.tv_complete,R.id.tv_bluetooth})
    @Override
    public void onClick(final View v){
        super.onClick(v);
        switch (v.getId()){
            case R.id.tv_right_text:{
                // Asks for confirmation before posting cancelReceive for this order under tag 2.
                // The negative button only lets the dialog close.
                new AlertDialog.Builder(this)
                        .setTitle("提示").setMessage("确定取消该订单？")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mParams.clear();
                                mParams.put("code",mCode);
                                mPresenter.getPostData("http://api.example/api/v1/order/cancelReceive",mParams,2);
                            }
                        }).create().show();
                break;
            }
            case R.id.tv_bluetooth: {
                // Opens the device list. Its result returns to onActivityResult under
                // DELIVERY_POINT_CODE with the chosen device's "address" extra.
                Intent intent = new Intent(DeliveryPointActivity.this, BluetoothDeviceActivity.class);
                startActivityForResult(intent,DELIVERY_POINT_CODE);
                break;
            }
            case R.id.tv_print: {
                // Runs on a pool thread so the connection checks stay off the main thread. A batch
                // starts only when slot id exists, reports connected and uses the TSC command set;
                // otherwise a handler message shows a toast on the main thread.
                threadPool = ThreadPool.getInstantiation();
                threadPool.addTask(new Runnable() {
                    @Override
                    public void run() {
                        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] != null &&
                                DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getConnState()) {
                            if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id]
                                    .getCurrentPrinterCommand() == PrinterCommand.TSC) {
                                // Sender, time, freight and order fields are set once for the
                                // batch; only the consignee fields are overwritten for each
                                // sub-order in onNext.
                                final PrintBean printBean = new PrintBean();
                                printBean.place_dispatch = mObj1.locationName;//发货地
                                printBean.delivery_time = mObj1.createTime;//发货时间;
                                final List<GetOrderMessageBean.DetailListBean> detailList = mObj1.detailList;//子单集合
                                printBean.sender= mObj1.linkName;//发件人
                                printBean.sender_phone= mObj1.linkPhone;//发货人电话
                                printBean.sender_address= mObj1.location;//发货人地址
                                printBean.sender_sit= mObj1.locationName;//发货地点
                                // Cargo name is the first row's name, with "等" appended when there
                                // are several rows. Weights and volumes of all rows are summed,
                                // skipping empty strings: weights "1.5", "" and "2" give 3.5,
                                // printed as "3.5". With no values at all the totals print as
                                // "0.0", and a non-numeric value throws NumberFormatException out
                                // of the task.
                                if (mContent != null && !mContent.isEmpty()) {
                                    if (mContent.size() > 1) {
                                        printBean.cargo_name = mContent.get(0).cargo_name + "等";
                                    } else {
                                        printBean.cargo_name = mContent.get(0).cargo_name;
                                    }
                                    double weight = 0;
                                    double volume = 0;
                                    for (int i = 0; i < mContent.size(); i++) {
                                        if (!TextUtils.isEmpty(mContent.get(i).weight)) {
                                            weight += Double.valueOf(mContent.get(i).weight);
                                        }
                                        if (!TextUtils.isEmpty(mContent.get(i).volume)) {
                                            volume += Double.valueOf(mContent.get(i).volume);
                                        }
                                    }
                                    printBean.cargo_weight = weight + "";
                                    printBean.cargo_volume = volume + "";
                                    printBean.for_collection = "";
                                } else {
                                    printBean.cargo_name = "";//货物名称
                                    printBean.cargo_weight = "";//货物重量
                                    printBean.cargo_volume = "";//货物体积
                                    printBean.for_collection = "";//代收货款
                                }

                                printBean.freight= mObj1.driverFreight;//运费
                                printBean.order_number= mObj1.mainOrderNumber;//订单号

                                mSize = detailList.size();
                                // Emits one tick every 12 seconds, starting at once, limited to
                                // the sub-order count. The map turns ticks 0, 1 and 2 into 3, 2
                                // and 1 for three sub-orders, so labels go out last sub-order
                                // first, one per tick. An empty detail list completes at once
                                // without printing.
                                mPrintSubscribe = Observable.interval(0, 12, TimeUnit.SECONDS)
                                        .take(detailList.size())
                                        .map(new Func1<Long, Long>() {
                                            @Override
                                            public Long call(Long aLong) {
                                                return detailList.size() - aLong;
                                            }
                                        }).doOnSubscribe(new Action0() {
                                            @Override
                                            public void call() {

                                            }
                                        })
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Observer<Long>() {
                                            @Override
                                            public void onCompleted() {
                                                // The dialog re-shown for each label is hidden only
                                                // when the whole batch has been sent, or on error.
                                                hideDialog();
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                e.printStackTrace();
                                                hideDialog();
                                                toastShow("打印失败");
                                            }

                                            @Override
                                            public void onNext(Long aLong) {
                                                showDialog();
                                                mSize -- ;
                                                // aLong counts down from the list size to 1, so
                                                // aLong − 1 is always a valid index: with three
                                                // sub-orders it reads 2, 1 and then 0.
                                                GetOrderMessageBean.DetailListBean detailListBean = detailList.get((int) (aLong - 1));
                                                printBean.consignee= detailListBean.consigneeName;//收件人
                                                printBean.consignee_phone= detailListBean.consigneePhone;//收件人电话
                                                printBean.consignee_address= detailListBean.deliveryAddress;//收件地址
                                                printBean.consignee_sit = detailListBean.deliveryAddressName; //收件地址地点

                                                // The shared PrintBean is read by sendLabel within
                                                // this call, before the next tick can overwrite its
                                                // consignee fields.
                                                sendLabel(printBean,getString(R.string.app_name),id);
                                            }
                                        });
                            } else {
                                // mHandler was created on the main thread, so these messages are
                                // handled there as toasts.
                                mHandler.obtainMessage(PRINTER_COMMAND_ERROR).sendToTarget();
                            }
                        } else {
                            mHandler.obtainMessage(CONN_PRINTER).sendToTarget();
                        }
                    }
                });

                break;
            }
            case R.id.tv_complete:{
                // When the IS_UPLOAD_LOADING setting is "1", finishing requires an uploaded photo
                // URL in mObj.
                if (UrlContent.IS_UPLOAD_LOADING.equals("1") && TextUtils.isEmpty(mObj)) {
                    toastShow("请上传货物装车后的照片");
                    return;
                }
                // Stops the timer so all_second stays fixed while the fee and the loading record
                // are posted.
                if (mSubscribe != null && ! mSubscribe.isUnsubscribed()){
                    mSubscribe.unsubscribe();
                    tv_timer.setText("计时暂停");
                }
                //计算等待费用
                showDialog();
                // Whole minutes waited, rounded down by integer division: 125 seconds give 2, and
                // anything under 60 gives 0. The minutes are sent as "distance" with price item
                // "05" under tag 0.
                int i = (int) (all_second / 60);
                mParams.clear();
                mParams.put("distance",i);
                mParams.put("priceItem","05");
                mParams.put("priceType","");
                mPresenter.getPostData("http://api.example/api/v1/priceStructure/calPriceByDistance",mParams,0);
                break;
            }
            case R.id.tv_timer:{
                // The label text holds the timer state: "开始计时" or "计时暂停" starts a new tick stream,
                // and any other text, such as "计时中...", pauses it. all_second is not reset, so a
                // restart resumes the total.
                String s = tv_timer.getText().toString().trim();
                if (s.equals("开始计时") || s.equals("计时暂停")){
                    timer();
                    tv_timer.setText("计时中...");
                }else {
                    if (mSubscribe != null && ! mSubscribe.isUnsubscribed()){
                        mSubscribe.unsubscribe();
                    }
                    tv_timer.setText("计时暂停");
                }
                break;
            }
            case R.id.iv_phone:{
                if (TextUtils.isEmpty(mLinkPhone)){
                    toastShow("没有联系电话");
                    return;
                }
                // ACTION_DIAL only fills in the dialer with the number; the user still places the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + mLinkPhone);
                intent.setData(data);
                startActivity(intent);
                break;
            }
            case R.id.rl_layout:{
                // Opens the picker built in picker(); the chosen image returns under request code
                // 188.
                mPictureSelection.forResult(188);//进入相册
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mSubscribe != null && ! mSubscribe.isUnsubscribed()){
            mSubscribe.unsubscribe();
        }
        if (mPrintSubscribe != null && ! mPrintSubscribe.isUnsubscribed()){
            mPrintSubscribe.unsubscribe();
        }
        if (mFindBlueToothReceiver != null) {
            unregisterReceiver(mFindBlueToothReceiver);
        }

    }

    /**
     * 拍照上传的配置项
     */
    private void picker(){
        // Built once in initView and reused on each open. It allows a single image, offers the
        // camera and compresses the output, so onActivityResult can read the compressed path of
        // the first item.
        mPictureSelection = PictureSelector.create(DeliveryPointActivity.this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(false)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .imageFormat(PictureMimeType.PNG)// 拍照保存图片格式后缀
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                .minimumCompressSize(100);// 小于100kb的图片不压缩
    }

    /**
     * Reads the reply's resp.obj as the wait fee, then posts the loading record under tag 1: order
     * code, photo URL, waited seconds and that fee. The dialog shown by the finish button stays up
     * until a later callback hides it.
     */
    @Override
    public void success(String bean) {
        CommonBean commonBean = JsonUtils.GsonToBean(bean, CommonBean.class);
        mParams.clear();
        mParams.put("code",mCode);
        mParams.put("loadedImg",mObj);
        // Sent in seconds, while the fee request above used whole minutes.
        mParams.put("loadingWaitTime",all_second);
        mParams.put("loadingWaitFee",commonBean.resp.obj);
        mPresenter.getPostData("http://api.example/api/v1/order/main/loading",mParams,1);
    }

    /**
     * Opens the distribution screen with the same order JSON and type 0, then finishes so back
     * navigation does not return here.
     */
    @Override
    public void refresh(String bean) {
        hideDialog();
        mBundle.clear();
        mBundle.putString("json",mJson);
        mBundle.putInt("type",0);
        openActivity(OrderDistributionActivity.class,mBundle);

        finish();
    }

    /**
     * Shows the server message from the reply, returns to the main screen and closes this one.
     */
    @Override
    public void loadMore(String bean) {
        BaseBean baseBean = JsonUtils.GsonToBean(bean, BaseBean.class);
        toastShow(baseBean.resp.message);
        openActivity(MainActivity.class);
        finish();
    }

    /**
     * Only hides the dialog; no field is rolled back, so the same action can be retried.
     */
    @Override
    public void failed(String content) {
        hideDialog();
    }

    /**
     * Tag 222 stores the cargo rows used by printing; tag 111 stores the uploaded photo URL and
     * shows the image with the base class's options.
     */
    @Override
    public void others(String bean,int type) {
        hideDialog();
        switch (type){
            case 222:{
                LessCargoInfoBean lessCargoInfoBean = JsonUtils.GsonToBean(bean, LessCargoInfoBean.class);
                mContent = lessCargoInfoBean.resp.list;
                break;
            }
            case 111:{
                CommonBean commonBean;
                // A reply that does not parse is reported as an unsupported image format and
                // leaves mObj unchanged.
                try{
                    commonBean = JsonUtils.GsonToBean(bean, CommonBean.class);
                }catch (Exception e){
                    toastShow("上传图片失败，不支持的图片格式");
                    e.printStackTrace();
                    break;
                }
                mObj = commonBean.resp.obj;
                Glide.with(this).load(mObj).apply(mOptions).into(iv_image);
                break;
            }
        }
    }
    /**
     * Only RESULT_OK is handled, so a cancelled device list or picker changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case DELIVERY_POINT_CODE:
                    toastShow("蓝牙连接中...");
                    // Builds the connection for slot id with the chosen Bluetooth address, then
                    // opens the port on a new thread so it stays off the main thread. Printing
                    // succeeds only after this slot reports connected.
                    String str = data.getStringExtra("address");
                    // 初始化DeviceConnFactoryManager
                    new DeviceConnFactoryManager.Build()
                            .setId(id)
                            // 设置连接方式
                            .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                            // 设置连接的蓝牙mac地址
                            .setMacAddress(str)
                            .build();
                    // 打开端口
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].openPort();
                        }
                    }).start();
                    break;

                case 188: {
                    try {
                        // 图片选择
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        // Uploads the compressed copy of the first chosen image under tag 111. Any
                        // exception here, such as from an empty selection or a missing path, is
                        // caught and shown as a toast.
                        File file = new File(selectList.get(0).getCompressPath());//压缩图的路径
                        showDialog();
                        mParams.clear();
                        mParams.put("file", file);
                        mPresenter.getPostData("http://api.example/api/v1/imgUpload", mParams, 111);
                    } catch (Exception e) {
                        toastShow("上传图片失败，不支持的图片格式");
                        e.printStackTrace();
                    }
                    break;
                }
            }
        }

    }
    /**
     * Taken from ThreadPool.getInstantiation each time printing is requested.
     */
    private ThreadPool threadPool;

    /**
     * Main-thread handler that turns print-task status codes into toasts, or closes the port of
     * slot id on CONN_STATE_DISCONN.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CONN_STATE_DISCONN: {
                    if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] != null) {
                        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].closePort(id);
                    }
                    break;
                }
                case PRINTER_COMMAND_ERROR: {
                    toastShow(getString(R.string.str_choice_printer_command));
                    break;
                }
                case CONN_PRINTER: {
                    toastShow(getString(R.string.str_cann_printer));
                    break;
                }

            }
        }
    };

    /**
     * Builds one TSC label as a command buffer and writes it to printer slot id. From top to
     * bottom it has: order barcode and title, delivery time, consignee and sender blocks, a cargo
     * and signature block, two stubs that repeat both parties and a cargo table (the second with
     * another barcode), then print time and courier signature. Consignee and sender address and
     * site must not be null, since equals and length are called on them. If the slot is empty, the
     * command is dropped.
     */
    public static void sendLabel(PrintBean printBean, String title, int id){
        LabelCommand tsc = new LabelCommand();
        tsc.addSize(74, 183); // 设置标签尺寸，按照实际尺寸设置
        tsc.addGap(0); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);// 设置打印方向
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);// 开启带Response的打印
        tsc.addReference(0, 0);// 设置原点坐标
        tsc.addTear(EscCommand.ENABLE.ON); // 撕纸模式开启
        tsc.addCls();// 清除打印缓冲区

        tsc.add1DBarcode(170,50, LabelCommand.BARCODETYPE.CODE128,60,LabelCommand.READABEL.EANBEL ,LabelCommand.ROTATION.ROTATION_0
                ,3,3,printBean.order_number);//条形码
        tsc.addText(170,170, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_1,title);
        tsc.addBar(0,215,740,2);
        tsc.addBar(270,215,2,45);
        tsc.addText(280,225, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,printBean.delivery_time);
        tsc.addBar(0,260,740,2);
        tsc.addText(25,270, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,"收");
        tsc.addText(25,295, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,"件");
        tsc.addText(25,320, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,"信");
        tsc.addText(25,345, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,"息");
        tsc.addBar(60,260,2,110);
        tsc.addText(85,275, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,"收件人："+printBean.consignee+"    电话："+printBean.consignee_phone);

        // Joins the consignee address and site with two spaces unless they are equal. Text longer
        // than 17 characters is cut after the 16th, with the rest printed 28 units lower. For
        // example, 20 characters give 16 after "地址：" and 4 below, while exactly 17 stays on one
        // line.
        String concat = "";
        if (!printBean.consignee_address.equals(printBean.consignee_sit)){
            concat = printBean.consignee_address+"  "+printBean.consignee_sit;
        }else {
            concat = printBean.consignee_address;
        }
        if (concat.length() > 17){
            String s = concat.substring(0, 16);
            String s1 = concat.substring(16, concat.length());
            tsc.addText(85,305, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,"地址："+s);
            tsc.addText(85,333, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,s1);
        }else {
            tsc.addText(85,305, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,"地址："+concat);
        }
        tsc.addBar(0,370,740,2);
        tsc.addText(25,375, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,"寄");
        tsc.addText(25,400, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,"件");
        tsc.addText(25,425, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,"信");
        tsc.addText(25,450, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,"息");
        tsc.addBar(60,370,2,115);
        tsc.addText(85,385, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,"发货人："+printBean.sender+"    电话："+printBean.sender_phone);

        // Same joining for the sender, but the wrap starts at 17 characters (length > 16), again
        // cutting after the 16th.
        String address = "";
        if (!printBean.sender_address.equals(printBean.sender_sit)){
            address = printBean.sender_address+"  "+printBean.sender_sit;
        }else {
            address = printBean.sender_address;
        }
        if (address.length() > 16){
            String s = address.substring(0, 16);
            String s1 = address.substring(16, address.length());
            tsc.addText(85,415, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,"地址："+s);
            tsc.addText(85,443, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,s1);
        }else {
            tsc.addText(85,415, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,"地址："+address);
        }

        tsc.addBar(0,485,740,2);
        tsc.addText(25,515, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,"服");
        tsc.addText(25,570, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,"务");
        tsc.addBar(60,485,2,180);
        tsc.addText(65,495, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,"货物名称："+printBean.cargo_name);
        tsc.addText(65,525, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,"重量(kg):"+printBean.cargo_weight);
        tsc.addText(65,555, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,"体积(方):"+printBean.cargo_volume);
        tsc.addText(65,585, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,"代收货款:"+printBean.for_collection);
        tsc.addText(65,615, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,"金额(元):"+printBean.freight);
        tsc.addBar(270,485,2,180);
        tsc.addText(275,495, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,"签收人/签收时间");
        tsc.addText(275,520, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,"您的签字代表您已经签收此");
        tsc.addText(275,545, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,"包裹，并已确认商品信息无");
        tsc.addText(275,570, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,"误、包装完好、没有划痕、");
        tsc.addText(275,600, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,"破损等质量问题");
        tsc.addText(375,640, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,"月       日");
        tsc.addBar(0,720,740,2);
        tsc.addBar(300,765,2,135);
        tsc.addText(20,730, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,"订单号："+printBean.order_number);
        tsc.addBar(0,765,740,2);
        tsc.addText(20,770, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,"收件方信息");
        tsc.addText(20,800, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,printBean.consignee+"  "+printBean.consignee_phone);
        // The stub columns are narrower, so the bare address, without the site, wraps after its
        // 11th character when it is longer than 11.
        if (printBean.consignee_address.length() > 11){
            String substring = printBean.consignee_address.substring(0, 11);
            String substring1 = printBean.consignee_address.substring(11, printBean.consignee_address.length());
            tsc.addText(20,830, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,substring);
            tsc.addText(20,858, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,substring1);
        }else {
            tsc.addText(20,830, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,printBean.consignee_address);
        }
        tsc.addText(305,770, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,"发货方信息");
        tsc.addText(305,800, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,printBean.sender+"  "+printBean.sender_phone);
        if (printBean.sender_address.length() > 11){
            String substring = printBean.sender_address.substring(0, 11);
            String substring1 = printBean.sender_address.substring(11, printBean.sender_address.length());
            tsc.addText(305,830, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,substring);
            tsc.addText(305,858, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,substring1);
        }else {
            tsc.addText(305,830, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,printBean.sender_address);
        }
        // Column bars at 120, 240, 360 and 470 split the table into name, weight, volume,
        // collection and amount cells. Header and value text start 5 units right of each bar.
        tsc.addBar(0,900,740,2);
        tsc.addBar(120,900,2,100);
        tsc.addBar(240,900,2,100);
        tsc.addBar(360,900,2,100);
        tsc.addBar(470,900,2,100);
        tsc.addText(20,910, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,"货物名称");
        tsc.addText(125,910, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,"重量(kg)");
        tsc.addText(245,910, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,"体积(方)");
        tsc.addText(365,910, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,"代收货款");
        tsc.addText(475,910, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1," 金额 ");
        tsc.addBar(0,950,740,2);
        tsc.addText(20,960, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,printBean.cargo_name);
        tsc.addText(125,960, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,printBean.cargo_weight);
        tsc.addText(245,960, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,printBean.cargo_volume);
        tsc.addText(365,960, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,printBean.for_collection);
        tsc.addText(475,960, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,printBean.freight);

        // The second barcode repeats the order number for the lower stub.
        tsc.add1DBarcode(170,1035, LabelCommand.BARCODETYPE.CODE128,60,LabelCommand.READABEL.EANBEL ,LabelCommand.ROTATION.ROTATION_0
                ,3,3,printBean.order_number);//条形码
        tsc.addBar(0,1130,740,2);
        tsc.addBar(300,1130,2,130);
        tsc.addText(20,1140, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,"收件方信息");
        tsc.addText(20,1170, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,printBean.consignee+"  "+printBean.consignee_phone);
        if (printBean.consignee_address.length() > 11){
            String substring = printBean.consignee_address.substring(0, 11);
            String substring1 = printBean.consignee_address.substring(11, printBean.consignee_address.length());
            tsc.addText(20,1200, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,substring);
            tsc.addText(20,1228, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,substring1);
        }else {
            tsc.addText(20,1200, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,printBean.consignee_address);
        }
        tsc.addText(305,1140, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,"发货方信息");
        tsc.addText(305,1170, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,printBean.sender+"  "+printBean.sender_phone);
        if (printBean.sender_address.length() > 11){
            String substring = printBean.sender_address.substring(0, 11);
            String substring1 = printBean.sender_address.substring(11, printBean.sender_address.length());
            tsc.addText(305,1200, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,substring);
            tsc.addText(305,1228, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,substring1);
        }else {
            tsc.addText(305,1200, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,printBean.sender_address);
        }
        tsc.addBar(0,1260,740,2);
        tsc.addBar(0,1260,740,2);
        tsc.addBar(120,1260,2,100);
        tsc.addBar(240,1260,2,100);
        tsc.addBar(360,1260,2,100);
        tsc.addBar(470,1260,2,100);
        tsc.addText(20,1270, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,"货物名称");
        tsc.addText(125,1270, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,"重量(kg)");
        tsc.addText(245,1270, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,"体积(方)");
        tsc.addText(365,1270, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,"代收货款");
        tsc.addText(475,1270, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1," 金额 ");
        tsc.addBar(0,1310,740,2);
        tsc.addText(20,1320, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,printBean.cargo_name);
        tsc.addText(125,1320, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,printBean.cargo_weight);
        tsc.addText(245,1320, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,printBean.cargo_volume);
        tsc.addText(365,1320, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,printBean.for_collection);
        tsc.addText(475,1320, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,printBean.freight);
        tsc.addBar(0,1360,740,2);
        tsc.addBar(270,1360,2,50);
        tsc.addText(20,1370, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,"打印时间");


        // Uses the device clock when this label is built, so each label in a 12-second batch shows
        // its own time.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date=new Date(System.currentTimeMillis());

        tsc.addText(20,1400, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,sdf.format(date));

        tsc.addText(275,1370, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,"快递员签名/签名时间");
        tsc.addText(375,1400, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,"月     日");
        tsc.addPrint(1, 1); // 打印标签
        tsc.addSound(2, 100); // 打印标签后 蜂鸣器响
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        // The commands added so far become a byte vector, written straight to the slot's
        // connection only when that slot exists.
        Vector<Byte> datas = tsc.getCommand(); // 获取打印命令
        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] != null) {
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].sendDataImmediately(datas);
        }

    }

    /**
     * Only shows toasts for link changes; it does not touch the printer slot or its state.
     */
    private final BroadcastReceiver mFindBlueToothReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action != null) {
                switch (action) {
                    case BluetoothDevice.ACTION_ACL_CONNECTED: {//已连接
                        BluetoothDevice bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                        toastShow("蓝牙设备:" + bluetoothDevice.getName() + "已连接");
                        break;
                    }
                    case BluetoothDevice.ACTION_ACL_DISCONNECTED: {//断开连接
                        BluetoothDevice bluetoothDevice1 = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                        toastShow("蓝牙设备:" + bluetoothDevice1.getName() + "断开连接");
                        break;
                    }
                }
            }
        }
    };

    /**
     * Matches exactly the two ACL events the receiver handles.
     */
    private IntentFilter makeFilters() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);//连接
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);//断开连接
        return intentFilter;
    }

}
