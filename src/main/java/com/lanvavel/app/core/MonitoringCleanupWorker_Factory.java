/*
 * Builds MonitoringCleanupWorker by combining the caller's Context and WorkerParameters with a
 * MonitoringDao from its provider. It has no Factory interface because two of the arguments come
 * from the caller.
 */
package com.lanvavel.app.core;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.lanvavel.app.data.database.MonitoringDao;

import javax.inject.Provider;

public final class MonitoringCleanupWorker_Factory {
  private final Provider<MonitoringDao> daoProvider;

  public MonitoringCleanupWorker_Factory(Provider<MonitoringDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  /**
   * The DAO provider is queried every time a worker is created.
   */
  public MonitoringCleanupWorker get(Context context, WorkerParameters params) {
    return newInstance(context, params, daoProvider.get());
  }

  public static MonitoringCleanupWorker_Factory create(Provider<MonitoringDao> daoProvider) {
    return new MonitoringCleanupWorker_Factory(daoProvider);
  }

  public static MonitoringCleanupWorker newInstance(Context context, WorkerParameters params,
      MonitoringDao dao) {
    return new MonitoringCleanupWorker(context, params, dao);
  }
}
