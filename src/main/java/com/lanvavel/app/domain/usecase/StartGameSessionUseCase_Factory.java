/*
 * Produces StartGameSessionUseCase objects for Dagger from a stored GameSessionRepository
 * provider. get() resolves the provider on every call and hands the repository to newInstance, so
 * each call returns a separate use case, while create merely wraps the provider in a new factory.
 */
package com.lanvavel.app.domain.usecase;

import com.lanvavel.app.domain.repository.GameSessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartGameSessionUseCase_Factory implements Factory<StartGameSessionUseCase> {
  private final Provider<GameSessionRepository> repositoryProvider;

  public StartGameSessionUseCase_Factory(Provider<GameSessionRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public StartGameSessionUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static StartGameSessionUseCase_Factory create(
      Provider<GameSessionRepository> repositoryProvider) {
    return new StartGameSessionUseCase_Factory(repositoryProvider);
  }

  public static StartGameSessionUseCase newInstance(GameSessionRepository repository) {
    return new StartGameSessionUseCase(repository);
  }
}
