/*
 * Defines the two sides of the homework screen: the presenter issues fetch, add and edit requests,
 * and the view is told of each outcome through a matching success or failure callback.
 */
package com.calvenix.my_work.contract;

import com.calvenix.common_library.base.BasePresenter;
import com.calvenix.common_library.base.BaseView;
import com.calvenix.common_library.bean.AddHomeWorkBean;
import com.calvenix.common_library.bean.EditHomeWorkBean;
import com.calvenix.common_library.bean.HomeWorkInfoBean;

public interface HomeWorkContract {

    interface View extends BaseView {

        //获取详情
        void getHomeWorkInfoSuccess(HomeWorkInfoBean homeWorkInfoBean);
        void getHomeWorkInfoFailed();

        //新增作业
        void addHomeWorkSuccess(AddHomeWorkBean addHomeWorkBean);
        void addHomeWorkFailed();

        /**
         * The hId passed back is the one given to editHomeWork, so the view knows which record
         * changed without reading it from the response.
         */
        void editHomeWorkSuccess(EditHomeWorkBean editHomeWorkBean,String hId);
        void editHomeWorkFailed();
    }

    interface Presenter extends BasePresenter<View> {
        void getHomeWorkInfo(String hId);
        void addHomeWork(String type,String title,String content);
        void editHomeWork(String hId,String title,String content);
    }

}
