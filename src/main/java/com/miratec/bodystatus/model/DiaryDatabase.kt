/*
 * Room database holding only the body_status table and exposing its DAO, versioned through
 * VersionConfig.
 */
package com.miratec.bodystatus.model

import androidx.room.Database
import androidx.room.RoomDatabase

import com.miratec.bodystatus.repository.db.BodyStatusDao

@Database(
    entities = [BodyStatusModel::class],
    version = VersionConfig.DIARY_DB_VERSION
)
abstract class DiaryDatabase: RoomDatabase() {
    abstract fun bodyStatusDao(): BodyStatusDao
}
