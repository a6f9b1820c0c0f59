/*
 * Declares an empty View and Presenter pair, with the presenter's generic type bound to this View.
 */
package com.calvenix.mine.contract;

import com.calvenix.common_library.base.BasePresenter;
import com.calvenix.common_library.base.BaseView;

public interface CopyrightStatementContract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }
}
