/*
 * Adds AdvancedEngineViewModel to two Dagger map multibindings under one lazy class key. KeyModule
 * contributes a constant true entry, and BindsModule binds the same key to the injected
 * AdvancedEngineViewModel, typed as ViewModel.
 */
package com.lanvavel.app.feature.settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AdvancedEngineViewModel_HiltModules {
  private AdvancedEngineViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AdvancedEngineViewModel.class)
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
    @LazyClassKey(AdvancedEngineViewModel.class)
    public abstract ViewModel binds(AdvancedEngineViewModel vm);
  }
}
