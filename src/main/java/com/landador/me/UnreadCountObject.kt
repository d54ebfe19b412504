/*
 * A process-wide push unread count, read by MessageView on attach; decrementing from 0 gives -1.
 */
package com.landador.me

object UnreadCountObject {

    private var pushUnreadCount: Int = 0

    fun getPushUnreadCount() = pushUnreadCount

    fun setPushUnreadCount(count: Int) {
        pushUnreadCount = count
    }

    fun minusPushUnreadCount(){
        pushUnreadCount -= 1
    }
}
