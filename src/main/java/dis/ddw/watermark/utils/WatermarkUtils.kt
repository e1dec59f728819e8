package dis.ddw.watermark.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.util.TypedValue
import java.io.File
import java.net.URL
import kotlin.math.hypot

/** The watermark editor's settings, and the drawing of a watermark onto a copy of a picture. */
object WatermarkUtils {
    /** The settings key of the picture to mark: its path or URL. */
    const val save_icon = "watermark_save_icon"

    /** 0 draws the text once, in the lower right corner; any other value tiles it over the picture. */
    var esType = 0
    var watermarkText = "水印"
    var typeface: Typeface = Typeface.DEFAULT
    var colorHex = "#FFFFFF"
    var alpha = 128

    /** A line drawn under the text in each tile; blank lines are left out. */
    var defaultKey = ""

    /** The picture at [url] (a file path, or a file: or http URL), or null when it can't be read. */
    fun loadBitmap(url: String): Bitmap? = runCatching {
        (if (url.startsWith("/")) File(url).toURI().toURL() else URL(url)).openStream().use(BitmapFactory::decodeStream)
    }.getOrNull()

    fun drawTextWatermark(
        context: Context, bitmap: Bitmap?, text: String, typeface: Typeface, color: Int, alpha: Int, textSize: Float
    ): Bitmap? {
        val marked = bitmap?.copy(Bitmap.Config.ARGB_8888, true) ?: return null
        val paint = paint(context, typeface, color, alpha, textSize)
        val margin = paint.textSize / 2
        paint.textAlign = Paint.Align.RIGHT
        Canvas(marked).drawText(text, marked.width - margin, marked.height - margin - paint.descent(), paint)
        return marked
    }

    /** Repeats [text], with [keys] as lines under it, in rows turned 30 degrees over the whole picture. */
    fun drawTiledWatermark(
        context: Context, bitmap: Bitmap?, text: String, typeface: Typeface, color: Int, alpha: Int, keys: Set<String>
    ): Bitmap? {
        val marked = bitmap?.copy(Bitmap.Config.ARGB_8888, true) ?: return null
        val paint = paint(context, typeface, color, alpha, 16f)
        val lines = listOf(text) + keys.filter { it.isNotBlank() }
        val lineHeight = paint.fontSpacing
        val stepX = lines.maxOf { paint.measureText(it) } + lineHeight * 2
        val stepY = lineHeight * (lines.size + 2)
        val reach = hypot(marked.width.toFloat(), marked.height.toFloat())
        val canvas = Canvas(marked)
        canvas.rotate(-30f, marked.width / 2f, marked.height / 2f)
        var y = (marked.height - reach) / 2
        while (y < (marked.height + reach) / 2) {
            var x = (marked.width - reach) / 2
            while (x < (marked.width + reach) / 2) {
                lines.forEachIndexed { i, line -> canvas.drawText(line, x, y + i * lineHeight, paint) }
                x += stepX
            }
            y += stepY
        }
        return marked
    }

    private fun paint(context: Context, typeface: Typeface, color: Int, alpha: Int, textSize: Float) =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.typeface = typeface
            this.color = color
            this.alpha = alpha
            this.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, context.resources.displayMetrics)
        }
}
