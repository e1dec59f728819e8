/*
 * Walks the app from its launcher intent to HomeActivity and records every distinct screen. Each
 * pass of the loop advances the main looper's clock by 100 ms and sleeps briefly so other threads
 * can progress. It builds any activity the app started from that intent, then collects the visible
 * texts of the current activity and of the showing dialog. When the screen's name and texts differ
 * from the last ones recorded, the screen is drawn to a numbered PNG and printed. The privacy
 * dialog is agreed to after it is recorded. Reaching HomeActivity ends the walk, and sixty seconds
 * of wall time without it fail.
 */
package ru.brideto.amorphous.wifi

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import java.time.Duration
import nu.vellania.catalyst.base.utils.ChannelUtils
import nu.vellania.catalyst.base.utils.TestUtils
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import ru.brideto.amorphous.wifi.privacy.PrivacyAgreementDialog
import we.ketone.titration.activity.HomeActivity

/**
 * The start of the program (not a test): the app from its launcher intent, with the server stand-in, until its home
 * screen. Each screen's visible texts are printed and its picture saved in target/start. The user agrees to the privacy
 * terms; the install's channel is -Dstart.channel (a campaign's by default; "" takes the APK's, see the README).
 *     mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    private val app get() = RuntimeEnvironment.getApplication()
    private val out = File("target/start").apply { mkdirs() }

    @Test
    fun start() {
        // Reading the lazy property starts the stub server before the app makes any request.
        TestServer.stub
        TestUtils.setDebug(true)
        // The channel comes from the start.channel property, or the default given here.
        ChannelUtils.setTestAPKChannel(System.getProperty("start.channel", "toutiao_3"))
        // Fails at once if the package declares no launcher activity.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // asSubclass throws if the launcher component is not an Activity.
        var activity: Activity = Robolectric.buildActivity(Class.forName(launcher.component!!.className).asSubclass(Activity::class.java), launcher).setup().get()
        var shown = ""
        var screens = 0
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            // Advancing the clock runs delayed tasks such as timed screen changes. The sleep gives
            // background threads time to answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
            // Taking the next started intent consumes it, so each started activity is built once.
            // The earlier activity is not finished.
            shadowOf(app).nextStartedActivity?.let { next ->
                activity = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup().get()
            }
            // Only the latest dialog counts, and only while it is showing.
            val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
            val texts = texts(activity.window.decorView) + (dialog?.window?.decorView?.let { texts(it) } ?: emptyList())
            val screen = activity.javaClass.simpleName + (dialog?.let { " + " + it.javaClass.simpleName } ?: "")
            // An unchanged screen is skipped, so each recorded screen differs from the one before
            // it. Going back to an earlier state is recorded again.
            if ("$screen $texts" == shown) continue
            shown = "$screen $texts"
            // Screen 3 named "A + B" is saved as 03-A-B.png.
            val picture = File(out, "%02d-%s.png".format(++screens, screen.replace(" + ", "-")))
            save(activity, dialog, picture)
            println("Screen $screens: $screen\n  shows: ${texts.joinToString(" | ")}\n  picture: $picture")
            // The tap comes after the picture is saved, so the dialog appears in the record.
            if (dialog is PrivacyAgreementDialog) {
                println("  (the user taps Agree)")
                dialog.binding.agree.performClick()
            }
            // Checked after recording, so the home screen gets its own picture and line.
            if (activity is HomeActivity) return
        }
        throw AssertionError("the home screen did not come within a minute")
    }

    /**
     * Depth first in child order. A view that is not shown (for example because it or a parent is
     * hidden) adds nothing, and neither do blank texts.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    /** The screen's picture: the activity's window, and the dialog's window over it in the middle. */
    private fun save(activity: Activity, dialog: Dialog?, file: File) {
        val metrics = app.resources.displayMetrics
        // The bitmap has the display's size in pixels.
        val bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // White first, so areas no window covers are saved opaque.
        canvas.drawColor(Color.WHITE)
        for (view in listOfNotNull(activity.window.decorView, dialog?.window?.decorView)) {
            // A width of 0 means the window was never laid out, as a dialog's may not be. It is
            // measured with the screen size as the upper bound and laid out at its measured size.
            if (view.width == 0) {
                view.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.AT_MOST))
                view.layout(0, 0, view.measuredWidth, view.measuredHeight)
            }
            // Save and restore keep each window's translation from carrying over to the next one.
            canvas.save()
            // Centres the window: a 800x600 dialog on a 1080x1920 screen is moved by (140, 660).
            canvas.translate((metrics.widthPixels - view.width) / 2f, (metrics.heightPixels - view.height) / 2f)
            view.draw(canvas)
            canvas.restore()
        }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
