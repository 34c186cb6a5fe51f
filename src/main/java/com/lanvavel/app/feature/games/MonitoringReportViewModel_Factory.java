/*
 * Builds MonitoringReportViewModel objects from two providers, one for the performance monitoring
 * manager and one for the monitoring DAO. The injector calls create once. Each later get call
 * resolves both providers and passes the values to newInstance, which calls the view model
 * constructor.
 */
package com.lanvavel.app.feature.games;

import com.lanvavel.app.core.PerformanceMonitoringManager;
import com.lanvavel.app.data.database.MonitoringDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MonitoringReportViewModel_Factory implements Factory<MonitoringReportViewModel> {
  private final Provider<PerformanceMonitoringManager> managerProvider;

  private final Provider<MonitoringDao> daoProvider;

  public MonitoringReportViewModel_Factory(Provider<PerformanceMonitoringManager> managerProvider,
      Provider<MonitoringDao> daoProvider) {
    this.managerProvider = managerProvider;
    this.daoProvider = daoProvider;
  }

  @Override
  public MonitoringReportViewModel get() {
    // The manager provider is resolved before the DAO provider. Each call returns a new view
    // model, and whether the manager or DAO is shared between view models depends on those
    // providers' scoping.
    return newInstance(managerProvider.get(), daoProvider.get());
  }

  public static MonitoringReportViewModel_Factory create(
      Provider<PerformanceMonitoringManager> managerProvider, Provider<MonitoringDao> daoProvider) {
    return new MonitoringReportViewModel_Factory(managerProvider, daoProvider);
  }

  /**
   * Builds the view model directly from an already resolved manager and DAO, with no checks on
   * either argument.
   */
  public static MonitoringReportViewModel newInstance(PerformanceMonitoringManager manager,
      MonitoringDao dao) {
    return new MonitoringReportViewModel(manager, dao);
  }
}
