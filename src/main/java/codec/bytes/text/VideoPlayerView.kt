/*
 * Handles video files by loading a preview image from a file path and delegating opening to the
 * factory's adHolder.
 */
package codec.bytes.text

import android.view.View
import android.widget.ImageView

open class VideoPlayerView : FileTypeInfo() {
    public override fun loadingFile(filePath: String, pic: ImageView) {
        // The path is converted to a Uri before being passed to the video loader.
        FileOperatorFactory.getInstance().getVideoLoader().loadVideo(pic, FileOperatorFactory.toUri(filePath))
    }

    open val flags: Int = 65538

    /**
     * Defaults to FIT_CENTER, and subclasses may override it.
     */
    open fun getScaleType(): ImageView.ScaleType? {
        return ImageView.ScaleType.FIT_CENTER
    }

    public override fun openFile(filePath: String, view: View) {
        FileOperatorFactory.getInstance().adHolder.openFile(filePath, view)
    }
}
