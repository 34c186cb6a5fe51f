/*
 * Adds OverlayProfileViewModel to two Dagger map multibindings keyed by its class through
 * LazyClassKey. BindsModule maps the key to the view model instance as a ViewModel. KeyModule maps
 * the same key to true.
 */
package com.lanvavel.app.feature.games;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OverlayProfileViewModel_HiltModules {
  private OverlayProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OverlayProfileViewModel.class)
    public abstract ViewModel binds(OverlayProfileViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OverlayProfileViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
