/*
 * Presenter for the use instructions screen, tied to UseInstructionsContract's view through
 * RxPresenter. It stores the HttpApi and Context that UseInstructionsPreseneter_Factory passes to
 * its @Inject constructor.
 */
package com.calvenix.mine.presenter;

import android.content.Context;

import com.calvenix.common_library.base.RxPresenter;
import com.calvenix.common_library.http.HttpApi;
import com.calvenix.mine.contract.UseInstructionsContract;

import javax.inject.Inject;

public class UseInstructionsPreseneter extends RxPresenter<UseInstructionsContract.View> implements UseInstructionsContract.Presenter {
    private HttpApi httpApi;
    private Context context;

    @Inject
    public UseInstructionsPreseneter(HttpApi httpApi, Context context) {
        this.httpApi = httpApi;
        this.context = context;
    }
}
