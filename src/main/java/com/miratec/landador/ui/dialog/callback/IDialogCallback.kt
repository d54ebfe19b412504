/*
 * Callback contract carrying request code, response code, optional Intent.
 */
package com.miratec.landador.ui.dialog.callback

import android.content.Intent

interface IDialogCallback {
    fun onDialogCallback(requestCode: Int, responseCode: Int, intent: Intent?)
}
