/*
 * Supplies UseInstructionsActivity's presenter for Dagger. The injector holds a Provider, and on
 * each injectMembers call it gets a UseInstructionsPreseneter and passes it to the base activity's
 * presenter injector.
 */
package com.calvenix.mine.activity;

import com.calvenix.common_library.base.BaseMVPActivity_MembersInjector;
import com.calvenix.mine.presenter.UseInstructionsPreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UseInstructionsActivity_MembersInjector implements MembersInjector<UseInstructionsActivity> {
  private final Provider<UseInstructionsPreseneter> mPresenterProvider;

  public UseInstructionsActivity_MembersInjector(
      Provider<UseInstructionsPreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UseInstructionsActivity> create(
      Provider<UseInstructionsPreseneter> mPresenterProvider) {
    return new UseInstructionsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UseInstructionsActivity instance) {
    // Calls get on every injection, so the provider's scope decides whether the presenter is
    // shared.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
