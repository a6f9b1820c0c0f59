/*
 * Dagger members injector for HomeWorkActivity that only fills the presenter. Each injectMembers
 * call takes a fresh value from the provider and hands it to the base activity's injector.
 */
package com.calvenix.my_work.activity;

import com.calvenix.common_library.base.BaseMVPActivity_MembersInjector;
import com.calvenix.my_work.presenter.HomeWorkPreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeWorkActivity_MembersInjector implements MembersInjector<HomeWorkActivity> {
  private final Provider<HomeWorkPreseneter> mPresenterProvider;

  public HomeWorkActivity_MembersInjector(Provider<HomeWorkPreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeWorkActivity> create(
      Provider<HomeWorkPreseneter> mPresenterProvider) {
    return new HomeWorkActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeWorkActivity instance) {
    // The provider decides whether each call gets a new or a shared presenter.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
