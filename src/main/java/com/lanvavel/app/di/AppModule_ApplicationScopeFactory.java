/*
 * Dagger factory for the application CoroutineScope. get() takes a dispatcher from the injected
 * provider and passes it to the static applicationScope, which calls the AppModule singleton and
 * rejects a null result. Every call to the module method gets whatever dispatcher the provider
 * yields at that moment.
 */
package com.lanvavel.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * Hands out the application-wide scope that AppModule names "application".
 */
public final class AppModule_ApplicationScopeFactory implements Factory<CoroutineScope> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public AppModule_ApplicationScopeFactory(Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CoroutineScope get() {
    return applicationScope(dispatcherProvider.get());
  }

  public static AppModule_ApplicationScopeFactory create(Provider<CoroutineDispatcher> dispatcherProvider) {
    return new AppModule_ApplicationScopeFactory(dispatcherProvider);
  }

  public static CoroutineScope applicationScope(CoroutineDispatcher dispatcher) {
    // checkNotNullFromProvides throws if AppModule returns null, so a missing scope fails during
    // injection, not at first launch of a coroutine.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.applicationScope(dispatcher));
  }
}
