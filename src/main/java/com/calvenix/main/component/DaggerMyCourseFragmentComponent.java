/*
 * Builds the presenter for the course fragment from app-wide networking objects. The builder
 * requires the module and the app component. initialize wraps the app component's Retrofit builder
 * and OkHttp client as providers and feeds them to the module's Retrofit factory. That Retrofit
 * feeds the module's HttpApi factory, and both are memoized with DoubleCheck. inject then builds a
 * new presenter from the shared API and the app context and hands it to the base fragment's
 * members injector.
 */
package com.calvenix.main.component;

import com.calvenix.common_library.base.BaseMVPFragment_MembersInjector;
import com.calvenix.common_library.di.component.AppComponent;
import com.calvenix.common_library.http.HttpApi;
import com.calvenix.main.module.MyCourseFragmentModule;
import com.calvenix.main.module.MyCourseFragmentModule_ProvideMyCourseApiFactory;
import com.calvenix.main.module.MyCourseFragmentModule_ProvideMyCourseRetrofitFactory;
import com.calvenix.main.presenter.MyCoursePreseneter;
import com.calvenix.main.tab.MyCourseFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerMyCourseFragmentComponent implements MyCourseFragmentComponent {
  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  private Provider<Retrofit> provideMyCourseRetrofitProvider;

  private Provider<HttpApi> provideMyCourseApiProvider;

  private final AppComponent appComponent;

  /**
   * All providers are set up here, so the component is ready to inject as soon as build returns.
   * The app component is kept for the context each presenter needs.
   */
  private DaggerMyCourseFragmentComponent(MyCourseFragmentModule myCourseFragmentModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(myCourseFragmentModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private MyCoursePreseneter getMyCoursePreseneter() {
    // Every call constructs a fresh presenter. The first call triggers creation of the Retrofit
    // and API, and later calls reuse them. A null context throws NullPointerException.
    return new MyCoursePreseneter(provideMyCourseApiProvider.get(), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  private void initialize(final MyCourseFragmentModule myCourseFragmentModuleParam, AppComponent appComponentParam) {
    this.getRetrofitBuilderProvider = new com_calvenix_common_library_di_component_AppComponent_getRetrofitBuilder(appComponentParam);
    this.getOkHttpClientProvider = new com_calvenix_common_library_di_component_AppComponent_getOkHttpClient(appComponentParam);
    // The two adapter providers above must be assigned first, because create keeps the references
    // as passed. DoubleCheck makes the resulting Retrofit a single instance per component.
    this.provideMyCourseRetrofitProvider = DoubleCheck.provider(MyCourseFragmentModule_ProvideMyCourseRetrofitFactory.create(myCourseFragmentModuleParam, getRetrofitBuilderProvider, getOkHttpClientProvider));
    // The API provider reads from the cached Retrofit provider, so the API is created once from
    // the same Retrofit.
    this.provideMyCourseApiProvider = DoubleCheck.provider(MyCourseFragmentModule_ProvideMyCourseApiFactory.create(myCourseFragmentModuleParam, provideMyCourseRetrofitProvider));
  }

  @Override
  public void inject(MyCourseFragment myCourseFragment) {
    injectMyCourseFragment(myCourseFragment);
  }

  private MyCourseFragment injectMyCourseFragment(MyCourseFragment instance) {
    // The presenter goes in through the base fragment injector, and the fragment itself is
    // returned unchanged.
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, getMyCoursePreseneter());
    return instance;
  }

  public static final class Builder {
    private MyCourseFragmentModule myCourseFragmentModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder myCourseFragmentModule(MyCourseFragmentModule myCourseFragmentModule) {
      this.myCourseFragmentModule = Preconditions.checkNotNull(myCourseFragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public MyCourseFragmentComponent build() {
      // If either setter was skipped, build throws IllegalStateException with the missing class.
      // Null arguments to the setters throw NullPointerException immediately.
      Preconditions.checkBuilderRequirement(myCourseFragmentModule, MyCourseFragmentModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMyCourseFragmentComponent(myCourseFragmentModule, appComponent);
    }
  }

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

  private static class com_calvenix_common_library_di_component_AppComponent_getRetrofitBuilder implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    com_calvenix_common_library_di_component_AppComponent_getRetrofitBuilder(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      // Delegates to the app component on each get without caching, and rejects a null builder
      // with NullPointerException.
      return Preconditions.checkNotNull(appComponent.getRetrofitBuilder(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
