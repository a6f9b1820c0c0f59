/*
 * Stand-in for MobSDK (com.mob), a sharing and sign-in service that is not rebuilt: it keeps the
 * application context that init receives, which AppUtil reads resources from.
 */
package com.mob;

import android.content.Context;

public class MobSDK {
    private static Context context;

    public static void init(Context appContext, String appKey, String appSecret) {
        context = appContext.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
