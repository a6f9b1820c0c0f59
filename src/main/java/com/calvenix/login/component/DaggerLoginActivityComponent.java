/*
 * Builds the login screen's presenter and hands it to LoginActivity. build() needs a
 * LoginActivityModule and an AppComponent, then wires the providers: Retrofit.Builder and
 * OkHttpClient are read from AppComponent and fed to the module's Retrofit factory, whose result
 * feeds the HttpApi factory. Both factories are wrapped in DoubleCheck, so one component makes at
 * most one Retrofit and one HttpApi and reuses them. Each inject call still creates a new
 * LoginPreseneter with that shared api and the app context.
 */
package com.calvenix.login.component;

import com.calvenix.common_library.base.BaseMVPActivity_MembersInjector;
import com.calvenix.common_library.di.component.AppComponent;
import com.calvenix.common_library.http.HttpApi;
import com.calvenix.login.activity.LoginActivity;
import com.calvenix.login.module.LoginActivityModule;
import com.calvenix.login.module.LoginActivityModule_ProvideLoginApiFactory;
import com.calvenix.login.module.LoginActivityModule_ProvideLoginRetrofitFactory;
import com.calvenix.login.presenter.LoginPreseneter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerLoginActivityComponent implements LoginActivityComponent {
  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  private Provider<Retrofit> provideLoginRetrofitProvider;

  private Provider<HttpApi> provideLoginApiProvider;

  /**
   * Kept because getLoginPreseneter reads the context from it on every injection.
   */
  private final AppComponent appComponent;

  private DaggerLoginActivityComponent(LoginActivityModule loginActivityModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(loginActivityModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A fresh presenter on each call; a null context from AppComponent throws NullPointerException
   * with this message.
   */
  private LoginPreseneter getLoginPreseneter() {
    return new LoginPreseneter(provideLoginApiProvider.get(), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The order matters: each provider is built from the ones above it, so the Retrofit provider
   * must exist before the api provider wraps it.
   */
  private void initialize(final LoginActivityModule loginActivityModuleParam, AppComponent appComponentParam) {
    this.getRetrofitBuilderProvider = new com_calvenix_common_library_di_component_AppComponent_getRetrofitBuilder(appComponentParam);
    this.getOkHttpClientProvider = new com_calvenix_common_library_di_component_AppComponent_getOkHttpClient(appComponentParam);
    // DoubleCheck builds the Retrofit on the first get() and returns that same object afterwards,
    // which is how the module's @ActivityScope is kept.
    this.provideLoginRetrofitProvider = DoubleCheck.provider(LoginActivityModule_ProvideLoginRetrofitFactory.create(loginActivityModuleParam, getRetrofitBuilderProvider, getOkHttpClientProvider));
    this.provideLoginApiProvider = DoubleCheck.provider(LoginActivityModule_ProvideLoginApiFactory.create(loginActivityModuleParam, provideLoginRetrofitProvider));
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    injectLoginActivity(loginActivity);
  }

  /**
   * Only mPresenter is set, through the base class's members injector.
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getLoginPreseneter());
    return instance;
  }

  public static final class Builder {
    private LoginActivityModule loginActivityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder loginActivityModule(LoginActivityModule loginActivityModule) {
      // A null module is refused here at once rather than at build().
      this.loginActivityModule = Preconditions.checkNotNull(loginActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing type when either setter was never called.
     */
    public LoginActivityComponent build() {
      Preconditions.checkBuilderRequirement(loginActivityModule, LoginActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerLoginActivityComponent(loginActivityModule, appComponent);
    }
  }

  /**
   * Adapts AppComponent.getOkHttpClient to a Provider; each get() asks the app component again, so
   * any caching is its own.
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
   * Same adapter for the Retrofit.Builder, also rejecting a null result with NullPointerException.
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
