/*
 * Exposes HomeWorkActivityModule.provideActivity as a Provider, throwing a NullPointerException
 * with a fixed message if the module holds a null Activity. The static provideActivity lets a
 * caller reach the module method without creating a factory.
 */
package com.calvenix.my_work.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeWorkActivityModule_ProvideActivityFactory implements Factory<Activity> {
    private final HomeWorkActivityModule module;

    public HomeWorkActivityModule_ProvideActivityFactory(HomeWorkActivityModule module) {
        this.module = module;
    }

    @Override
    public Activity get() {
        return provideActivity(module);
    }

    public static HomeWorkActivityModule_ProvideActivityFactory create(HomeWorkActivityModule module) {
        return new HomeWorkActivityModule_ProvideActivityFactory(module);
    }

    public static Activity provideActivity(HomeWorkActivityModule instance) {
        return Preconditions.checkNotNull(instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
