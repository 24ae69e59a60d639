package com.sollaro.ctms_drivers.home.get_order.LCL_shipping;

import com.journeyapps.barcodescanner.CaptureActivity;

/**
 * 扫描托盘码
 */
public class ScanActivity extends CaptureActivity {
}
