/*
 * Builds the work fragment's presenter from app-wide networking objects. A builder needing both a
 * module and the app component creates the component. initialize adapts the app component's
 * Retrofit builder and OkHttp client into providers. It passes them to the module's Retrofit
 * factory, whose memoized output feeds a memoized HttpApi provider. inject creates a fresh
 * presenter from that API and the app context and sets it through the base fragment's members
 * injector.
 */
package com.calvenix.main.component;

import com.calvenix.common_library.base.BaseMVPFragment_MembersInjector;
import com.calvenix.common_library.di.component.AppComponent;
import com.calvenix.common_library.http.HttpApi;
import com.calvenix.main.module.MyWorkFragmentModule;
import com.calvenix.main.module.MyWorkFragmentModule_ProvideMyWorkApiFactory;
import com.calvenix.main.module.MyWorkFragmentModule_ProvideMyWorkRetrofitFactory;
import com.calvenix.main.presenter.MyWorkPreseneter;
import com.calvenix.main.tab.MyWorkFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerMyWorkFragmentComponent implements MyWorkFragmentComponent {
  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  private Provider<Retrofit> provideMyWorkRetrofitProvider;

  private Provider<HttpApi> provideMyWorkApiProvider;

  private final AppComponent appComponent;

  /**
   * The provider chain is built once per component here. The app component is retained because the
   * context is looked up for each new presenter.
   */
  private DaggerMyWorkFragmentComponent(MyWorkFragmentModule myWorkFragmentModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(myWorkFragmentModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private MyWorkPreseneter getMyWorkPreseneter() {
    // A new presenter per injection, all sharing the single HttpApi cached by DoubleCheck. A null
    // context throws NullPointerException before construction.
    return new MyWorkPreseneter(provideMyWorkApiProvider.get(), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  private void initialize(final MyWorkFragmentModule myWorkFragmentModuleParam, AppComponent appComponentParam) {
    this.getRetrofitBuilderProvider = new com_calvenix_common_library_di_component_AppComponent_getRetrofitBuilder(appComponentParam);
    this.getOkHttpClientProvider = new com_calvenix_common_library_di_component_AppComponent_getOkHttpClient(appComponentParam);
    // Dependencies are assigned before dependents because create stores the given references;
    // reordering would leave a null provider that fails only on the first get.
    this.provideMyWorkRetrofitProvider = DoubleCheck.provider(MyWorkFragmentModule_ProvideMyWorkRetrofitFactory.create(myWorkFragmentModuleParam, getRetrofitBuilderProvider, getOkHttpClientProvider));
    // The API is created once from the cached Retrofit, so one component owns exactly one of each.
    this.provideMyWorkApiProvider = DoubleCheck.provider(MyWorkFragmentModule_ProvideMyWorkApiFactory.create(myWorkFragmentModuleParam, provideMyWorkRetrofitProvider));
  }

  @Override
  public void inject(MyWorkFragment myWorkFragment) {
    injectMyWorkFragment(myWorkFragment);
  }

  private MyWorkFragment injectMyWorkFragment(MyWorkFragment instance) {
    // Only the presenter member is set, and the same fragment instance is returned.
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, getMyWorkPreseneter());
    return instance;
  }

  public static final class Builder {
    private MyWorkFragmentModule myWorkFragmentModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder myWorkFragmentModule(MyWorkFragmentModule myWorkFragmentModule) {
      this.myWorkFragmentModule = Preconditions.checkNotNull(myWorkFragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public MyWorkFragmentComponent build() {
      // Missing module or app component makes build throw IllegalStateException. Setters reject
      // null with NullPointerException before this point.
      Preconditions.checkBuilderRequirement(myWorkFragmentModule, MyWorkFragmentModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMyWorkFragmentComponent(myWorkFragmentModule, appComponent);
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
      // Reads the app component on every get with no caching of its own, and rejects a null
      // builder.
      return Preconditions.checkNotNull(appComponent.getRetrofitBuilder(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
