/*
 * Checks that the trimmed user name and password are non-empty and a network is connected, then
 * hands them to the presenter, which answers through one of two callbacks. The login button is
 * disabled while a request is pending and re-enabled in both callbacks. Success requires HTTP 200
 * and a body status of "200"; it saves the user name, token and real name to shared preferences,
 * posts a login event, routes to the main screen and finishes. The screen offers a
 * permission-gated two-number call dialog, a route to the user protocol, and a double-press back
 * exit.
 */
package com.calvenix.login.activity;

import android.Manifest;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.calvenix.common_library.base.BaseApplication;
import com.calvenix.common_library.base.BaseMVPActivity;
import com.calvenix.common_library.bean.LoginBean;
import com.calvenix.common_library.custom.popupwindow.TellPopup;
import com.calvenix.common_library.inter.MainService;
import com.calvenix.common_library.utils.AppNetWorkUtil;
import com.calvenix.common_library.utils.AppUtil;
import com.calvenix.common_library.utils.EventUtils;
import com.calvenix.common_library.utils.SharePreUtils;
import com.calvenix.common_library.utils.SpUtils;
import com.calvenix.common_library.utils.ToastUtils;
import com.calvenix.login.R;
import com.calvenix.login.R2;
import com.calvenix.login.component.DaggerLoginActivityComponent;
import com.calvenix.login.contract.LoginContract;
import com.calvenix.login.module.LoginActivityModule;
import com.calvenix.login.presenter.LoginPreseneter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.functions.Consumer;

import java.net.HttpURLConnection;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calvenix.common_library.path.RouterPath;

/**
 * Registered with ARouter under the login path, so other modules open this screen by route.
 */
@Route(path = RouterPath.ROUTER_PATH_TO_LOGINACTIVITY_SERVICE)
public class LoginActivity extends BaseMVPActivity<LoginPreseneter> implements LoginContract.View, View.OnClickListener {
    @BindView(R2.id.et_login_phone)
    EditText et_login_phone;
    @BindView(R2.id.view_line_one)
    View view_line_one;
    @BindView(R2.id.et_login_password)
    EditText et_login_password;
    @BindView(R2.id.view_line_two)
    View view_line_two;
    @BindView(R2.id.rl_login)
    RelativeLayout rl_login;
    @BindView(R2.id.tv_telphone)
    TextView tv_telphone;
    @BindView(R2.id.tv_user_protocol)
    TextView tv_user_protocol;
    /**
     * Package-private so the route injector in this package can assign it; it is null until that
     * injection runs, and onBackPressed dereferences it.
     */
    MainService mainService;
    private RxPermissions rxPermissions;
    /**
     * Time of the last back press that showed the exit toast; starting at zero makes the first
     * press always toast.
     */
    private long firstTime = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.common_activity_login;
    }

    /**
     * Builds the Dagger component from the application component plus a module holding this view
     * and injects this activity, which is how mPresenter is set before onClick uses it.
     */
    @Override
    protected void initInject() {
        DaggerLoginActivityComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .loginActivityModule(new LoginActivityModule(this))
                .build().inject(this);
    }

    @Override
    protected void initialize() {
        rxPermissions = new RxPermissions(this);

        // The saved user name is read on a worker thread, then set on the phone field from the UI
        // thread; with nothing saved the default is an empty string, so the field stays blank.
        new Thread() {
            @Override
            public void run() {
                super.run();
                final String default_username = SharePreUtils.getsPreString(LoginActivity.this, "default_username", "");
                // Views are touched on the main thread only.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        et_login_phone.setText(default_username);
                        AppUtil.setEditTextCursorLocation(et_login_phone);
                    }
                });
            }
        }.start();

        initEventListener();
    }

    private void initEventListener() {
        tv_telphone.setOnClickListener(this);
        rl_login.setOnClickListener(this);
        // The two focus listeners keep one underline in color_main: the field that gains focus
        // colors its own line and resets the other to color_d8, and losing focus changes nothing
        // because the other field's gain handles it.
        et_login_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    view_line_one.setBackgroundColor(getResources().getColor(R.color.color_main));
                    view_line_two.setBackgroundColor(getResources().getColor(R.color.color_d8));
                }
            }
        });
        et_login_password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    view_line_two.setBackgroundColor(getResources().getColor(R.color.color_main));
                    view_line_one.setBackgroundColor(getResources().getColor(R.color.color_d8));
                }
            }
        });
        tv_user_protocol.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Taps that AppUtil.isDoubleClick reports are dropped before any branch, so a quick second
        // tap cannot start a second login.
        if (AppUtil.isDoubleClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.tv_telphone) {
            showCallPhoneDialog(getString(R.string.phone_number_1), getString(R.string.phone_number_2));
        } else if (id == R.id.rl_login) {
            String username = et_login_phone.getText().toString().trim();
            String password = et_login_password.getText().toString().trim();
            if (AppUtil.isEmpty(username)) {
                ToastUtils.showToast("请输入教育ID");
                // Focusable and focusable-in-touch-mode are forced on so requestFocus takes
                // effect, which also triggers the focus listener's underline change.
                et_login_phone.setFocusable(true);
                et_login_phone.setFocusableInTouchMode(true);
                et_login_phone.requestFocus();
                return;
            }
            if (AppUtil.isEmpty(password)) {
                ToastUtils.showToast("请输入登录密码");
                et_login_password.setFocusable(true);
                et_login_password.setFocusableInTouchMode(true);
                et_login_password.requestFocus();
                return;
            }
            if (AppNetWorkUtil.isNetworkConnected(LoginActivity.this)) {
                getProgressDialog("加载中").show();
                // Blocks repeat submits until loginPassMethodSuccess or loginPassMethodFailed
                // re-enables it; without a network it is never disabled.
                rl_login.setClickable(false);
                mPresenter.loginPassMethod(username + "", password + "");
            } else {
                ToastUtils.showToast("请连接网络后登录");
            }
        } else if (id == R.id.tv_user_protocol) {
            // Literal route string; it has to match the path UserProtocolActivity registers.
            ARouter.getInstance().build("/UserProtocolActivity/service").navigation();
        }
    }

    @Override
    public void loginPassMethodSuccess(Response<LoginBean> response, String username) {
        rl_login.setClickable(true);
        // Only the first ';' segment of the set-cookie value is kept: "sid=abc; Path=/; HttpOnly"
        // splits into three parts and "sid=abc" is stored under "cookie". A missing header
        // concatenates to the text "null", so the check below tests the header itself.
        String setCookie = response.headers().get("set-cookie") + "";
        String[] split = setCookie.split(";");
        // A response without the header keeps the cookie stored before.
        if (response.headers().get("set-cookie") != null && split != null && split.length > 0) {
            SharePreUtils.putPreString(LoginActivity.this, "cookie", split[0] + "");
        }
        // The cookie is stored before this check, so even a failed login can replace it. Any HTTP
        // code but 200, or a body status other than "200", closes the dialog and toasts; only the
        // latter shows the server's own message.
        if (response.code() == HttpURLConnection.HTTP_OK) {
            LoginBean userInfoBean = response.body();
            // Appending "" turns the status into text, so the comparison holds whether getStatus
            // returns a number or a string.
            if ("200".equals(userInfoBean.getStatus() + "")) {
                initLogin(userInfoBean, username);
            } else {
                dismissProgressDialog();
                ToastUtils.showToast(userInfoBean.getMessage() + "");
            }
        } else {
            dismissProgressDialog();
            ToastUtils.showToast("登录失败");
        }
    }

    @Override
    public void loginPassMethodFailed() {
        rl_login.setClickable(true);
        dismissProgressDialog();
        ToastUtils.showToast("登录失败");
    }

    /**
     * default_username prefills the phone field on the next initialize; token and realName are
     * written only when data is present, so a response without data leaves earlier values in
     * place.
     */
    private void initLogin(LoginBean loginData, String username) {
        SharePreUtils.putPreString(this, "default_username", username + "");
        SharePreUtils.putPreString(this, "username", username + "");
        if (loginData.getData() != null) {
            SharePreUtils.putPreString(this, "token", loginData.getData().getToken() + "");
            SharePreUtils.putPreString(this, "realName", loginData.getData().getRealName() + "");
        }
        MobclickAgent.onProfileSignIn(SpUtils.getSpUsername() + "");
        // Subscribers learn of the login through this post, made before navigation and finish.
        EventBus.getDefault().post(new EventUtils.LoginSuccess());
        dismissProgressDialog();
        ARouter.getInstance().build("/MainActivity/service").navigation();
        finish();
    }

    /**
     * The popup's views are filled and wired in its init callback; each number row closes the
     * popup, requests CALL_PHONE and dials its own number only when granted, and the third row
     * just closes it.
     */
    public void showCallPhoneDialog(String phoneNumber1, String phoneNumber2) {

        TellPopup tellPopup = new TellPopup(this);
        tellPopup.setOnInitPopupListener(new TellPopup.OnInitPopupListener() {
            @Override
            public void onInitPopup(final TellPopup tellPopup) {
                TextView tv_tip_title = tellPopup.findViewById(R.id.tv_tip_title);
                TextView tv_first_phone_number = tellPopup.findViewById(R.id.tv_first_phone_number);
                TextView tv_second_phone_number = tellPopup.findViewById(R.id.tv_second_phone_number);
                tv_tip_title.setText("拨打电话");
                tv_first_phone_number.setText(phoneNumber1 + "");
                tv_second_phone_number.setText(phoneNumber2 + "");
                tellPopup.findViewById(R.id.rl_first_phone_number).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tellPopup.dismiss();
                        // A denied request only shows a toast; the popup is already closed and is
                        // not reopened.
                        rxPermissions
                                .request(Manifest.permission.CALL_PHONE)
                                .subscribe(new Consumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean aBoolean) throws Exception {
                                        if (aBoolean) {
//                                        打电话的逻辑
                                            AppUtil.callPhone(LoginActivity.this, phoneNumber1 + "");
                                        } else {
                                            ToastUtils.showToast("开启权限后才能使用");
                                        }
                                    }
                                });

                    }
                });
                tellPopup.findViewById(R.id.rl_second_phone_number).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tellPopup.dismiss();
                        rxPermissions
                                .request(Manifest.permission.CALL_PHONE)
                                .subscribe(new Consumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean aBoolean) throws Exception {
                                        if (aBoolean) {
//                                        打电话的逻辑
                                            AppUtil.callPhone(LoginActivity.this, phoneNumber2 + "");
                                        } else {
                                            ToastUtils.showToast("开启权限后才能使用");
                                        }
                                    }
                                });

                    }
                });
                tellPopup.findViewById(R.id.rl_all_tell_phone).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tellPopup.dismiss();
                    }
                });
            }
        });
        XPopup.get(this)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .asCustom(tellPopup)
                .show();
    }

    /**
     * Two presses within 2000 ms exit: a press at t=10000 toasts and stores 10000; one at 11500
     * (gap 1500) calls finishMainActivity and finishes this screen, while one at 12500 (gap 2500)
     * toasts again and restarts the window. super.onBackPressed is never called.
     */
    @Override
    public void onBackPressed() {
        long secondTime = System.currentTimeMillis();
        if (secondTime - firstTime > 2000) {
            firstTime = secondTime;
            ToastUtils.showToastCenter("再按一次退出");
        } else {
            mainService.finishMainActivity();
            finish();
        }
    }
}
