/*
 * Builds OptimizationRecoveryCoordinator from eight dependencies: the optimization, game session,
 * settings and game library repositories, the module engine, the foreground application detector,
 * a Context and a coroutine scope. The constructor and create only store providers, and nothing is
 * resolved until get runs. get then pulls each provider in constructor order and delegates to
 * newInstance, which holds the single direct constructor call. Any parameter change on the
 * coordinator must be mirrored in the fields, the constructor, create, get and newInstance.
 */
package com.lanvavel.app.core;

import android.content.Context;

import com.lanvavel.app.data.datasource.ForegroundApplicationDetector;
import com.lanvavel.app.domain.repository.GameLibraryRepository;
import com.lanvavel.app.domain.repository.GameSessionRepository;
import com.lanvavel.app.domain.repository.OptimizationRepository;
import com.lanvavel.app.domain.repository.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class OptimizationRecoveryCoordinator_Factory implements Factory<OptimizationRecoveryCoordinator> {
  private final Provider<OptimizationRepository> optimizationsProvider;

  private final Provider<GameSessionRepository> gameSessionsProvider;

  private final Provider<SettingsRepository> settingsProvider;

  private final Provider<GameLibraryRepository> gamesProvider;

  /**
   * Field names follow the constructor parameters, for example trustedModules for the module
   * engine and games for the game library repository.
   */
  private final Provider<TrustedBoosterModuleEngine> trustedModulesProvider;

  private final Provider<ForegroundApplicationDetector> foregroundDetectorProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public OptimizationRecoveryCoordinator_Factory(
      Provider<OptimizationRepository> optimizationsProvider,
      Provider<GameSessionRepository> gameSessionsProvider,
      Provider<SettingsRepository> settingsProvider, Provider<GameLibraryRepository> gamesProvider,
      Provider<TrustedBoosterModuleEngine> trustedModulesProvider,
      Provider<ForegroundApplicationDetector> foregroundDetectorProvider,
      Provider<Context> contextProvider, Provider<CoroutineScope> scopeProvider) {
    this.optimizationsProvider = optimizationsProvider;
    this.gameSessionsProvider = gameSessionsProvider;
    this.settingsProvider = settingsProvider;
    this.gamesProvider = gamesProvider;
    this.trustedModulesProvider = trustedModulesProvider;
    this.foregroundDetectorProvider = foregroundDetectorProvider;
    this.contextProvider = contextProvider;
    this.scopeProvider = scopeProvider;
  }

  /**
   * Pulls all eight providers on each call. Whether values are shared across coordinators depends
   * on their bindings' scoping, not on this class.
   */
  @Override
  public OptimizationRecoveryCoordinator get() {
    return newInstance(optimizationsProvider.get(), gameSessionsProvider.get(), settingsProvider.get(), gamesProvider.get(), trustedModulesProvider.get(), foregroundDetectorProvider.get(), contextProvider.get(), scopeProvider.get());
  }

  /**
   * Static entry point that only wraps the providers; a dependency that fails to build fails
   * later, inside get.
   */
  public static OptimizationRecoveryCoordinator_Factory create(
      Provider<OptimizationRepository> optimizationsProvider,
      Provider<GameSessionRepository> gameSessionsProvider,
      Provider<SettingsRepository> settingsProvider, Provider<GameLibraryRepository> gamesProvider,
      Provider<TrustedBoosterModuleEngine> trustedModulesProvider,
      Provider<ForegroundApplicationDetector> foregroundDetectorProvider,
      Provider<Context> contextProvider, Provider<CoroutineScope> scopeProvider) {
    return new OptimizationRecoveryCoordinator_Factory(optimizationsProvider, gameSessionsProvider, settingsProvider, gamesProvider, trustedModulesProvider, foregroundDetectorProvider, contextProvider, scopeProvider);
  }

  /**
   * Parameter order is fixed by the coordinator's constructor: the Context comes second to last
   * and the scope last, matching the provider fields above.
   */
  public static OptimizationRecoveryCoordinator newInstance(OptimizationRepository optimizations,
      GameSessionRepository gameSessions, SettingsRepository settings, GameLibraryRepository games,
      TrustedBoosterModuleEngine trustedModules,
      ForegroundApplicationDetector foregroundDetector, Context context, CoroutineScope scope) {
    return new OptimizationRecoveryCoordinator(optimizations, gameSessions, settings, games, trustedModules, foregroundDetector, context, scope);
  }
}
