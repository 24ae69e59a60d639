/*
 * Runs one screen for both adding a driver and editing an existing one. The mode comes from the
 * optional "listBean" extra, and driverCode holds that mode for the rest of the screen. Tapping
 * each of the three image slots opens the picture selector. The chosen file is uploaded at once,
 * and the string the server returns is saved in mObj1, mObj2 or mObj3 and shown. Saving checks the
 * form, posts the fields and the three stored image strings, then notifies listeners through RxBus
 * and closes.
 */
package com.sollaro.ctms_drivers.home.my.team_driver;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sollaro.ctms_drivers.R;
import com.sollaro.ctms_drivers.bases.BaseModelImpl;
import com.sollaro.ctms_drivers.bases.BasePresenterImpl;
import com.sollaro.ctms_drivers.bases.BaseView;
import com.sollaro.ctms_drivers.bases.BasesActivity;
import com.sollaro.ctms_drivers.common.CommonBean;
import com.sollaro.ctms_drivers.tools.IdCardUtil;
import com.sollaro.ctms_drivers.tools.JsonUtils;
import com.sollaro.ctms_drivers.tools.RxBus;
import com.sollaro.ctms_drivers.tools.TextUtil;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

/**
 * @name 新增司机
 */
public class AddDriverActivity extends BasesActivity implements BaseView<String> {

    /**
     * Hidden in edit mode; the password checks and the passWord parameter are also skipped then.
     */
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;

    @BindView(R.id.iv_image1)
    ImageView iv_image1;
    @BindView(R.id.iv_image2)
    ImageView iv_image2;
    @BindView(R.id.iv_image3)
    ImageView iv_image3;
    @BindView(R.id.tv_text1)
    TextView tv_text1;
    @BindView(R.id.tv_text2)
    TextView tv_text2;
    @BindView(R.id.tv_text3)
    TextView tv_text3;
    @BindView(R.id.et_name)
    EditText et_name;            //司机姓名
    @BindView(R.id.et_identity_card)
    EditText et_identity_card;   //司机身份证号
    @BindView(R.id.et_phone)
    EditText et_phone;           //手机号
    @BindView(R.id.et_password)
    EditText et_password;        //初始化密码
    @BindView(R.id.et_password2)
    EditText et_password2;       //确认密码

    /**
     * Built in initView with this activity as its view, so every request result comes back through
     * success, failed or others.
     */
    private BasePresenterImpl mPresenter;
    private PictureSelectionModel mPictureSelection;

    /**
     * Each image field holds the string returned by an upload, or the one carried by listBean. An
     * empty string means no image, and only mObj2 and mObj3 are required at save.
     */
    private String mObj1 = "";  //驾驶证
    private String mObj2 = "";  //身份证
    private String mObj3 = "";  //司机头像

    @Override
    protected int getContentViewX() {
        return R.layout.activity_add_driver;
    }

    @Override
    protected void initView() {
        // Must run before any click, because onClick and onActivityResult both call through
        // mPresenter.
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());

        // 跳转类型
        DriverListBean.ListBean info = (DriverListBean.ListBean) getIntent().getSerializableExtra("listBean");
        // A missing extra means add mode, and driverCode stays empty.
        if (info != null) {
            //修改司机信息
            appBar("修改司机信息");
            ll_layout.setVisibility(View.GONE);
            // A non-empty driverCode turns save into an edit: no password checks, and no passWord
            // parameter is sent.
            driverCode = info.user_code;

            et_name.setText(info.driverName);
            et_identity_card.setText(info.id_card);
            et_phone.setText(info.phone);
            // The phone number cannot be changed once a driver exists.
            et_phone.setEnabled(false);

            mObj1 = info.driver_license_img;     //驾驶证图片
            // Only the licence image is checked for empty before loading; the ID and photo images
            // are loaded and their hint texts hidden in every case.
            if (!TextUtils.isEmpty(mObj1)) {
                Glide.with(this).load(mObj1).apply(mOptions).into(iv_image1);
                tv_text1.setVisibility(View.GONE);
            }

            mObj2 = info.identification_img;   //身份证图片
            Glide.with(this).load(mObj2).apply(mOptions).into(iv_image2);
            tv_text2.setVisibility(View.GONE);

            mObj3 = info.driver_img;  //纯照片图片
            Glide.with(this).load(mObj3).apply(mOptions).into(iv_image3);
            tv_text3.setVisibility(View.GONE);

        } else {
            appBar("新增司机");
        }

        //图片选择器
        mPictureSelection = PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)
                .selectionMode(1)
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

    /**
     * super.onClick runs first so the base class still handles clicks it owns.
     */
    @OnClick({R.id.ll_pic1, R.id.ll_pic2, R.id.ll_pic3, R.id.tv_save})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.ll_pic1:  //驾驶证图片
                // Request codes 188, 189 and 190 pick the slot. onActivityResult matches them and
                // uploads with types 111, 112 and 113, which others matches to fill the same slot.
                mPictureSelection.forResult(188);
                break;
            case R.id.ll_pic2:  //身份证图片
                mPictureSelection.forResult(189);
                break;
            case R.id.ll_pic3:  //司机头像
                mPictureSelection.forResult(190);
                break;
            case R.id.tv_save:
                String name = et_name.getText().toString().trim();
                String id_card = et_identity_card.getText().toString().trim();
                String phone = et_phone.getText().toString().trim();
                String password1 = et_password.getText().toString().trim();
                String password2 = et_password2.getText().toString().trim();

                // Checks run in order and the first failure shows its toast and stops. For
                // example, in edit mode with empty password boxes, the two password checks are
                // skipped because driverCode is set.
                if (!TextUtil.isMobile(phone)) {
                    toastShow("手机号错误");
                } else if (TextUtils.isEmpty(name)) {
                    toastShow("司机姓名不能为空");
                } else if (TextUtils.isEmpty(id_card)) {
                    toastShow("身份证号不能为空");
                } else if (!IdCardUtil.isIDCard(id_card)) {
                    toastShow("身份证号不正确");
                } else if (TextUtils.isEmpty(driverCode) && password1.length() < 6) {
                    toastShow("密码不能少于6位");
                } else if (TextUtils.isEmpty(driverCode) && !password1.equals(password2)) {
                    toastShow("两次密码输入不一致");
                } else if (TextUtils.isEmpty(mObj2)) {
                    toastShow("请选择身份证正面照");
                } else if (TextUtils.isEmpty(mObj3)) {
                    toastShow("请选择司机照片");
                } else {
                    showDialog();
                    // mParams is shared with the image uploads, so it is cleared to drop an
                    // earlier "file" entry.
                    mParams.clear();
                    // Sent even when empty in add mode.
                    mParams.put("driverCode", driverCode);
                    mParams.put("name", name);
                    mParams.put("idCard", id_card);
                    mParams.put("phone", phone);

                    //不是修改司机信息的话，需要有密码
                    if (TextUtils.isEmpty(driverCode)) {
                        mParams.put("passWord", password1);
                    }

                    // May be an empty string, since the licence image is not required.
                    mParams.put("driverLicenseImg", mObj1);  //司机证照
                    mParams.put("identificationImg", mObj2);    //身份证
                    mParams.put("driverImg", mObj3); //司机头像

                    mPresenter.getPostData("https://api.example/api/v1/driver/addDriver", mParams, 0);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker returns no RESULT_OK, so nothing is uploaded and the slot keeps its
        // old value.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:   //驾驶证图片
                    try {
                        // Only the first selected item is used, and its compressed path is needed
                        // because compression is on. An empty list or a missing path throws, and
                        // the catch turns that into the format toast.
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        File file = new File(selectList.get(0).getCompressPath());
                        // The dialog stays up until others or failed hides it.
                        showDialog();
                        mParams.clear();
                        mParams.put("file", file);
                        mPresenter.getPostData("https://api.example/api/v1/imgUpload", mParams, 111);
                    } catch (Exception e) {
                        toastShow("上传图片失败，不支持的图片格式");
                        e.printStackTrace();
                    }
                    break;
                case 189:   //身份证图片
                    try {
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        File file = new File(selectList.get(0).getCompressPath());
                        showDialog();
                        mParams.clear();
                        mParams.put("file", file);
                        mPresenter.getPostData("https://api.example/api/v1/imgUpload", mParams, 112);
                    } catch (Exception e) {
                        toastShow("上传图片失败，不支持的图片格式");
                        e.printStackTrace();
                    }
                    break;
                case 190:   //司机头像
                    try {
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        File file = new File(selectList.get(0).getCompressPath());
                        showDialog();
                        mParams.clear();
                        mParams.put("file", file);
                        mPresenter.getPostData("https://api.example/api/v1/imgUpload", mParams, 113);
                    } catch (Exception e) {
                        toastShow("上传图片失败，不支持的图片格式");
                        e.printStackTrace();
                    }
                    break;

            }
        }
    }

    /**
     * The empty DriverListBean posted on RxBus only signals listeners that the driver list
     * changed. The screen then closes.
     */
    @Override
    public void success(String bean) {
        hideDialog();
        RxBus.getInstance().post(new DriverListBean());
        finish();
    }

    @Override
    public void refresh(String bean) {

    }

    @Override
    public void loadMore(String bean) {

    }

    /**
     * The form and the stored images are kept, so the user can retry.
     */
    @Override
    public void failed(String content) {
        hideDialog();
    }

    /**
     * Upload replies are JSON whose resp.obj string becomes the stored image value and is shown in
     * its slot with the hint text hidden. Types not listed here are ignored.
     */
    @Override
    public void others(String bean, int type) {
        switch (type) {
            case 111:  //驾驶证图片
                hideDialog();
                CommonBean commonBean1 = JsonUtils.GsonToBean(bean, CommonBean.class);
                mObj1 = commonBean1.resp.obj;
                Glide.with(this).load(mObj1).apply(mOptions).into(iv_image1);
                tv_text1.setVisibility(View.GONE);
                break;
            case 112:  //身份证图片
                hideDialog();
                CommonBean commonBean2 = JsonUtils.GsonToBean(bean, CommonBean.class);
                mObj2 = commonBean2.resp.obj;
                Glide.with(this).load(mObj2).apply(mOptions).into(iv_image2);
                tv_text2.setVisibility(View.GONE);
                break;
            case 113:  //司机头像
                hideDialog();
                CommonBean commonBean3 = JsonUtils.GsonToBean(bean, CommonBean.class);
                mObj3 = commonBean3.resp.obj;
                Glide.with(this).load(mObj3).apply(mOptions).into(iv_image3);
                tv_text3.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Empty means add mode. initView sets it from listBean.user_code when editing.
     */
    private String driverCode = ""; //司机编号
}
