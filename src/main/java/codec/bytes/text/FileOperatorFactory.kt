package codec.bytes.text

import android.widget.ImageView
import com.zp.z_file.content.ZFileConfiguration
import java.io.File

/** Loads the picture of a file into a view, for the file screens. */
abstract class FileImageListener {
    abstract fun loadImage(imageView: ImageView, file: File)
}

/** The file screens' shared settings: their configuration, picture loader and file type resolver. */
object FileOperatorFactory {
    private var config: ZFileConfiguration? = null
    private var images: FileImageListener? = null
    private var types = FileTypeResolver()

    @JvmStatic
    fun getFileOperator() = this

    fun setConfiguration(configuration: ZFileConfiguration) {
        config = configuration
    }

    fun setImageListener(listener: FileImageListener) {
        images = listener
    }

    fun setTypeListener(listener: FileTypeResolver) {
        types = listener
    }
}
