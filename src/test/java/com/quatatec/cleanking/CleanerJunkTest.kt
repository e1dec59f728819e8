/*
 * Covers the cleaner's junk scan, APK whitelist, notification cleaning, count-down animations,
 * finish page, tools table, security grid, floating overlay and APK version check. Lottie
 * compositions are loaded synchronously before each test. host attaches a view to a blank
 * activity, showAnimations marks Lottie drawables visible, and runAnimations advances the main
 * looper's clock until a condition holds. Singletons such as NotifyCleanManager and static fields
 * such as FloatingImageDisplayService.imageResources are reset at the start of the tests that use
 * them.
 */
package com.quatatec.cleanking

import android.app.Activity
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.database.DataSetObserver
import android.os.BatteryManager
import android.os.Environment
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.service.notification.StatusBarNotification
import android.view.View
import android.widget.CheckBox
import android.widget.ExpandableListView
import android.widget.GridView
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.core.app.NotificationCompat
import codec.bytes.text.AnimationEndListener
import codec.bytes.text.CacheChild
import codec.bytes.text.CacheScanner
import codec.bytes.text.FeatureSwitch
import codec.bytes.text.JunkListAdapter
import codec.bytes.text.NotifyCleanManager
import codec.bytes.text.SettingsStore
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieTask
import com.innobi.cleanpro.R
import com.quatatec.cleanking.ui.finish.NewCleanFinishPlusActivity
import com.quatatec.cleanking.ui.main.bean.CountEntity
import com.quatatec.cleanking.ui.main.bean.FirstJunkInfo
import com.quatatec.cleanking.ui.main.bean.JunkGroup
import com.quatatec.cleanking.ui.main.widget.AccessAnimView
import com.quatatec.cleanking.ui.main.widget.CleanAnimView
import com.quatatec.cleanking.ui.securitycenter.view.FunctionGridView
import com.quatatec.cleanking.ui.tool.notify.activity.NotifyCleanDetailActivity
import com.quatatec.cleanking.ui.tool.notify.activity.NotifyCleanGuideActivity
import com.quatatec.cleanking.ui.tool.notify.service.NotificationCleanService
import com.quatatec.cleanking.ui.usercenter.service.FloatingImageDisplayService
import com.quatatec.cleanking.ui.view.HomeToolTableItemView
import com.quatatec.cleanking.ui.view.HomeToolTableView
import com.quatatec.cleanking.utils.ApkSearchUtils
import com.quatatec.cleanking.utils.update.PreferenceUtil
import java.io.File
import java.time.Duration
import java.util.concurrent.Executor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNotificationListenerService
import org.robolectric.shadows.ShadowWindowManagerImpl
import ru.brideto.amorphous.wifi.awaitMain
import we.ketone.titration.app
import we.ketone.titration.storageFile

/** The cleaner's junk scan and whitelist, notification cleaning, animations, finish page, tools table, grid and overlay. */
@RunWith(RobolectricTestRunner::class)
class CleanerJunkTest {

    @Before
    fun loadAnimationsAtOnce() {
        // Lottie compositions then load on the calling thread, so every Lottie view has its
        // animation as soon as it is set up.
        LottieTask.EXECUTOR = Executor { it.run() }
    }

    /**
     * setup takes the blank activity through resume before the view becomes its content, so the
     * view is attached to a window.
     */
    private fun host(view: View): Activity =
        Robolectric.buildActivity(Activity::class.java).setup().get().apply { setContentView(view) }

    /**
     * A Lottie view plays only while its window shows, and Robolectric's windows stay hidden (drawing a shown one on
     * each frame is slow): the Lottie drawables are made visible, as a shown window makes them.
     */
    private fun showAnimations(vararg views: LottieAnimationView) = views.forEach { it.drawable.setVisible(true, false) }

    /** Runs the main looper's clock on until [done] holds. */
    private fun runAnimations(done: () -> Boolean) {
        // 300 steps of 100 ms allow up to 30 seconds of looper time. The condition is checked
        // before each step, so one that already holds costs no time, and the assertion after the
        // last step reports the failure.
        repeat(300) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertTrue("the animation never ended", done())
    }

    @Test
    fun junkScanFindsCacheApkAndLogFilesByCategoryWithTheirSizes() {
        // Junk is expected to total 150 bytes in 2 files (100 + 50); the 4-byte file is not
        // counted.
        storageFile(".cache/app/a.tmp", 100)
        storageFile(".cache/b.tmp", 50)
        storageFile(".cache/tiny", 4)
        val apk = storageFile("apk/game.apk", 300)
        val log = storageFile("log/app.log", 70)
        // A messaging app's 32-letter account folder, with which the rules are expanded.
        File(Environment.getExternalStorageDirectory(), "0123456789abcdef0123456789abcdef").mkdirs()
        var finished = false

        // The listener's onFinish only sets a flag; the wait below also requires every category to
        // report autoShow before any size is read.
        CacheScanner().scanFolder("all", object : CacheScanner.ScanListener {
            override fun onStart() {}
            override fun onFinish() { finished = true }
        })
        val categories = listOf(CacheScanner.junkFilesCategory, CacheScanner.apkCategory, CacheScanner.logFilesCategory,
            CacheScanner.thumbnailCategory, CacheScanner.trashCategory, CacheScanner.downloadCategory)
        awaitMain { finished && categories.all { it.autoShow() } }

        assertEquals(listOf(150L, 300L, 70L), categories.take(3).map { it.size })
        assertEquals(listOf(2, 1, 1), categories.take(3).map { it.count })
        // 220 is the junk and log sizes (150 + 70); the 300-byte APK is not part of this total.
        assertEquals(220L, CacheScanner.totalSize)
        // The APK category's files sit in its CacheChild groups, and the only one is the game APK.
        assertEquals(listOf(apk), CacheScanner.apkCategory.groups.filterIsInstance<CacheChild>().flatMap { it.files }.map { it.file })
        assertTrue("the scan keeps the log it counts", log.exists())
    }

    @Test
    fun aWhitelistedApkIsLockedOutOfTheCleanAndTheWhitelistPersists() {
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The APK row is keyed by its garbageCatalog path, which is what the whitelist stores.
        val apk = FirstJunkInfo().apply {
            appName = "Game"; garbageType = ""; garbageCatalog = "/sdcard/apk/game.apk"; totalSize = 300; versionName = "1.0"
        }
        val cache = FirstJunkInfo().apply { appName = "Cache"; garbageType = "cache"; totalSize = 50 }
        val group = JunkGroup().apply { mName = "APK"; mChildren = mutableListOf(apk, cache) }
        val list = ExpandableListView(screen)
        val adapter = JunkListAdapter(screen, list).apply { setGroups(hashMapOf(0 to group)) }

        // Clicking the APK row opens a dialog, and checking its box whitelists the path and
        // changes the tip text.
        adapter.getChildView(0, 0, false, null, list).findViewById<View>(R.id.layout_root).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<CheckBox>(R.id.icon_check).performClick()
        assertEquals(app.getString(R.string.text_apk_white_add), dialog.findViewById<TextView>(R.id.text_tips).text.toString())

        // A new adapter sees the path, so the whitelist is kept outside the adapter instance.
        val reopened = JunkListAdapter(screen, list).apply { setGroups(hashMapOf(0 to group)) }
        assertEquals(setOf("/sdcard/apk/game.apk"), reopened.whiteList)
        // Binding a whitelisted APK row marks its entry as locked.
        reopened.getChildView(0, 0, false, null, list)
        assertTrue(apk.isLock)
        // Bound again, the locked row asks for no redraw, which would bind it again without end.
        var redraws = 0
        reopened.registerDataSetObserver(object : DataSetObserver() { override fun onChanged() { redraws++ } })
        reopened.getChildView(0, 0, false, null, list)
        assertEquals(0, redraws)
        // Checking the whole group leaves the locked APK unchecked, checks the cache entry and
        // still marks the group checked.
        reopened.toggleGroupCheck(group, 0)
        assertEquals(listOf(false, true), listOf(apk.isAllchecked, cache.isAllchecked))
        assertTrue(group.isChecked)

        // Unchecking in the same dialog removes the path, so a fresh adapter starts with an empty
        // whitelist.
        dialog.findViewById<CheckBox>(R.id.icon_check).performClick()
        assertTrue(JunkListAdapter(screen, list).whiteList.isEmpty())
    }

    /**
     * Builds a notification from pkg, with id 7 and the given title on channel "chat", posted now
     * for the current user.
     */
    private fun posted(pkg: String, title: String) = StatusBarNotification(pkg, pkg, 7, null, 10_077, 0,
        NotificationCompat.Builder(app, "chat").setContentTitle(title).setSmallIcon(R.drawable.icon_home_notify).build(),
        Process.myUserHandle(), null, System.currentTimeMillis())

    @Test
    fun notificationCleaningCollectsPostedNotificationsAndClearsThemWithItsAnimation() {
        // NotifyCleanManager is a singleton, so its list is cleared before this test uses it.
        NotifyCleanManager.getInstance().notifications.clear()
        val service = Robolectric.buildService(NotificationCleanService::class.java).create().get()
        val message = posted("com.example.chat", "New message")
        // Registering the message as active lets the service's cancel remove it, which the empty
        // activeNotifications below shows.
        Shadow.extract<ShadowNotificationListenerService>(service).addActiveNotification(message)
        service.onNotificationPosted(message)
        // The app's own notification is not collected: only "New message" is listed.
        service.onNotificationPosted(posted(app.packageName, "Own"))

        assertEquals(listOf("New message"), NotifyCleanManager.getInstance().notifications.map { it.title.toString() })
        assertTrue("taken off the status bar", service.activeNotifications.isEmpty())
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Collecting a notification makes the service post its own notification under
        // NOTIFICATION_ID.
        assertTrue(notifications.getNotification(NotificationCleanService.NOTIFICATION_ID) != null)

        // Its clean button starts the service; without notification access it opens the guide.
        service.onStartCommand(Intent(app, NotificationCleanService::class.java), 0, 1)
        assertEquals(NotifyCleanGuideActivity::class.java.name, shadowOf(app as android.app.Application).nextStartedActivity.component!!.className)
        // Listing the service's flattened component name in this secure setting grants
        // notification access, after which the same command opens the detail page.
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners",
            ComponentName(app, NotificationCleanService::class.java).flattenToString())
        assertTrue(FeatureSwitch.isEnabled())
        service.onStartCommand(Intent(app, NotificationCleanService::class.java), 0, 2)
        val page = shadowOf(app as android.app.Application).nextStartedActivity
        assertEquals(NotifyCleanDetailActivity::class.java.name, page.component!!.className)

        val screen = Robolectric.buildActivity(NotifyCleanDetailActivity::class.java, page).setup().get()
        assertEquals("New message", screen.findViewById<ListView>(R.id.list_notifications).adapter.getItem(0).toString())
        showAnimations(screen.animView.lottieView)
        // The stored total is read before cleaning so that the single cleaned notification shows
        // as an increase of exactly 1.
        val total = SettingsStore.getTotalTime()
        screen.findViewById<View>(R.id.btn_clean).performClick()
        // The animation's count shows the one notification being cleared as soon as clean is
        // tapped.
        assertEquals("1", screen.animView.countText.text.toString())
        runAnimations { screen.isFinishing }

        assertTrue(NotifyCleanManager.getInstance().notifications.isEmpty())
        assertEquals(total + 1, SettingsStore.getTotalTime())
        assertNull(notifications.getNotification(NotificationCleanService.NOTIFICATION_ID))
        // After the clean finishes, the collected list is empty, the service's notification is
        // gone and getNotificationCleanTime returns false.
        assertFalse(PreferenceUtil.getNotificationCleanTime())
    }

    @Test
    fun cleanAnimationRunsFromItsCountToItsEndCallback() {
        val view = CleanAnimView(app)
        host(view)
        showAnimations(view.lottieView)
        var ended = false
        view.setAnimationEnd(AnimationEndListener { ended = true })
        // The count text and unit are shown as given before any animation runs.
        view.bindData(CountEntity("12", "MB"), 1)
        assertEquals(listOf("12", "MB"), listOf(view.countText.text.toString(), view.unitText.text.toString()))

        // The expansion plays until the end listener fires; the title is then shown and the count
        // hidden.
        view.animateHeight(true)
        runAnimations { ended }
        assertEquals(View.VISIBLE, view.animTitle.visibility)
        assertEquals(View.GONE, view.countLayout.visibility)
    }

    @Test
    fun speedUpAnimationCountsDownToItsEndAndThenWaitsOutTheInterval() {
        val view = AccessAnimView(app)
        host(view)
        showAnimations(view.lottieView, view.speedUpLottie)
        var finished = false
        view.setListener(object : AccessAnimView.AnimationCallback {
            override fun onColorChanged(color: Int) {}
            override fun onAnimationFinished() { finished = true }
        })
        // The size set here, 2048, is counted down to "0" by the time onAnimationFinished is
        // called.
        view.setData(2048)
        view.setListInfoSize(3)
        // getCleanTime is true before the speed-up and false after it, so running the animation
        // records its time.
        assertTrue(PreferenceUtil.getCleanTime())
        view.startSpeedUpAnimation()
        view.expandBackground(true)
        runAnimations { finished }
        assertEquals("0", view.sizeText.text.toString())
        // The fly-out frames' hidden name decodes to nothing and names no drawable: their animation has no frame.
        assertEquals(0, (view.plantFlyOutImage.background as android.graphics.drawable.AnimationDrawable).numberOfFrames)
        assertFalse("a speed-up was just run", PreferenceUtil.getCleanTime())

        // Within the interval the next speed-up skips its count and ends at once.
        val again = AccessAnimView(app)
        // The second view's Lottie drawables are never marked visible, yet it ends because it
        // skips its count.
        host(again)
        var skipped = false
        again.setAnimationEnd { skipped = true }
        again.setListInfoSize(3)
        again.startSpeedUpAnimation()
        runAnimations { skipped }
        assertEquals(View.GONE, again.allNumLine.visibility)
    }

    @Test
    fun finishPageShowsTheFirstHeaderForEveryFunctionKeyWhileTheKeysDecodeToNothing() {
        val page = Robolectric.buildActivity(NewCleanFinishPlusActivity::class.java).setup().get()
        val head = page.findViewById<com.quatatec.cleanking.ui.finish.view.FinishHeadView>(R.id.finish_head)
        // The pair is the header's title and the resource id its icon was created from.
        fun shown() = head.binding.functionTitle.text.toString() to shadowOf(head.binding.functionIcon.drawable).createdFromResId
        // The seventeen function keys all meet under "": the page's key, "" when none is given, takes the first
        // branch, the ready header, and a key of any other text takes none.
        assertEquals("" to R.mipmap.finish_icon_ok, shown())
        // The icon is set directly so the next step shows whether updateState changes it: "speed"
        // leaves the cold icon in place, and "" restores the ok icon.
        head.binding.functionIcon.setImageResource(R.mipmap.finish_icon_cold)
        head.updateState("speed")
        assertEquals("" to R.mipmap.finish_icon_cold, shown())
        head.updateState("")
        assertEquals("" to R.mipmap.finish_icon_ok, shown())
        assertEquals(app.getString(R.string.finish_card_cooling), page.findViewById<TextView>(R.id.recommend_first_title).text.toString())
        assertEquals(app.getString(R.string.notification_clean_title), page.findViewById<TextView>(R.id.recommend_second_title).text.toString())
    }

    @Test
    fun homeToolsTableReportsTheClickedItemAndShowsTheBatteryTemperature() {
        // EXTRA_TEMPERATURE is in tenths of a degree Celsius, so 371 is 37.1 °C, which the table
        // shows as "37".
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, 371))
        val table = HomeToolTableView(app)
        host(table)
        table.refreshItems()
        assertEquals("37", table.temperatureItem.findViewById<TextView>(R.id.tool_item_content).text.toString())
        val clicked = mutableListOf<Int>()
        table.setOnItemClickListener { clicked.add(it) }
        // The five items report 1 to 5 in this click order.
        listOf<View>(table.wxCleanView, table.temperatureItem, table.notifyItem, table.networkItem, table.folderItem).forEach { it.performClick() }
        assertEquals(listOf(1, 2, 3, 4, 5), clicked)

        fun notifyColor(item: HomeToolTableItemView) = item.findViewById<TextView>(R.id.tool_item_content).currentTextColor
        // The notification item's text stays yellow until a clean time is saved, then turns to the
        // normal content color.
        assertEquals(app.getColor(R.color.home_content_yellow), notifyColor(table.notifyItem))
        PreferenceUtil.saveNotificationCleanTime()
        table.refreshItems()
        assertEquals(app.getColor(R.color.home_content), notifyColor(table.notifyItem))
    }

    @Test
    fun securityGridReportsTheClickedItem() {
        // The grid is built from an empty attribute set, not inflated from XML, so its own
        // onFinishInflate has not run.
        val grid = FunctionGridView(app, Robolectric.buildAttributeSet().build())
        // onFinishInflate is protected, so reflection is needed to run the setup it performs.
        FunctionGridView::class.java.getDeclaredMethod("onFinishInflate").apply { isAccessible = true }.invoke(grid)
        val clicked = mutableListOf<String>()
        grid.onItemClickListener = object : FunctionGridView.OnItemClickListener {
            override fun onItemClick(code: String) { clicked.add(code) }
        }
        // The grid's first child is the GridView whose adapter supplies the item views.
        val cells = grid.getChildAt(0) as GridView
        for (position in 0 until cells.adapter.count) {
            // Each cell is created through getView and clicked at once, with no layout, so the
            // click listener comes from getView itself.
            cells.adapter.getView(position, null, cells).performClick()
        }
        // Each item's code is hidden and decodes to "": a click reports its item, but not which one.
        assertEquals(List(6) { "" }, clicked)
    }

    @Test
    fun floatingOverlayPagesThroughItsImagesAndItsDeleteRemovesTheWindowAndStopsTheService() {
        // With no images set, the service must still create and destroy without throwing.
        FloatingImageDisplayService.imageResources = null
        Robolectric.buildService(FloatingImageDisplayService::class.java).create().destroy()

        FloatingImageDisplayService.imageResources = intArrayOf(R.drawable.plant_fly_out_1, R.drawable.plant_fly_out_10)
        FloatingImageDisplayService.imageWidths = intArrayOf(200, 100)
        FloatingImageDisplayService.imageHeights = intArrayOf(150, 80)
        val controller = Robolectric.buildService(FloatingImageDisplayService::class.java).create()
        val service = controller.get()
        val windows = Shadow.extract<ShadowWindowManagerImpl>(service.windowManager)
        // Creating the service adds exactly one window, its root view.
        assertEquals(listOf(service.rootView), windows.views)
        fun shown() = shadowOf(service.imageView.drawable).createdFromResId
        val click = { id: Int -> service.rootView.findViewById<ImageView>(id).performClick() }

        // Paging is clamped: next stops at the second image and previous at the first.
        click(R.id.iv_next)
        assertEquals(R.drawable.plant_fly_out_10, shown())
        click(R.id.iv_next)
        assertEquals(R.drawable.plant_fly_out_10, shown())
        click(R.id.iv_pre)
        assertEquals(R.drawable.plant_fly_out_1, shown())
        click(R.id.iv_pre)
        assertEquals(R.drawable.plant_fly_out_1, shown())

        click(R.id.iv_back)
        assertEquals(View.VISIBLE, service.deleteView.visibility)
        // Delete asks for the service to stop; destroying it then removes its window.
        click(R.id.iv_delete)
        assertEquals(FloatingImageDisplayService::class.java.name,
            shadowOf(app as android.app.Application).nextStoppedService.component!!.className)
        controller.destroy()
        assertTrue(windows.views.isEmpty())
    }

    @Test
    fun apkSearchTellsAnInstalledPackageOnlyByItsWholeName() {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "example.game"; versionCode = 3
            applicationInfo = ApplicationInfo().apply { packageName = "example.game" }
        })
        val search = ApkSearchUtils(app)
        // With example.game version 3 installed, "com.example.game" gives 1 because only the whole
        // package name is matched, not a name that contains it.
        assertEquals(1, search.doType(app.packageManager, "com.example.game", 3))
        assertEquals(0, search.doType(app.packageManager, "example.game", 3))
        // For the installed name, version 3 (equal) gives 0, version 4 (newer) gives 2 and version
        // 2 (older) gives 0.
        assertEquals(2, search.doType(app.packageManager, "example.game", 4))
        assertEquals(0, search.doType(app.packageManager, "example.game", 2))
    }
}
