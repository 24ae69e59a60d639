/*
 * Shows a QR code the customer scans to pay an order's freight. On open it requests a WeChat code,
 * and the buttons let the driver switch between WeChat and Alipay. success parses WeChat replies
 * and refresh parses Alipay replies. Each one records payType and mMessage for the code it
 * displays, and the manual confirmation dialog sends those values. The screen closes with
 * SCAN_PAY_CODE in three cases: a PaySuccessBean event on RxBus, a confirmation reply whose obj is
 * "1", or any reply routed to loadMore.
 */
package com.sollaro.ctms_drivers.home.get_order.pay;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sollaro.ctms_drivers.R;
import com.sollaro.ctms_drivers.bases.BaseModelImpl;
import com.sollaro.ctms_drivers.bases.BasePresenterImpl;
import com.sollaro.ctms_drivers.bases.BaseView;
import com.sollaro.ctms_drivers.bases.BasesActivity;
import com.sollaro.ctms_drivers.common.CommonBean;
import com.sollaro.ctms_drivers.tools.JsonUtils;
import com.sollaro.ctms_drivers.tools.RxBus;
import com.sollaro.ctms_drivers.tools.ZXingUtils;

import rx.Subscription;
import rx.functions.Action1;

public class ScanPayActivity extends BasesActivity implements BaseView<String> {

    /**
     * Every exit that reports a payment passes this value to setResult, so the caller can detect
     * success by this result code.
     */
    public static final int SCAN_PAY_CODE = 158;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_text)
    TextView tv_text;
    @BindView(R.id.iv_qr_code)
    ImageView iv_qr_code;
    @BindView(R.id.tv_freight)
    TextView tv_freight;
    private String mFreight;
    private BasePresenterImpl mPresenter;
    /**
     * Payment channel sent with the manual confirmation. It is 2 after a WeChat code is shown and
     * 1 after an Alipay code. It starts at 2 because the screen opens on WeChat.
     */
    private int payType = 2;
    /**
     * Transaction reference from the last QR code shown. It is the WeChat message or the Alipay
     * out_trade_no, and it is null until a code loads.
     */
    private String mMessage;
    private String mCode;
    private AlertDialog mAlertDialog;
    /**
     * Comes from the "type" intent extra, default 0. It chooses orderType and which payed-status
     * endpoint the confirmation calls.
     */
    private int mType;
    private Subscription mSubscribe;


    @Override
    protected int getContentViewX() {
        return R.layout.activity_scan_pay;
    }

    @Override
    protected void initView() {
        appBar("扫码支付");
        mFreight = getIntent().getStringExtra("freight");
        mCode = getIntent().getStringExtra("code");
        mType = getIntent().getIntExtra("type",0);
        tv_freight.setText(mFreight + "元");
        tv_money.setText("¥" + mFreight);

        showDialog();
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());

        // mParams is shared by every request here, so it is cleared before each call to drop keys
        // left by the previous one.
        mParams.clear();
        mParams.put("money", mFreight);
        mParams.put("orderCode", mCode);

        if (mType == 0){
            mParams.put("orderType", 1);
        }else {
            mParams.put("orderType", 0);
        }

        mPresenter.getPostData("https://ctms.example/api/v1/branch/wechat/payScan", mParams, 0);


        // Any PaySuccessBean posted while this screen is alive finishes it with the success
        // result. The subscription is released in onDestroy.
        mSubscribe = RxBus.getInstance().toObserverable(PaySuccessBean.class)
                .subscribe(new Action1<PaySuccessBean>() {
                    @Override
                    public void call(PaySuccessBean paySuccessBean) {
                        toastShow("恭喜您，订单支付成功！");
                        setResult(SCAN_PAY_CODE);
                        finish();
                    }
                });

        // The dialog is built once and shown from tv_charge. Its confirm button reads mCode,
        // mMessage and payType at click time, so it reports whichever QR code loaded last.
        mAlertDialog = new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("请确定客户已经支付完成，如产生利益损失，平台将无法帮你追回。")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        mParams.clear();
                        mParams.put("code", mCode);
                        mParams.put("transactionId", mMessage);
                        mParams.put("payType", payType);

                        // This test checks for 1, while orderType checks for 0. So type 0 gets
                        // orderType 1 and detailPayedStatus, and type 1 gets orderType 0 and
                        // payedStatus.
                        if (mType == 1){
                            mPresenter.getPostData("https://ctms.example/api/v1/order/payedStatus", mParams, 111);
                        }else {
                            mPresenter.getPostData("https://ctms.example/api/v1/order/detailPayedStatus", mParams, 111);
                        }

                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .create();

    }

    @OnClick({R.id.tv_charge, R.id.tv_weixin, R.id.tv_zfb})
    @Override
    public void onClick(View view) {
        super.onClick(view);

        switch (view.getId()) {
            case R.id.tv_charge:
                mAlertDialog.show();
                break;
            case R.id.tv_weixin://微信
                // Each payment button rebuilds the same body as the first request. Only the
                // endpoint and the tag differ: 0 for WeChat, 1 for Alipay.
                showDialog();
                mParams.clear();
                mParams.put("money", mFreight);
                mParams.put("orderCode", mCode);
                if (mType == 0){
                    mParams.put("orderType", 1);
                }else {
                    mParams.put("orderType", 0);
                }

                mPresenter.getPostData("https://ctms.example/api/v1/branch/wechat/payScan", mParams, 0);
                break;
            case R.id.tv_zfb://支付宝

                showDialog();
                mParams.clear();
                mParams.put("money", mFreight);
                mParams.put("orderCode", mCode);
                if (mType == 0){
                    mParams.put("orderType", 1);
                }else {
                    mParams.put("orderType", 0);
                }

                mPresenter.getPostData("https://ctms.example/api/v1/branch/alipay/payFaceToFace", mParams, 1);
                break;
        }

    }


    @Override
    public void success(String bean) {
        hideDialog();

        ScanPayBean scanPayBean = JsonUtils.GsonToBean(bean, ScanPayBean.class);
        // An empty code_url means no WeChat code came back. err_code_des is shown instead, and the
        // previous QR image, payType and mMessage stay as they were.
        String code_url = scanPayBean.resp.obj.code_url;

        if (TextUtils.isEmpty(code_url)) {
            toastShow(scanPayBean.resp.obj.err_code_des);
            return;
        }

        // The payment URL is drawn as a 260 by 260 bitmap.
        Bitmap qrImage = ZXingUtils.createQRImage(code_url, 260, 260);

        // payType is reset to 2 so the confirmation matches the WeChat code now on screen, even
        // after an Alipay code was shown earlier.
        payType = 2;
        mMessage = scanPayBean.resp.message;

        iv_qr_code.setImageBitmap(qrImage);

        tv_text.setText("微信扫码支付");

    }

    @Override
    public void refresh(String bean) {
        hideDialog();

        AliScanBean aliScanBean = JsonUtils.GsonToBean(bean, AliScanBean.class);

        // resp.obj holds JSON text that is decoded in a second pass. Three cases show the same
        // retry toast and leave the current code in place: a parse exception, a null result, or a
        // response code other than "10000".
        AliScanBean.QrCode qrCode;

        try{
            qrCode = JsonUtils.GsonToBean(aliScanBean.resp.obj, AliScanBean.QrCode.class);
        }catch (Exception e){
            e.printStackTrace();
            toastShow("请重试或更换支付方式");

            return;
        }

        if (qrCode == null){
            toastShow("请重试或更换支付方式");

        } else {

            if ( !qrCode.alipay_trade_precreate_response.code.equals("10000") ){
                toastShow("请重试或更换支付方式");

            }else {
                // Only a successful precreate switches payType to 1 and replaces mMessage with
                // out_trade_no.
                payType = 1;
                mMessage = qrCode.alipay_trade_precreate_response.out_trade_no;

                String qr_code = qrCode.alipay_trade_precreate_response.qr_code;

                Bitmap qrImage = ZXingUtils.createQRImage(qr_code, 260, 260);

                iv_qr_code.setImageBitmap(qrImage);

                tv_text.setText("支付宝扫码支付");
            }

        }


    }

    @Override
    public void loadMore(String bean) {
        setResult(SCAN_PAY_CODE);
        finish();
    }

    @Override
    public void failed(String content) {


    }

    @Override
    public void others(String bean, int type) {

        CommonBean commonBean = JsonUtils.GsonToBean(bean, CommonBean.class);
        toastShow(commonBean.resp.message);
        if ( commonBean.resp.obj.equals("1") ){
            setResult(SCAN_PAY_CODE);
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing here keeps a later RxBus event from calling setResult and finish on a
        // destroyed activity.
        if (mSubscribe != null && !mSubscribe.isUnsubscribed()) {
            mSubscribe.unsubscribe();
        }
    }

}
