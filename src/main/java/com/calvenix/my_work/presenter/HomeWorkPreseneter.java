/*
 * Sends the homework screen's three requests and routes results back to the view. Each method
 * takes a TreeMap of form parameters from AppUtil.getParamMap, adds its own fields, builds headers
 * with the username from SpUtils, and hands the HttpApi call to NetUtils.postMethod with the
 * context and view. The returned subscription goes to addSubscribe from RxPresenter, and the
 * listener forwards onSuccess and onError to the matching View callback.
 */
package com.calvenix.my_work.presenter;

import android.content.Context;

import com.calvenix.common_library.base.RxPresenter;
import com.calvenix.common_library.bean.AddHomeWorkBean;
import com.calvenix.common_library.bean.EditHomeWorkBean;
import com.calvenix.common_library.bean.HomeWorkInfoBean;
import com.calvenix.common_library.http.HttpApi;
import com.calvenix.common_library.utils.AppUtil;
import com.calvenix.common_library.utils.NetUtils;
import com.calvenix.common_library.utils.SpUtils;
import com.calvenix.my_work.contract.HomeWorkContract;

import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

public class HomeWorkPreseneter extends RxPresenter<HomeWorkContract.View> implements HomeWorkContract.Presenter {

    private HttpApi httpApi;
    private Context context;

    @Inject
    public HomeWorkPreseneter(HttpApi httpApi, Context context) {
        this.httpApi = httpApi;
        this.context = context;
    }

    @Override
    public void getHomeWorkInfo(String hId) {
        TreeMap<String, String> paramMap = AppUtil.getParamMap(false, "");
        // Appending "" turns the value into a String; a null id becomes the text "null" rather
        // than leaving the entry out.
        paramMap.put("hId", hId + "");
        // Only the detail request adds the platform field; the add and edit requests do not send
        // it.
        paramMap.put("platform", "android");
        Map<String, String> headMap = AppUtil.getHeadMap(true, SpUtils.getSpUsername());
        addSubscribe(NetUtils.postMethod(httpApi.getHomeWorkInfo(headMap, paramMap), context, mView, new NetUtils.BaseNetListener<HomeWorkInfoBean>() {
            @Override
            public void onSuccess(HomeWorkInfoBean homeWorkInfoBean) {
                mView.getHomeWorkInfoSuccess(homeWorkInfoBean);
            }

            // The Throwable stops here; the view learns only that the request failed.
            @Override
            public void onError(Throwable e) {
                mView.getHomeWorkInfoFailed();
            }
        }));
    }

    @Override
    public void addHomeWork(String type, String title, String content) {
        TreeMap<String, String> paramMap = AppUtil.getParamMap(false, "");
        // The same concatenation applies, so a null type, title or content is sent as "null".
        paramMap.put("type", type + "");
        paramMap.put("title", title + "");
        paramMap.put("content", content + "");
        Map<String, String> headMap = AppUtil.getHeadMap(true, SpUtils.getSpUsername());
        addSubscribe(NetUtils.postMethod(httpApi.addHomeWork(headMap, paramMap), context, mView, new NetUtils.BaseNetListener<AddHomeWorkBean>() {
            @Override
            public void onSuccess(AddHomeWorkBean addHomeWorkBean) {
                mView.addHomeWorkSuccess(addHomeWorkBean);
            }

            @Override
            public void onError(Throwable e) {
                mView.addHomeWorkFailed();
            }
        }));
    }

    @Override
    public void editHomeWork(final String hId, String title, String content) {
        TreeMap<String, String> paramMap = AppUtil.getParamMap(false, "");
        paramMap.put("hId", hId + "");
        paramMap.put("title", title + "");
        paramMap.put("content", content + "");
        Map<String, String> headMap = AppUtil.getHeadMap(true, SpUtils.getSpUsername());
        addSubscribe(NetUtils.postMethod(httpApi.editHomeWork(headMap, paramMap), context, mView, new NetUtils.BaseNetListener<EditHomeWorkBean>() {
            @Override
            public void onSuccess(EditHomeWorkBean editHomeWorkBean) {
                mView.editHomeWorkSuccess(editHomeWorkBean,hId);
            }

            @Override
            public void onError(Throwable e) {
                mView.editHomeWorkFailed();
            }
        }));
    }
}
