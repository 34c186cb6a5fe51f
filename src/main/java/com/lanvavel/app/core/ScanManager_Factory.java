/*
 * Builds ScanManager objects for Dagger by holding one Provider for each of the nine repositories
 * the manager needs and resolving them only when an instance is asked for. The get method pulls
 * one value from every provider and hands all nine to newInstance, which calls the ScanManager
 * constructor directly. The static create method wraps a set of providers in a new factory. The
 * static newInstance method lets a caller that already holds the repositories build a manager
 * without any providers. The factory's only state is the final provider references, so one factory
 * can serve any number of get calls.
 */
package com.lanvavel.app.core;

import com.lanvavel.app.domain.repository.BatteryRepository;
import com.lanvavel.app.domain.repository.CapabilityRepository;
import com.lanvavel.app.domain.repository.DeviceRepository;
import com.lanvavel.app.domain.repository.DisplayRepository;
import com.lanvavel.app.domain.repository.GraphicsRepository;
import com.lanvavel.app.domain.repository.LogRepository;
import com.lanvavel.app.domain.repository.MemoryRepository;
import com.lanvavel.app.domain.repository.ScanRepository;
import com.lanvavel.app.domain.repository.StorageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScanManager_Factory implements Factory<ScanManager> {
  /**
   * Each field is read only inside get, so a provider is never called before the first request for
   * a ScanManager.
   */
  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<BatteryRepository> batteryRepositoryProvider;

  private final Provider<MemoryRepository> memoryRepositoryProvider;

  private final Provider<StorageRepository> storageRepositoryProvider;

  private final Provider<GraphicsRepository> graphicsRepositoryProvider;

  private final Provider<DisplayRepository> displayRepositoryProvider;

  private final Provider<CapabilityRepository> capabilityRepositoryProvider;

  private final Provider<ScanRepository> scanRepositoryProvider;

  private final Provider<LogRepository> logRepositoryProvider;

  /**
   * Stores the providers without calling them, so building the factory creates no repository.
   */
  public ScanManager_Factory(Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<BatteryRepository> batteryRepositoryProvider,
      Provider<MemoryRepository> memoryRepositoryProvider,
      Provider<StorageRepository> storageRepositoryProvider,
      Provider<GraphicsRepository> graphicsRepositoryProvider,
      Provider<DisplayRepository> displayRepositoryProvider,
      Provider<CapabilityRepository> capabilityRepositoryProvider,
      Provider<ScanRepository> scanRepositoryProvider,
      Provider<LogRepository> logRepositoryProvider) {
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.batteryRepositoryProvider = batteryRepositoryProvider;
    this.memoryRepositoryProvider = memoryRepositoryProvider;
    this.storageRepositoryProvider = storageRepositoryProvider;
    this.graphicsRepositoryProvider = graphicsRepositoryProvider;
    this.displayRepositoryProvider = displayRepositoryProvider;
    this.capabilityRepositoryProvider = capabilityRepositoryProvider;
    this.scanRepositoryProvider = scanRepositoryProvider;
    this.logRepositoryProvider = logRepositoryProvider;
  }

  @Override
  public ScanManager get() {
    // Java evaluates arguments left to right, so the device repository is resolved first and the
    // log repository last. If any provider throws, no ScanManager is built. Every call constructs
    // a new ScanManager, though the repositories it receives may be shared if their providers
    // return shared objects.
    return newInstance(deviceRepositoryProvider.get(), batteryRepositoryProvider.get(), memoryRepositoryProvider.get(), storageRepositoryProvider.get(), graphicsRepositoryProvider.get(), displayRepositoryProvider.get(), capabilityRepositoryProvider.get(), scanRepositoryProvider.get(), logRepositoryProvider.get());
  }

  /**
   * Same as calling the constructor; the providers are passed through in the same order.
   */
  public static ScanManager_Factory create(Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<BatteryRepository> batteryRepositoryProvider,
      Provider<MemoryRepository> memoryRepositoryProvider,
      Provider<StorageRepository> storageRepositoryProvider,
      Provider<GraphicsRepository> graphicsRepositoryProvider,
      Provider<DisplayRepository> displayRepositoryProvider,
      Provider<CapabilityRepository> capabilityRepositoryProvider,
      Provider<ScanRepository> scanRepositoryProvider,
      Provider<LogRepository> logRepositoryProvider) {
    return new ScanManager_Factory(deviceRepositoryProvider, batteryRepositoryProvider, memoryRepositoryProvider, storageRepositoryProvider, graphicsRepositoryProvider, displayRepositoryProvider, capabilityRepositoryProvider, scanRepositoryProvider, logRepositoryProvider);
  }

  /**
   * All nine parameters have distinct types, so if the ScanManager constructor's parameters are
   * reordered or changed, this call fails to compile rather than silently passing a repository in
   * the wrong slot.
   */
  public static ScanManager newInstance(DeviceRepository deviceRepository,
      BatteryRepository batteryRepository, MemoryRepository memoryRepository,
      StorageRepository storageRepository, GraphicsRepository graphicsRepository,
      DisplayRepository displayRepository, CapabilityRepository capabilityRepository,
      ScanRepository scanRepository, LogRepository logRepository) {
    return new ScanManager(deviceRepository, batteryRepository, memoryRepository, storageRepository, graphicsRepository, displayRepository, capabilityRepository, scanRepository, logRepository);
  }
}
