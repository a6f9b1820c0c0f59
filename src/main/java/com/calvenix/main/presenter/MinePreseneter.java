/*
 * Loads data for the personal page: the user's profile, the use instructions, and update
 * information through two separate entry points. Every method follows the same path: build base
 * parameters, build a header map with the stored username, call one HttpApi endpoint, send it
 * through NetUtils.postMethod with the context and view, and hand the subscription to the
 * inherited addSubscribe. Each listener maps success to the matching view method with the parsed
 * bean, and maps failure to a no-argument failure method that drops the Throwable.
 */
package com.calvenix.main.presenter;

import android.content.Context;

import com.calvenix.common_library.base.RxPresenter;
import com.calvenix.common_library.bean.PersonInfoBean;
import com.calvenix.common_library.bean.UpdateVersionBean;
import com.calvenix.common_library.bean.UseInstructionBean;
import com.calvenix.common_library.http.HttpApi;
import com.calvenix.common_library.utils.AppUtil;
import com.calvenix.common_library.utils.NetUtils;
import com.calvenix.common_library.utils.SpUtils;
import com.calvenix.main.contract.MineContract;

import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

public class MinePreseneter extends RxPresenter<MineContract.View> implements MineContract.Presenter {

    private HttpApi httpApi;
    private Context context;

    @Inject
    public MinePreseneter(HttpApi api, Context context) {
        this.httpApi = api;
        this.context = context;
    }

    @Override
    public void getPersonInfo() {
        TreeMap params = AppUtil.getParamMap(false, "");
        Map headMap = AppUtil.getHeadMap(true, SpUtils.getSpUsername());
        // Calls may run at the same time; each has its own listener and subscription, so results
        // arrive independently and in any order.
        addSubscribe(NetUtils.postMethod(httpApi.getPersonInfo(headMap, params), context, mView,
                new NetUtils.BaseNetListener<PersonInfoBean>() {
                    @Override
                    public void onSuccess(PersonInfoBean personInfoBean) {
                        mView.getPersonInfoSuccess(personInfoBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The throwable is not passed on, so the view only learns that the profile
                        // load failed, not why.
                        mView.getPersonInfoFailed();
                    }
                }));
    }

    /**
     * Sends exactly the same request as checkUpdate below, including the platform entry; only the
     * view callbacks differ, so a check started here reports through checkNewUpdateSuccess or
     * checkNewUpdateFailed and can be told apart from one started by checkUpdate.
     */
    @Override
    public void checkNewUpdate() {
        TreeMap params = AppUtil.getParamMap(false, "");
        params.put("platform", "Android");
        Map headMap = AppUtil.getHeadMap(true, SpUtils.getSpUsername());
        addSubscribe(NetUtils.postMethod(httpApi.updateVersion(headMap, params), context, mView,
                new NetUtils.BaseNetListener<UpdateVersionBean>() {
                    @Override
                    public void onSuccess(UpdateVersionBean updateVersionBean) {
                        mView.checkNewUpdateSuccess(updateVersionBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mView.checkNewUpdateFailed();
                    }
                }));
    }

    /**
     * Same request as checkNewUpdate; its results go to checkUpdateSuccess or checkUpdateFailed
     * instead.
     */
    @Override
    public void checkUpdate() {
        TreeMap params = AppUtil.getParamMap(false, "");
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
                        mView.checkUpdateFailed();
                    }
                }));
    }

    @Override
    public void getUseInstructions() {
        // Carries only the base parameters, with no platform or paging entry.
        TreeMap params = AppUtil.getParamMap(false, "");
        Map headMap = AppUtil.getHeadMap(true, SpUtils.getSpUsername());
        addSubscribe(NetUtils.postMethod(httpApi.getUseInstructions(headMap, params), context, mView,
                new NetUtils.BaseNetListener<UseInstructionBean>() {
                    @Override
                    public void onSuccess(UseInstructionBean useInstructionBean) {
                        mView.getUseInstructionsSuccess(useInstructionBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mView.getUseInstructionsFailed();
                    }
                }));
    }
}
