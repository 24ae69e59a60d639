/*
 * A screen for adding or editing one vehicle: plate number, road transport certificate number,
 * four dropdown choices and three photos. initView builds the gallery selector and wheel pickers,
 * fills the form from an optional "listBean" extra, and sends four lookup requests. The presenter
 * hands the replies to others() by type, and each reply fills its own picker. A tap on a photo
 * slot opens the gallery, onActivityResult uploads the chosen file, and others() stores the
 * returned path for the save request. mParams is inherited and shared by every request, so it is
 * cleared before each one is built.
 */
package com.sollaro.ctms_drivers.home.my.team_car;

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
import com.sollaro.ctms_drivers.common.CommonBean;
import com.sollaro.ctms_drivers.common.UrlContent;
import com.sollaro.ctms_drivers.home.my.team_certification.VehicleTypeBean;
import com.sollaro.ctms_drivers.tools.JsonUtils;
import com.sollaro.ctms_drivers.tools.RxBus;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

/*
 *新增车辆
 * */
public class AddCarActivity extends BasesActivity implements BaseView<String> {

    /**
     * Photo previews for the driving license, road transport certificate and vehicle front. The
     * matching tv_text hint is hidden once an image is loaded into a preview.
     */
    @BindView(R.id.iv_image1)
    ImageView iv_image1;
    @BindView(R.id.iv_image2)
    ImageView iv_image2;
    @BindView(R.id.iv_image3)
    ImageView iv_image3;
    /**
     * Plate number input, sent as "name" on save and required before the save request is built.
     */
    @BindView(R.id.et_car_number)
    EditText et_car_number;
    /**
     * Road transport certificate number, sent as is on save. It may be empty.
     */
    @BindView(R.id.et_license)
    EditText et_license;
    /**
     * Labels for plate type, vehicle type, length and tonnage. Tapping a label opens its wheel
     * picker, and the label shows the chosen item's name.
     */
    @BindView(R.id.tv_select1)
    TextView tv_select1;
    @BindView(R.id.tv_select2)
    TextView tv_select2;
    @BindView(R.id.tv_select3)
    TextView tv_select3;
    @BindView(R.id.tv_select4)
    TextView tv_select4;
    @BindView(R.id.tv_text1)
    TextView tv_text1;
    @BindView(R.id.tv_text2)
    TextView tv_text2;
    @BindView(R.id.tv_text3)
    TextView tv_text3;
    /**
     * Created in initView with this activity as the BaseView, so every network reply comes back
     * through success, failed or others below.
     */
    private BasePresenterImpl mPresenter;
    /**
     * Built once in picker() and reused for all three photo slots. Only the request code passed to
     * forResult differs.
     */
    private PictureSelectionModel mPictureSelection;
    /**
     * Pickers 1 to 4 take config code lists, and pvOptions5 takes the vehicle type list.
     * tv_select2 opens pvOptions5.
     */
    private OptionsPickerView<StringConfigBean.ArrayListBean> pvOptions1;
    private OptionsPickerView<StringConfigBean.ArrayListBean> pvOptions2;
    private OptionsPickerView<StringConfigBean.ArrayListBean> pvOptions3;
    private OptionsPickerView<StringConfigBean.ArrayListBean> pvOptions4;
    private OptionsPickerView<VehicleTypeBean.ListBean> pvOptions5;
    /**
     * Codes of the chosen plate type, length and tonnage, sent on save. mCode3 and mCode4 start as
     * "", while mCode1 stays null until a choice or a prefill sets it.
     */
    private String mCode1;
    private String mCode3 = "";
    private String mCode4 = "";
    /**
     * Server paths of the three photos, taken from an upload reply's resp.obj or from the
     * prefilled record. mObj3 must be non-empty before save proceeds.
     */
    private String mObj1;
    private String mObj2;
    private String mObj3;
    /**
     * Kept so a picker callback can turn the wheel index back into an item. Each list is null
     * until its lookup reply arrives.
     */
    private List<StringConfigBean.ArrayListBean> mArrayList1;
    private List<StringConfigBean.ArrayListBean> mArrayList2;
    private List<StringConfigBean.ArrayListBean> mArrayList3;
    private List<StringConfigBean.ArrayListBean> mArrayList4;
    private List<VehicleTypeBean.ListBean> mList;
    /**
     * Empty for a new vehicle, or the record's code when editing. It is sent as "vehicleCode" on
     * save.
     */
    private String vehicleCode = "";

    /**
     * Must run before any click or lookup reply, because onClick calls show() and others() calls
     * setPicker on these objects. initView calls it before sending requests.
     */
    private void picker() {
        // Compression is turned on here. onActivityResult relies on it, since it reads
        // getCompressPath of the first selected item.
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

        //车牌类型
        pvOptions1 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // If the list has not arrived or is empty, confirming does nothing. Without this
                // guard, get(options1) would throw.
                if (mArrayList1 == null || mArrayList1.isEmpty()) return;
                // The picker has a single column, so only options1 is used. Picking the third row
                // gives options1 = 2, and item 2 supplies both mCode1 and the label text.
                StringConfigBean.ArrayListBean arrayListBean = mArrayList1.get(options1);
                mCode1 = arrayListBean.code;
                tv_select1.setText(arrayListBean.name);
            }

        })
                .setContentTextSize(18)//设置滚轮文字大小
                .setDividerColor(Color.LTGRAY)//设置分割线的颜色
                .setSelectOptions(0, 0, 0)//默认选中项
                 .setBgColor(getResources().getColor(R.color.white))
                 .setTitleBgColor(getResources().getColor(R.color.defaulterColor))
                 .setCancelColor(Color.WHITE) //取消按钮颜色
                 .setSubmitColor(Color.WHITE)//确定按钮颜色
                .setTextColorCenter(Color.LTGRAY)
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setBackgroundId(0x000000)
                .build();

        //车辆类型
        pvOptions2 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Same guard as above. This picker only sets the label and stores no code.
                if (mArrayList2 == null || mArrayList2.isEmpty()) return;
                StringConfigBean.ArrayListBean arrayListBean = mArrayList2.get(options1);
                tv_select2.setText(arrayListBean.name);
            }
        })
                .setContentTextSize(18)//设置滚轮文字大小
                .setDividerColor(Color.LTGRAY)//设置分割线的颜色
                .setSelectOptions(0, 0, 0)//默认选中项
                 .setBgColor(getResources().getColor(R.color.white))
                 .setTitleBgColor(getResources().getColor(R.color.defaulterColor))
                 .setCancelColor(Color.WHITE) //取消按钮颜色
                 .setSubmitColor(Color.WHITE)//确定按钮颜色
                .setTextColorCenter(Color.LTGRAY)
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setBackgroundId(0x000000)
                .build();

        //车辆长度
        pvOptions3 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Same guard and index lookup. The chosen code goes to mCode3 for the "length"
                // parameter.
                if (mArrayList3 == null || mArrayList3.isEmpty()) return;
                StringConfigBean.ArrayListBean arrayListBean = mArrayList3.get(options1);
                mCode3 = arrayListBean.code;
                tv_select3.setText(arrayListBean.name);
            }
        })
                .setContentTextSize(18)//设置滚轮文字大小
                .setDividerColor(Color.LTGRAY)//设置分割线的颜色
                .setSelectOptions(0, 0, 0)//默认选中项
                 .setBgColor(getResources().getColor(R.color.white))
                 .setTitleBgColor(getResources().getColor(R.color.defaulterColor))
                 .setCancelColor(Color.WHITE) //取消按钮颜色
                 .setSubmitColor(Color.WHITE)//确定按钮颜色
                .setTextColorCenter(Color.LTGRAY)
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setBackgroundId(0x000000)
                .build();

        //车辆载重
        pvOptions4 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Same guard and index lookup. The chosen code goes to mCode4 for the
                // "vehicleTonnage" parameter.
                if (mArrayList4 == null || mArrayList4.isEmpty()) return;
                StringConfigBean.ArrayListBean arrayListBean = mArrayList4.get(options1);
                mCode4 = arrayListBean.code;
                tv_select4.setText(arrayListBean.name);
            }
        })
                .setContentTextSize(18)//设置滚轮文字大小
                .setDividerColor(Color.LTGRAY)//设置分割线的颜色
                .setSelectOptions(0, 0, 0)//默认选中项
                 .setBgColor(getResources().getColor(R.color.white))
                 .setTitleBgColor(getResources().getColor(R.color.defaulterColor))
                 .setCancelColor(Color.WHITE) //取消按钮颜色
                 .setSubmitColor(Color.WHITE)//确定按钮颜色
                .setTextColorCenter(Color.LTGRAY)
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setBackgroundId(0x000000)
                .build();

        //车辆类型（接口返回的车型列表）
        pvOptions5 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Only the name is written, into tv_select2. Save sends that label text as "type",
                // so the vehicle type travels by name, not by code.
                if (mList == null || mList.isEmpty()) return;
                VehicleTypeBean.ListBean listBean = mList.get(options1);
                tv_select2.setText(listBean.name);
            }
        })
                .setContentTextSize(18)//设置滚轮文字大小
                .setDividerColor(Color.LTGRAY)//设置分割线的颜色
                .setSelectOptions(0, 0, 0)//默认选中项
                 .setBgColor(getResources().getColor(R.color.white))
                 .setTitleBgColor(getResources().getColor(R.color.defaulterColor))
                 .setCancelColor(Color.WHITE) //取消按钮颜色
                 .setSubmitColor(Color.WHITE)//确定按钮颜色
                .setTextColorCenter(Color.BLACK)
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setBackgroundId(0x000000)
                .build();
    }

    @Override
    protected int getContentViewX() {
        return R.layout.activity_add_car;
    }

    @Override
    protected void initView() {
        appBar("新增车辆");
        // This activity implements BaseView<String>, so the presenter reports results back here.
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());

        // Run before the prefill and the requests so the pickers exist when replies reach
        // others().
        picker();
        // A record in the extra means edit mode. Without it, every field stays empty and
        // vehicleCode stays "".
        CarListBean.ListBean listBean = (CarListBean.ListBean) getIntent().getSerializableExtra("listBean");
        if (listBean != null) {
            et_car_number.setText(listBean.name);
            et_license.setText(listBean.road_transport_certificate_number);
            // Labels and codes come from separate fields of the record. A save without reopening a
            // picker therefore still sends the original code, for example license_plate_type in
            // mCode1.
            tv_select1.setText(listBean.licensePlateType);
            mCode1 = listBean.license_plate_type;
            // The type label is prefilled from listBean.type, and that same text is what save
            // sends as "type".
            tv_select2.setText(listBean.type);
            tv_select3.setText(listBean.vehicleLength);
            mCode3 = listBean.length;
            tv_select4.setText(listBean.vehicleTonnage);
            mCode4 = listBean.vehicle_tonnage;
            mObj1 = listBean.driving_license_img;
            // A photo is shown and its hint hidden only when the stored path is non-empty.
            if (!TextUtils.isEmpty(mObj1)) {
                Glide.with(this).load(mObj1).apply(mOptions).into(iv_image1);
                tv_text1.setVisibility(View.GONE);
            }
            mObj2 = listBean.road_transport_certificate_img;
            if (!TextUtils.isEmpty(mObj2)) {
                Glide.with(this).load(mObj2).apply(mOptions).into(iv_image2);
                tv_text2.setVisibility(View.GONE);
            }
            mObj3 = listBean.vehicle_img;
            Glide.with(this).load(mObj3).apply(mOptions).into(iv_image3);
            tv_text3.setVisibility(View.GONE);
            vehicleCode = listBean.code;
        }

        // Four lookups, each tagged with its own type (10, 12, 13, 14) so others() knows which
        // picker to fill. Each case there touches only its own list and picker, so the order of
        // the replies does not matter.
        mParams.clear();
        mParams.put("selFlag", 0);
        mParams.put("codetype", "licensePlateType");
        mPresenter.getPostData("http://ctms.example/api/v1/configCode", mParams, 10);
        mParams.clear();
        mParams.put("selFlag", 0);
        mParams.put("codetype", "vehicleLength");
        mPresenter.getPostData("http://ctms.example/api/v1/configCode", mParams, 12);
        mParams.clear();
        mParams.put("selFlag", 0);
        mParams.put("codetype", "vehicleTonnage");
        mPresenter.getPostData("http://ctms.example/api/v1/configCode", mParams, 13);
        mParams.clear();
        // The vehicle type list is requested per branch, using UrlContent.BRANCH_CODE.
        mParams.put("branchCode", UrlContent.BRANCH_CODE);
        mPresenter.getPostData("http://ctms.example/api/v1/common/vehicleType", mParams, 14);
    }

    @Override
    @OnClick({R.id.ll_pic1, R.id.ll_pic2, R.id.ll_pic3, R.id.tv_select1, R.id.tv_select2, R.id.tv_select3, R.id.tv_select4,
            R.id.tv_save})
    public void onClick(View view) {
        // The base class handles the click first, then the switch handles this screen's views.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_save: {
                String carNumber = et_car_number.getText().toString().trim();
                String license = et_license.getText().toString().trim();
                // Checks run in order: plate number, then vehicle type text, then vehicle photo.
                // The first one missing shows a toast and stops. The license number, codes and
                // other photos are not checked and may be sent empty or null.
                if (TextUtils.isEmpty(carNumber)) {
                    toastShow("输入车牌号");
                    return;
                }
                String t2 = tv_select2.getText().toString().trim();
                if (TextUtils.isEmpty(t2)) {
                    toastShow("请选择车辆类型");
                    return;
                }
                // mObj3 becomes non-empty only after a 113 upload reply or a prefill from the
                // record.
                if (TextUtils.isEmpty(mObj3)) {
                    toastShow("请选择车辆正面照");
                    return;
                }
                // The progress dialog shown here is hidden in success or failed.
                showDialog();
                mParams.clear();
                mParams.put("vehicleCode", vehicleCode);
                mParams.put("name", carNumber);
                mParams.put("branchCode", UrlContent.BRANCH_CODE);
                mParams.put("roadTransportCertificateNumber", license);
                mParams.put("licensePlateType", mCode1);
                // t2 is the label text chosen in pvOptions5 or prefilled from the record.
                mParams.put("type", t2);
                mParams.put("length", mCode3);
                mParams.put("vehicleTonnage", mCode4);
                mParams.put("drivingLicenseImg", mObj1);
                mParams.put("roadTransportCertificateImg", mObj2);
                mParams.put("vehicleImg", mObj3);
                mPresenter.getPostData("http://ctms.example/api/v1/driver/addVehicle", mParams, 0);
            }
            break;
            case R.id.ll_pic1: {
                // Request codes 188, 189 and 190 tell onActivityResult which slot the photo
                // belongs to. Their uploads are tagged 111, 112 and 113, which map back to mObj1,
                // mObj2 and mObj3.
                mPictureSelection.forResult(188);
            }
            break;
            case R.id.ll_pic2: {
                mPictureSelection.forResult(189);
            }
            break;
            case R.id.ll_pic3: {
                mPictureSelection.forResult(190);
            }
            break;
            case R.id.tv_select1: {
                // Opens the plate type wheel. Before type 10 arrives it has no items, and
                // confirming is ignored by its guard.
                pvOptions1.show();
            }
            break;
            case R.id.tv_select2: {
                pvOptions5.show();
            }
            break;
            case R.id.tv_select3: {
                pvOptions3.show();
            }
            break;
            case R.id.tv_select4: {
                pvOptions4.show();
            }
            break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed picks are ignored, and the previous photo stays.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188: {
                    try {
                        // Only the first selected item is used. An empty list, or a null compress
                        // path (new File(null) throws), lands in the catch and shows the
                        // unsupported-format toast.
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        File file = new File(selectList.get(0).getCompressPath());
                        // This dialog is hidden in others() case 111 or in failed.
                        showDialog();
                        mParams.clear();
                        mParams.put("file", file);
                        mPresenter.getPostData("http://ctms.example/api/v1/imgUpload", mParams, 111);
                    } catch (Exception e) {
                        toastShow("上传图片失败，不支持的图片格式");
                        e.printStackTrace();
                    }
                }
                break;
                case 189: {
                    try {
                        // Same flow as 188, but the upload is tagged 112 for the road transport
                        // certificate slot.
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        File file = new File(selectList.get(0).getCompressPath());
                        showDialog();
                        mParams.clear();
                        mParams.put("file", file);
                        mPresenter.getPostData("http://ctms.example/api/v1/imgUpload", mParams, 112);
                    } catch (Exception e) {
                        toastShow("上传图片失败，不支持的图片格式");
                        e.printStackTrace();
                    }
                }
                break;
                case 190: {
                    try {
                        // Same flow as 188, but the upload is tagged 113 for the vehicle photo
                        // slot that save requires.
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        File file = new File(selectList.get(0).getCompressPath());
                        showDialog();
                        mParams.clear();
                        mParams.put("file", file);
                        mPresenter.getPostData("http://ctms.example/api/v1/imgUpload", mParams, 113);
                    } catch (Exception e) {
                        toastShow("上传图片失败，不支持的图片格式");
                        e.printStackTrace();
                    }
                }
                break;
                default:
                    break;
            }
        }
    }

    @Override
    public void success(String bean) {
        // Dismisses the save dialog, posts a new StringConfigBean on RxBus so subscribers of that
        // type are notified, then closes this screen.
        hideDialog();
        RxBus.getInstance().post(new StringConfigBean());
        finish();
    }

    /**
     * No refresh or paging on this screen, so these callbacks do nothing.
     */
    @Override
    public void refresh(String bean) {

    }

    @Override
    public void loadMore(String bean) {

    }

    /**
     * Hides any pending dialog from a save or an upload. A null or empty message hides the dialog
     * but shows no toast.
     */
    @Override
    public void failed(String content) {
        hideDialog();
        if (!TextUtils.isEmpty(content)) {
            toastShow(content);
        }
    }

    @Override
    public void others(String bean, int type) {
        switch (type) {
            case 10: {
                // The parsed ArrayList becomes the picker data and is also kept for the index
                // lookup in the select callback.
                StringConfigBean stringConfigBean = JsonUtils.GsonToBean(bean, StringConfigBean.class);
                mArrayList1 = stringConfigBean.ArrayList;
                pvOptions1.setPicker(mArrayList1);
            }
            break;
            case 11: {
                // Fills pvOptions2 and mArrayList2 when a reply of type 11 arrives.
                StringConfigBean stringConfigBean = JsonUtils.GsonToBean(bean, StringConfigBean.class);
                mArrayList2 = stringConfigBean.ArrayList;
                pvOptions2.setPicker(mArrayList2);
            }
            break;
            case 12: {
                StringConfigBean stringConfigBean = JsonUtils.GsonToBean(bean, StringConfigBean.class);
                mArrayList3 = stringConfigBean.ArrayList;
                pvOptions3.setPicker(mArrayList3);
            }
            break;
            case 13: {
                StringConfigBean stringConfigBean = JsonUtils.GsonToBean(bean, StringConfigBean.class);
                mArrayList4 = stringConfigBean.ArrayList;
                pvOptions4.setPicker(mArrayList4);
            }
            break;
            // If the vehicle type list is null or empty, the method returns before setPicker.
            // pvOptions5 then stays empty, and its callback guard ignores confirms.
            case 14: {
                VehicleTypeBean vehicleTypeBean = JsonUtils.GsonToBean(bean, VehicleTypeBean.class);
                mList = vehicleTypeBean.resp.list;
                if (mList == null || mList.isEmpty()) return;
                pvOptions5.setPicker(mList);
            }
            break;
            // Upload reply for slot 1. It hides the dialog opened in onActivityResult, stores
            // resp.obj as the driving license path, and shows that image with the shared mOptions.
            case 111: {
                hideDialog();
                CommonBean commonBean = JsonUtils.GsonToBean(bean, CommonBean.class);
                mObj1 = commonBean.resp.obj;
                Glide.with(this).load(mObj1)
                        .apply(mOptions).into(iv_image1);
                tv_text1.setVisibility(View.GONE);
            }
            break;
            case 112: {
                // Upload reply for slot 2. It stores the road transport certificate path in mObj2
                // and shows it.
                hideDialog();
                CommonBean commonBean = JsonUtils.GsonToBean(bean, CommonBean.class);
                mObj2 = commonBean.resp.obj;
                Glide.with(this).load(mObj2)
                        .apply(mOptions).into(iv_image2);
                tv_text2.setVisibility(View.GONE);
            }
            break;
            case 113: {
                // Upload reply for slot 3. It stores the vehicle photo path in mObj3, which lets
                // the save check pass.
                hideDialog();
                CommonBean commonBean = JsonUtils.GsonToBean(bean, CommonBean.class);
                mObj3 = commonBean.resp.obj;
                Glide.with(this).load(mObj3)
                        .apply(mOptions).into(iv_image3);
                tv_text3.setVisibility(View.GONE);
            }
            break;
            default:
                break;
        }
    }
}
