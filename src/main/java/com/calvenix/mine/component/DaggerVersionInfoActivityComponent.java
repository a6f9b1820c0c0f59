/*
 * Backs VersionInfoActivityComponent: the builder takes the module and AppComponent, initialize
 * chains AppComponent's Retrofit.Builder and OkHttpClient into the module's Retrofit and HttpApi
 * factories, and inject hands a new VersionInfoPreseneter to the activity via the base MVP
 * injector. Retrofit and HttpApi are memoized with DoubleCheck, so each component instance creates
 * them once, on first use, and reuses them for later injections.
 */
package com.calvenix.mine.component;

import com.calvenix.common_library.base.BaseMVPActivity_MembersInjector;
import com.calvenix.common_library.di.component.AppComponent;
import com.calvenix.common_library.http.HttpApi;
import com.calvenix.mine.activity.VersionInfoActivity;
import com.calvenix.mine.module.VersionInfoActivityModule;
import com.calvenix.mine.module.VersionInfoActivityModule_ProvideVersionInfoApiFactory;
import com.calvenix.mine.module.VersionInfoActivityModule_ProvideVersionInfoRetrofitFactory;
import com.calvenix.mine.presenter.VersionInfoPreseneter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerVersionInfoActivityComponent implements VersionInfoActivityComponent {
  /**
   * Each get() queries AppComponent anew; the memoized Retrofit provider is the only reader.
   */
  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  private Provider<Retrofit> provideVersionInfoRetrofitProvider;

  private Provider<HttpApi> provideVersionInfoApiProvider;

  /**
   * Needed after construction: each presenter build reads the context from it.
   */
  private final AppComponent appComponent;

  private DaggerVersionInfoActivityComponent(VersionInfoActivityModule versionInfoActivityModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(versionInfoActivityModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A new presenter per call, sharing the cached HttpApi; a null context from AppComponent raises
   * NullPointerException before construction.
   */
  private VersionInfoPreseneter getVersionInfoPreseneter() {
    return new VersionInfoPreseneter(provideVersionInfoApiProvider.get(), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  private void initialize(final VersionInfoActivityModule versionInfoActivityModuleParam,
      final AppComponent appComponentParam) {
    this.getRetrofitBuilderProvider = new RetrofitBuilderProvider(appComponentParam);
    this.getOkHttpClientProvider = new OkHttpClientProvider(appComponentParam);
    this.provideVersionInfoRetrofitProvider = DoubleCheck.provider(VersionInfoActivityModule_ProvideVersionInfoRetrofitFactory.create(versionInfoActivityModuleParam, getRetrofitBuilderProvider, getOkHttpClientProvider));
    this.provideVersionInfoApiProvider = DoubleCheck.provider(VersionInfoActivityModule_ProvideVersionInfoApiFactory.create(versionInfoActivityModuleParam, provideVersionInfoRetrofitProvider));
  }

  @Override
  public void inject(VersionInfoActivity activity) {
    injectVersionInfoActivity(activity);
  }

  /**
   * The first injection runs the full chain and fills both caches; later injections only build a
   * new presenter.
   */
  private VersionInfoActivity injectVersionInfoActivity(VersionInfoActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getVersionInfoPreseneter());
    return instance;
  }

  private static class RetrofitBuilderProvider implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    RetrofitBuilderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      // Fails with NullPointerException if AppComponent yields no Retrofit.Builder.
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
      // Fails with NullPointerException if AppComponent yields no OkHttpClient.
      return Preconditions.checkNotNull(appComponent.getOkHttpClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Both inputs are mandatory and non-null; the setters return this so calls can be chained.
   */
  public static final class Builder {
    private VersionInfoActivityModule versionInfoActivityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder versionInfoActivityModule(VersionInfoActivityModule versionInfoActivityModule) {
      this.versionInfoActivityModule = Preconditions.checkNotNull(versionInfoActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming whichever required class was never set.
     */
    public VersionInfoActivityComponent build() {
      Preconditions.checkBuilderRequirement(versionInfoActivityModule, VersionInfoActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerVersionInfoActivityComponent(versionInfoActivityModule, appComponent);
    }
  }
}
