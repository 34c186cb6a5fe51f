/*
 * Builds AdvancedEngineViewModel through Dagger. The constructor stores four providers. Each get()
 * resolves them in order (privileged provider manager, settings repository, settings updater,
 * wireless debugging pairing coordinator) and hands the results to newInstance(). The static
 * create() does the same job as the constructor, and newInstance() performs only the constructor
 * call, so a caller that already holds the dependencies can skip the providers.
 */
package com.lanvavel.app.feature.settings;

import com.lanvavel.app.domain.privileged.PrivilegedProviderManager;
import com.lanvavel.app.domain.repository.SettingsRepository;
import com.lanvavel.app.domain.usecase.UpdateSettingsUseCase;
import com.lanvavel.app.localengine.client.WirelessDebuggingSetupCoordinator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdvancedEngineViewModel_Factory implements Factory<AdvancedEngineViewModel> {
  private final Provider<PrivilegedProviderManager> managerProvider;

  private final Provider<SettingsRepository> settingsProvider;

  private final Provider<UpdateSettingsUseCase> updateSettingsProvider;

  private final Provider<WirelessDebuggingSetupCoordinator> pairingProvider;

  public AdvancedEngineViewModel_Factory(Provider<PrivilegedProviderManager> managerProvider,
      Provider<SettingsRepository> settingsProvider,
      Provider<UpdateSettingsUseCase> updateSettingsProvider,
      Provider<WirelessDebuggingSetupCoordinator> pairingProvider) {
    this.managerProvider = managerProvider;
    this.settingsProvider = settingsProvider;
    this.updateSettingsProvider = updateSettingsProvider;
    this.pairingProvider = pairingProvider;
  }

  @Override
  public AdvancedEngineViewModel get() {
    // Providers are queried on every call, so each get() returns a new view model. Whether its
    // dependencies are shared depends on the scopes of their bindings.
    return newInstance(managerProvider.get(), settingsProvider.get(), updateSettingsProvider.get(), pairingProvider.get());
  }

  public static AdvancedEngineViewModel_Factory create(
      Provider<PrivilegedProviderManager> managerProvider,
      Provider<SettingsRepository> settingsProvider,
      Provider<UpdateSettingsUseCase> updateSettingsProvider,
      Provider<WirelessDebuggingSetupCoordinator> pairingProvider) {
    return new AdvancedEngineViewModel_Factory(managerProvider, settingsProvider, updateSettingsProvider, pairingProvider);
  }

  /**
   * Takes dependencies that are already resolved, so it needs no providers.
   */
  public static AdvancedEngineViewModel newInstance(PrivilegedProviderManager manager,
      SettingsRepository settings, UpdateSettingsUseCase updateSettings,
      WirelessDebuggingSetupCoordinator pairing) {
    return new AdvancedEngineViewModel(manager, settings, updateSettings, pairing);
  }
}
