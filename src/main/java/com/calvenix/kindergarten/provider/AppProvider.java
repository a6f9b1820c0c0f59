/*
 * Registers, under the app-service route, an AppService whose getApplicationId returns a fixed
 * package string and whose init does nothing with the given context.
 */
package com.calvenix.kindergarten.provider;

import android.content.Context;

import com.calvenix.common_library.inter.AppService;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calvenix.common_library.path.RouterPath;

@Route(path = RouterPath.ROUTER_PATH_TO_APP_SERVICE)
public class AppProvider implements AppService{

    @Override
    public String getApplicationId() {
        return "com.calvenix.kindergarten";
    }

    @Override
    public void init(Context context) {

    }

}
