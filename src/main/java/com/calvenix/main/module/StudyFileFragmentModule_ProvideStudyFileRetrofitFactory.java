/*
 * Builds the Retrofit binding from StudyFileFragmentModule: each get() pulls a Retrofit.Builder
 * and an OkHttpClient from their providers and hands both to the static provideStudyFileRetrofit.
 * That helper calls module.provideStudyFileRetrofit, which sets the base URL, client, Gson
 * converter and RxJava2 adapter. The result then goes through Preconditions.checkNotNull, so a
 * null becomes an exception. No instance is held here, and reuse depends on the scope applied
 * around this factory.
 */
package com.calvenix.main.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class StudyFileFragmentModule_ProvideStudyFileRetrofitFactory implements Factory<Retrofit> {
  private final StudyFileFragmentModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public StudyFileFragmentModule_ProvideStudyFileRetrofitFactory(
      StudyFileFragmentModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return provideStudyFileRetrofit(module, builderProvider.get(), clientProvider.get());
  }

  public static StudyFileFragmentModule_ProvideStudyFileRetrofitFactory create(
      StudyFileFragmentModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    return new StudyFileFragmentModule_ProvideStudyFileRetrofitFactory(module, builderProvider, clientProvider);
  }

  public static Retrofit provideStudyFileRetrofit(
      StudyFileFragmentModule module, Retrofit.Builder builder, OkHttpClient client) {
    return Preconditions.checkNotNull(
        module.provideStudyFileRetrofit(builder, client),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
