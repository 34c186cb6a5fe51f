/*
 * Supplies LanvavelLocalProvider objects to Dagger. Its only dependency is a CoroutineScope,
 * fetched from the stored Provider each time get runs and handed to the constructor.
 */
package com.lanvavel.app.data.privileged;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class LanvavelLocalProvider_Factory implements Factory<LanvavelLocalProvider> {
  private final Provider<CoroutineScope> scopeProvider;

  public LanvavelLocalProvider_Factory(Provider<CoroutineScope> scopeProvider) {
    this.scopeProvider = scopeProvider;
  }

  @Override
  public LanvavelLocalProvider get() {
    return newInstance(scopeProvider.get());
  }

  public static LanvavelLocalProvider_Factory create(Provider<CoroutineScope> scopeProvider) {
    return new LanvavelLocalProvider_Factory(scopeProvider);
  }

  /**
   * Direct path that takes a scope that is already resolved and skips the Provider.
   */
  public static LanvavelLocalProvider newInstance(CoroutineScope scope) {
    return new LanvavelLocalProvider(scope);
  }
}
