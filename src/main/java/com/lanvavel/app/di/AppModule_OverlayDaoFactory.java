/*
 * Dagger factory for OverlayDao. get() pulls the database from the provider and passes it to the
 * static overlayDao, which delegates to the AppModule singleton. checkNotNullFromProvides makes a
 * null DAO fail during injection, and the class keeps no DAO between calls.
 */
package com.lanvavel.app.di;

import com.lanvavel.app.data.database.LanvavelDatabase;
import com.lanvavel.app.data.database.OverlayDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Asks the shared database for its OverlayDao through AppModule.overlayDao; unscoped.
 */
public final class AppModule_OverlayDaoFactory implements Factory<OverlayDao> {
  private final Provider<LanvavelDatabase> databaseProvider;

  public AppModule_OverlayDaoFactory(Provider<LanvavelDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public OverlayDao get() {
    // Each call goes back through AppModule, since only the provider is stored.
    return overlayDao(databaseProvider.get());
  }

  public static AppModule_OverlayDaoFactory create(Provider<LanvavelDatabase> databaseProvider) {
    return new AppModule_OverlayDaoFactory(databaseProvider);
  }

  public static OverlayDao overlayDao(LanvavelDatabase database) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.overlayDao(database));
  }
}
