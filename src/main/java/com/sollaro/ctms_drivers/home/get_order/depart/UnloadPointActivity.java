/*
 * Runs the unload step for one order detail: the driver starts and pauses an elapsed-time counter,
 * takes or picks a photo of the unloaded goods, and confirms completion. The photo is posted for
 * upload, and others() keeps the returned URL in mObj, which the completion post then sends as
 * signImageUrl. On success the counted seconds are added to a shared global total. The screen then
 * either opens the after-discharge screen for the last detail or returns a result code to its
 * caller.
 */
package com.sollaro.ctms_drivers.home.get_order.depart;

import android.content.Intent;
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
import com.sollaro.ctms_drivers.home.get_order.GetOrderMessageBean;
import com.sollaro.ctms_drivers.tools.DataUtils;
import com.sollaro.ctms_drivers.tools.JsonUtils;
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
 * 司机计时卸货，拍摄货物卸车后的照片并完成卸货
 */
public class UnloadPointActivity extends BasesActivity implements BaseView<String> {
    /**
     * Result code given to setResult when a detail that is not the last one completes, so the
     * caller can tell the unload finished.
     */
    public static final int UNLOAD_POINT_CODE = 102;
    private BasePresenterImpl mPresenter;
    @BindView(R.id.tv_timer)
    TextView tv_timer;
    @BindView(R.id.tv_hour)
    TextView tv_hour;
    @BindView(R.id.tv_minute)
    TextView tv_minute;
    @BindView(R.id.tv_second)
    TextView tv_second;
    private Subscription mSubscribe;
    @BindView(R.id.rl_layout)
    RelativeLayout rl_layout;
    private PictureSelectionModel mPictureSelection;
    @BindView(R.id.tv_complete)
    TextView tv_complete;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    /**
     * URL of the uploaded photo, set in others(). It starts empty, which the completion check
     * treats as no photo yet.
     */
    private String mObj = "";
    private boolean mLast;
    private String mCode;
    @BindView(R.id.tv_text)
    TextView tv_text;
    @BindView(R.id.tv_modify_destination)
    TextView tv_modify_destination;
    @BindView(R.id.ll_layout1)
    LinearLayout ll_layout1;
    /**
     * Seconds counted so far. It is never reset on pause, so pausing and resuming keeps adding to
     * one total, which success() adds to the global duration.
     */
    private long all_second = 0;
    private String mJson;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_delivery_point;
    }

    @Override
    protected void initView() {
        super.appBar("卸货上传");
        // Sections of the layout that this screen does not use are hidden here and below.
        ll_layout1.setVisibility(View.GONE);
        tv_complete.setText("完成卸货");

        GetOrderMessageBean.DetailListBean bean =
                (GetOrderMessageBean.DetailListBean) getIntent().getSerializableExtra("bean");
        mLast = getIntent().getBooleanExtra("last", false);
        mJson = getIntent().getStringExtra("json");

        // The caller must pass a "bean" extra; without it this line throws NullPointerException.
        // Its code is later sent as detailCode on completion.
        mCode = bean.code;
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());

        ll_layout.setVisibility(View.GONE);
        tv_text.setText("注:请点击相片图标拍摄货物卸车后的照片");
        tv_modify_destination.setVisibility(View.GONE);

        //相机初始化
        picker();
    }

    private void timer() {
        // interval emits its first tick at once and then one every second. The work runs on the io
        // scheduler, and view updates run on the main thread. Each start creates a new
        // subscription, so the first tick after resuming adds a second immediately.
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
                        long time = all_second * 1000;
                        // 时钟时差为8小时
                        time = time - 1000 * 60 * 60 * 8;
                        String dateTimeFromMillisecond = DataUtils.getDateTimeFromMillisecond(time, "HH:mm:ss");
                        // The HH:mm:ss pattern yields exactly three parts: hour, minute and
                        // second.
                        String[] split = dateTimeFromMillisecond.split(":");
                        tv_hour.setText(split[0] + "");
                        tv_minute.setText(split[1] + "");
                        tv_second.setText(split[2] + "");
                    }
                });
    }

    @OnClick({R.id.tv_timer, R.id.rl_layout, R.id.tv_complete})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_timer:
                //计时控制
                String time = tv_timer.getText().toString().trim();
                // The button text doubles as the timer state. Either idle label starts a new
                // interval, and any other text means the timer is running, so a tap stops it.
                if (time.equals("开始计时") || time.equals("计时暂停")) {
                    timer();
                    tv_timer.setText("计时中...");
                } else {
                    if (mSubscribe != null && !mSubscribe.isUnsubscribed()) {
                        mSubscribe.unsubscribe();
                    }
                    tv_timer.setText("计时暂停");
                }
                break;
            case R.id.rl_layout:
                //拍照上传
                mPictureSelection.forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.tv_complete:
                //完成卸货
                if (UrlContent.IS_UPLOAD_UNLOAD.equals("1")) {
                    if (TextUtils.isEmpty(mObj)) {
                        toastShow("请上传货物卸车后的照片");
                        return;
                    }
                }

                // Stops the counter before posting, so all_second stops changing while the
                // completion request is outstanding and success() adds a fixed value.
                if (mSubscribe != null && !mSubscribe.isUnsubscribed()) {
                    mSubscribe.unsubscribe();
                    tv_timer.setText("计时暂停");
                }

                showDialog();
                mParams.clear();
                mParams.put("detailCode", mCode);
                mParams.put("signImageUrl", mObj);
                mPresenter.getPostData("https://logistics.example/api/v1/order/main/unloading", mParams, 0);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the interval so its callbacks no longer write to the views of a destroyed screen.
        if (mSubscribe != null && !mSubscribe.isUnsubscribed()) {
            mSubscribe.unsubscribe();
        }
    }

    /**
     * 相机初始化并进行一些配置
     */
    private void picker() {
        //相机初始化
        mPictureSelection = PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)//横向的图片显示数量
                .selectionMode(PictureConfig.SINGLE)//单选
                .previewImage(false)//是否可以预览图片
                .isCamera(true)//是否使用相机按钮
                .imageFormat(".png")//保存的图片格式
                .isZoomAnim(true)//是否使用动画效果
                .sizeMultiplier(0.5f)//图片列表缩略图的加载大小
                .setOutputCameraPath("/CustomPath")//自定义拍照保存路径
                .compress(true)//是否压缩
                .minimumCompressSize(100)//如果图片小于100kb则不压缩
                .synOrAsy(true);//压缩，同步或者异步
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks are ignored and leave any earlier photo URL in place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    try {
                        List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                        // Only the first selection and its compressed file are used. An empty list
                        // or a null path throws here and lands in the catch below, which reports
                        // an unsupported format.
                        String path = localMedia.get(0).getCompressPath();
                        File file = new File(path);
                        showDialog();
                        mParams.clear();
                        mParams.put("file", file);
                        // Tagged with id 111, which differs from the 0 used by the completion
                        // post.
                        mPresenter.getPostData("https://logistics.example/api/v1/imgUpload", mParams, 111);
                    } catch (Exception e) {
                        toastShow("上传图片失败，不支持的图片格式");
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    @Override
    public void success(String content) {
        BaseBean bean = JsonUtils.GsonToBean(content, BaseBean.class);
        toastShow(bean.resp.message);

        //司机点击每个订单结束后，叠加计时的时间
        UrlContent.ALL_DURATION = UrlContent.ALL_DURATION + all_second;

        // On the last detail, the JSON received at start is forwarded to the after-discharge
        // screen. Otherwise the caller gets UNLOAD_POINT_CODE. Either way, this screen finishes.
        if (mLast == true) {//如果是最后一个订单
            if (mSubscribe != null && !mSubscribe.isUnsubscribed()) {
                mSubscribe.unsubscribe();
                tv_timer.setText("计时暂停");
            }
            //跳转到卸货后页面
            mBundle.clear();
            mBundle.putString("json", mJson);
            openActivity(AfterDischargeActivity.class, mBundle);
        } else {
            setResult(UNLOAD_POINT_CODE);
        }
        finish();
    }

    @Override
    public void refresh(String content) {

    }

    @Override
    public void loadMore(String content) {

    }

    @Override
    public void others(String content, int id) {
        hideDialog();
        CommonBean bean = JsonUtils.GsonToBean(content, CommonBean.class);
        // The reply's obj is taken as the image URL. It is shown in the preview and becomes
        // signImageUrl in the completion post.
        mObj = bean.resp.obj;
        Glide.with(this).load(mObj).apply(mOptions).into(iv_image);
    }

    @Override
    public void failed(String content) {

    }
}
