/*
 * Presenter base that holds the attached view and the disposables of the requests it starts; the
 * composite is created on the first addSubscribe.
 */
package com.calvenix.common_library.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Keeps the view and the requests a presenter starts; detaching disposes the requests still
 * running.
 */
public class RxPresenter<T extends BaseView> implements BasePresenter<T> {
    protected T mView;
    private CompositeDisposable mCompositeDisposable;

    protected void addSubscribe(Disposable subscription) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(subscription);
    }

    @Override
    public void attachView(T view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
        if (mCompositeDisposable != null) {
            // clear disposes every held disposable but leaves the composite usable, so a later
            // attachView and addSubscribe still work.
            mCompositeDisposable.clear();
        }
    }
}
