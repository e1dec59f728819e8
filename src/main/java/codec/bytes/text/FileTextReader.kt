package codec.bytes.text

import java.io.File

/** Reads a small text file; an absent or unreadable file reads as "". */
object FileTextReader {
    @JvmStatic
    fun readText(file: File): String = try {
        if (file.isFile) file.readText().trim() else ""
    } catch (e: Exception) {
        ""
    }
}
