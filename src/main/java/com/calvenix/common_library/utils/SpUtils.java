/*
 * Names the keys of the app's stored strings and wraps SharePreUtils reads and writes of them.
 * Getters and setVerificationCode go through the application instance from BaseApplication and
 * pass "" as the default for a missing key. clearSpData is the sign-out step: it blanks the
 * login-related keys and signs the profile off in Umeng analytics.
 */
package com.calvenix.common_library.utils;

import android.content.Context;

import com.calvenix.common_library.base.BaseApplication;
import com.umeng.analytics.MobclickAgent;

public class SpUtils {
    /**
     * These strings are the stored keys; changing one leaves values saved under the old key
     * unreadable.
     */
    public static final String SP_VERSION_NAME = "version_name";
    public static final String SP_DEFAULT_USERNAME = "default_username";
    public static final String SP_TOKEN = "token";
    public static final String SP_COOKIE = "cookie";
    public static final String SP_USERNAME = "username";
    public static final String SP_AVATAR = "avatar";
    public static final String SP_REAL_NAME = "realName";
    public static final String SP_SCHOOL = "school";
    public static final String SP_VERIFICATION_CODE = "verificationCode";
    public static final String SP_SEARCH_WORDS = "searchWords";


    public static String getSpToken() {
        return SharePreUtils.getsPreString(BaseApplication.getInstance(), SP_TOKEN, "");
    }


    public static String getSpCookie() {
        return SharePreUtils.getsPreString(BaseApplication.getInstance(), SP_COOKIE, "");
    }


    public static String getSpUsername() {
        return SharePreUtils.getsPreString(BaseApplication.getInstance(), SP_USERNAME, "");
    }

    public static String getSpDefaultUsername() {
        return SharePreUtils.getsPreString(BaseApplication.getInstance(), SP_DEFAULT_USERNAME, "");
    }


    public static String getSpVersionName() {
        return SharePreUtils.getsPreString(BaseApplication.getInstance(), SP_VERSION_NAME, "");
    }

    public static String getSpRealName() {
        return SharePreUtils.getsPreString(BaseApplication.getInstance(), SP_REAL_NAME, "");
    }

    public static String getSpSchool() {
        return SharePreUtils.getsPreString(BaseApplication.getInstance(), SP_SCHOOL, "");
    }

    public static String getSpSearchWords() {
        return SharePreUtils.getsPreString(BaseApplication.getInstance(), SP_SEARCH_WORDS, "");
    }


    public static String getAvatar() {
        return SharePreUtils.getsPreString(BaseApplication.getInstance(), SP_AVATAR, "");
    }

    public static void setVerificationCode(String code) {
        SharePreUtils.putPreString(BaseApplication.getInstance(), SP_VERIFICATION_CODE, code);
    }

    public static String getVerificationCode() {
        return SharePreUtils.getsPreString(BaseApplication.getInstance(), SP_VERIFICATION_CODE, "");
    }


    /**
     * Writes "" rather than removing keys, so getters then return "" as for a missing key; version
     * name, default username, verification code and search words are kept. Uses the caller's
     * context, not the application one.
     */
    public static void clearSpData(Context context) {
        SharePreUtils.putPreString(context, SP_TOKEN, "");
        SharePreUtils.putPreString(context, SP_COOKIE, "");
        SharePreUtils.putPreString(context, SP_USERNAME, "");
        SharePreUtils.putPreString(context, SP_AVATAR, "");
        SharePreUtils.putPreString(context, SP_REAL_NAME, "");
        SharePreUtils.putPreString(context, SP_SCHOOL, "");
        // Ends the Umeng user profile session along with the stored login data.
        MobclickAgent.onProfileSignOff();
    }
}
