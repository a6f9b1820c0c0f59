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
import com.calvenix.mine.component.DaggerCopyrightStatementActivityComponent;
import com.calvenix.mine.contract.CopyrightStatementContract;
import com.calvenix.mine.module.CopyrightStatementActivityModule;
import com.calvenix.mine.presenter.CopyrightStatementPreseneter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calvenix.common_library.path.RouterPath;

/**
 * desc   : 版权声明
 */

@Route(path = RouterPath.ROUTER_PATH_TO_COPYRIGHTSTATEMENTACTIVITY_SERVICE)
public class CopyrightStatementActivity extends BaseMVPActivity<CopyrightStatementPreseneter> implements CopyrightStatementContract.View, View.OnClickListener {
    @BindView(R2.id.iv_toolbar_left)
    ImageView iv_toolbar_left;
    @BindView(R2.id.tv_toolbar_center)
    TextView tv_toolbar_center;

    @Override
    protected int getLayoutId() {
        return R.layout.common_activity_copyright_statement;
    }

    @Override
    protected void initInject() {
        // Builds the component from the application-wide component and a module given this
        // activity, then injects the activity, which supplies its presenter.
        DaggerCopyrightStatementActivityComponent
                .builder()
                .appComponent(BaseApplication.getAppComponent())
                .copyrightStatementActivityModule(new CopyrightStatementActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initialize() {
        iv_toolbar_left.setVisibility(View.VISIBLE);
        tv_toolbar_center.setText("版权声明");
        initEventListener();
    }

    private void initEventListener() {
        iv_toolbar_left.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Clicks for which AppUtil.isDoubleClick returns true are ignored before the id is
        // checked.
        if (AppUtil.isDoubleClick()) return;
        int id = view.getId();
        // Only the back icon has this listener, so the id check selects the one action this screen
        // has.
        if (id == R.id.iv_toolbar_left) {
            onBackPressed();
        }
    }
}
