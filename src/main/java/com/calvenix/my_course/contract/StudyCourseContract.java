/*
 * Pairs the study course screen's view with its presenter. Each Presenter request has a matching
 * success callback and failure callback on View, and the success callbacks receive the parsed
 * response bean.
 */
package com.calvenix.my_course.contract;

import com.calvenix.common_library.base.BasePresenter;
import com.calvenix.common_library.base.BaseView;
import com.calvenix.common_library.bean.CheckVideoBean;
import com.calvenix.common_library.bean.SetCurrentPlayVideoBean;
import com.calvenix.common_library.bean.SetPlayEventBackBean;
import com.calvenix.common_library.bean.StudyCourseBean;
import com.calvenix.common_library.bean.VideoDetailBean;

public interface StudyCourseContract {
    interface View extends BaseView {
        void getVideoDetailSuccess(VideoDetailBean bean);

        void getVideoDetailFailed();

        void getStudyCourseListSuccess(StudyCourseBean bean);

        void getStudyCourseListFailed();

        void setCurrentPlayVideoSuccess(SetCurrentPlayVideoBean bean);

        void setCurrentPlayVideoFailed();

        void setPlayEventBackSuccess(SetPlayEventBackBean bean, boolean isCompletion);

        void setPlayEventBackFailed();

        void checkVideoSuccess(CheckVideoBean bean);

        void checkVideoFailed();
    }

    interface Presenter extends BasePresenter<View> {
        void getVideoDetail(String tcId);

        void getStudyCourseList();

        void setCurrentPlayVideo(String tcId);

        /**
         * The shown presenter does not send isComplete as a request parameter. It only carries it
         * through to setPlayEventBackSuccess as isCompletion.
         */
        void setPlayEventBack(String tuId, String viewLenth, boolean isComplete);

        void checkVideo(String tcId);
    }
}
