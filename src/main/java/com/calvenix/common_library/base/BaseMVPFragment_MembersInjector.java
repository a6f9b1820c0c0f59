package com.calvenix.common_library.base;

/**
 * Sets the presenter field that Dagger injects into BaseMVPFragment.
 */
public final class BaseMVPFragment_MembersInjector {

  public static <T extends BasePresenter> void injectMPresenter(BaseMVPFragment<T> instance, T mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
