/*
 * Shows the items of one course, cId, as a paged list with pull-to-refresh, load-more and a switch
 * between all items and unselected ones. Each request goes to the injected presenter with
 * currentSelectType, cId and page, and comes back through getWeiKeDataSuccess or
 * getWeiKeDataFailed, which replace the list for page 1, append later pages and undo the page step
 * on failure. Tapping an item opens a confirm popup; confirming asks the presenter to choose the
 * course, and the result either marks the item chosen or removes it, then posts an EventBus event.
 */
package com.calvenix.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.calvenix.common_library.adapter.WeiKeAdapter;
import com.calvenix.common_library.base.BaseApplication;
import com.calvenix.common_library.base.BaseMVPActivity;
import com.calvenix.common_library.bean.ChooseCourseBean;
import com.calvenix.common_library.bean.WeiKeBean;
import com.calvenix.common_library.custom.ErrorView;
import com.calvenix.common_library.custom.popupwindow.CancelAndConfirmPopup;
import com.calvenix.common_library.utils.AppUtil;
import com.calvenix.common_library.utils.EventUtils;
import com.calvenix.common_library.utils.ToastUtils;
import com.calvenix.home.R;
import com.calvenix.home.R2;
import com.calvenix.home.component.DaggerCourseDetailActivityComponent;
import com.calvenix.home.contract.CourseDetailContract;
import com.calvenix.home.module.CourseDetailActivityModule;
import com.calvenix.home.presenter.CourseDetailPreseneter;
import com.suke.widget.SwitchButton;

import org.greenrobot.eventbus.EventBus;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calvenix.common_library.path.RouterPath;

/**
 * ARouter opens this screen under this path; the caller supplies the "cId" extra read into cId.
 */
@Route(path = RouterPath.ROUTER_PATH_TO_COURSEDETAILACTIVITY_SERVICE)
public class CourseDetailActivity extends BaseMVPActivity<CourseDetailPreseneter> implements CourseDetailContract.View, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R2.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R2.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @BindView(R2.id.iv_toolbar_left)
    ImageView iv_toolbar_left;
    @BindView(R2.id.tv_toolbar_center)
    TextView tv_toolbar_center;
    /**
     * These two live in the header view inflated in initialize, so they are looked up there
     * instead of bound by ButterKnife.
     */
    LinearLayout ll_exchange;
    SwitchButton switchview_button;

    /**
     * "" + cId and cId + "" turn a missing id into the text "null" before it reaches the
     * presenter.
     */
    @Autowired
    String cId;

    private WeiKeAdapter weiKeAdapter;
    /**
     * One-based page of the last request: reset to 1 by refresh and switch changes, raised before
     * load-more, lowered when a request fails.
     */
    private int page = 1;
    /**
     * Type codes sent to the presenter and handed back to the success callbacks as type.
     */
    private final int ALL_COURSE = 1;
    private final int NO_SELECT_COURSE = 2;
    private int currentSelectType = ALL_COURSE;

    @Override
    protected int getLayoutId() {
        return R.layout.common_activity_course_detail;
    }

    @Override
    protected void initInject() {

        // Injects this activity's fields, mPresenter among them, from the app component and a
        // module built around this view.
        DaggerCourseDetailActivityComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .courseDetailActivityModule(new CourseDetailActivityModule(this))
                .build().inject(this);

    }


    @Override
    protected void initialize() {
        // Header holding the exchange row and the switch; it is added to the adapter so it scrolls
        // with the list.
        View view = View.inflate(this, R.layout.common_course_detial_top_view, null);
        ll_exchange = view.findViewById(R.id.ll_exchange);
        switchview_button = view.findViewById(R.id.switchview_button);
        iv_toolbar_left.setVisibility(View.VISIBLE);
        tv_toolbar_center.setText("课程详情");
        swiperefreshlayout.setColorSchemeResources(R.color.color_main);
        swiperefreshlayout.setRefreshing(false);
        swiperefreshlayout.setOnRefreshListener(this);
        weiKeAdapter = new WeiKeAdapter(this);
        weiKeAdapter.addHeaderView(view);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(weiKeAdapter);
        // Load-more fires onLoadMoreRequested as the list nears its end.
        weiKeAdapter.setOnLoadMoreListener(this, recyclerview);
        getProgressDialog("加载中");
        // First load is page 1 of all items, under a progress dialog that the callbacks dismiss.
        mPresenter.getWeiKeData(currentSelectType, "" + cId, page);
        initEventListener();
    }

    private void initEventListener() {
        iv_toolbar_left.setOnClickListener(this);
        switchview_button.setOnClickListener(this);
        switchview_button.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Checked shows only unselected items; either way page returns to 1 so the result
                // replaces the list instead of appending.
                if (isChecked) {
                    currentSelectType = NO_SELECT_COURSE;
                } else {
                    currentSelectType = ALL_COURSE;
                }
                page = 1;
                getProgressDialog("加载中");
                mPresenter.getWeiKeData(currentSelectType, "" + cId, page);
            }
        });
        weiKeAdapter.setOnItemClickListener(new WeiKeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final WeiKeBean.DataBean item, RelativeLayout rl_choose_course, final int type) {
                // The item and its list type are carried through the popup to
                // getChooseCourseSuccess.
                showAddTipDialog("添加该门课程后，可以去\"我的课程\"学习，且无法从我的课程列表中删除。 是否确认要添加该门课程？", item, type);

            }
        });
    }

    /**
     * Builds a new popup per call; only the confirm button starts a request, with the item's tcId,
     * and the same item and type come back in the presenter's callbacks.
     */
    public void showAddTipDialog(final String tip, final WeiKeBean.DataBean item, final int type) {
        CancelAndConfirmPopup tipPopup = new CancelAndConfirmPopup(this);
        tipPopup.setOnInitPopupListener(new CancelAndConfirmPopup.OnInitPopupListener() {
            @Override
            public void onInitPopup(final CancelAndConfirmPopup reportPopup) {
                TextView tv_tip_content = reportPopup.findViewById(R.id.tv_tip_content);
                tv_tip_content.setText(tip + "");
                reportPopup.findViewById(R.id.rl_left_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reportPopup.dismiss();
                    }
                });
                reportPopup.findViewById(R.id.rl_right_confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reportPopup.dismiss();
                        getProgressDialog("加载中");
                        mPresenter.getChooseCourse(item.getTcId() + "", item, type);
                    }
                });
            }
        });
        XPopup.get(this)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter) //依附于所有in和out动画
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(tipPopup)
                .show();
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat clicks are dropped.
        if (AppUtil.isDoubleClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_toolbar_left) {
            onBackPressed();
        } else if (id == R.id.switchview_button) {
            // Clicks land on this listener, so the switch is toggled here, which in turn fires
            // onCheckedChanged and reloads.
            switchview_button.toggle();
        }

    }

    /**
     * Load-more is switched off while page 1 reloads so a scroll cannot request page 2 meanwhile;
     * getWeiKeDataSuccess turns it back on when it stops the refresh spinner.
     */
    @Override
    public void onRefresh() {
        page = 1;
        if (mPresenter != null) {
            mPresenter.getWeiKeData(currentSelectType, cId + "", page);
        }
        weiKeAdapter.setEnableLoadMore(false);
    }

    /**
     * Pull-to-refresh is disabled during a load-more; the success callback re-enables it while the
     * adapter is still loading, and the failure callback always does.
     */
    @Override
    public void onLoadMoreRequested() {
        ++page;
        if (mPresenter != null) {
            mPresenter.getWeiKeData(currentSelectType, cId + "", page);
        }
        swiperefreshlayout.setEnabled(false);
    }

    @Override
    public void getWeiKeDataSuccess(WeiKeBean response, int type, int page) {
        dismissProgressDialog();
        if (swiperefreshlayout != null) {
            // Only a refresh left the spinner running, so only then is load-more re-enabled.
            if (swiperefreshlayout.isRefreshing()) {
                swiperefreshlayout.setRefreshing(false);
                weiKeAdapter.setEnableLoadMore(true);
            }
        }
        if (weiKeAdapter != null) {
            if (weiKeAdapter.isLoading()) {
                swiperefreshlayout.setEnabled(true);
            }
        }

        // Only status "200" touches the list. Any other status shows the server message, and a
        // refused later page is rolled back as a failed one is.
        if ("200".equals(response.getStatus())) {
            if (response.getData() != null && response.getData().size() > 0) {
                // The switch row appears once any data arrives and nothing here hides it again.
                ll_exchange.setVisibility(View.VISIBLE);
                if (page == 1) {
                    weiKeAdapter.setNewData(response.getData());
                } else {
                    weiKeAdapter.addData(response.getData());
                }
                weiKeAdapter.setType(type);
                weiKeAdapter.loadMoreComplete();
                // If page 1 does not fill the screen, load-more is turned off so it is not
                // requested at once.
                weiKeAdapter.disableLoadMoreIfNotFullPage();
            } else {
                // No data means the end; a first page with none shows the empty view instead of
                // the list.
                weiKeAdapter.loadMoreEnd();
                if (page == 1) {
                    weiKeAdapter.setNewData(null);
                    weiKeAdapter.setEmptyView(R.layout.common_layout_empty_view, recyclerview);
                }
            }
        } else {
            // The page argument is the one requested; when page 3 is refused, this.page drops from
            // 3 back to 2 so the next load-more asks for 3 again.
            if (page > 1) {
                --this.page;
                weiKeAdapter.loadMoreFail();
            }
            ToastUtils.showToast(response.getMessage() + "");
        }
    }

    @Override
    public void getWeiKeDataFailed(int page) {
        dismissProgressDialog();
        --this.page;
        weiKeAdapter.loadMoreFail();
        // Either indicator may have started the request, so both are reset.
        swiperefreshlayout.setEnabled(true);
        swiperefreshlayout.setRefreshing(false);
        // A failed first page clears the list and shows an error view whose reload button calls
        // refresh.
        if (page == 1) {
            weiKeAdapter.setNewData(null);
            weiKeAdapter.setEmptyView(ErrorView.getInstance().getErrorView(recyclerview, new ErrorView.OnReloadClickListener() {
                @Override
                public void onReloadClick() {
                    refresh();
                }
            }));
        }
    }

    @Override
    public void getChooseCourseSuccess(ChooseCourseBean response, WeiKeBean.DataBean item, int type) {
        dismissProgressDialog();
        if ("200".equals(response.getStatus())) {
            // ALL_COURSE marks the item as chosen in place. Any other type removes it, since a
            // chosen course no longer belongs in the unselected list. Either way an
            // AddCourseSuccess event is posted.
            if (type == ALL_COURSE) {
                item.setIsChosen(1);
                this.weiKeAdapter.notifyDataSetChanged();
            } else {
                selectCourseSuccess(item.getTcId() + "");
            }
            EventBus.getDefault().post(new EventUtils.AddCourseSuccess());
        } else {
            ToastUtils.showToast(response.getMessage() + "");
        }
    }

    @Override
    public void getChooseCourseFailed() {
        dismissProgressDialog();
        ToastUtils.showToast("添加微课失败");

    }

    /**
     * Like onRefresh but starts the spinner itself, since the reload button is not a pull gesture.
     */
    private void refresh() {
        swiperefreshlayout.setRefreshing(true);
        page = 1;
        mPresenter.getWeiKeData(currentSelectType, cId + "", page);
        weiKeAdapter.setEnableLoadMore(false);
    }


    /**
     * Compares tcIds as strings and keeps the last match: for tcIds 5, 7, 7 and "7" it removes
     * position 2; no match removes nothing.
     */
    public void selectCourseSuccess(String tcId) {
        int position = -1;
        if (weiKeAdapter.getData() != null && weiKeAdapter.getData().size() > 0) {
            for (int i = 0; i < weiKeAdapter.getData().size(); i++) {
                if (("" + tcId).equals(weiKeAdapter.getData().get(i).getTcId() + "")) {
                    position = i;
                }
            }
        }
        if (position != -1) {
            weiKeAdapter.remove(position);
        }

        // An emptied or null list gets the empty view; the early return on null only skips the
        // size check.
        if (weiKeAdapter.getData() == null) {
            weiKeAdapter.setEmptyView(R.layout.common_layout_empty_view, recyclerview);
            return;
        }
        if (weiKeAdapter.getData().size() == 0) {
            weiKeAdapter.setEmptyView(R.layout.common_layout_empty_view, recyclerview);
        }


    }


}
