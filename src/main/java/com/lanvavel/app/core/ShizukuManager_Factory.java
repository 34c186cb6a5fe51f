/*
 * Supplies ShizukuManager objects to Dagger. It keeps a provider for the gateway and one for the
 * coroutine scope, and resolves both on each get call.
 */
package com.lanvavel.app.core;

import com.lanvavel.app.data.shizuku.ShizukuGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class ShizukuManager_Factory implements Factory<ShizukuManager> {
  private final Provider<ShizukuGateway> gatewayProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public ShizukuManager_Factory(Provider<ShizukuGateway> gatewayProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.gatewayProvider = gatewayProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public ShizukuManager get() {
    // The gateway is resolved before the scope. Each call builds a new ShizukuManager, even when
    // both providers return shared objects.
    return newInstance(gatewayProvider.get(), scopeProvider.get());
  }

  public static ShizukuManager_Factory create(Provider<ShizukuGateway> gatewayProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new ShizukuManager_Factory(gatewayProvider, scopeProvider);
  }

  public static ShizukuManager newInstance(ShizukuGateway gateway, CoroutineScope scope) {
    return new ShizukuManager(gateway, scope);
  }
}
