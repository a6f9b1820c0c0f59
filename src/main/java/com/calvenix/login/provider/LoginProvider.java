package com.calvenix.login.provider;

import android.content.Context;

import com.calvenix.common_library.inter.LoginService;
import com.calvenix.login.activity.LoginActivity;

public class LoginProvider implements LoginService {

    @Override
    public Class getLoginActivityClazz() {
        return LoginActivity.class;
    }

    /**
     * Needs no setup, so init does nothing.
     */
    @Override
    public void init(Context context) {

    }
}
