/*
 * Supplies SetFavoriteGameUseCase objects to Dagger, holding a GameLibraryRepository provider that
 * is not called until get(). Each get() call resolves the repository and routes it through
 * newInstance, which can also be called directly with a repository obtained some other way.
 */
package com.lanvavel.app.domain.usecase;

import com.lanvavel.app.domain.repository.GameLibraryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetFavoriteGameUseCase_Factory implements Factory<SetFavoriteGameUseCase> {
  private final Provider<GameLibraryRepository> repositoryProvider;

  public SetFavoriteGameUseCase_Factory(Provider<GameLibraryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SetFavoriteGameUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static SetFavoriteGameUseCase_Factory create(
      Provider<GameLibraryRepository> repositoryProvider) {
    return new SetFavoriteGameUseCase_Factory(repositoryProvider);
  }

  public static SetFavoriteGameUseCase newInstance(GameLibraryRepository repository) {
    return new SetFavoriteGameUseCase(repository);
  }
}
