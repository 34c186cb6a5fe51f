/*
 * Dagger factory for LanvavelDatabase. get() takes a Context from the provider and passes it to
 * the static database, which calls the AppModule singleton. A null result throws through
 * checkNotNullFromProvides, and the factory itself keeps no instance.
 */
package com.lanvavel.app.di;

import android.content.Context;

import com.lanvavel.app.data.database.LanvavelDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the one Room database through AppModule.database; scoped as a singleton by the component.
 */
public final class AppModule_DatabaseFactory implements Factory<LanvavelDatabase> {
  private final Provider<Context> contextProvider;

  public AppModule_DatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LanvavelDatabase get() {
    // Each direct get() calls AppModule.database again, so any single-instance rule must come from
    // the component.
    return database(contextProvider.get());
  }

  public static AppModule_DatabaseFactory create(Provider<Context> contextProvider) {
    return new AppModule_DatabaseFactory(contextProvider);
  }

  public static LanvavelDatabase database(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.database(context));
  }
}
