/*
 * Turns each study course screen request into a POST through HttpApi and routes the answer to the
 * matching View callback. Every request follows the same path. It starts a sorted parameter map
 * from AppUtil, adds the request's own fields, and builds a header map with the username stored in
 * SpUtils. It then passes the HttpApi call, with context and mView, to NetUtils.postMethod and
 * hands the result to addSubscribe from RxPresenter. Each listener forwards the success bean or
 * signals failure, and drops the Throwable.
 */
package com.calvenix.my_course.presenter;

import android.content.Context;
import android.util.Log;

import com.calvenix.common_library.base.RxPresenter;
import com.calvenix.common_library.bean.CheckVideoBean;
import com.calvenix.common_library.bean.SetCurrentPlayVideoBean;
import com.calvenix.common_library.bean.SetPlayEventBackBean;
import com.calvenix.common_library.bean.StudyCourseBean;
import com.calvenix.common_library.bean.VideoDetailBean;
import com.calvenix.common_library.http.HttpApi;
import com.calvenix.common_library.utils.AppUtil;
import com.calvenix.common_library.utils.NetUtils;
import com.calvenix.common_library.utils.SpUtils;
import com.calvenix.my_course.contract.StudyCourseContract;

import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

public class StudyCoursePreseneter extends RxPresenter<StudyCourseContract.View> implements StudyCourseContract.Presenter {
    /**
     * Both fields come from the constructor. The component supplies its cached HttpApi and the
     * context from AppComponent.
     */
    private HttpApi httpApi;
    private Context context;

    @Inject
    public StudyCoursePreseneter(HttpApi httpApi, Context context) {
        this.httpApi = httpApi;
        this.context = context;
    }

    @Override
    public void getVideoDetail(String tcId) {
        TreeMap<String, String> paramMap = AppUtil.getParamMap(false, "");
        // String concatenation never inserts a null value: a null tcId is sent as the text "null".
        paramMap.put("tcId", "" + tcId);
        Map<String, String> headMap = AppUtil.getHeadMap(true, SpUtils.getSpUsername());
        addSubscribe(NetUtils.postMethod(httpApi.getVideoDetail(headMap, paramMap), context, mView, new NetUtils.BaseNetListener<VideoDetailBean>() {
            @Override
            public void onSuccess(VideoDetailBean beans) {
                // The listener reads mView when the response arrives, not when the request starts,
                // so the callback goes to whatever value mView holds at that moment.
                mView.getVideoDetailSuccess(beans);
            }

            @Override
            public void onError(Throwable e) {
                mView.getVideoDetailFailed();
            }
        }));
    }

    @Override
    public void getStudyCourseList() {
        // Sends only the base parameters from AppUtil, with no request-specific field.
        TreeMap<String, String> paramMap = AppUtil.getParamMap(false, "");
        Map<String, String> headMap = AppUtil.getHeadMap(true, SpUtils.getSpUsername());
        addSubscribe(NetUtils.postMethod(httpApi.getStudyCourseList(headMap, paramMap), context, mView, new NetUtils.BaseNetListener<StudyCourseBean>() {
            @Override
            public void onSuccess(StudyCourseBean beans) {
                mView.getStudyCourseListSuccess(beans);
            }

            @Override
            public void onError(Throwable e) {
                mView.getStudyCourseListFailed();
            }
        }));
    }

    @Override
    public void setCurrentPlayVideo(String tcId) {
        TreeMap<String, String> paramMap = AppUtil.getParamMap(false, "");
        paramMap.put("tcId", "" + tcId);
        Map<String, String> headMap = AppUtil.getHeadMap(true, SpUtils.getSpUsername());
        addSubscribe(NetUtils.postMethod(httpApi.setCurrentPlayVideo(headMap, paramMap), context, mView, new NetUtils.BaseNetListener<SetCurrentPlayVideoBean>() {
            @Override
            public void onSuccess(SetCurrentPlayVideoBean setCurrentPlayVideoBean) {
                mView.setCurrentPlayVideoSuccess(setCurrentPlayVideoBean);
            }

            @Override
            public void onError(Throwable e) {
                mView.setCurrentPlayVideoFailed();
            }
        }));
    }

    @Override
    public void setPlayEventBack(String tuId, String viewLenth, final boolean isCompletion) {
        TreeMap<String, String> paramMap = AppUtil.getParamMap(false, "");
        // Both values go through the same concatenation, so a viewLenth of 125 is sent as "125"
        // and a null one as "null".
        paramMap.put("tuId", "" + tuId);
        paramMap.put("viewLenth", "" + viewLenth);
        Log.e("==========", "=====tuId==" + tuId);
        Log.e("==========", "=====viewLenth==" + viewLenth);
        Map<String, String> headMap = AppUtil.getHeadMap(true, SpUtils.getSpUsername());
        addSubscribe(NetUtils.postMethod(httpApi.setPlayEventBack(headMap, paramMap), context, mView, new NetUtils.BaseNetListener<SetPlayEventBackBean>() {
            @Override
            public void onSuccess(SetPlayEventBackBean setPlayEventBackBean) {
                // These checks skip the view callback when mView is null at the time the response
                // is delivered.
                if (mView != null) {
                    mView.setPlayEventBackSuccess(setPlayEventBackBean, isCompletion);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.setPlayEventBackFailed();
                }
            }
        }));
    }

    @Override
    public void checkVideo(String tcId) {
        // Same request shape as getVideoDetail. It differs only in the HttpApi method called and
        // the null check on mView before each callback.
        TreeMap<String, String> paramMap = AppUtil.getParamMap(false, "");
        paramMap.put("tcId", "" + tcId);
        Map<String, String> headMap = AppUtil.getHeadMap(true, SpUtils.getSpUsername());
        addSubscribe(NetUtils.postMethod(httpApi.checkVideo(headMap, paramMap), context, mView, new NetUtils.BaseNetListener<CheckVideoBean>() {
            @Override
            public void onSuccess(CheckVideoBean checkVideoBean) {
                if (mView != null) {
                    mView.checkVideoSuccess(checkVideoBean);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.checkVideoFailed();
                }
            }
        }));
    }
}
