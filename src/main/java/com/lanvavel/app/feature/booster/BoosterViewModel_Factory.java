/*
 * Assembles BoosterViewModel for Dagger from twenty dependencies: fifteen use cases, the booster
 * module engine, a Context, two repositories and GameInterventionSettings. The constructor and
 * create only store providers, so nothing is resolved until get() runs. get() then asks every
 * provider for a value and forwards the values to newInstance, which calls the view model
 * constructor. Each forwarding step passes its arguments by position. Because all twenty types
 * differ, putting one dependency in the wrong slot fails to compile instead of silently swapping
 * two dependencies.
 */
package com.lanvavel.app.feature.booster;

import android.content.Context;

import com.lanvavel.app.core.TrustedBoosterModuleEngine;
import com.lanvavel.app.data.optimization.GameInterventionSettings;
import com.lanvavel.app.domain.repository.OptimizationRepository;
import com.lanvavel.app.domain.repository.SettingsRepository;
import com.lanvavel.app.domain.usecase.ApplyOptimizationTransactionUseCase;
import com.lanvavel.app.domain.usecase.DeleteCompletedOptimizationHistoryUseCase;
import com.lanvavel.app.domain.usecase.KeepExternalOptimizationValueUseCase;
import com.lanvavel.app.domain.usecase.LaunchGameUseCase;
import com.lanvavel.app.domain.usecase.ObserveActiveSessionUseCase;
import com.lanvavel.app.domain.usecase.ObserveActiveTransactionsUseCase;
import com.lanvavel.app.domain.usecase.ObserveGameLibraryUseCase;
import com.lanvavel.app.domain.usecase.ObserveGameProfilesUseCase;
import com.lanvavel.app.domain.usecase.ObserveOptimizationTransactionsUseCase;
import com.lanvavel.app.domain.usecase.ObserveRestorePointsUseCase;
import com.lanvavel.app.domain.usecase.ObserveShizukuStateUseCase;
import com.lanvavel.app.domain.usecase.PreviewGameProfileUseCase;
import com.lanvavel.app.domain.usecase.RestoreAllActiveTransactionsUseCase;
import com.lanvavel.app.domain.usecase.RollbackOptimizationTransactionUseCase;
import com.lanvavel.app.domain.usecase.StartGameSessionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BoosterViewModel_Factory implements Factory<BoosterViewModel> {
  /**
   * Each provider field is final, assigned once in the constructor and read only in get(), so one
   * factory can build any number of view models from the same providers.
   */
  private final Provider<ObserveGameLibraryUseCase> observeGamesProvider;

  private final Provider<ObserveGameProfilesUseCase> observeProfilesProvider;

  private final Provider<ObserveOptimizationTransactionsUseCase> observeTransactionsProvider;

  private final Provider<ObserveActiveTransactionsUseCase> observeActiveProvider;

  private final Provider<ObserveRestorePointsUseCase> observeRestorePointsProvider;

  private final Provider<ObserveActiveSessionUseCase> observeGameSessionProvider;

  private final Provider<ObserveShizukuStateUseCase> observeShizukuProvider;

  private final Provider<PreviewGameProfileUseCase> previewProfileProvider;

  private final Provider<ApplyOptimizationTransactionUseCase> applyTransactionProvider;

  private final Provider<RollbackOptimizationTransactionUseCase> rollbackProvider;

  private final Provider<RestoreAllActiveTransactionsUseCase> restoreAllProvider;

  private final Provider<KeepExternalOptimizationValueUseCase> keepExternalValueProvider;

  private final Provider<DeleteCompletedOptimizationHistoryUseCase> deleteCompletedHistoryProvider;

  private final Provider<StartGameSessionUseCase> startSessionProvider;

  private final Provider<LaunchGameUseCase> launchGameProvider;

  private final Provider<TrustedBoosterModuleEngine> trustedModulesProvider;

  /**
   * The Context arrives through a provider like every other dependency, so which Context instance
   * reaches the view model is decided by the binding behind this provider, not by this class.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<OptimizationRepository> optimizationRepositoryProvider;

  private final Provider<GameInterventionSettings> interventionSettingsProvider;

  /**
   * Stores the providers without calling any of them, so building the factory triggers no
   * dependency construction; that work is deferred to get().
   */
  public BoosterViewModel_Factory(Provider<ObserveGameLibraryUseCase> observeGamesProvider,
      Provider<ObserveGameProfilesUseCase> observeProfilesProvider,
      Provider<ObserveOptimizationTransactionsUseCase> observeTransactionsProvider,
      Provider<ObserveActiveTransactionsUseCase> observeActiveProvider,
      Provider<ObserveRestorePointsUseCase> observeRestorePointsProvider,
      Provider<ObserveActiveSessionUseCase> observeGameSessionProvider,
      Provider<ObserveShizukuStateUseCase> observeShizukuProvider,
      Provider<PreviewGameProfileUseCase> previewProfileProvider,
      Provider<ApplyOptimizationTransactionUseCase> applyTransactionProvider,
      Provider<RollbackOptimizationTransactionUseCase> rollbackProvider,
      Provider<RestoreAllActiveTransactionsUseCase> restoreAllProvider,
      Provider<KeepExternalOptimizationValueUseCase> keepExternalValueProvider,
      Provider<DeleteCompletedOptimizationHistoryUseCase> deleteCompletedHistoryProvider,
      Provider<StartGameSessionUseCase> startSessionProvider,
      Provider<LaunchGameUseCase> launchGameProvider,
      Provider<TrustedBoosterModuleEngine> trustedModulesProvider,
      Provider<Context> appContextProvider, Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<OptimizationRepository> optimizationRepositoryProvider,
      Provider<GameInterventionSettings> interventionSettingsProvider) {
    // Each assignment matches its parameter by name, and since every field has a distinct type,
    // assigning a provider to the wrong field would not compile.
    this.observeGamesProvider = observeGamesProvider;
    this.observeProfilesProvider = observeProfilesProvider;
    this.observeTransactionsProvider = observeTransactionsProvider;
    this.observeActiveProvider = observeActiveProvider;
    this.observeRestorePointsProvider = observeRestorePointsProvider;
    this.observeGameSessionProvider = observeGameSessionProvider;
    this.observeShizukuProvider = observeShizukuProvider;
    this.previewProfileProvider = previewProfileProvider;
    this.applyTransactionProvider = applyTransactionProvider;
    this.rollbackProvider = rollbackProvider;
    this.restoreAllProvider = restoreAllProvider;
    this.keepExternalValueProvider = keepExternalValueProvider;
    this.deleteCompletedHistoryProvider = deleteCompletedHistoryProvider;
    this.startSessionProvider = startSessionProvider;
    this.launchGameProvider = launchGameProvider;
    this.trustedModulesProvider = trustedModulesProvider;
    this.appContextProvider = appContextProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.optimizationRepositoryProvider = optimizationRepositoryProvider;
    this.interventionSettingsProvider = interventionSettingsProvider;
  }

  @Override
  public BoosterViewModel get() {
    // Java evaluates these twenty arguments left to right, so the providers are called in field
    // order. All of them are resolved before the constructor runs, including dependencies the view
    // model might only use later. If any provider throws, construction stops and no view model is
    // created. Each call builds a new BoosterViewModel; whether the use cases inside it are shared
    // between view models depends on the scope of each provider's binding.
    return newInstance(observeGamesProvider.get(), observeProfilesProvider.get(), observeTransactionsProvider.get(), observeActiveProvider.get(), observeRestorePointsProvider.get(), observeGameSessionProvider.get(), observeShizukuProvider.get(), previewProfileProvider.get(), applyTransactionProvider.get(), rollbackProvider.get(), restoreAllProvider.get(), keepExternalValueProvider.get(), deleteCompletedHistoryProvider.get(), startSessionProvider.get(), launchGameProvider.get(), trustedModulesProvider.get(), appContextProvider.get(), settingsRepositoryProvider.get(), optimizationRepositoryProvider.get(), interventionSettingsProvider.get());
  }

  /**
   * Static entry point that only wraps the providers in a new factory. It resolves nothing and
   * does not inspect its arguments, so a null provider shows up only when get() calls it.
   */
  public static BoosterViewModel_Factory create(
      Provider<ObserveGameLibraryUseCase> observeGamesProvider,
      Provider<ObserveGameProfilesUseCase> observeProfilesProvider,
      Provider<ObserveOptimizationTransactionsUseCase> observeTransactionsProvider,
      Provider<ObserveActiveTransactionsUseCase> observeActiveProvider,
      Provider<ObserveRestorePointsUseCase> observeRestorePointsProvider,
      Provider<ObserveActiveSessionUseCase> observeGameSessionProvider,
      Provider<ObserveShizukuStateUseCase> observeShizukuProvider,
      Provider<PreviewGameProfileUseCase> previewProfileProvider,
      Provider<ApplyOptimizationTransactionUseCase> applyTransactionProvider,
      Provider<RollbackOptimizationTransactionUseCase> rollbackProvider,
      Provider<RestoreAllActiveTransactionsUseCase> restoreAllProvider,
      Provider<KeepExternalOptimizationValueUseCase> keepExternalValueProvider,
      Provider<DeleteCompletedOptimizationHistoryUseCase> deleteCompletedHistoryProvider,
      Provider<StartGameSessionUseCase> startSessionProvider,
      Provider<LaunchGameUseCase> launchGameProvider,
      Provider<TrustedBoosterModuleEngine> trustedModulesProvider,
      Provider<Context> appContextProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<OptimizationRepository> optimizationRepositoryProvider,
      Provider<GameInterventionSettings> interventionSettingsProvider) {
    // Passes the providers unchanged to the constructor, in the same order as this method's
    // parameters.
    return new BoosterViewModel_Factory(observeGamesProvider, observeProfilesProvider, observeTransactionsProvider, observeActiveProvider, observeRestorePointsProvider, observeGameSessionProvider, observeShizukuProvider, previewProfileProvider, applyTransactionProvider, rollbackProvider, restoreAllProvider, keepExternalValueProvider, deleteCompletedHistoryProvider, startSessionProvider, launchGameProvider, trustedModulesProvider, appContextProvider, settingsRepositoryProvider, optimizationRepositoryProvider, interventionSettingsProvider);
  }

  /**
   * Constructs the view model from values that are already resolved, bypassing the providers.
   * get() uses it, and it can also be called directly with dependencies obtained elsewhere.
   */
  public static BoosterViewModel newInstance(ObserveGameLibraryUseCase observeGames,
      ObserveGameProfilesUseCase observeProfiles,
      ObserveOptimizationTransactionsUseCase observeTransactions,
      ObserveActiveTransactionsUseCase observeActive,
      ObserveRestorePointsUseCase observeRestorePoints,
      ObserveActiveSessionUseCase observeGameSession, ObserveShizukuStateUseCase observeShizuku,
      PreviewGameProfileUseCase previewProfile,
      ApplyOptimizationTransactionUseCase applyTransaction,
      RollbackOptimizationTransactionUseCase rollback,
      RestoreAllActiveTransactionsUseCase restoreAll,
      KeepExternalOptimizationValueUseCase keepExternalValue,
      DeleteCompletedOptimizationHistoryUseCase deleteCompletedHistory,
      StartGameSessionUseCase startSession, LaunchGameUseCase launchGame,
      TrustedBoosterModuleEngine trustedModules, Context appContext,
      SettingsRepository settingsRepository, OptimizationRepository optimizationRepository,
      GameInterventionSettings interventionSettings) {
    // Arguments go to the BoosterViewModel constructor in the order of the parameters above.
    // Adding a view model dependency means updating this list, create, the constructor, the fields
    // and get() together.
    return new BoosterViewModel(observeGames, observeProfiles, observeTransactions, observeActive, observeRestorePoints, observeGameSession, observeShizuku, previewProfile, applyTransaction, rollback, restoreAll, keepExternalValue, deleteCompletedHistory, startSession, launchGame, trustedModules, appContext, settingsRepository, optimizationRepository, interventionSettings);
  }
}
