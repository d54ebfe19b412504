/*
 * Thin wrapper that turns a Context into IMeApi calls, so callers need neither Retrofit nor the
 * interface. Each method forwards its arguments unchanged and returns whatever the suspend API
 * call returns.
 */
package com.landador.me.api

import android.content.Context
import com.belvatix.android.common_network.RetrofitManager

class MeRepository(private val context: Context) {

    /**
     * Being a getter, each access asks RetrofitManager for the service again instead of storing an
     * instance, and the result is cast to IMeApi.
     */
    private val meApi: IMeApi
        get() = RetrofitManager.getRetrofit(context, IMeApi::class.java) as IMeApi

    suspend fun getMessageCenterMessageList(userId: Int, pageSize: Int, pageNo: Int, type: Int) =
        meApi.getMessageCenterMessageList(userId, pageSize, pageNo, type)

    suspend fun markMessage(userId: Int, pushId: String, msgId: Int) =
        meApi.markMessage(userId, pushId, msgId)

    suspend fun markAllMessages(userId: Int) =
        meApi.markAllMessages(userId)

    suspend fun deleteAllMessages(userId: Int) =
        meApi.deleteAllMessages(userId)

    suspend fun bindInvitationCode(userId: Int, code: String) =
        meApi.bindInvitationCode(userId, code)

    suspend fun getInvitationCode(userId: Int) =
        meApi.getInvitationCode(userId)

    suspend fun getRecentTraining(userId: Int, language: Int) =
        meApi.getRecentTraining(userId, language)
}
