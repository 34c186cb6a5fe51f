/*
 * Builds AndroidSystemDataSource objects for Dagger from a Context, which is pulled from the
 * stored Provider only when get runs, not when the factory is made.
 */
package com.lanvavel.app.data.datasource;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidSystemDataSource_Factory implements Factory<AndroidSystemDataSource> {
  private final Provider<Context> contextProvider;

  public AndroidSystemDataSource_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AndroidSystemDataSource get() {
    return newInstance(contextProvider.get());
  }

  public static AndroidSystemDataSource_Factory create(Provider<Context> contextProvider) {
    return new AndroidSystemDataSource_Factory(contextProvider);
  }

  /**
   * Static path that skips the Provider, so a caller that already holds a Context can construct
   * the data source directly.
   */
  public static AndroidSystemDataSource newInstance(Context context) {
    return new AndroidSystemDataSource(context);
  }
}
