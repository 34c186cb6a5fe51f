/*
 * Supplies AndroidMonitoringDataSource objects to Dagger. The factory keeps a Provider of Context
 * and, on each get, asks it for a Context and passes that to the constructor.
 */
package com.lanvavel.app.data.datasource;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidMonitoringDataSource_Factory implements Factory<AndroidMonitoringDataSource> {
  private final Provider<Context> contextProvider;

  public AndroidMonitoringDataSource_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AndroidMonitoringDataSource get() {
    // Builds a new instance on every call, because nothing here caches the result.
    return newInstance(contextProvider.get());
  }

  public static AndroidMonitoringDataSource_Factory create(Provider<Context> contextProvider) {
    return new AndroidMonitoringDataSource_Factory(contextProvider);
  }

  public static AndroidMonitoringDataSource newInstance(Context context) {
    return new AndroidMonitoringDataSource(context);
  }
}
