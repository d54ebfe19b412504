/*
 * Wraps IOtherApi so callers work with plain Kotlin values. Each method forwards to one endpoint
 * and returns its result unchanged, except programFinish, which first joins its id list into a
 * string.
 */
package com.landador.other.api

import android.content.Context
import cn.belvatix.be.model.S3Info
import cn.belvatix.be.model.course.CourseTrainingRanking
import cn.belvatix.be.model.course.MultiLevelCourse
import cn.belvatix.be.model.web.Feedback
import com.belvatix.android.common_network.RetrofitManager
import javax.inject.Inject

class OtherRepository @Inject constructor(private val context: Context) {
    /**
     * Because this is a getter, every access asks RetrofitManager for the service again instead of
     * holding one.
     */
    private val otherApi: IOtherApi
        get() = RetrofitManager.getRetrofit(context, IOtherApi::class.java) as IOtherApi

    suspend fun feedback(feedback: Feedback) {
        otherApi.feedback(feedback)
    }

    suspend fun getAWSConfig(noauth: Boolean): S3Info {
        return otherApi.getAWSConfig(noauth)
    }

    suspend fun getExerciseCourse(
        type: Int,
        parentId: Int?,
        userId: Int?,
        forceSwitch: Boolean = false
    ): List<MultiLevelCourse> {
        return otherApi.getExerciseCourse(type, parentId, userId, forceSwitch)
    }


    suspend fun programFinish(courseIds: MutableList<Int>?, userId: Int?) {
        // For example, [3, 7] becomes "3,7", and a null list becomes an empty string.
        var ids = courseIds?.joinToString(",") ?: ""
        otherApi.programFinish(ids, userId)
    }

    suspend fun getTrainingRanking(userId: Int): CourseTrainingRanking {
        return otherApi.getTrainingRanking(userId)
    }
}
