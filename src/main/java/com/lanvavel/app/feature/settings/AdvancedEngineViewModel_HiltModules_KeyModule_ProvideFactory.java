/*
 * Supplies the constant true entry from AdvancedEngineViewModel_HiltModules.KeyModule. get() boxes
 * the result of provide(), which forwards to KeyModule.provide(). create() returns one shared
 * instance, which is created when the nested InstanceHolder class is first loaded.
 */
package com.lanvavel.app.feature.settings;

import dagger.internal.Factory;

public final class AdvancedEngineViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AdvancedEngineViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AdvancedEngineViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final AdvancedEngineViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AdvancedEngineViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
