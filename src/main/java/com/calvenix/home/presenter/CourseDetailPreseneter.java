/*
 * Sends the course detail screen's network requests and sends the results back to the view. Each
 * method builds a sorted parameter map and a header map carrying the stored username. It then
 * passes the matching HttpApi call to NetUtils.postMethod with a listener and registers the
 * returned subscription through addSubscribe. The listener forwards success or failure to mView,
 * together with the arguments the method was called with.
 */
package com.calvenix.home.presenter;

import android.content.Context;

import com.calvenix.common_library.base.RxPresenter;
import com.calvenix.common_library.bean.ChooseCourseBean;
import com.calvenix.common_library.bean.WeiKeBean;
import com.calvenix.common_library.http.HttpApi;
import com.calvenix.common_library.utils.AppUtil;
import com.calvenix.common_library.utils.NetUtils;
import com.calvenix.common_library.utils.SpUtils;
import com.calvenix.home.contract.CourseDetailContract;

import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

public class CourseDetailPreseneter extends RxPresenter<CourseDetailContract.View> implements CourseDetailContract.Presenter{
    /**
     * This is the injected API whose request methods are handed to NetUtils.postMethod.
     */
    private HttpApi httpApi;
    /**
     * This Context is handed to NetUtils.postMethod along with each request.
     */
    private Context context;

    @Inject
    public CourseDetailPreseneter(HttpApi httpApi, Context context) {
        this.httpApi = httpApi;
        this.context = context;
    }

    @Override
    public void getWeiKeData(final int type, String cId, final int page) {
        // Parameters go into a TreeMap, so they are kept in key order.
        TreeMap<String, String> params = AppUtil.getParamMap(false, "");
        params.put("type", type + "");
        // Adding "" turns values into strings, so page 3 becomes "3" and a null cId becomes
        // "null".
        params.put("cId", cId + "");
        params.put("page", page + "");
        // The username is read from SpUtils each time, so the header reflects the account stored
        // when the request is made.
        Map<String, String> headMap = AppUtil.getHeadMap(true,
                SpUtils.getSpUsername());
        addSubscribe(NetUtils.postMethod(httpApi.getWeiKeData(headMap, params), context, mView, new NetUtils.BaseNetListener<WeiKeBean>() {
            @Override
            public void onSuccess(WeiKeBean weiKeBean) {
                // type and page are captured from the call, so if two pages are loading at once,
                // each response reports its own page, for example page 2 rather than the latest
                // one asked for.
                mView.getWeiKeDataSuccess(weiKeBean, type, page);
            }

            @Override
            public void onError(Throwable e) {
                // Only the page goes back on failure, and the Throwable is not passed on to the
                // view.
                mView.getWeiKeDataFailed(page);
            }
        }));
    }

    @Override
    public void getChooseCourse(String tcId, final WeiKeBean.DataBean dataBean, final int type) {
        TreeMap<String, String> params = AppUtil.getParamMap(false, "");
        // tcId is the only request parameter added here.
        params.put("tcId", tcId + "");
        Map<String, String> headMap = AppUtil.getHeadMap(true,
                SpUtils.getSpUsername());
        addSubscribe(NetUtils.postMethod(httpApi.getChooseCourse(headMap, params), context, mView, new NetUtils.BaseNetListener<ChooseCourseBean>() {
            @Override
            public void onSuccess(ChooseCourseBean chooseCourseBean) {
                // The dataBean and type passed in are handed back unchanged, which tells the view
                // which item the choice applied to.
                mView.getChooseCourseSuccess(chooseCourseBean, dataBean, type);
            }

            @Override
            public void onError(Throwable e) {
                mView.getChooseCourseFailed();
            }
        }));
    }
}
