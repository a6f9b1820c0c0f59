/*
 * Gives CourseDetailActivity its presenter. create wraps a presenter provider, and injectMembers
 * reads one value from that provider on each call. It passes the value to the base activity's
 * injector, which stores it as mPresenter.
 */
package com.calvenix.home.activity;

import com.calvenix.common_library.base.BaseMVPActivity_MembersInjector;
import com.calvenix.home.presenter.CourseDetailPreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseDetailActivity_MembersInjector implements MembersInjector<CourseDetailActivity> {
  private final Provider<CourseDetailPreseneter> mPresenterProvider;

  public CourseDetailActivity_MembersInjector(Provider<CourseDetailPreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CourseDetailActivity> create(
      Provider<CourseDetailPreseneter> mPresenterProvider) {
    return new CourseDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CourseDetailActivity instance) {
    // The provider is asked again on every injection, so whether two activities share a presenter
    // depends on how that provider is scoped.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
