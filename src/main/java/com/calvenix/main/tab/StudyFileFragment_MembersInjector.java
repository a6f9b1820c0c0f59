/*
 * Supplies StudyFileFragment's presenter for Dagger. The injector holds a Provider, and each
 * injectMembers call asks it for a StudyFilePreseneter and passes that to the base fragment's
 * presenter injector.
 */
package com.calvenix.main.tab;

import com.calvenix.common_library.base.BaseMVPFragment_MembersInjector;
import com.calvenix.main.presenter.StudyFilePreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyFileFragment_MembersInjector implements MembersInjector<StudyFileFragment> {
  private final Provider<StudyFilePreseneter> mPresenterProvider;

  public StudyFileFragment_MembersInjector(Provider<StudyFilePreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StudyFileFragment> create(
      Provider<StudyFilePreseneter> mPresenterProvider) {
    return new StudyFileFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StudyFileFragment instance) {
    // Whether repeated calls get the same presenter depends on the scope of the provider passed to
    // create.
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
