/*
 * Implements the worker's assisted factory by delegating to MonitoringCleanupWorker_Factory, which
 * adds the injected DAO to the caller's Context and WorkerParameters. The static create methods
 * wrap one such instance in a provider that returns that same object every time.
 */
package com.lanvavel.app.core;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class MonitoringCleanupWorker_AssistedFactory_Impl implements MonitoringCleanupWorker_AssistedFactory {
  private final MonitoringCleanupWorker_Factory delegateFactory;

  MonitoringCleanupWorker_AssistedFactory_Impl(MonitoringCleanupWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MonitoringCleanupWorker create(Context context, WorkerParameters params) {
    return delegateFactory.get(context, params);
  }

  public static Provider<MonitoringCleanupWorker_AssistedFactory> create(
      MonitoringCleanupWorker_Factory delegateFactory) {
    return InstanceFactory.create(new MonitoringCleanupWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Same as create, but typed to Dagger's internal Provider. Both build a fresh wrapper around the
   * given delegate.
   */
  public static dagger.internal.Provider<MonitoringCleanupWorker_AssistedFactory> createFactoryProvider(
      MonitoringCleanupWorker_Factory delegateFactory) {
    return InstanceFactory.create(new MonitoringCleanupWorker_AssistedFactory_Impl(delegateFactory));
  }
}
