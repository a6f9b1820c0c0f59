/*
 * Shows a study-record screen filled from two presenter requests: an assessment standard, rendered
 * as HTML into text views, and a score summary, whose table HTML goes into a WebView. Each request
 * has its own loading flag, and every success or failure callback clears its own flag but ends the
 * loading UI only when the other flag is already false, so whichever reply arrives second finishes
 * the load. The first load starts 500 ms after initialize, and pull-to-refresh and a
 * VideoPlayCompletion event from EventBus reload the same way. The fragment registers with
 * EventBus in getLayoutId and unregisters in onDestroy.
 */
package com.calvenix.main.tab;

import android.os.Build;
import android.text.Html;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.calvenix.common_library.base.BaseApplication;
import com.calvenix.common_library.base.BaseMVPFragment;
import com.calvenix.common_library.bean.ScoreBean;
import com.calvenix.common_library.bean.StandardBean;
import com.calvenix.common_library.utils.EventUtils;
import com.calvenix.common_library.utils.ToastUtils;
import com.calvenix.main.R;
import com.calvenix.main.R2;
import com.calvenix.main.component.DaggerStudyFileFragmentComponent;
import com.calvenix.main.contract.StudyFileContract;
import com.calvenix.main.module.StudyFileFragmentModule;
import com.calvenix.main.presenter.StudyFilePreseneter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc   : 学习档案
 */

public class StudyFileFragment extends BaseMVPFragment<StudyFilePreseneter> implements StudyFileContract.View, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R2.id.tv_toolbar_center)
    TextView tv_toolbar_center;
    @BindView(R2.id.tv_kaohe_state)
    TextView tv_kaohe_state;
    @BindView(R2.id.tv_online_state)
    TextView tv_online_state;
    @BindView(R2.id.tv_kaohe_standard_content)
    TextView tv_kaohe_standard_content;
    @BindView(R2.id.webview)
    WebView webview;
    @BindView(R2.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @BindView(R2.id.ll_content)
    LinearLayout ll_content;
    @BindView(R2.id.tv_score_title)
    TextView tv_score_title;
    @BindView(R2.id.tv_title_standard)
    TextView tv_title_standard;

    /**
     * Both flags are set true just before a request pair is issued, and each is cleared only by
     * its own request's callbacks; the pair acts as a countdown of outstanding requests, so a
     * callback that finds the other flag still true leaves the dialog and spinner running.
     */
    private boolean isLoadingStandard = false;
    private boolean isLoadingScore = false;
    @Override
    protected int getLayoutId() {
        // Subscribing happens while the layout id is fetched, so onVideoPlayCompletion can receive
        // events from then on; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        return R.layout.common_layout_fragment_study_file;
    }

    @Override
    protected void initInject() {
        // Builds the component from the application-wide component and a module given the host
        // activity, then injects this fragment, which supplies the mPresenter used by every load
        // below.
        DaggerStudyFileFragmentComponent
                .builder()
                .appComponent(BaseApplication.getAppComponent())
                .studyFileFragmentModule(new StudyFileFragmentModule(mActivity))
                .build()
                .inject(this);
    }

    @Override
    protected void initialize() {
        tv_toolbar_center.setText("学习档案");
        // Content stays hidden until a success callback shows it, and a success callback only does
        // that once the other request has also finished.
        ll_content.setVisibility(View.GONE);
        swiperefreshlayout.setColorSchemeResources(R.color.color_main);
        swiperefreshlayout.setRefreshing(false);
        swiperefreshlayout.setOnRefreshListener(this);
        getProgressDialog("加载中");
        // The background thread waits 500 ms, then posts back to the UI thread, where the WebView
        // settings are applied before either request goes out, so they are in place before any
        // score table is loaded.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    // If the sleep is interrupted, the stack trace is printed and the UI work is
                    // still posted, only sooner.
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initJavaScript();
                        // Both flags go up before either request is issued, so a callback that
                        // arrives before the second request is sent still sees the other request
                        // as pending.
                        isLoadingStandard = true;
                        isLoadingScore = true;
                        mPresenter.getStandardData();
                        mPresenter.getScoreData();
                    }
                });
            }
        }.start();

    }

    /**
     * Clears the standard flag and, if the score request is done, stops the dialog and spinner and
     * shows the content. On status "200" it renders the content plus a trailing <br/> as HTML and
     * sets the title, or blanks both when data is null; any other status only toasts the message
     * and leaves the views as they were.
     */
    @Override
    public void getStandardDataSuccess(StandardBean bean) {
        isLoadingStandard = false;
        if(isLoadingScore==false){
            dismissProgressDialog();
            swiperefreshlayout.setRefreshing(false);
            ll_content.setVisibility(View.VISIBLE);
        }
        // Status is compared as a string, with equals called on the literal, so a null status goes
        // to the toast branch instead of throwing.
        if("200".equals(bean.getStatus())){
            if(bean.getData()!=null){
                StringBuilder builder = new StringBuilder();
                builder.append(bean.getData().getContent()).append("<br/>");
                // From API 24 (N) the two-argument fromHtml with legacy mode is used; older
                // versions only have the one-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                    tv_kaohe_standard_content.setText(Html.fromHtml(builder.toString(), Html.FROM_HTML_MODE_LEGACY));
                } else {
                    tv_kaohe_standard_content.setText(Html.fromHtml(builder.toString()));
                }
                // Concatenating with "" turns a null title into the text "null" instead of
                // throwing.
                tv_title_standard.setText(bean.getData().getTitle()+"");
            }else{
                tv_kaohe_standard_content.setText("");
                tv_title_standard.setText("");
            }
        }else{
            ToastUtils.showToast(""+bean.getMessage());
        }
    }

    /**
     * A failure toasts only when it is the last outstanding request, and it never makes ll_content
     * visible, so if both requests fail on the first load the content stays hidden.
     */
    @Override
    public void getStandardDataFailed() {
        isLoadingStandard = false;
        if(isLoadingScore==false){
            dismissProgressDialog();
            swiperefreshlayout.setRefreshing(false);
            ToastUtils.showToast("获取数据失败");
        }
    }

    /**
     * Same completion handshake as the standard callback. On status "200" with data, it sets the
     * score title, loads the table HTML into the WebView and fills the two state views.
     */
    @Override
    public void getScoreDataSuccess(ScoreBean bean) {
        isLoadingScore = false;
        if(isLoadingStandard==false){
            dismissProgressDialog();
            swiperefreshlayout.setRefreshing(false);
            ll_content.setVisibility(View.VISIBLE);
        }
        if("200".equals(bean.getStatus())){
            if(bean.getData()!=null){
                tv_score_title.setText(bean.getData().getTitle()+"");
                // A null table loads as a page reading "null". Loaded with a base URL, the HTML is
                // taken as it is, "#" and "%" included.
                webview.loadDataWithBaseURL(null, bean.getData().getTable() + "","text/html","utf-8", null);
                // In each API branch, every "已达标" in the result and online texts is wrapped in a
                // span coloured #6EAB70 before the HTML is parsed. For example, "X已达标" becomes
                // "X<span style=\"color:#6EAB70\">已达标</span>", so only that phrase is tinted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                    tv_kaohe_state.setText(Html.fromHtml((bean.getData().getResult()+"").replace("已达标","<span style=\"color:#6EAB70\">已达标</span>"),Html.FROM_HTML_MODE_LEGACY));
                    tv_online_state.setText(Html.fromHtml((bean.getData().getOnLine()+"").replace("已达标","<span style=\"color:#6EAB70\">已达标</span>"),Html.FROM_HTML_MODE_LEGACY));
                } else {
                    tv_kaohe_state.setText(Html.fromHtml((bean.getData().getResult()+"").replace("已达标","<span style=\"color:#6EAB70\">已达标</span>")));
                    tv_online_state.setText(Html.fromHtml((bean.getData().getOnLine()+"").replace("已达标","<span style=\"color:#6EAB70\">已达标</span>")));
                }
            }else{
                // Null data loads an empty page into the WebView and blanks all three text views.
                webview.loadData("","text/html;charset=utf-8","utf-8");
                tv_score_title.setText("");
                tv_kaohe_state.setText("");
                tv_online_state.setText("");
            }
        }else{
            ToastUtils.showToast(""+bean.getMessage());
        }
    }

    @Override
    public void getScoreDataFailed() {
        // Mirrors getStandardDataFailed: clears this flag and toasts only if the standard request
        // has already finished.
        isLoadingScore = false;
        if(isLoadingStandard==false){
            dismissProgressDialog();
            swiperefreshlayout.setRefreshing(false);
            ToastUtils.showToast("获取数据失败");
        }
    }

    /**
     * Pull-to-refresh issues both requests again, and the spinner that SwipeRefreshLayout started
     * is stopped by whichever callback finishes last. The WebView settings from the first load are
     * still in place.
     */
    @Override
    public void onRefresh() {
        isLoadingStandard = true;
        isLoadingScore = true;
        mPresenter.getStandardData();
        mPresenter.getScoreData();
    }

    /**
     * Configures the WebView before the score table is loaded. It turns on JavaScript and DOM
     * storage, uses a wide viewport with overview mode so the page is scaled to fit, sets UTF-8 as
     * the default encoding and bypasses the HTTP cache on every load.
     */
    private void initJavaScript(){
        WebSettings webSettings=webview.getSettings();
        // setMixedContentMode exists only from API 21 (Lollipop).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setBlockNetworkImage(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setDomStorageEnabled(true);
        //设置 缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    /**
     * Deletes all WebView cookies and Web Storage data. Before API 21 the removal is pushed out
     * through CookieSyncManager.sync, and from API 21 on through CookieManager.flush.
     */
    @SuppressWarnings("deprecation")
    public void clearWebViewCache() {
        //清除 Cookie 与 WebStorage
        CookieSyncManager.createInstance(mActivity.getApplicationContext());
        CookieManager cookieManager = CookieManager.getInstance();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeSessionCookie();// 移除
            cookieManager.removeAllCookie();
            CookieSyncManager.getInstance().sync();
        } else {
            cookieManager.removeSessionCookies(null);
            cookieManager.removeAllCookie();
            cookieManager.flush();
        }
        WebStorage.getInstance().deleteAllData();
    }

    /**
     * Delivered on the main thread, so it may touch views. A finished video reloads both standard
     * and score data in the same way as onRefresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoPlayCompletion(EventUtils.VideoPlayCompletion videoPlayCompletion){
        isLoadingStandard = true;
        isLoadingScore = true;
        mPresenter.getStandardData();
        mPresenter.getScoreData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in getLayoutId, so no VideoPlayCompletion events reach the
        // fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
