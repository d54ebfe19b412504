/*
 * Prompts the user to turn on notifications and then hands off to the main screen. initData
 * finishes at once when notifications are already enabled. The button requests POST_NOTIFICATIONS
 * on Android 13 and later and finishes when that request returns. On older versions it opens the
 * system notification settings and sets jumped, so onResume finishes once the user comes back. The
 * finish override opens the main activity route after each finish, and back presses are ignored.
 */
package com.miratec.landador.signin.notification

import com.alibaba.android.arouter.facade.annotation.Route
import com.miratec.base.const_.ARouterPath

import android.os.Build
import android.os.Bundle

import androidx.core.app.NotificationManagerCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.miratec.landador.signin.R
import com.miratec.landador.signin.databinding.ActivityApplyNotificationBinding
import com.miratec.landador.ui.activity.BaseActivity
import com.miratec.landador.util.text.RichTextUtil
import com.miratec.landador.util.view.click
import com.belvatix.android.tool.ToolIntent
import com.permissionx.guolindev.PermissionX

@Route(path = ARouterPath.ApplyNotifyActivity)
class ApplyNotificationActivity : BaseActivity<ActivityApplyNotificationBinding>() {

    // Set once the user has been sent to the system notification settings
    private var jumped: Boolean = false

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        RichTextUtil.setSpanText(binding.tvContent, getString(R.string.authorization_notification))
    }

    override fun initData(savedInstanceState: Bundle?) {
        checkPushSwitchStatus()
    }

    override fun onResume() {
        super.onResume()
        // onResume also runs on first display, while jumped is still false, so the screen stays
        // open until the user has actually left for settings.
        if (jumped) {
            finish()
        }
    }

    override fun initListener(savedInstanceState: Bundle?) {
        binding.tvApplyNotify.click {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The result callback finishes whether or not the permission was granted.
                PermissionX
                    .init(this)
                    .permissions(android.Manifest.permission.POST_NOTIFICATIONS)
                    .request { _, _, _ ->
                        finish()
                    }
            } else {
                ToolIntent.jumpToNotificationSetting(this)
                jumped = true;
            }
        }
    }

    private fun checkPushSwitchStatus() {
        val isOpened = NotificationManagerCompat.from(this).areNotificationsEnabled()
        if (isOpened) {
            finish()
        }
    }

    override fun finish() {
        super.finish()
        ARouter.getInstance().build("/main/MainActivity").navigation()
    }

    // Back navigation is disabled on this screen
    override fun onBackPressed() {
    }
}
