/*
 * Drives the app's home-screen surfaces under Robolectric: the widget providers through the shadow
 * AppWidgetManager, the widget polling service, the pinned and dynamic shortcuts, the live
 * wallpaper engine and the ongoing notification. Every timer the code under test schedules on
 * RxJava's computation scheduler lands on the single TestScheduler `clock`, so intervals fire only
 * when a test advances it. Main-thread Rx work runs inline. setUp empties ThinkingReporter's
 * static state and initialises the SDK, so events() sees only the current test's events. tearDown
 * cancels every IntervalTaskManager task and restores the Rx plugins, because that state is static
 * and outlives a test.
 */
package ru.brideto.amorphous.wifi.surfaces

import android.app.Activity
import android.app.NotificationManager
import android.app.WallpaperManager
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.SurfaceHolder
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.pm.ShortcutManagerCompat
import codec.bytes.text.FloatNotifier
import codec.bytes.text.IntervalTaskManager
import codec.bytes.text.LaunchKeys
import codec.bytes.text.ShortcutHelper
import codec.bytes.text.ShortcutHelper2
import codec.bytes.text.ThinkingReporter
import codec.bytes.text.WallpaperHelper
import com.teldavan.wall.LiveWallpaperService
import com.teldavan.wall.R
import com.teldavan.widget.FiveRedpktWidget
import com.teldavan.widget.NewAppWidget
import com.teldavan.widget.TrafficRedPacketWidget
import com.teldavan.widget.WidgetHelper
import com.teldavan.widget.WidgetService
import com.teldavan.widget.WithdrawWidget
import com.teldavan.widget.WxRedPacketWidget
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import nu.vellania.catalyst.base.utils.KeyValueUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.brideto.amorphous.wifi.launch.LaunchActivity
import we.pressure.light.SdkInitHelper

/** The home-screen widgets, the pinned and dynamic shortcuts, the live wallpaper and the resident notification. */
@RunWith(RobolectricTestRunner::class)
class SurfacesTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Shadow of the current application's AppWidgetManager, used to create widget instances and to
     * inflate the RemoteViews a provider last pushed to them.
     */
    private val widgets get() = shadowOf(AppWidgetManager.getInstance(app))
    /**
     * Virtual clock: advanceTimeBy runs synchronously every task falling due within the span, and
     * nothing runs until it is called.
     */
    private val clock = TestScheduler()

    private val launchScreen = LaunchActivity::class.java

    @Before
    fun setUp() {
        // The handler returns the same instance on every lookup, so the timers the code schedules
        // and the test's advanceTimeBy share one virtual time.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        // Trampoline runs main-thread Rx work at once on the calling thread, so its effects are
        // visible right after advanceTimeBy returns.
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // Clears reporter state left by earlier tests; otherwise events() would include their
        // events and queued pendingEvents would be replayed into this test.
        ThinkingReporter.sdkReady = false
        ThinkingReporter.sdkInstance = null
        ThinkingReporter.pendingEvents.clear()
        // Once this has run, events go to sdkInstance instead of being queued in pendingEvents
        // (TrackingTest shows the queueing before it).
        SdkInitHelper.initSdkAfterConsent()
    }

    @After
    fun tearDown() {
        // The keys are copied into a list before cancelling, so the loop doesn't walk the live key
        // set while cancel runs; any task registered during a test is stopped before the next test
        // starts.
        IntervalTaskManager.tasks.keys.toList().forEach { IntervalTaskManager.cancel(it) }
        // Restores the default schedulers so this class's TestScheduler and trampoline don't leak
        // into other test classes.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /**
     * Keeps only each event's properties as a string, dropping the name, so assertions here
     * compare properties only.
     */
    private fun events() = ThinkingReporter.sdkInstance.events.map { it.second.toString() }

    /**
     * Robolectric's main looper is paused, so broadcasts, posted runnables and service callbacks
     * run only when it is idled.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * An explicit intent set to the provider class reaches only that provider, and idling runs its
     * onReceive before the caller asserts.
     */
    private fun broadcast(action: String, provider: Class<out AppWidgetProvider>) {
        app.sendBroadcast(Intent(action).setClass(app, provider))
        idle()
    }

    @Test
    fun eachWidgetDrawsItsLayoutAndItsTapOpensTheLaunchScreenWithItsKey() {
        // NewAppWidget shows this stored number, so its row below expects "4321". The other
        // providers show fixed titles.
        KeyValueUtils.setInt("", 4321)
        val drawn = listOf(
            Triple(WxRedPacketWidget::class.java, "Red packet", "WxRedPacketWidget"),
            Triple(TrafficRedPacketWidget::class.java, "Traffic red packet", "TrafficRedPacketWidget"),
            Triple(FiveRedpktWidget::class.java, "Five red packets", "FiveRedpktWidget"),
            Triple(WithdrawWidget::class.java, "Withdraw", "WithdrawWidget"),
            Triple(NewAppWidget::class.java, "4321", "NewAppWidget"),
            // The launch screen's pinned widget draws the red-packet layout and opens with its key.
            Triple(ru.brideto.amorphous.wifi.vm.NewAppWidget::class.java, "Red packet", "WxRedPacketWidget")
        )
        for ((provider, text, key) in drawn) {
            // simple_list_item_1 is only the initial layout, so the lookups below succeed only
            // after the provider's own update has replaced it.
            val view = widgets.getViewFor(widgets.createWidget(provider, android.R.layout.simple_list_item_1))
            // Only the step layout has tvCharacterStep. For the others, the root view must itself
            // be the TextView carrying the title.
            val shown = view.findViewById<TextView>(R.id.tvCharacterStep) ?: view.findViewById(R.id.root)
            assertEquals(text, shown.text.toString())

            // Clicking the root fires the PendingIntent set on it, and Robolectric records the
            // resulting activity start on the application's shadow.
            view.findViewById<android.view.View>(R.id.root).performClick()
            val opened = shadowOf(app).nextStartedActivity
            assertEquals(launchScreen.name, opened.component!!.className)
            // The extra names the widget that was tapped. The launch screen's pinned widget
            // reports itself as WxRedPacketWidget.
            assertEquals(key, opened.getStringExtra(""))
        }
    }

    @Test
    fun widgetsReportBeingEnabledAndDisabledAndTheLaunchScreensWidgetCanBePinned() {
        for (provider in listOf(WxRedPacketWidget::class.java, TrafficRedPacketWidget::class.java,
                FiveRedpktWidget::class.java, WithdrawWidget::class.java, NewAppWidget::class.java)) {
            broadcast(AppWidgetManager.ACTION_APPWIDGET_ENABLED, provider)
            broadcast(AppWidgetManager.ACTION_APPWIDGET_DISABLED, provider)
            // One enable and one disable must yield exactly two identical events naming the
            // provider. Filtering by name ignores events from other sources, such as SDK start-up.
            assertEquals(List(2) { "{\"\":\"${provider.simpleName}\"}" }, events().filter { it.contains(provider.simpleName) })
        }

        val pinned = ru.brideto.amorphous.wifi.vm.NewAppWidget::class.java
        // The pinned widget's events aren't matched by name here, so only the count is checked:
        // one new event for each of the two broadcasts.
        val tracked = events().size
        broadcast(AppWidgetManager.ACTION_APPWIDGET_ENABLED, pinned)
        broadcast(AppWidgetManager.ACTION_APPWIDGET_DISABLED, pinned)
        assertEquals(tracked + 2, events().size)

        // The shadow manager declines pin requests unless this flag is set, so requestPinWidget
        // could not return true without it.
        widgets.setRequestPinAppWidgetSupported(true)
        assertFalse(WidgetHelper.hasWidgetInstances(app, pinned))
        assertTrue(WidgetHelper.requestPinWidget(app, pinned))
        // After the request, the shadow has bound an instance of the provider, so the same check
        // that was false before now holds.
        assertTrue(WidgetHelper.hasWidgetInstances(app, pinned))
    }

    @Test
    fun pollingStartsTheWidgetServiceWhichRefreshesWhenDueAndStops() {
        // A NewAppWidget instance with its real layout gives the service's refresh a widget to
        // update and a tvCharacterStep to read back.
        val id = widgets.createWidget(NewAppWidget::class.java, R.layout.new_step_app_widget)
        val step = { widgets.getViewFor(id).findViewById<TextView>(R.id.tvCharacterStep).text.toString() }
        KeyValueUtils.setInt("", 12)

        // Polling schedules on `clock`, so nothing starts until the test advances one virtual
        // minute.
        WidgetHelper.startPolling(app)
        clock.advanceTimeBy(1, TimeUnit.MINUTES)
        // Robolectric records the start but doesn't run the service; the test runs it itself from
        // this captured intent.
        val start = shadowOf(app).nextStartedService
        assertEquals(WidgetService::class.java.name, start.component!!.className)

        // Builds and starts the service from the recorded intent with start id 1, then idles so
        // its posted work runs.
        val controller = Robolectric.buildService(WidgetService::class.java, start).create().startCommand(0, 1)
        idle()
        val service = shadowOf(controller.get())
        // The service must have entered the foreground with notification id 1219 before it
        // refreshes the widgets.
        assertEquals(1219, service.lastForegroundNotificationId)
        assertEquals("12", step())
        assertFalse(service.isStoppedBySelf)
        // The service stops itself only after a delay posted on the main looper; advancing the
        // looper 100 ms of its time lets that stop run.
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
        assertTrue(service.isStoppedBySelf)

        // Within half an hour of a refresh the widgets are not refreshed again.
        KeyValueUtils.setInt("", 13)
        // The clock hasn't moved since the first refresh, so this second start, with 13 stored,
        // must leave the widget showing 12.
        Robolectric.buildService(WidgetService::class.java, start).create().startCommand(0, 2)
        idle()
        assertEquals("12", step())
    }

    @Test
    fun thePinnedShortcutsEmptyHiddenIdIsRefusedAndTheRequestFailsWithoutStoppingTheLaunch() {
        // The widgets' step count shares the shortcut's label index's slot.
        KeyValueUtils.setInt("", 12)
        // Nothing is pinned at the start, so createDefaultShortcut goes ahead with its request.
        assertFalse(ShortcutHelper.isShortcutPinned(app, ShortcutHelper.shortcutId))
        ShortcutHelper.createDefaultShortcut()
        idle()

        // The platform takes no shortcut whose id is empty: the request's error is caught and nothing is pinned, so the
        // receiver never reports it and the next request asks again.
        assertTrue(app.getSystemService(ShortcutManager::class.java).pinnedShortcuts.isEmpty())
        // The attempt itself is reported once, with the label it asked for, even though the pin
        // was refused.
        assertEquals(listOf("{\"\":\"Shortcut 1\"}"), events())
        ShortcutHelper.createDefaultShortcut()
        idle()
        // A second call reports again: a second event, because the refused request left nothing
        // marked as pinned.
        assertEquals(2, events().size)
    }

    @Test
    fun theDynamicShortcutsEmptyHiddenIdsAreRefusedAndTheRefusalIsCaught() {
        ShortcutHelper2.initPendingShortcuts()
        // buildShortcuts yields the two pending shortcuts in order, A then B.
        val built = ShortcutHelper2.buildShortcuts(app)
        assertEquals(listOf("Shortcut A", "Shortcut B"), built.map { it.shortLabel.toString() })
        val tracked = events().size

        // The platform refuses the additions; the refusal is caught, nothing becomes dynamic, and
        // exactly one event is recorded for the attempt.
        ShortcutHelper2.addMissingShortcuts(app, built)
        assertTrue(ShortcutManagerCompat.getDynamicShortcuts(app).isEmpty())
        assertEquals(tracked + 1, events().size)
        // The launch's refresh (the ads are available) removes them under the same ids, without failing.
        ShortcutHelper2.refreshShortcuts(app)
        assertTrue(ShortcutManagerCompat.getDynamicShortcuts(app).isEmpty())
    }

    @Test
    fun theLiveWallpaperIsAskedForWithTheChooserAndDrawsTheCachedWallpaper() {
        // A real, set-up activity is needed to receive startActivityForResult and record it on its
        // shadow.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val service = ComponentName(app, LiveWallpaperService::class.java)
        // Robolectric's WallpaperManager starts with no live wallpaper component, so the check is
        // false until one is set below.
        assertFalse(WallpaperHelper.isLiveWallpaperActive(activity))

        // The chooser must come back with the caller's request code, 10001, and carry the app's
        // wallpaper service component as an extra.
        WallpaperHelper.startService(activity, 10001)
        val chooser = shadowOf(activity).nextStartedActivityForResult
        assertEquals(10001, chooser.requestCode)
        assertEquals(service, chooser.intent.getParcelableExtra<ComponentName>(""))

        // The permission is granted first so the shadow WallpaperManager accepts
        // setWallpaperComponent.
        shadowOf(app).grantPermissions(android.Manifest.permission.SET_WALLPAPER_COMPONENT)
        WallpaperManager.getInstance(app).setWallpaperComponent(service)
        assertTrue(WallpaperHelper.isLiveWallpaperActive(activity))

        var posted: Canvas? = null
        // A dynamic proxy implements only what the engine's drawing needs. lockCanvas hands out a
        // canvas over a 90×160 bitmap, unlockCanvasAndPost captures the finished canvas, and every
        // other method returns null.
        val holder = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SurfaceHolder::class.java)) { _, method, args ->
            when (method.name) {
                "lockCanvas" -> Canvas(Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888))
                "unlockCanvasAndPost" -> { posted = args[0] as Canvas; null }
                else -> null
            }
        } as SurfaceHolder
        // onSurfaceCreated makes the engine draw one frame through the proxy holder, filling
        // `posted`.
        Robolectric.setupService(LiveWallpaperService::class.java).onCreateEngine().onSurfaceCreated(holder)
        // Drawing must have left a cached wallpaper bitmap behind; the double bang fails the test
        // if it didn't.
        val wallpaper = WallpaperHelper.getCachedWallpaper()!!
        // The frame drawn and posted holds the cached wallpaper (Robolectric's canvas describes what was drawn on it).
        assertTrue(shadowOf(posted!!).description.contains(shadowOf(wallpaper).description))
    }

    @Test
    fun theResidentNotificationIsPostedInItsStyleAndTurnsToTheNextStyle() {
        // The shadow NotificationManager lets the test read posted notifications back by id.
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Reads notification 1220, requires it to be ongoing, inflates its content RemoteViews to
        // get the background colour, and takes the Intent wrapped in its content PendingIntent.
        // The colour identifies the style on screen.
        fun shown(): Pair<Int, Intent> {
            val notification = notifications.getNotification(1220)
            assertTrue(notification.flags and android.app.Notification.FLAG_ONGOING_EVENT != 0)
            val view = notification.contentView.apply(app, FrameLayout(app))
            return (view.background as ColorDrawable).color to shadowOf(notification.contentIntent).savedIntent
        }

        FloatNotifier.showNotification()
        val (colour, opens) = shown()
        val style = FloatNotifier.getStyleName()
        assertEquals(launchScreen.name, opens.component!!.className)
        // The launch screen is told the tap came from the notification through this boolean extra.
        assertTrue(opens.getBooleanExtra(LaunchKeys.FROM_NOTIFY_KEY, false))

        // The style rotation runs on `clock`. Thirty virtual minutes must move to a different
        // style name and repost with a different background colour.
        FloatNotifier.scheduleStyleShow()
        clock.advanceTimeBy(30, TimeUnit.MINUTES)
        assertNotEquals(style, FloatNotifier.getStyleName())
        assertNotEquals(colour, shown().first)
    }
}
