/*
 * Runs the driver certification screen. It fills the form from a user-info object passed in the
 * intent, loads option lists for plate type, vehicle length, tonnage and vehicle type, and lets
 * the driver pick values, upload six photos and choose a branch before one final submission. Every
 * request goes through a single presenter with an integer tag, and others dispatches each response
 * on that tag. The state shared between steps is the reused mParams map, the image URLs in mObj1
 * to mObj6, the picked codes mCode1, mCode3 and mCode4, and mBranchCode. others calls setPicker on
 * the option pickers, so they must exist before a list response is handled; initView builds them
 * in picker() after sending its requests.
 */
package com.sollaro.faqi_drivers.home.my.team_certification;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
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
import com.sollaro.faqi_drivers.home.my.team_car.StringConfigBean;
import com.sollaro.faqi_drivers.pic.PicActivity;
import com.sollaro.faqi_drivers.tools.IdCardUtil;
import com.sollaro.faqi_drivers.tools.JsonUtils;
import com.sollaro.faqi_drivers.tools.RxBus;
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

/*
    司机认证
 */

public class DriverCertificationActivity extends BasesActivity implements BaseView<String> {

    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.tv_select1)
    TextView tv_select1;
    @BindView(R.id.et_car_number)
    EditText et_car_number;
    @BindView(R.id.et_license)
    EditText et_license;
    @BindView(R.id.tv_select2)
    TextView tv_select2;
    @BindView(R.id.tv_select3)
    TextView tv_select3;
    @BindView(R.id.tv_select4)
    TextView tv_select4;
    @BindView(R.id.tv_branch_code)
    TextView tv_branch_code;
    @BindView(R.id.iv_state)
    ImageView iv_state;
    @BindView(R.id.et_identity_card)
    EditText et_identity_card;
    /**
     * Bound as a TextView even though its name starts with et_. fillData sets its text from
     * obj.driverPhone, and the save step sends it unchanged as "phone".
     */
    @BindView(R.id.et_phone)
    TextView et_phone;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindViews({R.id.ll_pic1, R.id.ll_pic2, R.id.ll_pic3, R.id.ll_pic4, R.id.ll_pic5, R.id.ll_pic6})
    public List<LinearLayout> pics;
    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(R.id.iv_image1)
    ImageView iv_image1;
    @BindView(R.id.iv_image2)
    ImageView iv_image2;
    @BindView(R.id.iv_image3)
    ImageView iv_image3;
    @BindView(R.id.iv_image4)
    ImageView iv_image4;
    @BindView(R.id.iv_image5)
    ImageView iv_image5;
    @BindView(R.id.iv_image6)
    ImageView iv_image6;

    @BindView(R.id.tv_text1)
    TextView tv_text1;
    @BindView(R.id.tv_text2)
    TextView tv_text2;
    @BindView(R.id.tv_text3)
    TextView tv_text3;
    @BindView(R.id.tv_text4)
    TextView tv_text4;
    @BindView(R.id.tv_text5)
    TextView tv_text5;
    @BindView(R.id.tv_text6)
    TextView tv_text6;


    //五个选择器
    private OptionsPickerView<VehicleTypeBean.ListBean> pvOptions5;
    /**
     * pvOptions1, pvOptions3 and pvOptions4 store the chosen item's code in mCode1, mCode3 and
     * mCode4. pvOptions5 writes only a display name into tv_select2.
     */
    private OptionsPickerView<StringConfigBean.ArrayListBean> pvOptions1;
    private OptionsPickerView<StringConfigBean.ArrayListBean> pvOptions2;
    private OptionsPickerView<StringConfigBean.ArrayListBean> pvOptions3;
    private OptionsPickerView<StringConfigBean.ArrayListBean> pvOptions4;
    /**
     * Vehicle types for pvOptions5, taken from the tag 14 response. It is replaced whenever the
     * branch changes in onActivityResult.
     */
    private List<VehicleTypeBean.ListBean> mList;
    /**
     * Backing lists for the pickers. Each stays null until its response arrives, and the select
     * listeners return early while it is null or empty, so picking too soon does nothing.
     */
    private List<StringConfigBean.ArrayListBean> mArrayList1, mArrayList2, mArrayList3, mArrayList4;


    /**
     * Built once in picker() and reused by all six photo slots. Each slot calls forResult with its
     * own request code, 188 to 193, so onActivityResult can tell which slot the image belongs to.
     */
    private PictureSelectionModel mPictureSelection;
    /**
     * URLs of the six photos, from fillData or from upload responses, sent as the image fields on
     * save. They start as empty strings, and fillData may later set them to null;
     * TextUtils.isEmpty treats both as missing.
     */
    private String mObj1 = "", mObj2 = "", mObj3 = "", mObj4 = "", mObj5 = "", mObj6 = "";
    private String driverCode = "";
    /**
     * Name and code of the chosen branch. Save refuses to run while mBranchCode is null or empty.
     */
    private String mName, mBranchCode;
    private BasePresenterImpl mPresenter;
    /**
     * Server codes for the current picker choices, seeded by fillData. Once each option list
     * arrives, others uses them to show the matching name.
     */
    private String mCode1 = "";
    private String mCode2 = "";
    private String mCode3 = "";
    private String mCode4 = "";

    /**
     * Request code for BranchCodeActivity. onActivityResult recognises the returned branch by
     * result code 119, whatever the request code was.
     */
    public static final int DRIVER_CERTIFICATION_CODE = 123;
    /**
     * User info from the intent. It is read once in initView and handed to fillData.
     */
    private UserInfoBean.ObjBean mObj;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_driver_certification;
    }

    /**
     * Shows the loading dialog, fills the form, then sends four requests tagged 10, 12, 13 and 14.
     * Among them, only the tag 14 branch of others hides the dialog. mParams is shared, so it is
     * cleared before each request to keep keys from one call out of the next.
     */
    @Override
    protected void initView() {
        appBar("司机认证信息");
        showDialog();
        tv_phone.setText("2. 咨询电话 ： " + getPhone());
        // fillData reads fields of this object without a null check, so the "obj" extra must be
        // present.
        mObj = (UserInfoBean.ObjBean) getIntent().getSerializableExtra("obj");
        fillData(mObj);
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        mParams.clear();
        mParams.put("selFlag", 0);
        mParams.put("codetype", "licensePlateType");
        //车牌类型
        mPresenter.getPostData("https://api.freight.example/api/v1/configCode", mParams, 10);

        mParams.clear();
        mParams.put("selFlag", 0);
        mParams.put("codetype", "vehicleLength");
        //车长
        mPresenter.getPostData("https://api.freight.example/api/v1/configCode", mParams, 12);

        mParams.clear();
        mParams.put("selFlag", 0);
        mParams.put("codetype", "vehicleTonnage");
        //车吨位
        mPresenter.getPostData("https://api.freight.example/api/v1/configCode", mParams, 13);

        mParams.clear();
        // Uses the global branch code, which onActivityResult overwrites when the driver picks a
        // new branch.
        mParams.put("branchCode", UrlContent.BRANCH_CODE);
        //获取轿车类型
        mPresenter.getPostData("https://api.freight.example/api/v1/common/vehicleType", mParams, 14);

        //选择图片处理
        picker();

    }


    /**
     * 用用户信息填充表单，并按认证状态控制是否可编辑
     *
     * @param obj 用户信息
     */
    private void fillData(UserInfoBean.ObjBean obj) {
        // Skips all view work once the activity is finishing.
        if (isFinishing()) {
            return;
        }
        // The phone number is set before the status check, so it shows even when the status is
        // missing.
        et_phone.setText(obj.driverPhone);
        if (TextUtils.isEmpty(obj.auth_status)) {
            toastShow("用户数据异常，请退出重新登录");
            return;
        }
        // Integer.valueOf throws NumberFormatException if auth_status is not a number.
        Integer auth_status = Integer.valueOf(obj.auth_status);
        // Status 0 leaves the form empty and editable. Any other status fills it from obj.
        if (auth_status != 0) {
            // Statuses 1, 2 and 3 each get their own icon. Any other value keeps whatever image
            // the layout gives iv_state.
            switch (auth_status) {
                case 1:
                    iv_state.setImageResource(R.mipmap.zhuangtai1);
                    break;
                case 2:
                    iv_state.setImageResource(R.mipmap.zhuangtai2);
                    break;
                case 3:
                    iv_state.setImageResource(R.mipmap.zhuangtai3);
                    break;
            }

            et_name.setText(obj.driverName);
            et_identity_card.setText(obj.id_card);
            et_car_number.setText(obj.vehicleNumber);
            et_license.setText(obj.road_transport_certificate_number);
            tv_branch_code.setText(obj.branchName);
            // The vehicle type is kept as display text and not as a code; the save step sends this
            // text as "type".
            tv_select2.setText(obj.type);

            mName = obj.branchName;
            mBranchCode = obj.branch_code;
            // These codes let others turn a stored code into a visible name once the matching list
            // loads.
            mCode1 = obj.license_plate_type;
            mCode3 = obj.length;
            mCode4 = obj.vehicle_tonnage;
            // Only status 2 keeps the fields editable and the save button visible. For example,
            // status 1 or 3 hides save and disables every input and selector.
            if (auth_status != 2) {
                tv_save.setVisibility(View.GONE);
                et_identity_card.setEnabled(false);
                et_car_number.setEnabled(false);
                et_name.setEnabled(false);
                et_license.setEnabled(false);
                et_car_number.setEnabled(false);
                tv_select1.setEnabled(false);
                tv_select2.setEnabled(false);
                tv_select3.setEnabled(false);
                tv_select4.setEnabled(false);
                tv_branch_code.setEnabled(false);
            }
            // Slots 1, 4 and 5 load an image and hide their hint only when a URL is present. Slots
            // 2, 3 and 6 below always load the URL and hide their hint.
            mObj1 = obj.driver_license_img;
            if (!TextUtils.isEmpty(mObj1)) {
                Glide.with(this).load(mObj1).apply(mOptions).into(iv_image1);
                tv_text1.setVisibility(View.GONE);
            }
            mObj2 = obj.identification_img;
            Glide.with(this).load(mObj2).apply(mOptions).into(iv_image2);
            tv_text2.setVisibility(View.GONE);
            mObj3 = obj.driver_img;
            Glide.with(this).load(mObj3).apply(mOptions).into(iv_image3);
            tv_text3.setVisibility(View.GONE);
            mObj4 = obj.driving_license_img;
            if (!TextUtils.isEmpty(mObj4)) {
                Glide.with(this).load(mObj4).apply(mOptions).into(iv_image4);
                tv_text4.setVisibility(View.GONE);
            }
            mObj5 = obj.road_transport_certificate_img;
            if (!TextUtils.isEmpty(mObj5)) {
                Glide.with(this).load(mObj5).apply(mOptions).into(iv_image5);
                tv_text5.setVisibility(View.GONE);
            }
            mObj6 = obj.vehicle_img;
            Glide.with(this).load(mObj6).apply(mOptions).into(iv_image6);
            tv_text6.setVisibility(View.GONE);
        }


    }

    /**
     * Sets up the gallery selection model and five option pickers that share one style. Each
     * picker's listener uses the selected index options1 to pick an item from its backing list.
     */
    private void picker() {
        // Single image, camera allowed, output compressed. onActivityResult reads getCompressPath,
        // so the compress(true) setting is what gives that path a value.
        mPictureSelection = PictureSelector.create(DriverCertificationActivity.this)
                .openGallery(PictureMimeType.ofImage()).imageSpanCount(4).selectionMode(
                        PictureConfig.SINGLE)
                .previewImage(false)
                .isCamera(true)
                .imageFormat(PictureMimeType.PNG)
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .setOutputCameraPath("/CustomPath")
                .compress(true)
                .minimumCompressSize(100)
                .synOrAsy(true);


//车牌类型
        pvOptions1 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            // Plate type. For example, picking index 2 takes mArrayList1.get(2), stores its code
            // in mCode1 and shows its name.
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (mArrayList1 == null || mArrayList1.isEmpty()) {
                    return;
                }
                StringConfigBean.ArrayListBean arrayListBean = mArrayList1.get(options1);
                mCode1 = arrayListBean.code;
                tv_select1.setText(arrayListBean.name);
            }
        }).setContentTextSize(18)
                .setDividerColor(0xffcccccc)
                .setSelectOptions(0, 0, 0)
                .setBgColor(getResources().getColor(R.color.white))
                .setTitleBgColor(getResources().getColor(R.color.defaulterColor))
                .setCancelColor(0xffffffff)
                .setSubmitColor(0xffffffff)
                .setTextColorCenter(0xff000000)
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setBackgroundId(0x00000000)
                .build();


//类型
        pvOptions2 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            // Stores no code, only the name. This picker is never opened, because tv_select2 opens
            // pvOptions5.
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (mArrayList2 == null || mArrayList2.isEmpty()) {
                    return;
                }
                StringConfigBean.ArrayListBean arrayListBean = mArrayList2.get(options1);
                tv_select2.setText(arrayListBean.name);
            }
        }).setContentTextSize(18)
                .setDividerColor(0xffcccccc)
                .setSelectOptions(0, 0, 0)
                .setBgColor(getResources().getColor(R.color.white))
                .setTitleBgColor(getResources().getColor(R.color.defaulterColor))
                .setCancelColor(0xffffffff)
                .setSubmitColor(0xffffffff)
                .setTextColorCenter(0xff000000)
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setBackgroundId(0x00000000)
                .build();

//        车长,车吨
        pvOptions3 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            // Vehicle length. The chosen code goes to mCode3 and is sent as "length".
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (mArrayList3 == null || mArrayList3.isEmpty()) {
                    return;
                }
                StringConfigBean.ArrayListBean arrayListBean = mArrayList3.get(options1);
                mCode3 = arrayListBean.code;
                tv_select3.setText(arrayListBean.name);
            }
        }).setContentTextSize(18)
                .setDividerColor(0xffcccccc)
                .setSelectOptions(0, 0, 0)
                .setBgColor(getResources().getColor(R.color.white))
                .setTitleBgColor(getResources().getColor(R.color.defaulterColor))
                .setCancelColor(0xffffffff)
                .setSubmitColor(0xffffffff)
                .setTextColorCenter(0xff000000)
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setBackgroundId(0x00000000)
                .build();

        // Tonnage. The chosen code goes to mCode4 and is sent as "vehicleTonnage".
        pvOptions4 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (mArrayList4 == null || mArrayList4.isEmpty()) {
                    return;
                }
                StringConfigBean.ArrayListBean arrayListBean = mArrayList4.get(options1);
                mCode4 = arrayListBean.code;
                tv_select4.setText(arrayListBean.name);
            }
        }).setContentTextSize(18)
                .setDividerColor(0xffcccccc)
                .setSelectOptions(0, 0, 0)
                .setBgColor(getResources().getColor(R.color.white))
                .setTitleBgColor(getResources().getColor(R.color.defaulterColor))
                .setCancelColor(0xffffffff)
                .setSubmitColor(0xffffffff)
                .setTextColorCenter(0xff000000)
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setBackgroundId(0x00000000)
                .build();

//轿车类型
        pvOptions5 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            // Vehicle type chosen from mList. Only the name goes into tv_select2, which save then
            // sends as "type".
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                if (mList == null || mList.isEmpty()) {
                    return;
                }
                VehicleTypeBean.ListBean listBean = mList.get(options1);
                tv_select2.setText(listBean.name);


            }
        }).setContentTextSize(18)
                .setDividerColor(0xffcccccc)
                .setSelectOptions(0, 0, 0)
                .setBgColor(getResources().getColor(R.color.white))
                .setTitleBgColor(getResources().getColor(R.color.defaulterColor))
                .setCancelColor(0xffffffff)
                .setSubmitColor(0xffffffff)
                .setTextColorCenter(0xff000000)
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setBackgroundId(0x00000000)
                .build();
    }

    /**
     * One handler for every bound clickable view, called after the base class's onClick.
     */
    @OnClick({R.id.ll_pic1, R.id.ll_pic2, R.id.ll_pic3, R.id.ll_pic4, R.id.ll_pic5, R.id.ll_pic6, R.id.tv_select1,
            R.id.tv_select2, R.id.tv_select3, R.id.tv_select4, R.id.tv_save, R.id.tv_branch_code, R.id.tv_phone})
    @Override
    public void onClick(View view) {
        super.onClick(view);


        switch (view.getId()) {

            case R.id.ll_pic1:
                // Uses the global UrlContent.AUTH_STATUS, not the intent object's status. With
                // status 0 or 2 the photo picker opens; otherwise PicActivity shows the current
                // URL under key "pic". The same pattern repeats for slots 2 to 6 with request
                // codes 189 to 193.
                if (UrlContent.AUTH_STATUS == 0 || UrlContent.AUTH_STATUS == 2) {
                    mPictureSelection.forResult(188);
                } else {
                    mBundle.clear();
                    mBundle.putString("pic", mObj1);
                    openActivity(PicActivity.class, mBundle);
                }

                break;


            case R.id.ll_pic2:
                if (UrlContent.AUTH_STATUS == 0 || UrlContent.AUTH_STATUS == 2) {
                    mPictureSelection.forResult(189);
                } else {
                    mBundle.clear();
                    mBundle.putString("pic", mObj2);
                    openActivity(PicActivity.class, mBundle);
                }

                break;


            case R.id.ll_pic3:
                if (UrlContent.AUTH_STATUS == 0 || UrlContent.AUTH_STATUS == 2) {
                    mPictureSelection.forResult(190);
                } else {
                    mBundle.clear();
                    mBundle.putString("pic", mObj3);
                    openActivity(PicActivity.class, mBundle);
                }

                break;


            case R.id.ll_pic4:
                if (UrlContent.AUTH_STATUS == 0 || UrlContent.AUTH_STATUS == 2) {
                    mPictureSelection.forResult(191);
                } else {
                    mBundle.clear();
                    mBundle.putString("pic", mObj4);
                    openActivity(PicActivity.class, mBundle);
                }

                break;


            case R.id.ll_pic5:
                if (UrlContent.AUTH_STATUS == 0 || UrlContent.AUTH_STATUS == 2) {
                    mPictureSelection.forResult(192);
                } else {
                    mBundle.clear();
                    mBundle.putString("pic", mObj5);
                    openActivity(PicActivity.class, mBundle);
                }

                break;


            case R.id.ll_pic6:
                if (UrlContent.AUTH_STATUS == 0 || UrlContent.AUTH_STATUS == 2) {
                    mPictureSelection.forResult(193);
                } else {
                    mBundle.clear();
                    mBundle.putString("pic", mObj6);
                    openActivity(PicActivity.class, mBundle);
                }

                break;
            case R.id.tv_select1:
                pvOptions1.show();
                break;
            // The vehicle type field opens the vehicle type picker fed by tag 14.
            case R.id.tv_select2:
                pvOptions5.show();
                break;
            case R.id.tv_select3:
                pvOptions3.show();
                break;
            case R.id.tv_select4:
                pvOptions4.show();
                break;

            // Checks run in order: branch, name, ID number present and accepted by IdCardUtil, ID
            // photo, driver photo, vehicle type, vehicle photo. The first failure shows a toast
            // and stops. Plate number, licence number and photos 1, 4 and 5 are not checked and
            // are sent even when empty.
            case R.id.tv_save:

                if (mBranchCode == null || TextUtils.isEmpty(mBranchCode)) {
                    toastShow("请选择机构");
                    return;
                }
                String name = et_name.getText().toString().trim();
                String identity_card = et_identity_card.getText().toString().trim();
                String phone = et_phone.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    toastShow("司机姓名不能为空");
                    return;
                }
                if (TextUtils.isEmpty(identity_card)) {
                    toastShow("身份证号不能为空");
                    return;
                }
                if (!IdCardUtil.isIDCard(identity_card)) {
                    toastShow("身份证号不正确");
                    return;
                }

                if (TextUtils.isEmpty(mObj2)) {
                    toastShow("请选择身份证正面照");
                    return;
                }

                if (TextUtils.isEmpty(mObj3)) {
                    toastShow("请选择司机照片");
                    return;
                }
                String vehicle_number = et_car_number.getText().toString().trim();
                String license = et_license.getText().toString().trim();
                String select2 = tv_select2.getText().toString().trim();
                if (TextUtils.isEmpty(select2)) {
                    toastShow("请选择车辆类型");
                    return;
                }
                if (TextUtils.isEmpty(mObj6)) {
                    toastShow("请选择车辆正面照");
                    return;
                }

                // Builds the whole submission in the cleared shared map and sends it with tag 0.
                showDialog();
                mParams.clear();
                mParams.put("name", name);
                mParams.put("phone", phone);
                mParams.put("identificationImg", mObj2);
                mParams.put("driverLicenseImg", mObj1);
                mParams.put("driverImg", mObj3);
                mParams.put("idCard", identity_card);
                mParams.put("vehicleNumber", vehicle_number);
                mParams.put("roadTransportCertificateNumber", license);
                mParams.put("licensePlateType", mCode1);
                mParams.put("type", select2);
                mParams.put("length", mCode3);
                mParams.put("vehicleTonnage", mCode4);
                mParams.put("drivingLicenseImg", mObj4);
                mParams.put("roadTransportCertificateImg", mObj5);
                mParams.put("vehicleImg", mObj6);
                mParams.put("branchCode", mBranchCode);
                mPresenter.getPostData("https://api.freight.example/api/v1/uc/driver/myVehicle/update", mParams, 0);
                break;

            case R.id.tv_branch_code:
                // The branch screen returns its choice with result code 119, which
                // onActivityResult handles.
                Intent intent = new Intent(DriverCertificationActivity.this, BranchCodeActivity.class);
                startActivityForResult(intent, DRIVER_CERTIFICATION_CODE);

                break;


            case R.id.tv_phone:
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call itself.
                Intent intent1 = new Intent(Intent.ACTION_DIAL);
                Uri data1 = Uri.parse("tel:" + getPhone());
                intent1.setData(data1);
                startActivity(intent1);
                break;
        }
    }

    /**
     * Hides the dialog, shows the server message from the parsed BaseBean, posts a LoginBean on
     * RxBus so subscribers can react, then closes the screen.
     */
    @Override
    public void success(String bean) {
        hideDialog();
        BaseBean baseBean = JsonUtils.GsonToBean(bean, BaseBean.class);
        toastShow(baseBean.resp.message);
        RxBus.getInstance().post(new LoginBean());

        finish();

    }


    @Override
    public void refresh(String bean) {

    }

    @Override
    public void loadMore(String bean) {
    }

    /**
     * Only hides the dialog, so the form and its state stay as they were.
     */
    @Override
    public void failed(String content) {
        hideDialog();
    }


    /**
     * Routes each response by the tag it was requested with: 10 to 14 are option lists, and 111 to
     * 116 are uploads for photo slots 1 to 6.
     */
    @Override
    public void others(String bean, int type) {
        // A response can arrive after the screen closes; views are not touched then.
        if (isFinishing()) {
            return;
        }
        switch (type) {

            // Loads the plate type list, then shows the name whose code equals mCode1. For
            // example, if item 3's code matches, tv_select1 shows item 3's name. The loop does not
            // stop at a match, so the last match wins.
            case 10:
                StringConfigBean stringConfigBean = JsonUtils.GsonToBean(bean, StringConfigBean.class);
                mArrayList1 = stringConfigBean.ArrayList;
                pvOptions1.setPicker(mArrayList1);
                if (mCode1 != null) {
                    for (int i = 0; i < mArrayList1.size(); i++) {
                        if (mArrayList1.get(i).code.equals(mCode1)) {
                            tv_select1.setText(mArrayList1.get(i).name);
                        }
                    }
                }
                break;
            case 11:
                StringConfigBean stringConfigBean1 = JsonUtils.GsonToBean(bean, StringConfigBean.class);
                mArrayList2 = stringConfigBean1.ArrayList;
                pvOptions2.setPicker(mArrayList2);
                if (mCode2 != null) {
                    for (int i = 0; i < mArrayList2.size(); i++) {
                        if (mArrayList2.get(i).code.equals(mCode2)) {
                            tv_select2.setText(mArrayList2.get(i).name);
                        }
                    }
                }
                break;
            // Vehicle length list, matched against mCode3 in the same way.
            case 12:
                StringConfigBean stringConfigBean2 = JsonUtils.GsonToBean(bean, StringConfigBean.class);
                mArrayList3 = stringConfigBean2.ArrayList;
                pvOptions3.setPicker(mArrayList3);
                if (mCode3 != null) {
                    for (int i = 0; i < mArrayList3.size(); i++) {
                        if (mArrayList3.get(i).code.equals(mCode3)) {
                            tv_select3.setText(mArrayList3.get(i).name);
                        }
                    }
                }
                break;
            // Tonnage list, matched against mCode4 in the same way.
            case 13:
                StringConfigBean stringConfigBean3 = JsonUtils.GsonToBean(bean, StringConfigBean.class);
                mArrayList4 = stringConfigBean3.ArrayList;
                pvOptions4.setPicker(mArrayList4);
                if (mCode4 != null) {
                    for (int i = 0; i < mArrayList4.size(); i++) {
                        if (mArrayList4.get(i).code.equals(mCode4)) {
                            tv_select4.setText(mArrayList4.get(i).name);
                        }
                    }
                }
                break;
            //轿车类型
            case 14:
                // Closes the dialog opened in initView. An empty or missing list leaves pvOptions5
                // without data, and its listener then ignores selections.
                hideDialog();
                VehicleTypeBean vehicleTypeBean = JsonUtils.GsonToBean(bean, VehicleTypeBean.class);

                mList = vehicleTypeBean.resp.list;
                if (mList != null && !mList.isEmpty()) {
                    pvOptions5.setPicker(mList);
                }
                break;
//文件上传
            case 111:
                // The upload response's resp.obj is the stored image URL. Keeping it in mObj1
                // makes save send it, and the preview replaces the hint text.
                hideDialog();
                CommonBean commonBean = JsonUtils.GsonToBean(bean, CommonBean.class);
                mObj1 = commonBean.resp.obj;
                Glide.with(this).load(mObj1).apply(mOptions).into(iv_image1);
                tv_text1.setVisibility(View.GONE);
                break;


            // Slot 2, the ID photo that save requires.
            case 112:
                hideDialog();
                CommonBean commonBean2 = JsonUtils.GsonToBean(bean, CommonBean.class);
                mObj2 = commonBean2.resp.obj;
                Glide.with(this).load(mObj2).apply(mOptions).into(iv_image2);
                tv_text2.setVisibility(View.GONE);
                break;


            // Slot 3, the driver photo that save requires.
            case 113:
                hideDialog();
                CommonBean commonBean3 = JsonUtils.GsonToBean(bean, CommonBean.class);
                mObj3 = commonBean3.resp.obj;
                Glide.with(this).load(mObj3).apply(mOptions).into(iv_image3);
                tv_text3.setVisibility(View.GONE);
                break;


            case 114:
                hideDialog();
                CommonBean commonBean4 = JsonUtils.GsonToBean(bean, CommonBean.class);
                mObj4 = commonBean4.resp.obj;
                Glide.with(this).load(mObj4).apply(mOptions).into(iv_image4);
                tv_text4.setVisibility(View.GONE);
                break;


            case 115:
                hideDialog();
                CommonBean commonBean5 = JsonUtils.GsonToBean(bean, CommonBean.class);
                mObj5 = commonBean5.resp.obj;
                Glide.with(this).load(mObj5).apply(mOptions).into(iv_image5);
                tv_text5.setVisibility(View.GONE);
                break;


            // Slot 6, the vehicle photo that save requires.
            case 116:
                hideDialog();
                CommonBean commonBean6 = JsonUtils.GsonToBean(bean, CommonBean.class);
                mObj6 = commonBean6.resp.obj;
                Glide.with(this).load(mObj6).apply(mOptions).into(iv_image6);
                tv_text6.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * Photo results are handled only with RESULT_OK. Each request code maps to upload tag code
     * minus 77; for example, 190 becomes 113, which fills slot 3. A branch choice is recognised by
     * result code 119.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {


        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    try { // 图片、视频、音频选择结果回调
                        List<LocalMedia> photoResult = PictureSelector.obtainMultipleResult(data);
//                LocalMedia 里面返回三种path
                        String headPath = photoResult.get(0).getCompressPath();
                        File file = new File(headPath);
                        showDialog();
                        mParams.clear();
                        mParams.put("file", file);
                        mPresenter.getPostData("https://api.freight.example/api/v1/imgUpload", mParams, 111);

                    } catch (Exception e) {
                        toastShow("上传图片失败，不支持的图片格式");
                        e.printStackTrace();
                    }
                    break;


                case 189:
                    try { // 图片、视频、音频选择结果回调
                        List<LocalMedia> photoResult = PictureSelector.obtainMultipleResult(data);
//                LocalMedia 里面返回三种path
                        String headPath = photoResult.get(0).getCompressPath();
                        File file = new File(headPath);
                        showDialog();
                        mParams.clear();
                        mParams.put("file", file);
                        mPresenter.getPostData("https://api.freight.example/api/v1/imgUpload", mParams, 112);

                    } catch (Exception e) {
                        toastShow("上传图片失败，不支持的图片格式");
                        e.printStackTrace();
                    }
                    break;


                case 190:
                    try { // 图片、视频、音频选择结果回调
                        List<LocalMedia> photoResult = PictureSelector.obtainMultipleResult(data);
//                LocalMedia 里面返回三种path
                        String headPath = photoResult.get(0).getCompressPath();
                        File file = new File(headPath);
                        showDialog();
                        mParams.clear();
                        mParams.put("file", file);
                        mPresenter.getPostData("https://api.freight.example/api/v1/imgUpload", mParams, 113);

                    } catch (Exception e) {
                        toastShow("上传图片失败，不支持的图片格式");
                        e.printStackTrace();
                    }
                    break;


                case 191:

                    try { // 图片、视频、音频选择结果回调
                        List<LocalMedia> photoResult = PictureSelector.obtainMultipleResult(data);
//                LocalMedia 里面返回三种path
                        String headPath = photoResult.get(0).getCompressPath();
                        File file = new File(headPath);
                        showDialog();
                        mParams.clear();
                        mParams.put("file", file);
                        mPresenter.getPostData("https://api.freight.example/api/v1/imgUpload", mParams, 114);

                    } catch (Exception e) {
                        toastShow("上传图片失败，不支持的图片格式");
                        e.printStackTrace();
                    }
                    break;


                case 192:
                    try { // 图片、视频、音频选择结果回调
                        List<LocalMedia> photoResult = PictureSelector.obtainMultipleResult(data);
//                LocalMedia 里面返回三种path
                        String headPath = photoResult.get(0).getCompressPath();
                        File file = new File(headPath);
                        showDialog();
                        mParams.clear();
                        mParams.put("file", file);
                        mPresenter.getPostData("https://api.freight.example/api/v1/imgUpload", mParams, 115);

                    } catch (Exception e) {
                        toastShow("上传图片失败，不支持的图片格式");
                        e.printStackTrace();
                    }
                    break;


                case 193:
                    try { // 图片、视频、音频选择结果回调
                        List<LocalMedia> photoResult = PictureSelector.obtainMultipleResult(data);
//                LocalMedia 里面返回三种path
                        String headPath = photoResult.get(0).getCompressPath();
                        File file = new File(headPath);
                        showDialog();
                        mParams.clear();
                        mParams.put("file", file);
                        mPresenter.getPostData("https://api.freight.example/api/v1/imgUpload", mParams, 116);

                    } catch (Exception e) {
                        toastShow("上传图片失败，不支持的图片格式");
                        e.printStackTrace();
                    }
                    break;
            }
        } else if (resultCode == 119) {
            BranchCodeBean.ListBean branchBean = (BranchCodeBean.ListBean) data.getSerializableExtra("bean");
            mName = branchBean.name;
            tv_branch_code.setText(mName);
            mBranchCode = branchBean.code;
            UrlContent.BRANCH_CODE = branchBean.code;
            tv_select2.setText("");
            mParams.clear();
            mParams.put("branchCode", UrlContent.BRANCH_CODE);
            //获取轿车类型
            mPresenter.getPostData("https://api.freight.example/api/v1/common/vehicleType", mParams, 14);


        }
    }
}
