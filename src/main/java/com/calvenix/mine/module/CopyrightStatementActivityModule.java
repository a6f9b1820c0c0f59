/*
 * Supplies a Dagger component with the hosting Activity and an HttpApi client. An injected
 * Retrofit.Builder and OkHttpClient are combined into a Retrofit aimed at ConstantUtils.HOST, and
 * that Retrofit is then turned into the API. Every binding is @ActivityScope, so a scoped
 * component keeps one instance of each.
 */
package com.calvenix.mine.module;

import android.app.Activity;

import com.calvenix.common_library.http.HttpApi;
import com.calvenix.common_library.qualifier.BaseURL;
import com.calvenix.common_library.scope.ActivityScope;
import com.calvenix.common_library.utils.ConstantUtils;

import dagger.Provides;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class CopyrightStatementActivityModule {
    /**
     * Stored at construction and handed out unchanged by provideActivity. A null here only
     * surfaces when the Activity binding is first requested, as a NullPointerException from its
     * factory.
     */
    private Activity activity;

    public CopyrightStatementActivityModule(Activity activity) {
        this.activity = activity;
    }

    @ActivityScope
    @Provides
    Activity provideActivity() {
        return activity;
    }

    @ActivityScope
    @BaseURL
    @Provides
    Retrofit provideCopyrightStatementRetrofit(Retrofit.Builder builder,
                                               OkHttpClient okHttpClient) {
        return builder.baseUrl(ConstantUtils.HOST)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @ActivityScope
    @Provides
    HttpApi provideCopyrightStatementApi(@BaseURL Retrofit retrofit) {
        return retrofit.create(HttpApi.class);
    }
}
