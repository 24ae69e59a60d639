/*
 * Shows the details of one less-than-truckload order and lets the driver print its shipping label
 * on a Bluetooth printer. initView reads the order bean from the launching intent and fills the
 * views from it through fillData. It then sends two POST requests through the presenter, and
 * success and refresh parse the cargo list and trace list replies. Both requests reuse the shared
 * mParams map, so it is cleared before each one. Printing takes three steps that share printer
 * slot id: the Bluetooth button picks a device, onActivityResult builds and opens the connection,
 * and the print button sends a TSC label from a pool thread, reporting problems back through
 * mHandler.
 */
package com.sollaro.faqi_drivers.home.get_order.LCL_shipping;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sollaro.faqi_drivers.R;
import com.sollaro.faqi_drivers.bases.BaseModelImpl;
import com.sollaro.faqi_drivers.bases.BasePresenterImpl;
import com.sollaro.faqi_drivers.bases.BaseView;
import com.sollaro.faqi_drivers.bases.BasesActivity;
import com.sollaro.faqi_drivers.home.get_order.GetOrderMessageBean;
import com.sollaro.faqi_drivers.home.get_order.depart.DeliveryPointActivity;
import com.sollaro.faqi_drivers.home.order.LogisticsActivity;
import com.sollaro.faqi_drivers.home.order.abnormal.AbnormalListActivity;
import com.sollaro.faqi_drivers.home.order.order_info.LessCargoInfoBean;
import com.sollaro.faqi_drivers.home.order.order_info.OrderInfoBean;
import com.sollaro.faqi_drivers.home.order.order_info.OrderInfoCargoAdapter;
import com.sollaro.faqi_drivers.home.order.order_info.PicAdapter;
import com.sollaro.faqi_drivers.home.order.order_info.PicBean;
import com.sollaro.faqi_drivers.home.order.order_trace.OrderTraceActivity;
import com.sollaro.faqi_drivers.home.order.order_trace.OrderTraceBean;
import com.sollaro.faqi_drivers.pic.PicActivity;
import com.sollaro.faqi_drivers.print.BluetoothDeviceActivity;
import com.sollaro.faqi_drivers.print.DeviceConnFactoryManager;
import com.sollaro.faqi_drivers.print.PrintBean;
import com.sollaro.faqi_drivers.print.PrinterCommand;
import com.sollaro.faqi_drivers.print.ThreadPool;
import com.sollaro.faqi_drivers.tools.JsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Detail screen for a single order; it is its own BaseView, so the network callbacks below are
 * methods of this activity.
 */
public class LessInfoActivity extends BasesActivity implements BaseView<String> {

    @BindView(R.id.iv_travel_position)
    ImageView iv_travel_position;
    @BindView(R.id.tv_bank_info)
    TextView tv_bank_info;
    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;
    @BindView(R.id.tv_order_number)
    TextView tv_order_number;
    @BindView(R.id.tv_site1)
    TextView tv_site1;
    @BindView(R.id.tv_address1)
    TextView tv_address1;
    @BindView(R.id.tv_consignor_info1)
    TextView tv_consignor_info1;
    @BindView(R.id.tv_site2)
    TextView tv_site2;
    @BindView(R.id.tv_address2)
    TextView tv_address2;
    @BindView(R.id.tv_consignor_info2)
    TextView tv_consignor_info2;
    @BindView(R.id.tv_cargo_name)
    TextView tv_cargo_name;
    @BindView(R.id.tv_cargo_number)
    TextView tv_cargo_number;
    @BindView(R.id.tv_cargo_weight)
    TextView tv_cargo_weight;
    @BindView(R.id.tv_cargo_volume)
    TextView tv_cargo_volume;
    @BindView(R.id.tv_freight)
    TextView tv_freight;
    @BindView(R.id.tv_payment)
    TextView tv_payment;
    @BindView(R.id.tv_appoint_logistics)
    TextView tv_appoint_logistics;
    @BindView(R.id.tv_appoint_phone)
    TextView tv_appoint_phone;
    @BindView(R.id.tv_appoint_site)
    TextView tv_appoint_site;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.ll_bank)
    LinearLayout ll_bank;
    @BindView(R.id.switch_button)
    Switch switch_button;
    @BindView(R.id.ll_appoint)
    LinearLayout ll_appoint;
    @BindView(R.id.recycler_cargo)
    RecyclerView recycler_cargo;
    @BindView(R.id.recycler_pic)
    RecyclerView recycler_pic;
    @BindView(R.id.tv_trance)
    TextView tv_trance;
    @BindView(R.id.tv_trance_time)
    TextView tv_trance_time;
    @BindView(R.id.tv_path)
    TextView tv_path;
    @BindView(R.id.tv_text1)
    TextView tv_text1;
    @BindView(R.id.tv_text2)
    TextView tv_text2;
    @BindView(R.id.tv_text3)
    TextView tv_text3;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    /**
     * Created in initView with this activity passed twice plus a new model; every request in this
     * file goes through it, tagged 0 for cargo or 1 for trace.
     */
    private BasePresenterImpl mPresenter;
    /**
     * Request code for launching the Bluetooth device list; onActivityResult matches the same
     * value to know the reply carries a printer address.
     */
    public static final int LESS_INFO_CODE = 223;
    /**
     * Order shown on this screen, taken from the "listBean" extra; fillData, the click handlers
     * and the print task all read it, so it must be set before fillData runs.
     */
    private GetOrderMessageBean.DetailListBean mListBean;
    @BindView(R.id.ll_cargo_info)
    LinearLayout ll_cargo_info;
    @BindView(R.id.ll_layout1)
    LinearLayout ll_layout1;
    @BindView(R.id.ll_other)
    LinearLayout ll_other;
    /**
     * Reused by the two dial buttons to build the ACTION_DIAL intent and its tel: URI.
     */
    private Intent intent;
    private Uri data;


    @Override
    protected int getContentViewX() {
        return R.layout.activity_less_order_info;
    }

    @Override
    protected void initView() {
        appBar("订单详情");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recycler_cargo.setLayoutManager(layoutManager);

        // Three photo thumbnails per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recycler_pic.setLayoutManager(gridLayoutManager);

        // Order code for the cargo request only; the trace request in fillData is keyed by
        // mListBean.code instead.
        String code = getIntent().getStringExtra("code");
        mListBean = (GetOrderMessageBean.DetailListBean) getIntent().getSerializableExtra("listBean");
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());

        // fillData clears mParams and posts the trace request itself, so the cargo request below
        // must clear the map again before reusing it.
        fillData(mListBean);
        // Either flag equal to 1 is enough to hide the track entry; any other values leave it
        // visible.
        if (mListBean.isSign == 1 || mListBean.isArrive == 1) {  // 已签收或已到站，隐藏订单轨迹
            tv_path.setVisibility(View.GONE);
        }

        // 订单货物详情
        mParams.clear();
        mParams.put("code", code);
        mPresenter.getPostData("http://server.example/api/v1/order/orderCargoDetailList", mParams, 0);

        // Registered here and unregistered in onDestroy, so Bluetooth link toasts appear only
        // while this screen exists.
        registerReceiver(mFindBlueToothReceiver, makeFilters());   // 监听蓝牙连接状况广播
    }

    // 填充数据
    private void fillData(GetOrderMessageBean.DetailListBean listBean) {
        // The loading dialog opened here is closed in refresh or failed; success does not close
        // it.
        showDialog();

        // 根据订单状态显示进度图
        switch (listBean.status) {
            case 0:  // 接单
                iv_travel_position.setImageResource(R.mipmap.jiedan);
                break;
            case 1:
                iv_travel_position.setImageResource(R.mipmap.yunshu);
                break;
            case 2:
                iv_travel_position.setImageResource(R.mipmap.zhuanchu);
                break;
            case 3:
                iv_travel_position.setImageResource(R.mipmap.yiqianshou);
                break;
            case 4:
                iv_travel_position.setImageResource(R.mipmap.wancheng1);
                break;
            case 5:
                iv_travel_position.setImageResource(R.mipmap.wancheng1);
                break;
            default:
                break;
        }

        // Payment label: "4" or "5" mean monthly settlement, "0" or "2" pay now, and every other
        // value, for example "1" or "3", falls through to pay on delivery.
        if (listBean.deliveryFeeType.equals("4") || listBean.deliveryFeeType.equals("5")) {
            tv_pay_type.setText("月结");
        } else {
            tv_pay_type.setText(listBean.deliveryFeeType.equals("0") || listBean.deliveryFeeType.equals("2") ? "现付" : "到付");
        }
        tv_order_number.setText("订单编号：" + listBean.orderCode);

        tv_site1.setText(listBean.receiveAddressName);
        tv_address1.setText(listBean.receiveAddress);
        tv_consignor_info1.setText("发货人 ： " + listBean.shipmentsName + "  " + listBean.shipmentsPhone);

        tv_site2.setText(listBean.deliveryAddressName);
        tv_address2.setText(listBean.deliveryAddress);
        tv_consignor_info2.setText("收货人 ： " + listBean.consigneeName + "  " + listBean.consigneePhone);

        tv_cargo_name.setText(listBean.cargoName);
        tv_cargo_number.setText(listBean.cargoNumber + "件");
        tv_cargo_weight.setText(listBean.weight + "kg");
        tv_cargo_volume.setText(listBean.volume + "方");
        tv_freight.setText(listBean.driverFreight);
        // Concatenating with an empty string turns the value into a String for setText, whatever
        // its type.
        tv_payment.setText("" + listBean.collectionDelivery);

        // An empty or null carrier name hides the whole appointed-carrier row; otherwise its name,
        // phone and address are shown.
        if (TextUtils.isEmpty(listBean.appointLogistics)) {  // 无指定物流则隐藏
            ll_appoint.setVisibility(View.GONE);
        } else {
            tv_appoint_logistics.setText("指定物流： " + listBean.appointLogistics);
            tv_appoint_phone.setText(listBean.appointLogisticsPhone);
            tv_appoint_site.setText(listBean.appointLogisticsAddress);
        }

        // Only the exact string "0" unchecks the switch and hides the bank row; any other value
        // checks it and shows the account name and number joined by " | ".
        if (listBean.collectionPay.equals("0")) {  // 隐藏银行卡信息
            switch_button.setChecked(false);
            ll_bank.setVisibility(View.GONE);
        } else {
            switch_button.setChecked(true);
            tv_bank_info.setText(listBean.accountName + " | " + listBean.bankAccount);
        }

        tv_remark.setText("备注 : " + listBean.remark);

        // Builds one thumbnail list from three comma-separated URL fields in fixed order: loading
        // photos, then sign photos, then receipt photos, each tagged with its label. For example,
        // fillImageUrl "a,b" and signImageUrl "c" give three items: a and b as 装货, c as 签收.
        ArrayList<PicBean> list = new ArrayList<>();
        if (!TextUtils.isEmpty(listBean.fillImageUrl)) {
            String[] split = listBean.fillImageUrl.split(",");
            for (String item : split) {
                list.add(new PicBean(item, "装货"));
            }
        }

        if (!TextUtils.isEmpty(listBean.signImageUrl)) {
            String[] split = listBean.signImageUrl.split(",");
            for (String item : split) {
                list.add(new PicBean(item, "签收"));
            }
        }

        if (!TextUtils.isEmpty(listBean.ticketImageUrl)) {
            String[] split = listBean.ticketImageUrl.split(",");
            for (String item : split) {
                list.add(new PicBean(item, "回单"));
            }
        }

        PicAdapter picAdapter = new PicAdapter(list);
        recycler_pic.setAdapter(picAdapter);
        // Tapping a thumbnail opens PicActivity with that item's image URL under "pic"; the list
        // is read back from the adapter, so the position matches what was shown.
        picAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ArrayList<PicBean> data = (ArrayList<PicBean>) adapter.getData();
                mBundle.clear();
                mBundle.putString("pic", data.get(position).image);
                openActivity(PicActivity.class, mBundle);
            }
        });

        // The arrival point holds up to three parts separated by " | ", spaces included, with the
        // bar escaped for the regex. "A | B | C" fills the three rows with 到站网点：A, B and C; fewer
        // parts leave the later rows with their layout text.
        if (listBean.appointLogisticsArrive != null && !TextUtils.isEmpty(listBean.appointLogisticsArrive)) {
            String[] split = listBean.appointLogisticsArrive.split(" \\| ");
            if (split.length > 0) {
                tv_text1.setText("到站网点：" + split[0]);
            }
            if (split.length > 1) {
                tv_text2.setText(split[1]);
            }
            if (split.length > 2) {
                tv_text3.setText(split[2]);
            }
        } else {
            // With no arrival point the arrival block is hidden, and the whole other-info block is
            // hidden too when there is also no appointed carrier.
            ll_layout.setVisibility(View.GONE);
            if (TextUtils.isEmpty(listBean.appointLogistics)) {
                ll_other.setVisibility(View.GONE);
            }
        }

        // 订单轨迹
        mParams.clear();
        // Trace query keyed by search_order_code and tagged 1, while the cargo request in initView
        // is tagged 0.
        mParams.put("search_order_code", mListBean.code);
        mPresenter.getPostData("http://server.example/api/v1/order/orderTraceList", mParams, 1);
    }


    /**
     * Butter Knife routes the eight listed view ids here; the base class's onClick runs first,
     * then the switch handles each id.
     */
    @OnClick({R.id.iv_phone, R.id.tv_abnormal, R.id.ll_trace, R.id.tv_bluetooth, R.id.tv_print, R.id.tv_path, R.id.iv_appoint_tel, R.id.tv_tail_after})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_appoint_tel:  // 指定物流电话  拨打
                // ACTION_DIAL only opens the dialer with the number filled in; the driver still
                // has to place the call.
                intent = new Intent(Intent.ACTION_DIAL);
                data = Uri.parse("tel:" + mListBean.appointLogisticsPhone);
                intent.setData(data);
                startActivity(intent);
                break;
            case R.id.iv_phone:  // 联系收件人
                intent = new Intent(Intent.ACTION_DIAL);
                data = Uri.parse("tel:" + mListBean.consigneePhone);
                intent.setData(data);
                startActivity(intent);
                break;
            case R.id.tv_abnormal:
                // Opens the exception list for this order with type "1".
                mBundle.clear();
                mBundle.putString("code", mListBean.code);
                mBundle.putString("type", "1");
                openActivity(AbnormalListActivity.class, mBundle);
                break;
            case R.id.ll_trace:  // 轨迹详情
                // Opens the same OrderTraceActivity with the same bundle as tv_tail_after below.
                mBundle.clear();
                mBundle.putString("code", mListBean.code);
                openActivity(OrderTraceActivity.class, mBundle);
                break;
            case R.id.tv_bluetooth:  // 蓝牙列表
                // This local variable shadows the intent field; the chosen device comes back
                // through onActivityResult under LESS_INFO_CODE.
                Intent intent = new Intent(this, BluetoothDeviceActivity.class);
                startActivityForResult(intent, LESS_INFO_CODE);
                break;
            case R.id.tv_print:   // 打印标签
                // The label work runs on the thread pool, so its UI feedback goes through mHandler
                // instead of calling toastShow directly.
                threadPool = ThreadPool.getInstantiation();
                threadPool.addTask(new Runnable() {
                    @Override
                    public void run() {
                        // Slot id must hold a manager whose connection state is true; otherwise
                        // CONN_PRINTER makes the handler toast a connect-printer hint and nothing
                        // is printed.
                        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] == null || !DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getConnState()) {
                            mHandler.obtainMessage(CONN_PRINTER).sendToTarget();
                            return;
                        }
                        // Only TSC label mode is handled; a printer in any other command mode gets
                        // PRINTER_COMMAND_ERROR instead.
                        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getCurrentPrinterCommand() == PrinterCommand.TSC) {  // TSC标签指令
                            PrintBean printBean = new PrintBean();

                            printBean.place_dispatch = mListBean.receiveAddressName;   // 发货地
                            printBean.delivery_time = mListBean.createTime;
                            printBean.consignee = mListBean.consigneeName;  // 收货人
                            printBean.consignee_phone = mListBean.consigneePhone;  // 收货人电话
                            printBean.consignee_address = mListBean.deliveryAddress;  // 收货人地址
                            printBean.consignee_sit = mListBean.deliveryAddressName;  // 收货点位置
                            printBean.sender = mListBean.shipmentsName;  // 发货人
                            printBean.sender_phone = mListBean.shipmentsPhone;  // 发货人电话
                            printBean.sender_address = mListBean.receiveAddress;  // 发货人地址
                            printBean.sender_sit = mListBean.receiveAddressName;  // 发货地名称
                            // Splits on the full-width comma: "A，B" prints as "A等", while a name
                            // without that comma prints unchanged.
                            String[] split = mListBean.cargoName.split("，");
                            if (split.length > 1) {
                                printBean.cargo_name = split[0] + "等";  // 货物名称
                            } else {
                                printBean.cargo_name = split[0];
                            }
                            // Concatenation converts weight and volume to strings for the label
                            // fields.
                            printBean.cargo_weight = mListBean.weight + "";  // 货物重量
                            printBean.cargo_volume = mListBean.volume + "";  // 方数
                            printBean.for_collection = mListBean.collectionDelivery;  // 代收货款
                            printBean.freight = mListBean.driverFreight;  // 司机运费
                            printBean.order_number = mListBean.orderCode;  //  订单编号

                            // Hands the filled bean, the app name and printer slot id to the label
                            // sender in DeliveryPointActivity.
                            DeliveryPointActivity.sendLabel(printBean, LessInfoActivity.this.getString(R.string.app_name), id);
                            return;
                        } else {
                            mHandler.obtainMessage(PRINTER_COMMAND_ERROR).sendToTarget();
                        }
                    }
                });
                break;
            case R.id.tv_path:  // 订单轨迹
                mBundle.clear();
                mBundle.putString("code", mListBean.code);
                mBundle.putString("type", "1");
                openActivity(LogisticsActivity.class, mBundle);
                break;
            case R.id.tv_tail_after:  // 订单轨迹
                mBundle.clear();
                mBundle.putString("code", mListBean.code);
                openActivity(OrderTraceActivity.class, mBundle);
                break;
        }
    }

    @Override
    public void success(String bean) {
        // Parses the cargo list reply and shows it in recycler_cargo; an empty list still gets an
        // empty adapter, and the whole cargo section is hidden.
        LessCargoInfoBean lessCargoInfoBean = JsonUtils.GsonToBean(bean, LessCargoInfoBean.class);
        List<OrderInfoBean.ContentList> list = lessCargoInfoBean.resp.list;

        OrderInfoCargoAdapter orderInfoCargoAdapter = new OrderInfoCargoAdapter(list);
        recycler_cargo.setAdapter(orderInfoCargoAdapter);
        if (list.isEmpty()) {
            ll_cargo_info.setVisibility(View.GONE);
        }
    }

    @Override
    public void refresh(String bean) {
        // Closes the loading dialog opened in fillData, then shows only the first trace entry's
        // content and time; a null or empty list leaves both views unchanged.
        hideDialog();
        OrderTraceBean orderTraceBean = JsonUtils.GsonToBean(bean, OrderTraceBean.class);
        List<OrderTraceBean.ListBean> list = orderTraceBean.resp.list;
        if (list != null && !list.isEmpty()) {
            tv_trance.setText(list.get(0).content);
            tv_trance_time.setText(list.get(0).create_time);
        }
    }

    @Override
    public void loadMore(String bean) {

    }

    @Override
    public void failed(String content) {
        // Closes the loading dialog and toasts the message unless it is null or empty.
        hideDialog();
        if (!TextUtils.isEmpty(content)) toastShow(content);
    }

    @Override
    public void others(String bean, int type) {

    }

    //*********************************************************打印**************************************************************************//
    private static final int PRINTER_COMMAND_ERROR = 0x008;
    /**
     * Message codes for mHandler; the print task posts CONN_PRINTER and PRINTER_COMMAND_ERROR.
     */
    private static final int CONN_PRINTER = 0x12;
    private static final int CONN_STATE_DISCONN = 7;
    /**
     * Printer slot index shared by connecting, printing and the handler's disconnect case; every
     * call here uses slot 0.
     */
    private int id = 0;
    private ThreadPool threadPool;

    /**
     * Created with the no-argument constructor while the activity is being built, so it runs on
     * the main thread's looper and background tasks can post here to show toasts.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CONN_PRINTER:
                    toastShow(getString(R.string.str_cann_printer));
                    break;
                case CONN_STATE_DISCONN:
                    // Closes the port of slot id, but only if a manager exists in that slot.
                    if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] != null) {
                        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].closePort(id);
                    }
                    break;
                case PRINTER_COMMAND_ERROR:
                    toastShow(getString(R.string.str_choice_printer_command));
                    break;
            }
        }
    };

    /**
     * Reports Bluetooth link changes as toasts naming the device; a broadcast without an action is
     * ignored.
     */
    private final BroadcastReceiver mFindBlueToothReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (action == null) {
                return;
            }
            switch (action) {
                case BluetoothDevice.ACTION_ACL_CONNECTED:
                    BluetoothDevice bluetoothDeviceConnected = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    toastShow("蓝牙设备:" + bluetoothDeviceConnected.getName() + "已连接");
                    break;
                case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                    BluetoothDevice bluetoothDeviceDisConnected = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    toastShow("蓝牙设备:" + bluetoothDeviceDisConnected.getName() + "断开连接");
                    break;
            }
        }
    };

    // 页面执行回调，根据requestCode为每个页面指定code，根据执行逻辑，判断返回数据
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result is handled; a cancelled device list leaves any existing
        // connection as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case LESS_INFO_CODE:  // 选择蓝牙后，链接打印机
                    toastShow("蓝牙连接中...");
                    // The device list returns the chosen MAC address under "address".
                    String macAddress = data.getStringExtra("address");
                    // Configures slot id for a Bluetooth connection to that address; openPort
                    // below is called on whatever manager the shared array holds at that slot.
                    new DeviceConnFactoryManager.Build()
                            .setId(id)
                            .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                            .setMacAddress(macAddress)
                            .build();
                    // The port is opened on a new thread so the connection attempt stays off the
                    // main thread; the link result shows up through mFindBlueToothReceiver.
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

    private IntentFilter makeFilters() {
        // Matches only the two ACL broadcasts that mFindBlueToothReceiver handles.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        return intentFilter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mFindBlueToothReceiver != null) {
            // Pairs with the registerReceiver call in initView.
            unregisterReceiver(mFindBlueToothReceiver);
        }
    }
    //*********************************************************打印**************************************************************************//
}
