package com.landador.me.profile

import android.net.Uri

/**
 * A photo file the camera writes to: its file path and the content uri handed to the camera.
 */
class Photo {
    var path: String? = null
    var uri: Uri? = null
}
