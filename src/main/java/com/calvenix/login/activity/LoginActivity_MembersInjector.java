/*
 * Dagger members injector for LoginActivity: create only wraps the presenter provider, and each
 * injectMembers call pulls one presenter from it and passes it with the activity to
 * BaseMVPActivity_MembersInjector.injectMPresenter.
 */
package com.calvenix.login.activity;

import com.calvenix.common_library.base.BaseMVPActivity_MembersInjector;
import com.calvenix.login.presenter.LoginPreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginPreseneter> mPresenterProvider;

  public LoginActivity_MembersInjector(Provider<LoginPreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<LoginPreseneter> mPresenterProvider) {
    return new LoginActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // A new get per call, so whether presenters are shared depends on the provider's scope.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
