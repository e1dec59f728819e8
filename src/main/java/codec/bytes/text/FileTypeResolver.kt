/*
 * Maps a file path to a FileType by its extension and creates a new instance on each call. The
 * class and method are open, so a subclass can change the mapping.
 */
package codec.bytes.text

open class FileTypeResolver {

    open fun getFileType(filePath: String): FileType {
        // Matching is on the exact extension string. Any extension not listed, such as "webp",
        // falls to UnknownFileType.
        return when(FileUtils.getFileExtension(filePath)) {
            "3gp", "mp4" -> VideoFileType()
            "aac", "m4a", "mp3", "wav" -> AudioFileType()
            "doc", "docx" -> DocFileType()
            "gif", "jpg", "jpeg", "png" -> ImageFileType()
            "ppt", "pptx" -> PptFileType()
            "txt", "xml", "json" -> TextFileType()
            "pdf" -> PdfFileType()
            "zip" -> ZipFileType()
            "xls", "xlsx" -> XlsFileType()
            else -> UnknownFileType()
        }
    }

}
