/*
 * Supplies MyCourseFragment's presenter: each injectMembers call takes a presenter from the
 * provider and hands it to the base fragment's injector, which sets mPresenter. The static create
 * is a factory that does the same as the constructor.
 */
package com.calvenix.main.tab;

import com.calvenix.common_library.base.BaseMVPFragment_MembersInjector;
import com.calvenix.main.presenter.MyCoursePreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCourseFragment_MembersInjector implements MembersInjector<MyCourseFragment> {
  private final Provider<MyCoursePreseneter> mPresenterProvider;

  public MyCourseFragment_MembersInjector(Provider<MyCoursePreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyCourseFragment> create(
      Provider<MyCoursePreseneter> mPresenterProvider) {
    return new MyCourseFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyCourseFragment instance) {
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
