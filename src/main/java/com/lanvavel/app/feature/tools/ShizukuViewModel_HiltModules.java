/*
 * Places ShizukuViewModel into two Dagger map multibindings under the same lazy class key.
 * KeyModule provides a constant true entry, and BindsModule binds that key to the injected
 * ShizukuViewModel, upcast to ViewModel.
 */
package com.lanvavel.app.feature.tools;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ShizukuViewModel_HiltModules {
  private ShizukuViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ShizukuViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ShizukuViewModel.class)
    public abstract ViewModel binds(ShizukuViewModel vm);
  }
}
