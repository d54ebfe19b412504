/*
 * Extension functions that show a toast from any Context or Fragment, for either a string or a
 * string resource id; the Fragment versions forward to the Context versions.
 */
package com.miratec.landador.util

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment

fun <T : Context> T.toast(content: String?,
             time: Int = Toast.LENGTH_SHORT) {
    if (content == null) return
    Toast.makeText(this.applicationContext, content, time)
        .show()
}

fun <T : Context> T.toast(textRes: Int,
             time: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this.applicationContext, textRes, time)
        .show()
}

fun <T : Fragment> T.toast(content: String?,
             time: Int = Toast.LENGTH_SHORT) {
    val context: Context? = this.activity
    // Shows nothing unless the fragment is attached to an activity, added, and neither being
    // removed nor detached.
    if (context != null && isAdded && !isRemoving && !isDetached) {
        context.toast(content, time)
    }
}

fun <T : Fragment> T.toast(textRes: Int,
             time: Int = Toast.LENGTH_SHORT) {
    val context: Context? = this.activity
    if (context != null && isAdded && !isRemoving && !isDetached) {
        context.toast(textRes, time)
    }
}
