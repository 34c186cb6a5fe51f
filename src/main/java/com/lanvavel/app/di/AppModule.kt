/*
 * Supplies Dagger with the Room database, its DAO accessors, an IO dispatcher and a long-lived
 * coroutine scope.
 */
package com.lanvavel.app.di

import android.content.Context
import androidx.room.Room
import com.lanvavel.app.data.database.AccessDao
import com.lanvavel.app.data.database.LanvavelDao
import com.lanvavel.app.data.database.LanvavelDatabase
import com.lanvavel.app.data.database.GameDao
import com.lanvavel.app.data.database.MIGRATION_1_2
import com.lanvavel.app.data.database.MIGRATION_2_3
import com.lanvavel.app.data.database.MIGRATION_3_4
import com.lanvavel.app.data.database.MIGRATION_4_5
import com.lanvavel.app.data.database.MIGRATION_5_6
import com.lanvavel.app.data.database.MIGRATION_6_7
import com.lanvavel.app.data.database.MIGRATION_7_8
import com.lanvavel.app.data.database.MonitoringDao
import com.lanvavel.app.data.database.OptimizationDao
import com.lanvavel.app.data.database.OverlayDao
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

@Module
object AppModule {
    /**
     * A single instance backed by lanvavel.db. The seven listed migrations, named 1_2 through 7_8,
     * chain the schema up to version 8. No destructive fallback is set, so Room fails to open a
     * database whose version has no path here, and each new schema version needs its migration
     * added to this list.
     */
    @Provides @Singleton fun database(@ApplicationContext context: Context): LanvavelDatabase = Room.databaseBuilder(context, LanvavelDatabase::class.java, "lanvavel.db").addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5, MIGRATION_5_6, MIGRATION_6_7, MIGRATION_7_8).build()
    /**
     * Unscoped, so each injection asks the singleton database for its DAO again.
     */
    @Provides fun dao(database: LanvavelDatabase): LanvavelDao = database.dao()
    @Provides fun gameDao(database: LanvavelDatabase): GameDao = database.gameDao()
    @Provides fun optimizationDao(database: LanvavelDatabase): OptimizationDao = database.optimizationDao()
    @Provides fun monitoringDao(database: LanvavelDatabase): MonitoringDao = database.monitoringDao()
    @Provides fun overlayDao(database: LanvavelDatabase): OverlayDao = database.overlayDao()
    @Provides fun accessDao(database: LanvavelDatabase): AccessDao = database.accessDao()
    @Provides @Named("io") fun ioDispatcher(): CoroutineDispatcher = Dispatchers.IO
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the scope or its siblings.
     * Nothing here cancels the scope, so work launched in it runs on the IO dispatcher for the
     * life of the component.
     */
    @Provides @Singleton @Named("application") fun applicationScope(@Named("io") dispatcher: CoroutineDispatcher): CoroutineScope = CoroutineScope(SupervisorJob() + dispatcher)
}
