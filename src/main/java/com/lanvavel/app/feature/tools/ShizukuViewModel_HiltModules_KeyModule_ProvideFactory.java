/*
 * Exposes the constant true from ShizukuViewModel_HiltModules.KeyModule as a Factory<Boolean>.
 * get() autoboxes provide(), which forwards to KeyModule. create() hands out a single instance,
 * created when InstanceHolder is first touched.
 */
package com.lanvavel.app.feature.tools;

import dagger.internal.Factory;

public final class ShizukuViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ShizukuViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ShizukuViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ShizukuViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShizukuViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
