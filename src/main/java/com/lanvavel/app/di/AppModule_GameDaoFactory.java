/*
 * Dagger factory for GameDao. get() resolves the database through its provider, then the static
 * gameDao asks the AppModule singleton for the DAO. A null from the module throws during injection
 * through checkNotNullFromProvides.
 */
package com.lanvavel.app.di;

import com.lanvavel.app.data.database.GameDao;
import com.lanvavel.app.data.database.LanvavelDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Asks the shared database for its GameDao through AppModule.gameDao; unscoped.
 */
public final class AppModule_GameDaoFactory implements Factory<GameDao> {
  private final Provider<LanvavelDatabase> databaseProvider;

  public AppModule_GameDaoFactory(Provider<LanvavelDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public GameDao get() {
    // Each call fetches a fresh DAO reference; the factory holds only the provider.
    return gameDao(databaseProvider.get());
  }

  public static AppModule_GameDaoFactory create(Provider<LanvavelDatabase> databaseProvider) {
    return new AppModule_GameDaoFactory(databaseProvider);
  }

  public static GameDao gameDao(LanvavelDatabase database) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.gameDao(database));
  }
}
