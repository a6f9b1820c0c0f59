/*
 * Loads one page of the user's course list and reports it, tagged with that page number, to the
 * view. getMyCourseData adds the page to the base parameters, posts through NetUtils.postMethod
 * with a username header, and registers the subscription via addSubscribe.
 */
package com.calvenix.main.presenter;

import android.content.Context;

import com.calvenix.common_library.base.RxPresenter;
import com.calvenix.common_library.bean.MyCourseBean;
import com.calvenix.common_library.http.HttpApi;
import com.calvenix.common_library.utils.AppUtil;
import com.calvenix.common_library.utils.NetUtils;
import com.calvenix.common_library.utils.SpUtils;
import com.calvenix.main.contract.MyCourseContract;

import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

public class MyCoursePreseneter extends RxPresenter<MyCourseContract.View> implements MyCourseContract.Presenter {

    private HttpApi httpApi;
    private Context context;

    @Inject
    public MyCoursePreseneter(HttpApi api, Context context) {
        this.httpApi = api;
        this.context = context;
    }

    @Override
    public void getMyCourseData(final int page) {
        TreeMap params = AppUtil.getParamMap(false, "");
        // page + "" turns the int into its decimal string, so page 3 is sent as "3".
        params.put("page", page + "");
        Map headMap = AppUtil.getHeadMap(true, SpUtils.getSpUsername());
        addSubscribe(NetUtils.postMethod(httpApi.getMyCourseData(headMap, params), context, mView,
                new NetUtils.BaseNetListener<MyCourseBean>() {
                    @Override
                    public void onSuccess(MyCourseBean myCourseBean) {
                        mView.getMyCourseDataSuccess(myCourseBean, page);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mView.getMyCourseDataFailed(page);
                    }
                }));
    }
}
