package com.calvenix.common_library.di.component;

import android.content.Context;

import com.calvenix.common_library.di.module.AppModule;

import javax.inject.Singleton;

import dagger.Component;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * What every screen component takes from the application: its context, one shared client and a
 * fresh Retrofit builder for each module to configure.
 */
@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {

    Context getContext();

    OkHttpClient getOkHttpClient();

    Retrofit.Builder getRetrofitBuilder();
}
