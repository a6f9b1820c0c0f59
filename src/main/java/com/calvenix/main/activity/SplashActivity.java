/*
 * Shows a full-screen splash image and records the app version name. After 500 ms it routes to the
 * login screen when no token is stored, or to the main screen otherwise, and closes itself.
 * initialize posts the delayed message to mHandler, which does the routing. onDestroy drops
 * pending messages, and the immersive flags set in onCreate are applied again on each focus gain.
 */
package com.calvenix.main.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calvenix.common_library.base.BaseActivity;
import com.calvenix.common_library.utils.AppUtil;
import com.calvenix.common_library.utils.SharePreUtils;
import com.calvenix.common_library.utils.SpUtils;
import com.calvenix.main.R;

/**
 * 闪屏页
 */
public class SplashActivity extends BaseActivity {

    private final String CLEAR_VERSION_NAME = "1.2.0";
    @BindView(R.id.iv_splash)
    ImageView iv_splash;
    /**
     * The only message code the handler acts on; messages with any other what value are ignored.
     */
    private final int SEND_CODE_ONE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setBackgroundDrawable(null);
        super.onCreate(savedInstanceState);
        // 沉浸式全屏，隐藏状态栏和导航栏
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_activity_splash;
    }

    @Override
    protected void initialize() {
        iv_splash.setImageResource(R.drawable.splash);
        saveVersionName();
        mHandler.sendEmptyMessageDelayed(SEND_CODE_ONE, 500);
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == SEND_CODE_ONE) {
                // TextUtils.isEmpty treats both a null and an empty token as logged out. The two
                // route literals must match the paths the target activities register, or
                // navigation finds no destination.
                if (TextUtils.isEmpty(SpUtils.getSpToken())) {
                    ARouter.getInstance().build("/LoginActivity/service").navigation();
                }else{
                    ARouter.getInstance().build("/MainActivity/service").navigation();
                }
                // Finishing after either route removes the splash from the back stack, so back
                // does not return to it.
                finish();
            }
        }
    };

    /**
     * A splash left within the 500 ms routes nowhere.
     */
    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void saveVersionName() {
        // Only records the current version name under "version_name".
        SharePreUtils.putPreString(this, "version_name", AppUtil.getVersionName(this));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (hasFocus) {
            // Reapplies the same flag set each time the window regains focus, so the bars hidden
            // in onCreate are hidden again after focus returns.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

}
