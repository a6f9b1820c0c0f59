/*
 * Pairs a presenter that starts one home course request with a view that takes its outcome. The
 * view gets a HomeCourseBean on success, and a failure callback with no argument, so no error
 * detail reaches the view.
 */
package com.calvenix.main.contract;

import com.calvenix.common_library.base.BasePresenter;
import com.calvenix.common_library.base.BaseView;
import com.calvenix.common_library.bean.HomeCourseBean;

public abstract interface HomeContract
{
  public static abstract interface Presenter
    extends BasePresenter<HomeContract.View>
  {
    public abstract void getHomeCourseData();
  }

  public static abstract interface View
    extends BaseView
  {
    public abstract void getHomeCourseDataSuccess(HomeCourseBean homeCourseBean);

    public abstract void getHomeCourseDataFailed();
  }
}
