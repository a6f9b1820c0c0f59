/*
 * Supplies the bindings behind the MainActivity component. It provides the Activity handed to the
 * constructor, a Retrofit for ConstantUtils.HOST using Gson conversion and RxJava2 call adapting,
 * and an HttpApi created from that Retrofit. Every binding is ActivityScope, so one component
 * instance makes each only once.
 */
package com.calvenix.main.module;

import android.app.Activity;

import com.calvenix.common_library.http.HttpApi;
import com.calvenix.common_library.qualifier.BaseURL;
import com.calvenix.common_library.scope.ActivityScope;
import com.calvenix.common_library.utils.ConstantUtils;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class MainActivityModule
{
  private Activity activity;

  public MainActivityModule(Activity activity)
  {
    this.activity = activity;
  }

  @Provides
  @ActivityScope
  Activity provideActivity() {
    return this.activity;
  }

  @Provides
  @ActivityScope
  @BaseURL
  Retrofit provideMainRetrofit(Retrofit.Builder builder, OkHttpClient client)
  {
    return builder
      .baseUrl(ConstantUtils.HOST)
      .client(client)
      .addConverterFactory(GsonConverterFactory.create())
      .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
      .build();
  }

  @Provides
  @ActivityScope
  HttpApi provideMainApi(@BaseURL Retrofit retrofit)
  {
    // The HttpApi proxy from create routes every call through the converter and call adapter
    // registered on this Retrofit.
    return retrofit.create(HttpApi.class);
  }
}
