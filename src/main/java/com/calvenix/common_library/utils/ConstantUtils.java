/*
 * Holds app-wide settings: server roots, SDK keys, the signing key that AppUtil.getSign appends,
 * response code strings and storage paths. PATH_DATA and PATH_CACHE are computed at class load
 * from BaseApplication's cache directory, so this class must not load before that instance exists.
 */
package com.calvenix.common_library.utils;

import android.os.Environment;

import com.calvenix.common_library.base.BaseApplication;

import java.io.File;

public class ConstantUtils {

    public static final boolean IS_OPEN_DEBUG = true;

    public static String FIRST_ROOT = "http://app.example";
    public static String TEST_ADDRESS_ROOT = "https://test.app.example";

    public static final String EXTERNAL_PATH = "MyTempKindergarten";

    public static final String SHARED_SDK_APP_KEY = "";
    public static final String SHARED_SDK_APP_SECRET = "";

    public static final String UMENG_APPKEY = "";

    public static final String BUGGLY_APPID = "";

    //签名用的密钥
    public static final String PWD_FOR_APP = "YOUR_APP_SIGN_KEY";


    public final static String SUCCESS_CODE = "200";
    public final static String OUT_DATE_LOGIN_CODE = "201";


    /**
     * data文件
     */
    public static final String PATH_DATA = BaseApplication.getInstance().getCacheDir()
            .getAbsolutePath() + File.separator + "data";

    /**
     * 网络缓存文件
     */
    public static final String PATH_CACHE = PATH_DATA + "/NetCache";
    public final static String USER_PROTOCOL_URL = "http://www.app.example/agreement.html";


    /**
     * The trailing slash lets callers append a file name directly.
     */
    public static final String PDF_PATH = Environment.getExternalStorageDirectory() + "/kindergarten_pdf_download/";


    public static String OFFICAL_HOST = FIRST_ROOT + "/";
    public static String TEST_HOST = TEST_ADDRESS_ROOT + "/";
    public static String DEFAULT_URL = OFFICAL_HOST;

    /**
     * Fixed at class load from DEFAULT_URL; reassigning the non-final DEFAULT_URL later doesn't
     * change it.
     */
    public static final String PDF_URL = DEFAULT_URL + "user/download";

    /**
     * Copies DEFAULT_URL once; later changes to either field don't reach the other.
     */
    public static String HOST = "" + DEFAULT_URL;
}
