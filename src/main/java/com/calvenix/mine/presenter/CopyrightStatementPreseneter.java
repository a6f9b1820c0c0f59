package com.calvenix.mine.presenter;

import android.content.Context;

import com.calvenix.common_library.base.RxPresenter;
import com.calvenix.common_library.http.HttpApi;
import com.calvenix.mine.contract.CopyrightStatementContract;

import javax.inject.Inject;

public class CopyrightStatementPreseneter extends RxPresenter<CopyrightStatementContract.View> implements CopyrightStatementContract.Presenter {
    private HttpApi httpApi;
    private Context context;

    @Inject
    public CopyrightStatementPreseneter(HttpApi httpApi, Context context) {
        this.httpApi = httpApi;
        this.context = context;
    }
}
