/*
 * Injects a SearchActivity by getting a presenter from the supplied provider and passing it to the
 * base activity's injector, which stores it on the activity.
 */
package com.calvenix.home.activity;

import com.calvenix.common_library.base.BaseMVPActivity_MembersInjector;
import com.calvenix.home.presenter.SearchPreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchActivity_MembersInjector
    implements MembersInjector<SearchActivity> {
  private final Provider<SearchPreseneter> mPresenterProvider;

  public SearchActivity_MembersInjector(Provider<SearchPreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchActivity> create(
      Provider<SearchPreseneter> mPresenterProvider) {
    return new SearchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    // The provider is asked again on every call, so each injection gets whatever instance the
    // provider hands out at that moment.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
