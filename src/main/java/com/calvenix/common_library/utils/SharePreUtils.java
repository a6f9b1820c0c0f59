/*
 * Reads and writes string values in the private shared-preferences file "config", through the
 * application context.
 */
package com.calvenix.common_library.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String values of the app's one shared-preferences file.
 */
public class SharePreUtils {
    private static final String SP_NAME = "config";

    public static String getsPreString(Context context, String key, String defValue) {
        // Returns defValue when the key has never been stored.
        return getPreferences(context).getString(key, defValue);
    }

    public static void putPreString(Context context, String key, String value) {
        // apply() changes the in-memory value at once and writes to disk in the background, so a
        // read right after sees the new value.
        getPreferences(context).edit().putString(key, value).apply();
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }
}
