package com.miratec.landador.jpush

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.miratec.base.const_.ARouterPath
import com.miratec.landador.util.LinkManager
import dagger.hilt.android.AndroidEntryPoint

/**
 * Opened by a tapped notification: the link it carries as its data goes to [LinkManager], then
 * this screen closes.
 */
@AndroidEntryPoint
@Route(path = ARouterPath.NotificationHandleActivity)
class NotificationHandleActivity : Hilt_NotificationHandleActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LinkManager.handleLink(intent.dataString)
        finish()
    }
}
