/*
 * Groups static Android helpers: file URIs for sharing, package version lookup, a double-click
 * guard, request header and parameter maps filled from SpUtils, text span and cursor handling,
 * screen size and unit conversion, time strings turned into Base64 seconds, and a signature built
 * with ConstantUtils.PWD_FOR_APP. The only mutable state is lastClickTime, which isDoubleClick
 * reads and writes under the class lock. timeToSeconds relies on isEmpty and getBase64String, and
 * getStringArray relies on getResources. getResources and the screen size methods take their
 * context from MobSDK or BaseApplication rather than from the caller, so they need that context to
 * exist first.
 */
package com.calvenix.common_library.utils;

import android.Manifest;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.mob.MobSDK;
import com.calvenix.common_library.base.BaseApplication;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppUtil {

    /**
     * Window in milliseconds: a call arriving 500 ms or less after the previous one counts as a
     * repeat.
     */
    private static final int SPACE_TIME = 500;
    /**
     * Starts at 0, so the first call in a process returns false; it is overwritten on every call,
     * repeats included.
     */
    private static long lastClickTime;

    /**
     * On Android 7.0 and later this builds a content URI through FileProvider with authority
     * authorityName + ".fileProvider", which must match a provider declared in the manifest or
     * FileProvider throws IllegalArgumentException; older versions get a plain file URI. A null
     * context or file throws NullPointerException before either branch.
     */
    public static Uri getUriForFile(Context context, File file, String authorityName) {
        if (context == null || file == null) {
            throw new NullPointerException();
        }
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context.getApplicationContext(), authorityName + ".fileProvider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }


    /**
     * Reads the calling package's versionName; if the package lookup fails it logs the exception
     * and returns "".
     */
    public static String getVersionName(Context context) {
        String versionName;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            versionName = "";
        }
        return versionName;
    }

    /**
     * 是否是点击时间过短
     *
     * @return
     */
    public static synchronized boolean isDoubleClick() {
        long currentTime = System.currentTimeMillis();
        boolean isClick;
        // Example: calls at 1000, 1400 and 1950 ms return true (400 ≤ 500), then false (550 > 500,
        // measured from 1400, not 1000). Taps that keep arriving within 500 ms of each other all
        // return true.
        if (currentTime - lastClickTime > SPACE_TIME) {
            isClick = false;
        } else {
            isClick = true;
        }
        lastClickTime = currentTime;
        return isClick;
    }

    /**
     * 获取资源
     *
     * @return
     */
    public static Resources getResources() {
        // Resources come from the context held by MobSDK, not from a caller, so this works only
        // after that library has a context.
        return MobSDK.getContext().getResources();
    }

    /**
     * 获取资源 String[]
     *
     * @return
     */
    public static String[] getStringArray(int array) {
        return getResources().getStringArray(array);
    }

    /**
     * @param isGetToken 是否带上本地存的token
     * @param cookie
     * @return 请求头
     */

    public static Map getHeadMap(boolean isGetToken, String cookie) {
        // A TreeMap orders keys by String comparison, uppercase before lowercase, so the headers
        // come out as Cookie, source, token; Cookie is always present.
        Map map = new TreeMap();
        map.put("source", "Android");
        if (isGetToken) {
            // Concatenating with "" turns a null stored token into the text "null" instead of
            // leaving the key out.
            map.put("token", "" + SpUtils.getSpToken());
        }
        map.put("Cookie", "" + SpUtils.getSpCookie());
        return map;
    }


    /**
     * @param isToken
     * @param md5
     * @return 带有本地存的token的参数
     */
    public static TreeMap getParamMap(boolean isToken, String md5) {
        // The map always holds the single key "token", whatever the arguments are.
        TreeMap treeMap = new TreeMap();
        treeMap.put("token", "" + SpUtils.getSpToken());
        return treeMap;
    }


    /**
     * 获取versionCode
     *
     * @param context 上下文
     * @return versionCode
     */
    public static int getLocalVersion(Context context) {
        int localVersion = 0;
        try {
            PackageInfo packageInfo = context.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            // Returns 0 when the package lookup fails.
            localVersion = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return localVersion;
    }

    /**
     * 判断是否为数字
     *
     * @param value
     * @return
     */
    public static boolean isNumeric(String value) {
        if (!TextUtils.isEmpty(value)) {
            // matches() needs the whole string to be ASCII digits: "007" gives true; "-1", "1.5"
            // and " 12" give false; null and "" are rejected earlier by TextUtils.isEmpty.
            Pattern pattern = Pattern.compile("[0-9]*");
            Matcher isNum = pattern.matcher(value);
            if (!isNum.matches()) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    public static void callPhone(Context context, String mobile) {
        // ACTION_CALL places the call straight away rather than opening the dialer.
        Intent phoneIntent = new Intent("android.intent.action.CALL");
        phoneIntent.setData(Uri.parse("tel:" + mobile));
        // 没有拨号权限时不拨打
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From Android 6.0 CALL_PHONE is a runtime permission; without it the method returns
            // silently and requests nothing. Below 6.0 it is granted at install, so the call
            // starts directly.
            int checkCallPhonePermission = context.checkSelfPermission(Manifest.permission.CALL_PHONE);
            if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            context.startActivity(phoneIntent);
        } else {
            context.startActivity(phoneIntent);
        }
    }

    /**
     * 关闭键盘
     */
    public static void closeKeybord(EditText mEditText, Context mContext) {
        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard using the given field's window token, with no flags.
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }


    public static void setEditTextCursorLocation(EditText et) {
        try {
            CharSequence str = et.getText();
            if (str instanceof Spannable) {
                // Setting the selection to the text length puts the cursor after the last
                // character; text that isn't Spannable is left as it is.
                Selection.setSelection((Spannable) str, str.length());
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    public static boolean isEmpty(String str) {
        // Treats null, whitespace-only text and the word "null" in any case as empty: " NULL "
        // gives true, "nul" gives false.
        return str == null || "".equalsIgnoreCase(str.trim()) || "null".equalsIgnoreCase(str.trim());
    }

    /**
     * 设置指定textview 字体的颜色
     *
     * @param str       文字
     * @param tv        textview
     * @param c1        第一个变色的位置
     * @param firstClr  第一段文字的颜色
     * @param c2        第二个变色的位置
     * @param secClr    第二段文字的颜色
     * @param thirdClr  第三段文字的颜色
     */
    public static void setTextStyleThree(String str, TextView tv, int c1, int firstClr, int c2, int secClr, int thirdClr) {
        // Colors three ranges: [0, c1), [c1, c2) and [c2, length). It needs 0 ≤ c1 ≤ c2 ≤
        // str.length(), or setSpan throws IndexOutOfBoundsException. Example: "abcdef" with c1=2
        // and c2=4 colors "ab", "cd" and "ef".
        SpannableStringBuilder style = new SpannableStringBuilder(str);
        //设置文字的前景色
        style.setSpan(new ForegroundColorSpan(firstClr), 0, c1,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        // SPAN_EXCLUSIVE_INCLUSIVE means text inserted at a span's end takes that span's color.
        style.setSpan(new ForegroundColorSpan(secClr), c1, c2,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        style.setSpan(new ForegroundColorSpan(thirdClr), c2, str.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tv.setText(style);
    }


    /**
     * 获取屏幕高度
     *
     * @return int
     */
    public static int getScreenHeight() {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager manager = (WindowManager) BaseApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
        manager.getDefaultDisplay().getMetrics(dm);
        // Returns the default display's height in pixels, from the application's WindowManager.
        return manager.getDefaultDisplay().getHeight();
    }

    public static int getScreenWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager manager = (WindowManager) BaseApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
        manager.getDefaultDisplay().getMetrics(dm);
        return manager.getDefaultDisplay().getWidth();
    }


    public static int px2dp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive values to the nearest integer: 100 px at
        // density 3.0 gives 33.33 + 0.5, so 33; 50 px gives 16.67 + 0.5, so 17.
        return (int) (pxValue / scale + 0.5f);
    }

    //dp转px
    public static int dp2px(Context context, float dpValue) {
        // The cast truncates: 10 dp at density 2.75 gives 27.5, so 27.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    /**
     * 时:分:秒 或 分:秒 算成秒数，并转成base64
     *
     * @param time
     * @return
     */
    public static String timeToSeconds(String time) {
        // Input that isEmpty rejects, including "null", encodes "0".
        if (AppUtil.isEmpty(time)) {
            return getBase64String("0");
        }
        String[] split = time.split(":");
        if (split.length == 3) {
            // "1:02:03" gives 3600 + 120 + 3 = 3723, returned as the Base64 of "3723"; a
            // non-numeric part throws NumberFormatException.
            int seconds = Integer.parseInt(split[0]) * 3600
                    + Integer.parseInt(split[1]) * 60
                    + Integer.parseInt(split[2]);
            return getBase64String(seconds + "");
        } else if (split.length == 2) {
            // "05:30" gives 300 + 30 = 330.
            int seconds = Integer.parseInt(split[0]) * 60 + Integer.parseInt(split[1]);
            return getBase64String(seconds + "");
        } else {
            // Any other part count, such as "90" or "1:2:3:4", encodes "0".
            return getBase64String("0");
        }

    }

    /**
     * 获取base64
     *
     * @param text
     * @return
     */
    public static String getBase64String(String text) {
        // With Base64.DEFAULT the output ends in a newline, and getBytes uses the platform default
        // charset.
        return Base64.encodeToString(text.getBytes(), Base64.DEFAULT);
    }

    /**
     * 时间格式化
     * //转换小时数
     * //转换分钟
     * //转换秒
     * //格式化时间
     *
     * @param duration
     * @return
     */
    public static String getTimeFormat(int duration) {
        // The hours part is written only when duration ≥ 3600; minutes and seconds are always
        // padded to two digits. Examples: 3725 gives "01:02:05", 125 gives "02:05", 360000 gives
        // "100:00:00".
        StringBuffer timeFormat = new StringBuffer();

        //转换小时数
        int h = duration / 3600;
        if (h > 0) {
            timeFormat.append(h < 10 ? "0" + h : h + "").append(":");
        }

        //剩余秒数
        int temp = duration % 3600;

        //转换分钟数
        int m = temp / 60;
        timeFormat.append(m < 10 ? "0" + m : m + "").append(":");

        //剩余秒数
        temp = temp % 60;

        //转换秒数
        int s = temp;
        timeFormat.append(s < 10 ? "0" + s : s + "");

        return timeFormat.toString();
    }

    /**
     * 获取签名
     *
     * @param toString
     * @return
     */
    public static String getSign(String toString) {
        // Appends ConstantUtils.PWD_FOR_APP to the input, passes it through UTF-8 bytes and back
        // to a String, and hands it to MD5Util.MD5; returns "" only if UTF-8 encoding is
        // unsupported.
        byte[] SECRET_KEYByte = new byte[0];
        try {
            SECRET_KEYByte = (toString + ConstantUtils.PWD_FOR_APP).getBytes("UTF-8");
            return MD5Util.MD5(new String(SECRET_KEYByte));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 指定的Activity是否在栈顶
     *
     * @param cls
     * @return
     */
    public static boolean isActivityTop(Class cls, Context mContext) {
        boolean isTop = false;
        ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        // Looks only at the top task's top activity; since Android 5.0 getRunningTasks reports
        // only the caller's own tasks. A null cls always gives false.
        ComponentName cn = am.getRunningTasks(1).get(0).topActivity;
        String currentClassName = cn.getClassName();
        if (cls != null) {
            if (currentClassName.equals(cls.getName())) {
                isTop = true;
            }
        }
        return isTop;
    }

}
