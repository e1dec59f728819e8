// Stand-in for ZFile's file entry (com.zp.z_file, served only outside Maven Central): what a file listing gives.
package com.zp.z_file.content

data class ZFileBean(
    var fileName: String = "",
    var filePath: String = "",
    /** Readable size, e.g. "1.2 kB". */
    var size: String = "",
    /** Marked for deletion; null counts as not marked. */
    var isDelete: Boolean? = false,
    /** Play length in milliseconds (0 for files without one). */
    var originalduration: Long = 0L
)
