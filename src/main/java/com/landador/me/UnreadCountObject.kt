package com.landador.me

object UnreadCountObject {

    /**
     * MessageView reads this only on attach, so a change does not refresh a view already shown.
     */
    var pushUnreadCount: Int = 0

    fun minusPushUnreadCount(){
        pushUnreadCount -= 1
    }
}
