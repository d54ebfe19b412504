/*
 * Declares the Retrofit endpoints for feedback, S3 info, multi-level courses and the training
 * ranking. Each is a suspend call whose path is resolved against the base URL of the Retrofit
 * instance that creates it.
 */
package com.landador.other.api

import cn.belvatix.be.model.S3Info
import cn.belvatix.be.model.course.CourseTrainingRanking
import cn.belvatix.be.model.course.MultiLevelCourse
import cn.belvatix.be.model.web.Feedback
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface IOtherApi {
    @POST("feedback")
    suspend fun feedback(@Body feedback: Feedback)

    @GET("s3/info")
    suspend fun getAWSConfig(@Header("noauth") noauth: Boolean = true): S3Info

    @GET("multi_level_course")
    suspend fun getExerciseCourse(
        @Query("type") type: Int,
        @Query("parent_id") parentId: Int?,
        @Query("user_id") userId: Int?,
        @Query("force_switch") forceSwitch: Boolean
    ): List<MultiLevelCourse>

    /**
     * The course ids arrive as one comma-joined string built by OtherRepository.programFinish.
     */
    @PUT("multi_level_course/program/finish")
    suspend fun programFinish(
        @Query("course_ids") courseIds: String,
        @Query("user_id") userId: Int?
    )

    @GET("multi_level_course/training_ranking")
    suspend fun getTrainingRanking(@Query("user_id") userId: Int): CourseTrainingRanking
}
