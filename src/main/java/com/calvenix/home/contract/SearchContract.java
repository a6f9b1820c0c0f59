/*
 * Defines the search screen's two roles as a pair. The Presenter offers two paged keyword
 * searches, getSearchList and getMySearchList, plus a course choice request. Each one has its own
 * View callback pair, and every callback returns the page number or the DataBean the call was made
 * with.
 */
package com.calvenix.home.contract;

import com.calvenix.common_library.base.BasePresenter;
import com.calvenix.common_library.base.BaseView;
import com.calvenix.common_library.bean.ChooseCourseBean;
import com.calvenix.common_library.bean.SearchResultBean;

public interface SearchContract {
    interface View extends BaseView {
        void getSearchListSuccess(SearchResultBean searchResultBean, int page);

        void getSearchListFailed(int page);

        /**
         * This is a separate callback pair from getSearchListSuccess, so the view can tell which
         * of the two searches a result set came from.
         */
        void getMySearchListSuccess(SearchResultBean searchResultBean, int page);

        void getMySearchListFailed(int page);

        /**
         * The DataBean passed back is the one given to Presenter.getChooseCourse.
         */
        void getChooseCourseSuccess(ChooseCourseBean chooseCourseBean, SearchResultBean.DataBean dataBean);

        void getChooseCourseFailed();
    }

    interface Presenter extends BasePresenter<View> {
        void getSearchList(String keywords, int page);

        void getMySearchList(String keywords, int page);

        void getChooseCourse(String tcId, SearchResultBean.DataBean dataBean);
    }
}
