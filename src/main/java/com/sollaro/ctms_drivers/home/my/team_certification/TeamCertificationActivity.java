/*
 * Loads the driver's fleet certification record, lets the user fill in contact name, phone,
 * business licence number, address, a licence image and a branch, and submits it. initView posts
 * request 0 for driver info, and success fills and possibly locks the form according to the auth
 * status. Picking an image goes through onActivityResult (request 188), uploads the file with tag
 * 111, and others stores the returned URL in mObj. The branch picker returns result 119, which
 * sets mBranchCode. Saving validates the form, posts tag 1, and refresh shows the server message
 * and closes the screen. All requests share the inherited mParams map, so each one clears it
 * before filling it.
 */
package com.sollaro.ctms_drivers.home.my.team_certification;

import android.content.Intent;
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
import com.sollaro.ctms_drivers.common.UrlContent;
import com.sollaro.ctms_drivers.home.my.UserInfoBean;
import com.sollaro.ctms_drivers.home.my.branch.BranchCodeActivity;
import com.sollaro.ctms_drivers.home.my.branch.BranchCodeBean;
import com.sollaro.ctms_drivers.home.my.login_register.LoginBean;
import com.sollaro.ctms_drivers.pic.PicActivity;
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
 * @name 车队认证
 */
public class TeamCertificationActivity extends BasesActivity implements BaseView<String> {

    @BindView(R.id.iv_state)
    ImageView iv_state;          //状态图片
    @BindView(R.id.tv_save)
    TextView tv_save;            //保存
    @BindView(R.id.et_name)
    EditText et_name;            //联系人
    @BindView(R.id.et_phone)
    EditText et_phone;           //联系电话
    @BindView(R.id.et_license_number)
    EditText et_license_number;  //营业执照编号
    @BindView(R.id.et_address)
    EditText et_address;         //经营地址
    @BindView(R.id.iv_license)
    ImageView iv_license;        //营业执照
    @BindView(R.id.tv_branch_code)
    TextView tv_branch_code;     //机构选择
    @BindView(R.id.tv_text)
    TextView tv_text;            //添加图片的文字（显示隐藏）

    /**
     * Created in initView; every request goes through it with an integer tag: 0 for driver info, 1
     * for saving, 111 for image upload.
     */
    private BasePresenterImpl mPresenter;
    /**
     * Built once in initView and reused for every licence pick, launched with forResult(188).
     */
    private PictureSelectionModel mPictureSelection;

    /**
     * URL of the business licence image, taken from the upload reply or the loaded record; while
     * it is the empty string, save is refused with the "empty" toast.
     */
    private String mObj = "";
    /**
     * Comes from the branch picker result or the loaded record; save refuses while this is null or
     * empty.
     */
    private String mBranchCode;   // 机构编码
    private String mName;         // 机构名字

    // 提交认证时需要的司机信息
    private String mDriverName;   //司机姓名
    /**
     * Both driver fields are filled in success from the info reply and sent unchanged with the
     * save; they stay null until that reply arrives.
     */
    private String mDriverPhone;  //司机手机号

    @Override
    protected int getContentViewX() {
        return R.layout.activity_team_certification;
    }

    @Override
    protected void initView() {
        appBar("车队认证");
        // The dialog stays up until success or failed hides it.
        showDialog();

        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // Clearing drops keys left over from an earlier request, so the info request goes out with
        // an empty body.
        mParams.clear();
        mPresenter.getPostData("http://api.example/api/v1/uc/driverInfo", mParams, 0);

        // compress(true) matters because onActivityResult reads getCompressPath of the first
        // selected item.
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

    @OnClick({R.id.tv_save, R.id.rl_image, R.id.tv_branch_code})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_save:   //保存
                String address = et_address.getText().toString().trim();
                String name = et_name.getText().toString().trim();
                String phone = et_phone.getText().toString().trim();
                String number = et_license_number.getText().toString().trim();

                // Empty checks come first and leave out the phone, so an empty phone is reported
                // by the next check as a wrong number rather than as missing data.
                if (TextUtils.isEmpty(address) || TextUtils.isEmpty(name) || TextUtils.isEmpty(number)
                        || TextUtils.isEmpty(mObj)) {
                    toastShow("认证信息不能为空");
                } else {
                    if (!TextUtil.isMobile(phone)) {
                        toastShow("电话号码错误");
                    } else if (mBranchCode == null || TextUtils.isEmpty(mBranchCode)) {
                        toastShow("请选择机构");
                    } else {
                        // The driver name and phone from the info reply are sent with the form's
                        // own link name and phone.
                        showDialog();
                        mParams.clear();
                        mParams.put("linkName", name);
                        mParams.put("linkPhone", phone);
                        mParams.put("homeAddress", address);
                        mParams.put("businessLicenseImgNo", number);
                        mParams.put("businessLicenseImg", mObj);
                        mParams.put("name", mDriverName);
                        mParams.put("phone", mDriverPhone);
                        mParams.put("branchCode", mBranchCode);
                        mPresenter.getPostData("http://api.example/api/v1/uc/driver/myVehicle/update", mParams, 1);
                    }
                }
                break;
            case R.id.rl_image:  //新增营业执照
                // Status 0 or 2 lets the user pick a new licence image; any other value only opens
                // PicActivity to view the current mObj.
                if (UrlContent.AUTH_STATUS == 0 || UrlContent.AUTH_STATUS == 2) {
                    mPictureSelection.forResult(188);
                } else {
                    mBundle.clear();
                    mBundle.putString("pic", mObj);
                    openActivity(PicActivity.class, mBundle);
                }
                break;
            case R.id.tv_branch_code:   //选择机构
                Intent intent = new Intent(this, BranchCodeActivity.class);
                // The picker's reply is handled in onActivityResult under resultCode 119, not
                // under this request code.
                startActivityForResult(intent, TEAM_CERTIFICATION_CODE);
                break;
        }
    }

    public static final int TEAM_CERTIFICATION_CODE = 122;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK replies go through the request-code switch; resultCode 119 is handled
        // separately as the branch picker's reply.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:   //营业执照图片
                    try {
                        // An empty selection or a missing compressed path throws here and lands in
                        // the catch, so only the toast appears and no upload starts.
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        File file = new File(selectList.get(0).getCompressPath());
                        showDialog();
                        mParams.clear();
                        mParams.put("file", file);
                        // The upload reply arrives in others, which keeps the returned URL in
                        // mObj.
                        mPresenter.getPostData("http://api.example/api/v1/imgUpload", mParams, 111);
                    } catch (Exception e) {
                        toastShow("上传图片失败，不支持的图片格式");
                        e.printStackTrace();
                    }
                    break;
            }
        } else if (resultCode == 119) {
            hideDialog();   //选择机构返回
            // The "bean" extra carries the chosen branch: its name is shown in the view and its
            // code is kept for the save.
            BranchCodeBean.ListBean bean = (BranchCodeBean.ListBean) data.getSerializableExtra("bean");
            mName = bean.name;
            tv_branch_code.setText(mName);
            mBranchCode = bean.code;

        }
    }

    @Override
    public void success(String bean) {
        hideDialog();
        // The driver info reply is expected to carry resp.obj, which is read at once.
        UserInfoBean userBean = JsonUtils.GsonToBean(bean, UserInfoBean.class);
        UserInfoBean.ObjBean info = userBean.resp.obj;

        mDriverName = info.driverName;
        mDriverPhone = info.driverPhone;

        int state;
        // With an empty auth status, the form stays blank and editable and only a toast is shown.
        if (TextUtils.isEmpty(info.auth_status)) {
            toastShow("用户数据异常，请退出重新登录");
        } else {
            state = Integer.valueOf(info.auth_status);
            // Status 0 leaves the form blank for first entry. For example, status 3 shows the
            // zhuangtai5 image, fills every field from the record, hides save and disables
            // editing. Status 2 fills the form but leaves it editable.
            if (state != 0) {
                switch (state) {  //司机审核状态：0 未认证（显示保存，新增营业执照，其余权限都给）  1已认证  2 审核不通过  3审核中
                    case 1:
                        iv_state.setImageResource(R.mipmap.zhuangtai1);  //已认证
                        break;
                    case 2:
                        iv_state.setImageResource(R.mipmap.zhuangtai2);  //未通过
                        break;
                    case 3:
                        iv_state.setImageResource(R.mipmap.zhuangtai5);  //审核中
                        break;
                    default:
                }
                //有状态，给显示内容
                et_name.setText(info.link_name);
                et_phone.setText(info.link_phone);
                et_license_number.setText(info.business_license_img_no);
                et_address.setText(info.home_address);
                tv_branch_code.setText(info.branchName);

                mName = info.branchName;
                mBranchCode = info.branch_code;

                mObj = info.business_license_img;
                // Once an image is shown, the "add image" hint text is hidden.
                Glide.with(this).load(mObj).apply(mOptions).into(iv_license);
                tv_text.setVisibility(View.GONE);

                //除审核不通过外，不能修改信息
                if (state != 2) {
                    tv_save.setVisibility(View.GONE);
                    et_name.setEnabled(false);
                    et_phone.setEnabled(false);
                    et_license_number.setEnabled(false);
                    et_address.setEnabled(false);
                    tv_branch_code.setEnabled(false);
                }
            }
        }
    }

    @Override
    public void refresh(String bean) {
        // Handles the save reply: it shows the server message, posts an empty LoginBean on RxBus
        // as a signal to subscribers, and closes the screen.
        BaseBean baseBean = JsonUtils.GsonToBean(bean, BaseBean.class);
        toastShow(baseBean.resp.message);
        hideDialog();
        RxBus.getInstance().post(new LoginBean());
        finish();
    }

    @Override
    public void loadMore(String bean) {

    }

    @Override
    public void failed(String content) {
        // On failure only the dialog is closed; the form and mObj are kept, so the user can retry.
        hideDialog();
    }

    //营业执照上传回调
    @Override
    public void others(String bean, int type) {
        // type is not checked because the image upload is the only request here that uses this
        // callback.
        hideDialog();
        CommonBean commonBean = JsonUtils.GsonToBean(bean, CommonBean.class);
        mObj = commonBean.resp.obj;
        Glide.with(this).load(mObj).apply(mOptions).into(iv_license);
        tv_text.setVisibility(View.GONE);
    }
}
