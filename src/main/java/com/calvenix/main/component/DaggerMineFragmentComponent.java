/*
 * Builds the mine fragment's presenter from app-level networking objects. A builder that needs
 * both a module and the app component creates the component. Its initialize step chains the app
 * component's Retrofit builder and OkHttp client into a memoized Retrofit provider and then a
 * memoized HttpApi provider. Each inject call builds a fresh presenter from that shared API plus
 * the app context. That presenter is then set on the fragment through the base fragment's members
 * injector.
 */
package com.calvenix.main.component;

import com.calvenix.common_library.base.BaseMVPFragment_MembersInjector;
import com.calvenix.common_library.di.component.AppComponent;
import com.calvenix.common_library.http.HttpApi;
import com.calvenix.main.module.MineFragmentModule;
import com.calvenix.main.module.MineFragmentModule_ProvideMineApiFactory;
import com.calvenix.main.module.MineFragmentModule_ProvideMineRetrofitFactory;
import com.calvenix.main.presenter.MinePreseneter;
import com.calvenix.main.tab.MineFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerMineFragmentComponent implements MineFragmentComponent {
  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  private Provider<Retrofit> provideMineRetrofitProvider;

  private Provider<HttpApi> provideMineApiProvider;

  private final AppComponent appComponent;

  /**
   * The providers are created once here and live as long as this component. The app component is
   * kept for the per-injection context lookup.
   */
  private DaggerMineFragmentComponent(MineFragmentModule mineFragmentModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(mineFragmentModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private MinePreseneter getMinePreseneter() {
    // Each call yields a new presenter, but the HttpApi is the one cached by DoubleCheck. A null
    // context from the app component throws NullPointerException.
    return new MinePreseneter(provideMineApiProvider.get(), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  private void initialize(final MineFragmentModule mineFragmentModuleParam, AppComponent appComponentParam) {
    this.getRetrofitBuilderProvider = new com_calvenix_common_library_di_component_AppComponent_getRetrofitBuilder(appComponentParam);
    this.getOkHttpClientProvider = new com_calvenix_common_library_di_component_AppComponent_getOkHttpClient(appComponentParam);
    // Order matters because create stores the provider references it receives. Swapping these
    // lines would leave the Retrofit factory holding a null provider that fails on first use.
    this.provideMineRetrofitProvider = DoubleCheck.provider(MineFragmentModule_ProvideMineRetrofitFactory.create(mineFragmentModuleParam, getRetrofitBuilderProvider, getOkHttpClientProvider));
    // The API is derived from the memoized Retrofit, so one Retrofit and one HttpApi exist per
    // component instance.
    this.provideMineApiProvider = DoubleCheck.provider(MineFragmentModule_ProvideMineApiFactory.create(mineFragmentModuleParam, provideMineRetrofitProvider));
  }

  @Override
  public void inject(MineFragment mineFragment) {
    injectMineFragment(mineFragment);
  }

  private MineFragment injectMineFragment(MineFragment instance) {
    // Sets the presenter on the fragment through the shared base-class injector, then returns the
    // same instance.
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, getMinePreseneter());
    return instance;
  }

  public static final class Builder {
    private MineFragmentModule mineFragmentModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder mineFragmentModule(MineFragmentModule mineFragmentModule) {
      this.mineFragmentModule = Preconditions.checkNotNull(mineFragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public MineFragmentComponent build() {
      // build throws IllegalStateException naming whichever class was not supplied. Null setter
      // arguments already throw NullPointerException.
      Preconditions.checkBuilderRequirement(mineFragmentModule, MineFragmentModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMineFragmentComponent(mineFragmentModule, appComponent);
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
      // No caching here; each get reads the app component again and rejects a null builder.
      return Preconditions.checkNotNull(appComponent.getRetrofitBuilder(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
