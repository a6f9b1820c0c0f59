/*
 * Creates UserProtocolPreseneter instances for Dagger from an HttpApi provider and a Context
 * provider. create stores both providers. Every get call draws fresh values from them and builds a
 * new presenter through newInstance, so no instance is kept between calls. newInstance can also be
 * called directly.
 */
package com.calvenix.login.presenter;

import android.content.Context;

import com.calvenix.common_library.http.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserProtocolPreseneter_Factory
    implements Factory<UserProtocolPreseneter> {
  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public UserProtocolPreseneter_Factory(
      Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserProtocolPreseneter get() {
    return newInstance(httpApiProvider.get(), contextProvider.get());
  }

  public static UserProtocolPreseneter_Factory create(
      Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    return new UserProtocolPreseneter_Factory(httpApiProvider, contextProvider);
  }

  public static UserProtocolPreseneter newInstance(HttpApi httpApi, Context context) {
    return new UserProtocolPreseneter(httpApi, context);
  }
}
