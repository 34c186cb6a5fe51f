/*
 * Maps each interface to the class that implements it, so injection sites name only the interface
 * and Dagger supplies the concrete type. The module holds 23 @Binds declarations and adds no scope
 * of its own. Whether an interface resolves to one shared instance or a fresh one depends on the
 * implementation class's own annotations. For example, OfficialShizukuGateway's @Singleton makes
 * every ShizukuGateway consumer share one cached service proxy.
 */
package com.lanvavel.app.di

import com.lanvavel.app.core.Clock
import com.lanvavel.app.core.GameSessionManager
import com.lanvavel.app.core.SystemClock
import com.lanvavel.app.data.datasource.ForegroundApplicationDetector
import com.lanvavel.app.data.datasource.UsageStatsForegroundDetector
import com.lanvavel.app.data.optimization.AndroidOptimizationGateway
import com.lanvavel.app.data.optimization.ShizukuAnimationScaleGateway
import com.lanvavel.app.data.optimization.ShizukuGameModeGateway
import com.lanvavel.app.data.privileged.DefaultPrivilegedProviderManager
import com.lanvavel.app.data.repository.DataStoreSettingsRepository
import com.lanvavel.app.data.repository.OverlayStateRepository
import com.lanvavel.app.data.repository.RealBatteryRepository
import com.lanvavel.app.data.repository.RealCapabilityRepository
import com.lanvavel.app.data.repository.RealDeviceRepository
import com.lanvavel.app.data.repository.RealDisplayRepository
import com.lanvavel.app.data.repository.RealGraphicsRepository
import com.lanvavel.app.data.repository.RealMemoryRepository
import com.lanvavel.app.data.repository.RealShizukuRepository
import com.lanvavel.app.data.repository.RealStorageRepository
import com.lanvavel.app.data.repository.RoomGameLibraryRepository
import com.lanvavel.app.data.repository.RoomLogRepository
import com.lanvavel.app.data.repository.RoomOptimizationRepository
import com.lanvavel.app.data.repository.RoomOverlayStateRepository
import com.lanvavel.app.data.repository.RoomScanRepository
import com.lanvavel.app.data.repository.SafePrivilegedOperationRepository
import com.lanvavel.app.data.shizuku.OfficialShizukuGateway
import com.lanvavel.app.data.shizuku.ShizukuGateway
import com.lanvavel.app.domain.privileged.PrivilegedProviderManager
import com.lanvavel.app.domain.repository.AnimationScalePlatformGateway
import com.lanvavel.app.domain.repository.BatteryRepository
import com.lanvavel.app.domain.repository.CapabilityRepository
import com.lanvavel.app.domain.repository.DeviceRepository
import com.lanvavel.app.domain.repository.DisplayRepository
import com.lanvavel.app.domain.repository.GameLibraryRepository
import com.lanvavel.app.domain.repository.GameModePlatformGateway
import com.lanvavel.app.domain.repository.GameSessionRepository
import com.lanvavel.app.domain.repository.GraphicsRepository
import com.lanvavel.app.domain.repository.LogRepository
import com.lanvavel.app.domain.repository.MemoryRepository
import com.lanvavel.app.domain.repository.OptimizationPlatformGateway
import com.lanvavel.app.domain.repository.OptimizationRepository
import com.lanvavel.app.domain.repository.PrivilegedOperationRepository
import com.lanvavel.app.domain.repository.ScanRepository
import com.lanvavel.app.domain.repository.SettingsRepository
import com.lanvavel.app.domain.repository.ShizukuRepository
import com.lanvavel.app.domain.repository.StorageRepository
import dagger.Binds
import dagger.Module

@Module
abstract class RepositoryModule {
    /**
     * The Real-prefixed implementations back the device, display, graphics, storage, memory,
     * battery and capability interfaces. Swapping one here changes what every consumer of that
     * interface receives.
     */
    @Binds abstract fun device(impl: RealDeviceRepository): DeviceRepository
    @Binds abstract fun display(impl: RealDisplayRepository): DisplayRepository
    @Binds abstract fun graphics(impl: RealGraphicsRepository): GraphicsRepository
    @Binds abstract fun storage(impl: RealStorageRepository): StorageRepository
    @Binds abstract fun memory(impl: RealMemoryRepository): MemoryRepository
    @Binds abstract fun battery(impl: RealBatteryRepository): BatteryRepository
    @Binds abstract fun capability(impl: RealCapabilityRepository): CapabilityRepository
    @Binds abstract fun scans(impl: RoomScanRepository): ScanRepository
    @Binds abstract fun logs(impl: RoomLogRepository): LogRepository
    @Binds abstract fun gameLibrary(impl: RoomGameLibraryRepository): GameLibraryRepository
    /**
     * GameSessionRepository resolves to GameSessionManager from the core package rather than to a
     * repository class.
     */
    @Binds abstract fun gameSessions(impl: GameSessionManager): GameSessionRepository
    @Binds abstract fun optimization(impl: RoomOptimizationRepository): OptimizationRepository
    @Binds abstract fun shizukuRepository(impl: RealShizukuRepository): ShizukuRepository
    @Binds abstract fun shizukuGateway(impl: OfficialShizukuGateway): ShizukuGateway
    /**
     * The animation-scale and game-mode gateways each get their own implementation, separate from
     * the general OptimizationPlatformGateway bound two lines below.
     */
    @Binds abstract fun animationScaleGateway(impl: ShizukuAnimationScaleGateway): AnimationScalePlatformGateway
    @Binds abstract fun gameModeGateway(impl: ShizukuGameModeGateway): GameModePlatformGateway
    @Binds abstract fun optimizationGateway(impl: AndroidOptimizationGateway): OptimizationPlatformGateway
    @Binds abstract fun settings(impl: DataStoreSettingsRepository): SettingsRepository
    /**
     * OverlayStateRepository is imported from the data.repository package, unlike the domain
     * interfaces bound elsewhere in this module.
     */
    @Binds abstract fun overlayState(impl: RoomOverlayStateRepository): OverlayStateRepository
    @Binds abstract fun foregroundDetector(impl: UsageStatsForegroundDetector): ForegroundApplicationDetector
    /**
     * Every injected Clock is a SystemClock, so replacing this binding changes the time source for
     * all consumers at once.
     */
    @Binds abstract fun clock(impl: SystemClock): Clock
    @Binds abstract fun privilegedProviderManager(impl: DefaultPrivilegedProviderManager): PrivilegedProviderManager
    /**
     * PrivilegedOperationRepository resolves to SafePrivilegedOperationRepository. It and
     * PrivilegedProviderManager, bound just above, are the two privileged interfaces bound here.
     */
    @Binds abstract fun privilegedOperations(impl: SafePrivilegedOperationRepository): PrivilegedOperationRepository
}
