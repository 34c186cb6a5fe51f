/*
 * Creates UsageStatsForegroundDetector objects for Dagger from three dependencies: a Context, a
 * CoroutineScope and a CoroutineDispatcher. Each is held as a Provider, and get resolves all three
 * and hands them to newInstance, which calls the constructor with them in the same order.
 */
package com.lanvavel.app.data.datasource;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class UsageStatsForegroundDetector_Factory implements Factory<UsageStatsForegroundDetector> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public UsageStatsForegroundDetector_Factory(Provider<Context> contextProvider,
      Provider<CoroutineScope> scopeProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.scopeProvider = scopeProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public UsageStatsForegroundDetector get() {
    // Java evaluates arguments left to right, so the providers are queried in the order context,
    // scope, dispatcher on every call. Each call yields a new detector.
    return newInstance(contextProvider.get(), scopeProvider.get(), dispatcherProvider.get());
  }

  public static UsageStatsForegroundDetector_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineScope> scopeProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new UsageStatsForegroundDetector_Factory(contextProvider, scopeProvider, dispatcherProvider);
  }

  public static UsageStatsForegroundDetector newInstance(Context context, CoroutineScope scope,
      CoroutineDispatcher dispatcher) {
    return new UsageStatsForegroundDetector(context, scope, dispatcher);
  }
}
