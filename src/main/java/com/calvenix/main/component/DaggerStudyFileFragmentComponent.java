/*
 * Builds the object graph that injects a StudyFileFragment. The Builder collects a
 * StudyFileFragmentModule and an AppComponent, and the constructor wires all providers once. The
 * two nested adapters take Retrofit.Builder and OkHttpClient from the AppComponent and feed the
 * module's Retrofit factory, whose result feeds the HttpApi factory. Both of those are wrapped in
 * DoubleCheck, so each is created at most once per component instance and shared by later
 * injections. Each inject call builds a fresh StudyFilePreseneter and looks up the context again.
 */
package com.calvenix.main.component;

import com.calvenix.common_library.base.BaseMVPFragment_MembersInjector;
import com.calvenix.common_library.di.component.AppComponent;
import com.calvenix.common_library.http.HttpApi;
import com.calvenix.main.module.StudyFileFragmentModule;
import com.calvenix.main.module.StudyFileFragmentModule_ProvideStudyFileApiFactory;
import com.calvenix.main.module.StudyFileFragmentModule_ProvideStudyFileRetrofitFactory;
import com.calvenix.main.presenter.StudyFilePreseneter;
import com.calvenix.main.tab.StudyFileFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerStudyFileFragmentComponent
  implements StudyFileFragmentComponent
{
  /**
   * These four are assigned only in initialize, which the constructor runs, so they are non-null
   * once construction returns.
   */
  private Provider<OkHttpClient> getOkHttpClientProvider;
  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;
  private Provider<HttpApi> provideStudyFileApiProvider;
  private Provider<Retrofit> provideStudyFileRetrofitProvider;
  /**
   * This is kept because getStudyFilePreseneter reads the context straight from the AppComponent
   * rather than through a provider.
   */
  private final AppComponent appComponent;

  // Exposes the AppComponent's Retrofit.Builder as a provider
  private static class RetrofitBuilderProvider
    implements Provider<Retrofit.Builder>
  {
    private final AppComponent appComponent;

    RetrofitBuilderProvider(AppComponent appComponent)
    {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get()
    {
      // A null builder from the AppComponent fails here with a NullPointerException at get time,
      // not later inside the Retrofit factory.
      return Preconditions.checkNotNull(this.appComponent.getRetrofitBuilder(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Exposes the AppComponent's OkHttpClient as a provider
  private static class OkHttpClientProvider
    implements Provider<OkHttpClient>
  {
    private final AppComponent appComponent;

    OkHttpClientProvider(AppComponent appComponent)
    {
      this.appComponent = appComponent;
    }

    @Override
    public OkHttpClient get()
    {
      return Preconditions.checkNotNull(this.appComponent.getOkHttpClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder
  {
    private StudyFileFragmentModule studyFileFragmentModule;
    private AppComponent appComponent;

    public Builder studyFileFragmentModule(StudyFileFragmentModule studyFileFragmentModule)
    {
      // Null is rejected at once, so a null module fails at this setter rather than at build.
      this.studyFileFragmentModule = Preconditions.checkNotNull(studyFileFragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent)
    {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public StudyFileFragmentComponent build()
    {
      // Skipping either setter makes checkBuilderRequirement throw IllegalStateException naming
      // the missing class, so no half-wired component is returned.
      Preconditions.checkBuilderRequirement(this.studyFileFragmentModule, StudyFileFragmentModule.class);
      Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
      return new DaggerStudyFileFragmentComponent(this.studyFileFragmentModule, this.appComponent);
    }

    /**
     * Instances are reachable only through builder().
     */
    private Builder() {}
  }

  public static Builder builder()
  {
    return new Builder();
  }

  private DaggerStudyFileFragmentComponent(StudyFileFragmentModule studyFileFragmentModule, AppComponent appComponent)
  {
    this.appComponent = appComponent;
    initialize(studyFileFragmentModule, appComponent);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final StudyFileFragmentModule studyFileFragmentModule, final AppComponent appComponent)
  {
    // The order matters: the adapters must exist before the Retrofit factory captures them, and
    // the Retrofit provider before the HttpApi factory does, or null providers would be captured.
    this.getRetrofitBuilderProvider = new RetrofitBuilderProvider(appComponent);
    this.getOkHttpClientProvider = new OkHttpClientProvider(appComponent);
    // DoubleCheck keeps the first Retrofit built, so the builder and client are pulled from the
    // AppComponent only on that first get.
    this.provideStudyFileRetrofitProvider = DoubleCheck.provider(StudyFileFragmentModule_ProvideStudyFileRetrofitFactory.create(studyFileFragmentModule, this.getRetrofitBuilderProvider, this.getOkHttpClientProvider));
    this.provideStudyFileApiProvider = DoubleCheck.provider(StudyFileFragmentModule_ProvideStudyFileApiFactory.create(studyFileFragmentModule, this.provideStudyFileRetrofitProvider));
  }

  @Override
  public void inject(StudyFileFragment studyFileFragment)
  {
    injectStudyFileFragment(studyFileFragment);
  }

  /**
   * This is not cached: every call constructs a new presenter, though all of them share the one
   * memoized HttpApi.
   */
  private StudyFilePreseneter getStudyFilePreseneter() {
    return new StudyFilePreseneter(this.provideStudyFileApiProvider.get(),
      Preconditions.checkNotNull(this.appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  private StudyFileFragment injectStudyFileFragment(StudyFileFragment instance)
  {
    // The presenter is written into the fragment field targeted by
    // BaseMVPFragment_MembersInjector; injecting the same fragment twice replaces it with a second
    // presenter.
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, getStudyFilePreseneter());
    return instance;
  }
}
