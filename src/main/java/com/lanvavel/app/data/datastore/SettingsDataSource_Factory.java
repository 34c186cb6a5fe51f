/*
 * Supplies SettingsDataSource objects to Dagger by resolving a stored Context Provider on each get
 * and passing the Context to the constructor.
 */
package com.lanvavel.app.data.datastore;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsDataSource_Factory implements Factory<SettingsDataSource> {
  private final Provider<Context> contextProvider;

  public SettingsDataSource_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingsDataSource get() {
    // No caching happens here, so repeated calls build separate SettingsDataSource objects.
    return newInstance(contextProvider.get());
  }

  public static SettingsDataSource_Factory create(Provider<Context> contextProvider) {
    return new SettingsDataSource_Factory(contextProvider);
  }

  public static SettingsDataSource newInstance(Context context) {
    return new SettingsDataSource(context);
  }
}
