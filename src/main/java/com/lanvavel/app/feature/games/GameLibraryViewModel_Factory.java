/*
 * Builds GameLibraryViewModel objects by holding one Provider for each of the view model's
 * nineteen use cases and turning them into constructor arguments. The injector calls create once
 * with every provider. After that, each get call asks every provider for a value and passes the
 * values to newInstance, which calls the view model constructor. The only state kept between calls
 * is the stored providers, so whether two view models share a use case depends on how that use
 * case's provider is scoped. The argument order in get, create and newInstance must stay aligned
 * with the view model constructor.
 */
package com.lanvavel.app.feature.games;

import com.lanvavel.app.domain.usecase.AssignGameProfileUseCase;
import com.lanvavel.app.domain.usecase.ConfirmGameUseCase;
import com.lanvavel.app.domain.usecase.DeleteSessionHistoryUseCase;
import com.lanvavel.app.domain.usecase.EndGameSessionUseCase;
import com.lanvavel.app.domain.usecase.ExcludeApplicationUseCase;
import com.lanvavel.app.domain.usecase.HasUsageAccessUseCase;
import com.lanvavel.app.domain.usecase.LaunchGameUseCase;
import com.lanvavel.app.domain.usecase.LoadSettingsUseCase;
import com.lanvavel.app.domain.usecase.ObserveActiveSessionUseCase;
import com.lanvavel.app.domain.usecase.ObserveGameLibraryUseCase;
import com.lanvavel.app.domain.usecase.ObserveGameProfilesUseCase;
import com.lanvavel.app.domain.usecase.ObserveGameSuggestionsUseCase;
import com.lanvavel.app.domain.usecase.ObserveSessionHistoryUseCase;
import com.lanvavel.app.domain.usecase.RefreshGameLibraryUseCase;
import com.lanvavel.app.domain.usecase.RemoveGameUseCase;
import com.lanvavel.app.domain.usecase.SetAutomaticTrackingUseCase;
import com.lanvavel.app.domain.usecase.SetFavoriteGameUseCase;
import com.lanvavel.app.domain.usecase.StartGameSessionUseCase;
import com.lanvavel.app.domain.usecase.UpdateSettingsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * As a Dagger Factory this class is also a javax.inject.Provider, so the injector can hand it to
 * any code that asks for a Provider of GameLibraryViewModel.
 */
public final class GameLibraryViewModel_Factory implements Factory<GameLibraryViewModel> {
  /**
   * Each field below keeps a provider rather than a resolved use case, so the lookup is repeated
   * on every get call instead of once at construction.
   */
  private final Provider<ObserveGameLibraryUseCase> observeGamesProvider;

  private final Provider<ObserveGameSuggestionsUseCase> observeSuggestionsProvider;

  private final Provider<ObserveGameProfilesUseCase> observeProfilesProvider;

  private final Provider<ObserveSessionHistoryUseCase> observeSessionsProvider;

  private final Provider<ObserveActiveSessionUseCase> observeActiveSessionProvider;

  private final Provider<LoadSettingsUseCase> loadSettingsProvider;

  private final Provider<UpdateSettingsUseCase> updateSettingsProvider;

  private final Provider<RefreshGameLibraryUseCase> refreshLibraryProvider;

  private final Provider<ConfirmGameUseCase> confirmGameProvider;

  private final Provider<ExcludeApplicationUseCase> excludeApplicationProvider;

  private final Provider<RemoveGameUseCase> removeGameProvider;

  private final Provider<LaunchGameUseCase> launchGameProvider;

  private final Provider<SetFavoriteGameUseCase> favoriteGameProvider;

  private final Provider<AssignGameProfileUseCase> assignProfileProvider;

  private final Provider<DeleteSessionHistoryUseCase> deleteHistoryProvider;

  private final Provider<SetAutomaticTrackingUseCase> setAutomaticTrackingProvider;

  private final Provider<StartGameSessionUseCase> startSessionProvider;

  private final Provider<EndGameSessionUseCase> endSessionProvider;

  private final Provider<HasUsageAccessUseCase> hasUsageAccessProvider;

  /**
   * Only stores the providers and does not call any of them, so building the factory never creates
   * a use case or a view model.
   */
  public GameLibraryViewModel_Factory(Provider<ObserveGameLibraryUseCase> observeGamesProvider,
      Provider<ObserveGameSuggestionsUseCase> observeSuggestionsProvider,
      Provider<ObserveGameProfilesUseCase> observeProfilesProvider,
      Provider<ObserveSessionHistoryUseCase> observeSessionsProvider,
      Provider<ObserveActiveSessionUseCase> observeActiveSessionProvider,
      Provider<LoadSettingsUseCase> loadSettingsProvider,
      Provider<UpdateSettingsUseCase> updateSettingsProvider,
      Provider<RefreshGameLibraryUseCase> refreshLibraryProvider,
      Provider<ConfirmGameUseCase> confirmGameProvider,
      Provider<ExcludeApplicationUseCase> excludeApplicationProvider,
      Provider<RemoveGameUseCase> removeGameProvider, Provider<LaunchGameUseCase> launchGameProvider,
      Provider<SetFavoriteGameUseCase> favoriteGameProvider,
      Provider<AssignGameProfileUseCase> assignProfileProvider,
      Provider<DeleteSessionHistoryUseCase> deleteHistoryProvider,
      Provider<SetAutomaticTrackingUseCase> setAutomaticTrackingProvider,
      Provider<StartGameSessionUseCase> startSessionProvider,
      Provider<EndGameSessionUseCase> endSessionProvider,
      Provider<HasUsageAccessUseCase> hasUsageAccessProvider) {
    // Nothing is checked here, so a null provider passed in is only noticed when get dereferences
    // it and throws NullPointerException.
    this.observeGamesProvider = observeGamesProvider;
    this.observeSuggestionsProvider = observeSuggestionsProvider;
    this.observeProfilesProvider = observeProfilesProvider;
    this.observeSessionsProvider = observeSessionsProvider;
    this.observeActiveSessionProvider = observeActiveSessionProvider;
    this.loadSettingsProvider = loadSettingsProvider;
    this.updateSettingsProvider = updateSettingsProvider;
    this.refreshLibraryProvider = refreshLibraryProvider;
    this.confirmGameProvider = confirmGameProvider;
    this.excludeApplicationProvider = excludeApplicationProvider;
    this.removeGameProvider = removeGameProvider;
    this.launchGameProvider = launchGameProvider;
    this.favoriteGameProvider = favoriteGameProvider;
    this.assignProfileProvider = assignProfileProvider;
    this.deleteHistoryProvider = deleteHistoryProvider;
    this.setAutomaticTrackingProvider = setAutomaticTrackingProvider;
    this.startSessionProvider = startSessionProvider;
    this.endSessionProvider = endSessionProvider;
    this.hasUsageAccessProvider = hasUsageAccessProvider;
  }

  /**
   * Every call builds a new GameLibraryViewModel; this method never returns a cached instance.
   */
  @Override
  public GameLibraryViewModel get() {
    // Java evaluates arguments left to right, so providers are resolved in field order, starting
    // with the game library provider and ending with the usage access provider. If one provider
    // throws, the providers after it are not called and no view model is built. For example, with
    // unscoped providers two get calls produce two view models with nineteen separate use case
    // objects each. A singleton-scoped provider gives both view models the same object.
    return newInstance(observeGamesProvider.get(), observeSuggestionsProvider.get(), observeProfilesProvider.get(), observeSessionsProvider.get(), observeActiveSessionProvider.get(), loadSettingsProvider.get(), updateSettingsProvider.get(), refreshLibraryProvider.get(), confirmGameProvider.get(), excludeApplicationProvider.get(), removeGameProvider.get(), launchGameProvider.get(), favoriteGameProvider.get(), assignProfileProvider.get(), deleteHistoryProvider.get(), setAutomaticTrackingProvider.get(), startSessionProvider.get(), endSessionProvider.get(), hasUsageAccessProvider.get());
  }

  /**
   * Static entry point used in place of the constructor; it forwards all nineteen providers
   * unchanged and in the same order.
   */
  public static GameLibraryViewModel_Factory create(
      Provider<ObserveGameLibraryUseCase> observeGamesProvider,
      Provider<ObserveGameSuggestionsUseCase> observeSuggestionsProvider,
      Provider<ObserveGameProfilesUseCase> observeProfilesProvider,
      Provider<ObserveSessionHistoryUseCase> observeSessionsProvider,
      Provider<ObserveActiveSessionUseCase> observeActiveSessionProvider,
      Provider<LoadSettingsUseCase> loadSettingsProvider,
      Provider<UpdateSettingsUseCase> updateSettingsProvider,
      Provider<RefreshGameLibraryUseCase> refreshLibraryProvider,
      Provider<ConfirmGameUseCase> confirmGameProvider,
      Provider<ExcludeApplicationUseCase> excludeApplicationProvider,
      Provider<RemoveGameUseCase> removeGameProvider,
      Provider<LaunchGameUseCase> launchGameProvider,
      Provider<SetFavoriteGameUseCase> favoriteGameProvider,
      Provider<AssignGameProfileUseCase> assignProfileProvider,
      Provider<DeleteSessionHistoryUseCase> deleteHistoryProvider,
      Provider<SetAutomaticTrackingUseCase> setAutomaticTrackingProvider,
      Provider<StartGameSessionUseCase> startSessionProvider,
      Provider<EndGameSessionUseCase> endSessionProvider,
      Provider<HasUsageAccessUseCase> hasUsageAccessProvider) {
    // The positional order must match the constructor's parameter list, since providers are
    // assigned by position and not by name.
    return new GameLibraryViewModel_Factory(observeGamesProvider, observeSuggestionsProvider, observeProfilesProvider, observeSessionsProvider, observeActiveSessionProvider, loadSettingsProvider, updateSettingsProvider, refreshLibraryProvider, confirmGameProvider, excludeApplicationProvider, removeGameProvider, launchGameProvider, favoriteGameProvider, assignProfileProvider, deleteHistoryProvider, setAutomaticTrackingProvider, startSessionProvider, endSessionProvider, hasUsageAccessProvider);
  }

  /**
   * Builds the view model directly from use cases that are already resolved, skipping the
   * providers entirely; get is the only caller shown.
   */
  public static GameLibraryViewModel newInstance(ObserveGameLibraryUseCase observeGames,
      ObserveGameSuggestionsUseCase observeSuggestions,
      ObserveGameProfilesUseCase observeProfiles, ObserveSessionHistoryUseCase observeSessions,
      ObserveActiveSessionUseCase observeActiveSession, LoadSettingsUseCase loadSettings,
      UpdateSettingsUseCase updateSettings, RefreshGameLibraryUseCase refreshLibrary,
      ConfirmGameUseCase confirmGame, ExcludeApplicationUseCase excludeApplication,
      RemoveGameUseCase removeGame, LaunchGameUseCase launchGame,
      SetFavoriteGameUseCase favoriteGame, AssignGameProfileUseCase assignProfile,
      DeleteSessionHistoryUseCase deleteHistory, SetAutomaticTrackingUseCase setAutomaticTracking,
      StartGameSessionUseCase startSession, EndGameSessionUseCase endSession,
      HasUsageAccessUseCase hasUsageAccess) {
    // Passes every use case straight through without checks or copies, so the view model receives
    // exactly the objects given here.
    return new GameLibraryViewModel(observeGames, observeSuggestions, observeProfiles, observeSessions, observeActiveSession, loadSettings, updateSettings, refreshLibrary, confirmGame, excludeApplication, removeGame, launchGame, favoriteGame, assignProfile, deleteHistory, setAutomaticTracking, startSession, endSession, hasUsageAccess);
  }
}
