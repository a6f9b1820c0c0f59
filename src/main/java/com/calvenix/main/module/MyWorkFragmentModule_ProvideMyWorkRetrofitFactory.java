/*
 * Builds the Retrofit binding: each get() pulls a Retrofit.Builder and an OkHttpClient from their
 * providers and hands both, with the stored module, to the static provideMyWorkRetrofit. That
 * helper calls module.provideMyWorkRetrofit and passes the result through
 * Preconditions.checkNotNull, so a null becomes an exception with the @Provides message. Nothing
 * is cached here, so whether the same Retrofit comes back twice depends on the providers and the
 * scope around this factory.
 */
package com.calvenix.main.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class MyWorkFragmentModule_ProvideMyWorkRetrofitFactory implements Factory<Retrofit> {
  private final MyWorkFragmentModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public MyWorkFragmentModule_ProvideMyWorkRetrofitFactory(
      MyWorkFragmentModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return provideMyWorkRetrofit(module, builderProvider.get(), clientProvider.get());
  }

  public static MyWorkFragmentModule_ProvideMyWorkRetrofitFactory create(
      MyWorkFragmentModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    return new MyWorkFragmentModule_ProvideMyWorkRetrofitFactory(module, builderProvider, clientProvider);
  }

  public static Retrofit provideMyWorkRetrofit(
      MyWorkFragmentModule module, Retrofit.Builder builder, OkHttpClient client) {
    return Preconditions.checkNotNull(
        module.provideMyWorkRetrofit(builder, client),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
