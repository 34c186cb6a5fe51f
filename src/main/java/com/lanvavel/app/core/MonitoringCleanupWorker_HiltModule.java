/*
 * Registers the MonitoringCleanupWorker assisted factory in a string-keyed map of worker
 * factories, using the worker's fully qualified class name as the key.
 */
package com.lanvavel.app.core;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface MonitoringCleanupWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.lanvavel.app.core.MonitoringCleanupWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      MonitoringCleanupWorker_AssistedFactory factory);
}
