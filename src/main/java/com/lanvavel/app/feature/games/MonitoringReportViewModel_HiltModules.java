/*
 * Adds MonitoringReportViewModel to two Dagger map multibindings keyed by its class through
 * LazyClassKey. BindsModule maps the key to the view model instance as a ViewModel. KeyModule maps
 * the same key to true.
 */
package com.lanvavel.app.feature.games;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MonitoringReportViewModel_HiltModules {
  private MonitoringReportViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MonitoringReportViewModel.class)
    public abstract ViewModel binds(MonitoringReportViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MonitoringReportViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
