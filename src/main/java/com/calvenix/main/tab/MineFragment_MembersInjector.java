/*
 * Dagger members injector for MineFragment: each injectMembers call asks the presenter provider
 * for a presenter and passes it to BaseMVPFragment's injector, which sets it on the fragment.
 */
package com.calvenix.main.tab;

import com.calvenix.common_library.base.BaseMVPFragment_MembersInjector;
import com.calvenix.main.presenter.MinePreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
    private final Provider<MinePreseneter> mPresenterProvider;

    public MineFragment_MembersInjector(Provider<MinePreseneter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Static factory equivalent to calling the constructor.
     */
    public static MembersInjector<MineFragment> create(Provider<MinePreseneter> mPresenterProvider) {
        return new MineFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(MineFragment instance) {
        BaseMVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
