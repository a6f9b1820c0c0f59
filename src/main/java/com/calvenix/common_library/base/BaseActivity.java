package com.calvenix.common_library.base;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calvenix.common_library.utils.AppActivityTaskManager;

/**
 * Sets the layout, binds the views and the route's extras, then initializes. Views stay bound
 * through onDestroy, where subclasses still read them.
 */
public abstract class BaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppActivityTaskManager.getInstance().addActivity(this);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        beforeInitialize();
        initialize();
    }

    /**
     * Runs after the views are bound and before initialize().
     */
    protected void beforeInitialize() {
    }

    @Override
    protected void onDestroy() {
        AppActivityTaskManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    protected abstract int getLayoutId();

    protected abstract void initialize();
}
