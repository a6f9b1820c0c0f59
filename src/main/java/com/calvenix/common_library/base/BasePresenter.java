package com.calvenix.common_library.base;

/**
 * Every contract Presenter extends this; the base screens attach themselves after injection and
 * detach on destroy.
 */
public interface BasePresenter<T> {

    void attachView(T view);

    void detachView();
}
