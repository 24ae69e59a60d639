/*
 * Shows the signed-in driver's profile and lets them change avatar, name and password, cancel the
 * account or log out. initView requests the profile and builds the image picker, two popups and
 * the confirm dialog, and onClick opens whichever of them matches the tapped view. Each server
 * request goes through mPresenter with the shared mParams map and a numeric request code, and
 * replies return through the BaseView callbacks. Logging out, whether tapped or after the
 * cancellation reply, resets the static UrlContent fields, stored preferences, push and local
 * receiver records, then finish broadcasts a LoginBean.
 */
package com.sollaro.faqi_drivers.home.my.user_info;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.sollaro.faqi_drivers.R;
import com.sollaro.faqi_drivers.bases.BaseModelImpl;
import com.sollaro.faqi_drivers.bases.BasePopupWindow;
import com.sollaro.faqi_drivers.bases.BasePresenterImpl;
import com.sollaro.faqi_drivers.bases.BaseView;
import com.sollaro.faqi_drivers.bases.BasesActivity;
import com.sollaro.faqi_drivers.bases.MyApplication;
import com.sollaro.faqi_drivers.common.BaseBean;
import com.sollaro.faqi_drivers.common.CommonBean;
import com.sollaro.faqi_drivers.common.UrlContent;
import com.sollaro.faqi_drivers.dao.DaoSession;
import com.sollaro.faqi_drivers.dao.ReceiverDaoDao;
import com.sollaro.faqi_drivers.home.my.UserInfoBean;
import com.sollaro.faqi_drivers.home.my.login_register.LoginBean;
import com.sollaro.faqi_drivers.jpush.ReceiverOrderBean;
import com.sollaro.faqi_drivers.tools.JsonUtils;
import com.sollaro.faqi_drivers.tools.Md5Utils;
import com.sollaro.faqi_drivers.tools.RxBus;
import com.sollaro.faqi_drivers.tools.SPUtils;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

/**
 * app 个人信息
 */
public class UserInfoActivity extends BasesActivity implements BaseView<String> {

    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    @BindView(R.id.iv_header)
    ImageView iv_header;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;

    /**
     * Sends every request for this screen and reports back through this activity's BaseView
     * methods.
     */
    private BasePresenterImpl mPresenter;
    private PopupWindowModifyName mPopupWindowModifyName;
    private PopupWindowModifyPassword mPopupWindowModifyPassword;
    /**
     * Built once in initView and reused on each header tap.
     */
    private PictureSelectionModel mPictureSelectionModel;
    private AlertDialog mAlertDialog;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initView() {
        appBar("个人信息");
        tv_right_text.setText("注销");
        tv_right_text.setVisibility(View.VISIBLE);
        showDialog();
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // mParams is shared by every request here, so it is cleared before each fill to keep keys
        // from an earlier request out of this one.
        mParams.clear();
        mPresenter.getPostData("https://logistics.example/api/v1/uc/driverInfo", mParams, 0);
        // Single image from gallery or camera, compressed when over 100 KB; the pick comes back in
        // onActivityResult under CHOOSE_REQUEST.
        mPictureSelectionModel = PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 只选图片
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.SINGLE)// 单选
                .previewImage(false)// 是否可预览
                .isCamera(true)// 是否显示拍照 true or false
                .imageFormat(".png")// 拍照保存图片格式后缀
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .compress(true)// 是否压缩
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true);// 同步压缩

        mPopupWindowModifyName = new PopupWindowModifyName(this);
        mPopupWindowModifyName.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object object) {
                showDialog();
                mParams.clear();
                mParams.put("name", object.toString());
                mPresenter.getPostData("https://logistics.example/api/v1/uc/updateNameByCode", mParams, 2);
                // The new name is shown before the server replies, and failed only hides the
                // dialog, so a rejected update leaves the new name on screen.
                tv_name.setText(object.toString());
            }
        });

        mPopupWindowModifyPassword = new PopupWindowModifyPassword(this);
        mPopupWindowModifyPassword.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object object) {
                ModifyPasswordBean modifyPasswordBean = (ModifyPasswordBean) object;
                // Both passwords go through the same Md5Utils.getBase64 call, so the server
                // receives the encoded old and new values, never the typed ones.
                String newPassword = Md5Utils.getBase64(modifyPasswordBean.newPassword);
                String oldPassword = Md5Utils.getBase64(modifyPasswordBean.oldPassword);
                showDialog();
                mParams.clear();
                mParams.put("newPwd", newPassword);
                mParams.put("oldPwd", oldPassword);
                mPresenter.getPostData("https://logistics.example/api/v1/uc/updatePwdByCode", mParams, 11);
            }
        });

        mAlertDialog = new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("确定注销该用户吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showDialog();
                        mParams.clear();
                        // Request code 12 is what others checks to run logOut once the
                        // cancellation reply arrives.
                        mPresenter.getData("https://logistics.example/api/v1/uc/cancellationUser", mParams,12);
                    }
                })
                .setNegativeButton("取消", null)
                .create();
    }


    @OnClick({R.id.iv_header, R.id.tv_name,R.id.tv_right_text, R.id.ll_modify_password,R.id.tv_log_out})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_header:
                mPictureSelectionModel.forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.tv_name:
                mPopupWindowModifyName.showAtLocation(tv_phone, Gravity.CENTER, 0, 0);
                break;
            case R.id.ll_modify_password:
                mPopupWindowModifyPassword.showAtLocation(tv_phone, Gravity.CENTER, 0, 0);
                break;
            case R.id.tv_right_text:
                mAlertDialog.show();
                break;
            case R.id.tv_log_out:
                logOut();
                break;
        }
    }

    /**
     * 退出登录，清空配置文件
     */
    private void logOut() {
        // The static session values are reset before the preferences are cleared; BRANCH_CODE gets
        // a fixed value rather than an empty string.
        UrlContent.USER_CODE="";
        UrlContent.ACCOUNT_SID="";
        UrlContent.BRANCH_CODE="1f012e0d7f954949ab71336d70ae6fb9";
        SPUtils.clear(this);
        JPushInterface.stopPush(this);
        clearDb();
        // finish is overridden below, so closing here also posts a LoginBean.
        finish();
    }

    /**
     * 清空数据库中的数据
     */
    private void clearDb(){
        DaoSession daoSession = MyApplication.getInstances().getDaoSession();
        ReceiverDaoDao receiverDaoDao = daoSession.getReceiverDaoDao();
        receiverDaoDao.deleteAll();

        // Tells RxBus subscribers that the stored receiver records were deleted.
        ReceiverOrderBean bean=new ReceiverOrderBean();
        bean.type = "delete";
        RxBus.getInstance().post(bean);
    }

    @Override
    public void success(String bean) {
        hideDialog();
        UserInfoBean userInfoBean = JsonUtils.GsonToBean(bean, UserInfoBean.class);
        // No null checks, so a reply missing resp or obj throws here.
        UserInfoBean.ObjBean obj = userInfoBean.resp.obj;
        Glide.with(this).load(obj.headImg).apply(mCircleRequestOptions).into(iv_header);
        tv_name.setText(obj.driverName);
        tv_phone.setText(obj.driverPhone);
    }

    @Override
    public void refresh(String bean) {
        hideDialog();
        CommonBean freightBean = JsonUtils.GsonToBean(bean, CommonBean.class);
        // Reads resp.obj as the new avatar location and reloads the round header image with it.
        Glide.with(this).load(freightBean.resp.obj).apply(mCircleRequestOptions).into(iv_header);
    }

    @Override
    public void loadMore(String bean) {
        hideDialog();
    }


    @Override
    public void failed(String string) {
        hideDialog();
    }

    @Override
    public void others(String bean, int type) {
        hideDialog();
        BaseBean baseBean = JsonUtils.GsonToBean(bean, BaseBean.class);
        // The server message is shown for every request code; only 12 goes on to log out.
        toastShow(baseBean.resp.message);
        if(type==12){//表示是注销成功
            logOut();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns another result code and is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    try {
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        showDialog();
                        // Single selection mode means only index 0 is read, using the compressed
                        // file; an empty list or a null compress path throws and lands in the
                        // catch below.
                        File file = new File(selectList.get(0).getCompressPath());
                        mParams.clear();
                        mParams.put("file",file);
                        mPresenter.getPostData("https://logistics.example/api/v1/uc/updateImageByCode",mParams,1);
                    } catch (Exception e) {
                        toastShow("上传图片失败，不支持的图片格式");
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Posted after every finish, a normal close as well as a logout, so LoginBean subscribers
        // hear about both.
        RxBus.getInstance().post(new LoginBean());
    }
}
