package com.calvenix.mine.component;

import com.calvenix.common_library.base.BaseMVPActivity_MembersInjector;
import com.calvenix.common_library.di.component.AppComponent;
import com.calvenix.common_library.http.HttpApi;
import com.calvenix.mine.activity.CopyrightStatementActivity;
import com.calvenix.mine.module.CopyrightStatementActivityModule;
import com.calvenix.mine.module.CopyrightStatementActivityModule_ProvideCopyrightStatementApiFactory;
import com.calvenix.mine.module.CopyrightStatementActivityModule_ProvideCopyrightStatementRetrofitFactory;
import com.calvenix.mine.presenter.CopyrightStatementPreseneter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerCopyrightStatementActivityComponent implements CopyrightStatementActivityComponent {
  /**
   * These two providers ask AppComponent again on every get(). They are read only by the memoized
   * Retrofit provider, so in practice each is read once.
   */
  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  private Provider<Retrofit> provideCopyrightStatementRetrofitProvider;

  private Provider<HttpApi> provideCopyrightStatementApiProvider;

  /**
   * Kept as a field because getCopyrightStatementPreseneter reads the context from it at injection
   * time, long after construction.
   */
  private final AppComponent appComponent;

  private DaggerCopyrightStatementActivityComponent(CopyrightStatementActivityModule copyrightStatementActivityModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(copyrightStatementActivityModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Makes a fresh presenter per call. The HttpApi comes from the memoized provider, and a null
   * context from AppComponent raises NullPointerException with this message instead of reaching
   * the presenter.
   */
  private CopyrightStatementPreseneter getCopyrightStatementPreseneter() {
    return new CopyrightStatementPreseneter(provideCopyrightStatementApiProvider.get(), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  private void initialize(final CopyrightStatementActivityModule copyrightStatementActivityModuleParam, final AppComponent appComponentParam) {
    this.getRetrofitBuilderProvider = new RetrofitBuilderProvider(appComponentParam);
    this.getOkHttpClientProvider = new OkHttpClientProvider(appComponentParam);
    this.provideCopyrightStatementRetrofitProvider = DoubleCheck.provider(CopyrightStatementActivityModule_ProvideCopyrightStatementRetrofitFactory.create(copyrightStatementActivityModuleParam, getRetrofitBuilderProvider, getOkHttpClientProvider));
    this.provideCopyrightStatementApiProvider = DoubleCheck.provider(CopyrightStatementActivityModule_ProvideCopyrightStatementApiFactory.create(copyrightStatementActivityModuleParam, provideCopyrightStatementRetrofitProvider));
  }

  @Override
  public void inject(CopyrightStatementActivity activity) {
    injectCopyrightStatementActivity(activity);
  }

  /**
   * The first call here triggers the whole chain, from Retrofit.Builder and OkHttpClient to
   * Retrofit to HttpApi; later calls reuse the cached HttpApi.
   */
  private CopyrightStatementActivity injectCopyrightStatementActivity(CopyrightStatementActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getCopyrightStatementPreseneter());
    return instance;
  }

  private static class RetrofitBuilderProvider implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    RetrofitBuilderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      // A null from AppComponent fails here with NullPointerException rather than reaching the
      // module's Retrofit factory.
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
      return Preconditions.checkNotNull(appComponent.getOkHttpClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Both setters must be called before build, in any order, and each one rejects null at once.
   */
  public static final class Builder {
    private CopyrightStatementActivityModule copyrightStatementActivityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder copyrightStatementActivityModule(CopyrightStatementActivityModule copyrightStatementActivityModule) {
      this.copyrightStatementActivityModule = Preconditions.checkNotNull(copyrightStatementActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing class if either setter was skipped.
     */
    public CopyrightStatementActivityComponent build() {
      Preconditions.checkBuilderRequirement(copyrightStatementActivityModule, CopyrightStatementActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCopyrightStatementActivityComponent(copyrightStatementActivityModule, appComponent);
    }
  }
}
