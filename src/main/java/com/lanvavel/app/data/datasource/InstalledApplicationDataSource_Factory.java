/*
 * Hands out InstalledApplicationDataSource objects through Dagger's Factory interface; get
 * resolves the Context Provider and forwards to newInstance, so the injected and the direct path
 * end at the same constructor.
 */
package com.lanvavel.app.data.datasource;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstalledApplicationDataSource_Factory implements Factory<InstalledApplicationDataSource> {
  private final Provider<Context> contextProvider;

  public InstalledApplicationDataSource_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public InstalledApplicationDataSource get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Static creation point that wires this factory to a Context Provider without resolving it.
   */
  public static InstalledApplicationDataSource_Factory create(Provider<Context> contextProvider) {
    return new InstalledApplicationDataSource_Factory(contextProvider);
  }

  public static InstalledApplicationDataSource newInstance(Context context) {
    return new InstalledApplicationDataSource(context);
  }
}
