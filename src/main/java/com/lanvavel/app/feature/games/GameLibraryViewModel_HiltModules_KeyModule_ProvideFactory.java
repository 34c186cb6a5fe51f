/*
 * Wraps KeyModule.provide as a Dagger Factory of Boolean. The nested holder class is initialized
 * on first access, so create builds one shared instance lazily and then keeps returning it.
 */
package com.lanvavel.app.feature.games;

import dagger.internal.Factory;

public final class GameLibraryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive result is autoboxed to Boolean here.
    return provide();
  }

  public static GameLibraryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GameLibraryViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final GameLibraryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GameLibraryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
