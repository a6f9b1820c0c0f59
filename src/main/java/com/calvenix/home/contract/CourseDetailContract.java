/*
 * Defines the course detail screen's two roles as a pair. The Presenter starts the WeiKe data and
 * course choice requests, and the View gets back either a success or a failure callback for each
 * one. Every callback carries the caller's own arguments, such as the page, type or DataBean, back
 * to the view.
 */
package com.calvenix.home.contract;

import com.calvenix.common_library.base.BasePresenter;
import com.calvenix.common_library.base.BaseView;
import com.calvenix.common_library.bean.ChooseCourseBean;
import com.calvenix.common_library.bean.WeiKeBean;

public interface CourseDetailContract {
    interface View extends BaseView {
        void getWeiKeDataSuccess(WeiKeBean weiKeBean, int type, int page);

        /**
         * Failure reports only the page, so the view can tell which page load failed.
         */
        void getWeiKeDataFailed(int page);

        /**
         * The DataBean and type are the ones given to Presenter.getChooseCourse, so the view knows
         * which item the returned ChooseCourseBean belongs to.
         */
        void getChooseCourseSuccess(ChooseCourseBean chooseCourseBean, WeiKeBean.DataBean dataBean, int type);

        void getChooseCourseFailed();
    }

    interface Presenter extends BasePresenter<View> {
        void getWeiKeData(int type, String cId, int page);

        void getChooseCourse(String tcId, WeiKeBean.DataBean dataBean, int type);
    }
}
