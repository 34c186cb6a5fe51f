/*
 * Builds GameSessionManager from seven providers: the foreground detector, game library, game DAO,
 * log repository, clock, coroutine scope and dispatcher. The constructor and create only store the
 * providers. get resolves all of them at call time and forwards the values, in constructor order,
 * to newInstance, which holds the single plain constructor call.
 */
package com.lanvavel.app.core;

import com.lanvavel.app.data.database.GameDao;
import com.lanvavel.app.data.datasource.ForegroundApplicationDetector;
import com.lanvavel.app.domain.repository.GameLibraryRepository;
import com.lanvavel.app.domain.repository.LogRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class GameSessionManager_Factory implements Factory<GameSessionManager> {
  private final Provider<ForegroundApplicationDetector> detectorProvider;

  private final Provider<GameLibraryRepository> libraryProvider;

  private final Provider<GameDao> daoProvider;

  private final Provider<LogRepository> logsProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GameSessionManager_Factory(Provider<ForegroundApplicationDetector> detectorProvider,
      Provider<GameLibraryRepository> libraryProvider, Provider<GameDao> daoProvider,
      Provider<LogRepository> logsProvider, Provider<Clock> clockProvider,
      Provider<CoroutineScope> scopeProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.detectorProvider = detectorProvider;
    this.libraryProvider = libraryProvider;
    this.daoProvider = daoProvider;
    this.logsProvider = logsProvider;
    this.clockProvider = clockProvider;
    this.scopeProvider = scopeProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Resolves all seven providers on every call and keeps no instance, so any reuse comes from the
   * component's scoping, not from this factory.
   */
  @Override
  public GameSessionManager get() {
    return newInstance(detectorProvider.get(), libraryProvider.get(), daoProvider.get(), logsProvider.get(), clockProvider.get(), scopeProvider.get(), dispatcherProvider.get());
  }

  /**
   * Only stores the providers; none is resolved until get is called.
   */
  public static GameSessionManager_Factory create(
      Provider<ForegroundApplicationDetector> detectorProvider,
      Provider<GameLibraryRepository> libraryProvider, Provider<GameDao> daoProvider,
      Provider<LogRepository> logsProvider, Provider<Clock> clockProvider,
      Provider<CoroutineScope> scopeProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GameSessionManager_Factory(detectorProvider, libraryProvider, daoProvider, logsProvider, clockProvider, scopeProvider, dispatcherProvider);
  }

  /**
   * Builds a manager from ready objects without going through providers. The argument order
   * mirrors the GameSessionManager constructor exactly.
   */
  public static GameSessionManager newInstance(ForegroundApplicationDetector detector,
      GameLibraryRepository library, GameDao dao, LogRepository logs, Clock clock,
      CoroutineScope scope, CoroutineDispatcher dispatcher) {
    return new GameSessionManager(detector, library, dao, logs, clock, scope, dispatcher);
  }
}
