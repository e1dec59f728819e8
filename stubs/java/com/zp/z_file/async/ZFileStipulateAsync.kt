// Stand-in for ZFile's typed file query (com.zp.z_file): lists the files on the device's shared storage.
package com.zp.z_file.async

import android.content.Context
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.text.format.Formatter
import com.zp.z_file.content.ZFileBean

/** Gives [block] the files found, on the main thread. */
class ZFileStipulateAsync(private val context: Context, private val block: (List<ZFileBean>?) -> Unit) {

    /**
     * Starts the query on a background thread: every file under shared storage whose suffix is one of
     * [filterArray] (case-insensitive), or every file when the array is null or empty.
     */
    fun LiliiliIiLiLILliIliLILILiIlLLlllilLIii(filterArray: Array<String>?) {
        val suffixes = filterArray.orEmpty().map { it.lowercase() }
        Thread {
            val list = ArrayList<ZFileBean>()
            Environment.getExternalStorageDirectory().walkTopDown()
                .filter { it.isFile && (suffixes.isEmpty() || it.extension.lowercase() in suffixes) }
                .forEach { list.add(ZFileBean(it.name, it.path, Formatter.formatFileSize(context, it.length()))) }
            Handler(Looper.getMainLooper()).post { block(list) }
        }.start()
    }
}
