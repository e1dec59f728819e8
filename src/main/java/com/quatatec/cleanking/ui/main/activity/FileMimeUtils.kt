package com.quatatec.cleanking.ui.main.activity

import android.webkit.MimeTypeMap
import java.io.File

object FileMimeUtils {
    /** The MIME type of a file by its suffix; any type when the suffix is unknown. */
    @JvmStatic
    fun getMimeType(file: File): String? =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase()) ?: "*/*"
}
