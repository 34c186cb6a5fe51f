/*
 * Creates SettingsViewModel objects for Dagger from six providers: the settings loading and
 * updating use cases, the optimization and game session repositories, the foreground application
 * detector and an Android Context. The constructor and the static create() only store the
 * providers. On each call, get() resolves all six in the order the view model constructor expects
 * and passes them to newInstance(). newInstance() makes the constructor call and can also be used
 * directly with objects that are already resolved.
 */
package com.lanvavel.app.feature.settings;

import android.content.Context;

import com.lanvavel.app.data.datasource.ForegroundApplicationDetector;
import com.lanvavel.app.domain.repository.GameSessionRepository;
import com.lanvavel.app.domain.repository.OptimizationRepository;
import com.lanvavel.app.domain.usecase.LoadSettingsUseCase;
import com.lanvavel.app.domain.usecase.UpdateSettingsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<LoadSettingsUseCase> loadSettingsProvider;

  private final Provider<UpdateSettingsUseCase> updateSettingsProvider;

  private final Provider<OptimizationRepository> optimizationsProvider;

  private final Provider<GameSessionRepository> gameSessionsProvider;

  private final Provider<ForegroundApplicationDetector> foregroundDetectorProvider;

  /**
   * This Context is handed to the constructor parameter named context.
   */
  private final Provider<Context> contextProvider;

  public SettingsViewModel_Factory(Provider<LoadSettingsUseCase> loadSettingsProvider,
      Provider<UpdateSettingsUseCase> updateSettingsProvider,
      Provider<OptimizationRepository> optimizationsProvider,
      Provider<GameSessionRepository> gameSessionsProvider,
      Provider<ForegroundApplicationDetector> foregroundDetectorProvider,
      Provider<Context> contextProvider) {
    this.loadSettingsProvider = loadSettingsProvider;
    this.updateSettingsProvider = updateSettingsProvider;
    this.optimizationsProvider = optimizationsProvider;
    this.gameSessionsProvider = gameSessionsProvider;
    this.foregroundDetectorProvider = foregroundDetectorProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Nothing is cached here, so a second get() call resolves every dependency again and builds a
    // separate SettingsViewModel.
    return newInstance(loadSettingsProvider.get(), updateSettingsProvider.get(), optimizationsProvider.get(), gameSessionsProvider.get(), foregroundDetectorProvider.get(), contextProvider.get());
  }

  public static SettingsViewModel_Factory create(
      Provider<LoadSettingsUseCase> loadSettingsProvider,
      Provider<UpdateSettingsUseCase> updateSettingsProvider,
      Provider<OptimizationRepository> optimizationsProvider,
      Provider<GameSessionRepository> gameSessionsProvider,
      Provider<ForegroundApplicationDetector> foregroundDetectorProvider,
      Provider<Context> contextProvider) {
    // Does the same as calling the constructor and adds no caching or checks. A null provider is
    // stored as is and fails only when get() calls it.
    return new SettingsViewModel_Factory(loadSettingsProvider, updateSettingsProvider, optimizationsProvider, gameSessionsProvider, foregroundDetectorProvider, contextProvider);
  }

  /**
   * Parameter order follows the SettingsViewModel constructor exactly, and get() relies on this
   * because it passes the provider results by position.
   */
  public static SettingsViewModel newInstance(LoadSettingsUseCase loadSettings,
      UpdateSettingsUseCase updateSettings, OptimizationRepository optimizations,
      GameSessionRepository gameSessions, ForegroundApplicationDetector foregroundDetector,
      Context context) {
    return new SettingsViewModel(loadSettings, updateSettings, optimizations, gameSessions, foregroundDetector, context);
  }
}
