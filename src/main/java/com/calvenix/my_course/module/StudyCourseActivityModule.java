/*
 * Supplies the activity-scoped network objects: a Retrofit built with the host from ConstantUtils,
 * the given OkHttpClient, Gson conversion and RxJava2 call adaptation, plus the HttpApi created
 * from it. Because of @ActivityScope, each component holds one of each.
 */
package com.calvenix.my_course.module;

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
public class StudyCourseActivityModule {

    private Activity activity;

    public StudyCourseActivityModule(Activity activity){
        this.activity = activity;
    }

    @ActivityScope
    @Provides
    Activity provideActivity() {
        return activity;
    }


    @BaseURL
    @ActivityScope
    @Provides
    Retrofit provideStudyCourseRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        return builder
                .baseUrl(ConstantUtils.HOST)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }


    @ActivityScope
    @Provides
    HttpApi provideStudyCourseApi(@BaseURL Retrofit retrofit) {
        return retrofit.create(HttpApi.class);
    }
}
