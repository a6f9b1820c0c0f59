/*
 * Provides UserProtocolActivity's activity, its Retrofit and its HttpApi, all activity-scoped, so
 * one component returns the same objects each time. The Retrofit uses AppComponent's builder and
 * client with ConstantUtils.HOST, Gson conversion and RxJava2 adapters, and the HttpApi is made
 * from it.
 */
package com.calvenix.login.module;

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
public class UserProtocolActivityModule {
    private Activity activity;

    public UserProtocolActivityModule(Activity activity) {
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
    Retrofit provideUserProtocolRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        // An invalid HOST makes baseUrl throw IllegalArgumentException; Retrofit also requires
        // such a base URL to end in a slash.
        return builder.baseUrl(ConstantUtils.HOST).client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @ActivityScope
    @Provides
    HttpApi provideUserProtocolApi(@BaseURL Retrofit retrofit) {
        return retrofit.create(HttpApi.class);
    }
}
