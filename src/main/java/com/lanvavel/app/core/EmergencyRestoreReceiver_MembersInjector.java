/*
 * Fills the repository, notification controller and coroutine scope fields of an
 * EmergencyRestoreReceiver that already exists, using Dagger providers. injectMembers takes one
 * value from each provider, in that fixed order, and passes it to the matching static setter.
 * Callers that already hold the values can call the setters directly.
 */
package com.lanvavel.app.core;

import com.lanvavel.app.domain.repository.OptimizationRepository;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class EmergencyRestoreReceiver_MembersInjector implements MembersInjector<EmergencyRestoreReceiver> {
  private final Provider<OptimizationRepository> repositoryProvider;

  private final Provider<OptimizationNotificationController> notificationsProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public EmergencyRestoreReceiver_MembersInjector(Provider<OptimizationRepository> repositoryProvider,
      Provider<OptimizationNotificationController> notificationsProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.notificationsProvider = notificationsProvider;
    this.scopeProvider = scopeProvider;
  }

  public static MembersInjector<EmergencyRestoreReceiver> create(
      Provider<OptimizationRepository> repositoryProvider,
      Provider<OptimizationNotificationController> notificationsProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new EmergencyRestoreReceiver_MembersInjector(repositoryProvider, notificationsProvider, scopeProvider);
  }

  /**
   * Each call asks every provider again. Whether receivers share one object depends on how the
   * binding is scoped in the component, not on this class.
   */
  @Override
  public void injectMembers(EmergencyRestoreReceiver instance) {
    injectRepository(instance, repositoryProvider.get());
    injectNotifications(instance, notificationsProvider.get());
    injectScope(instance, scopeProvider.get());
  }

  public static void injectRepository(EmergencyRestoreReceiver instance,
      OptimizationRepository repository) {
    // Writes the field directly, so the receiver's field cannot be private and must be visible
    // within this package.
    instance.repository = repository;
  }

  public static void injectNotifications(EmergencyRestoreReceiver instance,
      OptimizationNotificationController notifications) {
    instance.notifications = notifications;
  }

  /**
   * The qualifier records that this field is fed from the CoroutineScope bound under the name
   * "application", not from an unqualified scope binding.
   */
  @Named("application")
  public static void injectScope(EmergencyRestoreReceiver instance, CoroutineScope scope) {
    instance.scope = scope;
  }
}
