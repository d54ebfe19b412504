/*
 * Maps an ExerciseType to the title string and icon shown for it as a registration step 3 target.
 */
package com.miratec.landador.signin.register

import com.miratec.landador.signin.R
import com.miratec.user.ExerciseType

object ExerciseChooseHelper {

    /**
     * Builds a new ExerciseData on each call, so callers may change its var fields without
     * affecting anyone else. Each of the seven listed types gets its own register_step3_target
     * string and matching icon. Any other value falls to the else branch and gets the MUSCLE data,
     * so the returned type can differ from the one passed: an unlisted type comes back as
     * ExerciseType.MUSCLE.
     */
    fun getExerciseData(type: ExerciseType): ExerciseData {
        return when (type) {
            ExerciseType.MUSCLE -> ExerciseData(
                ExerciseType.MUSCLE,
                R.string.register_step3_target1,
                R.drawable.choose_muscles_ico
            )
            ExerciseType.SEXLIFE -> ExerciseData(
                ExerciseType.SEXLIFE,
                R.string.register_step3_target2,
                R.drawable.choose_sexlife_ico
            )
            ExerciseType.PREGNANCY -> ExerciseData(
                ExerciseType.PREGNANCY,
                R.string.register_step3_target3,
                R.drawable.choose_pregnancy_ico
            )
            ExerciseType.CHILDBIRTH -> ExerciseData(
                ExerciseType.CHILDBIRTH,
                R.string.register_step3_target4,
                R.drawable.choose_childbirth_ico
            )
            ExerciseType.LEAKAGE -> ExerciseData(
                ExerciseType.LEAKAGE,
                R.string.register_step3_target5,
                R.drawable.choose_leakage_ico
            )
            ExerciseType.PROLAPSE -> ExerciseData(
                ExerciseType.PROLAPSE,
                R.string.register_step3_target6,
                R.drawable.choose_prolapse_ico
            )
            ExerciseType.TRY -> ExerciseData(
                ExerciseType.TRY,
                R.string.register_step3_target7,
                R.drawable.choose_wanttry_ico
            )
            else -> ExerciseData(
                ExerciseType.MUSCLE,
                R.string.register_step3_target1,
                R.drawable.choose_muscles_ico
            )
        }
    }
}
