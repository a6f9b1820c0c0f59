/*
 * Wires UseInstructionsActivity to a UseInstructionsPreseneter. Builder gathers the module and
 * AppComponent, and initialize links AppComponent's Retrofit.Builder and OkHttpClient into the
 * module's Retrofit factory and then its HttpApi factory. inject creates a presenter from that
 * HttpApi and AppComponent's context and assigns it through the base MVP injector. DoubleCheck
 * caches Retrofit and HttpApi per component instance, so repeated injections share them, while
 * every injection gets a new presenter.
 */
package com.calvenix.mine.component;

import com.calvenix.common_library.base.BaseMVPActivity_MembersInjector;
import com.calvenix.common_library.di.component.AppComponent;
import com.calvenix.common_library.http.HttpApi;
import com.calvenix.mine.activity.UseInstructionsActivity;
import com.calvenix.mine.module.UseInstructionsActivityModule;
import com.calvenix.mine.module.UseInstructionsActivityModule_ProvideUseInstructionsApiFactory;
import com.calvenix.mine.module.UseInstructionsActivityModule_ProvideUseInstructionsRetrofitFactory;
import com.calvenix.mine.presenter.UseInstructionsPreseneter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerUseInstructionsActivityComponent implements UseInstructionsActivityComponent {
  /**
   * Uncached. Each get() calls AppComponent, but only the cached Retrofit provider reads these.
   */
  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  private Provider<Retrofit> provideUseInstructionsRetrofitProvider;

  private Provider<HttpApi> provideUseInstructionsApiProvider;

  /**
   * Retained so the context can be fetched each time a presenter is built.
   */
  private final AppComponent appComponent;

  private DaggerUseInstructionsActivityComponent(UseInstructionsActivityModule useInstructionsActivityModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(useInstructionsActivityModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Not cached: two inject calls yield two presenters that share one HttpApi. A null context
   * throws NullPointerException here.
   */
  private UseInstructionsPreseneter getUseInstructionsPreseneter() {
    return new UseInstructionsPreseneter(provideUseInstructionsApiProvider.get(), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  private void initialize(final UseInstructionsActivityModule useInstructionsActivityModuleParam,
      final AppComponent appComponentParam) {
    this.getRetrofitBuilderProvider = new RetrofitBuilderProvider(appComponentParam);
    this.getOkHttpClientProvider = new OkHttpClientProvider(appComponentParam);
    this.provideUseInstructionsRetrofitProvider = DoubleCheck.provider(UseInstructionsActivityModule_ProvideUseInstructionsRetrofitFactory.create(useInstructionsActivityModuleParam, getRetrofitBuilderProvider, getOkHttpClientProvider));
    this.provideUseInstructionsApiProvider = DoubleCheck.provider(UseInstructionsActivityModule_ProvideUseInstructionsApiFactory.create(useInstructionsActivityModuleParam, provideUseInstructionsRetrofitProvider));
  }

  @Override
  public void inject(UseInstructionsActivity activity) {
    injectUseInstructionsActivity(activity);
  }

  /**
   * On the first call, building the presenter pulls Retrofit.Builder and OkHttpClient from
   * AppComponent, builds Retrofit, then HttpApi, and caches both.
   */
  private UseInstructionsActivity injectUseInstructionsActivity(UseInstructionsActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getUseInstructionsPreseneter());
    return instance;
  }

  private static class RetrofitBuilderProvider implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    RetrofitBuilderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      // A null Retrofit.Builder from AppComponent stops here with NullPointerException.
      return Preconditions.checkNotNull(appComponent.getRetrofitBuilder(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class OkHttpClientProvider implements Provider<OkHttpClient> {
    private final AppComponent appComponent;

    OkHttpClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OkHttpClient get() {
      // A null OkHttpClient from AppComponent stops here with NullPointerException.
      return Preconditions.checkNotNull(appComponent.getOkHttpClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the two required inputs. A null argument to either setter throws NullPointerException
   * immediately.
   */
  public static final class Builder {
    private UseInstructionsActivityModule useInstructionsActivityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder useInstructionsActivityModule(UseInstructionsActivityModule useInstructionsActivityModule) {
      this.useInstructionsActivityModule = Preconditions.checkNotNull(useInstructionsActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * An unset module or AppComponent makes build throw IllegalStateException that names that
     * class.
     */
    public UseInstructionsActivityComponent build() {
      Preconditions.checkBuilderRequirement(useInstructionsActivityModule, UseInstructionsActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerUseInstructionsActivityComponent(useInstructionsActivityModule, appComponent);
    }
  }
}
