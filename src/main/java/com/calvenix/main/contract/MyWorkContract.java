package com.calvenix.main.contract;

import com.calvenix.common_library.base.BasePresenter;
import com.calvenix.common_library.base.BaseView;
import com.calvenix.common_library.bean.HomeWorkRequireBean;
import com.calvenix.common_library.bean.MyWorkBean;

/**
 * Joins a presenter with two independent requests to a view with a success and a failure callback
 * for each.
 */
public abstract interface MyWorkContract
{
  public static abstract interface Presenter
    extends BasePresenter<MyWorkContract.View>
  {
    public abstract void getMyWorkData();

    /**
     * This request reports through its own callback pair with a HomeWorkRequireBean, separate from
     * the MyWorkBean pair, so the two can complete in either order.
     */
    public abstract void getRequireData();
  }

  public static abstract interface View
    extends BaseView
  {
    public abstract void getMyWorkDataSuccess(MyWorkBean myWorkBean);

    public abstract void getMyWorkDataFailed();

    public abstract void getRequireDataSuccess(HomeWorkRequireBean homeWorkRequireBean);

    public abstract void getRequireDataFailed();
  }
}
