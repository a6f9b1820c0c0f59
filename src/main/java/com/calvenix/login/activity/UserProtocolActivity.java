/*
 * Shows the user agreement page in a WebView under a toolbar whose visible left icon goes back.
 * initialize titles the toolbar, configures the WebView, installs a client that dismisses the
 * progress dialog when a page finishes, loads the page, and wires the back icon. The presenter is
 * supplied by Dagger through initInject.
 */
package com.calvenix.login.activity;

import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.calvenix.common_library.base.BaseApplication;
import com.calvenix.common_library.base.BaseMVPActivity;
import com.calvenix.common_library.utils.AppUtil;
import com.calvenix.login.R;
import com.calvenix.login.R2;
import com.calvenix.login.component.DaggerUserProtocolActivityComponent;
import com.calvenix.login.contract.UserProtocolContract;
import com.calvenix.login.module.UserProtocolActivityModule;
import com.calvenix.login.presenter.UserProtocolPreseneter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calvenix.common_library.path.RouterPath;

/**
 * Opened by route; LoginActivity navigates here with a literal path string that must equal this
 * one.
 */
@Route(path = RouterPath.ROUTER_PATH_TO_USERPROTOCOLACTIVITY_SERVICE)
public class UserProtocolActivity extends BaseMVPActivity<UserProtocolPreseneter> implements UserProtocolContract.View,View.OnClickListener{

    @BindView(R2.id.iv_toolbar_left)
    ImageView iv_toolbar_left;
    @BindView(R2.id.tv_toolbar_center)
    TextView tv_toolbar_center;
    @BindView(R2.id.webview)
    WebView webview;

    @Override
    protected int getLayoutId() {
        return R.layout.common_activity_user_protocol;
    }

    @Override
    protected void initInject() {
        DaggerUserProtocolActivityComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .userProtocolActivityModule(new UserProtocolActivityModule(this))
                .build().inject(this);
    }

    @Override
    protected void initialize() {
        iv_toolbar_left.setVisibility(View.VISIBLE);
        tv_toolbar_center.setText("用户协议");
        initJavaScript();
        // The client is set before loadUrl so onPageFinished fires for the first load; it also
        // fires for later navigations inside the view, dismissing the dialog each time.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                view.getSettings().setJavaScriptEnabled(true);
                super.onPageFinished(view, url);
                dismissProgressDialog();
            }
        });
        getProgressDialog("加载中");
        webview.loadUrl("http://www.protocol-host.example/agreement.html");
        initEventListener();
    }

    private void initEventListener() {
        iv_toolbar_left.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Taps that AppUtil.isDoubleClick reports are ignored, so a quick double tap cannot go
        // back twice.
        if (AppUtil.isDoubleClick()){
            return;
        }
        if (v.getId()==R.id.iv_toolbar_left){
            onBackPressed();
        }
    }

    /**
     * Enables JavaScript and DOM storage, lets the page scale to the screen width with zoom, and
     * sets mixed-content mode only on API 21 and later, where that setting exists.
     */
    private void initJavaScript(){
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(true);
        settings.setDomStorageEnabled(true);
    }
}
