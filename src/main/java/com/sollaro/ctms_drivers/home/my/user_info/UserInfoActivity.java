/*
 * Shows and edits the driver's profile. On start it posts a driver-info request and fills the
 * avatar, name and phone from the reply. Its popups and gallery picker post name, password and
 * avatar updates through the same presenter, each with its own request code (2, 11 and 1; the
 * first load uses 0). Every request reuses the inherited mParams map, so each one clears it first.
 * Logging out clears the static session fields, shared preferences, push and stored receiver rows,
 * then finishes, and every finish posts a LoginBean on RxBus.
 */
package com.sollaro.ctms_drivers.home.my.user_info;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.sollaro.ctms_drivers.R;
import com.sollaro.ctms_drivers.bases.BaseModelImpl;
import com.sollaro.ctms_drivers.bases.BasePopupWindow;
import com.sollaro.ctms_drivers.bases.BasePresenterImpl;
import com.sollaro.ctms_drivers.bases.BaseView;
import com.sollaro.ctms_drivers.bases.BasesActivity;
import com.sollaro.ctms_drivers.bases.MyApplication;
import com.sollaro.ctms_drivers.common.BaseBean;
import com.sollaro.ctms_drivers.common.CommonBean;
import com.sollaro.ctms_drivers.common.UrlContent;
import com.sollaro.ctms_drivers.dao.DaoSession;
import com.sollaro.ctms_drivers.dao.ReceiverDaoDao;
import com.sollaro.ctms_drivers.home.my.UserInfoBean;
import com.sollaro.ctms_drivers.home.my.login_register.LoginBean;
import com.sollaro.ctms_drivers.jpush.ReceiverOrderBean;
import com.sollaro.ctms_drivers.tools.JsonUtils;
import com.sollaro.ctms_drivers.tools.Md5Utils;
import com.sollaro.ctms_drivers.tools.RxBus;
import com.sollaro.ctms_drivers.tools.SPUtils;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

public class UserInfoActivity extends BasesActivity implements BaseView<String> {

    @BindView(R.id.iv_header)
    ImageView iv_header;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;

    private PopupWindowModifyName mPopupWindowModifyName;
    private PopupWindowModifyPassword mPopupWindowModifyPassword;
    private PictureSelectionModel mPictureSelectionModel ;
    /**
     * Built in initView with this activity as both context and BaseView, so the replies come back
     * through the success, refresh, loadMore, failed and others callbacks below.
     */
    private BasePresenterImpl mPresenter ;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initView() {
        appBar("个人信息");
        showDialog();
        mPresenter = new BasePresenterImpl(this, this,new BaseModelImpl());
        // mParams is shared by all requests here; without this clear, keys left by an earlier
        // update would be sent with the info request.
        mParams.clear();
        mPresenter.getPostData("https://ctms.example/api/v1/uc/driverInfo",mParams,0);

         // The picker is configured once and only launched on an avatar tap: a single image,
         // optional camera, compressed output, so the result handler reads the compressed path.
         mPictureSelectionModel= PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(false)
                .isCamera(true)
                .imageFormat(".png")
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)// glide 加载图片大小
                .setOutputCameraPath("/CustomPath")
                .compress(true)
                .minimumCompressSize(100)
                 .synOrAsy(true);
        mPopupWindowModifyName = new PopupWindowModifyName(this);
        mPopupWindowModifyName.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object object) {
                showDialog();
                mParams.clear();
                // The popup hands back its entered value as a plain Object, so toString gives the
                // new name.
                mParams.put("name",object.toString());
                mPresenter.getPostData("https://ctms.example/api/v1/uc/updateNameByCode",mParams,2);
                // The label changes right away, before any reply; failed only hides the dialog, so
                // it keeps the new text even if the update is rejected.
                tv_name.setText(object.toString());
            }
        });
        mPopupWindowModifyPassword = new PopupWindowModifyPassword(this);
        mPopupWindowModifyPassword.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object object) {
                ModifyPasswordBean bean = (ModifyPasswordBean)object;
                // Both passwords go through Md5Utils.getBase64 before sending, and the server gets
                // only those values under newPwd and oldPwd.
                String newPas = Md5Utils.getBase64(bean.newPassword);
                String oldPas = Md5Utils.getBase64(bean.oldPassword);
                showDialog();
                mParams.clear();
                mParams.put("newPwd",newPas);
                mParams.put("oldPwd",oldPas);
                mPresenter.getPostData("https://ctms.example/api/v1/uc/updatePwdByCode",mParams,11);
            }
        });
    }

    @OnClick({R.id.tv_name, R.id.ll_modify_password, R.id.iv_header, R.id.tv_log_out})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_name:
                // tv_phone only anchors the popup to this window; Gravity.CENTER with zero offsets
                // centres it on screen.
                mPopupWindowModifyName.showAtLocation(tv_phone, Gravity.CENTER, 0, 0);
                break;
            case R.id.ll_modify_password:
                mPopupWindowModifyPassword.showAtLocation(tv_phone, Gravity.CENTER, 0, 0);
                break;
            case R.id.iv_header:
                // Request code 188 must match the case in onActivityResult, or the chosen image is
                // never uploaded.
                mPictureSelectionModel.forResult(188);
                break;
            case R.id.tv_log_out:
                // Resets the static session values that later requests read, so no driver identity
                // survives logout.
                UrlContent.USER_CODE = "";
                UrlContent.ACCOUNT_SID = "";
                UrlContent.BRANCH_CODE = "44f2287734c841718055b003dfa0d23a";
                SPUtils.clear(this);
                JPushInterface.stopPush(this);
                // Runs before finish so the stored receiver rows are gone and the delete event is
                // posted before the LoginBean that finish sends.
                clearDb();
                finish();
                break;
        }
    }

    /**
     * Empties the local receiver table, then posts a ReceiverOrderBean with type delete on RxBus
     * so subscribers can drop what they show from it.
     */
    private void clearDb(){
        DaoSession daoSession = MyApplication.getInstances().getDaoSession();
        ReceiverDaoDao receiverDaoDao = daoSession.getReceiverDaoDao();
        receiverDaoDao.deleteAll();
        ReceiverOrderBean bean = new ReceiverOrderBean();
        bean.type = "delete";
        RxBus.getInstance().post(bean);
    }

    @Override
    public void success(String content) {
        hideDialog();
        UserInfoBean bean = JsonUtils.GsonToBean(content, UserInfoBean.class);
        // Expects the reply's resp.obj to carry headImg, driverName and driverPhone; the avatar is
        // drawn with the inherited circular Glide options.
        UserInfoBean.ObjBean obj = bean.resp.obj;
        Glide.with(this).load(obj.headImg).apply(mCircleRequestOptions).into(iv_header);
        tv_name.setText(obj.driverName);
        tv_phone.setText(obj.driverPhone);
    }

    @Override
    public void refresh(String content) {
        hideDialog();
        CommonBean bean = JsonUtils.GsonToBean(content, CommonBean.class);
        // Here resp.obj is loaded as the image source, so it is used as the new avatar's address
        // and drawn into the same circular header view.
        Glide.with(this).load(bean.resp.obj).apply(mCircleRequestOptions).into(iv_header);
    }

    @Override
    public void loadMore(String content) {
        hideDialog();
    }

    @Override
    public void failed(String content) {
        hideDialog();
    }

    @Override
    public void others(String content, int which) {
        hideDialog();
        // Only the server's resp.message is shown as a toast; the which code is ignored, so the
        // name and password replies are handled the same way.
        BaseBean bean = JsonUtils.GsonToBean(content, BaseBean.class);
        toastShow(bean.resp.message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns another result code and is ignored, with no upload and no
        // dialog.
        if (resultCode== RESULT_OK){
            switch (requestCode){
                case 188:
                    try {
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        showDialog();
                        // Single selection means only the first item is read; an empty list or a
                        // missing compressed path throws here and ends in the failure toast.
                        File file = new File(selectList.get(0).getCompressPath());
                        mParams.clear();
                        mParams.put("file",file);
                        mPresenter.getPostData("https://ctms.example/api/v1/uc/updateImageByCode",mParams,1);
                    }catch (Exception e){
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
        // Posted on every finish, including the back button, not only on logout.
        RxBus.getInstance().post(new LoginBean());
    }
}
