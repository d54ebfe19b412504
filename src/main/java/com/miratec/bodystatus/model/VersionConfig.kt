package com.miratec.bodystatus.model

object VersionConfig {
    const val DIARY_DB_VERSION = 1

    /**
     * 2 since MIGRATION_1_2 recreated the exercise_record table.
     */
    const val EXERCISE_RECORD_VERSION = 2
}
