/*
 * Registers a LoginService under the ARouter login-service path, so callers that resolve that path
 * receive LoginActivity as the login screen class; init has no work to do.
 */
package com.calvenix.login.provider;

import android.content.Context;

import com.calvenix.common_library.inter.LoginService;
import com.calvenix.login.activity.LoginActivity;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calvenix.common_library.path.RouterPath;

@Route(path = RouterPath.ROUTER_PATH_TO_LOGIN_SERVICE)
public class LoginProvider implements LoginService {

    @Override
    public Class getLoginActivityClazz() {
        return LoginActivity.class;
    }

    @Override
    public void init(Context context) {

    }
}
