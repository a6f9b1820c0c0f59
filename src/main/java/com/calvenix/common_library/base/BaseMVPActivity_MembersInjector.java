package com.calvenix.common_library.base;

/**
 * Sets the presenter field that Dagger injects into BaseMVPActivity.
 */
public final class BaseMVPActivity_MembersInjector {

  public static <T extends BasePresenter> void injectMPresenter(BaseMVPActivity<T> instance, T mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
