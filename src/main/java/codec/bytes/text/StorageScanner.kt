/*
 * Walks a directory tree, from external storage by default, and sorts each file into an image,
 * video, audio, document or other list by its lowercased extension. rescan clears those lists,
 * refills them through scan, then derives byte totals and one-decimal percentages from them. The
 * isScanning flag makes a rescan that begins while another is running return at once. The lists
 * and totals are shared public state to read after rescan finishes.
 */
package codec.bytes.text

import android.os.Environment
import java.io.File
import java.util.Locale
import java.util.regex.Pattern

object StorageScanner {
    var isScanning = false

    /**
     * Recurses into subdirectories by rebuilding their path. A path that is not a directory
     * returns without adding anything, and scan does not clear the lists, so calling it twice
     * duplicates entries.
     */
    fun scan(path: String = Environment.getExternalStorageDirectory().path) {
        val root = File(path).takeIf { it.isDirectory } ?: return
        root.listFiles()?.forEach {
            // The first matching branch wins, so images are tested before video, audio and
            // documents.
            when {
                it.isDirectory -> scan(path + "/" + it.name)
                isImageFile(it) -> imageFiles.add(it)
                isVideoFile(it) -> videoFiles.add(it)
                isAudioFile(it) -> audioFiles.add(it)
                isDocumentFile(it) -> documentFiles.add(it)
                else -> otherFiles.add(it)
            }
        }
    }

    fun rescan() {
        if (isScanning) return

        isScanning = true

        imageFiles.clear()
        videoFiles.clear()
        audioFiles.clear()
        documentFiles.clear()
        otherFiles.clear()

        scan()

        imageBytes = imageFiles.sumOf { it.length() }
        videoBytes = videoFiles.sumOf { it.length() }
        audioBytes = audioFiles.sumOf { it.length() }
        documentBytes = documentFiles.sumOf { it.length() }
        otherBytes = otherFiles.sumOf { it.length() }

        totalBytes = imageBytes + videoBytes + audioBytes + documentBytes + otherBytes
        // sumBytes leaves out otherBytes, while totalBytes, the base for every percentage,
        // includes them.
        sumBytes = videoBytes + imageBytes + audioBytes + documentBytes
        imagePercent = toPercent(imageBytes)
        videoPercent = toPercent(videoBytes)
        documentPercent = toPercent(documentBytes)
        audioPercent = toPercent(audioBytes)
        otherPercent = toPercent(otherBytes)
        isScanning = false
    }


    var imageBytes = 0L
    var videoBytes = 0L
    var audioBytes = 0L
    var documentBytes = 0L
    var otherBytes = 0L

    var totalBytes = 0L
    var sumBytes = 0L

    var imagePercent = 0f
    var videoPercent = 0f
    var audioPercent = 0f
    var documentPercent = 0f
    var otherPercent = 0f


    /**
     * Rounds to one decimal by formatting: 300 of 1200 total bytes gives 25.0. Locale.ROOT keeps a
     * decimal point that toFloat can parse.
     */
    fun toPercent(bytes: Long): Float {
        return String.format(Locale.ROOT, "%.1f", bytes.toFloat().div(totalBytes).times(100)).toFloat()
    }

    val imageFiles = mutableListOf<File>()
    val videoFiles = mutableListOf<File>()
    val audioFiles = mutableListOf<File>()
    val documentFiles = mutableListOf<File>()
    val otherFiles = mutableListOf<File>()

    /**
     * Matches a dot at the start of the path or right after a slash, that is, any path segment
     * that begins with a dot.
     */
    private val HIDDEN_PATH_PATTERN = Pattern.compile("/\\.|^\\.")
    val IMAGE_EXTENSIONS = setOf("jpg", "jpeg", "png")
    val VIDEO_EXTENSIONS = setOf(
        "mp4",
        "mov",
        "mkv",
        "avi",
        "wmv",
        "m4v",
        "mpg",
        "vob",
        "webm",
        "ogv",
        "3gp",
        "flv",
        "f4v",
        "swf"
    )
    val AUDIO_EXTENSIONS = setOf("mp3", "aac", "wav", "flac", "ogg")
    val DOCUMENT_EXTENSIONS = setOf(
        "txt",
        "pdf",
        "doc",
        "docx",
        "xls",
        "xlsx",
        "ppt",
        "pptx",
        "json",
        "xml"
    )

    /**
     * Only images exclude hidden paths, so a hidden image falls through to otherFiles.
     */
    fun isImageFile(file: File) = file.getLowerFileName() in IMAGE_EXTENSIONS && !isHiddenPath(file.path)
    fun isDocumentFile(file: File) = file.getLowerFileName() in DOCUMENT_EXTENSIONS
    fun isVideoFile(file: File) = file.getLowerFileName() in VIDEO_EXTENSIONS
    fun isAudioFile(file: File) = file.getLowerFileName() in AUDIO_EXTENSIONS
    fun isHiddenPath(path: String) = HIDDEN_PATH_PATTERN.matcher(path).find()
    fun File.getLowerFileName() = name.fileExtension().lowercase()
}
