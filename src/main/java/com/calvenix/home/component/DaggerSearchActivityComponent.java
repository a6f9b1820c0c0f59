/*
 * Creates and injects the search activity's presenter. A builder collects the required
 * SearchActivityModule and AppComponent. initialize then chains providers from AppComponent's
 * Retrofit builder and OkHttp client, through the module's Retrofit, to its HttpApi, and caches
 * the last two for the life of this component. Each inject call builds a fresh SearchPreseneter
 * from the cached HttpApi and the app context, then hands it to the base activity's injector.
 */
package com.calvenix.home.component;

import com.calvenix.common_library.base.BaseMVPActivity_MembersInjector;
import com.calvenix.common_library.di.component.AppComponent;
import com.calvenix.common_library.http.HttpApi;
import com.calvenix.home.activity.SearchActivity;
import com.calvenix.home.module.SearchActivityModule;
import com.calvenix.home.module.SearchActivityModule_ProvideSearchApiFactory;
import com.calvenix.home.module.SearchActivityModule_ProvideSearchRetrofitFactory;
import com.calvenix.home.presenter.SearchPreseneter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerSearchActivityComponent implements SearchActivityComponent {
  /**
   * These providers are assigned once in initialize, which the constructor calls right after
   * storing appComponent.
   */
  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  private Provider<Retrofit> provideSearchRetrofitProvider;

  private Provider<HttpApi> provideSearchApiProvider;

  /**
   * This is held so getSearchPreseneter can fetch the context on every call.
   */
  private final AppComponent appComponent;

  private DaggerSearchActivityComponent(SearchActivityModule searchActivityModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(searchActivityModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every call constructs a new presenter, so two inject calls give two presenters that share one
   * HttpApi. A null context throws instead of reaching the presenter.
   */
  private SearchPreseneter getSearchPreseneter() {
    return new SearchPreseneter(provideSearchApiProvider.get(), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  private void initialize(final SearchActivityModule searchActivityModuleParam, AppComponent appComponentParam) {
    this.getRetrofitBuilderProvider = new com_calvenix_common_library_di_component_AppComponent_getRetrofitBuilder(appComponentParam);
    this.getOkHttpClientProvider = new com_calvenix_common_library_di_component_AppComponent_getOkHttpClient(appComponentParam);
    // Caching with DoubleCheck means the module's Retrofit factory runs at most once, on the first
    // get, no matter how many presenters are built.
    this.provideSearchRetrofitProvider = DoubleCheck.provider(SearchActivityModule_ProvideSearchRetrofitFactory.create(searchActivityModuleParam, getRetrofitBuilderProvider, getOkHttpClientProvider));
    // This depends on the Retrofit provider from the previous line, so the Retrofit provider has
    // to be assigned first.
    this.provideSearchApiProvider = DoubleCheck.provider(SearchActivityModule_ProvideSearchApiFactory.create(searchActivityModuleParam, provideSearchRetrofitProvider));
  }

  @Override
  public void inject(SearchActivity activity) {
    injectSearchActivity(activity);
  }

  private SearchActivity injectSearchActivity(SearchActivity instance) {
    // This goes through the same base-class injector as SearchActivity_MembersInjector, so both
    // paths set the presenter the same way.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getSearchPreseneter());
    return instance;
  }

  public static final class Builder {
    private SearchActivityModule searchActivityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder searchActivityModule(SearchActivityModule searchActivityModule) {
      // Passing null throws at once here.
      this.searchActivityModule = Preconditions.checkNotNull(searchActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SearchActivityComponent build() {
      // Both setters must have been called first, or build throws and names the missing type.
      Preconditions.checkBuilderRequirement(searchActivityModule, SearchActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSearchActivityComponent(searchActivityModule, appComponent);
    }
  }

  /**
   * Each get asks AppComponent for the OkHttp client and rejects null.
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
   * Each get asks AppComponent for the Retrofit builder and rejects null.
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
