/*
 * Adapts provideHomeWorkApi to a Provider: each get() pulls a Retrofit from the supplied provider
 * and has the module create the HttpApi from it. A null from the module raises a
 * NullPointerException with a fixed message. No caching is done here; the component wraps this
 * factory in DoubleCheck for that.
 */
package com.calvenix.my_work.module;

import com.calvenix.common_library.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HomeWorkActivityModule_ProvideHomeWorkApiFactory implements Factory<HttpApi> {
    private final HomeWorkActivityModule module;
    private final Provider<Retrofit> retrofitProvider;

    public HomeWorkActivityModule_ProvideHomeWorkApiFactory(HomeWorkActivityModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public HttpApi get() {
        // Calling retrofitProvider.get() on every get() does not rebuild Retrofit inside the
        // component, because that provider is itself memoized.
        return provideHomeWorkApi(module, retrofitProvider.get());
    }

    public static HomeWorkActivityModule_ProvideHomeWorkApiFactory create(HomeWorkActivityModule module, Provider<Retrofit> retrofitProvider) {
        return new HomeWorkActivityModule_ProvideHomeWorkApiFactory(module, retrofitProvider);
    }

    public static HttpApi provideHomeWorkApi(HomeWorkActivityModule instance, Retrofit retrofit) {
        return Preconditions.checkNotNull(instance.provideHomeWorkApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
