/*
 * Builds HomeWorkPreseneter from a Provider of HttpApi and a Provider of Context, reading both on
 * each get(), so every call yields a new presenter. create only stores the two providers and
 * resolves nothing until get(), while newInstance builds a presenter from values already in hand.
 */
package com.calvenix.my_work.presenter;

import android.content.Context;

import com.calvenix.common_library.http.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeWorkPreseneter_Factory implements Factory<HomeWorkPreseneter> {
    private final Provider<HttpApi> httpApiProvider;
    private final Provider<Context> contextProvider;

    public HomeWorkPreseneter_Factory(Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
        this.httpApiProvider = httpApiProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public HomeWorkPreseneter get() {
        return new HomeWorkPreseneter(httpApiProvider.get(), contextProvider.get());
    }

    public static HomeWorkPreseneter_Factory create(Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
        return new HomeWorkPreseneter_Factory(httpApiProvider, contextProvider);
    }

    public static HomeWorkPreseneter newInstance(HttpApi httpApi, Context context) {
        return new HomeWorkPreseneter(httpApi, context);
    }
}
