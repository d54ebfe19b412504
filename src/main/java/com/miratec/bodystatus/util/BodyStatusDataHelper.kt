/*
 * Supplies the emotion choices for recording a day's mood and selects among them by type.
 * getDefaultEmotionList builds the candidates. The two getEmotionByType overloads pick from any
 * candidate list: one takes an explicit list of type values, the other a bit mask of them.
 */
package com.miratec.bodystatus.util

import cn.belvatix.be.model.bodystatus.Emotions.InheritedEmotionType
import com.miratec.bodystatus.model.EmotionInfo
import com.miratec.landador.bodystatus.R

object BodyStatusDataHelper {

    /**
     * Builds a new list on each call, so callers can change it without affecting later calls. Each
     * entry pairs an InheritedEmotionType value with a normal drawable, a pressed drawable and a
     * label string. The nine entries keep this order, which is also the order the bit-mask
     * overload returns them in.
     */
    fun getDefaultEmotionList(): List<EmotionInfo> {
        return ArrayList<EmotionInfo>().apply {
            add(
                    EmotionInfo(
                            InheritedEmotionType.HAPPY.value,
                            R.drawable.mood_happy_normal,
                            R.drawable.mood_happy_press,
                            R.string.record_day_mood1
                    )
            )
            add(
                    EmotionInfo(
                            InheritedEmotionType.CALM.value,
                            R.drawable.mood_calm_normal,
                            R.drawable.mood_calm_press,
                            R.string.record_day_mood2
                    )
            )
            add(
                    EmotionInfo(
                            InheritedEmotionType.FRISKY.value,
                            R.drawable.mood_frisky_normal,
                            R.drawable.mood_frisky_press,
                            R.string.record_day_mood3
                    )
            )

            add(
                    EmotionInfo(
                            InheritedEmotionType.MOOD_SWINGS.value,
                            R.drawable.mood_exhausted_normal,
                            R.drawable.mood_exhausted_press,
                            R.string.record_day_mood6
                    )
            )
            add(
                    EmotionInfo(
                            InheritedEmotionType.SAD.value,
                            R.drawable.mood_sad_normal,
                            R.drawable.mood_sad_press,
                            R.string.record_day_mood7
                    )
            )
            add(
                    EmotionInfo(
                            InheritedEmotionType.IRRITABLE.value,
                            R.drawable.mood_sad_normal2,
                            R.drawable.mood_sad_press2,
                            R.string.record_day_mood8
                    )
            )
            add(
                    EmotionInfo(
                            InheritedEmotionType.ANGRY.value,
                            R.drawable.mood_sad_normal3,
                            R.drawable.mood_sad_press3,
                            R.string.record_day_mood9
                    )
            )
            add(
                    EmotionInfo(
                            InheritedEmotionType.ANXIOUS.value, R.drawable.mood_sad_normal4,
                            R.drawable.mood_sad_press4, R.string.record_day_mood10
                    )
            )
            add(
                    EmotionInfo(
                            InheritedEmotionType.SENSITIVE.value, R.drawable.mood_sad_normal5,
                            R.drawable.mood_sad_press5, R.string.record_day_mood11
                    )
            )
        }
    }

    /**
     * Returns entries in the order of typeList, not of candidateList. Types with no candidate are
     * dropped, and a repeated type repeats its entry; if two candidates share a type, associateBy
     * keeps the later one. Example: typeList [3, 9, 1] against candidates typed 1, 2, 3 yields the
     * entries for 3 and then 1.
     */
    fun getEmotionByType(typeList: List<Int>, candidateList: List<EmotionInfo>): List<EmotionInfo> {
        val map = candidateList.associateBy({ it.type }, { it })
        return typeList.map { map[it] }.filterNotNull()
    }

    /**
     * Infix and binds tighter than ==, so a candidate is kept when all of its type bits are set in
     * type, in candidate order. Example: type 5 against candidates typed 1, 2 and 4 keeps 1 and 4,
     * since 5 and 2 is 0. A candidate typed 0 always matches.
     */
    fun getEmotionByType(type: Int, candidateList: List<EmotionInfo>): List<EmotionInfo> {
        return candidateList.filter { type and it.type == it.type }
    }

}
