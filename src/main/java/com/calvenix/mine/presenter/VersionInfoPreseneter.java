/*
 * Presenter for the version info screen, attached to VersionInfoContract's view through
 * RxPresenter. It holds the HttpApi and Context that VersionInfoPreseneter_Factory passes to its
 * @Inject constructor.
 */
package com.calvenix.mine.presenter;

import android.content.Context;

import com.calvenix.common_library.base.RxPresenter;
import com.calvenix.common_library.http.HttpApi;
import com.calvenix.mine.contract.VersionInfoContract;

import javax.inject.Inject;

public class VersionInfoPreseneter extends RxPresenter<VersionInfoContract.View> implements VersionInfoContract.Presenter {
    private HttpApi httpApi;
    private Context context;

    @Inject
    public VersionInfoPreseneter(HttpApi httpApi, Context context) {
        this.httpApi = httpApi;
        this.context = context;
    }
}
