/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean whose get() always returns a boxed
 * true. create returns one shared instance kept in a nested holder class, which the JVM
 * initializes lazily and only once.
 */
package com.lanvavel.app.feature.booster;

import dagger.internal.Factory;

public final class BoosterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BoosterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BoosterViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final BoosterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BoosterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
