package codec.bytes.text

/** The suffix after the last dot of a file name or path, e.g. "docx" for "a/b.docx"; "" when it has none. */
fun String.fileExtension(): String = substringAfterLast('/').substringAfterLast('.', "")

object FileUtils {
    /** The lower-case suffix of a path. */
    @JvmStatic
    fun getFileExtension(filePath: String): String = filePath.fileExtension().lowercase()
}
