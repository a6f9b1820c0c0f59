package com.calvenix.mine.activity;

import com.calvenix.common_library.base.BaseMVPActivity_MembersInjector;
import com.calvenix.mine.presenter.CopyrightStatementPreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CopyrightStatementActivity_MembersInjector implements MembersInjector<CopyrightStatementActivity> {
  private final Provider<CopyrightStatementPreseneter> mPresenterProvider;

  public CopyrightStatementActivity_MembersInjector(
      Provider<CopyrightStatementPreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CopyrightStatementActivity> create(
      Provider<CopyrightStatementPreseneter> mPresenterProvider) {
    return new CopyrightStatementActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CopyrightStatementActivity instance) {
    // Each injection calls get, so scoping of the provider decides whether instances are shared.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
