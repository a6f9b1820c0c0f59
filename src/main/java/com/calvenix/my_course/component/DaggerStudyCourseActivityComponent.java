/*
 * Assembles the object graph for StudyCourseActivity from a StudyCourseActivityModule and an
 * AppComponent, both of which the Builder requires before build. Construction wires a chain of
 * providers. The Retrofit builder and OkHttpClient are read from AppComponent, and the module
 * combines them into one Retrofit, which in turn yields the HttpApi. The Retrofit and HttpApi are
 * cached for the life of this component. inject then creates a presenter from that HttpApi and the
 * context from AppComponent, and hands it to the activity.
 */
package com.calvenix.my_course.component;

import com.calvenix.common_library.base.BaseMVPActivity_MembersInjector;
import com.calvenix.common_library.di.component.AppComponent;
import com.calvenix.common_library.http.HttpApi;
import com.calvenix.my_course.activity.StudyCourseActivity;
import com.calvenix.my_course.module.StudyCourseActivityModule;
import com.calvenix.my_course.module.StudyCourseActivityModule_ProvideStudyCourseApiFactory;
import com.calvenix.my_course.module.StudyCourseActivityModule_ProvideStudyCourseRetrofitFactory;
import com.calvenix.my_course.presenter.StudyCoursePreseneter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerStudyCourseActivityComponent implements StudyCourseActivityComponent {
  /**
   * Adapters that ask AppComponent again on every get. Only the cached Retrofit provider calls
   * them, so each is read once per component.
   */
  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  private Provider<Retrofit> provideStudyCourseRetrofitProvider;

  private Provider<HttpApi> provideStudyCourseApiProvider;

  /**
   * Kept after initialize because each presenter built by getStudyCoursePreseneter asks it for the
   * context.
   */
  private final AppComponent appComponent;

  private DaggerStudyCourseActivityComponent(StudyCourseActivityModule studyCourseActivityModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(studyCourseActivityModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a fresh presenter on every call, while the HttpApi it receives is the component's
   * single cached instance. A null context from AppComponent fails here with NullPointerException.
   */
  private StudyCoursePreseneter getStudyCoursePreseneter() {
    return new StudyCoursePreseneter(
provideStudyCourseApiProvider.get(), 
        Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final StudyCourseActivityModule studyCourseActivityModuleParam, final AppComponent appComponentParam) {
    // Order matters: each provider must exist before the factory that captures it is created. So
    // the Retrofit provider is set up after its two inputs, and the API provider last.
    this.getRetrofitBuilderProvider = new RetrofitBuilderProvider(appComponentParam);
    this.getOkHttpClientProvider = new OkHttpClientProvider(appComponentParam);
    // DoubleCheck memoizes the first result, so repeated get calls return the same Retrofit and
    // HttpApi for this component instance.
    this.provideStudyCourseRetrofitProvider = DoubleCheck.provider(StudyCourseActivityModule_ProvideStudyCourseRetrofitFactory.create(studyCourseActivityModuleParam, getRetrofitBuilderProvider, getOkHttpClientProvider));
    this.provideStudyCourseApiProvider = DoubleCheck.provider(StudyCourseActivityModule_ProvideStudyCourseApiFactory.create(studyCourseActivityModuleParam, provideStudyCourseRetrofitProvider));
  }

  @Override
  public void inject(StudyCourseActivity activity) {
    injectStudyCourseActivity(activity);
  }

  /**
   * Sets the activity's presenter through the members injector of BaseMVPActivity. inject ignores
   * the returned instance.
   */
  private StudyCourseActivity injectStudyCourseActivity(StudyCourseActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getStudyCoursePreseneter())
        ;
    return instance;
  }

  public static final class Builder {
    private StudyCourseActivityModule studyCourseActivityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder studyCourseActivityModule(StudyCourseActivityModule studyCourseActivityModule) {
      this.studyCourseActivityModule = Preconditions.checkNotNull(studyCourseActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both setters reject null at once with NullPointerException, and build throws
     * IllegalStateException if either setter was never called.
     */
    public StudyCourseActivityComponent build() {
      Preconditions.checkBuilderRequirement(studyCourseActivityModule, StudyCourseActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerStudyCourseActivityComponent(studyCourseActivityModule, appComponent);
    }
  }

  private static class RetrofitBuilderProvider implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    RetrofitBuilderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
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
}
