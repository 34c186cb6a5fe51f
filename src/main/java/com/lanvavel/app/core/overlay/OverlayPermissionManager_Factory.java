/*
 * Supplies OverlayPermissionManager objects to Dagger from a Context provider. The provider is
 * resolved again on every get call and its result is passed to the manager's constructor.
 */
package com.lanvavel.app.core.overlay;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OverlayPermissionManager_Factory implements Factory<OverlayPermissionManager> {
  private final Provider<Context> contextProvider;

  public OverlayPermissionManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OverlayPermissionManager get() {
    // Each call creates a new manager.
    return newInstance(contextProvider.get());
  }

  public static OverlayPermissionManager_Factory create(Provider<Context> contextProvider) {
    return new OverlayPermissionManager_Factory(contextProvider);
  }

  public static OverlayPermissionManager newInstance(Context context) {
    return new OverlayPermissionManager(context);
  }
}
