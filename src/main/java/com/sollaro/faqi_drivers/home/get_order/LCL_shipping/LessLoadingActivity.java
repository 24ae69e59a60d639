/*
 * Lets a driver attach one photo to an order at a given stage and then complete that stage; the
 * stage is chosen by the "type" extra (1 loading, 2 sign-off, 3 return receipt) and the order by
 * the "code" extra. Tapping rl_layout opens the picture selector built in picker, and
 * onActivityResult uploads the compressed file with request type 111. others then stores the
 * returned image URL in mObj and shows it in iv_image. Tapping tv_complete posts mCode and mObj to
 * the stage's endpoint with type 0, and success toasts the server message, sets LESS_LOADING_CODE
 * as the result and closes the screen.
 */
package com.sollaro.faqi_drivers.home.get_order.LCL_shipping;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sollaro.faqi_drivers.R;
import com.sollaro.faqi_drivers.bases.BaseModelImpl;
import com.sollaro.faqi_drivers.bases.BasePresenterImpl;
import com.sollaro.faqi_drivers.bases.BaseView;
import com.sollaro.faqi_drivers.bases.BasesActivity;
import com.sollaro.faqi_drivers.common.CommonBean;
import com.sollaro.faqi_drivers.common.UrlContent;
import com.sollaro.faqi_drivers.tools.JsonUtils;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

public class LessLoadingActivity extends BasesActivity implements BaseView<String> {
    /**
     * Passed to setResult after a successful stage post, so the caller can tell the stage was
     * completed.
     */
    public static final int LESS_LOADING_CODE = 104;
    private BasePresenterImpl mPresenter;
    private int mType;
    private String mCode;
    /**
     * URL of the latest uploaded image; it stays empty until an upload response arrives, and the
     * required-image check tests it.
     */
    private String mObj = "";

    @BindView(R.id.rl_layout)
    RelativeLayout rl_layout;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.tv_complete)
    TextView tv_complete;
    @BindView(R.id.tv_text)
    TextView tv_text;

    private PictureSelectionModel mPictureSelection;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_less_loading;
    }

    @Override
    protected void initView() {
        appBar("装货上传");
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        mCode = getIntent().getStringExtra("code");
        // Types 2 and 3 retitle the screen and relabel its texts; any other value keeps the
        // loading title and the layout's own texts.
        mType = getIntent().getIntExtra("type", 0);
        switch (mType) {
            case 2:
                appBar("签收上传");
                tv_text.setText("注:请点击相片图标拍摄签收后的照片");
                tv_complete.setText("完成签收");
                break;
            case 3:
                appBar("回单上传");
                tv_text.setText("注:请点击相片图标拍摄回单照片");
                tv_complete.setText("完成回单");
                break;
        }
        // Built once here because the rl_layout click uses mPictureSelection directly.
        picker();
    }

    @OnClick({R.id.rl_layout,R.id.tv_complete})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.rl_layout:
                // 188 is the request code that onActivityResult matches to read the chosen
                // picture.
                mPictureSelection.forResult(188);
                break;
            // A photo is required only when the UrlContent flag for the current type equals "1".
            // For example, with type 2, IS_UPLOAD_UNLOAD "1" and nothing uploaded yet, the tap
            // toasts and sends nothing; with the flag at any other value, the stage is posted with
            // an empty image URL.
            case R.id.tv_complete:
                // type 1 = loading, 2 = sign-off, 3 = return receipt
                if (((mType == 1 ? UrlContent.IS_UPLOAD_LOADING.equals("1") : false)
                        || (mType==2?UrlContent.IS_UPLOAD_UNLOAD.equals("1"):false)
                        ||(mType==3?UrlContent.IS_UPLOAD_RETURN.equals("1"):false))&&TextUtils.isEmpty(mObj)){
                    toastShow("图片不能为空");
                    break;
                }
                showDialog();
                // mParams is shared by the image upload and the stage post, so it is emptied
                // before each request.
                mParams.clear();
                switch (mType) {
                    case 1:
                        // Loading uses the names detailCode and fillImageUrl, while sign-off and
                        // return receipt use code and imgUrls.
                        mParams.put("detailCode", mCode, new boolean[0]);
                        mParams.put("fillImageUrl", mObj, new boolean[0]);
                        mPresenter.getPostData("http://ctms.example/api/v1/order/loading", mParams, 0);
                        break;
                    case 2:
                        mParams.put("code", mCode, new boolean[0]);
                        mParams.put("imgUrls", mObj, new boolean[0]);
                        mPresenter.getPostData("http://ctms.example/api/v1/order/uploadSignImage", mParams, 0);
                        break;
                    case 3:
                        mParams.put("code", mCode, new boolean[0]);
                        mParams.put("imgUrls", mObj, new boolean[0]);
                        mPresenter.getPostData("http://ctms.example/api/v1/order/uploadTicketImage", mParams, 0);
                        break;
                }
                break;
        }
    }

    /**
     * Configures single-picture selection with a camera option and compression; onActivityResult
     * reads getCompressPath, which relies on compress(true).
     */
    private void picker() {
        mPictureSelection = PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(1)
                .previewImage(false)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(".png")// 拍照保存图片格式后缀
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .compress(true)// 是否压缩
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true);//同步true或异步false 压缩
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed selection leaves mObj and the shown image unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    try {
                        // Only the first selected item is used; an empty list or a missing
                        // compressed path throws here and ends in the toast below, with nothing
                        // uploaded.
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        File file = new File(selectList.get(0).getCompressPath());
                        showDialog();
                        mParams.clear();
                        mParams.put("file", file);
                        mPresenter.getPostData("http://ctms.example/api/v1/imgUpload", mParams, 111);
                    } catch (Exception e) {
                        toastShow("上传图片失败，不支持的图片格式");
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    @Override
    public void success(String bean) {
        hideDialog();
        CommonBean commonBean = JsonUtils.GsonToBean(bean, CommonBean.class);
        toastShow(commonBean.resp.message);
        // The result is set before finish so it reaches the caller.
        setResult(LESS_LOADING_CODE);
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
        // Only the progress dialog is dismissed; mObj keeps its previous value, so the user can
        // upload or complete again.
        hideDialog();
    }

    @Override
    public void others(String bean, int type) {
        hideDialog();
        CommonBean commonBean = JsonUtils.GsonToBean(bean, CommonBean.class);
        // Each new upload overwrites mObj, so the stage post sends only the most recent image.
        mObj = commonBean.resp.obj;
        Glide.with(this).load(mObj).apply(mOptions).into(iv_image);
    }
}
