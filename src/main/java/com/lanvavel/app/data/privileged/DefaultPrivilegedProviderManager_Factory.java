/*
 * Assembles DefaultPrivilegedProviderManager objects for Dagger from six dependencies: the
 * standard Android, Shizuku and local providers, a SettingsRepository, an AccessDao and a
 * CoroutineScope. Each dependency is stored as a Provider, so nothing is resolved when the factory
 * is created. get resolves all six and passes them to newInstance, whose parameter order matches
 * the constructor's. create and the public constructor take the Providers in that same order.
 */
package com.lanvavel.app.data.privileged;

import com.lanvavel.app.data.database.AccessDao;
import com.lanvavel.app.domain.repository.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Holding Providers instead of resolved values lets each get call obtain whatever the bindings
 * supply at that moment.
 */
public final class DefaultPrivilegedProviderManager_Factory implements Factory<DefaultPrivilegedProviderManager> {
  private final Provider<StandardAndroidProvider> standardProvider;

  private final Provider<ShizukuPrivilegedProvider> shizukuProvider;

  private final Provider<LanvavelLocalProvider> localProvider;

  private final Provider<SettingsRepository> settingsProvider;

  private final Provider<AccessDao> accessDaoProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public DefaultPrivilegedProviderManager_Factory(Provider<StandardAndroidProvider> standardProvider,
      Provider<ShizukuPrivilegedProvider> shizukuProvider,
      Provider<LanvavelLocalProvider> localProvider, Provider<SettingsRepository> settingsProvider,
      Provider<AccessDao> accessDaoProvider, Provider<CoroutineScope> scopeProvider) {
    this.standardProvider = standardProvider;
    this.shizukuProvider = shizukuProvider;
    this.localProvider = localProvider;
    this.settingsProvider = settingsProvider;
    this.accessDaoProvider = accessDaoProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public DefaultPrivilegedProviderManager get() {
    // Arguments are evaluated left to right, so the Providers are queried in order from standard
    // through scope on every call, and each call yields a new manager.
    return newInstance(standardProvider.get(), shizukuProvider.get(), localProvider.get(), settingsProvider.get(), accessDaoProvider.get(), scopeProvider.get());
  }

  public static DefaultPrivilegedProviderManager_Factory create(
      Provider<StandardAndroidProvider> standardProvider,
      Provider<ShizukuPrivilegedProvider> shizukuProvider,
      Provider<LanvavelLocalProvider> localProvider, Provider<SettingsRepository> settingsProvider,
      Provider<AccessDao> accessDaoProvider, Provider<CoroutineScope> scopeProvider) {
    return new DefaultPrivilegedProviderManager_Factory(standardProvider, shizukuProvider, localProvider, settingsProvider, accessDaoProvider, scopeProvider);
  }

  public static DefaultPrivilegedProviderManager newInstance(StandardAndroidProvider standard,
      ShizukuPrivilegedProvider shizuku, LanvavelLocalProvider local,
      SettingsRepository settingsRepository, AccessDao accessDao, CoroutineScope scope) {
    return new DefaultPrivilegedProviderManager(standard, shizuku, local, settingsRepository, accessDao, scope);
  }
}
