/*
 * Shows the details of one less-than-truckload order and lets the driver act on it. initView reads
 * the order bean from the launching Intent, fills the views in fillData, and starts two presenter
 * requests, one for the trace list and one for the cargo list; the parsed replies come back
 * through the BaseView callbacks success and refresh. The driver can open trace, abnormal-record,
 * route and photo screens, dial phone numbers, pick a Bluetooth printer, and print a TSC label on
 * a pooled thread. The printer slot id, the shared mParams/mBundle maps and mHandler tie these
 * steps together.
 */
package com.sollaro.ctms_drivers.home.get_order.LCL_shipping;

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
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sollaro.ctms_drivers.R;
import com.sollaro.ctms_drivers.bases.BaseModelImpl;
import com.sollaro.ctms_drivers.bases.BasePresenterImpl;
import com.sollaro.ctms_drivers.bases.BaseView;
import com.sollaro.ctms_drivers.bases.BasesActivity;
import com.sollaro.ctms_drivers.home.get_order.GetOrderMessageBean;
import com.sollaro.ctms_drivers.home.get_order.depart.DeliveryPointActivity;
import com.sollaro.ctms_drivers.home.order.LogisticsActivity;
import com.sollaro.ctms_drivers.home.order.abnormal.AbnormalListActivity;
import com.sollaro.ctms_drivers.home.order.order_info.LessCargoInfoBean;
import com.sollaro.ctms_drivers.home.order.order_info.OrderInfoBean;
import com.sollaro.ctms_drivers.home.order.order_info.OrderInfoCargoAdapter;
import com.sollaro.ctms_drivers.home.order.order_info.PicAdapter;
import com.sollaro.ctms_drivers.home.order.order_info.PicBean;
import com.sollaro.ctms_drivers.home.order.order_trace.OrderTraceActivity;
import com.sollaro.ctms_drivers.home.order.order_trace.OrderTraceBean;
import com.sollaro.ctms_drivers.pic.PicActivity;
import com.sollaro.ctms_drivers.print.BluetoothDeviceActivity;
import com.sollaro.ctms_drivers.print.DeviceConnFactoryManager;
import com.sollaro.ctms_drivers.print.PrintBean;
import com.sollaro.ctms_drivers.print.PrinterCommand;
import com.sollaro.ctms_drivers.print.ThreadPool;
import com.sollaro.ctms_drivers.tools.JsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Order-detail screen whose BaseView callbacks receive the raw JSON strings that the presenter
 * returns.
 */
public class LessInfoActivity extends BasesActivity implements BaseView<String> {

    @BindView(R.id.iv_travel_position)
    ImageView iv_travel_position;
    @BindView(R.id.tv_order_number)
    TextView tv_order_number;
    @BindView(R.id.tv_path)
    TextView tv_path;
    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;
    @BindView(R.id.tv_site1)
    TextView tv_site1;
    @BindView(R.id.tv_site2)
    TextView tv_site2;
    @BindView(R.id.tv_address1)
    TextView tv_address1;
    @BindView(R.id.tv_address2)
    TextView tv_address2;
    @BindView(R.id.tv_consignor_info1)
    TextView tv_consignor_info1;
    @BindView(R.id.tv_consignor_info2)
    TextView tv_consignor_info2;
    @BindView(R.id.recycler_cargo)
    RecyclerView recycler_cargo;//货物信息列表
    @BindView(R.id.tv_payment)
    TextView tv_payment;
    @BindView(R.id.tv_freight)
    TextView tv_freight;
    @BindView(R.id.ll_bank)
    LinearLayout ll_bank;
    @BindView(R.id.tv_bank_info)
    TextView tv_bank_info;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.tv_trance)
    TextView tv_trance;
    @BindView(R.id.tv_trance_time)
    TextView tv_trance_time;
    @BindView(R.id.recycler_pic)
    RecyclerView recycler_pic;
    //cargo_info
    @BindView(R.id.ll_cargo_info)
    LinearLayout ll_cargo_info;
    @BindView(R.id.tv_cargo_name)
    TextView tv_cargo_name;
    @BindView(R.id.tv_cargo_number)
    TextView tv_cargo_number;
    @BindView(R.id.tv_cargo_volume)
    TextView tv_cargo_volume;
    @BindView(R.id.tv_cargo_weight)
    TextView tv_cargo_weight;
    //指定物流
    @BindView(R.id.ll_appoint)
    LinearLayout ll_appoint;
    @BindView(R.id.tv_appoint_logistics)
    TextView tv_appoint_logistics;
    @BindView(R.id.tv_appoint_phone)
    TextView tv_appoint_phone;
    @BindView(R.id.tv_appoint_site)
    TextView tv_appoint_site;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R.id.tv_text1)
    TextView tv_text1;
    @BindView(R.id.tv_text2)
    TextView tv_text2;
    @BindView(R.id.tv_text3)
    TextView tv_text3;
    @BindView(R.id.ll_layout1)
    LinearLayout ll_layout1;
    @BindView(R.id.ll_other)
    LinearLayout ll_other;
    @BindView(R.id.switch_button)
    Switch switch_button;

    /**
     * Request code for the Bluetooth device picker; onActivityResult only acts on a RESULT_OK
     * reply that carries this code.
     */
    public static final int LESS_INFO_CODE = 223;
    /**
     * Order passed in under the "listBean" extra; every click handler and the print task read from
     * it, so it must be set before any of them run.
     */
    private GetOrderMessageBean.DetailListBean mListBean;
    private BasePresenterImpl mPresenter;
    /**
     * Reused by both dial actions in onClick, each time with a fresh ACTION_DIAL intent.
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
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_cargo.setLayoutManager(layoutManager);
        // Photos are shown three per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recycler_pic.setLayoutManager(gridLayoutManager);
        String code = getIntent().getStringExtra("code");
        mListBean = (GetOrderMessageBean.DetailListBean) getIntent().getSerializableExtra("listBean");
        // The presenter reports results back to this activity through the BaseView methods below.
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // fillData dereferences the bean at once, so the "listBean" extra must be present.
        fillData(mListBean);
        // The route entry is hidden once the order is signed or has arrived.
        if (mListBean.isSign == 1 || mListBean.isArrive == 1) {
            tv_path.setVisibility(View.GONE);
        }
        // fillData has just put "search_order_code" into the shared mParams; clearing it first
        // means this cargo request carries only the "code" key.
        mParams.clear();
        mParams.put("code", code);
        mPresenter.getPostData("http://ctms.example/api/v1/order/orderCargoDetailList", mParams, 0);
        registerReceiver(mFindBlueToothReceiver, makeFilters());
    }

    /**
     * Fills every static view from the bean, builds the photo grid, and posts the trace request
     * whose reply arrives in refresh, which hides the dialog opened here.
     */
    private void fillData(GetOrderMessageBean.DetailListBean listBean) {
        showDialog();
        // Status values 0 to 5 pick the progress image, with 4 and 5 sharing one; any other value
        // leaves the layout's default image.
        switch (listBean.status) {
            case 0:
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
        }


        // 4、5 月结；0、2 现付；其余到付
        if (listBean.deliveryFeeType.equals("4") || listBean.deliveryFeeType.equals("5")) {
            tv_pay_type.setText("月结");
        } else {
            tv_pay_type.setText((listBean.deliveryFeeType.equals("0") || listBean.deliveryFeeType.equals("2")) ? "现付" : "到付");
        }
        tv_order_number.setText("订单编号：" + listBean.orderCode);
        // Side 1 is the shipping end (receive address with the shipper's contact) and side 2 the
        // delivering end (delivery address with the consignee's contact); the print task maps the
        // fields the same way.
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

        tv_freight.setText(listBean.upstreamCost);

        // Concatenating with "" turns collectionDelivery into text whatever its type, so setText
        // gets a string.
        tv_payment.setText(listBean.collectionDelivery + "");
        //指定物流
        if (TextUtils.isEmpty(listBean.appointLogistics)) {
            ll_appoint.setVisibility(View.GONE);
        } else {
            tv_appoint_logistics.setText("指定物流： " + listBean.appointLogistics);
            tv_appoint_phone.setText(listBean.appointLogisticsPhone);
            tv_appoint_site.setText(listBean.appointLogisticsAddress);
        }

        // 0-关闭; 其他-打开
        if (listBean.collectionPay.equals("0")) {
            switch_button.setChecked(false);
            ll_bank.setVisibility(View.GONE);
        } else {
            switch_button.setChecked(true);
            tv_bank_info.setText(listBean.accountName + " | " + listBean.bankAccount);
        }

        tv_remark.setText("备注 : " + listBean.remark);

        //图片处理 recycle_pic
        ArrayList<PicBean> list = new ArrayList<>();
        if (!TextUtils.isEmpty(listBean.fillImageUrl)) {
            String[] split = listBean.fillImageUrl.split(",");
            for (String aSplit : split) {
                list.add(new PicBean(aSplit, "装货"));
            }
        }

        if (!TextUtils.isEmpty(listBean.signImageUrl)) {
            String[] split = listBean.signImageUrl.split(",");
            for (String aSplit : split) {
                list.add(new PicBean(aSplit, "签收"));
            }
        }
        if (!TextUtils.isEmpty(listBean.ticketImageUrl)) {
            String[] split = listBean.ticketImageUrl.split(",");
            for (String aSplit : split) {
                list.add(new PicBean(aSplit, "回单"));
            }
        }
        PicAdapter picAdapter = new PicAdapter(list);
        recycler_pic.setAdapter(picAdapter);
        // Tapping a photo opens the full-size viewer with that item's image URL.
        picAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ArrayList<PicBean> data = (ArrayList<PicBean>) adapter.getData();
                mBundle.clear();
                mBundle.putString("pic", data.get(position).image);
                openActivity(PicActivity.class, mBundle);
            }
        });

        // An empty arrival value hides the arrival block; the surrounding ll_other is hidden only
        // when there is also no appointed carrier, since that block lives inside it.
        if (listBean.appointLogisticsArrive == null || TextUtils.isEmpty(listBean.appointLogisticsArrive)) {
            ll_layout.setVisibility(View.GONE);
            if (TextUtils.isEmpty(listBean.appointLogistics)) {
                ll_other.setVisibility(View.GONE);
            }
        } else {
            // The value is split on " | " into up to three parts; "A | B | C" shows "到站网点：A", then
            // B and C, and missing parts leave their views untouched.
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
        }


        // The trace list is keyed by the order's code field, not by orderCode.
        mParams.clear();
        mParams.put("search_order_code", mListBean.code);
        mPresenter.getPostData("http://ctms.example/api/v1/order/orderTraceList", mParams, 1);
    }

    @OnClick({R.id.ll_trace, R.id.tv_path, R.id.tv_tail_after, R.id.tv_abnormal, R.id.tv_bluetooth, R.id.iv_phone, R.id.iv_appoint_tel, R.id.tv_print})
    @Override
    public void onClick(View view) {
        // Each branch clears the shared mBundle before filling it so no key from an earlier click
        // leaks into the next screen.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_abnormal:
                mBundle.clear();
                mBundle.putString("code", mListBean.code);
                mBundle.putString("type", "1");
                openActivity(AbnormalListActivity.class, mBundle);
                break;
            case R.id.tv_tail_after:
            case R.id.ll_trace:
                mBundle.clear();
                mBundle.putString("code", mListBean.code);
                openActivity(OrderTraceActivity.class, mBundle);
                break;
            case R.id.tv_path:
                mBundle.clear();
                mBundle.putString("code", mListBean.code);
                mBundle.putString("type", "1");
                openActivity(LogisticsActivity.class, mBundle);
                break;
            case R.id.tv_bluetooth:
                // Starts the device picker; the chosen address comes back through onActivityResult
                // under LESS_INFO_CODE.
                Intent intent22 = new Intent(LessInfoActivity.this, BluetoothDeviceActivity.class);
                startActivityForResult(intent22, LESS_INFO_CODE);
                break;
            case R.id.tv_print:
                // 打印机已连接且为 TSC 标签指令时打印标签，否则提示
                threadPool = ThreadPool.getInstantiation();
                threadPool.addTask(new Runnable() {
                    @Override
                    public void run() {
                        // Slot id must hold a manager that reports a live connection; otherwise
                        // CONN_PRINTER asks the driver to connect a printer first.
                        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] != null && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getConnState()) {
                            if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getCurrentPrinterCommand() == PrinterCommand.TSC) {
                                PrintBean printBean = new PrintBean();
                                printBean.place_dispatch = mListBean.receiveAddressName;
                                printBean.delivery_time = mListBean.createTime;
                                printBean.consignee = mListBean.consigneeName;
                                printBean.consignee_phone = mListBean.consigneePhone;
                                printBean.consignee_address = mListBean.deliveryAddress;
                                printBean.consignee_sit = mListBean.deliveryAddressName;
                                //发件人信息
                                printBean.sender = mListBean.shipmentsName;
                                printBean.sender_phone = mListBean.shipmentsPhone;
                                // The sender block takes the receive-side address fields, matching
                                // side 1 of the screen.
                                printBean.sender_address = mListBean.receiveAddress;
                                printBean.sender_sit = mListBean.receiveAddressName;
                                //货物信息
                                String[] split = mListBean.cargoName.split("，");
                                if (split.length > 1) {
                                    printBean.cargo_name = split[0] + "等";
                                } else {
                                    printBean.cargo_name = split[0];
                                }
                                printBean.cargo_weight = "" + mListBean.weight;
                                printBean.cargo_volume = "" + mListBean.volume;
                                //代收款，运费
                                printBean.for_collection = mListBean.collectionDelivery;
                                printBean.freight = mListBean.upstreamCost;
                                //订单号
                                printBean.order_number = mListBean.orderCode;
                                // The label sender is reused from DeliveryPointActivity, with the
                                // app name as the label title and the same printer slot.
                                DeliveryPointActivity.sendLabel(printBean, getString(R.string.app_name), id);
                            } else {
                                // A connected printer that is not in TSC mode gets a prompt to
                                // choose the right command set instead.
                                mHandler.obtainMessage(PRINTER_COMMAND_ERROR).sendToTarget();
                            }
                        } else {
                            mHandler.obtainMessage(CONN_PRINTER).sendToTarget();
                        }
                    }
                });
                break;
            case R.id.iv_phone:
                // ACTION_DIAL only opens the dialer with the number filled in; the driver still
                // places the call.
                intent = new Intent(Intent.ACTION_DIAL);
                data = Uri.parse("tel:" + mListBean.consigneePhone);
                intent.setData(data);
                startActivity(intent);
                break;
            case R.id.iv_appoint_tel:
                intent = new Intent(Intent.ACTION_DIAL);
                data = Uri.parse("tel:" + mListBean.appointLogisticsPhone);
                intent.setData(data);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void success(String bean) {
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
        hideDialog();
        OrderTraceBean orderTraceBean = JsonUtils.GsonToBean(bean, OrderTraceBean.class);
        List<OrderTraceBean.ListBean> list = orderTraceBean.resp.list;
        // A null or empty trace list leaves the placeholder text in both trace views.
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
        hideDialog();
        if (!TextUtils.isEmpty(content)) toastShow(content);
    }

    @Override
    public void others(String bean, int type) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // BluetoothDeviceActivity
                case LESS_INFO_CODE:
                    toastShow("蓝牙连接中...");
                    String macAddress = data.getStringExtra("address");
                    new DeviceConnFactoryManager.Build()
                            .setId(id)
                            .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                            .setMacAddress(macAddress)
                            .build();
                    // openPort runs on its own thread so connecting to the device does not block
                    // the main thread.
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

    private static final int CONN_STATE_DISCONN = 0x007; // 连接状态断开
    private static final int PRINTER_COMMAND_ERROR = 0x008; // 打印指令不匹配
    private static final int CONN_PRINTER = 0x12;
    /**
     * Index of the printer slot in DeviceConnFactoryManager shared by connect, print and close;
     * the same slot is overwritten on each new connection.
     */
    private int id = 0;
    private ThreadPool threadPool;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case PRINTER_COMMAND_ERROR:
                    toastShow(getString(R.string.str_choice_printer_command));
                    break;
                // Closes the port of slot id if a manager exists there.
                case CONN_STATE_DISCONN:
                    if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] != null) {
                        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].closePort(id);
                    }
                    break;
                case CONN_PRINTER:
                    toastShow(getString(R.string.str_cann_printer));
                    break;
            }
        }
    };

    /**
     * 广播接收器
     */
    private final BroadcastReceiver mFindBlueToothReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action != null) {
                switch (action) {
                    case BluetoothDevice.ACTION_ACL_CONNECTED:
                        // Assumes the broadcast carries EXTRA_DEVICE; the name lookup dereferences
                        // it directly.
                        BluetoothDevice conn_device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                        toastShow("蓝牙设备:" + conn_device.getName() + "已连接");
                        break;
                    case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                        BluetoothDevice disConn_device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                        toastShow("蓝牙设备:" + disConn_device.getName() + "断开连接");
                        break;
                }
            }
        }
    };

    /**
     * 蓝牙连接、断开广播的过滤器
     */
    private IntentFilter makeFilters() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        return intentFilter;
    }

    //销毁广播

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mFindBlueToothReceiver != null) {
            unregisterReceiver(mFindBlueToothReceiver);
        }
    }
}
