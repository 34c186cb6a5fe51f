/*
 * Dagger factory for an AccessDao. get() reads the database from the injected provider and hands
 * it to the static accessDao, which calls the AppModule singleton. checkNotNullFromProvides makes
 * a null return fail when the DAO is provided. The static create and accessDao let the component
 * build or call this without wiring its own instance.
 */
package com.lanvavel.app.di;

import com.lanvavel.app.data.database.AccessDao;
import com.lanvavel.app.data.database.LanvavelDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Asks the shared database for its AccessDao through AppModule.accessDao; unscoped.
 */
public final class AppModule_AccessDaoFactory implements Factory<AccessDao> {
  private final Provider<LanvavelDatabase> databaseProvider;

  public AppModule_AccessDaoFactory(Provider<LanvavelDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AccessDao get() {
    // A new DAO is requested on every get(), because nothing here caches it.
    return accessDao(databaseProvider.get());
  }

  public static AppModule_AccessDaoFactory create(Provider<LanvavelDatabase> databaseProvider) {
    return new AppModule_AccessDaoFactory(databaseProvider);
  }

  public static AccessDao accessDao(LanvavelDatabase database) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.accessDao(database));
  }
}
