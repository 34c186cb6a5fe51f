package com.lanvavel.app.data.repository

import com.lanvavel.app.data.datastore.SettingsDataSource
import com.lanvavel.app.domain.model.AppSettings
import com.lanvavel.app.domain.repository.SettingsRepository
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@Singleton
class DataStoreSettingsRepository @Inject constructor(private val source: SettingsDataSource, @Named("application") scope: CoroutineScope) : SettingsRepository {
    /**
     * Holds defaults until the source emits its first persisted value.
     */
    private val mutableSettings = MutableStateFlow(AppSettings())
    override val settings: StateFlow<AppSettings> = mutableSettings.asStateFlow()

    init {
        scope.launch {
            source.settings.collect { persisted ->
                mutableSettings.emit(persisted)
            }
        }
    }

    /**
     * The transform sees the persisted value from current(), so an update before the first emission
     * keeps the other stored fields. Settings change only when the source re-emits after the write.
     */
    override suspend fun update(transform: (AppSettings) -> AppSettings) {
        source.write(transform(current()))
    }

    /**
     * Reads the source, not the cache, so it waits for a persisted value.
     */
    override suspend fun current(): AppSettings = source.settings.first()
}
