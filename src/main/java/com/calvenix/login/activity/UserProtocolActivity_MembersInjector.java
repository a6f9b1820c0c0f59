/*
 * Dagger members injector for UserProtocolActivity: create only wraps the presenter provider, and
 * each injectMembers call takes one presenter from it and passes it with the activity to
 * BaseMVPActivity_MembersInjector.injectMPresenter.
 */
package com.calvenix.login.activity;

import com.calvenix.common_library.base.BaseMVPActivity_MembersInjector;
import com.calvenix.login.presenter.UserProtocolPreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserProtocolActivity_MembersInjector
    implements MembersInjector<UserProtocolActivity> {
  private final Provider<UserProtocolPreseneter> mPresenterProvider;

  public UserProtocolActivity_MembersInjector(
      Provider<UserProtocolPreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserProtocolActivity> create(
      Provider<UserProtocolPreseneter> mPresenterProvider) {
    return new UserProtocolActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserProtocolActivity instance) {
    // get runs once per injection, so whether activities share a presenter depends on the
    // provider's scope.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
