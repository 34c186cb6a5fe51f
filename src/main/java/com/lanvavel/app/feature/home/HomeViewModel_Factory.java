/*
 * Builds HomeViewModel instances for Dagger. Each get() pulls one ScanDeviceUseCase, one
 * GetBatteryUseCase and one GetRamUseCase from the stored providers and passes them to the view
 * model constructor. The static create() wraps three providers in a new factory. newInstance() is
 * the plain constructor call that get() delegates to, and it can also take dependencies that are
 * already resolved.
 */
package com.lanvavel.app.feature.home;

import com.lanvavel.app.core.ScanDeviceUseCase;
import com.lanvavel.app.domain.usecase.GetBatteryUseCase;
import com.lanvavel.app.domain.usecase.GetRamUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<ScanDeviceUseCase> scanDeviceProvider;

  private final Provider<GetBatteryUseCase> getBatteryProvider;

  private final Provider<GetRamUseCase> getRamProvider;

  public HomeViewModel_Factory(Provider<ScanDeviceUseCase> scanDeviceProvider,
      Provider<GetBatteryUseCase> getBatteryProvider, Provider<GetRamUseCase> getRamProvider) {
    this.scanDeviceProvider = scanDeviceProvider;
    this.getBatteryProvider = getBatteryProvider;
    this.getRamProvider = getRamProvider;
  }

  @Override
  public HomeViewModel get() {
    // Each call asks every provider again, so each get() returns a new view model. Whether its
    // dependencies are shared with other objects depends on the scope behind each provider, not on
    // this factory.
    return newInstance(scanDeviceProvider.get(), getBatteryProvider.get(), getRamProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<ScanDeviceUseCase> scanDeviceProvider,
      Provider<GetBatteryUseCase> getBatteryProvider, Provider<GetRamUseCase> getRamProvider) {
    return new HomeViewModel_Factory(scanDeviceProvider, getBatteryProvider, getRamProvider);
  }

  public static HomeViewModel newInstance(ScanDeviceUseCase scanDevice,
      GetBatteryUseCase getBattery, GetRamUseCase getRam) {
    return new HomeViewModel(scanDevice, getBattery, getRam);
  }
}
