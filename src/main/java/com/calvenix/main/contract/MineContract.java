package com.calvenix.main.contract;

import com.calvenix.common_library.base.BasePresenter;
import com.calvenix.common_library.base.BaseView;
import com.calvenix.common_library.bean.PersonInfoBean;
import com.calvenix.common_library.bean.UpdateVersionBean;
import com.calvenix.common_library.bean.UseInstructionBean;

/**
 * Binds a presenter with four request methods to a view with eight callbacks, one success and one
 * failure per request. Each success callback carries the bean for its data, and every failure
 * callback takes no arguments, so the view learns only that a request failed.
 */
public abstract interface MineContract
{
  public static abstract interface Presenter
    extends BasePresenter<MineContract.View>
  {
    public abstract void getPersonInfo();

    public abstract void getUseInstructions();

    /**
     * Both update requests report an UpdateVersionBean, but through separate callback pairs, so
     * the view can tell which request a result answers.
     */
    public abstract void checkNewUpdate();

    public abstract void checkUpdate();
  }

  public static abstract interface View
    extends BaseView
  {
    public abstract void getPersonInfoSuccess(PersonInfoBean personInfoBean);

    public abstract void getPersonInfoFailed();

    public abstract void getUseInstructionsSuccess(UseInstructionBean useInstructionBean);

    public abstract void getUseInstructionsFailed();

    public abstract void checkNewUpdateSuccess(UpdateVersionBean updateVersionBean);

    public abstract void checkNewUpdateFailed();

    public abstract void checkUpdateSuccess(UpdateVersionBean updateVersionBean);

    public abstract void checkUpdateFailed();
  }
}
