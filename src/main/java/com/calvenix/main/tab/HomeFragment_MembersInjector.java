/*
 * Dagger members injector for HomeFragment: it holds a HomePreseneter provider and, in
 * injectMembers, takes one presenter from it and stores it through the base fragment's injector
 * into the inherited mPresenter field.
 */
package com.calvenix.main.tab;

import com.calvenix.common_library.base.BaseMVPFragment_MembersInjector;
import com.calvenix.main.presenter.HomePreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HomePreseneter> mPresenterProvider;

  public HomeFragment_MembersInjector(Provider<HomePreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<HomePreseneter> mPresenterProvider) {
    return new HomeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // get() is called once per injected fragment; whether instances share a presenter depends on
    // the provider's scope.
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
