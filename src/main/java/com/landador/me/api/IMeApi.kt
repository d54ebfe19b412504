/*
 * Retrofit service interface for the "me" area, covering paged message-center listing, marking
 * messages read, deleting all messages, binding or fetching a referral code, and recent training
 * courses. Every call is a suspend function keyed by a user id, sent as a query or path parameter.
 * The calls hold no shared state and need no set order.
 */
package com.landador.me.api

import cn.belvatix.be.model.MessageCenterMessage
import cn.belvatix.be.model.course.MultiLevelCourse
import cn.belvatix.be.model.refer.ReferCode
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface IMeApi {

    /**
     * Paged fetch: page_size and page_no are passed through unchanged, and type filters the
     * message kind on the server side.
     */
    @GET("message_center/messages")
    suspend fun getMessageCenterMessageList(
        @Query("user_id") userId:Int,
        @Query("page_size") pageSize: Int,
        @Query("page_no") pageNo: Int,
        @Query("type") type: Int
    ): List<MessageCenterMessage>

    /**
     * 读取某条信息
     */
    @POST("message_center/read")
    suspend fun markMessage(@Query("user_id") userId: Int, @Query("push_id") pushId:String, @Query("msg_id") msgId:Int)

    /**
     * 全部已读
     */
    @POST("message_center/read_all")
    suspend fun markAllMessages(@Query("user_id") userId: Int)

    /**
     * 删除所有推送消息
     */
    @POST("message_center/delete_all")
    suspend fun deleteAllMessages(@Query("user_id") userId: Int)

    /**
     * 绑定邀请码
     */
    @GET("user/{user_id}/bind/refer_code")
    suspend fun bindInvitationCode(@Path("user_id") userId: Int, @Query("refer_code") code: String)

    /**
     * The user id is placed in the URL path instead of a query, and the body is read as a single
     * ReferCode.
     */
    @GET("refer/{user_id}/code")
    suspend fun getInvitationCode(@Path("user_id") userId: Int): ReferCode

    /**
     * 获取最近训练
     */
    @GET("multi_level_course/recent_training")
    suspend fun getRecentTraining(@Query("user_id") userId: Int, @Query("language") language: Int): List<MultiLevelCourse>
}
