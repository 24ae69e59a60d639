/*
 * Lets the user pick a Bluetooth device and returns its MAC address to the calling activity. On
 * start it checks for an adapter and asks the system to switch Bluetooth on if it is off. Once
 * Bluetooth is on, it fills one list with paired devices, then starts discovery and fills a second
 * list from a broadcast receiver. Tapping a real entry in either list cuts the address from the
 * row text, returns it under "address" with RESULT_OK, and finishes. The receiver is registered
 * when discovery starts and is unregistered on a connection event or in onDestroy.
 */
package com.sollaro.faqi_drivers.print;

import android.app.Activity;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.sollaro.faqi_drivers.R;
import com.sollaro.faqi_drivers.bases.BasesActivity;
import com.sollaro.faqi_drivers.tools.T;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Set;

public class BluetoothDeviceActivity extends BasesActivity {
    /**
     * This is the same key the click handlers write as a literal, so callers can read the chosen
     * address with this constant.
     */
    public static final String EXTRA_DEVICE_ADDRESS = "address";
    /**
     * Request code for the enable-Bluetooth prompt, checked again in onActivityResult.
     */
    public static final int BLUETOOTH_DEVICE_CODE = 181;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.recycler_view1)
    RecyclerView mRecyclerView1;

    private BluetoothAdapter mBluetoothAdapter;
    /**
     * The first adapter holds paired devices and the second holds devices found by discovery; each
     * is recreated whenever its list is rebuilt.
     */
    private BluetoothDeviceAdapter mBluetoothDeviceAdapter, mBluetoothDeviceAdapter1;

    @Override
    protected int getContentViewX() {
        return R.layout.dialog_bluetooth_list;
    }

    @Override
    protected void initView() {
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the window spans the screen
        // width and sizes itself to its lists.
        getWindow().setLayout(-1, -2);
        setRecycleViewLayoutManager(mRecyclerView);
        setRecycleViewLayoutManager(mRecyclerView1);
        initBluetooth();
    }

    /**
     * Only the Bluetooth-on branch fills the lists here. The off branch resumes in
     * onActivityResult after the user answers the prompt, and with no adapter nothing further
     * happens.
     */
    private void initBluetooth() {
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter == null) {
            toastShow("设备不支持蓝牙");
        } else if (!mBluetoothAdapter.isEnabled()) {
            Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableIntent, BLUETOOTH_DEVICE_CODE);
        } else {
            getDeviceList();
        }
    }

    protected void getDeviceList() {
        //已配对设备列表
        ArrayList<String> list = new ArrayList<>();
        mBluetoothDeviceAdapter = new BluetoothDeviceAdapter(list);
        mRecyclerView.setAdapter(mBluetoothDeviceAdapter);

        //找到配对的蓝牙设备
        Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();
        // With no paired device, a placeholder row is shown instead, and the click handler ignores
        // it.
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
                ArrayList<String> item = (ArrayList<String>) adapter.getData();
                String s = item.get(position);
                if (!(s.equals("未配对") || s.equals("没有找到蓝牙设备"))) {
                    // Each row is a name, a newline, then a 17-character MAC, so the address is
                    // the tail. For example, "Printer\n00:11:22:33:44:55" has length 25, and
                    // substring(8) yields "00:11:22:33:44:55".
                    String address = s.substring(s.length() - 17);
                    Intent intent = new Intent();
                    intent.putExtra("address", address);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });
        // Discovery starts only after the paired list and its click handler are in place.
        bluetooth();
    }

    private void bluetooth() {
        ArrayList<String> list = new ArrayList<>();
        mBluetoothDeviceAdapter1 = new BluetoothDeviceAdapter(list);
        mRecyclerView1.setAdapter(mBluetoothDeviceAdapter1);
        //查找设备
        registerReceiver(mFindBlueToothReceiver, makeFilters());
        // The receiver is registered before discovery starts, so no found-device broadcast from
        // this scan is missed.
        mBluetoothAdapter.startDiscovery();
        mBluetoothDeviceAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ArrayList<String> item = (ArrayList<String>) adapter.getData();
                String s = item.get(position);
                if (!(s.equals("未配对") || s.equals("没有找到蓝牙设备"))) {
                    String address = s.substring(s.length() - 17);
                    Intent intent = new Intent();
                    intent.putExtra("address", address);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    private BroadcastReceiver mFindBlueToothReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action != null) {
                switch (action) {
                    case BluetoothDevice.ACTION_FOUND:
                        BluetoothDevice btd = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                        // Bonded devices are skipped because they already appear in the paired
                        // list.
                        if (btd.getBondState() != BluetoothDevice.BOND_BONDED)
                            mBluetoothDeviceAdapter1.addData(btd.getName() + "\n" + btd.getAddress());
                        break;
                    // 状态改变的广播
                    case BluetoothDevice.ACTION_ACL_CONNECTED:
                        BluetoothDevice bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                        toastShow("蓝牙设备:" + bluetoothDevice.getName() + "已连接");
                        // After a connect or disconnect event the receiver stops listening, so
                        // later discovery results no longer reach the second list.
                        unregisterReceiver(mFindBlueToothReceiver);
                        break;
                    case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                        BluetoothDevice bluetoothDevice2 = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                        toastShow("蓝牙设备:" + bluetoothDevice2.getName() + "断开连接");
                        unregisterReceiver(mFindBlueToothReceiver);
                        break;
                    case BluetoothAdapter.ACTION_DISCOVERY_FINISHED:
                        // The placeholder is added only when discovery produced no row at all;
                        // clicking it does nothing.
                        if (mBluetoothDeviceAdapter1.getItemCount() == 0)
                            mBluetoothDeviceAdapter1.addData("没有找到蓝牙设备");
                        break;
                    default:
                        break;
                }
            }
        }
    };

    /**
     * Builds a connection manager with id 0, the Bluetooth method and the given MAC address, then
     * opens its port on a worker thread.
     */
    private void connectBluetooth(String address) {
        T.showLong(this, "蓝牙链接中...");
        //初始化DeviceConnFactoryManager
        new DeviceConnFactoryManager.Build()
                .setId(0)
                //设置连接方式
                .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                //设置连接的蓝牙mac地址
                .setMacAddress(address)
                .build();
        //打开端口
        new Thread(new Runnable() {
            @Override
            public void run() {
                // This runs on a separate thread so opening the port does not block the UI thread;
                // index 0 is the id passed to setId.
                DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].openPort();
            }
        }).start();
    }

    private IntentFilter makeFilters() {
        IntentFilter intentFilter = new IntentFilter();
        // onReceive handles only the found, discovery-finished and ACL connect/disconnect actions;
        // every other action here falls to the default branch.
        intentFilter.addAction(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED);
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        intentFilter.addAction("android.bluetooth.BluetoothAdapter.STATE_OFF");
        intentFilter.addAction("android.bluetooth.BluetoothAdapter.STATE_ON");
        intentFilter.addAction(BluetoothDevice.ACTION_FOUND);
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        return intentFilter;
    }

    @Override
    protected void onDestroy() {
        //关闭搜索
        if (mBluetoothAdapter != null) {
            // Discovery is adapter-wide, so it is cancelled rather than left running after this
            // screen closes.
            mBluetoothAdapter.cancelDiscovery();
        }
        if (mFindBlueToothReceiver != null) {
            try {
                // unregisterReceiver throws if the receiver was never registered (Bluetooth absent
                // or off) or was already removed after a connection event, hence the catch.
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
            if (resultCode == Activity.RESULT_OK) {
                // The user switched Bluetooth on, so the lists that initBluetooth skipped are
                // built now.
                getDeviceList();
            } else {
                toastShow("蓝牙没有开启");
            }
        }
    }
}
