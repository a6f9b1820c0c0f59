/*
 * Wraps RxJava request streams so the work runs on the IO scheduler and results reach listeners on
 * the main thread, and handles forced sign-out. postMethod checks each bean's status. On "201" it
 * clears stored login data and routes to the login screen unless the login activity is already on
 * top, a check that needs the singleton's injected loginService. onConnectionConflict clears the
 * same data for the top activity and posts to the main looper a call to initMultiDeviceDialog,
 * which shares one static TipPopup across calls.
 */
package com.calvenix.common_library.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.calvenix.common_library.R;
import com.calvenix.common_library.base.BaseBean;
import com.calvenix.common_library.base.BaseSubscriber;
import com.calvenix.common_library.base.BaseView;
import com.calvenix.common_library.custom.popupwindow.TipPopup;
import com.calvenix.common_library.inter.LoginService;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

/**
 * 网络请求回调的封装
 */
public class NetUtils {

    /**
     * Built on a conflict and shown again for a later one while it is open; confirming drops it,
     * so the next conflict builds one with its own tip text and activity.
     */
    private static TipPopup tipPopup;
    private static NetUtils instance;

    /**
     * Stays null until ARouter.inject in the constructor assigns the LoginService provider found
     * by the router.
     */
    @Autowired
    LoginService loginService = null;

    public NetUtils() {
        //依赖注入,就是给loginService赋值
        ARouter.getInstance().inject(this);
    }

    /**
     * Asks the injected LoginService for the login screen's class; postMethod compares it with the
     * top activity.
     */
    public Class getLoginActivity() {
        return loginService.getLoginActivityClazz();
    }


    public static NetUtils getInstance() {
        // The outer check skips locking once the instance exists; the inner check stops a second
        // thread that also saw null from building another instance.
        if (instance == null) {
            synchronized (NetUtils.class) {
                if (instance == null) {
                    instance = new NetUtils();
                }
            }
        }
        return instance;
    }


    /**
     * Unlike postMethod, checks no status: the whole Retrofit Response, with its HTTP code and
     * headers, goes to the listener.
     */
    public static <T extends BaseBean> BaseSubscriber<Response<T>> postMethodResponse(Flowable<Response<T>> flowable, final Context context,
                                                                                      BaseView view, final BaseNetResponseListener<T> baseNetResponseListener) {
        return flowable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new BaseSubscriber<Response<T>>(context, view) {
            @Override
            public void onNext(Response<T> tResponse) {

                baseNetResponseListener.onSuccess(tResponse);
            }

            @Override
            public void onError(Throwable t) {
                // The BaseSubscriber handling runs first, then the caller's listener gets the same
                // error.
                super.onError(t);
                baseNetResponseListener.onError(t);
            }
        });
    }

    public static <T extends BaseBean> BaseSubscriber<T> postMethod(Flowable<T> flowable, final Context context,
                                                                    BaseView view, final BaseNetListener<T> baseNetListener) {
        return flowable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new BaseSubscriber<T>(context, view) {
            @Override
            public void onNext(T bean) {
                // Status "201" is treated as a forced sign-out: the stored login strings are
                // blanked for the top activity before the caller sees the bean.
                if ("201".equals(bean.getStatus())) {
                    Activity currentActivity = AppActivityTaskManager.getInstance().getTaskTop();
                    SpUtils.clearSpData(currentActivity);
                    // When the login screen is already on top, the navigation and finish are
                    // skipped, so a second login screen is not stacked and the login screen itself
                    // is not closed.
                    if (!AppUtil.isActivityTop(NetUtils.getInstance().getLoginActivity(), currentActivity)) {
                        ToastUtils.showToast("用户已退出");
                        ARouter.getInstance().build("/LoginActivity/service").navigation();
                        currentActivity.finish();
                    }
                }
                // Runs for every bean, "201" included, after any sign-out handling above.
                baseNetListener.onSuccess(bean);

            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                baseNetListener.onError(t);
            }

        });
    }


    public static void onConnectionConflict(String strTip) {
        // With no activity on top there is nothing to host the dialog, so the method returns
        // before clearing any data.
        final Activity taskTop = AppActivityTaskManager.getInstance().getTaskTop();
        if (taskTop == null) {
            return;
        }
        SpUtils.clearSpData(taskTop);
        // Posting to the main looper lets callers on any thread reach initMultiDeviceDialog, which
        // builds views; strTip + "" turns a null tip into the text "null".
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                initMultiDeviceDialog(strTip + "", taskTop);
            }
        });
    }

    /**
     * 用户被多设备登录导致的排挤下线的dialog
     */
    public static synchronized void initMultiDeviceDialog(final String tip, final Activity mActivity) {

        // Synchronized so concurrent callers do not race on the static tipPopup. Only a call that
        // finds no popup builds one and wires the confirm button.
        if (tipPopup == null) {
            // Built with this first caller's activity; the confirm handler below captures that
            // activity and this tip.
            tipPopup = new TipPopup(mActivity);
            tipPopup.setOnInitPopupListener(new TipPopup.OnInitPopupListener() {
                @Override
                public void onInitPopup(final TipPopup reportPopup) {
                    TextView tv_tip_content = reportPopup.findViewById(R.id.tv_tip_content);
                    tv_tip_content.setText(tip + "");
                    reportPopup.findViewById(R.id.rl_confirm).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            reportPopup.dismiss();
                            tipPopup = null;
                            // Clears through the activity captured when the popup was built, not
                            // the caller of the latest show.
                            SpUtils.clearSpData(mActivity);
                            ToastUtils.showToast("用户已退出");
                            ARouter.getInstance().build("/LoginActivity/service").navigation();
                            mActivity.finish();
                        }
                    });
                }
            });
            // Back press and outside touch cannot dismiss it, so the confirm button is the only
            // way out.
            XPopup.get(mActivity)
                    .popupAnimation(PopupAnimation.ScaleAlphaFromCenter) //依附于所有in和out动画
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(tipPopup)
                    .show();
        } else {
            // Wraps the existing popup with the current call's activity; its text and confirm
            // handler still belong to the call that built it.
            XPopup.get(mActivity)
                    .popupAnimation(PopupAnimation.ScaleAlphaFromCenter) //依附于所有in和out动画
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(tipPopup)
                    .show();
        }
    }

    /**
     * Listener for postMethod: onSuccess gets the parsed bean on the main thread, onError the
     * failure after BaseSubscriber's handling.
     */
    public interface BaseNetListener<T> {
        void onSuccess(T bean);

        void onError(Throwable t);
    }


    public interface BaseNetResponseListener<T> {
        void onSuccess(Response<T> bean);

        void onError(Throwable t);
    }


}
