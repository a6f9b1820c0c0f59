/*
 * Builds the main activity's presenter from app-wide networking objects. Its builder takes a
 * module and the app component, both required. initialize turns the app component's Retrofit
 * builder and OkHttp client into a Retrofit provider, then an HttpApi provider. Both are wrapped
 * in DoubleCheck, so one component instance creates each object once. Every inject call builds a
 * new presenter from that shared API and the app context and passes it to the base activity's
 * members injector.
 */
package com.calvenix.main.component;

import com.calvenix.common_library.base.BaseMVPActivity_MembersInjector;
import com.calvenix.common_library.di.component.AppComponent;
import com.calvenix.common_library.http.HttpApi;
import com.calvenix.main.activity.MainActivity;
import com.calvenix.main.module.MainActivityModule;
import com.calvenix.main.module.MainActivityModule_ProvideMainApiFactory;
import com.calvenix.main.module.MainActivityModule_ProvideMainRetrofitFactory;
import com.calvenix.main.presenter.MainPreseneter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerMainActivityComponent implements MainActivityComponent {
  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  private Provider<Retrofit> provideMainRetrofitProvider;

  private Provider<HttpApi> provideMainApiProvider;

  private final AppComponent appComponent;

  /**
   * The provider graph is fixed here, once per component. appComponent stays in a field because
   * the context is fetched anew for each presenter.
   */
  private DaggerMainActivityComponent(MainActivityModule mainActivityModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(mainActivityModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private MainPreseneter getMainPreseneter() {
    // The API comes from the memoized provider, so repeated injections reuse one HttpApi while
    // receiving separate presenters. A null context throws NullPointerException before the
    // presenter is constructed.
    return new MainPreseneter(provideMainApiProvider.get(), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  private void initialize(final MainActivityModule mainActivityModuleParam, AppComponent appComponentParam) {
    this.getRetrofitBuilderProvider = new com_calvenix_common_library_di_component_AppComponent_getRetrofitBuilder(appComponentParam);
    this.getOkHttpClientProvider = new com_calvenix_common_library_di_component_AppComponent_getOkHttpClient(appComponentParam);
    // The builder and client providers must already be set, since create captures them as they are
    // now. The Retrofit they produce is cached by DoubleCheck after the first get.
    this.provideMainRetrofitProvider = DoubleCheck.provider(MainActivityModule_ProvideMainRetrofitFactory.create(mainActivityModuleParam, getRetrofitBuilderProvider, getOkHttpClientProvider));
    // The API factory depends on the cached Retrofit provider, so the API is built from the same
    // Retrofit instance.
    this.provideMainApiProvider = DoubleCheck.provider(MainActivityModule_ProvideMainApiFactory.create(mainActivityModuleParam, provideMainRetrofitProvider));
  }

  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  private MainActivity injectMainActivity(MainActivity instance) {
    // The instance is returned as given; only the presenter member is set.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getMainPreseneter());
    return instance;
  }

  public static final class Builder {
    private MainActivityModule mainActivityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder mainActivityModule(MainActivityModule mainActivityModule) {
      this.mainActivityModule = Preconditions.checkNotNull(mainActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public MainActivityComponent build() {
      // A missing module or app component makes build throw IllegalStateException. Passing null to
      // a setter throws NullPointerException earlier.
      Preconditions.checkBuilderRequirement(mainActivityModule, MainActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMainActivityComponent(mainActivityModule, appComponent);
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
      // Delegates to the app component on each get. This adapter caches nothing, and a null
      // builder is rejected with NullPointerException.
      return Preconditions.checkNotNull(appComponent.getRetrofitBuilder(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
