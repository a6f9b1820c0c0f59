/*
 * Empty view and presenter types for UserProtocolActivity, adding nothing to the base interfaces.
 */
package com.calvenix.login.contract;

import com.calvenix.common_library.base.BasePresenter;
import com.calvenix.common_library.base.BaseView;

public interface UserProtocolContract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }
}
