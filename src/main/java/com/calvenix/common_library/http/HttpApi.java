/*
 * Declares the app's server endpoints as a Retrofit service. Every method is a form-encoded POST
 * to a path relative to whatever base URL the Retrofit instance is built with, and Retrofit
 * generates the implementation. Each call takes two maps: the header map is sent as HTTP request
 * headers and the options map as the form body fields. Any per-request data, such as ids, paging
 * values or tokens, therefore has to be put into those maps by the caller. Results come back as
 * RxJava Flowables holding the bean parsed from the reply body. Only the login call is wrapped in
 * Response, so its caller also sees the status code and headers.
 */
package com.calvenix.common_library.http;

import com.calvenix.common_library.bean.AddHomeWorkBean;
import com.calvenix.common_library.bean.CheckVideoBean;
import com.calvenix.common_library.bean.ChooseCourseBean;
import com.calvenix.common_library.bean.EditHomeWorkBean;
import com.calvenix.common_library.bean.HomeCourseBean;
import com.calvenix.common_library.bean.HomeWorkInfoBean;
import com.calvenix.common_library.bean.HomeWorkRequireBean;
import com.calvenix.common_library.bean.LoginBean;
import com.calvenix.common_library.bean.MyCourseBean;
import com.calvenix.common_library.bean.MyWorkBean;
import com.calvenix.common_library.bean.PersonInfoBean;
import com.calvenix.common_library.bean.ScoreBean;
import com.calvenix.common_library.bean.SearchResultBean;
import com.calvenix.common_library.bean.SetCurrentPlayVideoBean;
import com.calvenix.common_library.bean.SetPlayEventBackBean;
import com.calvenix.common_library.bean.StandardBean;
import com.calvenix.common_library.bean.StudyCourseBean;
import com.calvenix.common_library.bean.UpdateVersionBean;
import com.calvenix.common_library.bean.UseInstructionBean;
import com.calvenix.common_library.bean.VideoDetailBean;
import com.calvenix.common_library.bean.WeiKeBean;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.Response;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * Instances come from Retrofit.create. Each returned Flowable is cold: nothing is sent until it is
 * subscribed, and every new subscription repeats the HTTP request, including the submit and edit
 * calls. When the request is built at subscription, Retrofit rejects a null header or field map,
 * or one holding a null key or value, with an IllegalArgumentException. For the methods that
 * return the bean directly, a reply with a non-2xx status reaches subscribers as an error
 * (HttpException in Retrofit's RxJava adapter) instead of a bean. loginPassMethod instead emits
 * the Response in both cases, so its caller must check isSuccessful and handle a possibly null
 * body.
 */
public interface HttpApi {
    /**
     * 登陆接口
     */
    @FormUrlEncoded
    @POST("user/login")
    Flowable<Response<LoginBean>> loginPassMethod(@HeaderMap Map<String, String> header, @FieldMap Map<String, String> options);

    /**
     * 获取主页数据接口
     */
    @FormUrlEncoded
    @POST("course/all")
    Flowable<HomeCourseBean> getHomeCourseData(@HeaderMap Map<String, String> header, @FieldMap Map<String, String> options);

    /**
     * 获取课程搜索接口
     */
    @FormUrlEncoded
    @POST("my/search")
    Flowable<SearchResultBean> getMySearchList(@HeaderMap Map<String, String> header, @FieldMap Map<String, String> options);

    /**
     * 选课中心
     */
    @FormUrlEncoded
    @POST("course/choose")
    Flowable<ChooseCourseBean> getChooseCourse(@HeaderMap Map<String, String> header, @FieldMap Map<String, String> options);

    /**
     * 课程搜索
     */
    @FormUrlEncoded
    @POST("course/search")
    Flowable<SearchResultBean> getSearchList(@HeaderMap Map<String, String> header, @FieldMap Map<String, String> options);

    /**
     * 获取微课程信息
     */
    @FormUrlEncoded
    @POST("course/tinycourselist")
    Flowable<WeiKeBean> getWeiKeData(@HeaderMap Map<String, String> header, @FieldMap Map<String, String> options);

    /**
     * 获取我的微课程信息
     */
    @FormUrlEncoded
    @POST("my/mytinies")
    Flowable<MyCourseBean> getMyCourseData(@HeaderMap Map<String, String> header, @FieldMap Map<String, String> options);

    /**
     * 获取我的作业接口
     */
    @FormUrlEncoded
    @POST("homework/myhomework")
    Flowable<MyWorkBean> getMyWorkData(@HeaderMap Map<String, String> header, @FieldMap Map<String, String> options);

    /**
     * 获取作业要求接口
     */
    @FormUrlEncoded
    @POST("homework/require")
    Flowable<HomeWorkRequireBean> getRequireData(@HeaderMap Map<String, String> header, @FieldMap Map<String, String> options);

    /**
     * 检测更新接口
     */
    @FormUrlEncoded
    @POST("user/Checkupdate")
    Flowable<UpdateVersionBean> updateVersion(@HeaderMap Map<String, String> header, @FieldMap Map<String, String> options);

    /**
     * 使用说明
     */
    @FormUrlEncoded
    @POST("user/download")
    Flowable<UseInstructionBean> getUseInstructions(@HeaderMap Map<String, String> header, @FieldMap Map<String, String> options);

    /**
     * 考核标准
     */
    @FormUrlEncoded
    @POST("credit/standard")
    Flowable<StandardBean> getStandardData(@HeaderMap Map<String, String> header, @FieldMap Map<String, String> options);

    /**
     * 积分
     */
    @FormUrlEncoded
    @POST("credit/mycredit")
    Flowable<ScoreBean> getScoreData(@HeaderMap Map<String, String> header, @FieldMap Map<String, String> options);

    /**
     * 个人信息
     */
    @FormUrlEncoded
    @POST("my/myinfo")
    Flowable<PersonInfoBean> getPersonInfo(@HeaderMap Map<String, String> header, @FieldMap Map<String, String> options);

    /**
     * 开始上课
     */
    @FormUrlEncoded
    @POST("my/process")
    Flowable<SetPlayEventBackBean> setPlayEventBack(@HeaderMap Map<String, String> header, @FieldMap Map<String, String> options);

    /**
     * 视频使用权申请
     */
    @FormUrlEncoded
    @POST("videoCheck/check")
    Flowable<CheckVideoBean> checkVideo(@HeaderMap Map<String, String> header, @FieldMap Map<String, String> options);

    /**
     * 视频播放权占用接口
     */
    @FormUrlEncoded
    @POST("videoCheck/set")
    Flowable<SetCurrentPlayVideoBean> setCurrentPlayVideo(@HeaderMap Map<String, String> header, @FieldMap Map<String, String> options);

    /**
     * 随机课程列表
     */
    @FormUrlEncoded
    @POST("my/randtinies")
    Flowable<StudyCourseBean> getStudyCourseList(@HeaderMap Map<String, String> header, @FieldMap Map<String, String> options);

    /**
     * 微课程详情
     */
    @FormUrlEncoded
    @POST("my/tinycourse")
    Flowable<VideoDetailBean> getVideoDetail(@HeaderMap Map<String, String> header, @FieldMap Map<String, String> options);

    /**
     * 获得作业详情
     */
    @FormUrlEncoded
    @POST("homework/info")
    Flowable<HomeWorkInfoBean> getHomeWorkInfo(@HeaderMap Map<String, String> header, @FieldMap Map<String, String> options);

    /**
     * 提交作业
     */
    @FormUrlEncoded
    @POST("homework/add")
    Flowable<AddHomeWorkBean> addHomeWork(@HeaderMap Map<String, String> header, @FieldMap Map<String, String> options);

    /**
     * 编辑作业
     */
    @FormUrlEncoded
    @POST("homework/edit")
    Flowable<EditHomeWorkBean> editHomeWork(@HeaderMap Map<String, String> header, @FieldMap Map<String, String> options);
}
