/*
 * Shows a static version-info screen with a visible back icon and a centred title in the toolbar.
 * Dagger injects the presenter in initInject, and initialize then sets the toolbar text and routes
 * back-icon clicks to onBackPressed.
 */
package com.calvenix.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.calvenix.common_library.base.BaseApplication;
import com.calvenix.common_library.base.BaseMVPActivity;
import com.calvenix.common_library.utils.AppUtil;
import com.calvenix.mine.R;
import com.calvenix.mine.R2;
import com.calvenix.mine.component.DaggerVersionInfoActivityComponent;
import com.calvenix.mine.contract.VersionInfoContract;
import com.calvenix.mine.module.VersionInfoActivityModule;
import com.calvenix.mine.presenter.VersionInfoPreseneter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calvenix.common_library.path.RouterPath;

/**
 * desc   : 版本信息
 */

@Route(path = RouterPath.ROUTER_PATH_TO_VERSIONINFOACTIVITY_SERVICE)
public class VersionInfoActivity extends BaseMVPActivity<VersionInfoPreseneter> implements VersionInfoContract.View, View.OnClickListener {
    @BindView(R2.id.iv_toolbar_left)
    ImageView iv_toolbar_left;
    @BindView(R2.id.tv_toolbar_center)
    TextView tv_toolbar_center;

    @Override
    protected int getLayoutId() {
        return R.layout.common_activity_version_info;
    }

    @Override
    protected void initInject() {
        // Builds the component from the application-wide component and a module given this
        // activity, then injects the activity, which supplies its presenter.
        DaggerVersionInfoActivityComponent
                .builder()
                .appComponent(BaseApplication.getAppComponent())
                .versionInfoActivityModule(new VersionInfoActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initialize() {
        iv_toolbar_left.setVisibility(View.VISIBLE);
        tv_toolbar_center.setText("版本信息");
        initEventListener();
    }

    private void initEventListener() {
        iv_toolbar_left.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Clicks for which AppUtil.isDoubleClick returns true are dropped before the id check, so
        // they never reach onBackPressed.
        if (AppUtil.isDoubleClick()) return;
        int id = view.getId();
        // The back icon is the only view given this listener, so this branch is the screen's one
        // action.
        if (id == R.id.iv_toolbar_left) {
            onBackPressed();
        }
    }
}
