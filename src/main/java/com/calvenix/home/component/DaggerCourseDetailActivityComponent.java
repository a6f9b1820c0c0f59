/*
 * Builds the course-detail activity's presenter and injects it. The builder needs both a module
 * and an AppComponent. The constructor links a chain of providers: AppComponent supplies a
 * Retrofit builder and an OkHttp client, and the module turns them into a Retrofit and then an
 * HttpApi. Both module-backed providers are cached, so one Retrofit and one HttpApi serve this
 * component instance, while every inject call creates a new presenter.
 */
package com.calvenix.home.component;

import com.calvenix.common_library.base.BaseMVPActivity_MembersInjector;
import com.calvenix.common_library.di.component.AppComponent;
import com.calvenix.common_library.http.HttpApi;
import com.calvenix.home.activity.CourseDetailActivity;
import com.calvenix.home.module.CourseDetailActivityModule;
import com.calvenix.home.module.CourseDetailActivityModule_ProvideCourseDetailApiFactory;
import com.calvenix.home.module.CourseDetailActivityModule_ProvideCourseDetailRetrofitFactory;
import com.calvenix.home.presenter.CourseDetailPreseneter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerCourseDetailActivityComponent implements CourseDetailActivityComponent {
  /**
   * These four providers are set once in initialize and never replaced.
   */
  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  private Provider<Retrofit> provideCourseDetailRetrofitProvider;

  private Provider<HttpApi> provideCourseDetailApiProvider;

  /**
   * The app component is kept so each new presenter can read the context from it.
   */
  private final AppComponent appComponent;

  private DaggerCourseDetailActivityComponent(CourseDetailActivityModule courseDetailActivityModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(courseDetailActivityModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A new presenter is made on every call, and only the cached HttpApi is shared between them. A
   * null context from the app component throws with the quoted message.
   */
  private CourseDetailPreseneter getCourseDetailPreseneter() {
    return new CourseDetailPreseneter(provideCourseDetailApiProvider.get(), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  private void initialize(final CourseDetailActivityModule courseDetailActivityModuleParam, AppComponent appComponentParam) {
    this.getRetrofitBuilderProvider = new com_calvenix_common_library_di_component_AppComponent_getRetrofitBuilder(appComponentParam);
    this.getOkHttpClientProvider = new com_calvenix_common_library_di_component_AppComponent_getOkHttpClient(appComponentParam);
    // DoubleCheck makes the first get build the Retrofit and every later get return that same
    // object, so the builder and client are read from AppComponent only once for this component.
    this.provideCourseDetailRetrofitProvider = DoubleCheck.provider(CourseDetailActivityModule_ProvideCourseDetailRetrofitFactory.create(courseDetailActivityModuleParam, getRetrofitBuilderProvider, getOkHttpClientProvider));
    // This reads the Retrofit provider assigned on the line above, so the two assignments must
    // stay in this order.
    this.provideCourseDetailApiProvider = DoubleCheck.provider(CourseDetailActivityModule_ProvideCourseDetailApiFactory.create(courseDetailActivityModuleParam, provideCourseDetailRetrofitProvider));
  }

  @Override
  public void inject(CourseDetailActivity activity) {
    injectCourseDetailActivity(activity);
  }

  private CourseDetailActivity injectCourseDetailActivity(CourseDetailActivity instance) {
    // The presenter is set through the base activity's shared injector, so the field it lands in
    // is decided there.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getCourseDetailPreseneter());
    return instance;
  }

  public static final class Builder {
    private CourseDetailActivityModule courseDetailActivityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder courseDetailActivityModule(CourseDetailActivityModule courseDetailActivityModule) {
      // A null module is rejected here, when it is passed in, rather than later in build.
      this.courseDetailActivityModule = Preconditions.checkNotNull(courseDetailActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public CourseDetailActivityComponent build() {
      // build fails with an exception naming the missing class if either setter was never called.
      Preconditions.checkBuilderRequirement(courseDetailActivityModule, CourseDetailActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCourseDetailActivityComponent(courseDetailActivityModule, appComponent);
    }
  }

  /**
   * Wraps AppComponent.getOkHttpClient as a Provider. Each get calls the component again and
   * throws if it returns null.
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
   * Wraps AppComponent.getRetrofitBuilder as a Provider in the same way, with a null result
   * rejected on every get.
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
