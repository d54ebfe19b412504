package com.landador.me.messagecenter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.progressRequest
import cn.belvatix.be.model.MessageCenterMessage
import com.landador.me.UnreadCountObject
import com.landador.me.api.MeRepository
import javax.inject.Inject

class MessageCenterViewModel @Inject constructor(private val repo: MeRepository) : ViewModel() {
    val empty: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val messageList: MutableLiveData<List<MessageCenterMessage>> by lazy { MutableLiveData<List<MessageCenterMessage>>() }
    val mark: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val markAll: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val delete: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    fun getMessageCenterMessageList(userId: Int, pageSize: Int, pageNo: Int) = progressRequest.requestWithProgress(messageList) {
        val list = repo.getMessageCenterMessageList(userId, pageSize, pageNo, MessageCenterMessage.Type.NOTIFICATION.value)
        if (list.isNullOrEmpty())
            empty.value = true
        else
            messageList.value = list
    }

    fun markMessage(userId: Int, message: MessageCenterMessage?) {
        message ?: return
        // Nothing to mark without an id or push id, or when already read
        if ((message.id == 0 && message.pushId.isNullOrEmpty()) || message.status == MessageCenterMessage.Status.READ.value)
            return

        progressRequest.requestWithNoProgress(mark) {
            repo.markMessage(userId, message.pushId, message.id)
            UnreadCountObject.minusPushUnreadCount()
            mark.value = true
        }
    }

    fun markAllMessages(userId: Int) = progressRequest.requestWithProgress(markAll) {
        repo.markAllMessages(userId)
        UnreadCountObject.setPushUnreadCount(0)
        markAll.value = true
    }

    fun deleteAllMessages(userId: Int) = progressRequest.requestWithProgress(delete) {
        repo.deleteAllMessages(userId)
        UnreadCountObject.setPushUnreadCount(0)
        delete.value = true
    }
}
