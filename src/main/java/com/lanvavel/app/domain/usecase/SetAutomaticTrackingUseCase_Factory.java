/*
 * Creates SetAutomaticTrackingUseCase instances for Dagger from a GameSessionRepository provider.
 * create only stores the provider, while each get() call resolves it and passes the repository to
 * newInstance. Every call yields a new use case, and whether repositories are shared depends on
 * the provider's scope.
 */
package com.lanvavel.app.domain.usecase;

import com.lanvavel.app.domain.repository.GameSessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetAutomaticTrackingUseCase_Factory implements Factory<SetAutomaticTrackingUseCase> {
  private final Provider<GameSessionRepository> repositoryProvider;

  public SetAutomaticTrackingUseCase_Factory(Provider<GameSessionRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SetAutomaticTrackingUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static SetAutomaticTrackingUseCase_Factory create(
      Provider<GameSessionRepository> repositoryProvider) {
    return new SetAutomaticTrackingUseCase_Factory(repositoryProvider);
  }

  public static SetAutomaticTrackingUseCase newInstance(GameSessionRepository repository) {
    return new SetAutomaticTrackingUseCase(repository);
  }
}
