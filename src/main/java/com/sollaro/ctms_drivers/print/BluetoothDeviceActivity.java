/*
 * Lets the user pick a Bluetooth device and hands its MAC address back to the caller. initView
 * sets up two lists. initBluetooth then either asks the system to turn Bluetooth on, resuming in
 * onActivityResult, or goes straight to getDeviceList. getDeviceList fills the first list with
 * bonded devices and then calls bluetooth, which registers mFindBlueToothReceiver and starts
 * discovery so that unbonded devices found later fill the second list. Tapping a real device row
 * in either list returns RESULT_OK with the address under EXTRA_DEVICE_ADDRESS; onDestroy stops
 * discovery and unregisters the receiver.
 */
package com.sollaro.ctms_drivers.print;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.sollaro.ctms_drivers.R;
import com.sollaro.ctms_drivers.bases.BasesActivity;
import com.sollaro.ctms_drivers.tools.T;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Set;

/**
 * 选择蓝牙设备
 */
public class BluetoothDeviceActivity extends BasesActivity {

    /**
     * Intent extra key under which the chosen device's MAC address is returned to the calling
     * activity.
     */
    public static final String EXTRA_DEVICE_ADDRESS = "address";

    /**
     * Request code for the enable-Bluetooth prompt; onActivityResult acts only on this code.
     */
    public static final int BLUETOOTH_DEVICE_CODE = 181;
    /**
     * Null when the hardware has no Bluetooth; initBluetooth then only shows a toast, and no list
     * is ever filled.
     */
    private BluetoothAdapter mBluetoothAdapter;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.recycler_view1)
    RecyclerView mRecyclerView1;

    /**
     * Adapter for bonded devices shown in mRecyclerView; it is recreated on each getDeviceList
     * call.
     */
    private BluetoothDeviceAdapter mBluetoothDeviceAdapter;
    /**
     * Adapter for devices found during discovery in mRecyclerView1, fed by mFindBlueToothReceiver.
     */
    private BluetoothDeviceAdapter mBluetoothDeviceAdapter1;

    @Override
    protected int getContentViewX() {
        return R.layout.dialog_bluetooth_list;
    }

    @Override
    protected void initView() {
        // The width fills the screen while the height wraps the two lists, for the dialog-style
        // layout.
        getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        setRecycleViewLayoutManager(mRecyclerView);
        setRecycleViewLayoutManager(mRecyclerView1);

        initBluetooth();
    }

    private void initBluetooth() {
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter == null) {
            toastShow("设备不支持蓝牙");
        } else {
            // When Bluetooth is off, the lists are built only after the user accepts the system
            // prompt, in onActivityResult.
            if (!mBluetoothAdapter.isEnabled()) {
                Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableIntent, BLUETOOTH_DEVICE_CODE);
            } else {
                getDeviceList();
            }
        }
    }

    /**
     * 已绑定的和可绑定的
     */
    protected void getDeviceList() {
        // Each row is "name\naddress", so the address always sits at the end of the string.
        ArrayList<String> list = new ArrayList<>();
        mBluetoothDeviceAdapter = new BluetoothDeviceAdapter(list);
        mRecyclerView.setAdapter(mBluetoothDeviceAdapter);
        Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();
        // With no bonded devices a placeholder row is added instead; the click handlers recognise
        // it and ignore taps on it.
        if (pairedDevices.size() > 0) {
            for (BluetoothDevice device : pairedDevices) {
                mBluetoothDeviceAdapter.addData(device.getName() + "\n" + device.getAddress());
            }
        } else {
            mBluetoothDeviceAdapter.addData("未配对");
        }
        mBluetoothDeviceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ArrayList<String> data = (ArrayList) adapter.getData();
                String s = data.get(position);
                // Placeholder rows carry no address, so tapping them does nothing.
                if (!s.equals("未配对") && !s.equals("没有找到蓝牙设备")) {
                    // The address is the last 17 characters of the row, the length of a
                    // colon-separated MAC; e.g. "Printer\n00:11:22:33:44:55" gives
                    // "00:11:22:33:44:55".
                    String address = s.substring(s.length() - 17);
                    Intent intent = new Intent();
                    intent.putExtra(EXTRA_DEVICE_ADDRESS, address);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        // Discovery starts only after the bonded list and its click handler are in place.
        bluetooth();
    }

    private void bluetooth() {
        ArrayList<String> list = new ArrayList<>();
        mBluetoothDeviceAdapter1 = new BluetoothDeviceAdapter(list);
        mRecyclerView1.setAdapter(mBluetoothDeviceAdapter1);
        // The receiver is registered before startDiscovery so that no ACTION_FOUND broadcast
        // arrives unheard.
        registerReceiver(mFindBlueToothReceiver, makeFilters());
        mBluetoothAdapter.startDiscovery();

        mBluetoothDeviceAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ArrayList<String> data = (ArrayList) adapter.getData();
                String s = data.get(position);
                if (!s.equals("未配对") && !s.equals("没有找到蓝牙设备")) {
                    // Same address extraction as for bonded rows: the trailing 17 characters.
                    String address = s.substring(s.length() - 17);
                    Intent intent = new Intent();
                    intent.putExtra(EXTRA_DEVICE_ADDRESS, address);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }


    /**
     * 连接打印机
     *
     * @param currentMac 蓝牙mac地址
     */
    private void connectBluetooth(final String currentMac) {
        T.showLong(this, "蓝牙链接中...");
        new DeviceConnFactoryManager.Build()
                .setId(0)
                //设置连接方式  CONN_METHOD.BLUETOOTH 蓝牙
                .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                // 设置连接的蓝牙mac地址
                .setMacAddress(currentMac)
                .build();
        //打开端口
        new Thread(new Runnable() {
            @Override
            public void run() {
                DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].openPort();
            }
        }).start();
    }

    /**
     * Receives the broadcasts listed in makeFilters, but only four actions are handled;
     * state-change and A2DP broadcasts fall through the switch with no effect.
     */
    private BroadcastReceiver mFindBlueToothReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) return;
            switch (action) {
                case BluetoothDevice.ACTION_FOUND://找到一个设备
                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    // Bonded devices already appear in the first list, so only unbonded ones are
                    // added here, which avoids duplicate rows.
                    if (device.getBondState() != BluetoothDevice.BOND_BONDED) {//未配对的设备
                        mBluetoothDeviceAdapter1.addData(device.getName() + "\n" + device.getAddress());
                    }
                    break;
                case BluetoothAdapter.ACTION_DISCOVERY_FINISHED://搜索完成
                    // If discovery ends with nothing added, a placeholder row keeps the list from
                    // looking blank; taps on it are ignored.
                    if (mBluetoothDeviceAdapter1.getItemCount() == 0) {
                        mBluetoothDeviceAdapter1.addData("没有找到蓝牙设备");
                    }
                    break;
                case BluetoothDevice.ACTION_ACL_CONNECTED://蓝牙设备已连接
                    device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    toastShow("蓝牙设备:" + device.getName() + "已连接");
                    // After an ACL connect or disconnect the receiver unregisters itself, so later
                    // discovery results no longer reach the second list.
                    unregisterReceiver(mFindBlueToothReceiver);
                    break;
                case BluetoothDevice.ACTION_ACL_DISCONNECTED://蓝牙设备断开连接
                    device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    toastShow("蓝牙设备:" + device.getName() + "断开连接");
                    unregisterReceiver(mFindBlueToothReceiver);
                    break;
            }
        }
    };

    private IntentFilter makeFilters() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED);
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        intentFilter.addAction("android.bluetooth.BluetoothAdapter.STATE_OFF");
        intentFilter.addAction("android.bluetooth.BluetoothAdapter.STATE_ON");
        intentFilter.addAction(BluetoothDevice.ACTION_FOUND);//每搜索到一个设备就会发送一个该广播
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);//当全部搜索完后发送该广播
        return intentFilter;
    }

    @Override
    protected void onDestroy() {
        // Discovery keeps running system-wide unless it is cancelled, so it is stopped when this
        // screen is destroyed.
        if (mBluetoothAdapter != null) {
            mBluetoothAdapter.cancelDiscovery();
        }
        if (mFindBlueToothReceiver != null) {
            // The receiver may already have unregistered itself on an ACL event, or may never have
            // been registered if Bluetooth was never enabled; unregisterReceiver then throws, and
            // the exception is caught here.
            try {
                unregisterReceiver(mFindBlueToothReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == BLUETOOTH_DEVICE_CODE) {
            // Only RESULT_OK builds the lists; if the user declines, both lists stay empty and a
            // toast explains why.
            if (resultCode == RESULT_OK) {//开启成功
                getDeviceList();
            } else {
                toastShow("蓝牙没有开启");
            }
        }
    }
}
