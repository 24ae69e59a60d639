/*
 * Records the unloading at one delivery detail. The driver can time the work, pick or shoot one
 * photo, upload it, and then post the unload for that detail. The upload reply puts the returned
 * image address in mObj, and the complete button sends it as signImageUrl. On success, the counted
 * seconds are added to the shared UrlContent.ALL_DURATION. The screen then either opens
 * AfterDischargeActivity when this is the last detail, or returns UNLOAD_POINT_CODE to its caller.
 * The timer subscription is stopped on completion and in onDestroy.
 */
package com.sollaro.faqi_drivers.home.get_order.depart;

import android.content.Intent;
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
import com.sollaro.faqi_drivers.home.get_order.GetOrderMessageBean;
import com.sollaro.faqi_drivers.tools.DataUtils;
import com.sollaro.faqi_drivers.tools.JsonUtils;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 卸货上传
 */
public class UnloadPointActivity extends BasesActivity implements BaseView<String> {
    @BindView(R.id.iv_image)

    ImageView iv_image;
    @BindView(R.id.rl_layout)
    RelativeLayout rl_layout;
    @BindView(R.id.ll_layout1)
    LinearLayout ll_layout1;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;

    @BindView(R.id.tv_modify_destination)
    TextView tv_modify_destination;
    @BindView(R.id.tv_text)
    TextView tv_text;

    @BindView(R.id.tv_timer)
    TextView tv_timer;
    @BindView(R.id.tv_hour)
    TextView tv_hour;
    @BindView(R.id.tv_minute)
    TextView tv_minute;
    @BindView(R.id.tv_second)
    TextView tv_second;

    @BindView(R.id.tv_complete)
    TextView tv_complete;

    /**
     * Empty until an upload reply arrives, then holds the image address from that reply. The photo
     * check on completion depends on this empty start value.
     */
    private String mObj = "";//图片
    /**
     * Detail code taken from the "bean" extra and sent as detailCode when unloading is completed.
     */
    private String mCode;//code编码
    /**
     * Built once by picker() in initView, then reused for every photo tap.
     */
    private PictureSelectionModel mPictureSelection;
    /**
     * Latest interval subscription. Each timer() start replaces it, and every stop path checks
     * isUnsubscribed first, so stopping twice does nothing extra.
     */
    private Subscription mSubscribe;
    private BasePresenterImpl mPresenter;
    /**
     * Taken from the "last" extra, false when absent. It decides whether success opens the
     * after-discharge screen or just returns a result.
     */
    private boolean mLast;
    /**
     * Passed through unchanged to AfterDischargeActivity when this is the last detail.
     */
    private String mJson;
    /**
     * Seconds counted across all timer runs. Pausing does not reset it, so a resumed run continues
     * from the old total.
     */
    private long all_second=0;
    /**
     * Result code sent back with setResult when this is not the last detail.
     */
    public static final int UNLOAD_POINT_CODE = 102;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_delivery_point;
    }

    @Override
    protected void initView() {
        appBar("卸货上传");
        ll_layout1.setVisibility(View.GONE);
        tv_complete.setText("完成卸货");

        Intent intent = getIntent();
        // Precondition: the "bean" extra must hold a DetailListBean. Without it, bean is null and
        // reading bean.code below throws.
        GetOrderMessageBean.DetailListBean bean = (GetOrderMessageBean.DetailListBean) intent.getSerializableExtra("bean");
        mLast = intent.getBooleanExtra("last", false);
        mJson = intent.getStringExtra("json");

        mCode = bean.code;
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());

        ll_layout.setVisibility(View.GONE);
        tv_text.setText("注:请点击相片图标拍摄货物卸车后的照片");
        tv_modify_destination.setVisibility(View.GONE);

        picker();
    }


    private void timer(){
        // An initial delay of 0 makes the first tick arrive at once, so one second is added as
        // soon as timing starts. Ticks are observed on the main thread because onNext writes to
        // TextViews.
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
                        // For all_second = 65 the value passed is 65,000 − 28,800,000 =
                        // −28,735,000 ms. The formatted text must split at colons into at least
                        // three parts, because indices 0 to 2 are read.
                        long l = all_second * 1000-8*60*60*1000;
                        String[] split = DataUtils.getDateTimeFromMillisecond(l, "HH:mm:ss").split(":");
                        tv_hour.setText(split[0]);
                        tv_minute.setText(split[1]);
                        tv_second.setText(split[2]);
                    }
                });
    }

    @Override
    @OnClick({ R.id.rl_layout,  R.id.tv_complete,R.id.tv_timer})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_layout://上传照片
                mPictureSelection.forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.tv_timer://计时
                String s = tv_timer.getText().toString().trim();
                // The toggle is driven by the label text. Either idle label starts a new run, and
                // any other text, including the running label, stops the current one.
                if (s.equals("开始计时")||s.equals("计时暂停")){
                    timer();
                    tv_timer.setText("计时中...");
                }else{
                    if (mSubscribe != null && !mSubscribe.isUnsubscribed()){
                        mSubscribe.unsubscribe();
                    }
                    tv_timer.setText("计时暂停");
                }
                break;
            case R.id.tv_complete://完成
                // A photo is demanded only when the shared flag equals "1". Otherwise the unload
                // can be posted with an empty signImageUrl.
                if (UrlContent.IS_UPLOAD_UNLOAD.equals("1")){
                    if (TextUtils.isEmpty(mObj)){
                        toastShow("请上传货物卸车后的照片");
                        return;
                    }
                }
                // Stops counting before the request, so the total added on success is fixed at
                // this moment.
                if (mSubscribe != null && !mSubscribe.isUnsubscribed()){
                    mSubscribe.unsubscribe();

                    tv_timer.setText("计时暂停");
                }

                showDialog();
                mParams.clear();
                mParams.put("detailCode", mCode);
                mParams.put("signImageUrl", mObj);
                // Uses request index 0, while the photo upload uses 111.
                mPresenter.getPostData("https://api.freight.example/api/v1/order/main/unloading", mParams, 0);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the interval so it no longer sets text on views after the screen is destroyed.
        if (mSubscribe != null && !mSubscribe.isUnsubscribed()){
            mSubscribe.unsubscribe();
        }
    }

    private void picker() {
        mPictureSelection = PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(false)
                .isCamera(true)
                .imageFormat(".png")
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .setOutputCameraPath("/CustomPath")
                .compress(true)
                .minimumCompressSize(100)
                .synOrAsy(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK result for CHOOSE_REQUEST is handled, and super is not called.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    try {
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                        // Reads the compressed path of the first item; single selection and
                        // compression are set in picker(). An empty list or a missing path throws
                        // here, and the catch shows the format toast.
                        File file = new File(selectList.get(0).getCompressPath());
                        showDialog();
                        mParams.clear();
                        mParams.put("file", file);
                        mPresenter.getPostData("https://api.freight.example/api/v1/imgUpload", mParams, 111);
                    }catch (Exception e){
                        toastShow("上传图片失败，不支持的图片格式");
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }


    @Override
    public void success(String content) {
        BaseBean baseBean = JsonUtils.GsonToBean(content, BaseBean.class);
        toastShow(baseBean.resp.message);//提示信息
        // Adds this screen's total seconds to the shared duration, so the time accumulates across
        // unload points.
        UrlContent.ALL_DURATION += all_second;
        if (mLast) {
            if (mSubscribe != null && !mSubscribe.isUnsubscribed()){
                mSubscribe.unsubscribe();

                tv_timer.setText("计时暂停");
            }

            // Last detail: the order JSON is forwarded to the after-discharge screen.
            mBundle.clear();
            mBundle.putString("json", mJson);
            openActivity(AfterDischargeActivity.class, mBundle);
        } else {
            // Not the last detail: the caller receives UNLOAD_POINT_CODE as the resultCode.
            setResult(UNLOAD_POINT_CODE);
        }
        finish();
    }

    @Override
    public void refresh(String content) {
        //不需要
    }

    @Override
    public void loadMore(String content) {
        //不需要
    }

    @Override
    public void failed(String content) {
        //不需要
    }

    @Override
    public void others(String content, int index) {
        // Treats the content as the upload reply. It stores the returned obj as mObj and shows it
        // in the preview through Glide, and a later upload overwrites it.
        hideDialog();
        CommonBean commonBean = JsonUtils.GsonToBean(content, CommonBean.class);//转换对象
        //解析数据
        mObj = commonBean.resp.obj;
        Glide.with(this).load(mObj).apply(mOptions).into(iv_image);
    }
}
