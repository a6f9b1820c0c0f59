/*
 * Fills MainActivity's injected presenter. Each injectMembers call takes a MainPreseneter from the
 * provider and assigns it through the base activity's injector helper. That helper sets the
 * mPresenter field that MainActivity.initialize checks before starting the update check.
 */
package com.calvenix.main.activity;

import com.calvenix.common_library.base.BaseMVPActivity_MembersInjector;
import com.calvenix.main.presenter.MainPreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainPreseneter> mPresenterProvider;

  public MainActivity_MembersInjector(Provider<MainPreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<MainPreseneter> mPresenterProvider) {
    return new MainActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
