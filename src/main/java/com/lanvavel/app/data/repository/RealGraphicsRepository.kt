/*
 * Supplies graphics details to the domain layer by plugging AndroidSystemDataSource into the
 * shared BaseSystemRepository, handing the base class the dispatcher bound under the name "io".
 */
package com.lanvavel.app.data.repository

import com.lanvavel.app.data.datasource.AndroidSystemDataSource
import com.lanvavel.app.domain.model.GraphicsInfo
import com.lanvavel.app.domain.repository.GraphicsRepository
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher

@Singleton
class RealGraphicsRepository @Inject constructor(
    private val source: AndroidSystemDataSource,
    @Named("io") dispatcher: CoroutineDispatcher,
) : BaseSystemRepository<GraphicsInfo>(dispatcher), GraphicsRepository {
    /**
     * Synchronous read with no caching here, so each call asks the source again.
     */
    override fun collect(): GraphicsInfo = source.graphicsInfo()
}
