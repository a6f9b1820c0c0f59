/*
 * Supplies UserProtocolActivity with its presenter. The builder takes a UserProtocolActivityModule
 * and an AppComponent; initialize chains providers so that AppComponent's Retrofit.Builder and
 * OkHttpClient go into the module's Retrofit method, and that Retrofit into the HttpApi method.
 * DoubleCheck caches both results, so the component keeps one Retrofit and one HttpApi for its
 * whole life. A new UserProtocolPreseneter is made on every inject call, sharing the cached api
 * and taking the context from AppComponent.
 */
package com.calvenix.login.component;

import com.calvenix.common_library.base.BaseMVPActivity_MembersInjector;
import com.calvenix.common_library.di.component.AppComponent;
import com.calvenix.common_library.http.HttpApi;
import com.calvenix.login.activity.UserProtocolActivity;
import com.calvenix.login.module.UserProtocolActivityModule;
import com.calvenix.login.module.UserProtocolActivityModule_ProvideUserProtocolApiFactory;
import com.calvenix.login.module.UserProtocolActivityModule_ProvideUserProtocolRetrofitFactory;
import com.calvenix.login.presenter.UserProtocolPreseneter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerUserProtocolActivityComponent implements UserProtocolActivityComponent {
  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  private Provider<Retrofit> provideUserProtocolRetrofitProvider;

  private Provider<HttpApi> provideUserProtocolApiProvider;

  /**
   * Read on every presenter creation to fetch the context.
   */
  private final AppComponent appComponent;

  private DaggerUserProtocolActivityComponent(UserProtocolActivityModule userProtocolActivityModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(userProtocolActivityModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new presenter each time; AppComponent returning a null context throws
   * NullPointerException here.
   */
  private UserProtocolPreseneter getUserProtocolPreseneter() {
    return new UserProtocolPreseneter(provideUserProtocolApiProvider.get(), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Providers are created in dependency order: the two AppComponent adapters first, then the
   * Retrofit provider that uses them, then the api provider that uses the Retrofit provider.
   */
  private void initialize(final UserProtocolActivityModule userProtocolActivityModuleParam, AppComponent appComponentParam) {
    this.getRetrofitBuilderProvider = new com_calvenix_common_library_di_component_AppComponent_getRetrofitBuilder(appComponentParam);
    this.getOkHttpClientProvider = new com_calvenix_common_library_di_component_AppComponent_getOkHttpClient(appComponentParam);
    this.provideUserProtocolRetrofitProvider = DoubleCheck.provider(UserProtocolActivityModule_ProvideUserProtocolRetrofitFactory.create(userProtocolActivityModuleParam, getRetrofitBuilderProvider, getOkHttpClientProvider));
    // Wrapped in DoubleCheck, so the first get() creates the HttpApi and every later one returns
    // the same object.
    this.provideUserProtocolApiProvider = DoubleCheck.provider(UserProtocolActivityModule_ProvideUserProtocolApiFactory.create(userProtocolActivityModuleParam, provideUserProtocolRetrofitProvider));
  }

  @Override
  public void inject(UserProtocolActivity userProtocolActivity) {
    injectUserProtocolActivity(userProtocolActivity);
  }

  /**
   * Sets only the activity's mPresenter, via the base class's members injector, and returns the
   * same activity.
   */
  private UserProtocolActivity injectUserProtocolActivity(UserProtocolActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getUserProtocolPreseneter());
    return instance;
  }

  public static final class Builder {
    private UserProtocolActivityModule userProtocolActivityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder userProtocolActivityModule(UserProtocolActivityModule userProtocolActivityModule) {
      // Null is rejected right away, so build() never sees a null module.
      this.userProtocolActivityModule = Preconditions.checkNotNull(userProtocolActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both requirements are checked before construction; a missing one throws
     * IllegalStateException naming its type.
     */
    public UserProtocolActivityComponent build() {
      Preconditions.checkBuilderRequirement(userProtocolActivityModule, UserProtocolActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerUserProtocolActivityComponent(userProtocolActivityModule, appComponent);
    }
  }

  /**
   * Each get() calls AppComponent.getOkHttpClient again; whether the client is shared depends on
   * the app component.
   */
  private static class com_calvenix_common_library_di_component_AppComponent_getOkHttpClient implements Provider<OkHttpClient> {
    private final AppComponent appComponent;

    com_calvenix_common_library_di_component_AppComponent_getOkHttpClient(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OkHttpClient get() {
      return Preconditions.checkNotNull(appComponent.getOkHttpClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for AppComponent.getRetrofitBuilder, turning a null result into NullPointerException.
   */
  private static class com_calvenix_common_library_di_component_AppComponent_getRetrofitBuilder implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    com_calvenix_common_library_di_component_AppComponent_getRetrofitBuilder(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      return Preconditions.checkNotNull(appComponent.getRetrofitBuilder(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
