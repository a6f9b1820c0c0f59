/*
 * Fetches data for the work screen: the requirement data and the user's own work data, each from
 * its own endpoint. Both methods build base parameters and a header map with the stored username,
 * call their HttpApi endpoint through NetUtils.postMethod, and pass the subscription to
 * addSubscribe. Each listener forwards the bean to a matching success method on mView, or signals
 * a failure without the error.
 */
package com.calvenix.main.presenter;

import android.content.Context;

import com.calvenix.common_library.base.RxPresenter;
import com.calvenix.common_library.bean.HomeWorkRequireBean;
import com.calvenix.common_library.bean.MyWorkBean;
import com.calvenix.common_library.http.HttpApi;
import com.calvenix.common_library.utils.AppUtil;
import com.calvenix.common_library.utils.NetUtils;
import com.calvenix.common_library.utils.SpUtils;
import com.calvenix.main.contract.MyWorkContract;

import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

public class MyWorkPreseneter extends RxPresenter<MyWorkContract.View> implements MyWorkContract.Presenter {

    private HttpApi httpApi;
    private Context context;

    @Inject
    public MyWorkPreseneter(HttpApi api, Context context) {
        this.httpApi = api;
        this.context = context;
    }

    /**
     * Independent of getMyWorkData; neither waits for the other, so a view that needs both must
     * handle their results arriving in either order.
     */
    @Override
    public void getRequireData() {
        TreeMap param = AppUtil.getParamMap(false, "");
        Map headMap = AppUtil.getHeadMap(true, SpUtils.getSpUsername());
        addSubscribe(NetUtils.postMethod(httpApi.getRequireData(headMap, param), context, mView,
                new NetUtils.BaseNetListener<HomeWorkRequireBean>() {
                    @Override
                    public void onSuccess(HomeWorkRequireBean homeWorkRequireBean) {
                        mView.getRequireDataSuccess(homeWorkRequireBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // No partial data is delivered on failure; the view receives only the
                        // failure signal.
                        mView.getRequireDataFailed();
                    }
                }));
    }

    @Override
    public void getMyWorkData() {
        TreeMap param = AppUtil.getParamMap(false, "");
        Map headMap = AppUtil.getHeadMap(true, SpUtils.getSpUsername());
        addSubscribe(NetUtils.postMethod(httpApi.getMyWorkData(headMap, param), context, mView,
                new NetUtils.BaseNetListener<MyWorkBean>() {
                    @Override
                    public void onSuccess(MyWorkBean myWorkBean) {
                        mView.getMyWorkDataSuccess(myWorkBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mView.getMyWorkDataFailed();
                    }
                }));
    }
}
