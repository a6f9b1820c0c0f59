package com.calvenix.common_library.path;

/**
 * description :路由地址对应Service实现类
 */

public class RouterPath {

    /**
     * 登陆部分中间件实现
     */
    public static final String ROUTER_PATH_TO_LOGIN_SERVICE = "/login/service";

    /**
     * 主页部分中间件实现
     */
    public static final String ROUTER_PATH_TO_MAIN_SERVICE = "/main/service";
    /**
     * MainActivity部分中间件实现
     */
    public static final String ROUTER_PATH_TO_MAINACTIVITY_SERVICE = "/MainActivity/service";

    /**
     * VersionInfoActivity部分中间件实现
     */
    public static final String ROUTER_PATH_TO_VERSIONINFOACTIVITY_SERVICE = "/VersionInfoActivity/service";

    /**
     * App跳转登陆的中间件
     */
    public static final String ROUTER_PATH_TO_APP_SERVICE = "/app/service";
    /**
     * App跳转登陆的LoginActivity中间件
     */
    public static final String ROUTER_PATH_TO_LOGINACTIVITY_SERVICE = "/LoginActivity/service";
    /**
     * App跳转登陆的SearchActivity中间件
     */
    public static final String ROUTER_PATH_TO_SEARCHACTIVITY_SERVICE = "/SearchActivity/service";
    /**
     * App跳转登陆的CourseDetailActivity中间件
     */
    public static final String ROUTER_PATH_TO_COURSEDETAILACTIVITY_SERVICE = "/CourseDetailActivity/service";
    /**
     * App跳转登陆的UseInstructionsActivity中间件
     */
    public static final String ROUTER_PATH_TO_USEINSTRUCTIONSACTIVITY_SERVICE = "/UseInstructionsActivity/service";
    /**
     * App跳转登陆的CopyrightStatementActivity中间件
     */
    public static final String ROUTER_PATH_TO_COPYRIGHTSTATEMENTACTIVITY_SERVICE = "/CopyrightStatementActivity/service";
    /**
     * App跳转登陆的UserProtocolActivity中间件
     */
    public static final String ROUTER_PATH_TO_USERPROTOCOLACTIVITY_SERVICE = "/UserProtocolActivity/service";
    /**
     * App跳转登陆的HomeWorkActivity中间件
     */
    public static final String ROUTER_PATH_TO_HOMEWORKACTIVITY_SERVICE = "/HomeWorkActivity/service";
    /**
     * App跳转登陆的StudyCourseActivity中间件
     */
    public static final String ROUTER_PATH_TO_STUDYCOURSEACTIVITY_SERVICE = "/StudyCourseActivity/service";


}
