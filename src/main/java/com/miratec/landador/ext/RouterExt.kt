package com.miratec.landador.ext

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Opens the ARouter page at [path]; [bundlePutSerializable] fills the extras it receives.
 */
fun Activity.go(path: String, bundlePutSerializable: (Bundle) -> Unit = {}) {
    go(path, bundlePutSerializable, -1)
}

/**
 * A [requestCode] of 0 or more starts the page for a result, delivered to onActivityResult.
 */
fun Activity.go(path: String, bundlePutSerializable: (Bundle) -> Unit, requestCode: Int) {
    ARouter.getInstance().build(path)
        .with(Bundle().also(bundlePutSerializable))
        .navigation(this, requestCode)
}

fun Fragment.go(path: String, bundlePutSerializable: (Bundle) -> Unit = {}) {
    ARouter.getInstance().build(path)
        .with(Bundle().also(bundlePutSerializable))
        .navigation(requireActivity())
}
