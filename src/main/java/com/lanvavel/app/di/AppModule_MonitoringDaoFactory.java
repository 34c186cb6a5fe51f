/*
 * Dagger factory for MonitoringDao. get() pulls the database from the provider and passes it to
 * the static monitoringDao, which delegates to the AppModule singleton. checkNotNullFromProvides
 * turns a null DAO into an exception when the DAO is provided, not at its first query.
 */
package com.lanvavel.app.di;

import com.lanvavel.app.data.database.LanvavelDatabase;
import com.lanvavel.app.data.database.MonitoringDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Asks the shared database for its MonitoringDao through AppModule.monitoringDao; unscoped.
 */
public final class AppModule_MonitoringDaoFactory implements Factory<MonitoringDao> {
  private final Provider<LanvavelDatabase> databaseProvider;

  public AppModule_MonitoringDaoFactory(Provider<LanvavelDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public MonitoringDao get() {
    // The factory stores only the provider, so each call reaches AppModule again.
    return monitoringDao(databaseProvider.get());
  }

  public static AppModule_MonitoringDaoFactory create(Provider<LanvavelDatabase> databaseProvider) {
    return new AppModule_MonitoringDaoFactory(databaseProvider);
  }

  public static MonitoringDao monitoringDao(LanvavelDatabase database) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.monitoringDao(database));
  }
}
