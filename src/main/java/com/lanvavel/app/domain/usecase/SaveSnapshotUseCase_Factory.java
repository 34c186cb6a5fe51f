/*
 * Supplies SaveSnapshotUseCase instances to Dagger. create wraps a ScanRepository provider, and
 * each later get() resolves that provider once and hands the result to newInstance, which calls
 * the constructor directly.
 */
package com.lanvavel.app.domain.usecase;

import com.lanvavel.app.domain.repository.ScanRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveSnapshotUseCase_Factory implements Factory<SaveSnapshotUseCase> {
  private final Provider<ScanRepository> repositoryProvider;

  public SaveSnapshotUseCase_Factory(Provider<ScanRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SaveSnapshotUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static SaveSnapshotUseCase_Factory create(Provider<ScanRepository> repositoryProvider) {
    return new SaveSnapshotUseCase_Factory(repositoryProvider);
  }

  public static SaveSnapshotUseCase newInstance(ScanRepository repository) {
    return new SaveSnapshotUseCase(repository);
  }
}
