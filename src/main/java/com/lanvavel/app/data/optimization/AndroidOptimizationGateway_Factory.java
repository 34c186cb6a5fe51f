/*
 * Builds AndroidOptimizationGateway objects for Dagger; the factory stores only a Context
 * Provider, resolves it inside get, then forwards the Context to newInstance.
 */
package com.lanvavel.app.data.optimization;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidOptimizationGateway_Factory implements Factory<AndroidOptimizationGateway> {
  private final Provider<Context> contextProvider;

  public AndroidOptimizationGateway_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AndroidOptimizationGateway get() {
    return newInstance(contextProvider.get());
  }

  public static AndroidOptimizationGateway_Factory create(Provider<Context> contextProvider) {
    return new AndroidOptimizationGateway_Factory(contextProvider);
  }

  /**
   * Direct constructor call with a Context that is already resolved, used by get and by any caller
   * that bypasses the Provider.
   */
  public static AndroidOptimizationGateway newInstance(Context context) {
    return new AndroidOptimizationGateway(context);
  }
}
