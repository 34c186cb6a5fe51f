/*
 * Dagger factory for OptimizationDao. get() resolves the database from the provider and hands it
 * to the static optimizationDao, which calls the AppModule singleton. A null from the module
 * throws through checkNotNullFromProvides, so a miswired module fails during injection.
 */
package com.lanvavel.app.di;

import com.lanvavel.app.data.database.LanvavelDatabase;
import com.lanvavel.app.data.database.OptimizationDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Asks the shared database for its OptimizationDao through AppModule.optimizationDao; unscoped.
 */
public final class AppModule_OptimizationDaoFactory implements Factory<OptimizationDao> {
  private final Provider<LanvavelDatabase> databaseProvider;

  public AppModule_OptimizationDaoFactory(Provider<LanvavelDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public OptimizationDao get() {
    // No caching happens here; each call asks AppModule for the DAO anew.
    return optimizationDao(databaseProvider.get());
  }

  public static AppModule_OptimizationDaoFactory create(Provider<LanvavelDatabase> databaseProvider) {
    return new AppModule_OptimizationDaoFactory(databaseProvider);
  }

  public static OptimizationDao optimizationDao(LanvavelDatabase database) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.optimizationDao(database));
  }
}
