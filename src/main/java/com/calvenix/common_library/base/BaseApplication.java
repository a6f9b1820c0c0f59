/*
 * Holds process-wide singletons: the application instance, the Dagger component built from
 * AppModule, and a DRM server that is started lazily. onCreate sets instance and appComponent
 * first, so both static getters return null until it has run. It then initialises ARouter, turning
 * on logging and debug mode first when the debug flag is set, and initialises MobSDK with the
 * shared key and secret.
 */
package com.calvenix.common_library.base;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bokecc.sdk.mobile.drm.DRMServer;
import com.calvenix.common_library.di.component.AppComponent;
import com.calvenix.common_library.di.component.DaggerAppComponent;
import com.calvenix.common_library.di.module.AppModule;
import com.calvenix.common_library.utils.ConstantUtils;
import com.mob.MobSDK;

public class BaseApplication extends Application {
    private static BaseApplication instance;
    private static AppComponent appComponent;
    private static DRMServer drmServer;

    public static BaseApplication getInstance() {
        return instance;
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    /**
     * The local DRM server the video player reads through; started on first use and kept for the
     * process.
     */
    public static DRMServer getDRMServer() {
        if (drmServer == null) {
            drmServer = new DRMServer();
            drmServer.start();
        }
        return drmServer;
    }

    public static int getDrmServerPort() {
        // Each call goes through getDRMServer, so asking for the port also starts the server if
        // none is running yet.
        return getDRMServer().getPort();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
        if (ConstantUtils.IS_OPEN_DEBUG) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouter.init(this);
        MobSDK.init(this, ConstantUtils.SHARED_SDK_APP_KEY, ConstantUtils.SHARED_SDK_APP_SECRET);
    }
}
