/*
 * Shows the courses from MyCourseBean as a paged list with pull-to-refresh, load-more at the
 * bottom and a header giving the number of credits completed. Requests go through the injected
 * presenter with a page number, and the presenter answers through getMyCourseDataSuccess or
 * getMyCourseDataFailed with the page it asked for; page 1 replaces the list and later pages
 * append to it. Refresh and load-more switch each other off while one is running. Events on the
 * default EventBus for an added course or a finished video reload from page 1.
 */
package com.calvenix.main.tab;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calvenix.common_library.adapter.MyCourseAdapter;
import com.calvenix.common_library.base.BaseApplication;
import com.calvenix.common_library.base.BaseMVPFragment;
import com.calvenix.common_library.bean.MyCourseBean;
import com.calvenix.common_library.custom.ErrorView;
import com.calvenix.common_library.utils.AppUtil;
import com.calvenix.common_library.utils.EventUtils;
import com.calvenix.common_library.utils.ToastUtils;
import com.calvenix.main.R;
import com.calvenix.main.R2;
import com.calvenix.main.component.DaggerMyCourseFragmentComponent;
import com.calvenix.main.contract.MyCourseContract;
import com.calvenix.main.module.MyCourseFragmentModule;
import com.calvenix.main.presenter.MyCoursePreseneter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCourseFragment extends BaseMVPFragment<MyCoursePreseneter> implements MyCourseContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    private MyCourseAdapter myCourseAdapter;
    /**
     * Page last asked for, starting at 1: onLoadMoreRequested raises it before asking, and a
     * failed or refused later page lowers it again.
     */
    private int page = 1;

    @BindView(R2.id.rl_search)
    RelativeLayout rl_search;
    @BindView(R2.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @BindView(R2.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * These tip views live in a header inflated in initialize, not in the fragment layout, so they
     * are looked up by hand instead of through BindView.
     */
    RelativeLayout rl_top_tip;
    TextView tv_top_tip;

    @Override
    protected int getLayoutId() {
        // Registering here pairs with the unregister in onDestroy; without it neither Subscribe
        // method would receive a reload event.
        EventBus.getDefault().register(this);
        return R.layout.common_layout_fragment_my_course;
    }

    @Override
    protected void initInject() {
        DaggerMyCourseFragmentComponent.builder().appComponent(BaseApplication.getAppComponent()).myCourseFragmentModule(new MyCourseFragmentModule(mActivity)).build().inject(this);
    }

    @Override
    protected void initialize() {
        //顶部学分提示头部
        View topView = View.inflate(mActivity, R.layout.common_layout_top_my_course, null);
        rl_top_tip = topView.findViewById(R.id.rl_top_tip);
        tv_top_tip = topView.findViewById(R.id.tv_top_tip);
        // Stays hidden until a status 200 response carries data, which fills in the credit count.
        rl_top_tip.setVisibility(View.GONE);

        swiperefreshlayout.setColorSchemeResources(R.color.color_main);
        swiperefreshlayout.setRefreshing(false);
        swiperefreshlayout.setOnRefreshListener(this);

        myCourseAdapter = new MyCourseAdapter(mActivity);
        myCourseAdapter.addHeaderView(topView);
        recyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerview.setAdapter(myCourseAdapter);
        // The recyclerview given here is what the adapter watches for reaching the bottom, which
        // then calls onLoadMoreRequested.
        myCourseAdapter.setOnLoadMoreListener(this, recyclerview);

        getProgressDialog("加载中");
        // The first request asks for page 1, the initial value of page; the progress dialog is
        // dismissed in either callback.
        mPresenter.getMyCourseData(page);

        initEventListener();
    }

    private void initEventListener() {
        rl_search.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A tap that AppUtil reports as a double click is ignored, so a quick double tap opens the
        // search screen once.
        if (AppUtil.isDoubleClick()) return;
        int i = view.getId();
        if (i == R.id.rl_search) {
            ARouter.getInstance().build("/SearchActivity/service").navigation();
        }
    }

    @Override
    public void getMyCourseDataSuccess(MyCourseBean myCourseBean, int requestedPage) {
        dismissProgressDialog();

        // A finished pull-to-refresh stops the spinner and turns load-more back on, which
        // onRefresh turned off.
        if (swiperefreshlayout != null && swiperefreshlayout.isRefreshing()) {
            swiperefreshlayout.setRefreshing(false);
            myCourseAdapter.setEnableLoadMore(true);
        }
        // A finished load-more turns pull-to-refresh back on, which onLoadMoreRequested turned
        // off.
        if (myCourseAdapter != null && myCourseAdapter.isLoading()) {
            swiperefreshlayout.setEnabled(true);
        }

        // The status is compared as a string, so only the exact text "200" counts as success.
        if ("200".equals(myCourseBean.getStatus())) {
            if (myCourseBean.getData() != null) {
                // An empty credit count is shown as 0 rather than left blank in the sentence.
                if (AppUtil.isEmpty(myCourseBean.getData().getFNum())){
                    tv_top_tip.setText("已完成0学分的微课学习");
                }else {
                    tv_top_tip.setText("已完成" + myCourseBean.getData().getFNum() + "学分的微课学习");
                }
                rl_top_tip.setVisibility(View.VISIBLE);


                if (myCourseBean.getData().getCourses() != null && myCourseBean.getData().getCourses().size() > 0) {
                    // Example: page 1 with 10 courses replaces whatever the list held; page 2 with
                    // 10 more appends them, giving 20 rows.
                    if (requestedPage == 1) {
                        myCourseAdapter.setNewData(myCourseBean.getData().getCourses());
                    } else {
                        myCourseAdapter.addData(myCourseBean.getData().getCourses());
                    }
                    myCourseAdapter.loadMoreComplete();
                    //设置为当一页的数据个数小于pageSize时，隐藏上拉加载更多,view一定要是recyclerview
                    myCourseAdapter.disableLoadMoreIfNotFullPage();
                } else {
                    // An empty page means there is no more to load, so the footer shows its end
                    // state; only an empty first page also clears the list and shows the empty
                    // view.
                    myCourseAdapter.loadMoreEnd();
                    if (requestedPage == 1) {
                        myCourseAdapter.setNewData(null);
                        //加载空布局
                        View emptyView = LayoutInflater.from(mActivity).inflate(R.layout.common_layout_empty_view, null);
                        //加入事件
                        TextView emptyText = emptyView.findViewById(R.id.tv_empty);
                        ImageView emptyImage = emptyView.findViewById(R.id.iv_go_to_choose_course);
                        emptyImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Posts JumpToHome on the default EventBus; this fragment has no
                                // subscriber for it itself.
                                EventBus.getDefault().post(new EventUtils.JumpToHome());
                            }
                        });


                        emptyText.setVisibility(View.GONE);
                        emptyImage.setVisibility(View.VISIBLE);
                        myCourseAdapter.setEmptyView(emptyView);
                    }
                }
            } else {
                // Null data is handled like an empty course list, and the credit header is hidden
                // too since there is no count to show.
                myCourseAdapter.loadMoreEnd();
                if (requestedPage == 1) {
                    myCourseAdapter.setNewData(null);
                    //加载空布局
                    View emptyView = LayoutInflater.from(mActivity).inflate(R.layout.common_layout_empty_view, null);
                    //加入事件
                    TextView emptyText = emptyView.findViewById(R.id.tv_empty);
                    ImageView emptyImage = emptyView.findViewById(R.id.iv_go_to_choose_course);
                    emptyImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            EventBus.getDefault().post(new EventUtils.JumpToHome());
                        }
                    });


                    emptyText.setVisibility(View.GONE);
                    emptyImage.setVisibility(View.VISIBLE);
                    myCourseAdapter.setEmptyView(emptyView);
                }
                rl_top_tip.setVisibility(View.GONE);
            }
        } else {
            // Any status other than "200" shows the message and leaves the list as it is. A refused
            // later page steps page back as a failed one does, so the next load-more asks again.
            if (requestedPage > 1) {
                page--;
                myCourseAdapter.loadMoreFail();
            }
            ToastUtils.showToast("" + myCourseBean.getMessage());
        }
    }

    @Override
    public void getMyCourseDataFailed(int requestedPage) {
        dismissProgressDialog();

        // The failed page is given back so a retry asks for it again: after page 3 fails, page
        // drops to 2 and the next load-more raises it to 3.
        page--;
        myCourseAdapter.loadMoreFail();
        // Both refresh states are reset because the failure can end either a pull-to-refresh or a
        // load-more.
        swiperefreshlayout.setEnabled(true);
        swiperefreshlayout.setRefreshing(false);
        if (requestedPage == 1) {
            myCourseAdapter.setNewData(null);
            // On a failed first page the list is cleared and an error view is shown whose reload
            // action runs refresh from page 1.
            myCourseAdapter.setEmptyView(ErrorView.getInstance().getErrorView(recyclerview, new ErrorView.OnReloadClickListener() {
                @Override
                public void onReloadClick() {
                    refresh();
                }
            }));
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        if(mPresenter!=null){
            mPresenter.getMyCourseData(page);
        }
        // Load-more stays off during the refresh so the two requests are not in flight together;
        // the success callback turns it back on when the spinner stops.
        myCourseAdapter.setEnableLoadMore(false);
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        if(mPresenter!=null){
            mPresenter.getMyCourseData(page);
        }
        // Pull-to-refresh stays off during a load-more and is turned back on by either callback.
        swiperefreshlayout.setEnabled(false);
    }
    /**
     * Unlike onRefresh, which a user's pull starts with the spinner already showing, refresh is
     * called from code and turns the spinner on itself, so the success callback's refreshing check
     * later re-enables load-more.
     */
    private void refresh(){
        swiperefreshlayout.setRefreshing(true);
        page = 1;
        mPresenter.getMyCourseData(page);
        myCourseAdapter.setEnableLoadMore(false);
    }

    /**
     * Both subscribers run on the main thread because refresh touches views, and each reloads the
     * list from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddCourseSuccess(EventUtils.AddCourseSuccess addCourseSuccess) {
       refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoPlayCompletion(EventUtils.VideoPlayCompletion videoPlayCompletion){
        refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops the default EventBus from delivering reload events to a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }
}
