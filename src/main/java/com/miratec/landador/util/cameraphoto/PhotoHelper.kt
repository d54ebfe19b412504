/*
 * Requests the camera permission through PermissionX from an activity or a fragment and reports
 * the result to a Boolean callback. Each extension builds a mediator from its host and passes it
 * to handleRequestPermission, together with the host's FragmentManager and the Camera_access text.
 * A refusal also shows GoToSettingDialog with that text as its title.
 */
package com.miratec.landador.util.cameraphoto

import android.Manifest
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.miratec.landador.common.R
import com.miratec.landador.ui.dialog.GoToSettingDialog
import com.permissionx.guolindev.PermissionMediator
import com.permissionx.guolindev.PermissionX

/**
 * 申请相机权限
 */
fun FragmentActivity.applyCameraPermission(callback: (Boolean) -> Unit) {
    val mediator = PermissionX.init(this)
    val findStr = this.getString(R.string.Camera_access)
    handleRequestPermission(this,mediator,supportFragmentManager,
        findStr,callback,Manifest.permission.CAMERA)
}

/**
 * 申请相机权限
 */
fun Fragment.applyCameraPermission(callback: (Boolean) -> Unit) {
    val mediator = PermissionX.init(this)
    // A fragment with no activity gets an empty text here, and handleRequestPermission then
    // reports false immediately.
    val findStr = this.activity?.getString(R.string.Camera_access) ?: ""
    handleRequestPermission(this.activity,mediator,parentFragmentManager,
        findStr,callback,Manifest.permission.CAMERA)
}

/**
 * 申请权限
 * @param activity
 * @param permission 使用的是Fragment或者Activity的PermissionX
 * @param manager 使用的是Fragment或者Activity的FragmentManager，即：supportFragmentManager或者parentFragmentManager
 * @param toastContentForRequest 弹窗中的内容
 * @param permissions 需要申请的权限
 */
fun handleRequestPermission(activity: FragmentActivity?,
                                    permission: PermissionMediator,
                                    manager:FragmentManager,
                                    toastContentForRequest:String,
                                    callback: (Boolean) -> Unit,
                                    vararg permissions: String) {
    // 没有activity直接返回false return
    if (activity == null) {
        // Without an activity nothing is requested and no dialog is shown; the caller just gets
        // false.
        callback.invoke(false)
        return
    }
    // Shared by both refusal paths. The dialog gets the text as its "titleText" argument and is
    // shown on the manager the caller passed.
    val callBackIfRefuse = {
        GoToSettingDialog()
            .withArgs {
                it.putString("titleText",toastContentForRequest)
            }
            .show(manager)
    }
    // When a rationale should be shown for CAMERA, no system prompt is made. The callback gets
    // false first, and then the settings dialog opens.
    val isAppTipsStatus =
        ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)
    if (isAppTipsStatus) {
        callback.invoke(false)
        callBackIfRefuse.invoke()
    } else{
        // Requests every permission passed in. Only when all are granted does the callback get
        // true; otherwise it gets false and the settings dialog follows.
        permission
            .permissions(permissions.toList())
            .request { allGranted, _, _ ->
                if (allGranted) {
                    callback.invoke(true)
                } else {
                    callback.invoke(false)
                    callBackIfRefuse.invoke()
                }
            }
    }
}
