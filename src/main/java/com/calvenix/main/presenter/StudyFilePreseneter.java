/*
 * Supplies the study-file screen with standard data and score data, each from its own endpoint.
 * Both methods send base parameters plus a header map built from the stored username through
 * NetUtils.postMethod, and register the subscription with addSubscribe. Each reports to mView
 * through a success method carrying the parsed bean or through a bare failure method.
 */
package com.calvenix.main.presenter;

import android.content.Context;

import com.calvenix.common_library.base.RxPresenter;
import com.calvenix.common_library.bean.ScoreBean;
import com.calvenix.common_library.bean.StandardBean;
import com.calvenix.common_library.http.HttpApi;
import com.calvenix.common_library.utils.AppUtil;
import com.calvenix.common_library.utils.NetUtils;
import com.calvenix.common_library.utils.SpUtils;
import com.calvenix.main.contract.StudyFileContract;

import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

public class StudyFilePreseneter extends RxPresenter<StudyFileContract.View> implements StudyFileContract.Presenter {

    private HttpApi httpApi;
    private Context context;

    @Inject
    public StudyFilePreseneter(HttpApi api, Context context) {
        this.httpApi = api;
        this.context = context;
    }

    /**
     * Neither request here adds entries beyond the base map, unlike the paged and platform-tagged
     * calls in the other presenters.
     */
    @Override
    public void getStandardData() {
        TreeMap param = AppUtil.getParamMap(false, "");
        Map headMap = AppUtil.getHeadMap(true, SpUtils.getSpUsername());
        addSubscribe(NetUtils.postMethod(httpApi.getStandardData(headMap, param), context, mView,
                new NetUtils.BaseNetListener<StandardBean>() {
                    @Override
                    public void onSuccess(StandardBean standardBean) {
                        mView.getStandardDataSuccess(standardBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mView.getStandardDataFailed();
                    }
                }));
    }

    /**
     * Can be called together with getStandardData; the listeners are separate, so a failure here
     * only calls getScoreDataFailed and never touches the standard request's listener.
     */
    @Override
    public void getScoreData() {
        TreeMap param = AppUtil.getParamMap(false, "");
        Map headMap = AppUtil.getHeadMap(true, SpUtils.getSpUsername());
        addSubscribe(NetUtils.postMethod(httpApi.getScoreData(headMap, param), context, mView,
                new NetUtils.BaseNetListener<ScoreBean>() {
                    @Override
                    public void onSuccess(ScoreBean scoreBean) {
                        mView.getScoreDataSuccess(scoreBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mView.getScoreDataFailed();
                    }
                }));
    }
}
