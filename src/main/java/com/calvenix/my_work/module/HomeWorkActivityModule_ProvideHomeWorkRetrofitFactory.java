/*
 * Adapts provideHomeWorkRetrofit to a Provider that, on each get(), fetches a Retrofit.Builder and
 * an OkHttpClient from its two providers and passes both to the module. A null Retrofit from the
 * module raises a NullPointerException with a fixed message. create stores the providers without
 * resolving them, and the static helper calls the module directly with values already in hand.
 */
package com.calvenix.my_work.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class HomeWorkActivityModule_ProvideHomeWorkRetrofitFactory implements Factory<Retrofit> {
    private final HomeWorkActivityModule module;
    private final Provider<Retrofit.Builder> builderProvider;
    private final Provider<OkHttpClient> clientProvider;

    public HomeWorkActivityModule_ProvideHomeWorkRetrofitFactory(HomeWorkActivityModule module, Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public Retrofit get() {
        // Without the DoubleCheck wrapper the component adds, every get() here would run the
        // module's builder chain again.
        return provideHomeWorkRetrofit(module, builderProvider.get(), clientProvider.get());
    }

    public static HomeWorkActivityModule_ProvideHomeWorkRetrofitFactory create(HomeWorkActivityModule module, Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider) {
        return new HomeWorkActivityModule_ProvideHomeWorkRetrofitFactory(module, builderProvider, clientProvider);
    }

    public static Retrofit provideHomeWorkRetrofit(HomeWorkActivityModule instance, Retrofit.Builder builder, OkHttpClient client) {
        return Preconditions.checkNotNull(instance.provideHomeWorkRetrofit(builder, client), "Cannot return null from a non-@Nullable @Provides method");
    }
}
