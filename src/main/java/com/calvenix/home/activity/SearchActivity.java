/*
 * Runs a search screen in one of two modes, picked once by isFromHome: a home course search, or a
 * search of the user's own courses. A search can start from the keyboard action, the search button
 * or a tapped history tag. Each asks the presenter for page 1, and the success and failure
 * callbacks fill the mode's adapter. The page field is shared by pull-to-refresh, load-more and
 * those callbacks, so requests and rollbacks must stay in step. History lives in shared
 * preferences under "searchWords" as a comma-joined list, newest first, holding at most five
 * words. The activity is registered on EventBus from layout setup until onDestroy, so finished
 * videos can trigger a reload.
 */
package com.calvenix.home.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.calvenix.common_library.adapter.MySearchAdapter;
import com.calvenix.common_library.adapter.SearchAdapter;
import com.calvenix.common_library.base.BaseApplication;
import com.calvenix.common_library.base.BaseMVPActivity;
import com.calvenix.common_library.bean.ChooseCourseBean;
import com.calvenix.common_library.bean.SearchResultBean;
import com.calvenix.common_library.custom.ClearEditText;
import com.calvenix.common_library.custom.ErrorView;
import com.calvenix.common_library.custom.popupwindow.CancelAndConfirmPopup;
import com.calvenix.common_library.utils.AppUtil;
import com.calvenix.common_library.utils.EventUtils;
import com.calvenix.common_library.utils.SharePreUtils;
import com.calvenix.common_library.utils.ToastUtils;
import com.calvenix.home.R;
import com.calvenix.home.R2;
import com.calvenix.home.component.DaggerSearchActivityComponent;
import com.calvenix.home.contract.SearchContract;
import com.calvenix.home.module.SearchActivityModule;
import com.calvenix.home.presenter.SearchPreseneter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calvenix.common_library.path.RouterPath;

/**
 * Opened through the router by its path; the caller's isFromHome extra decides which search this
 * screen runs.
 */
@Route(path = RouterPath.ROUTER_PATH_TO_SEARCHACTIVITY_SERVICE)
public class SearchActivity extends BaseMVPActivity<SearchPreseneter> implements SearchContract.View, View.OnClickListener
        , SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R2.id.et_search_input_content)
    ClearEditText et_search_input_content; //搜索内容

    @BindView(R2.id.rl_search_record_content)
    RelativeLayout rl_search_record_content; //搜索记录布局
    @BindView(R2.id.flexboxlayout)
    FlexboxLayout flexboxlayout; //搜索记录

    @BindView(R2.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @BindView(R2.id.recyclerview)
    RecyclerView recyclerview; //搜索列表
    @BindView(R2.id.tv_search_button)
    TextView tv_search_button; //搜索

    /**
     * Query last sent to the presenter. Refresh, pull-to-refresh and load-more all resend it, so
     * it must be set by a search before they are used.
     */
    private String searchWords = "";
    /**
     * Page last requested. Every fresh search sets it to 1, load-more raises it before calling,
     * and the failure callbacks and a refused later page lower it again.
     */
    private int page = 1;

    @BindView(R2.id.tv_clear_history)
    TextView tv_clear_history; //清除搜索历史

    /**
     * Read in initialize and in the callbacks to pick an adapter. Only the adapter for the chosen
     * mode is created; the other stays null.
     */
    boolean isFromHome; //true 从home调用，false 从me调用

    private SearchAdapter searchAdapter; //首页搜索
    private MySearchAdapter mySearchAdapter; //我的搜索

    /**
     * Cap on stored history words: once five are stored, a new word pushes out the oldest.
     */
    private final int SAVE_SEARCH_NUM = 5;

    @Override
    protected int getLayoutId() {
        // The bus registration is tied to layout setup here and undone in onDestroy, so each
        // registration has a matching release.
        EventBus.getDefault().register(this);
        return R.layout.common_activity_search;
    }

    @Override
    protected void initInject() {
        // Builds the search component from the shared app component and a module that holds this
        // view, then injects mPresenter into this activity.
        DaggerSearchActivityComponent.builder().appComponent(BaseApplication.getAppComponent()).searchActivityModule(new SearchActivityModule(this)).build().inject(this);
    }

    @Override
    protected void initialize() {
        swiperefreshlayout.setColorSchemeResources(R.color.color_main);
        swiperefreshlayout.setOnRefreshListener(this);

        // isFromHome must already hold its intent value here. The two branches differ only in
        // adapter type, and load-more on either one calls onLoadMoreRequested.
        if (isFromHome) {
            searchAdapter = new SearchAdapter(SearchActivity.this);
            recyclerview.setLayoutManager(new LinearLayoutManager(SearchActivity.this));
            recyclerview.setAdapter(searchAdapter);
            searchAdapter.setOnLoadMoreListener(this, recyclerview);
        } else {
            mySearchAdapter = new MySearchAdapter(SearchActivity.this);
            recyclerview.setLayoutManager(new LinearLayoutManager(SearchActivity.this));
            recyclerview.setAdapter(mySearchAdapter);
            mySearchAdapter.setOnLoadMoreListener(this, recyclerview);
        }

        initSearchRecord();
        initEventListener();
    }

    /**
     * Rebuilds the history tags from the stored comma-separated string, one tag per entry in
     * stored order, so the newest word comes first. The views are cleared first in every branch,
     * so old tags never pile up.
     */
    private void initSearchRecord() {
        String savedWords = SharePreUtils.getsPreString(SearchActivity.this, "searchWords", "");
        Log.e("===", "====C" + savedWords +"C===");
        if (!TextUtils.isEmpty(savedWords)) {
            // split drops trailing empty strings, so a stored "a,b," gives two tags.
            final List<String> searchTagList = arrayToCollection(savedWords.split(","));
            if (searchTagList != null && searchTagList.size() > 0) {
                Log.e("========", "=========" + searchTagList.size() + "==C==" +searchTagList.get(0));
                flexboxlayout.removeAllViews();
                for (int i = 0; i< searchTagList.size(); i++) {
                    View  labelView = View.inflate(SearchActivity.this, R.layout.common_item_label, null);
                    TextView tvLabel = labelView.findViewById(R.id.tv_search_label);
                    tvLabel.setText(""+searchTagList.get(i));
                    final int finalI = i;
                    tvLabel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            rl_search_record_content.setVisibility(View.GONE);
                            swiperefreshlayout.setVisibility(View.VISIBLE);

                            // Does what executeSearch does, but takes the word from the tag and
                            // writes it into the input. Saving it moves the word to the front of
                            // the history.
                            searchWords = "" + searchTagList.get(finalI);
                            et_search_input_content.setText(searchWords);
                            AppUtil.setEditTextCursorLocation(et_search_input_content);

                            if (mPresenter != null) {
                                swiperefreshlayout.setRefreshing(true);
                                page = 1;
                                saveSearchWords(searchWords, SAVE_SEARCH_NUM);
                                if (isFromHome) {
                                    mPresenter.getSearchList("" + searchWords, page);

                                } else {
                                    mPresenter.getMySearchList("" + searchWords, page);
                                }
                            }
                        }
                    });
                    flexboxlayout.addView(labelView);
                }

            } else {
                flexboxlayout.removeAllViews();
            }
        } else {
            flexboxlayout.removeAllViews();
        }
    }

    private void initEventListener() {
        et_search_input_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed. Other actions return false and
                // keep their default handling.
                if ( actionId == EditorInfo.IME_ACTION_SEARCH) {
                    executeSearch();
                    return true;
                } else {
                    return false;
                }
            }
        });

        et_search_input_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the field goes back to the history view. The mode's results are dropped
                // and the tags are rebuilt, so the word saved by the last search shows up.
                if (s.length() == 0) {
                    et_search_input_content.getText().clear();
                    rl_search_record_content.setVisibility(View.VISIBLE);
                    swiperefreshlayout.setVisibility(View.GONE);
                    if (isFromHome) {
                        if (searchAdapter != null) {
                            searchAdapter.setNewData(null);
                        }
                    } else {
                        if (mySearchAdapter != null) {
                            mySearchAdapter.setNewData(null);
                        }
                    }
                    //刷新搜索历史
                    initSearchRecord();
                }
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });

        // These listeners go on the adapter made in initialize, so this must run after it.
        if (isFromHome) {
            // Home mode asks for confirmation first, because the dialog text warns that an added
            // course cannot later be removed from the user's course list.
            searchAdapter.setOnItemClickListener(new SearchAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(SearchResultBean.DataBean item, RelativeLayout rlAdd) {
                    //添加弹窗
                    showAddTipDialog("添加该门课程后，可以去\"我的课程\"学习，且无法从我的课程列表中删除。 是否确认要添加该门课程？", item);
                }
            });
        } else {
            mySearchAdapter.setOnItemClickListener(new MySearchAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(SearchResultBean.DataBean item, RelativeLayout rlAdd) {
                    //学一课
                    ARouter.getInstance().build("/StudyCourseActivity/service")
                            .withString("tcId", "" + item.getTcId())
                            .withString("img", "" + item.getImg()).navigation();
                }
            });
        }

        tv_search_button.setOnClickListener(this); //搜索
        tv_clear_history.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A tap that comes too soon after the last one is dropped, so one press cannot start two
        // searches or open two dialogs.
        if (AppUtil.isDoubleClick()) {
            return;
        }
        int viewId = v.getId();
        if (viewId == R.id.tv_search_button) {
            //搜索
            executeSearch();
        } else if (viewId == R.id.tv_clear_history) {
            //清除搜索历史
            AppUtil.closeKeybord(et_search_input_content, SearchActivity.this);
            showDeleteTipDialog("确认要清除搜索历史？");
        }
    }

    @Override
    public void getSearchListSuccess(SearchResultBean bean, int page) {
        dismissProgressDialog();

        // When a pull-to-refresh finishes, load-more is turned back on; refresh and onRefresh
        // turned it off.
        if (swiperefreshlayout != null && swiperefreshlayout.isRefreshing()) {
            swiperefreshlayout.setRefreshing(false);
            searchAdapter.setEnableLoadMore(true);
        }
        // When a load-more finishes, pull-to-refresh is re-enabled; onLoadMoreRequested disabled
        // it.
        if (searchAdapter != null && searchAdapter.isLoading()) {
            swiperefreshlayout.setEnabled(true); //刷新
        }

        // Status is compared as the string "200". Any other status, null included, takes the error
        // branch.
        if ("200".equals(bean.getStatus())) {
            if (bean.getData() != null && bean.getData().size() > 0) {
                // The page argument, not the field, decides between replacing and appending. For
                // example, a reply for page 3 adds its rows after those of pages 1 and 2.
                if (page == 1) {
                    //请求第一页，覆盖
                    searchAdapter.setNewData(bean.getData());
                } else {
                    //请求第二页，累加
                    searchAdapter.addData(bean.getData());
                }
                //本次请求条目 == limit
                searchAdapter.loadMoreComplete();
                //判断数据是否铺满一页
                searchAdapter.disableLoadMoreIfNotFullPage();
            } else {
                //无更多数据，请求结束
                searchAdapter.loadMoreEnd();
                // An empty first page shows the empty layout. An empty later page only ends
                // load-more and keeps the rows already shown.
                if (page == 1) {
                    //第一页数据为空
                    searchAdapter.setNewData(null);
                    searchAdapter.setEmptyView(R.layout.common_layout_empty_view, recyclerview);
                }
            }
        } else {
            // A refused later page is rolled back as a failed one is, so the next load-more asks
            // for it again.
            if (page > 1) {
                --this.page;
                searchAdapter.loadMoreFail();
            }
            ToastUtils.showToast("" + bean.getMessage());
        }
    }

    @Override
    public void getSearchListFailed(int page) {
        dismissProgressDialog();

        // Undoes the raise made by onLoadMoreRequested: if page 3 fails, the field drops back to 2
        // and the next load-more asks for 3 again.
        --this.page;
        searchAdapter.loadMoreFail();
        swiperefreshlayout.setEnabled(true);
        swiperefreshlayout.setRefreshing(false);

        // Only a failed first page replaces the list, with an error view whose reload button calls
        // refresh. A failed later page leaves the shown rows alone.
        if (page == 1) {
            //第一页就失败
            searchAdapter.setNewData(null);
            searchAdapter.setEmptyView(ErrorView.getInstance().getErrorView(recyclerview, new ErrorView.OnReloadClickListener() {
                @Override
                public void onReloadClick() {
                    refresh();
                }
            }));
        }
    }

    @Override
    public void getMySearchListSuccess(SearchResultBean bean, int page) {
        dismissProgressDialog();

        if (swiperefreshlayout != null && swiperefreshlayout.isRefreshing()) {
            swiperefreshlayout.setRefreshing(false);
            mySearchAdapter.setEnableLoadMore(true);
        }
        if (mySearchAdapter != null && mySearchAdapter.isLoading()) {
            swiperefreshlayout.setEnabled(true); //刷新
        }

        if ("200".equals(bean.getStatus())) {
            if (bean.getData() != null && bean.getData().size() > 0) {
                if (page == 1) {
                    //请求第一页，覆盖
                    mySearchAdapter.setNewData(bean.getData());
                } else {
                    //请求第二页，累加
                    mySearchAdapter.addData(bean.getData());
                }
                //本次请求条目 == limit
                mySearchAdapter.loadMoreComplete();
                //判断数据是否铺满一页
                mySearchAdapter.disableLoadMoreIfNotFullPage();
            } else {
                //无更多数据，请求结束
                mySearchAdapter.loadMoreEnd();
                if (page == 1) {
                    //第一页数据为空
                    mySearchAdapter.setNewData(null);
                    mySearchAdapter.setEmptyView(R.layout.common_layout_empty_view, recyclerview);
                }
            }
        } else {
            if (page > 1) {
                --this.page;
                mySearchAdapter.loadMoreFail();
            }
            ToastUtils.showToast("" + bean.getMessage());
        }
    }

    @Override
    public void getMySearchListFailed(int page) {
        dismissProgressDialog();

        --this.page;
        mySearchAdapter.loadMoreFail();
        swiperefreshlayout.setEnabled(true);
        swiperefreshlayout.setRefreshing(false);

        if (page == 1) {
            //第一页就失败
            mySearchAdapter.setNewData(null);
            mySearchAdapter.setEmptyView(ErrorView.getInstance().getErrorView(recyclerview, new ErrorView.OnReloadClickListener() {
                @Override
                public void onReloadClick() {
                    refresh();
                }
            }));
        }
    }

    /**
     * Restarts the current query at page 1. It shows the spinner itself because nothing here comes
     * from a swipe; it is used by the error view's reload and by video completion.
     */
    private void refresh() {
        swiperefreshlayout.setRefreshing(true);
        page = 1;
        if (isFromHome) {
            mPresenter.getSearchList("" + searchWords, page);
            searchAdapter.setEnableLoadMore(false); //这里的作用是防止下拉刷新的时候还可以上拉加载
        } else {
            mPresenter.getMySearchList("" + searchWords, page);
            mySearchAdapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void getChooseCourseSuccess(ChooseCourseBean bean, SearchResultBean.DataBean courseItem) {
        dismissProgressDialog();

        // On success the item is marked chosen in place and the list is redrawn, so its row
        // changes without a reload. The posted event lets other subscribers react to the added
        // course.
        if ("200".equals(bean.getStatus())) {
            courseItem.setIsChosen(1);
            searchAdapter.notifyDataSetChanged();
            EventBus.getDefault().post(new EventUtils.AddCourseSuccess());
        } else {
            ToastUtils.showToast("" + bean.getMessage());
        }
    }

    @Override
    public void getChooseCourseFailed() {
        dismissProgressDialog();

        ToastUtils.showToast("添加微课失败");
    }

    @Override
    public void onRefresh() {
        page = 1;
        if (isFromHome) {
            if (mPresenter != null) {
                mPresenter.getSearchList("" + searchWords, page);
            }
            searchAdapter.setEnableLoadMore(false);
        } else {
            if (mPresenter != null) {
                mPresenter.getMySearchList("" + searchWords, page);
            }
            mySearchAdapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request; the failure handlers and a refused later page
        // roll it back.
        ++page;
        if (isFromHome) {
            if (mPresenter != null) {
                mPresenter.getSearchList("" + searchWords, page);
            }
        } else {
            if (mPresenter != null) {
                mPresenter.getMySearchList("" + searchWords, page);
            }
        }
        // Pull-to-refresh is blocked while a page loads, so a refresh cannot reset page in the
        // middle of a load.
        swiperefreshlayout.setEnabled(false); //禁用刷新
    }

    private void executeSearch() {
        // An empty input only shows a toast; nothing is saved and nothing is requested.
        searchWords = et_search_input_content.getText().toString();
        if (!TextUtils.isEmpty(searchWords)) {
            //搜索
            AppUtil.closeKeybord(et_search_input_content, SearchActivity.this);
            rl_search_record_content.setVisibility(View.GONE);
            swiperefreshlayout.setVisibility(View.VISIBLE);
            // With no presenter the screen still switches to results, but nothing is saved or
            // requested.
            if (mPresenter != null) {
                swiperefreshlayout.setRefreshing(true);
                page = 1;
                saveSearchWords("" + searchWords, SAVE_SEARCH_NUM);
                if (isFromHome) {
                    mPresenter.getSearchList("" + searchWords, page);

                } else {
                    mPresenter.getMySearchList("" + searchWords, page);
                }
            }
        } else {
            ToastUtils.showToast("搜索内容不能为空");
        }
    }

    /**
     * Moves word to the front of the stored history and shifts older words back one place, then
     * writes the list back comma-joined. A word already present moves up without a duplicate: "b"
     * on "a,b,c" gives "b,a,c". A new word grows the list up to maxNum, after which the last entry
     * falls off: "f" on "a,b,c,d,e" gives "f,a,b,c,d".
     */
    private void saveSearchWords(String word, int maxNum) {
        String searchHistory = SharePreUtils.getsPreString(SearchActivity.this, "searchWords", "");
        List<String> history = arrayToCollection(searchHistory.split(","));
        String his = "";
        if (history != null && history.size() > 0) {
            if (history.contains("" + word)) {
                int position = getPosition(history, word);
                // If the word is already first, position is 0 and only the set below runs.
                if (position > 0) {
                    for (int i = position; i > 0; --i) {
                        history.set(i, history.get(i - 1));
                    }
                }
                history.set(0, "" + word);

            } else {
                synchronized (SearchActivity.this) {
                    if (history.size() == maxNum) {
                        for (int i = (history.size() - 1); i > 0; --i) {
                            history.set(i, history.get(i - 1));
                        }
                        history.set(0, "" + word);

                    } else {
                        // Adds an empty slot at the end to make room for the shift. Adding "c" to
                        // "a,b" goes a,b,"" then a,a,b and finally c,a,b.
                        history.add(""); //扩容
                        for (int i = (history.size() - 1); i > 0; --i) {
                            history.set(i, history.get(i - 1));
                        }
                        history.set(0, "" + word);
                    }
                }
            }
            for (int i = 0; i < history.size(); i++) {
                if (i == 0) {
                    his =history.get(i);
                } else {
                    his = his + "," + history.get(i);
                }
            }
        }
        SharePreUtils.putPreString(SearchActivity.this, "searchWords", his);
    }

    private List<String> arrayToCollection(String[] array) {
        List<String> collection = new ArrayList<>();
        for (int i = 0; i < array.length; i++) {
            collection.add(array[i]);
        }
        return collection;
    }

    /**
     * Returns the first matching index, or -1. saveSearchWords calls it only after contains has
     * found the word, so -1 does not come back there.
     */
    private int getPosition(List<String> collection, String s) {
        for (int i = 0; i < collection.size(); i++) {
            if (("" + collection.get(i)).equals("" + s)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Delivered on the main thread because refresh changes views. Any finished video reloads page
     * 1 of the current query.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoPlayCompletion(EventUtils.VideoPlayCompletion event) {
        //视频完成播放，刷新列表最新播放记录
        refresh();
    }

    /**
     * Confirming clears the stored history and the shown tags together, so the screen matches what
     * is saved.
     */
    public void showDeleteTipDialog(String tip) {
        CancelAndConfirmPopup reportPopup = new CancelAndConfirmPopup(SearchActivity.this);
        reportPopup.setOnInitPopupListener(new CancelAndConfirmPopup.OnInitPopupListener() {
            @Override
            public void onInitPopup(final CancelAndConfirmPopup cancelAndConfirmPopup) {
                TextView tv_tip_content = cancelAndConfirmPopup.findViewById(R.id.tv_tip_content);
                tv_tip_content.setText("" + tip);
                cancelAndConfirmPopup.findViewById(R.id.rl_left_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelAndConfirmPopup.dismiss();
                    }
                });
                cancelAndConfirmPopup.findViewById(R.id.rl_right_confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelAndConfirmPopup.dismiss();
                        //删除搜索记录
                        SharePreUtils.putPreString(SearchActivity.this, "searchWords", "");
                        flexboxlayout.removeAllViews();
                    }
                });
            }
        });
        XPopup.get(SearchActivity.this)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .dismissOnBackPressed(false) //点击物理返回键不销毁
                .dismissOnTouchOutside(false) //点击外部不销毁
                .asCustom(reportPopup)
                .show();
    }

    /**
     * Confirming shows a progress dialog and sends the course id. The same item object is passed
     * along, so getChooseCourseSuccess can mark that row as chosen; either result callback closes
     * the dialog.
     */
    public void showAddTipDialog(String tip, final SearchResultBean.DataBean item) {
        CancelAndConfirmPopup reportPopup = new CancelAndConfirmPopup(SearchActivity.this);
        reportPopup.setOnInitPopupListener(new CancelAndConfirmPopup.OnInitPopupListener() {
            @Override
            public void onInitPopup(final CancelAndConfirmPopup cancelAndConfirmPopup) {
                TextView tv_tip_content = cancelAndConfirmPopup.findViewById(R.id.tv_tip_content);
                tv_tip_content.setText("" + tip);
                cancelAndConfirmPopup.findViewById(R.id.rl_left_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelAndConfirmPopup.dismiss();
                    }
                });
                cancelAndConfirmPopup.findViewById(R.id.rl_right_confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelAndConfirmPopup.dismiss();
                        //添加课程
                        getProgressDialog("加载中");
                        mPresenter.getChooseCourse("" + item.getTcId(), item);
                    }
                });
            }
        });
        XPopup.get(SearchActivity.this)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .dismissOnBackPressed(false) //点击物理返回键不销毁
                .dismissOnTouchOutside(false) //点击外部不销毁
                .asCustom(reportPopup)
                .show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration made during layout setup. Without it, the bus would keep a
        // reference to this destroyed activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }
}
