/*
 * Fragment base that inflates, binds, injects and initializes only on the first onCreateView and
 * returns that same view afterwards. onAttach stores the host activity, which getProgressDialog
 * uses to build the dialog and to check whether the host is finishing. onDestroy dismisses the
 * dialog, detaches the presenter and unbinds the views, in that order, before the framework's own
 * teardown.
 */
package com.calvenix.common_library.base;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import javax.inject.Inject;

/**
 * Builds its view once per instance (getLayoutId registers on EventBus), so a tab that comes back
 * keeps its view; the bindings are cleared on destroy.
 */
public abstract class BaseMVPFragment<T extends BasePresenter> extends Fragment implements BaseView {
    @Inject
    protected T mPresenter;
    protected Activity mActivity;
    private View rootView;
    private Unbinder unbinder;
    private ProgressDialog progressDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept as an Activity so the progress dialog can be built on it and its finishing state
        // checked.
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView outlives onDestroyView, so a later call skips all setup, and initialize() and
        // presenter attachment run once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            unbinder = ButterKnife.bind(this, rootView);
            initInject();
            if (mPresenter != null) {
                mPresenter.attachView(this);
            }
            initialize();
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        // On reuse the view has already been removed from its old parent above, because a View can
        // belong to only one parent and the new container would reject it.
        return rootView;
    }

    protected abstract int getLayoutId();

    protected abstract void initInject();

    protected abstract void initialize();

    public Dialog getProgressDialog(String msg) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mActivity);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(msg);
        if (!mActivity.isFinishing()) {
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
    public void onDestroy() {
        dismissProgressDialog();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
