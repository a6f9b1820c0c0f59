/*
 * Defines a paged course-list exchange: the presenter requests one page, and the view receives
 * either that page's MyCourseBean or a failure for it.
 */
package com.calvenix.main.contract;

import com.calvenix.common_library.base.BasePresenter;
import com.calvenix.common_library.base.BaseView;
import com.calvenix.common_library.bean.MyCourseBean;

public abstract interface MyCourseContract
{
  public static abstract interface Presenter
    extends BasePresenter<MyCourseContract.View>
  {
    public abstract void getMyCourseData(int page);
  }

  public static abstract interface View
    extends BaseView
  {
    /**
     * The page is echoed back in both callbacks so the view can tell, for example, a failed first
     * load from a failed later page, and act accordingly.
     */
    public abstract void getMyCourseDataSuccess(MyCourseBean myCourseBean, int page);

    public abstract void getMyCourseDataFailed(int page);
  }
}
