/*
 * Lists the exercise goals and maps them to and from the integer codes 0 to 6 that get stored.
 */
package com.miratec.user

enum class ExerciseType{
    UNKNOWN,
    MUSCLE,
    SEXLIFE,
    PREGNANCY,
    CHILDBIRTH,
    LEAKAGE,
    PROLAPSE,
    TRY;

    companion object {
        /**
         * Null and any code outside 0..6 become UNKNOWN; for example, 4 gives LEAKAGE and 7 gives
         * UNKNOWN.
         */
        fun convertFromInt(type: Int?): ExerciseType {
            return when (type) {
                0 -> MUSCLE
                1 -> SEXLIFE
                2 -> PREGNANCY
                3 -> CHILDBIRTH
                4 -> LEAKAGE
                5 -> PROLAPSE
                6 -> TRY
                else -> UNKNOWN
            }
        }


        /**
         * This is the inverse of convertFromInt; UNKNOWN becomes -1, which convertFromInt reads
         * back as UNKNOWN.
         */
        fun ExerciseType.toValue(): Int {
            return when (this) {
                MUSCLE -> 0
                SEXLIFE -> 1
                PREGNANCY -> 2
                CHILDBIRTH -> 3
                LEAKAGE -> 4
                PROLAPSE -> 5
                TRY -> 6
                else -> -1
            }
        }
    }
}
