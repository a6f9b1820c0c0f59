/*
 * Pairs a presenter that fetches two separate data sets with a view holding matched callbacks.
 */
package com.calvenix.main.contract;

import com.calvenix.common_library.base.BasePresenter;
import com.calvenix.common_library.base.BaseView;
import com.calvenix.common_library.bean.ScoreBean;
import com.calvenix.common_library.bean.StandardBean;

public abstract interface StudyFileContract
{
  public static abstract interface Presenter
    extends BasePresenter<StudyFileContract.View>
  {
    /**
     * Standard and score requests each report on their own pair of callbacks, so one can succeed
     * while the other fails.
     */
    public abstract void getStandardData();

    public abstract void getScoreData();
  }

  public static abstract interface View
    extends BaseView
  {
    public abstract void getStandardDataSuccess(StandardBean standardBean);

    public abstract void getStandardDataFailed();

    public abstract void getScoreDataSuccess(ScoreBean scoreBean);

    public abstract void getScoreDataFailed();
  }
}
