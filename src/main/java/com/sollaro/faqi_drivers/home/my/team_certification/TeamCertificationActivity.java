/*
 * Runs the fleet certification form. It loads the driver's current data, lets the user pick a
 * license image and an organization, and submits the form. One presenter sends three requests,
 * tagged 0, 1 and 111, and the callbacks each handle one kind of reply. success fills or locks the
 * form from a UserInfoBean. others stores an uploaded image address from a CommonBean. refresh
 * shows the server message, posts a LoginBean on RxBus and closes the screen. The shared mParams
 * map is cleared before every request, and fields set by the callbacks feed the later save
 * request.
 */
package com.sollaro.faqi_drivers.home.my.team_certification;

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
import com.sollaro.faqi_drivers.common.UrlContent;
import com.sollaro.faqi_drivers.home.my.UserInfoBean;
import com.sollaro.faqi_drivers.home.my.branch.BranchCodeActivity;
import com.sollaro.faqi_drivers.home.my.branch.BranchCodeBean;
import com.sollaro.faqi_drivers.home.my.login_register.LoginBean;
import com.sollaro.faqi_drivers.pic.PicActivity;
import com.sollaro.faqi_drivers.tools.JsonUtils;
import com.sollaro.faqi_drivers.tools.RxBus;
import com.sollaro.faqi_drivers.tools.TextUtil;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

/**
 * 车队认证
 */

public class TeamCertificationActivity extends BasesActivity implements BaseView<String> {

    /**
     * This is the request code used to open BranchCodeActivity. The reply is recognized in
     * onActivityResult by result code 119, not by this value.
     */
    public static final int TEAM_CERTIFICATION_CODE = 122;//请求码
    @BindView(R.id.et_name)
    EditText et_name;//联系人
    @BindView(R.id.et_phone)
    EditText et_phone;//联系电话
    @BindView(R.id.tv_branch_code)
    TextView tv_branch_code;//所属机构
    @BindView(R.id.et_license_number)
    EditText et_license_number;//营业执照号
    @BindView(R.id.et_address)
    EditText et_address;//营业地点
    @BindView(R.id.tv_text)
    TextView tv_text;//提示
    @BindView(R.id.iv_license)
    ImageView iv_license;//营业执照
    @BindView(R.id.iv_state)
    ImageView iv_state;//状态
    @BindView(R.id.tv_save)
    TextView tv_save;//保存
    /**
     * mName and mBranchCode come either from the organization picker or from the data the server
     * sends back in success. Save refuses to submit while mBranchCode is empty.
     */
    private String mName;
    private String mBranchCode;
    /**
     * Both are set in success and sent with save as name and phone. They stay null if success has
     * not run.
     */
    private String mDriverName;
    private String mDriverPhone;
    /**
     * Starts empty, so save is blocked until an image address arrives from others or is echoed
     * back in success. It is also the image handed to PicActivity.
     */
    private String mObj = "";//图片
    private BasePresenterImpl mPresenter;
    private PictureSelectionModel mPictureSelection;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_team_certification;
    }

    /**
     * The presenter has to exist before the first request, and mParams is cleared so the tag 0
     * request carries no leftover entries. The gallery configuration is built once, single
     * selection with camera and compression, and reused on every tap.
     */
    @Override
    protected void initView() {
        appBar("车队认证");
        showDialog();
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        mParams.clear();
        mPresenter.getPostData("https://api.example/api/v1/uc/driverInfo", mParams, 0);
        //图片
        mPictureSelection = PictureSelector.create(TeamCertificationActivity.this).openGallery(PictureMimeType.ofImage())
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
     * super.onClick runs first, then the view id picks the action.
     */
    @Override
    @OnClick({R.id.rl_image, R.id.tv_save, R.id.tv_branch_code})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.rl_image://图片
                // The gate reads the static UrlContent.AUTH_STATUS, not the status parsed in
                // success. Values 0 and 2 open the gallery with request code 188. Any other value
                // opens PicActivity to show the current image.
                if (UrlContent.AUTH_STATUS == 0 || UrlContent.AUTH_STATUS == 2) {
                    mPictureSelection.forResult(188);//进入相册，等待接收返回值
                } else {
                    mBundle.clear();
                    mBundle.putString("pic", mObj);
                    openActivity(PicActivity.class, mBundle);
                }
                break;
            case R.id.tv_save://提交，保存
                // Checks run in order and stop at the first failure: required text and image, then
                // the phone format, then the organization. An empty phone is not in the first
                // check, but isMobile still rejects it.
                String address = et_address.getText().toString().trim();
                String name = et_name.getText().toString().trim();
                String phone = et_phone.getText().toString().trim();
                String licenseNumber = et_license_number.getText().toString().trim();
                if (TextUtils.isEmpty(address) || TextUtils.isEmpty(name) || TextUtils.isEmpty(licenseNumber) || TextUtils.isEmpty(mObj)) {
                    toastShow("认证信息不能为空");
                    return;
                }
                if (!TextUtil.isMobile(phone)) {
                    toastShow("电话号码错误");
                    return;
                }
                if (mBranchCode == null || TextUtils.isEmpty(mBranchCode)) {
                    toastShow("请选择机构");
                    return;
                }
                showDialog();
                // mParams is shared with the upload request. Clearing it keeps that request's file
                // entry out of the save request.
                mParams.clear();
                mParams.put("linkName", name);//联系人
                mParams.put("linkPhone", phone);//手机号
                mParams.put("homeAddress", address);//营业地址
                mParams.put("businessLicenseImgNo", licenseNumber);//营业执照号
                mParams.put("businessLicenseImg", mObj);//营业执照照片
                mParams.put("name", mDriverName);
                mParams.put("phone", mDriverPhone);
                mParams.put("branchCode", mBranchCode);//所属机构
                mPresenter.getPostData("https://api.example/api/v1/uc/driver/myVehicle/update", mParams, 1);
                break;
            case R.id.tv_branch_code://机构
                Intent intent = new Intent(TeamCertificationActivity.this, BranchCodeActivity.class);
                TeamCertificationActivity.this.startActivityForResult(intent, TEAM_CERTIFICATION_CODE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 188 is handled in the switch. The else belongs to the
        // outer if, so result code 119 fills the organization whatever the request code was.
        if (resultCode == RESULT_OK)
            switch (requestCode) {
                case 188://图片
                    try {
                        // Only the first item's compressed path is used, matching single
                        // selection. An empty list or a missing path throws before showDialog,
                        // lands in the catch, shows a toast and sends nothing.
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        File file = new File(selectList.get(0).getCompressPath());
                        showDialog();
                        mParams.clear();
                        mParams.put("file", file);
                        mPresenter.getPostData("https://api.example/api/v1/imgUpload", mParams, 111);
                    } catch (Exception e) {
                        toastShow("上传图片失败，不支持的图片格式");
                        e.printStackTrace();
                    }
                    break;
            }
        else if (resultCode == 119) {//机构选择
            hideDialog();
            // The picker must put a BranchCodeBean.ListBean under "bean". Both its name and its
            // code are kept: the name for display, the code for save.
            BranchCodeBean.ListBean obj = (BranchCodeBean.ListBean) data.getSerializableExtra("bean");
            mName = obj.name;
            tv_branch_code.setText(mName);
            mBranchCode = obj.code;
        }
    }

    @Override
    public void success(String string) {
        hideDialog();
        // Driver name and phone are stored before the status check, so save still has them even
        // when the empty-status toast returns early.
        UserInfoBean bean = JsonUtils.GsonToBean(string, UserInfoBean.class);
        UserInfoBean.ObjBean obj = bean.resp.obj;
        mDriverName = obj.driverName;
        mDriverPhone = obj.driverPhone;
        if (TextUtils.isEmpty(obj.auth_status)) {
            toastShow("用户数据异常，请退出重新登录");
            return;
        }
        // Example: "2" parses to 2, shows the zhuangtai2 icon, echoes the stored fields and leaves
        // the form editable. "1" or "3" echoes the fields but locks them and hides save. "0"
        // leaves the form blank.
        int status = Integer.valueOf(obj.auth_status);//状态
        switch (status) {
            case 0:
                break;
            case 1:
                iv_state.setImageResource(R.mipmap.zhuangtai1);
                break;
            case 2:
                iv_state.setImageResource(R.mipmap.zhuangtai2);
                break;
            case 3:
                iv_state.setImageResource(R.mipmap.zhuangtai5);
                break;
        }
        if (status != 0) {
            //回显已提交的认证信息
            et_name.setText(obj.link_name);
            et_phone.setText(obj.link_phone);
            et_license_number.setText(obj.business_license_img_no);
            et_address.setText(obj.home_address);
            tv_branch_code.setText(obj.branchName);
            mName = obj.branchName;
            mBranchCode = obj.branch_code;
            mObj = obj.business_license_img;
            //加载图片
            Glide.with(this).load(mObj).apply(mOptions).into(iv_license);
            //提示隐藏
            tv_text.setVisibility(View.GONE);
            // Every non-zero status other than 2 makes the form read-only, and hiding tv_save
            // removes the only way to submit.
            if (status != 2) {
                tv_save.setVisibility(View.GONE);
                et_name.setEnabled(false);
                et_phone.setEnabled(false);
                et_license_number.setEnabled(false);
                et_address.setEnabled(false);
                tv_branch_code.setEnabled(false);
            }
        }
    }

    /**
     * Shows the server's message, notifies RxBus subscribers with a new LoginBean, then closes the
     * screen.
     */
    @Override
    public void refresh(String string) {
        BaseBean bean = JsonUtils.GsonToBean(string, BaseBean.class);
        toastShow(bean.resp.message);
        hideDialog();
        RxBus.getInstance().post(new LoginBean());
        finish();
    }

    @Override
    public void loadMore(String string) {
    }

    /**
     * Only the dialog is hidden. The form and mObj are kept, so the user can retry.
     */
    @Override
    public void failed(String msg) {
        hideDialog();
    }

    /**
     * Parses the error text as a CommonBean and takes resp.obj as the image address. It replaces
     * mObj, so the save check passes, and loads the image into iv_license. code is not read.
     */
    @Override
    public void others(String error, int code) {
        hideDialog();
        //转换
        CommonBean bean = JsonUtils.GsonToBean(error, CommonBean.class);
        mObj = bean.resp.obj;
        //加载图片
        Glide.with(this).load(mObj).apply(mOptions).into(iv_license);
        //提示隐藏
        tv_text.setVisibility(View.GONE);
    }

}
