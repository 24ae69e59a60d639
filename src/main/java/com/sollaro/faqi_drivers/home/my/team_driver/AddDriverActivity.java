/*
 * Lets the user add a new driver or edit an existing one, with a form and three photo slots that
 * are uploaded one at a time. initView picks the mode from the "listBean" extra: an empty
 * driverCode means add mode, and a set one means edit mode. Tapping a slot opens the gallery with
 * request code 188, 189 or 190. onActivityResult uploads the chosen file with type 111, 112 or
 * 113, and others() stores the returned URL and shows the image. Saving checks the form and posts
 * the fields plus the three URLs; success() then sends a refresh event and closes the screen.
 * Every request goes through the inherited mParams map, which is cleared before it is filled.
 */
package com.sollaro.faqi_drivers.home.my.team_driver;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sollaro.faqi_drivers.R;
import com.sollaro.faqi_drivers.bases.BaseModelImpl;
import com.sollaro.faqi_drivers.bases.BasePresenterImpl;
import com.sollaro.faqi_drivers.bases.BaseView;
import com.sollaro.faqi_drivers.bases.BasesActivity;
import com.sollaro.faqi_drivers.common.CommonBean;
import com.sollaro.faqi_drivers.tools.IdCardUtil;
import com.sollaro.faqi_drivers.tools.JsonUtils;
import com.sollaro.faqi_drivers.tools.RxBus;
import com.sollaro.faqi_drivers.tools.TextUtil;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

public class AddDriverActivity extends BasesActivity implements BaseView<String> {
    @BindView(R.id.et_name) EditText et_name;
    @BindView(R.id.et_identity_card) EditText et_identity_card;
    @BindView(R.id.et_phone) EditText et_phone;
    @BindView(R.id.et_password) EditText et_password;
    @BindView(R.id.et_password2) EditText et_password2;
    @BindView(R.id.ll_layout)LinearLayout ll_layout;
    @BindView(R.id.iv_image1) ImageView iv_image1;
    @BindView(R.id.iv_image2) ImageView iv_image2;
    @BindView(R.id.iv_image3) ImageView iv_image3;
    @BindView(R.id.tv_text1) TextView tv_text1;
    @BindView(R.id.tv_text2) TextView tv_text2;
    @BindView(R.id.tv_text3) TextView tv_text3;

    /**
     * Built once in initView and shared by all three slots; only the request code passed to
     * forResult tells the slots apart.
     */
    private PictureSelectionModel mPictureSelection;

    private BasePresenterImpl mPresenter;

    /**
     * mObj1, mObj2 and mObj3 hold server URLs for the slot 1, 2 and 3 images, and "" means no
     * image yet. They are filled from the edit extra or from upload replies in others(). Save
     * requires mObj2 and mObj3 but sends mObj1 even when it is empty.
     */
    private String mObj1="";
    private String mObj2="";
    private String mObj3="";
    /**
     * "" means add mode; edit mode copies listBean.user_code here. It decides whether the password
     * rules run and whether passWord is sent, and it is posted as driverCode in both modes.
     */
    private String driverCode="";

    @Override
    protected int getContentViewX() {
        return R.layout.activity_add_driver;
    }

    @Override
    protected void initView() {
        // The presenter reports results back to this activity through success, failed and others.
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());

        //编辑信息
        DriverListBean.ListBean listBean= (DriverListBean.ListBean) getIntent().getSerializableExtra("listBean");
        // Edit mode hides ll_layout and locks the phone field, so the phone sent on save is the
        // stored one.
        if(listBean!=null){
            appBar("修改司机信息");
            ll_layout.setVisibility(View.GONE);
            driverCode=listBean.user_code;
            et_name.setText(listBean.driverName);
            et_identity_card.setText(listBean.id_card);
            et_phone.setText(listBean.phone);
            et_phone.setEnabled(false);
            mObj1=listBean.driver_license_img;
            // Only this slot checks for an empty URL; when there is none, tv_text1 stays visible.
            if (!TextUtils.isEmpty(mObj1)) {
                Glide.with(this).load(mObj1).apply(mOptions).into(iv_image1);
                tv_text1.setVisibility(View.GONE);
            }
            mObj2=listBean.identification_img;
            Glide.with(this).load(mObj2).apply(mOptions).into(iv_image2);
            tv_text2.setVisibility(View.GONE);
            mObj3=listBean.driver_img;
            Glide.with(this).load(mObj3).apply(mOptions).into(iv_image3);
            tv_text3.setVisibility(View.GONE);
        }else {
            appBar("新增司机");
        }

        //单选
        mPictureSelection = PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE).previewImage(false)
                .isCamera(true).imageFormat(".png").isZoomAnim(true).sizeMultiplier(0.5f)
                .setOutputCameraPath("/CustomPath")
                .compress(true).minimumCompressSize(100).synOrAsy(true);
    }

    @Override @OnClick({R.id.ll_pic1,R.id.ll_pic2,R.id.ll_pic3,R.id.tv_save})
    public void onClick(View view) {
        // The base class handles the click first, then this switch handles the slot and save
        // views.
        super.onClick(view);
        switch (view.getId()) {
            // 图片选择
            case R.id.ll_pic1:
                // The request codes 188, 189 and 190 pair with upload types 111, 112 and 113 in
                // onActivityResult, so all three numbers must change together.
                mPictureSelection.forResult(188);
                break;
            case R.id.ll_pic2:
                mPictureSelection.forResult(189);
                break;
            case R.id.ll_pic3:
                mPictureSelection.forResult(190);
                break;

            //提交保存
            case R.id.tv_save:
                // The checks run in a fixed order: phone, name, ID empty, ID format, then the
                // passwords (add mode only), then the slot 2 and 3 images. The first failure shows
                // a toast and returns, so nothing is sent.
                String name=et_name.getText().toString().trim();
                String identifyCode=et_identity_card.getText().toString().trim();
                String phone=et_phone.getText().toString().trim();
                String password=et_password.getText().toString().trim();
                String password2=et_password2.getText().toString().trim();
                if(!TextUtil.isMobile(phone)){
                    toastShow("手机号错误");
                    return;
                }
                if(TextUtils.isEmpty(name)){
                    toastShow("司机姓名不能为空");
                    return;
                }
                if(TextUtils.isEmpty(identifyCode)){
                    toastShow("身份证号不能为空");
                    return;
                }
                if(!IdCardUtil.isIDCard(identifyCode)){
                    toastShow("身份证号不正确");
                    return;
                }
                if(TextUtils.isEmpty(driverCode)){
                    // The length is taken after trim, so "12345 " counts as 5 characters and is
                    // rejected.
                    if(password.length()<6){
                        toastShow("密码不能少于6位");
                        return;
                    }
                    if(!password.equals(password2)){
                        toastShow("两次密码输入不一致");
                        return;
                    }
                }
                if(TextUtils.isEmpty(mObj2)){
                    toastShow("请选择身份证正面照");
                    return;
                }
                if(TextUtils.isEmpty(mObj3)){
                    toastShow("请选择司机照片");
                    return;
                }
                // mParams is also used by the image uploads, so it is cleared first to keep a
                // leftover "file" entry out of the save request.
                showDialog();
                mParams.clear();
                mParams.put("driverCode", driverCode);
                mParams.put("name", name);
                mParams.put("idCard", identifyCode);
                mParams.put("phone", phone);
                // In edit mode no passWord key is sent, even if the password fields hold text.
                if(TextUtils.isEmpty(driverCode)){
                    mParams.put("passWord", password);
                }
                mParams.put("driverLicenseImg", mObj1);
                mParams.put("identificationImg", mObj2);
                mParams.put("driverImg", mObj3);
                // Type 0 has no case in others(), whose cases cover only 111 to 113.
                mPresenter.getPostData("https://ctms.carrier.example/api/v1/driver/addDriver", mParams,0);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick returns without touching any slot.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> selectList;
            File file;
            switch (requestCode) {
                // 图片选择
                case 188:
                    try {
                        // An empty selection, or a null compressed path given to new File, throws
                        // here. The catch shows the unsupported-format toast, and no upload
                        // starts.
                        selectList = PictureSelector.obtainMultipleResult(data);
                        file = new File(selectList.get(0).getCompressPath());
                        // The dialog stays open until others() or failed() hides it.
                        showDialog();
                        mParams.clear();
                        // The map holds only the file, so each upload carries exactly one image.
                        mParams.put("file", file);
                        mPresenter.getPostData("https://ctms.carrier.example/api/v1/imgUpload", mParams, 111);
                    } catch (Exception e) {
                        toastShow("上传图片失败，不支持的图片格式");
                        e.printStackTrace();
                    }
                    break;
                case 189:
                    try {
                        selectList = PictureSelector.obtainMultipleResult(data);
                        file = new File(selectList.get(0).getCompressPath());
                        showDialog();
                        mParams.clear();
                        mParams.put("file", file);
                        mPresenter.getPostData("https://ctms.carrier.example/api/v1/imgUpload", mParams, 112);
                    } catch (Exception e) {
                        toastShow("上传图片失败，不支持的图片格式");
                        e.printStackTrace();
                    }
                    break;
                case 190:
                    try {
                        selectList = PictureSelector.obtainMultipleResult(data);
                        file = new File(selectList.get(0).getCompressPath());
                        showDialog();
                        mParams.clear();
                        mParams.put("file", file);
                        mPresenter.getPostData("https://ctms.carrier.example/api/v1/imgUpload", mParams, 113);
                    } catch (Exception e) {
                        toastShow("上传图片失败，不支持的图片格式");
                        e.printStackTrace();
                    }
                    break;

                default:
                    break;
            }
        }
    }


    @Override
    public void success(String  bean) {
        // The RxBus post goes out before finish(), so subscribers get the refresh signal while
        // this screen is still closing.
        hideDialog();
        //刷新列表
        RxBus.getInstance().post(new DriverListBean());
        finish();
    }

    @Override
    public void refresh(String  bean) {

    }

    @Override
    public void loadMore(String  bean) {

    }

    @Override
    public void failed(String content) {
        // No field changes on failure, so the form keeps its values and the user can tap save
        // again.
        hideDialog();
    }

    @Override
    public void others(String bean, int type) {
        // Each case parses the reply the same way; only the target field, image view and label
        // differ.
        switch (type) {
            case 111: {
                hideDialog();
                // The reply is parsed as CommonBean, and resp.obj is taken as the image URL.
                // Storing it in mObj1 is what puts it into the next save request.
                CommonBean commonBean = JsonUtils.GsonToBean(bean, CommonBean.class);
                mObj1 = commonBean.resp.obj;
                Glide.with(this)
                        .load(mObj1)
                        .apply(mOptions)
                        .into(iv_image1);
                tv_text1.setVisibility(View.GONE);
                break;
            }
            case 112: {
                hideDialog();
                CommonBean commonBean = JsonUtils.GsonToBean(bean, CommonBean.class);
                // This fills mObj2, which save requires, so it clears the "请选择身份证正面照" check.
                mObj2 = commonBean.resp.obj;
                Glide.with(this)
                        .load(mObj2)
                        .apply(mOptions)
                        .into(iv_image2);
                tv_text2.setVisibility(View.GONE);
                break;
            }
            case 113: {
                hideDialog();
                CommonBean commonBean = JsonUtils.GsonToBean(bean, CommonBean.class);
                // This fills mObj3, which save requires, so it clears the "请选择司机照片" check.
                mObj3 = commonBean.resp.obj;
                Glide.with(this)
                        .load(mObj3)
                        .apply(mOptions)
                        .into(iv_image3);
                tv_text3.setVisibility(View.GONE);
                break;
            }
            default:
                break;
        }

    }
}
