/*
 * Registers BoosterViewModel with Hilt through two map entries keyed by the BoosterViewModel
 * class. BindsModule puts the view model itself into a map of ViewModel, and KeyModule puts true
 * into a map of booleans under the same key. Private constructors keep these holder classes from
 * being instantiated.
 */
package com.lanvavel.app.feature.booster;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BoosterViewModel_HiltModules {
  private BoosterViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BoosterViewModel.class)
    public abstract ViewModel binds(BoosterViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BoosterViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
