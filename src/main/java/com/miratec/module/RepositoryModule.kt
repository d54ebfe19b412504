/*
 * Hilt module in the singleton component that builds two Room databases and wraps their DAOs in
 * repositories shared across the app. Body status data lives in "diary.db", and exercise records
 * live in "exerciseRecord", which has a migration from version 1 to 2.
 */
package com.miratec.module

import android.content.Context
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.miratec.base.user.UserBindingRepository
import com.miratec.base.user.UserRepository
import com.miratec.bodystatus.model.DiaryDatabase
import com.miratec.bodystatus.model.ExerciseRecordDatabase
import com.miratec.bodystatus.repository.BodyStatusRepository
import com.miratec.bodystatus.repository.ExerciseRecordRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object RepositoryModule {

    @Provides
    @Singleton
    fun provideBodyStatusRepository(
        @ApplicationContext context: Context,
        userBindingRepository: UserBindingRepository,
        userRepository: UserRepository
    ): BodyStatusRepository {
        // A new database and DAO are built only once because of @Singleton, and
        // allowMainThreadQueries lets this DAO be queried from the main thread.
        return BodyStatusRepository(
            Room.databaseBuilder(context, DiaryDatabase::class.java, "diary.db")
                .allowMainThreadQueries()
                .build()
                .bodyStatusDao(),
            userBindingRepository,
            userRepository,
            context
        )
    }

    /**
     * The upgrade from version 1 to 2 drops both old table names and recreates exercise_record
     * empty, so existing exercise rows are lost. The column definitions must match the Room
     * entity, or validation fails when the database opens.
     */
    private val MIGRATION_1_2: Migration = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("DROP TABLE IF EXISTS ExerciseRecord")
            database.execSQL("DROP TABLE IF EXISTS exercise_record")
            database.execSQL("CREATE TABLE exercise_record(owner_id INTEGER NOT NULL, session_id TEXT NOT NULL, exercise_seconds INTEGER NOT NULL, squeeze_count INTEGER NOT NULL, create_time_long INTEGER NOT NULL, update_time_long INTEGER NOT NULL, id INTEGER PRIMARY KEY AUTOINCREMENT)")
        }
    }

    @Provides
    @Singleton
    fun provideExerciseRecordRepository(@ApplicationContext context: Context): ExerciseRecordRepository {
        // This builder does not allow main-thread queries, so Room throws if these DAO calls run
        // on the main thread.
        return ExerciseRecordRepository(
            Room.databaseBuilder(
                context,
                ExerciseRecordDatabase::class.java,
                "exerciseRecord"
            )
                .addMigrations(MIGRATION_1_2)
                .build()
                .exerciseRecordDao()
        )
    }
}
