/*
 * Fills the four injected fields of a GamingOverlayService that already exists: the overlay state
 * repository, privileged provider manager, optimization repository and settings repository.
 * injectMembers reads each provider once per call and passes the value to the matching static
 * setter, in that fixed order. The setters write the fields directly and can be called on their
 * own with values already in hand.
 */
package com.lanvavel.app.core;

import com.lanvavel.app.data.repository.OverlayStateRepository;
import com.lanvavel.app.domain.privileged.PrivilegedProviderManager;
import com.lanvavel.app.domain.repository.OptimizationRepository;
import com.lanvavel.app.domain.repository.SettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GamingOverlayService_MembersInjector implements MembersInjector<GamingOverlayService> {
  private final Provider<OverlayStateRepository> profilesProvider;

  private final Provider<PrivilegedProviderManager> providersProvider;

  private final Provider<OptimizationRepository> optimizationsProvider;

  private final Provider<SettingsRepository> settingsProvider;

  public GamingOverlayService_MembersInjector(
      Provider<OverlayStateRepository> profilesProvider,
      Provider<PrivilegedProviderManager> providersProvider,
      Provider<OptimizationRepository> optimizationsProvider,
      Provider<SettingsRepository> settingsProvider) {
    this.profilesProvider = profilesProvider;
    this.providersProvider = providersProvider;
    this.optimizationsProvider = optimizationsProvider;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<GamingOverlayService> create(
      Provider<OverlayStateRepository> profilesProvider,
      Provider<PrivilegedProviderManager> providersProvider,
      Provider<OptimizationRepository> optimizationsProvider,
      Provider<SettingsRepository> settingsProvider) {
    return new GamingOverlayService_MembersInjector(profilesProvider, providersProvider, optimizationsProvider, settingsProvider);
  }

  /**
   * Each call asks every provider again, so scoping in the component, not this class, decides
   * whether services share one repository object.
   */
  @Override
  public void injectMembers(GamingOverlayService instance) {
    injectProfiles(instance, profilesProvider.get());
    injectProviders(instance, providersProvider.get());
    injectOptimizations(instance, optimizationsProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  /**
   * The OverlayStateRepository is stored in the service's field named profiles, so a search for
   * the type by field name will miss it.
   */
  public static void injectProfiles(GamingOverlayService instance,
      OverlayStateRepository profiles) {
    instance.profiles = profiles;
  }

  /**
   * Writes straight to the field, which therefore cannot be private and must be visible within
   * this package.
   */
  public static void injectProviders(GamingOverlayService instance,
      PrivilegedProviderManager providers) {
    instance.providers = providers;
  }

  public static void injectOptimizations(GamingOverlayService instance,
      OptimizationRepository optimizations) {
    instance.optimizations = optimizations;
  }

  public static void injectSettings(GamingOverlayService instance, SettingsRepository settings) {
    instance.settings = settings;
  }
}
