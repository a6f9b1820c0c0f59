/*
 * Produces the login HttpApi from a Retrofit provider by calling
 * LoginActivityModule.provideLoginApi. get() asks the provider for a Retrofit every time and
 * builds a new api, so reuse comes from the component wrapping this factory in DoubleCheck.
 */
package com.calvenix.login.module;

import com.calvenix.common_library.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LoginActivityModule_ProvideLoginApiFactory implements Factory<HttpApi> {
  private final LoginActivityModule module;

  private final Provider<Retrofit> retrofitProvider;

  public LoginActivityModule_ProvideLoginApiFactory(
      LoginActivityModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    return provideLoginApi(module, retrofitProvider.get());
  }

  public static LoginActivityModule_ProvideLoginApiFactory create(
      LoginActivityModule module, Provider<Retrofit> retrofitProvider) {
    return new LoginActivityModule_ProvideLoginApiFactory(module, retrofitProvider);
  }

  /**
   * A null from the module method throws NullPointerException with this message instead of
   * reaching the presenter.
   */
  public static HttpApi provideLoginApi(LoginActivityModule module, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        module.provideLoginApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
