/*
 * Pairs the login view and presenter: the presenter takes a username and password, and the view
 * gets either the Retrofit response with the username or a failure call.
 */
package com.calvenix.login.contract;

import com.calvenix.common_library.base.BasePresenter;
import com.calvenix.common_library.base.BaseView;
import com.calvenix.common_library.bean.LoginBean;

import retrofit2.Response;

public interface LoginContract {
    interface View extends BaseView {
        void loginPassMethodSuccess(Response<LoginBean> response, String username);

        void loginPassMethodFailed();
    }

    interface Presenter extends BasePresenter<View> {
        void loginPassMethod(String username, String password);
    }
}
