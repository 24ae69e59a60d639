/*
 * Lets a driver report a problem on an order: choose a stage and a type from two server-loaded
 * lists, optionally attach one photo, write a reason, and submit. initView reads the order code
 * and type from the Intent, builds the photo selector and both pickers, then requests the two code
 * lists under type codes 10 and 11. Picking a photo opens the gallery under request code 188;
 * onActivityResult uploads the result under type 111, and others() keeps the returned URL. Every
 * request reuses the shared mParams map, so each one clears it first, and success() shows the
 * server message and closes the screen.
 */
package com.sollaro.ctms_drivers.home.order.abnormal;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.sollaro.ctms_drivers.home.my.team_car.StringConfigBean;
import com.sollaro.ctms_drivers.tools.JsonUtils;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

public class AbnormalActivity extends BasesActivity implements BaseView<String> {
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.tv_abnormal_stage)
    TextView tv_abnormal_stage;
    @BindView(R.id.tv_abnormal_type)
    TextView tv_abnormal_type;
    @BindView(R.id.et_reason)
    EditText et_reason;
    private BasePresenterImpl mPresenter;
    private PictureSelectionModel mPictureSelection;
    /**
     * URL of the uploaded photo, filled by the type 111 response; it stays empty when no photo is
     * attached and is sent as abnormalImg.
     */
    private String mObj = "";
    private String mCode;
    private String mType;
    /**
     * Code picked for the stage; it stays empty until the user confirms a choice in pvOptions1.
     */
    private String mAbnormalPeriod = "";
    private String abnormalType = "";

    @Override
    protected int getContentViewX() {
        return R.layout.activity_abnormal;
    }

    @Override
    protected void initView() {
        appBar("异常上传");
        // Both extras are passed on unchanged as orderCode and orderType when the report is
        // submitted.
        mCode = getIntent().getStringExtra("code");
        mType = getIntent().getStringExtra("type");
        mPresenter = new BasePresenterImpl(this, this,
                new BaseModelImpl());
        // The pickers must exist before the config requests go out, because others() calls
        // setPicker on them when the lists arrive.
        picker();

        // mParams is shared by every request in this screen, so it is cleared first to keep keys
        // from an earlier request out of this one.
        mParams.clear();
        mParams.put("selFlag", 0);
        mParams.put("codetype", "abnormalPeriod");
        // Type code 10 sends the stage list to others(); the type list below uses 11.
        mPresenter.getPostData("https://api.transport.example/api/v1/configCode", mParams, 10);

        mParams.clear();
        mParams.put("selFlag", 0);
        mParams.put("codetype", "abnormalType");
        mPresenter.getPostData("https://api.transport.example/api/v1/configCode", mParams, 11);
    }


    private void picker() {
        // Single image from the gallery or camera; images over 100 KB are compressed, and
        // onActivityResult reads that compressed path.
        mPictureSelection = PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(false)// 是否可预览图片.true or false
                .isCamera(true)// 是否显示拍照按钮.true or false
                .imageFormat(".png")// 拍照保存图片格式后缀,默认jpeg
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .compress(true)// 是否压缩.true or false
                .minimumCompressSize(100)// 图片大于100kb,才会被压缩
                .synOrAsy(true);//同步true或异步false 压缩 默认同步

        pvOptions1 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (mArrayList1 == null || options1 >= mArrayList1.size()) return;
                StringConfigBean.ArrayListBean arrayListBean = mArrayList1.get(options1);
                // The code is kept for submission and the name is shown; for example, choosing
                // item 1 stores mArrayList1.get(1).code.
                mAbnormalPeriod = arrayListBean.code;
                tv_abnormal_stage.setText(arrayListBean.name);
            }
        })
                .setContentTextSize(18)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(0, 0, 0)
                .setBgColor(getResources().getColor(R.color.white))
                .setTitleBgColor(getResources().getColor(R.color.defaulterColor))
                .setCancelColor(Color.WHITE)
                .setSubmitColor(Color.WHITE)
                .setTextColorCenter(Color.BLACK)
                .isRestoreItem(true)//切换时还原
                .isCenterLabel(false)
                .setBackgroundId(0x00000000)//遮罩颜色
                .build();

        pvOptions2 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (mArrayList2 == null || options1 >= mArrayList2.size()) return;
                StringConfigBean.ArrayListBean arrayListBean = mArrayList2.get(options1);
                abnormalType = arrayListBean.code;
                tv_abnormal_type.setText(arrayListBean.name);
            }
        })
                .setContentTextSize(18)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(0, 0, 0)
                .setBgColor(getResources().getColor(R.color.white))
                .setTitleBgColor(getResources().getColor(R.color.defaulterColor))
                .setCancelColor(Color.WHITE)
                .setSubmitColor(Color.WHITE)
                .setTextColorCenter(Color.BLACK)
                .isRestoreItem(true)//切换时还原
                .isCenterLabel(false)
                .setBackgroundId(0x00000000)//遮罩颜色
                .build();
    }

    private OptionsPickerView<StringConfigBean.ArrayListBean> pvOptions1;

    private OptionsPickerView<StringConfigBean.ArrayListBean> pvOptions2;

    /**
     * Filled from the type 10 and type 11 responses; each stays null until its response has been
     * handled.
     */
    private List<StringConfigBean.ArrayListBean> mArrayList1;

    private List<StringConfigBean.ArrayListBean> mArrayList2;


    @OnClick({R.id.iv_image, R.id.tv_abnormal_stage, R.id.tv_abnormal_type, R.id.tv_complete})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_image:
                // 188 must match the request code checked in onActivityResult.
                mPictureSelection.forResult(188);
                break;
            case R.id.tv_abnormal_stage:
                pvOptions1.show();
                break;
            case R.id.tv_abnormal_type:
                pvOptions2.show();
                break;
            case R.id.tv_complete:
                String reason = et_reason.getText().toString().trim();
                // A reason is always required, while stage and type are refused only when both are
                // empty, so a stage alone with abnormalType "" passes.
                if (TextUtils.isEmpty(reason)) {
                    toastShow("异常说明不能为空");
                } else if (TextUtils.isEmpty(mAbnormalPeriod) && TextUtils.isEmpty(abnormalType)) {
                    toastShow("数据不能为空");
                } else {
                    mParams.clear();
                    // mObj is still "" here if no upload has finished.
                    mParams.put("abnormalImg", mObj);
                    mParams.put("abnormalPeriod", mAbnormalPeriod);
                    mParams.put("abnormalType", abnormalType);
                    mParams.put("intruduction", reason);
                    mParams.put("orderCode", mCode);
                    mParams.put("orderType", mType);
                    mPresenter.getPostData("https://api.transport.example/api/v1/order/abnormal", mParams, 0);
                }
                break;
        }

    }


    @Override
    public void success(String bean) {
        // Parses the reply as BaseBean, shows resp.message, and finishes the activity.
        BaseBean baseBean = JsonUtils.GsonToBean(bean, BaseBean.class);
        toastShow(baseBean.resp.message);
        finish();
    }

    @Override
    public void refresh(String bean) {

    }

    @Override
    public void loadMore(String bean) {

    }

    @Override
    public void failed(String content) {

    }

    @Override
    public void others(String bean, int type) {
        // The type codes match the requests: 10 and 11 from initView, 111 from the photo upload.
        switch (type) {
            case 10:
                StringConfigBean stringConfigBean = JsonUtils.GsonToBean(bean, StringConfigBean.class);
                mArrayList1 = stringConfigBean.ArrayList;
                pvOptions1.setPicker(mArrayList1);
                break;
            case 11:
                StringConfigBean stringConfigBean2 = JsonUtils.GsonToBean(bean, StringConfigBean.class);
                mArrayList2 = stringConfigBean2.ArrayList;
                pvOptions2.setPicker(mArrayList2);
                break;
            case 111:
                // Closes the dialog opened in onActivityResult before the upload.
                hideDialog();
                CommonBean commonBean = JsonUtils.GsonToBean(bean, CommonBean.class);
                // resp.obj holds the image URL; it is shown in iv_image and later sent as
                // abnormalImg.
                mObj = commonBean.resp.obj;
                Glide.with(this)
                        .load(mObj)
                        .apply(mOptions)
                        .into(iv_image);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns a result other than RESULT_OK and is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    try {
                        List<LocalMedia> selectedImages = PictureSelector.obtainMultipleResult(data);
                        // Single-selection mode means only index 0 is read, and the compressed
                        // path is used because compression is on.
                        String path = selectedImages.get(0).getCompressPath();
                        File file = new File(path);
                        // The dialog opens only after the file has been built, so a failure on the
                        // lines above leaves no dialog open.
                        showDialog();
                        mParams.clear();
                        mParams.put("file", file);
                        mPresenter.getPostData("https://api.transport.example/api/v1/imgUpload", mParams, 111);
                    } catch (Exception e) {
                        toastShow("上传图片失败，不支持的图片格式");
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

}
