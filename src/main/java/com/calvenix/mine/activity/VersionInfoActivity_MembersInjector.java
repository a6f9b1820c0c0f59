/*
 * Sets a VersionInfoActivity's presenter field from the Provider passed at construction. It hands
 * the assignment to the base MVP activity's injector, so this class only supplies the value.
 */
package com.calvenix.mine.activity;

import com.calvenix.common_library.base.BaseMVPActivity_MembersInjector;
import com.calvenix.mine.presenter.VersionInfoPreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VersionInfoActivity_MembersInjector implements MembersInjector<VersionInfoActivity> {
  private final Provider<VersionInfoPreseneter> mPresenterProvider;

  public VersionInfoActivity_MembersInjector(Provider<VersionInfoPreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VersionInfoActivity> create(
      Provider<VersionInfoPreseneter> mPresenterProvider) {
    return new VersionInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VersionInfoActivity instance) {
    // get() runs on each injection, so whether activities share a presenter depends on the
    // provider passed in.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
