/*
 * Creates LoginPreseneter instances for Dagger from two providers. create stores the HttpApi and
 * Context providers. Each get call pulls a value from both and builds a new presenter through
 * newInstance, so nothing is cached here. newInstance can also be called directly with ready
 * values.
 */
package com.calvenix.login.presenter;

import android.content.Context;

import com.calvenix.common_library.http.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPreseneter_Factory implements Factory<LoginPreseneter> {
  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public LoginPreseneter_Factory(
      Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LoginPreseneter get() {
    return newInstance(httpApiProvider.get(), contextProvider.get());
  }

  public static LoginPreseneter_Factory create(
      Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    return new LoginPreseneter_Factory(httpApiProvider, contextProvider);
  }

  public static LoginPreseneter newInstance(HttpApi httpApi, Context context) {
    return new LoginPreseneter(httpApi, context);
  }
}
