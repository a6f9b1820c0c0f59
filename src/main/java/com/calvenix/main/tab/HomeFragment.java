/*
 * Shows the home course list: a Dagger-injected presenter fetches course data and answers through
 * getHomeCourseDataSuccess or getHomeCourseDataFailed, which fill the RecyclerView adapter or show
 * an empty or error view. Pull-to-refresh and the error view's reload button both re-request the
 * same data. The progress dialog opened in initialize is dismissed by either callback. The
 * study-file icon posts an EventBus event, and the search bar routes to the search screen.
 */
package com.calvenix.main.tab;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calvenix.common_library.adapter.HomeCourseAdapter;
import com.calvenix.common_library.base.BaseApplication;
import com.calvenix.common_library.base.BaseMVPFragment;
import com.calvenix.common_library.bean.HomeCourseBean;
import com.calvenix.common_library.custom.ErrorView;
import com.calvenix.common_library.utils.AppUtil;
import com.calvenix.common_library.utils.EventUtils;
import com.calvenix.common_library.utils.ToastUtils;
import com.calvenix.main.R;
import com.calvenix.main.R2;
import com.calvenix.main.component.DaggerHomeFragmentComponent;
import com.calvenix.main.contract.HomeContract;
import com.calvenix.main.module.HomeFragmentModule;
import com.calvenix.main.presenter.HomePreseneter;

import org.greenrobot.eventbus.EventBus;

public class HomeFragment extends BaseMVPFragment<HomePreseneter> implements HomeContract.View, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R2.id.iv_study_file_image)
    ImageView iv_study_file_image;
    private HomeCourseAdapter homeCourseAdapter;
    @BindView(R2.id.rl_search)
    RelativeLayout rl_search;
    @BindView(R2.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @BindView(R2.id.recyclerview)
    RecyclerView recyclerview;

    @Override
    protected int getLayoutId() {
        return R.layout.common_layout_fragment_home;
    }

    @Override
    protected void initInject() {
        // Builds the component from the app-wide component plus a module made with the host
        // activity; this injection is what sets the mPresenter used by initialize, onRefresh and
        // refresh.
        DaggerHomeFragmentComponent.builder().
                appComponent(BaseApplication.getAppComponent())
                .homeFragmentModule(new HomeFragmentModule(mActivity))
                .build()
                .inject(this);
    }

    @Override
    protected void initialize() {

        swiperefreshlayout.setColorSchemeResources(R.color.color_main);
        swiperefreshlayout.setRefreshing(false);
        swiperefreshlayout.setOnRefreshListener(this);

        homeCourseAdapter = new HomeCourseAdapter(mActivity);
        recyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerview.setAdapter(homeCourseAdapter);
        // Load-more stays off for the first load and is switched on only after a refresh-spinner
        // load succeeds.
        homeCourseAdapter.setEnableLoadMore(false);
        // Both presenter callbacks dismiss this dialog, so each request path must end in one of
        // them.
        getProgressDialog("加载中");
        mPresenter.getHomeCourseData();
        initEventListener();

    }

    private void initEventListener() {
        iv_study_file_image.setOnClickListener(this);
        rl_search.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Taps that isDoubleClick flags are dropped, so a quick double tap posts or navigates only
        // once.
        if (AppUtil.isDoubleClick())
            return;
        int id = view.getId();
        if (id == R.id.iv_study_file_image) {
            EventBus.getDefault().post(new EventUtils.JumpStudyFile());
        } else if (id == R.id.rl_search) {
            // The isFromHome flag set to true is the only extra passed to the search route.
            ARouter.getInstance().build("/SearchActivity/service").withBoolean("isFromHome", true).navigation();
        }
    }

    @Override
    public void getHomeCourseDataSuccess(HomeCourseBean bean) {
        dismissProgressDialog();
        // Only loads started while the spinner shows (a pull or a reload) pass here; the first
        // load began with refreshing false, so load-more stays off after it.
        if (swiperefreshlayout != null && swiperefreshlayout.isRefreshing()) {
            swiperefreshlayout.setRefreshing(false);
            homeCourseAdapter.setEnableLoadMore(true);
        }
        if (homeCourseAdapter != null && homeCourseAdapter.isLoading()) {
            swiperefreshlayout.setEnabled(true);
        }
        // Status is compared as the string "200". Any other status only toasts the message and
        // leaves the list untouched; prefixing with "" makes a null message show as the text null.
        if ("200".equals(bean.getStatus())) {
            if (bean.getData() != null && bean.getData().size() > 0) {
                homeCourseAdapter.setNewData(bean.getData());
            } else {
                // A null or empty list clears old items and shows the empty layout instead.
                homeCourseAdapter.setNewData(null);
                homeCourseAdapter.setEmptyView(R.layout.common_layout_empty_view, recyclerview);
            }
        } else {
            ToastUtils.showToast("" + bean.getMessage());
        }
    }

    @Override
    public void getHomeCourseDataFailed() {
        dismissProgressDialog();
        // Unlike the success path, the spinner is stopped unconditionally here.
        swiperefreshlayout.setRefreshing(false);
        ToastUtils.showToast("获取课程数据失败");
        homeCourseAdapter.setNewData(null);
        // The error view's reload button calls refresh(), which sets the spinner first, so a later
        // success also re-enables load-more.
        homeCourseAdapter.setEmptyView(ErrorView.getInstance().getErrorView(recyclerview, new ErrorView.OnReloadClickListener() {
            @Override
            public void onReloadClick() {
                refresh();
            }
        }));
    }

    @Override
    public void onRefresh() {
        // A pull gesture already shows the spinner itself, so only the request is sent here.
        mPresenter.getHomeCourseData();
    }

    private void refresh() {
        // Reload is not a pull gesture, so the spinner is set by hand. This is what lets the
        // success callback recognise it as a refresh.
        swiperefreshlayout.setRefreshing(true);
        mPresenter.getHomeCourseData();
    }
}
