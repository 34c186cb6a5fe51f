/*
 * Builds PerformanceMonitoringManager from six dependencies: the game session repository,
 * monitoring data source, monitoring DAO, settings repository, coroutine scope and dispatcher.
 * Construction only stores the providers. get resolves all six in constructor order and hands them
 * to newInstance, which makes the single direct constructor call.
 */
package com.lanvavel.app.core;

import com.lanvavel.app.data.database.MonitoringDao;
import com.lanvavel.app.data.datasource.AndroidMonitoringDataSource;
import com.lanvavel.app.domain.repository.GameSessionRepository;
import com.lanvavel.app.domain.repository.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class PerformanceMonitoringManager_Factory implements Factory<PerformanceMonitoringManager> {
  private final Provider<GameSessionRepository> sessionsProvider;

  private final Provider<AndroidMonitoringDataSource> sourceProvider;

  private final Provider<MonitoringDao> daoProvider;

  private final Provider<SettingsRepository> settingsProvider;

  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public PerformanceMonitoringManager_Factory(Provider<GameSessionRepository> sessionsProvider,
      Provider<AndroidMonitoringDataSource> sourceProvider, Provider<MonitoringDao> daoProvider,
      Provider<SettingsRepository> settingsProvider, Provider<CoroutineScope> scopeProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.sessionsProvider = sessionsProvider;
    this.sourceProvider = sourceProvider;
    this.daoProvider = daoProvider;
    this.settingsProvider = settingsProvider;
    this.scopeProvider = scopeProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Every call resolves all providers again and builds a new manager. This class keeps no
   * instance, so sharing one manager is up to how the binding is scoped.
   */
  @Override
  public PerformanceMonitoringManager get() {
    return newInstance(sessionsProvider.get(), sourceProvider.get(), daoProvider.get(), settingsProvider.get(), scopeProvider.get(), dispatcherProvider.get());
  }

  /**
   * Static entry point that stores the providers without resolving them, so a dependency that
   * fails to build only fails later, at get.
   */
  public static PerformanceMonitoringManager_Factory create(
      Provider<GameSessionRepository> sessionsProvider,
      Provider<AndroidMonitoringDataSource> sourceProvider, Provider<MonitoringDao> daoProvider,
      Provider<SettingsRepository> settingsProvider, Provider<CoroutineScope> scopeProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new PerformanceMonitoringManager_Factory(sessionsProvider, sourceProvider, daoProvider, settingsProvider, scopeProvider, dispatcherProvider);
  }

  /**
   * Takes ready values and bypasses the providers. The scope and dispatcher come last, in the same
   * order as in the manager's constructor.
   */
  public static PerformanceMonitoringManager newInstance(GameSessionRepository sessions,
      AndroidMonitoringDataSource source, MonitoringDao dao, SettingsRepository settings,
      CoroutineScope scope, CoroutineDispatcher dispatcher) {
    return new PerformanceMonitoringManager(sessions, source, dao, settings, scope, dispatcher);
  }
}
