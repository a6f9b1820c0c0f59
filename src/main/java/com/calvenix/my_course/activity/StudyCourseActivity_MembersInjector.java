/*
 * Fills the presenter of a StudyCourseActivity for Dagger. injectMembers takes a
 * StudyCoursePreseneter from the provider and hands the assignment to
 * BaseMVPActivity_MembersInjector.injectMPresenter.
 */
package com.calvenix.my_course.activity;

import com.calvenix.common_library.base.BaseMVPActivity_MembersInjector;
import com.calvenix.my_course.presenter.StudyCoursePreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyCourseActivity_MembersInjector
    implements MembersInjector<StudyCourseActivity> {
  private final Provider<StudyCoursePreseneter> mPresenterProvider;

  public StudyCourseActivity_MembersInjector(
      Provider<StudyCoursePreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StudyCourseActivity> create(
      Provider<StudyCoursePreseneter> mPresenterProvider) {
    return new StudyCourseActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * Each call asks the provider again, so injecting the same activity twice replaces its presenter
   * with whatever the provider returns next.
   */
  @Override
  public void injectMembers(StudyCourseActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
