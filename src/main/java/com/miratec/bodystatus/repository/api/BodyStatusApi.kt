/*
 * Declares Retrofit endpoints that download body status reports for a user and a family member,
 * upload lists of BodyStatus entries with PUT, move entries to another family member id, and fetch
 * course learning records. Every call is a suspend function, so Retrofit returns the parsed body
 * or throws when the request fails.
 */
package com.miratec.bodystatus.repository.api

import cn.belvatix.be.model.bodystatus.BodyStatus
import cn.belvatix.be.model.course.CourseLearningRecord
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Stops Kotlin from putting wildcard generics into the Java signatures that Retrofit reads by
 * reflection.
 */
@JvmSuppressWildcards
interface BodyStatusApi {
    @GET("body_status/{user_id}/{family_member_id}/report/{status_type}/{timestamp}/{interval}")
    suspend fun downloadBodyStatusReportByType(
            @Path("user_id") userId: Int,
            @Path("family_member_id") familyMemberId: Int,
            @Path("status_type") statusType: Int,
            @Path("timestamp") timestamp: Int,
            @Path("interval") interval: Int
    ): List<BodyStatus>

    @PUT("body_status/{user_id}/{family_member_id}/report")
    suspend fun uploadBatchBodyStatus(@Path("user_id") userId: Int,
                                      @Path("family_member_id") familyMemberId: Int,
                                      @Body bodyStatusList: List<BodyStatus>): Any

    @PUT("body_status/{user_id}/{familyMember_id}/family_member")
    suspend fun changeFamilyId(
            @Path("user_id") userId: Int,
            @Path("familyMember_id") oldFamilyId: Int,
            @Body bodyStatusList: List<BodyStatus>): Any

    @GET("multi_level_course/learning_record")
    suspend fun syscLearningRecord(@Query("user_id") userId: Int): List<CourseLearningRecord>

}
