/*
 * Contract for creating OptimizationRestoreWorker from an app Context and WorkerParameters
 * supplied at creation time.
 */
package com.lanvavel.app.core;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface OptimizationRestoreWorker_AssistedFactory extends WorkerAssistedFactory<OptimizationRestoreWorker> {
}
