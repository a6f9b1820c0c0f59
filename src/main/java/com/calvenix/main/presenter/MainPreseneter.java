/*
 * Asks the server for update information and hands the answer to the main screen's view.
 * checkUpdate adds a platform entry to the base request parameters, builds a header map with the
 * stored username, and posts through NetUtils.postMethod. The returned subscription goes to the
 * inherited addSubscribe, while the listener forwards the UpdateVersionBean or a failure to mView.
 */
package com.calvenix.main.presenter;

import android.content.Context;

import com.calvenix.common_library.base.RxPresenter;
import com.calvenix.common_library.bean.UpdateVersionBean;
import com.calvenix.common_library.http.HttpApi;
import com.calvenix.common_library.utils.AppUtil;
import com.calvenix.common_library.utils.NetUtils;
import com.calvenix.common_library.utils.SpUtils;
import com.calvenix.main.contract.MainContract;

import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

public class MainPreseneter extends RxPresenter<MainContract.View> implements MainContract.Presenter {

    private HttpApi httpApi;
    private Context context;

    @Inject
    public MainPreseneter(HttpApi api, Context context) {
        this.httpApi = api;
        this.context = context;
    }

    @Override
    public void checkUpdate() {
        TreeMap params = AppUtil.getParamMap(false, "");
        // Added after the base map is built, so it sits alongside whatever entries getParamMap
        // returned; being a TreeMap, the map keeps all keys in sorted order.
        params.put("platform", "Android");
        Map headMap = AppUtil.getHeadMap(true, SpUtils.getSpUsername());
        addSubscribe(NetUtils.postMethod(httpApi.updateVersion(headMap, params), context, mView,
                new NetUtils.BaseNetListener<UpdateVersionBean>() {
                    @Override
                    public void onSuccess(UpdateVersionBean updateVersionBean) {
                        mView.checkUpdateSuccess(updateVersionBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The throwable is dropped, so the view learns only that the check failed,
                        // not why.
                        mView.checkUpdateFailed();
                    }
                }));
    }
}
