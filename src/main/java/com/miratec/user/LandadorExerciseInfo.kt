/*
 * Keeps a single ExerciseInfo record as JSON under one key in the user binding repository. Each
 * save reads the current record or a default, changes one field and writes the whole record back,
 * so the other fields keep their values. The getters read it the same way and fall back to
 * defaults. Course names come from string resources through BaseApplication, while sensor names
 * are fixed strings.
 */
package com.miratec.user

import com.miratec.base.BaseApplication
import com.miratec.landador.util.GsonUtil
import com.miratec.user.ExerciseType.Companion.toValue
import com.miratec.user.di.UserRepositoryModule

/**
 * Kegel项目需求使用的 UserInfo
 */
object LandadorExerciseInfo {
    /**
     * Every read and write uses this key; changing it leaves previously saved data unreachable.
     */
    private const val EXERCISE_INFO_KEY = "landador_exercise_info"

    fun saveExerciseType(type: ExerciseType) {
        val rep = UserRepositoryModule.userBindingRepository
        val oldEntity = getLocalExerciseInfoOrCreate()
        // It is stored as the integer code, so saving UNKNOWN writes -1.
        oldEntity.type = type.toValue()
        rep.saveState(EXERCISE_INFO_KEY, GsonUtil.gson.toJson(oldEntity))
    }

    fun saveExerciseGoal(count: Int) {
        val rep = UserRepositoryModule.userBindingRepository
        val oldEntity = getLocalExerciseInfoOrCreate()
        oldEntity.dailySessionCount = count
        rep.saveState(EXERCISE_INFO_KEY, GsonUtil.gson.toJson(oldEntity))
    }

    fun saveLandadorExerciseAction(exerciseDiscreetly: Boolean) {
        val rep = UserRepositoryModule.userBindingRepository
        val oldEntity = getLocalExerciseInfoOrCreate()
        oldEntity.exerciseDiscreetly = exerciseDiscreetly
        rep.saveState(EXERCISE_INFO_KEY, GsonUtil.gson.toJson(oldEntity))
    }

    /**
     * Missing or empty JSON and any parse exception both yield the same default: type -1
     * (UNKNOWN), exerciseDiscreetly true and zero daily sessions. The default is not written back;
     * only a later save persists it.
     */
    fun getLocalExerciseInfoOrCreate() : ExerciseInfo {
        val json = UserRepositoryModule.userBindingRepository.getStringState(EXERCISE_INFO_KEY)
        if (json.isNullOrEmpty()) {
            return ExerciseInfo(ExerciseType.UNKNOWN.toValue(), true, 0)
        }
        return try {
            GsonUtil.gson.fromJson(json, ExerciseInfo::class.java)
        } catch (e: Exception) {
            ExerciseInfo(ExerciseType.UNKNOWN.toValue(), true, 0)
        }
    }

    /**
     * Overwrites the whole stored record with the given entity, replacing all three fields at
     * once.
     */
    fun saveExerciseInfo(entity: ExerciseInfo) {
        val rep = UserRepositoryModule.userBindingRepository
        rep.saveState(EXERCISE_INFO_KEY, GsonUtil.gson.toJson(entity))
    }

    /**
     * A stored UNKNOWN, whether from the fresh default's -1 or an unrecognised code, is replaced
     * by defaultType, so with nothing saved this returns MUSCLE.
     */
    fun getExerciseType(
        defaultType: ExerciseType = ExerciseType.MUSCLE,
    ): ExerciseType {
        val rep = UserRepositoryModule.userBindingRepository
        val entity = getLocalExerciseInfoOrCreate()
        val type = ExerciseType.convertFromInt(entity.type)
        if (type == ExerciseType.UNKNOWN) {
            return defaultType
        }
        return type
    }
    
    /**
     * Returns 0 when nothing is stored or the JSON cannot be parsed.
     */
    fun getExerciseGoal(): Int {
        val rep = UserRepositoryModule.userBindingRepository
        val entity = getLocalExerciseInfoOrCreate()
        return entity.dailySessionCount
    }

    /**
     * Returns true when nothing is stored or parsing fails.
     */
    fun getLandadorExerciseAction(
        defaultType: ExerciseType = ExerciseType.MUSCLE,
    ): Boolean {
        val rep = UserRepositoryModule.userBindingRepository
        val entity = getLocalExerciseInfoOrCreate()
        return entity.exerciseDiscreetly
    }

    /**
     * Goes through getExerciseType with its MUSCLE default, so an unset type yields course_name_5.
     */
    fun getCurrentCourseName(): String {
        return getCourseNameByExerciseType(getExerciseType())
    }

    /**
     * The resource numbers do not follow enum order; null and UNKNOWN share MUSCLE's
     * course_name_5.
     */
    fun getCourseNameByExerciseType(type: ExerciseType?): String {
        return when (type) {
            ExerciseType.MUSCLE -> BaseApplication.instance.getString(R.string.course_name_5)
            ExerciseType.SEXLIFE -> BaseApplication.instance.getString(R.string.course_name_6)
            ExerciseType.PREGNANCY -> BaseApplication.instance.getString(R.string.course_name_7)
            ExerciseType.CHILDBIRTH -> BaseApplication.instance.getString(R.string.course_name_2)
            ExerciseType.LEAKAGE -> BaseApplication.instance.getString(R.string.course_name_3)
            ExerciseType.PROLAPSE -> BaseApplication.instance.getString(R.string.course_name_4)
            ExerciseType.TRY -> BaseApplication.instance.getString(R.string.course_name_1)
            else -> BaseApplication.instance.getString(R.string.course_name_5)
        }
    }

    /**
     * These fixed strings are not localized; null and UNKNOWN get HealthyLifeStyle, a name that no
     * enum value maps to.
     */
    fun getCourseSensorNameByExerciseType(type: ExerciseType?): String {
        return when (type) {
            ExerciseType.MUSCLE -> "StrengthenMuscles"
            ExerciseType.SEXLIFE -> "BetterSexLife"
            ExerciseType.PREGNANCY -> "HelpPregnancy"
            ExerciseType.CHILDBIRTH -> "ChildBirthRecovery"
            ExerciseType.LEAKAGE -> "ReduceBladderLeakage"
            ExerciseType.PROLAPSE -> "PelvicOrganProapse"
            ExerciseType.TRY -> "JustWantToTry"
            else -> "HealthyLifeStyle"
        }
    }
}
