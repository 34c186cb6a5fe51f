/*
 * Builds OptimizationRestoreWorker from the caller's app Context and WorkerParameters plus an
 * OptimizationRepository pulled from its provider.
 */
package com.lanvavel.app.core;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.lanvavel.app.domain.repository.OptimizationRepository;

import javax.inject.Provider;

public final class OptimizationRestoreWorker_Factory {
  private final Provider<OptimizationRepository> repositoryProvider;

  public OptimizationRestoreWorker_Factory(Provider<OptimizationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * The repository provider is read once for each worker, at the moment the worker is created.
   */
  public OptimizationRestoreWorker get(Context appContext, WorkerParameters params) {
    return newInstance(appContext, params, repositoryProvider.get());
  }

  public static OptimizationRestoreWorker_Factory create(
      Provider<OptimizationRepository> repositoryProvider) {
    return new OptimizationRestoreWorker_Factory(repositoryProvider);
  }

  /**
   * Direct constructor call with ready values; the argument order must match the worker's
   * constructor.
   */
  public static OptimizationRestoreWorker newInstance(Context appContext, WorkerParameters params,
      OptimizationRepository repository) {
    return new OptimizationRestoreWorker(appContext, params, repository);
  }
}
