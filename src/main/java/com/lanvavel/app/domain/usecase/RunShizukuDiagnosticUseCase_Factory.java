/*
 * Builds RunShizukuDiagnosticUseCase objects for Dagger from a stored
 * PrivilegedOperationRepository provider. create only wraps the provider without resolving it.
 * Each get() call asks the provider for a repository and routes it through newInstance, so both
 * paths build the use case the same way.
 */
package com.lanvavel.app.domain.usecase;

import com.lanvavel.app.domain.repository.PrivilegedOperationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RunShizukuDiagnosticUseCase_Factory implements Factory<RunShizukuDiagnosticUseCase> {
  private final Provider<PrivilegedOperationRepository> repositoryProvider;

  public RunShizukuDiagnosticUseCase_Factory(
      Provider<PrivilegedOperationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RunShizukuDiagnosticUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static RunShizukuDiagnosticUseCase_Factory create(
      Provider<PrivilegedOperationRepository> repositoryProvider) {
    return new RunShizukuDiagnosticUseCase_Factory(repositoryProvider);
  }

  public static RunShizukuDiagnosticUseCase newInstance(
      PrivilegedOperationRepository repository) {
    return new RunShizukuDiagnosticUseCase(repository);
  }
}
