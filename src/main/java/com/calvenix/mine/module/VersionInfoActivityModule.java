/*
 * Binds the hosting Activity and an HttpApi for the version-info screen into a Dagger component. A
 * Retrofit.Builder and OkHttpClient are turned into a Retrofit on ConstantUtils.HOST, which then
 * yields the HttpApi proxy. @ActivityScope on each binding means one instance per scoped
 * component.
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
public class VersionInfoActivityModule {
    /**
     * Set once in the constructor and returned by provideActivity. A null is only rejected later,
     * when the factory calls checkNotNull.
     */
    private Activity activity;

    public VersionInfoActivityModule(Activity activity) {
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
    Retrofit provideVersionInfoRetrofit(Retrofit.Builder builder,
                                        OkHttpClient okHttpClient) {
        return builder.baseUrl(ConstantUtils.HOST)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Retrofit.create builds a proxy that sends one HTTP call per invoked HttpApi method, relative
     * to the qualified Retrofit's base URL.
     */
    @ActivityScope
    @Provides
    HttpApi provideVersionInfoApi(@BaseURL Retrofit retrofit) {
        return retrofit.create(HttpApi.class);
    }
}
