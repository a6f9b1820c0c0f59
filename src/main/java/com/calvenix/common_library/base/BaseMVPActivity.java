/*
 * Extends the base activity's hook, which runs after the views are bound and before initialize(),
 * to tint the status bar, let the subclass inject its presenter, and attach this screen to that
 * presenter. The progress dialog is built once and reused with a new message each time. onDestroy
 * dismisses it and detaches the presenter before the base class removes the activity.
 */
package com.calvenix.common_library.base;

import android.app.Dialog;
import android.app.ProgressDialog;

import com.calvenix.common_library.R;

import javax.inject.Inject;

/**
 * Injects the presenter and attaches it before initialize(); shows one progress dialog at a time.
 */
public abstract class BaseMVPActivity<T extends BasePresenter> extends BaseActivity implements BaseView {
    @Inject
    protected T mPresenter;
    private ProgressDialog progressDialog;

    @Override
    protected void beforeInitialize() {
        // Both switches default to true, and a subclass returning false from either keeps the
        // window's own status bar colour.
        if (isStatusBarEnabled() && isBaseStatusBarEnabled()) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.color_main));
        }
        initInject();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    protected abstract void initInject();

    public boolean isStatusBarEnabled() {
        return true;
    }

    public boolean isBaseStatusBarEnabled() {
        return true;
    }

    public Dialog getProgressDialog(String msg) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(msg);
        // On a finishing activity the dialog is not shown, but it is still returned.
        if (!isFinishing()) {
            progressDialog.show();
        }
        return progressDialog;
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        dismissProgressDialog();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
