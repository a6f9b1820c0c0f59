/*
 * Supplies activity-scoped network objects: a Retrofit aimed at ConstantUtils.HOST that converts
 * bodies with Gson and returns RxJava2 types, and the HttpApi built from it. The Activity handed
 * to the constructor is also offered as a binding.
 */
package com.calvenix.my_work.module;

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
public class HomeWorkActivityModule {

    private Activity activity;

    public HomeWorkActivityModule(Activity activity) {
        this.activity = activity;
    }

    @ActivityScope
    @Provides
    Activity provideActivity() {
        return activity;
    }

    @ActivityScope
    @Provides
    @BaseURL
    Retrofit provideHomeWorkRetrofit(Retrofit.Builder builder, OkHttpClient okHttpClient) {
        return builder
                .baseUrl(ConstantUtils.HOST)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @ActivityScope
    @Provides
    HttpApi provideHomeWorkApi(@BaseURL Retrofit retrofit) {
        // retrofit.create returns a proxy whose calls run the HTTP requests described by HttpApi's
        // annotated methods.
        return retrofit.create(HttpApi.class);
    }
}
