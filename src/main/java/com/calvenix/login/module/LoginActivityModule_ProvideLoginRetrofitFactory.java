/*
 * Produces the login Retrofit by passing a Retrofit.Builder and an OkHttpClient from two providers
 * to LoginActivityModule.provideLoginRetrofit. No result is cached here: every get() fetches both
 * inputs again and builds a new Retrofit, so the single shared instance depends on the component
 * wrapping this factory in DoubleCheck.
 */
package com.calvenix.login.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class LoginActivityModule_ProvideLoginRetrofitFactory implements Factory<Retrofit> {
  private final LoginActivityModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public LoginActivityModule_ProvideLoginRetrofitFactory(
      LoginActivityModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // The builder and client are taken from their providers in this order on each call.
    return provideLoginRetrofit(module, builderProvider.get(), clientProvider.get());
  }

  public static LoginActivityModule_ProvideLoginRetrofitFactory create(
      LoginActivityModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    return new LoginActivityModule_ProvideLoginRetrofitFactory(module, builderProvider, clientProvider);
  }

  /**
   * Static so the module method can be called with given inputs; a null Retrofit throws
   * NullPointerException.
   */
  public static Retrofit provideLoginRetrofit(
      LoginActivityModule module, Retrofit.Builder builder, OkHttpClient client) {
    return Preconditions.checkNotNull(
        module.provideLoginRetrofit(builder, client),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
