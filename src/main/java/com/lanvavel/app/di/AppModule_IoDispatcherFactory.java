/*
 * Dagger factory for the IO CoroutineDispatcher. It needs no dependencies, so get() and the static
 * ioDispatcher both call straight into the AppModule singleton, and a null result throws.
 */
package com.lanvavel.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Hands out the IO dispatcher that AppModule names "io".
 */
public final class AppModule_IoDispatcherFactory implements Factory<CoroutineDispatcher> {
  public AppModule_IoDispatcherFactory() {
  }

  @Override
  public CoroutineDispatcher get() {
    return ioDispatcher();
  }

  public static AppModule_IoDispatcherFactory create() {
    return new AppModule_IoDispatcherFactory();
  }

  public static CoroutineDispatcher ioDispatcher() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.ioDispatcher());
  }
}
