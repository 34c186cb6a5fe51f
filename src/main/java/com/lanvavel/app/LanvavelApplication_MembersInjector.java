package com.lanvavel.app;

import androidx.hilt.work.HiltWorkerFactory;

import com.lanvavel.app.core.OptimizationRecoveryCoordinator;
import com.lanvavel.app.core.PerformanceMonitoringManager;
import com.lanvavel.app.core.ShizukuManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the application's four injected fields directly, so they cannot be private.
 */
public final class LanvavelApplication_MembersInjector implements MembersInjector<LanvavelApplication> {
  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  private final Provider<ShizukuManager> shizukuManagerProvider;

  private final Provider<PerformanceMonitoringManager> performanceMonitoringProvider;

  private final Provider<OptimizationRecoveryCoordinator> optimizationRecoveryProvider;

  public LanvavelApplication_MembersInjector(Provider<HiltWorkerFactory> workerFactoryProvider,
      Provider<ShizukuManager> shizukuManagerProvider,
      Provider<PerformanceMonitoringManager> performanceMonitoringProvider,
      Provider<OptimizationRecoveryCoordinator> optimizationRecoveryProvider) {
    this.workerFactoryProvider = workerFactoryProvider;
    this.shizukuManagerProvider = shizukuManagerProvider;
    this.performanceMonitoringProvider = performanceMonitoringProvider;
    this.optimizationRecoveryProvider = optimizationRecoveryProvider;
  }

  public static MembersInjector<LanvavelApplication> create(
      Provider<HiltWorkerFactory> workerFactoryProvider,
      Provider<ShizukuManager> shizukuManagerProvider,
      Provider<PerformanceMonitoringManager> performanceMonitoringProvider,
      Provider<OptimizationRecoveryCoordinator> optimizationRecoveryProvider) {
    return new LanvavelApplication_MembersInjector(workerFactoryProvider, shizukuManagerProvider, performanceMonitoringProvider, optimizationRecoveryProvider);
  }

  @Override
  public void injectMembers(LanvavelApplication instance) {
    injectWorkerFactory(instance, workerFactoryProvider.get());
    injectShizukuManager(instance, shizukuManagerProvider.get());
    injectPerformanceMonitoring(instance, performanceMonitoringProvider.get());
    injectOptimizationRecovery(instance, optimizationRecoveryProvider.get());
  }

  public static void injectWorkerFactory(LanvavelApplication instance,
      HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }

  public static void injectShizukuManager(LanvavelApplication instance,
      ShizukuManager shizukuManager) {
    instance.shizukuManager = shizukuManager;
  }

  public static void injectPerformanceMonitoring(LanvavelApplication instance,
      PerformanceMonitoringManager performanceMonitoring) {
    instance.performanceMonitoring = performanceMonitoring;
  }

  public static void injectOptimizationRecovery(LanvavelApplication instance,
      OptimizationRecoveryCoordinator optimizationRecovery) {
    instance.optimizationRecovery = optimizationRecovery;
  }
}
