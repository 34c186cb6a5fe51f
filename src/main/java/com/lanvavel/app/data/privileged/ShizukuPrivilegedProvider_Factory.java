/*
 * Builds ShizukuPrivilegedProvider objects for Dagger from a ShizukuRepository and a
 * CoroutineScope. Both are held as Providers and resolved only inside get, which forwards them,
 * repository first, to newInstance and so to the constructor.
 */
package com.lanvavel.app.data.privileged;

import com.lanvavel.app.domain.repository.ShizukuRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class ShizukuPrivilegedProvider_Factory implements Factory<ShizukuPrivilegedProvider> {
  private final Provider<ShizukuRepository> repositoryProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public ShizukuPrivilegedProvider_Factory(Provider<ShizukuRepository> repositoryProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public ShizukuPrivilegedProvider get() {
    // The repository Provider is queried before the scope Provider because Java evaluates
    // arguments left to right, and every call builds a new provider object.
    return newInstance(repositoryProvider.get(), scopeProvider.get());
  }

  public static ShizukuPrivilegedProvider_Factory create(
      Provider<ShizukuRepository> repositoryProvider, Provider<CoroutineScope> scopeProvider) {
    return new ShizukuPrivilegedProvider_Factory(repositoryProvider, scopeProvider);
  }

  public static ShizukuPrivilegedProvider newInstance(ShizukuRepository repository,
      CoroutineScope scope) {
    return new ShizukuPrivilegedProvider(repository, scope);
  }
}
