/*
 * Supplies OptimizationNotificationController instances built from a Context taken from its
 * provider. create wraps the provider, and newInstance calls the constructor directly.
 */
package com.lanvavel.app.core;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OptimizationNotificationController_Factory implements Factory<OptimizationNotificationController> {
  private final Provider<Context> contextProvider;

  public OptimizationNotificationController_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Reads the Context provider on each call and builds a new controller. Any sharing depends on
   * how the component scopes this binding.
   */
  @Override
  public OptimizationNotificationController get() {
    return newInstance(contextProvider.get());
  }

  public static OptimizationNotificationController_Factory create(
      Provider<Context> contextProvider) {
    return new OptimizationNotificationController_Factory(contextProvider);
  }

  public static OptimizationNotificationController newInstance(Context context) {
    return new OptimizationNotificationController(context);
  }
}
