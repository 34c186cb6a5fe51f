/*
 * Adds GameLibraryViewModel to two Dagger map multibindings, each keyed by the class through
 * LazyClassKey. BindsModule maps that key to the view model instance, typed as ViewModel.
 * KeyModule maps the same key to the constant true.
 */
package com.lanvavel.app.feature.games;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GameLibraryViewModel_HiltModules {
  private GameLibraryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GameLibraryViewModel.class)
    public abstract ViewModel binds(GameLibraryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(GameLibraryViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
