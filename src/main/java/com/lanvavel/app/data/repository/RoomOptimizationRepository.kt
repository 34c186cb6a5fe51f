package com.lanvavel.app.data.repository

import android.content.Context
import com.lanvavel.app.core.Clock
import com.lanvavel.app.core.OptimizationNotificationController
import com.lanvavel.app.data.database.OptimizationDao
import com.lanvavel.app.data.optimization.GameInterventionSettings
import com.lanvavel.app.domain.optimization.BoostConsoleStatus
import com.lanvavel.app.domain.optimization.BoostExecutionEvent
import com.lanvavel.app.domain.optimization.OptimizationOperationRegistry
import com.lanvavel.app.domain.optimization.OptimizationTransaction
import com.lanvavel.app.domain.optimization.ProfileResolution
import com.lanvavel.app.domain.optimization.RestorePoint
import com.lanvavel.app.domain.repository.AnimationScalePlatformGateway
import com.lanvavel.app.domain.repository.GameModePlatformGateway
import com.lanvavel.app.domain.repository.LogRepository
import com.lanvavel.app.domain.repository.OptimizationPlatformGateway
import com.lanvavel.app.domain.repository.OptimizationRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

@Singleton
class RoomOptimizationRepository @Inject constructor(
    private val dao: OptimizationDao,
    private val registry: OptimizationOperationRegistry,
    private val platform: OptimizationPlatformGateway,
    private val gameModes: GameModePlatformGateway,
    private val animationScales: AnimationScalePlatformGateway,
    private val interventionSettings: GameInterventionSettings,
    private val logs: LogRepository,
    private val clock: Clock,
    @ApplicationContext private val context: Context,
    private val notifications: OptimizationNotificationController,
    @Named("io") private val dispatcher: CoroutineDispatcher,
    @Named("application") private val scope: CoroutineScope,
) : OptimizationRepository {
    /**
     * No replay, so a late subscriber never sees earlier events; the 80 extra slots let bursts
     * queue for slow collectors before emits fail.
     */
    private val mutableEvents = MutableSharedFlow<BoostExecutionEvent>(extraBufferCapacity = 80)
    override val events: SharedFlow<BoostExecutionEvent> = mutableEvents.asSharedFlow()
    private val transactionMutex = Mutex()
    private val emergencyRestore = MutableStateFlow(false)

    /**
     * Each emission re-reads every transaction by id to attach child rows; if that lookup returns
     * null, the bare row is still listed with empty lists and null.
     */
    override val transactions: StateFlow<List<OptimizationTransaction>> = dao.observeTransactions()
        .map { entities -> entities.map { entity -> dao.transaction(entity.id)?.let { hydrate(it) } ?: entity.toTransaction(emptyList(), emptyList(), emptyList(), null) } }
        .stateIn(scope, SharingStarted.Eagerly, emptyList())

    /**
     * Same hydration and fallback as the full list, limited to active transactions.
     */
    override val activeTransactions: StateFlow<List<OptimizationTransaction>> = dao.observeActiveTransactions()
        .map { entities -> entities.map { entity -> dao.transaction(entity.id)?.let { hydrate(it) } ?: entity.toTransaction(emptyList(), emptyList(), emptyList(), null) } }
        .stateIn(scope, SharingStarted.Eagerly, emptyList())

    override val restorePoints: StateFlow<List<RestorePoint>> = dao.observeRestorePoints()
        .map { points -> points.map { it.toRestorePoint() } }
        .stateIn(scope, SharingStarted.Eagerly, emptyList())

    private fun event(
        transactionId: String,
        operationId: String,
        stage: String,
        status: BoostConsoleStatus,
        verified: Boolean = false,
    ) {
        // tryEmit never suspends: with a full buffer it returns false and the event is dropped,
        // and with no subscribers the event is discarded.
        mutableEvents.tryEmit(BoostExecutionEvent(transactionId, operationId, stage, status, verified))
    }

    /**
     * Runs the registry preview on the io dispatcher, so callers may invoke it from the main
     * thread.
     */
    override suspend fun preview(profileId: String, profileName: String, packageName: String): ProfileResolution =
        withContext(dispatcher) { registry.preview(profileId, profileName, packageName) }

}
