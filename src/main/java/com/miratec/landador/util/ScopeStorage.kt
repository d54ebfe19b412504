/*
 * Builds file paths and folders for images, logs, pictures, audio and documents. The "internal"
 * helpers put each DIRECTORY folder under the app cache dir. The "external" ones use the
 * app-specific external files dir and fall back to the internal files dir when that is
 * unavailable. Both kinds create any missing folders before returning. getPath joins a trimmed
 * relative path and a file name onto either root.
 */
package com.miratec.landador.util

import android.content.Context
import java.io.File

object ScopeStorage {

    /**
     * The file is named after the current epoch milliseconds plus ".jpg".
     */
    fun getTempImagePath(context: Context): String {
        return getTempImagePath(context, System.currentTimeMillis().toString())
    }

    fun getTempImagePath(context: Context, name: String): String {
        return File(getImageDir(context), "$name.jpg").absolutePath
    }

    fun getLogDir(context: Context): File {
        return getInternalFilesDir(context, DIRECTORY.LANDADOR)
    }

    fun getImageDir(context: Context): File {
        return getInternalFilesDir(context, DIRECTORY.IMAGE)
    }

    fun getPicturesDir(context: Context): File {
        return getInternalFilesDir(context, DIRECTORY.PICTURES)
    }

    fun getAudioDir(context: Context): File {
        return getInternalFilesDir(context, DIRECTORY.AUDIO)
    }

    fun getDocumentsDir(context: Context): File {
        return getInternalFilesDir(context, DIRECTORY.DOCUMENTS)
    }

    fun getInternalPath(context: Context, directory: DIRECTORY, name: String): String {
        return getInternalPath(context, directory, "", name)
    }

    fun getInternalPath(
        context: Context,
        directory: DIRECTORY,
        relPath: String,
        name: String
    ): String {
        return getPath(context, directory, relPath, name, false)
    }

    /**
     * These folders live under cacheDir, not filesDir, so the system may clear their files when
     * space runs low.
     */
    private fun getInternalFilesDir(context: Context, directory: DIRECTORY): File {
        val file = File(context.cacheDir, directory.type)
        if (!file.exists()) {
            file.mkdirs()
        }
        return file
    }

    fun getExternalTempImagePath(context: Context): String {
        return getExternalTempImagePath(context, System.currentTimeMillis().toString())
    }

    fun getExternalTempImagePath(context: Context, name: String): String {
        // The external temp image goes into the Pictures folder of the external files dir, while
        // the internal one goes into the image folder.
        return File(getExternalPath(context, DIRECTORY.PICTURES, "$name.jpg")).absolutePath
    }

    fun getExternalPath(context: Context, directory: DIRECTORY, name: String): String {
        return getExternalPath(context, directory, "", name)
    }

    fun getExternalPath(
        context: Context,
        directory: DIRECTORY,
        relPath: String,
        name: String
    ): String {
        return getPath(context, directory, relPath, name, true)
    }

    private fun getPath(
        context: Context,
        directory: DIRECTORY,
        relPath: String,
        name: String,
        isExternal: Boolean
    ): String {
        // Trims one leading and one trailing slash, so "/a/b/" becomes "a/b". An empty relative
        // path leaves the directory itself.
        var tempRelPath = relPath
        if (tempRelPath.startsWith("/")) {
            tempRelPath = tempRelPath.substring(1)
        }
        if (tempRelPath.endsWith("/")) {
            tempRelPath = tempRelPath.dropLast(1)
        }
        val dir = if (isExternal) {
            File(
                getExternalFilesDir(context, directory),
                tempRelPath
            )
        } else {
            File(
                getInternalFilesDir(context, directory),
                tempRelPath
            )
        }

        if (!dir.exists()) {
            dir.mkdirs()
        }
        // The name is joined on with a separator, but the file itself is not created; only its
        // parent folders are made.
        return dir.toString() + File.separator + name
    }

    fun getExternalFilesDir(context: Context, directory: DIRECTORY): File {
        // getExternalFilesDir returns null when shared storage is unavailable. In that case the
        // path falls back to filesDir without the directory subfolder.
        return context.getExternalFilesDir(directory.type) ?: context.filesDir
    }

    fun getExternalCacheDir(context: Context): File {
        return context.externalCacheDir ?: context.filesDir
    }
    
}

/**
 * The app's storage folders, by folder name.
 */
enum class DIRECTORY(val type: String) {
    LANDADOR("landador"),
    IMAGE("image"),
    PICTURES("Pictures"),
    AUDIO("audio"),
    DOCUMENTS("documents")
}
