/*
 * Collects one anomaly report for an order and posts it to the order abnormal endpoint. The report
 * holds a stage and a type picked from lists the server supplies, a required text explanation and
 * an optional single image. initView reads the order code and type from the launching Intent,
 * builds the gallery selector and both pickers, then requests the two code lists. others() fills
 * each picker as its list arrives under request codes 10 and 11. Picking an image uploads it under
 * code 111, and the returned address in mObj is later sent as abnormalImg. The inherited mParams
 * map is cleared and refilled before every request, so no keys leak from one call into the next.
 */
package com.sollaro.faqi_drivers.home.order.abnormal;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.sollaro.faqi_drivers.home.my.team_car.StringConfigBean;
import com.sollaro.faqi_drivers.tools.JsonUtils;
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
    @BindView(R.id.tv_abnormal_stage) TextView tv_abnormal_stage;
    @BindView(R.id.tv_abnormal_type) TextView tv_abnormal_type;
    @BindView(R.id.et_reason) EditText et_reason;
    @BindView(R.id.iv_image) ImageView iv_image;
    private BasePresenterImpl mPresenter;
    private PictureSelectionModel mPictureSelection;
    /**
     * Address of the uploaded image; stays "" until an upload reply arrives, so a report sent
     * without a picture carries an empty abnormalImg.
     */
    private String mObj = "" ;
    /**
     * Order code and order type from the launching Intent, sent unchanged as orderCode and
     * orderType; null if the extra was absent.
     */
    private String mCode;
    private String mType;
    /**
     * Code of the chosen stage and of the chosen type; both stay "" until the user confirms a
     * picker, and the submit check reads them.
     */
    private String mAbnormalPeriod = "";
    private String abnormalType = "";
    private OptionsPickerView<StringConfigBean.ArrayListBean> pvOptions1;
    private OptionsPickerView<StringConfigBean.ArrayListBean> pvOptions2;
    /**
     * Picker data; null until the matching configCode reply reaches others(), which is why the
     * select listeners check for null.
     */
    private List<StringConfigBean.ArrayListBean> mArrayList1;
    private List<StringConfigBean.ArrayListBean> mArrayList2;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_abnormal;
    }

    @Override
    protected void initView() {
        appBar("异常上传");
        mCode = getIntent().getStringExtra("code") ;
        mType = getIntent().getStringExtra("type") ;
        // The activity is passed as both context and view, so replies come back through success()
        // and others().
        mPresenter = new BasePresenterImpl(this,this,new BaseModelImpl());
        picker();
        mParams.clear();
        mParams.put("selFlag",0);
        mParams.put("codetype","abnormalPeriod");
        // Request code 10 marks the stage list; others() uses it to tell this reply from the type
        // list fetched next under code 11.
        mPresenter.getPostData("http://api.example/api/v1/configCode",mParams,10);

        mParams.clear();
        mParams.put("selFlag",0);
        mParams.put("codetype","abnormalType");
        mPresenter.getPostData("http://api.example/api/v1/configCode",mParams,11);
    }

    /**
     * Builds the gallery selector once, for one image with camera capture and compression enabled.
     * It also builds the two pickers before their data exists; setPicker in others() supplies the
     * options later.
     */
    private void picker() {
        mPictureSelection = PictureSelector.create(AbnormalActivity.this)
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

        pvOptions1 = new OptionsPickerBuilder(AbnormalActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Guards against confirming before the list has loaded or with an index past its
                // end; in that case nothing is stored.
                if (mArrayList1 == null || options1 >= mArrayList1.size()) return;
                StringConfigBean.ArrayListBean arrayListBean = mArrayList1.get(options1);
                // The code is kept for the request, while only the name is shown to the user.
                mAbnormalPeriod = arrayListBean.code;
                tv_abnormal_stage.setText(arrayListBean.name);
            }
        })
                .setContentTextSize(18)
                .setDividerColor(0xFFCCCCCC)//设置分割线的颜色
                .setSelectOptions(0, 0, 0)  //设置选择的三级单位
                .setBgColor(getResources().getColor(R.color.white))
                .setTitleBgColor(getResources().getColor(R.color.defaulterColor))
                .setCancelColor(0xFFFFFFFF)
                .setSubmitColor(0xFFFFFFFF)
                .setTextColorCenter(0xFF000000)
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setBackgroundId(0x00000000)
                .build();

        pvOptions2 = new OptionsPickerBuilder(AbnormalActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Same guard as the stage picker, applied to the type list.
                if (mArrayList2 == null || options1 >= mArrayList2.size()) return;
                StringConfigBean.ArrayListBean arrayListBean = mArrayList2.get(options1);
                abnormalType = arrayListBean.code;
                tv_abnormal_type.setText(arrayListBean.name);
            }
        })
                .setContentTextSize(18)
                .setDividerColor(0xFFCCCCCC)//设置分割线的颜色
                .setSelectOptions(0, 0, 0)  //设置选择的三级单位
                .setBgColor(getResources().getColor(R.color.white))
                .setTitleBgColor(getResources().getColor(R.color.defaulterColor))
                .setCancelColor(0xFFFFFFFF)
                .setSubmitColor(0xFFFFFFFF)
                .setTextColorCenter(0xFF000000)
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setBackgroundId(0x00000000)
                .build();
    }

    @Override
    @OnClick({R.id.tv_abnormal_stage,R.id.tv_abnormal_type,R.id.iv_image,R.id.tv_complete})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.tv_abnormal_stage:
                pvOptions1.show();
                break;

            case R.id.tv_abnormal_type:
                pvOptions2.show();
                break;
            case R.id.iv_image:
                // The chosen file comes back in onActivityResult under CHOOSE_REQUEST.
                mPictureSelection.forResult(PictureConfig.CHOOSE_REQUEST);
                break;

            case R.id.tv_complete:
                // Trimmed first, so an explanation of only spaces counts as empty and is refused.
                String s = et_reason.getText().toString().trim();
                if (TextUtils.isEmpty(s)){
                    toastShow("异常说明不能为空");
                }else {
                    // Refuses only when both stage and type are empty. If only a stage is picked,
                    // for example, the request still goes out with abnormalType "".
                    if (TextUtils.isEmpty(mAbnormalPeriod) && TextUtils.isEmpty(abnormalType)){
                        toastShow("数据不能为空");
                        return;
                    }
                    mParams.clear();
                    mParams.put("abnormalImg", mObj);
                    mParams.put("abnormalPeriod", mAbnormalPeriod);
                    mParams.put("abnormalType", abnormalType);
                    mParams.put("intruduction", s);
                    mParams.put("orderCode", mCode);
                    mParams.put("orderType",mType);

                    // Request code 0 marks the submit; others() handles no case 0.
                    mPresenter.getPostData("http://api.example/api/v1/order/abnormal", mParams, 0);
                }

                break;
        }
    }

    @Override
    public void success(String bean) {
        // Parses the reply as a BaseBean, shows its message, then closes the screen, whatever
        // result the message reports.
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
        // type is the request code given to getPostData: 10 and 11 from initView, 111 from the
        // image upload.
        switch (type){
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
                // Closes the dialog opened just before the upload in onActivityResult.
                hideDialog();
                CommonBean commonBean = JsonUtils.GsonToBean(bean, CommonBean.class);
                mObj = commonBean.resp.obj;
                // Shows the uploaded picture in the same view the user tapped to choose it.
                Glide.with(AbnormalActivity.this).load(mObj).apply(mOptions).into(iv_image);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, so mObj keeps any earlier upload.
        if (resultCode == Activity.RESULT_OK)
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    try {
                        // An empty result list or a null compress path throws here (get(0), or new
                        // File(null)); the catch shows the unsupported-format toast instead of
                        // uploading.
                        List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                        File file = new File(localMedia.get(0).getCompressPath());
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
