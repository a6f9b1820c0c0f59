/*
 * Holds the network service and context for the user-protocol screen's presenter; the constructor
 * only stores them, and the class adds no methods beyond what RxPresenter and the contract
 * interface supply.
 */
package com.calvenix.login.presenter;

import android.content.Context;

import com.calvenix.common_library.base.RxPresenter;
import com.calvenix.common_library.http.HttpApi;
import com.calvenix.login.contract.UserProtocolContract;

import javax.inject.Inject;

public class UserProtocolPreseneter extends RxPresenter<UserProtocolContract.View>
        implements UserProtocolContract.Presenter {
    private HttpApi httpApi;//网路服务
    private Context context;//上下文

    /**
     * 构造方法注入
     *
     * @param httpApi 网络服务
     * @param context 上下文
     */
    @Inject
    public UserProtocolPreseneter(HttpApi httpApi, Context context) {
        this.httpApi = httpApi;
        this.context = context;
    }
}
