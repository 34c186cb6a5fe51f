package com.lanvavel.app.data.repository

import com.lanvavel.app.domain.model.DomainError
import com.lanvavel.app.domain.model.ResourceState
import com.lanvavel.app.domain.repository.RefreshableRepository
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

abstract class BaseSystemRepository<T>(private val dispatcher: CoroutineDispatcher) : RefreshableRepository<T> {
    protected val mutableState = MutableStateFlow<ResourceState<T>>(ResourceState.Loading)
    override val state: StateFlow<ResourceState<T>> = mutableState.asStateFlow()

    /**
     * Collects only while no Success exists yet; forceRefresh always collects.
     */
    override suspend fun refresh() { if (mutableState.value !is ResourceState.Success) forceRefresh() }
    override suspend fun forceRefresh() {
        // Keep showing previously collected data while refreshing
        if (mutableState.value !is ResourceState.Success) mutableState.value = ResourceState.Loading
        // Any failure thrown by collect becomes an Error state, which replaces data shown from an
        // earlier Success. Cancellation of the caller is passed on and leaves the state as it was.
        runCatching { withContext(dispatcher) { collect() } }.fold(
            onSuccess = { mutableState.value = ResourceState.Success(it, System.currentTimeMillis()) },
            onFailure = { if (it is CancellationException) throw it; mutableState.value = ResourceState.Error(DomainError.Repository("Collection failed", "Android information could not be collected.", it.message)) },
        )
    }
    /**
     * Runs on the constructor's dispatcher, not the caller's context.
     */
    protected abstract fun collect(): T
}
