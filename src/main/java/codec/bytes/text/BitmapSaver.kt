package codec.bytes.text

import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import java.io.File

object BitmapSaver {
    /** Saves [bitmap] as a PNG in the app's pictures folder; the file's path, or null when it can't be written. */
    fun saveBitmap(context: Context, bitmap: Bitmap): String? = runCatching {
        val file = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "watermark_${System.currentTimeMillis()}.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        file.absolutePath
    }.getOrNull()
}
