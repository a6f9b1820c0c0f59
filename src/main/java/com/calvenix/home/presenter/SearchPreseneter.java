/*
 * Sends the search screen's network requests and hands the results back to the view. Every method
 * builds a sorted parameter map and a header map with the stored username. It passes the matching
 * HttpApi call to NetUtils.postMethod with a listener and registers the returned subscription
 * through addSubscribe. The two search methods send the same parameters but call different
 * endpoints and report through different View callbacks. The course choice method passes the
 * chosen DataBean back unchanged.
 */
package com.calvenix.home.presenter;

import android.content.Context;

import com.calvenix.common_library.base.RxPresenter;
import com.calvenix.common_library.bean.ChooseCourseBean;
import com.calvenix.common_library.bean.SearchResultBean;
import com.calvenix.common_library.http.HttpApi;
import com.calvenix.common_library.utils.AppUtil;
import com.calvenix.common_library.utils.NetUtils;
import com.calvenix.common_library.utils.SpUtils;
import com.calvenix.home.contract.SearchContract;

import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

public class SearchPreseneter extends RxPresenter<SearchContract.View> implements SearchContract.Presenter {
    /**
     * This is the injected API that supplies getSearchList, getMySearchList and getChooseCourse.
     */
    private HttpApi httpApi;
    /**
     * This Context is passed to NetUtils.postMethod for every request.
     */
    private Context context;

    @Inject
    public SearchPreseneter(HttpApi httpApi, Context context) {
        this.httpApi = httpApi;
        this.context = context;
    }

    @Override
    public void getSearchList(String keywords, final int page) {
        // The TreeMap keeps the parameters in key order.
        TreeMap<String, String> params = AppUtil.getParamMap(false, "");
        // Adding "" turns a null keyword into the text "null" instead of leaving the entry empty.
        params.put("keywords", keywords + "");
        // The page is sent as text, for example 1 becomes "1".
        params.put("page", page + "");

        // The username is read from SpUtils on each call, so the header follows the account stored
        // at the moment of the request.
        Map<String, String> headMap = AppUtil.getHeadMap(true,
                SpUtils.getSpUsername());

        // This request goes through HttpApi.getSearchList, and its result is delivered only to the
        // getSearchList callbacks of the View.
        addSubscribe(NetUtils.postMethod(httpApi.getSearchList(headMap, params), context, mView, new NetUtils.BaseNetListener<SearchResultBean>() {
            @Override
            public void onSuccess(SearchResultBean searchResultBean) {
                // The page is captured when the call is made, so a slow response for page 1 is
                // still reported as page 1 after page 2 has been asked for.
                mView.getSearchListSuccess(searchResultBean, page);
            }

            @Override
            public void onError(Throwable e) {
                // The Throwable is dropped, and the view gets only the page that failed.
                mView.getSearchListFailed(page);
            }
        }));
    }

    @Override
    public void getMySearchList(String keywords, final int page) {
        // The parameters are built exactly as in getSearchList, so the only difference between the
        // two searches is the endpoint and the View callbacks.
        TreeMap<String, String> params = AppUtil.getParamMap(false, "");
        params.put("keywords", keywords + "");
        params.put("page", page + "");

        Map<String, String> headMap = AppUtil.getHeadMap(true,
                SpUtils.getSpUsername());

        // This request goes through HttpApi.getMySearchList, and its results go to the
        // getMySearchList callbacks, not the getSearchList ones.
        addSubscribe(NetUtils.postMethod(httpApi.getMySearchList(headMap, params), context, mView, new NetUtils.BaseNetListener<SearchResultBean>() {
            @Override
            public void onSuccess(SearchResultBean searchResultBean) {
                // The page is passed back so the view can tell which page of this search the
                // result set fills.
                mView.getMySearchListSuccess(searchResultBean, page);
            }

            @Override
            public void onError(Throwable e) {
                // Only the page is reported, and the error itself goes no further than this
                // listener.
                mView.getMySearchListFailed(page);
            }
        }));
    }

    @Override
    public void getChooseCourse(String tcId, final SearchResultBean.DataBean dataBean) {
        TreeMap<String, String> params = AppUtil.getParamMap(false, "");
        // tcId is the only request parameter, and a null value is sent as "null".
        params.put("tcId", tcId + "");
        Map<String, String> headMap = AppUtil.getHeadMap(true,
                SpUtils.getSpUsername());
        // This uses the same HttpApi.getChooseCourse call as the course detail presenter, but with
        // no type argument.
        addSubscribe(NetUtils.postMethod(httpApi.getChooseCourse(headMap, params), context, mView, new NetUtils.BaseNetListener<ChooseCourseBean>() {
            @Override
            public void onSuccess(ChooseCourseBean chooseCourseBean) {
                // The DataBean passed in is returned with the result, so the view can match the
                // ChooseCourseBean to the row it came from.
                mView.getChooseCourseSuccess(chooseCourseBean, dataBean);
            }

            @Override
            public void onError(Throwable e) {
                // Failure carries no details, so the view cannot tell which item's choice failed.
                mView.getChooseCourseFailed();
            }
        }));
    }
}
