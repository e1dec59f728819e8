/*
 * Tests WatermarkEditActivity with native graphics, so bitmaps hold real pixels that can be
 * checked. Each test starts from a 400x300 black PNG whose path is stored under
 * WatermarkUtils.save_icon, and from white, fully opaque watermark settings. It then picks esType
 * and starts the editor through the host's real start intent. After waiting for the image view to
 * get a drawable, it looks for any pixel with red above 128 in a region. Because the picture is
 * black, a light pixel can only come from the mark.
 */
package dis.ddw.watermark

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import dis.ddw.watermark.activity.WatermarkEditActivity
import dis.ddw.watermark.utils.WatermarkUtils
import java.io.File
import nu.vellania.catalyst.base.utils.KeyValueUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import ru.brideto.amorphous.wifi.awaitMain
import we.ketone.titration.app

/** The watermark editor: the picture kept in the settings, marked with a text or a tiled text, then saved. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WatermarkEditActivityTest {

    /**
     * The WatermarkUtils fields are shared static state, so each test sets them afresh.
     */
    @Before
    fun setUp() {
        WatermarkUtils.watermarkText = "WATERMARK"
        WatermarkUtils.colorHex = "#FFFFFF"
        WatermarkUtils.alpha = 255
        val picture = File(app.cacheDir, "photo.png")
        picture.outputStream().use {
            // Black, so that light pixels show where the text was drawn.
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLACK) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        // The editor reads its picture from this key. The missing-file test overwrites it.
        KeyValueUtils.setString(WatermarkUtils.save_icon, picture.path)
    }

    /** Starts the editor as its start() does, and waits until it shows the marked picture. */
    private fun startEditor(): WatermarkEditActivity {
        // start() launches through the host's startActivity. The shadow hands back that intent, so
        // the editor gets exactly the extras start() puts.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        WatermarkEditActivity.start(host)
        val screen = Robolectric.buildActivity(WatermarkEditActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // The marked picture is shown only after main-looper work.
        awaitMain { screen.binding.ivView.drawable != null }
        return screen
    }

    /** Whether any pixel in the given part of [bitmap] is light. */
    private fun lightIn(bitmap: Bitmap, xs: IntRange, ys: IntRange) =
        xs.any { x -> ys.any { y -> Color.red(bitmap.getPixel(x, y)) > 128 } }

    @Test
    fun drawsTheTextInTheCornerAndSavesThePicture() {
        WatermarkUtils.esType = 0
        val screen = startEditor()
        val marked = screen.watermarkedBitmap!!
        // The view shows the very bitmap kept in watermarkedBitmap, not a copy.
        assertSame(marked, (screen.binding.ivView.drawable as BitmapDrawable).bitmap)
        // With esType 0 the text lies in the bottom-right quarter (x 200..399, y 200..299). The
        // top-left quarter (x 0..199, y 0..149) stays black.
        assertTrue(lightIn(marked, 200 until 400, 200 until 300))
        assertFalse(lightIn(marked, 0 until 200, 0 until 150))

        // Saving ends with a toast whose text is the saved file's path. The test opens that path.
        screen.binding.tvBC.performClick()
        awaitMain { ShadowToast.getTextOfLatestToast() != null }
        val saved = File(ShadowToast.getTextOfLatestToast()).inputStream().buffered().use(BitmapFactory::decodeStream)
        // The saved file keeps the source's 400x300 size.
        assertEquals(400 to 300, saved.width to saved.height)
        assertTrue(lightIn(saved, 200 until 400, 200 until 300))
    }

    @Test
    fun tilesTheTextOverTheWholePicture() {
        // With esType 1 every quarter of the picture gets some light pixels.
        WatermarkUtils.esType = 1
        val marked = startEditor().watermarkedBitmap!!
        for (xs in listOf(0 until 200, 200 until 400)) for (ys in listOf(0 until 150, 150 until 300)) {
            assertTrue(lightIn(marked, xs, ys))
        }
    }

    @Test
    fun refusesToSaveWhenThePictureCantBeRead() {
        KeyValueUtils.setString(WatermarkUtils.save_icon, File(app.cacheDir, "missing.png").path)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        WatermarkEditActivity.start(host)
        val screen = Robolectric.buildActivity(WatermarkEditActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // No drawable ever appears here, so the test runs a fixed twenty rounds of looper idling
        // with 10 ms sleeps instead of waiting on a condition.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

        screen.binding.tvBC.performClick()
        // No marked bitmap exists, so the save is refused with the editor's message.
        assertNull(screen.watermarkedBitmap)
        assertEquals("未生产水印图片", ShadowToast.getTextOfLatestToast())
    }
}
