package com.calvenix.common_library.base;

import android.content.Context;

import io.reactivex.subscribers.ResourceSubscriber;

/**
 * Subscriber of every request; NetUtils overrides onNext and onError and calls super.onError
 * first.
 */
public abstract class BaseSubscriber<T> extends ResourceSubscriber<T> {
    protected Context mContext;
    protected BaseView mView;

    public BaseSubscriber(Context context, BaseView view) {
        this.mContext = context;
        this.mView = view;
    }

    @Override
    public void onError(Throwable t) {
        t.printStackTrace();
    }

    @Override
    public void onComplete() {
    }
}
