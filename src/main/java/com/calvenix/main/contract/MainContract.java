/*
 * Couples a presenter with a single update-check request to a view with two outcomes: an
 * UpdateVersionBean on success, or a failure callback carrying no details.
 */
package com.calvenix.main.contract;

import com.calvenix.common_library.base.BasePresenter;
import com.calvenix.common_library.base.BaseView;
import com.calvenix.common_library.bean.UpdateVersionBean;

public abstract interface MainContract
{
  public static abstract interface Presenter
    extends BasePresenter<MainContract.View>
  {
    public abstract void checkUpdate();
  }

  public static abstract interface View
    extends BaseView
  {
    public abstract void checkUpdateSuccess(UpdateVersionBean updateVersionBean);

    public abstract void checkUpdateFailed();
  }
}
