/*
 * Assembles the object graph that fills a HomeWorkActivity. It borrows the Retrofit builder,
 * OkHttpClient and Context from the parent AppComponent, and turns them through
 * HomeWorkActivityModule into one Retrofit and one HttpApi per component instance. Callers use
 * builder(), supply both the module and the AppComponent, call build(), then call
 * inject(activity). The constructor wires the provider chain once through initialize, and each
 * injection builds a fresh HomeWorkPreseneter on top of the cached HttpApi.
 */
package com.calvenix.my_work.component;

import com.calvenix.common_library.base.BaseMVPActivity_MembersInjector;
import com.calvenix.common_library.di.component.AppComponent;
import com.calvenix.common_library.http.HttpApi;
import com.calvenix.my_work.activity.HomeWorkActivity;
import com.calvenix.my_work.module.HomeWorkActivityModule;
import com.calvenix.my_work.module.HomeWorkActivityModule_ProvideHomeWorkApiFactory;
import com.calvenix.my_work.module.HomeWorkActivityModule_ProvideHomeWorkRetrofitFactory;
import com.calvenix.my_work.presenter.HomeWorkPreseneter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerHomeWorkActivityComponent implements HomeWorkActivityComponent {
    private final AppComponent appComponent;
    /**
     * These two are adapters over AppComponent getters: they ask the parent again on every get()
     * and hold nothing but the parent reference.
     */
    private Provider<Retrofit.Builder> getRetrofitBuilderProvider;
    private Provider<OkHttpClient> getOkHttpClientProvider;
    /**
     * Wrapped in DoubleCheck, so the first get() builds the value and later calls return that same
     * instance for the life of this component.
     */
    private Provider<Retrofit> provideHomeWorkRetrofitProvider;
    private Provider<HttpApi> provideHomeWorkApiProvider;

    private DaggerHomeWorkActivityComponent(HomeWorkActivityModule homeWorkActivityModuleParam, AppComponent appComponentParam) {
        // Kept in its own field because getHomeWorkPreseneter reads the Context straight from the
        // parent on each call.
        this.appComponent = appComponentParam;

        initialize(homeWorkActivityModuleParam, appComponentParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Not cached: every call constructs a new presenter, while the HttpApi inside it is the single
     * instance held by provideHomeWorkApiProvider.
     */
    private HomeWorkPreseneter getHomeWorkPreseneter() {
        return new HomeWorkPreseneter(provideHomeWorkApiProvider.get(), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Order matters: the Retrofit factory captures the two parent-backed providers, and the API
     * factory captures the Retrofit provider, so each field must be set before the factory that
     * uses it is created.
     */
    private void initialize(
            final HomeWorkActivityModule homeWorkActivityModuleParam, final AppComponent appComponentParam) {
        this.getRetrofitBuilderProvider = new GetRetrofitBuilderProvider(appComponentParam);
        this.getOkHttpClientProvider = new GetOkHttpClientProvider(appComponentParam);
        this.provideHomeWorkRetrofitProvider =
                DoubleCheck.provider(
                        HomeWorkActivityModule_ProvideHomeWorkRetrofitFactory.create(
                                homeWorkActivityModuleParam,
                                getRetrofitBuilderProvider,
                                getOkHttpClientProvider));

        this.provideHomeWorkApiProvider =
                DoubleCheck.provider(
                        HomeWorkActivityModule_ProvideHomeWorkApiFactory.create(
                                homeWorkActivityModuleParam,
                                provideHomeWorkRetrofitProvider));
    }

    @Override
    public void inject(HomeWorkActivity activity) {
        injectHomeWorkActivity(activity);
    }

    /**
     * Sets the mPresenter field declared on the MVP base activity and returns the same instance it
     * was given.
     */
    private HomeWorkActivity injectHomeWorkActivity(HomeWorkActivity instance) {
        BaseMVPActivity_MembersInjector.injectMPresenter(
                instance, getHomeWorkPreseneter());
        return instance;
    }

    private static class GetOkHttpClientProvider implements Provider<OkHttpClient> {
        private final AppComponent appComponent;

        GetOkHttpClientProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public OkHttpClient get() {
            // A null from the parent becomes a NullPointerException with this message instead of
            // reaching the Retrofit factory.
            return Preconditions.checkNotNull(
                    appComponent.getOkHttpClient(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GetRetrofitBuilderProvider implements Provider<Retrofit.Builder> {
        private final AppComponent appComponent;

        GetRetrofitBuilderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Retrofit.Builder get() {
            return Preconditions.checkNotNull(
                    appComponent.getRetrofitBuilder(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class Builder {
        private HomeWorkActivityModule homeWorkActivityModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public Builder homeWorkActivityModule(HomeWorkActivityModule homeWorkActivityModuleParam) {
            this.homeWorkActivityModule = Preconditions.checkNotNull(homeWorkActivityModuleParam);
            return this;
        }

        public Builder appComponent(AppComponent appComponentParam) {
            this.appComponent = Preconditions.checkNotNull(appComponentParam);
            return this;
        }

        /**
         * Both setters must have been called; a missing module or AppComponent makes
         * checkBuilderRequirement throw before any component is built.
         */
        public HomeWorkActivityComponent build() {
            Preconditions.checkBuilderRequirement(homeWorkActivityModule, HomeWorkActivityModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerHomeWorkActivityComponent(homeWorkActivityModule, appComponent);
        }
    }
}
