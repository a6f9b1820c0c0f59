/*
 * Sends a username and password login request and reports the outcome to the login view. The
 * presenter builds the body and header maps, then hands the API call to NetUtils along with the
 * context and view. It registers the resulting subscription with the base presenter. When the
 * response or error arrives, it calls the view's success or failure method.
 */
package com.calvenix.login.presenter;

import android.content.Context;

import com.calvenix.common_library.base.RxPresenter;
import com.calvenix.common_library.bean.LoginBean;
import com.calvenix.common_library.http.HttpApi;
import com.calvenix.common_library.utils.AppUtil;
import com.calvenix.common_library.utils.NetUtils;
import com.calvenix.login.contract.LoginContract;

import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

import retrofit2.Response;

public class LoginPreseneter extends RxPresenter<LoginContract.View>
        implements LoginContract.Presenter {
    private HttpApi httpApi;//网路服务
    private Context context;//上下文

    /**
     * 构造方法注入
     *
     * @param httpApi 网络服务
     * @param context 上下文
     */
    @Inject
    public LoginPreseneter(HttpApi httpApi, Context context) {
        this.httpApi = httpApi;
        this.context = context;
    }

    @Override
    public void loginPassMethod(final String username, String password) {
        // The body starts from the shared parameter map and adds the credentials; the "" +
        // concatenation turns a null argument into the text "null" rather than throwing.
        TreeMap paramMap = AppUtil.getParamMap(true, "");
        paramMap.put("username", "" + username);
        paramMap.put("password", "" + password);
        Map headMap = AppUtil.getHeadMap(false,"");
        // username is final so the success callback can hand it back to the view with the
        // response; the error path calls the view with no detail about the failure.
        addSubscribe(NetUtils.postMethodResponse(httpApi.loginPassMethod(headMap,paramMap),
                context, mView, new NetUtils.BaseNetResponseListener<LoginBean>() {
                    @Override
                    public void onSuccess(Response<LoginBean> response) {
                        mView.loginPassMethodSuccess(response,username);
                    }

                    @Override
                    public void onError(Throwable errorMsg) {
                        mView.loginPassMethodFailed();
                    }
                }));
    }
}
