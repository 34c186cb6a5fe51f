/*
 * Implements the restore worker's assisted factory by forwarding the caller's app Context and
 * WorkerParameters to OptimizationRestoreWorker_Factory, which adds the optimization repository.
 * Both static methods wrap a new instance in a provider that returns that same object on every
 * get.
 */
package com.lanvavel.app.core;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class OptimizationRestoreWorker_AssistedFactory_Impl implements OptimizationRestoreWorker_AssistedFactory {
  private final OptimizationRestoreWorker_Factory delegateFactory;

  OptimizationRestoreWorker_AssistedFactory_Impl(
      OptimizationRestoreWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public OptimizationRestoreWorker create(Context appContext, WorkerParameters params) {
    return delegateFactory.get(appContext, params);
  }

  public static Provider<OptimizationRestoreWorker_AssistedFactory> create(
      OptimizationRestoreWorker_Factory delegateFactory) {
    return InstanceFactory.create(new OptimizationRestoreWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Same result as create, but typed to Dagger's internal Provider instead of
   * javax.inject.Provider.
   */
  public static dagger.internal.Provider<OptimizationRestoreWorker_AssistedFactory> createFactoryProvider(
      OptimizationRestoreWorker_Factory delegateFactory) {
    return InstanceFactory.create(new OptimizationRestoreWorker_AssistedFactory_Impl(delegateFactory));
  }
}
