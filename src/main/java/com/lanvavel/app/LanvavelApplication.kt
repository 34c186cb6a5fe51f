/*
 * Application entry point for Hilt: on creation it starts the Shizuku manager and the optimization
 * recovery coordinator, then schedules the monitoring cleanup worker. It also gives WorkManager a
 * configuration built on Hilt's worker factory, so workers can receive injected dependencies.
 */
package com.lanvavel.app

import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import com.lanvavel.app.core.MonitoringCleanupWorker
import com.lanvavel.app.core.OptimizationRecoveryCoordinator
import com.lanvavel.app.core.PerformanceMonitoringManager
import com.lanvavel.app.core.ShizukuManager
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

@HiltAndroidApp
class LanvavelApplication : Hilt_LanvavelApplication(), Configuration.Provider {
    @Inject lateinit var workerFactory: HiltWorkerFactory
    @Inject lateinit var shizukuManager: ShizukuManager
    @Inject lateinit var performanceMonitoring: PerformanceMonitoringManager
    @Inject lateinit var optimizationRecovery: OptimizationRecoveryCoordinator

    override fun onCreate() {
        // super.onCreate() in the Hilt base performs field injection, so the lateinit fields below
        // are read only after it returns.
        super.onCreate()
        shizukuManager.start()
        optimizationRecovery.start()
        MonitoringCleanupWorker.schedule(this)
    }

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory).build()

    override fun onTerminate() {
        shizukuManager.shutdown()
        super.onTerminate()
    }
}
