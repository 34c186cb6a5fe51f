/*
 * Supplies ScanDeviceUseCase objects, each wrapping a ScanManager taken from its provider.
 * newInstance builds one directly from a given manager.
 */
package com.lanvavel.app.core;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScanDeviceUseCase_Factory implements Factory<ScanDeviceUseCase> {
  private final Provider<ScanManager> managerProvider;

  public ScanDeviceUseCase_Factory(Provider<ScanManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  /**
   * Reads the ScanManager provider on every call and returns a new use case.
   */
  @Override
  public ScanDeviceUseCase get() {
    return newInstance(managerProvider.get());
  }

  public static ScanDeviceUseCase_Factory create(Provider<ScanManager> managerProvider) {
    return new ScanDeviceUseCase_Factory(managerProvider);
  }

  public static ScanDeviceUseCase newInstance(ScanManager manager) {
    return new ScanDeviceUseCase(manager);
  }
}
