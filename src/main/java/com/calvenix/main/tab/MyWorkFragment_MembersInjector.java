/*
 * Supplies MyWorkFragment with its presenter. Each injectMembers call asks the stored Provider for
 * one MyWorkPreseneter and passes it, with the fragment, to
 * BaseMVPFragment_MembersInjector.injectMPresenter.
 */
package com.calvenix.main.tab;

import com.calvenix.common_library.base.BaseMVPFragment_MembersInjector;
import com.calvenix.main.presenter.MyWorkPreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyWorkFragment_MembersInjector implements MembersInjector<MyWorkFragment> {
  private final Provider<MyWorkPreseneter> mPresenterProvider;

  public MyWorkFragment_MembersInjector(Provider<MyWorkPreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyWorkFragment> create(
      Provider<MyWorkPreseneter> mPresenterProvider) {
    return new MyWorkFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyWorkFragment instance) {
    // A new get() runs on every injection, so whether two fragments share a presenter depends on
    // the provider's scope.
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
