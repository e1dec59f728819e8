package codec.bytes.text

/** The kind of a file, as FileTypeResolver tells it from the file's suffix. */
open class FileType

class VideoFileType : FileType()
class AudioFileType : FileType()
class DocFileType : FileType()
class ImageFileType : FileType()
class PptFileType : FileType()
class TextFileType : FileType()
class PdfFileType : FileType()
class ZipFileType : FileType()
class XlsFileType : FileType()
class UnknownFileType : FileType()
