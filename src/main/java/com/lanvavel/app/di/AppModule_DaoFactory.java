/*
 * Dagger factory for LanvavelDao. get() pulls the database through the provider and forwards it to
 * the static dao, which delegates to the AppModule singleton. A null from the module throws at
 * once through checkNotNullFromProvides.
 */
package com.lanvavel.app.di;

import com.lanvavel.app.data.database.LanvavelDao;
import com.lanvavel.app.data.database.LanvavelDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Asks the shared database for its LanvavelDao through AppModule.dao; unscoped.
 */
public final class AppModule_DaoFactory implements Factory<LanvavelDao> {
  private final Provider<LanvavelDatabase> databaseProvider;

  public AppModule_DaoFactory(Provider<LanvavelDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LanvavelDao get() {
    // Nothing is cached, so each call asks the database again.
    return dao(databaseProvider.get());
  }

  public static AppModule_DaoFactory create(Provider<LanvavelDatabase> databaseProvider) {
    return new AppModule_DaoFactory(databaseProvider);
  }

  public static LanvavelDao dao(LanvavelDatabase database) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.dao(database));
  }
}
