/*
 * Base fragment that inflates its layout once and reuses it, binds views with ButterKnife, and
 * then hands control to the subclass's initView. It also offers helpers for starting activities,
 * showing toasts, showing a loading dialog and showing prompt dialogs. The request params, the
 * bundle and two of the dialogs are static, so all fragment instances share them. The loading
 * dialog belongs to each instance and is created again after each hide.
 */
package com.sollaro.ctms_drivers.bases;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sollaro.ctms_drivers.R;
import com.sollaro.ctms_drivers.home.my.login_register.LoginActivity;
import com.sollaro.ctms_drivers.tools.T;
import com.lzy.okgo.model.HttpParams;

public abstract class BasesFragment extends Fragment implements View.OnClickListener {
    /**
     * Static, so it is shared by every fragment instance; authStatus rebuilds it when it is not
     * showing.
     */
    public static AlertDialog mAlertDialog;
    public static Bundle mBundle;
    public static AlertDialog mLoginDialog;
    /**
     * Created lazily in onCreateView and shared across all fragments, so values put here by one
     * fragment stay visible to the others.
     */
    public static HttpParams mParams;
    public FragmentActivity mActivity;
    /**
     * Unlike the static dialogs, this one belongs to the instance and is built only once.
     */
    private AlertDialog mAlertDialog1;
    public Context mContext;
    private ProgressDialog mDialog;
    public View mView;
    private Unbinder mUnbinder;

    public abstract int getLayoutId();

    public abstract void initView();

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.mContext = getContext();
        this.mActivity = getActivity();
        // These static holders are created the first time any subclass builds its view, and kept
        // after that.
        if (mParams == null) {
            mParams = new HttpParams();
        }
        if (mBundle == null) {
            mBundle = new Bundle();
        }
        // The view is cached, so getLayoutId, bind and initView run only on the first call for
        // this instance.
        if (this.mView == null) {
            this.mView = LayoutInflater.from(this.mContext).inflate(getLayoutId(), container, false);
            // Binding happens before initView so that the injected view fields are already set
            // when the subclass uses them.
            this.mUnbinder = ButterKnife.bind(this, this.mView);
            initView();
        } else {
            // When the view is reused, it is first detached from its old parent, because Android
            // refuses to add a view that still has a parent.
            ViewGroup parent = (ViewGroup) this.mView.getParent();
            if (parent != null) {
                parent.removeView(this.mView);
            }
        }
        return this.mView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the cached view means a later onCreateView on this instance would inflate, bind
        // and initialise again.
        if (this.mView != null) {
            this.mView = null;
        }
        if (this.mUnbinder != null) {
            this.mUnbinder.unbind();
        }
    }

    public void openActivity(Class clz) {
        openActivity(clz, null);
    }

    public void openActivity(Class clz, Bundle bundle) {
        Intent i = new Intent(this.mContext, clz);
        // Extras are attached only when a bundle is given; the no-argument overload passes null.
        if (bundle != null) {
            i.putExtras(bundle);
            startActivity(i);
            return;
        }
        startActivity(i);
    }

    public void toastShow(String msg) {
        T.showShort(this.mContext, msg);
    }

    public void showDialog() {
        try {
            if (this.mDialog == null) {
                // The dialog is created only when missing, and hideDialog clears it, so each show
                // after a hide gets a new instance.
                this.mDialog = new ProgressDialog(this.mContext, R.style.dialog);
            }
            this.mDialog.show();
            // The content view is set after show, which replaces the content the dialog builds
            // when first shown with the loading layout. Any exception is printed and ignored.
            this.mDialog.setContentView(R.layout.dialog_loading);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideDialog() {
        if (this.mDialog != null) {
            this.mDialog.dismiss();
            // Setting the field to null makes hideDialog harmless to call again and makes the next
            // showDialog build a new dialog.
            this.mDialog = null;
        }
    }

    @Override
    public void onClick(View v) {
    }

    public void setRecycleViewLayoutManager(RecyclerView mRecyclerView) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
    }

    public void authStatus() {
        // The dialog is rebuilt whenever it is not showing, so a dialog left from another
        // fragment's context is not reused once it has closed; the confirm button only closes it.
        if (mAlertDialog == null || !mAlertDialog.isShowing()) {
            mAlertDialog = new AlertDialog.Builder(this.mContext).setTitle("提示").setMessage("你还没有认证通过，前去认证").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            }).create();
        }
        mAlertDialog.show();
    }

    public void freezeStatus() {
        // Built once per instance and shown again on each call; the confirm button has no action
        // beyond closing the dialog.
        if (this.mAlertDialog1 == null) {
            this.mAlertDialog1 = new AlertDialog.Builder(this.mContext).setTitle("提示").setMessage("你的账户已经被冻结").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            }).create();
        }
        this.mAlertDialog1.show();
    }

    public void loginStatus() {
        // Uses the same rebuild-unless-showing rule as authStatus, but its confirm button opens
        // LoginActivity from the fragment that built it.
        if (mLoginDialog == null || !mLoginDialog.isShowing()) {
            mLoginDialog = new AlertDialog.Builder(this.mContext).setTitle("提示").setMessage("你还没有登录，前去登录").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    BasesFragment.this.openActivity(LoginActivity.class);
                }
            }).create();
        }
        mLoginDialog.show();
    }

    public int getIcon() {
        int appIcomLogo;
        // The selector is the constant 8, so this always returns the case-8 mipmap resource; the
        // other cases and the default cannot be reached.
        switch (8) {
            case 0:
                appIcomLogo = R.mipmap.logo;
                break;
            case 1:
                appIcomLogo = R.mipmap.jianda_driver;
                break;
            case 2:
                appIcomLogo = R.mipmap.dezhou_driver;
                break;
            case 3:
                appIcomLogo = R.mipmap.quba;
                break;
            case 4:
                appIcomLogo = R.mipmap.yixing_driver;
                break;
            case 5:
                appIcomLogo = R.mipmap.zhongchao_driver;
                break;
            case 6:
                appIcomLogo = R.mipmap.sbc_driver;
                break;
            case 7:
                appIcomLogo = R.mipmap.xgjl_driver;
                break;
            case 8:
                appIcomLogo = R.mipmap.xmcp_driver;
                break;
            default:
                appIcomLogo = R.mipmap.logo;
                break;
        }
        return appIcomLogo;
    }
}
