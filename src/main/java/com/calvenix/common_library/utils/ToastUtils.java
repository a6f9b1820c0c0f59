/*
 * Shows toasts through the application context, choosing the duration from the text length;
 * showToastCenter also centres the toast on screen.
 */
package com.calvenix.common_library.utils;

import android.view.Gravity;
import android.widget.Toast;

import com.calvenix.common_library.base.BaseApplication;

public class ToastUtils {
    private ToastUtils() {
    }

    public static void showToast(CharSequence text) {
        // Fewer than ten characters gets LENGTH_SHORT: a 9-character text is short, a 10-character
        // one long. A null text throws on length().
        if (text.length() < 10) {
            Toast.makeText(BaseApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(BaseApplication.getInstance(), text, Toast.LENGTH_LONG).show();
        }

    }


    public static void showToastCenter(String text) {

        Toast toast ;
        if (text.length() < 10) {
            toast = Toast.makeText(BaseApplication.getInstance(), text, Toast.LENGTH_SHORT);

        } else {
            toast = Toast.makeText(BaseApplication.getInstance(), text, Toast.LENGTH_LONG);
        }
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();

    }


}
