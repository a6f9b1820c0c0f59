/*
 * Turns a Retrofit into an HttpApi for UseInstructionsActivityModule. get() asks retrofitProvider
 * for a Retrofit, then the static method passes it to the module's provideUseInstructionsApi and
 * checks the result for null. The factory stores only the module and provider, so each get()
 * repeats both steps.
 */
package com.calvenix.mine.module;

import com.calvenix.common_library.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UseInstructionsActivityModule_ProvideUseInstructionsApiFactory
    implements Factory<HttpApi> {
  private final UseInstructionsActivityModule module;

  /**
   * The qualified Retrofit source. It is read lazily inside get(), so the order in which providers
   * are wired up does not matter.
   */
  private final Provider<Retrofit> retrofitProvider;

  public UseInstructionsActivityModule_ProvideUseInstructionsApiFactory(
      UseInstructionsActivityModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    return provideUseInstructionsApi(module, retrofitProvider.get());
  }

  public static UseInstructionsActivityModule_ProvideUseInstructionsApiFactory create(
      UseInstructionsActivityModule module, Provider<Retrofit> retrofitProvider) {
    return new UseInstructionsActivityModule_ProvideUseInstructionsApiFactory(
        module, retrofitProvider);
  }

  /**
   * Usable directly with an existing Retrofit. A null from the module is converted into a
   * NullPointerException rather than returned.
   */
  public static HttpApi provideUseInstructionsApi(
      UseInstructionsActivityModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideUseInstructionsApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
