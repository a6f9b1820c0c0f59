/*
 * Creates UserProtocolActivity's Retrofit by passing a Retrofit.Builder and an OkHttpClient, each
 * taken from its own provider, to UserProtocolActivityModule.provideUserProtocolRetrofit. Nothing
 * is remembered between calls, so each get() builds a fresh Retrofit. The component wraps this
 * factory in DoubleCheck to keep a single instance.
 */
package com.calvenix.login.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class UserProtocolActivityModule_ProvideUserProtocolRetrofitFactory implements Factory<Retrofit> {
  private final UserProtocolActivityModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public UserProtocolActivityModule_ProvideUserProtocolRetrofitFactory(
      UserProtocolActivityModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Both inputs are fetched again on each get(); in the component the providers call straight
    // through to AppComponent.
    return provideUserProtocolRetrofit(module, builderProvider.get(), clientProvider.get());
  }

  public static UserProtocolActivityModule_ProvideUserProtocolRetrofitFactory create(
      UserProtocolActivityModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    return new UserProtocolActivityModule_ProvideUserProtocolRetrofitFactory(module, builderProvider, clientProvider);
  }

  /**
   * Lets the module method run with given inputs; a null Retrofit throws NullPointerException
   * rather than flowing on to the api factory.
   */
  public static Retrofit provideUserProtocolRetrofit(
      UserProtocolActivityModule module, Retrofit.Builder builder, OkHttpClient client) {
    return Preconditions.checkNotNull(
        module.provideUserProtocolRetrofit(builder, client),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
