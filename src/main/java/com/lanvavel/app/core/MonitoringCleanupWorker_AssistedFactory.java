/*
 * Contract for creating MonitoringCleanupWorker from a Context and WorkerParameters given at
 * creation time.
 */
package com.lanvavel.app.core;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface MonitoringCleanupWorker_AssistedFactory extends WorkerAssistedFactory<MonitoringCleanupWorker> {
}
