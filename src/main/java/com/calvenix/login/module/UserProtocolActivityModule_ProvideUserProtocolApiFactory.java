/*
 * Creates UserProtocolActivity's HttpApi by handing a Retrofit from its provider to
 * UserProtocolActivityModule.provideUserProtocolApi. Each get() requests the Retrofit anew and
 * asks the module for a new api, so single-instance behaviour relies on the component's
 * DoubleCheck around this factory.
 */
package com.calvenix.login.module;

import com.calvenix.common_library.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserProtocolActivityModule_ProvideUserProtocolApiFactory implements Factory<HttpApi> {
  private final UserProtocolActivityModule module;

  private final Provider<Retrofit> retrofitProvider;

  public UserProtocolActivityModule_ProvideUserProtocolApiFactory(
      UserProtocolActivityModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    // The Retrofit is fetched on every call; with the cached provider from the component it is
    // always the same object.
    return provideUserProtocolApi(module, retrofitProvider.get());
  }

  public static UserProtocolActivityModule_ProvideUserProtocolApiFactory create(
      UserProtocolActivityModule module, Provider<Retrofit> retrofitProvider) {
    return new UserProtocolActivityModule_ProvideUserProtocolApiFactory(module, retrofitProvider);
  }

  /**
   * A null api from the module throws NullPointerException carrying this message, before it could
   * reach the presenter.
   */
  public static HttpApi provideUserProtocolApi(UserProtocolActivityModule module, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        module.provideUserProtocolApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
