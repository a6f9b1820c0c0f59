/*
 * Builds the home fragment's presenter from app-wide networking objects. The builder collects a
 * module and the app component. initialize chains adapters over the app component's Retrofit
 * builder and OkHttp client into a Retrofit provider and then an HttpApi provider. inject hands
 * the fragment a fresh presenter built from that API and the app context. Both chained providers
 * are wrapped in DoubleCheck, so each component instance builds its Retrofit and HttpApi once and
 * reuses them.
 */
package com.calvenix.main.component;

import com.calvenix.common_library.base.BaseMVPFragment_MembersInjector;
import com.calvenix.common_library.di.component.AppComponent;
import com.calvenix.common_library.http.HttpApi;
import com.calvenix.main.module.HomeFragmentModule;
import com.calvenix.main.module.HomeFragmentModule_ProvideHomeApiFactory;
import com.calvenix.main.module.HomeFragmentModule_ProvideHomeRetrofitFactory;
import com.calvenix.main.presenter.HomePreseneter;
import com.calvenix.main.tab.HomeFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerHomeFragmentComponent implements HomeFragmentComponent {
  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  private Provider<Retrofit> provideHomeRetrofitProvider;

  private Provider<HttpApi> provideHomeApiProvider;

  private final AppComponent appComponent;

  /**
   * The app component is kept for the context lookup at injection time. The whole provider graph
   * is built here, before any inject call can run.
   */
  private DaggerHomeFragmentComponent(HomeFragmentModule homeFragmentModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(homeFragmentModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private HomePreseneter getHomePreseneter() {
    // A new presenter is made on every call, but the HttpApi comes from a memoizing provider, so
    // all presenters from one component share one API object. A null context from the app
    // component throws NullPointerException here.
    return new HomePreseneter(provideHomeApiProvider.get(), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  private void initialize(final HomeFragmentModule homeFragmentModuleParam, AppComponent appComponentParam) {
    this.getRetrofitBuilderProvider = new com_calvenix_common_library_di_component_AppComponent_getRetrofitBuilder(appComponentParam);
    this.getOkHttpClientProvider = new com_calvenix_common_library_di_component_AppComponent_getOkHttpClient(appComponentParam);
    // Assignments must follow dependency order because create only stores the references it is
    // given; a still-null builder or client provider would fail only later, on the first get.
    this.provideHomeRetrofitProvider = DoubleCheck.provider(HomeFragmentModule_ProvideHomeRetrofitFactory.create(homeFragmentModuleParam, getRetrofitBuilderProvider, getOkHttpClientProvider));
    this.provideHomeApiProvider = DoubleCheck.provider(HomeFragmentModule_ProvideHomeApiFactory.create(homeFragmentModuleParam, provideHomeRetrofitProvider));
  }

  @Override
  public void inject(HomeFragment homeFragment) {
    injectHomeFragment(homeFragment);
  }

  private HomeFragment injectHomeFragment(HomeFragment instance) {
    // The presenter is handed to the base fragment's members injector. The same instance is
    // returned unchanged.
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, getHomePreseneter());
    return instance;
  }

  public static final class Builder {
    private HomeFragmentModule homeFragmentModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder homeFragmentModule(HomeFragmentModule homeFragmentModule) {
      this.homeFragmentModule = Preconditions.checkNotNull(homeFragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public HomeFragmentComponent build() {
      // build throws IllegalStateException naming the missing class if either setter was never
      // called. The setters themselves reject null at once.
      Preconditions.checkBuilderRequirement(homeFragmentModule, HomeFragmentModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerHomeFragmentComponent(homeFragmentModule, appComponent);
    }
  }

  private static class com_calvenix_common_library_di_component_AppComponent_getOkHttpClient implements Provider<OkHttpClient> {
    private final AppComponent appComponent;

    com_calvenix_common_library_di_component_AppComponent_getOkHttpClient(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OkHttpClient get() {
      // Asks the app component on every get with no caching of its own; a null client throws
      // NullPointerException with this message.
      return Preconditions.checkNotNull(appComponent.getOkHttpClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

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
