/*
 * Creates the use-instructions Retrofit via UseInstructionsActivityModule. get() fetches a
 * Retrofit.Builder, then an OkHttpClient, and passes both through the static method to the module.
 * The module sets ConstantUtils.HOST, the client, Gson and RxJava2 on the builder and builds it,
 * and the result is checked for null. No Retrofit is cached here.
 */
package com.calvenix.mine.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class UseInstructionsActivityModule_ProvideUseInstructionsRetrofitFactory
    implements Factory<Retrofit> {
  private final UseInstructionsActivityModule module;

  /**
   * Provides the builder that the module mutates and builds, one fetch per get().
   */
  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public UseInstructionsActivityModule_ProvideUseInstructionsRetrofitFactory(
      UseInstructionsActivityModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideUseInstructionsRetrofit(
        module, builderProvider.get(), okHttpClientProvider.get());
  }

  public static UseInstructionsActivityModule_ProvideUseInstructionsRetrofitFactory create(
      UseInstructionsActivityModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new UseInstructionsActivityModule_ProvideUseInstructionsRetrofitFactory(
        module, builderProvider, okHttpClientProvider);
  }

  /**
   * Exceptions from Retrofit while building, such as an unparsable base URL, pass through. A null
   * result becomes a NullPointerException.
   */
  public static Retrofit provideUseInstructionsRetrofit(
      UseInstructionsActivityModule instance,
      Retrofit.Builder builder,
      OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(
        instance.provideUseInstructionsRetrofit(builder, okHttpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
