package com.calvenix.common_library.base;

import android.content.Context;

import io.reactivex.subscribers.ResourceSubscriber;

/**
 * Subscriber of every request; NetUtils overrides onNext and onError and calls super.onError
 * first.
 */
public abstract class BaseSubscriber<T> extends ResourceSubscriber<T> {

    /**
     * NetUtils hands in the screen of the request; the subscriber itself needs neither.
     */
    public BaseSubscriber(Context context, BaseView view) {
    }

    @Override
    public void onError(Throwable t) {
        t.printStackTrace();
    }

    @Override
    public void onComplete() {
    }
}
