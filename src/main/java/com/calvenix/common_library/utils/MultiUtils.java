package com.calvenix.common_library.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

/**
 * Helpers of the video study screen: network state, status bar, time text, toast, brightness and
 * screen size.
 */
public class MultiUtils {

    /**
     * Brightness reported when the system has no value (the middle of 0..255).
     */
    private static final int DEFAULT_BRIGHTNESS = 127;

    /**
     * 0 no network, 1 wifi, 2 mobile, 3 both; only connected networks count.
     */
    public static int getNetWorkStatus(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean wifi = false;
        boolean mobile = false;
        for (Network network : manager.getAllNetworks()) {
            NetworkInfo info = manager.getNetworkInfo(network);
            if (info == null || !info.isConnected()) {
                continue;
            }
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                wifi = true;
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                mobile = true;
            }
        }
        return (wifi ? 1 : 0) + (mobile ? 2 : 0);
    }

    /**
     * Colours the status bar with colorRes; isDarkText asks for dark icons (API 23 and later).
     */
    public static void setStatusBarColor(Activity activity, int colorRes, boolean isDarkText) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(activity.getResources().getColor(colorRes));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = window.getDecorView();
            int flags = decorView.getSystemUiVisibility();
            if (isDarkText) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(flags);
        }
    }

    /**
     * "mm:ss", or "hh:mm:ss" from one hour on, as AppUtil.timeToSeconds reads it back: 65000
     * gives "01:05".
     */
    public static String millsecondsToMinuteSecondStr(long millseconds) {
        return AppUtil.getTimeFormat((int) (millseconds / 1000));
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * The system screen brightness, 0..255.
     */
    public static int getSystemBrightness(Context context) {
        return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, DEFAULT_BRIGHTNESS);
    }

    /**
     * Width in pixels in the current orientation.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Height in pixels in the current orientation.
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * False once the activity is finishing or destroyed.
     */
    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
