/*
 * Fetches the home course data and reports it to the attached view. getHomeCourseData builds a
 * base parameter map and a header map carrying the stored username, sends the HttpApi call through
 * NetUtils.postMethod, and hands the returned subscription to the inherited addSubscribe. The
 * listener then forwards either the parsed HomeCourseBean or a bare failure signal to mView.
 */
package com.calvenix.main.presenter;

import android.content.Context;

import com.calvenix.common_library.base.RxPresenter;
import com.calvenix.common_library.bean.HomeCourseBean;
import com.calvenix.common_library.http.HttpApi;
import com.calvenix.common_library.utils.AppUtil;
import com.calvenix.common_library.utils.NetUtils;
import com.calvenix.common_library.utils.SpUtils;
import com.calvenix.main.contract.HomeContract;

import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

public class HomePreseneter extends RxPresenter<HomeContract.View> implements HomeContract.Presenter {

    private HttpApi httpApi;
    private Context context;

    @Inject
    public HomePreseneter(HttpApi api, Context context) {
        this.httpApi = api;
        this.context = context;
    }

    @Override
    public void getHomeCourseData() {
        TreeMap params = AppUtil.getParamMap(false, "");
        Map headMap = AppUtil.getHeadMap(true, SpUtils.getSpUsername());
        // mView is read when the listener fires, not when the request starts, so the result
        // reaches whichever view mView holds at that moment.
        addSubscribe(NetUtils.postMethod(httpApi.getHomeCourseData(headMap, params), context, mView,
                new NetUtils.BaseNetListener<HomeCourseBean>() {
                    @Override
                    public void onSuccess(HomeCourseBean homeCourseBean) {
                        mView.getHomeCourseDataSuccess(homeCourseBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mView.getHomeCourseDataFailed();
                    }
                }));
    }
}
